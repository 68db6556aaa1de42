/*
 * Immutable result holder for LiveData observers. The status is 1 for loading, 2 for success and
 * -1 for error; code and message are set only for errors, and data only on success.
 */
package com.torsavex.galaxy.common.mvvm.model;

public class Resource<T> {
    public final int status;
    public final int code;
    public final String message;
    public final T data;

    private Resource(int status, int code, String message, T data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(1, 0, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(2, 0, null, data);
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(-1, code, message, null);
    }

}
