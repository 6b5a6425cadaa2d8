/*
 * Builds Retrofit instances that turn the API service interfaces into callable objects, each
 * backed by its own OkHttpClient. One shared instance is created when the class loads and uses
 * Contens.BASEURL. getBaseUrlInstance builds a new, unshared instance for another base URL on
 * every call. Both kinds use the RxJava2 call adapter, the Gson and scalars converters, and a
 * client that runs BaseInterceptor before a logging interceptor.
 */
package evrovia.app.net.retrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import evrovia.app.net.Contens;
import evrovia.app.net.retrofit.interceptor.BaseInterceptor;
import evrovia.app.net.retrofit.service.ApiContentService;
import evrovia.app.net.retrofit.service.ApiProductService;
import evrovia.app.net.retrofit.service.ApiUserService;

public class RetrofitManager {

    /**
     * Created once at class initialization, so getInstance returns this same object on every call.
     */
    private static RetrofitManager retrofitManager = new RetrofitManager();

    private Retrofit mRetrofit;

    public static RetrofitManager getBaseUrlInstance(String baseUrl) {
        // Nothing is cached here: each call builds a new Retrofit and a new OkHttpClient.
        return new RetrofitManager(baseUrl);
    }

    private RetrofitManager() {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(Contens.BASEURL)
                .client(createOkhttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /**
     * 基本地址刷新retrofit
     *
     * @param mBaseUrl
     */
    private RetrofitManager(String mBaseUrl) {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(createOkhttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        return retrofitManager;
    }

    private <T> T createApi(Class<T> clazz) {
        // No service is cached, so each getter below makes a new proxy from mRetrofit.
        return mRetrofit.create(clazz);
    }

    /**
     * 创建OKhttp
     *
     * @return
     */
    private OkHttpClient createOkhttpClient() {

        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the logging interceptor passes requests and responses through without writing
        // anything.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // A side effect: building any client, including the shared one at class load, turns off
        // OkLogger for the whole process.
        OkLogger.debug(false);
        BaseInterceptor mBaseInterceptor = new BaseInterceptor();

        //创建默认的httpClient
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS);

        // Application interceptors run in the order they are added, so BaseInterceptor handles the
        // request before the logger does.
        httpClientBuilder.addInterceptor(mBaseInterceptor);
        httpClientBuilder.addInterceptor(mHttpLoggingInterceptor);

        // With this setting OkHttp may retry a request after a connection failure, which adds to
        // the 60-second timeouts set above.
        return httpClientBuilder
                .retryOnConnectionFailure(true).build();
    }

    public ApiProductService getApiProductService() {
        return createApi(ApiProductService.class);
    }

    public ApiUserService getApiUserService() {
        return createApi(ApiUserService.class);
    }

    public ApiContentService getApiContentService() {
        return createApi(ApiContentService.class);
    }
}
