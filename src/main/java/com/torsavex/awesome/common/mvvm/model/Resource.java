/*
 * Immutable outcome posted to LiveData, holding a status, an error code, an optional message and
 * an optional model. The private constructor means instances come only from the loading, success
 * and error factories.
 */
package com.torsavex.awesome.common.mvvm.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Wrapper;

public class Resource<T> implements Wrapper<T> {

    public final static int RESOURCE_CODE_ERROR = -1;
    public final static int RESOURCE_CODE_ERROR_NO_NETWORK = -2;
    public final static int RESOURCE_CODE_DEFAULT = 0;
    public final static int RESOURCE_CODE_LOADING = 1;
    public final static int RESOURCE_CODE_SUCCESS = 2;

    public final static int CODE_DEFAULT = 0;
    /**
     * The factories only set RESOURCE_CODE_LOADING, RESOURCE_CODE_SUCCESS or RESOURCE_CODE_ERROR
     * here; the DEFAULT and ERROR_NO_NETWORK values never come from them.
     */
    public final int status;
    public final int code;
    @Nullable
    public final String message;
    @Nullable
    public final T model;

    private Resource(int status, int code, @Nullable String message, @Nullable final T model) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.model = model;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(RESOURCE_CODE_LOADING, CODE_DEFAULT, null, null);
    }

    public static <T> Resource<T> success(@NonNull final T model) {
        return new Resource<>(RESOURCE_CODE_SUCCESS, CODE_DEFAULT, null, model);
    }

    /**
     * For example, error(404, msg) gives status -1, code 404, that message and a null model.
     */
    public static <T> Resource<T> error(int code, @Nullable String message) {
        return new Resource<>(RESOURCE_CODE_ERROR, code, message, null);
    }
}
