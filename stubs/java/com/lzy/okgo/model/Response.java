// Stand-in for OkGo 3.x (com.lzy.okgo): not served by any registry here. Requests go to the real OkHttp; written from
// the app's callers.
package com.lzy.okgo.model;

/** Outcome of a request: the converted body on success, or the failure; with OkHttp's response when one arrived. */
public final class Response<T> {
    private T body;
    private okhttp3.Response rawResponse;
    private Throwable exception;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status message, or the failure's message when no response arrived. */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        return exception == null ? null : exception.getMessage();
    }
}
