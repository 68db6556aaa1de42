/*
 * Keeps one lazily created instance that holds the result callback for the picker screen. open()
 * stores the callback and starts MatisseActivity, and later code reads it through getCallback() or
 * hasCallback() and drops it with clearCallback(). Only one callback is held, so a second open()
 * replaces the first.
 */
package com.zhihu.matisse;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;

public final class SelectorFinal {

    private OnHandleResultCallback callback;

    /**
     * volatile so the double-checked locking in getInstance() never hands another thread a
     * half-built object.
     */
    static volatile SelectorFinal instance;

    SelectorFinal() {
    }

    public static SelectorFinal getInstance() {
        if (instance == null) {
            synchronized (SelectorFinal.class) {
                if (instance == null) {
                    instance = new SelectorFinal();
                }
            }
        }
        return instance;
    }

    public void applyConfig(SelectorConfig config) {

    }

    public void open(@NonNull Context context, OnHandleResultCallback callback) {
        // On a null context nothing happens, and any earlier callback stays stored.
        if (context == null) {
            return;
        }
        this.callback = callback;
        Intent intent = new Intent(context, MatisseActivity.class);
        // Needed so the start also works from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public @Nullable
    OnHandleResultCallback getCallback() {
        return callback;
    }

    public boolean hasCallback() {
        return callback != null;
    }

    public void clearCallback() {
        this.callback = null;
    }

    public interface OnHandleResultCallback {

        void handleResults(List<String> resultPaths);

        void handleResult(String resultPath);

    }
}
