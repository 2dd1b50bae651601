/*
 * Builds the app's HTTP stack. An OkHttp client gets 10-second timeouts, body-level logging and a
 * multi-base-URL interceptor. The client is wrapped in a Retrofit instance with Gson conversion
 * and RxJava2 call adaptation, and that Retrofit is passed to an ApiService. Callers obtain
 * service interfaces through create or ApiService. They then pass the returned Observables to
 * toSubscribe, which runs the request on the IO scheduler and delivers results on the scheduler
 * the caller supplies.
 */
package com.fendavan.javajob.web.http;

import android.util.Log;

import com.fendavan.javajob.web.http.api.ApiService;
import com.fendavan.javajob.web.http.api.handle.convert.GsonConverterFactory;
import com.fendavan.javajob.web.http.interceptor.MoreBaseUrlInterceptor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Http连接控制器
 */
public class HttpControl {
    /**
     * Copied from BaseUrl once, when this class loads. A later BaseUrl.setBaseUrl call does not
     * change it or any Retrofit already built from it.
     */
    public static String BASE_URL = BaseUrl.getBaseUrl();
    private OkHttpClient.Builder mOkHttpBuilder;
    private Retrofit mRetrofit;
    private ApiService mApiService;
    /**
     * Passed to retry(n), which resubscribes up to n extra times after an error; 0 forwards the
     * first error straight to the subscriber.
     */
    private int RETRY_COUNT = 0; // 设置RxJava重试次数

    /**
     * All three timeouts are in seconds, per the TimeUnit.SECONDS passed below.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;

    public HttpControl() {

        // This is OkHttp's own connection-level retry, separate from the RxJava retry in
        // toSubscribe.
        mOkHttpBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true) // 允许失败重试
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);


        // 添加OkHttp日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 打印json数据
                Log.d("resultnet-->", message);
            }
        });

        // BODY logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Added first, so this is the outermost application interceptor. It sees each request
        // before, and each response after, the interceptor added next.
        mOkHttpBuilder.addInterceptor(httpLoggingInterceptor);


        // 添加多baseUrl拦截器
        mOkHttpBuilder.addInterceptor(new MoreBaseUrlInterceptor());


        // 构建Retrofit
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpBuilder.build())
                .build();

        // Every service proxy that ApiService creates shares this Retrofit and its single OkHttp
        // client.
        mApiService = new ApiService(mRetrofit);
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * 创建服务
     */
    public <T> T create(final Class<T> service) {
        // Unlike ApiService's getters, this does not cache the proxy it returns.
        return mRetrofit.create(service);
    }

    /**
     * 执行Rxjava网络请求
     *
     * @param <T>        The execution's response type.
     * @param observable 请求
     * @param subscriber 结果观察者
     * @param scheduler  回调线程
     */
    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> subscriber, Scheduler scheduler) {

        // Subscription and disposal both happen on the IO scheduler, and results are delivered on
        // the given scheduler. retry resubscribes the whole upstream chain. A DisposableObserver
        // may be subscribed only once, so each call needs a fresh subscriber.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .retry(RETRY_COUNT)
                .subscribe(subscriber);

    }


}
