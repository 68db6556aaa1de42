/*
 * Immutable result holder built through three factories: empty, success carrying data, and error
 * carrying a code and message. Each factory sets a different status value.
 */
package common.mvvm.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import common.base.Wrapper;

/**
 * <ul>
 * <li>
 * status 状态
 * </li>
 * <li>
 * code  错误码
 * </li>
 * <li>
 * message  错误信息
 * </li>
 * <li>
 * data  返回数据
 * </li>
 * </ul>
 */
public class Resource<T> implements Wrapper<T> {
    public final int status;
    public final int code;
    @Nullable
    public final String message;
    @Nullable
    public final T data;

    /**
     * Private, so status, code, message and data are always set together by one of the factories;
     * empty and success both use code 0.
     */
    private Resource(int status, int code, @Nullable String message, @Nullable T data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Resource<T> empty() {
        return new Resource<T>(1, 0, null, null);
    }

    public static <T> Resource<T> success(@NonNull T data) {
        return new Resource<T>(2, 0, null, data);
    }

    public static <T> Resource<T> error(int code, @Nullable String message) {
        return new Resource<T>(-1, code, message, null);
    }
}
