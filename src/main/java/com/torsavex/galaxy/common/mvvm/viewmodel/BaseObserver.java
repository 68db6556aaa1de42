/*
 * Adapts the androidx Observer so subclasses only handle non-null values in onValue. Null updates
 * are dropped, and exceptions from onValue are either rethrown or routed to onError and Report.
 */
package com.torsavex.galaxy.common.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;

public abstract class BaseObserver<T> implements Observer<T> {
    private static final boolean isDebug = Common.getInstance().isDebug();
    private boolean isStrict = true;

    @Override
    public final void onChanged(@Nullable T val) {
        if (val == null) {
            return;
        }
        try {
            onValue(val);
        } catch (Throwable e) {
            // Rethrows in debug builds, or when not verbose and isStrict is false; otherwise
            // onError gets code 0 first, then Report.
            if (isDebug || (!Common.getInstance().isVerbose() && !isStrict)) {
                throw e;
            }
            onError(0, e);
            Report.reportException("mvvm.viewmodel.BaseObserver", e);
        }
    }

    protected abstract void onValue(@NonNull T t);

    public void onError(int errorCode, Throwable throwable) {
    }
}
