package com.fendavan.javajob.web.http.api.handle.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换器: 读服务器的 {success, msgTitle, msg} 外层, success 为 false 时以服务器的提示报错
 */
public final class GsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                JsonElement json = new JsonParser().parse(body.string());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    JsonElement success = object.get("success");
                    if (success != null && !success.getAsBoolean()) {
                        throw new ServerException(text(object, "msgTitle", text(object, "msg", "")));
                    }
                }
                return adapter.fromJsonTree(json);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(JSON, gson.toJson(value));
    }

    private static String text(JsonObject object, String key, String other) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() && !element.getAsString().isEmpty() ? element.getAsString() : other;
    }

    /**
     * 服务器拒绝请求 (success 为 false), 消息为服务器的提示
     */
    public static class ServerException extends IOException {
        public ServerException(String message) {
            super(message);
        }
    }
}
