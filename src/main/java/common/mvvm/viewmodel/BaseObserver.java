/*
 * LiveData observer base that ignores null values and hands the rest to onValue. An exception
 * thrown there becomes an onError call with code 0 plus an error report, unless it has to be
 * rethrown.
 */
package common.mvvm.viewmodel;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import common.base.Common;
import common.base.ErrorHandler;
import common.base.Report;

/**
 * @param <T>
 */
public abstract class BaseObserver<T> implements Observer<T>, ErrorHandler {

    private static final boolean debuggable = Common.getInstance().isDebuggable();

    private boolean reportEnabled = true;

    protected abstract void onValue(@NonNull T t);

    @Override
    public final void onChanged(@Nullable T t) {
        if (t == null) {
            return;
        }
        try {
            onValue(t);
        } catch (Throwable e) {
            // Rethrows in debuggable builds, or when Common says not to catch errors and reporting
            // is off; otherwise the error is handled and reported.
            if (debuggable || (!Common.getInstance().shouldCatchErrors() && !reportEnabled)) {
                throw e;
            }
            onError(0, e);
            Report.reportError("mvvm.viewmodel.BaseObserver", e);
        }
    }


    /**
     * Null body is ok
     *
     * @param errorCode
     * @param error
     */
    @Override
    public void onError(int errorCode, Throwable error) {

    }
}
