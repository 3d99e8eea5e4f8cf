/*
 * An unchecked exception that carries a server's response: its code, its message (also handed to
 * RuntimeException so getMessage returns it), its raw body, and a flag that marks it as an HTTP
 * error; every field is final once built.
 */
package com.soldavan.android.common.data.remote.http;

public class HttpException extends java.lang.RuntimeException {
    public final int code; //服务器返回的code
    public final String message;//服务器返回的msg
    public final String body;//服务器返回的body
    public final boolean isHttpError;//是否为http错误

    public HttpException(int code, String message, String body, boolean isHttpError) {
        super(message);
        this.code = code;
        this.message = message;
        this.body = body;
        this.isHttpError = isHttpError;
    }

    public String body() {
        return body;
    }

    public int code() {
        return code;
    }

    public boolean isHttpError() {
        return isHttpError;
    }

    public String message() {
        return message;
    }
}
