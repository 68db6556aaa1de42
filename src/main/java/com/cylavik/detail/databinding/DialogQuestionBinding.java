/*
 * Declares the binding for a question dialog layout whose only exposed view is a RecyclerView,
 * with static helpers that inflate that layout. Callers use inflate and then fill the list through
 * recyclerView.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.detail.R;

public abstract class DialogQuestionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, then inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false returns a detached root, which the caller must
        // add to a container itself.
        return (DialogQuestionBinding)inflateInternal(inflater, R.layout.dialog_question, null, false, bindingComponent);
    }

    protected DialogQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }



}
