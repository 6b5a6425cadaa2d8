// Stand-in for OkGo 3.x (com.lzy.okgo): not served by any registry here. Requests go to the real OkHttp; written from
// the app's callers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers by name; a later put replaces the value. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public synchronized void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public synchronized LinkedHashMap<String, String> snapshot() {
        return new LinkedHashMap<>(headersMap);
    }
}
