package evrovia.app.net.retrofit;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks the target address from the "url_name" header. The header is removed so it is not sent to
 * the server.
 */
public class UrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder mRequestBuilder = request.h();

        List<String> headerValues = request.d("url_name");
        if (headerValues != null && headerValues.size() > 0) {
            mRequestBuilder.m("url_name");
            String headerValue = headerValues.get(0);
            HttpUrl httpUrl = null;

            // Only the first header value counts. "test" and "online" select fixed addresses, and
            // any other value keeps the request's own URL.
            if ("test".equals(headerValue)) {
                httpUrl = HttpUrl.s("测试地址");
            } else if ("online".equals(headerValue)) {
                httpUrl = HttpUrl.s("正式路径");
            } else {
                //默认
                httpUrl = request.k();
            }

            HttpUrl newUrl = httpUrl.q()
                    .u(httpUrl.F())
                    .i(httpUrl.n())
                    .p(httpUrl.A())
                    .e();
            //修改最终的请求路径
            request = mRequestBuilder.url(newUrl).b();
            return chain.proceed(request);
        } else {
            // Requests without the header pass through unchanged.
            return chain.proceed(request);
        }

    }
}
