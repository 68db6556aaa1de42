/*
 * Carries a request's outcome. success and failure build anonymous subclasses whose isSuccess is
 * fixed, so the answer depends on which factory built the object, not on its code.
 */
package common.base;

/**
 * [Response]封装请求返回的数据,持有请求的返回状态[code],返回结果[data],异常信息[message]
 */
public abstract class Response<Result> {
    public final int code;
    public final String message;
    public final Result data;

    /**
     * Not final so it can be attached after construction through setRequest.
     */
    public Request request;

    protected Response(int code, String message, Result data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public abstract boolean isSuccess();

    //在发起请求时,可以填充相应的[request],用于关联请求
    public Response setRequest(Request request) {
        this.request = request;
        return this;
    }

    //成功请求创建
    public static <Result> Response<Result> success(Result data) {
        // A success always has code 200 and message "OK", whatever the data.
        return new Response<Result>(200, "OK", data) {
            @Override
            public boolean isSuccess() {
                return true;
            }
        };
    }

    public static <Result> Response<Result> failure(int code, String message) {
        // A failure keeps the caller's code and message and has null data, so data should only be
        // read after isSuccess returns true.
        return new Response<Result>(code, message, null) {
            @Override
            public boolean isSuccess() {
                return false;
            }
        };
    }
}
