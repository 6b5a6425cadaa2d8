/*
 * Adds shared headers to each outgoing request before passing it down the OkHttp chain. These are
 * a JSON content type, an android user agent, a Type header of "0", and one header per entry of
 * the application's common headers, valued "Bearer " plus the stored value. POST requests and all
 * other methods differ only in how the fixed headers are applied.
 */
package evrovia.app.net.retrofit.interceptor;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import evrovia.app.base.MyApplication;

public class BaseInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String method = original.method();
        Request request;
        if (method.equals("POST")) {
            Request.Builder requestBuilder = original.newBuilder();
            // header() replaces any value the request already has under these names.
            requestBuilder.header("Content-Type", "application/json;charset=UTF-8").header("User-Agent", "android").header("Type", "0");
            ArrayMap<String, String> dynamicHeaders = MyApplication.getInstance().getCommonHeaders();
            if (dynamicHeaders !=null && !dynamicHeaders.isEmpty()){
                // Each entry is appended rather than replacing anything. For example, key K with
                // value v is sent as "K: Bearer v".
                for (ArrayMap.Entry<String, String> entry : dynamicHeaders.entrySet()) {
                    //动态添加每个header
                    requestBuilder.addHeader(entry.getKey(), "Bearer " + entry.getValue());
                }
            }
            request = requestBuilder.build();
        } else {
            // addHeader appends, so a request that already carries Content-Type, Type or
            // User-Agent is sent with both values.
            Request.Builder requestBuilder = original.newBuilder()
                    .method(original.method(), original.body())
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("Type", "0")
                    .addHeader("User-Agent", "android");
            ArrayMap<String, String> dynamicHeaders = MyApplication.getInstance().getCommonHeaders();
            if (dynamicHeaders !=null && !dynamicHeaders.isEmpty()){
                for (ArrayMap.Entry<String, String> entry : dynamicHeaders.entrySet()) {
                    //动态添加每个header
                    requestBuilder.addHeader(entry.getKey(), "Bearer " + entry.getValue());
                }
            }
            request = requestBuilder.build();
        }

        return chain.proceed(request);
    }
}
