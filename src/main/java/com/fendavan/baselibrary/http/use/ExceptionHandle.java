package com.fendavan.baselibrary.http.use;

import com.fendavan.javajob.web.http.api.handle.convert.GsonConverterFactory;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 网络异常处理: 异常转为 "错误码_提示" 形式的消息
 */
public class ExceptionHandle {
    public static final int SERVER_REFUSED = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof GsonConverterFactory.ServerException) {
            return new ResponseThrowable(e, SERVER_REFUSED, e.getMessage());
        } else if (e instanceof HttpException) {
            return new ResponseThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败, 请检查网络");
        }
        return new ResponseThrowable(e, PARSE_ERROR, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        private final int code;

        public ResponseThrowable(Throwable cause, int code, String text) {
            super(code + "_" + text, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
