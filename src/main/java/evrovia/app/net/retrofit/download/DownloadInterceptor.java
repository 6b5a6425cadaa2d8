/*
 * Wraps each response body that passes through the OkHttp chain in a DownloadResponseBody bound to
 * one listener, so whatever reads the body reads it through that wrapper.
 */
package evrovia.app.net.retrofit.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description:
 * The download interceptor
 */
public class DownloadInterceptor implements Interceptor {

    private DownloadListener listener;

    public DownloadInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Only the body is replaced; the status, headers and other fields come from the original
        // response.
        return originalResponse
                .newBuilder()
                .body(new DownloadResponseBody(originalResponse.body(), listener))
                .build();

    }
}
