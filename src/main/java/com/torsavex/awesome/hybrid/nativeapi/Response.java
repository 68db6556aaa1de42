package com.torsavex.awesome.hybrid.nativeapi;

/**
 * The answer of a native API to the page: a code (0 success, negative an error, positive a call
 * that answers later, e.g. 1 "executing"), a message and the data.
 */
public class Response<T> {

    public static final int CODE_SUCCESS = 0;

    public final int code;
    public final String msg;
    public final T data;

    protected Response(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> Response<T> create(int code, String msg, T data) {
        return new Response<>(code, msg, data);
    }

    public static <T> Response<T> create(int code, String msg) {
        return new Response<>(code, msg, null);
    }

    public static <T> Response<T> of(int code, String msg, T data) {
        return create(code, msg, data);
    }

    public static <T> Response<T> of(int code, String msg) {
        return create(code, msg, null);
    }

    public static <T> Response<T> of(T data) {
        return success(data);
    }

    public static <T> Response<T> build(int code, String msg, T data) {
        return create(code, msg, data);
    }

    /**
     * The api answers later through its callback.
     */
    public static <T> Response<T> executing(int code, String msg, T data) {
        return create(code, msg, data);
    }

    public static <T> Response<T> success(T data) {
        return new Response<>(CODE_SUCCESS, "success", data);
    }

    public static <T> Response<T> fromModel(T data) {
        return success(data);
    }

    public static <T> Response<T> error(int code, String msg) {
        return new Response<>(code, msg, null);
    }

    public static <T> Response<T> fail(int code, String msg) {
        return error(code, msg);
    }

    public static <T> Response<T> failure(int code, String msg) {
        return error(code, msg);
    }

    /**
     * Short form of create(code, msg) used by older APIs.
     */
    public static <T> Response<T> a(int code, String msg) {
        return create(code, msg);
    }

    /**
     * Short form of success(data) used by older code.
     */
    public static <T> Response<T> d(T data) {
        return success(data);
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
