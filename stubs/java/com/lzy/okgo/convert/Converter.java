// Stand-in for OkGo 3.x (com.lzy.okgo): not served by any registry here. Requests go to the real OkHttp; written from
// the app's callers.
package com.lzy.okgo.convert;

/** Turns OkHttp's response into the request's result; runs on OkHttp's thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
