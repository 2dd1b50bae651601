package com.fendavan.javajob.web.http.interceptor;

import com.fendavan.javajob.web.http.BaseUrl;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多baseUrl拦截器: 按请求头 urlname 在请求时换成对应的服务地址
 */
public class MoreBaseUrlInterceptor implements Interceptor {
    private static final String URL_NAME = "urlname";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlName = request.header(URL_NAME);
        if (urlName == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(URL_NAME);
        if ("ali".equals(urlName)) {
            HttpUrl base = HttpUrl.get(BaseUrl.getBaseUrl());
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            builder.url(url);
        }
        return chain.proceed(builder.build());
    }
}
