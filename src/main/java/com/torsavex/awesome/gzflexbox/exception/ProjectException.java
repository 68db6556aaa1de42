/*
 * Unchecked exception carrying an error code and a type (thrown or caught) for error reporting.
 * When built around a cause, it reports the cause's message and stack trace in place of its own,
 * so reports show where the failure started.
 */
package com.torsavex.awesome.gzflexbox.exception;

import androidx.annotation.NonNull;

/**
 * Description: 自定义异常
 */
public class ProjectException extends RuntimeException{

    protected int code;
    public int type;

    public int getCode() {
        return code;
    }

    @NonNull
    @Override
    public StackTraceElement[] getStackTrace() {
        if (getCause() == null) {
            return super.getStackTrace();
        }else {
            return getCause().getStackTrace();
        }
    }

    @Override
    public void printStackTrace() {
        if (getCause() == null) {
            super.printStackTrace();
        }else {
            getCause().printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ProjectException{" +
                "code=" + code +
                ", type=" + type +
                ", message=" + super.getMessage() +
                '}';
    }

    /**
     * Leaves code and type at 0.
     */
    public ProjectException() {
    }

    public ProjectException(int type, String message) {
        super(message);
        this.type = type;
    }

    /**
     * The error's message is prefixed to the detail, e.g. E_OTHER_ERROR with "x" gives "other
     * error x"; the code comes from the error.
     */
    public ProjectException(int type, ProjectError error, String message) {
        super(error.getMessage() + message);
        this.code = error.getCode();
        this.type = type;
    }

    public ProjectException(int type, @NonNull ProjectError error, @NonNull Throwable causeThrowable) {
        super(causeThrowable.getMessage(), causeThrowable);
        this.code = error.getCode();
        this.type = type;
    }

    /**
     * causeThrowable must not be null because its message is read here.
     */
    public ProjectException(int type, int code, Throwable causeThrowable) {
        super(causeThrowable.getMessage(), causeThrowable);
        this.type = type;
        this.code = code;
    }
}
