/*
 * Runtime exception carrying a code and a type as passed to ExceptionManager. When it wraps a
 * throwable, it takes that throwable's message and reports its stack trace in place of its own.
 */
package com.cylavik.gzflexbox.exception;

import androidx.annotation.NonNull;

/**
 * 异常捕捉类的父类，所有异常都继承于它
 */
public class ProjectException extends RuntimeException {

    protected int code;
    public int type;

    /**
     * code stays 0 for this constructor and for the type-plus-message one.
     */
    public ProjectException() {
    }

    public ProjectException(int type, String message) {
        super(message);
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    /**
     * The message comes from the throwable, not from error; only the error's code is kept.
     */
    public ProjectException(int type, @NonNull ProjectError error, @NonNull Throwable throwable) {
        super(throwable.getMessage(), throwable);
        this.code = error.getCode();
        this.type = type;
    }

    public ProjectException(int type, ProjectError error, String msg) {
        // The error message acts as a prefix: E_EXPRESSION_ERROR with msg "x" gives "expression
        // error x".
        super(error.getMessage() + msg);
        this.code = error.getCode();
        this.type = type;
    }

    public ProjectException(int type, int code, Throwable throwable) {
        super(throwable.getMessage(), throwable);
        this.type = type;
        this.code = code;
    }

    @Override
    public @NonNull
    StackTraceElement[] getStackTrace() {
        if (getCause() == null) {
            return super.getStackTrace();
        } else {
            return getCause().getStackTrace();
        }
    }

    @Override
    public void printStackTrace() {
        if (getCause() == null) {
            super.printStackTrace();
        } else {
            getCause().printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ProjectException{" +
                "code=" + code +
                ", type=" + type +
                ", message=" + getMessage() +
                '}';
    }
}
