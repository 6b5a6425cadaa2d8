/*
 * An OkHttp interceptor that lets a request pick its server through a url_name header. When the
 * header is present, it is removed and its first value selects a target URL. The target's scheme,
 * host and port then replace the request's own, while the path and query stay the same. Requests
 * without the header are passed on unchanged.
 */
package evrovia.app.net.retrofit;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder mRequestBuilder = request.newBuilder();

        List<String> headerValues = request.headers("url_name");
        // OkHttp returns an empty list when the header is absent, so the size check is the test
        // that decides.
        if (headerValues != null && headerValues.size() > 0) {
            mRequestBuilder.removeHeader("url_name");
            // If the header is repeated, only its first value is used.
            String headerValue = headerValues.get(0);
            HttpUrl httpUrl = null;

            if ("test".equals(headerValue)) {
                httpUrl = HttpUrl.parse("测试地址");
            } else if ("online".equals(headerValue)) {
                httpUrl = HttpUrl.parse("正式路径");
            } else {
                //默认
                httpUrl = request.url();
            }

            // For any value other than the two named ones, httpUrl is the request's own URL, so
            // this leaves the URL unchanged and only the header removal has an effect.
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .build();
            //修改最终的请求路径
            request = mRequestBuilder.url(newUrl).build();
            // mRequestBuilder came from the original request, so the request sent here carries
            // both the header removal and the new URL.
            return chain.proceed(request);
        } else {
            return chain.proceed(request);
        }

    }
}
