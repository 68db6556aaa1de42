/*
 * A LiveData observer that ignores null values and passes the rest to onChangedImpl, catching
 * anything it throws. Depending on the debug and policy flags, the throwable is either rethrown or
 * passed to onError with code 0 and then reported under TAG.
 */
package com.torsavex.awesome.common.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ErrorHandler;
import com.torsavex.awesome.common.base.Report;

public abstract class BaseObserver<T> implements Observer<T>, ErrorHandler {

    private static final String TAG = "mvvm.viewmodel.BaseObserver";
    /**
     * Read once when the class loads, so a later change to the debug setting is not seen.
     */
    private static final boolean DEBUG = Common.getInstance().isDebug();

    private boolean mCatchError = true;

    public BaseObserver() {
    }

    @Override
    public final void onChanged(@Nullable T t) {
        // Null never reaches onChangedImpl, which lets implementations rely on @NonNull.
        if (t == null){
            return;
        }
        try {
            onChangedImpl(t);
        } catch (Throwable throwable) {
            // && binds tighter than ||. In debug the throwable always propagates; otherwise it
            // propagates only when isNeedGrantPolicy() is false and mCatchError is false.
            if (DEBUG || !Common.getInstance().isNeedGrantPolicy() && !mCatchError) {
                throw throwable;
            } else {
                // The subclass gets onError first, then the throwable is reported.
                onError(0, throwable);
                Report.report(TAG, throwable);
            }
        }
    }

    protected abstract void onChangedImpl(@NonNull T t);

    @Override
    public void onError(int code, Throwable t) {

    }
}
