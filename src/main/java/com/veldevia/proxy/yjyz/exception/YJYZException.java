/*
 * Checked exception carrying a numeric error code alongside the message, filled from a YJYZErr or
 * given directly; toString renders both as a JSON-like object.
 */
package com.veldevia.proxy.yjyz.exception;

import util.text.StringUtils2;

public class YJYZException extends Exception {
    protected int code;

    public int getCode() {
        return code;
    }

    /**
     * Leaves code at 0; the message comes from the cause, as Throwable(Throwable) uses
     * cause.toString().
     */
    public YJYZException(Throwable t) {
        super(t);
    }

    @Override
    public String toString() {
        // E.g. code 1003 with message No sim renders as {"code": 1003, "message": "No sim"}.
        return StringUtils2.startBuilder("{\"code\": ")
                .append(code)
                .append(", \"message\": \"")
                .append(getMessage())
                .append("\"}")
                .toString();
    }

    public YJYZException(YJYZErr err) {
        super(err.getMessage());
        code = err.getCode();
    }

    public YJYZException(YJYZErr err, Throwable t) {
        super(err.getMessage(), t);
        code = err.getCode();
    }

    public YJYZException(int errCode, String msg) {
        super(msg);
        code = errCode;
    }

    public YJYZException(int errCode, String msg, Throwable t) {
        super(msg, t);
        code = errCode;
    }
}
