/*
 * Declares the views of a question row and three bindable inputs: the question model, a separate
 * title-description string and one click listener. The abstract setters are the way to change
 * these inputs. The implementation stores each value, flags it dirty and requests a rebind that
 * copies it onto the public view fields.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.content.rtc.model.ConfirmQuestionModel;

public abstract class RtcRoomConfirmQuestionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChose;
    @NonNull
    public final RecyclerView recyclerAnswer;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleDesc;
    @NonNull
    public final View viewSpace;
    @Bindable
    protected ConfirmQuestionModel mModel;
    /**
     * Kept apart from the model, so it can change without re-evaluating the views driven by the
     * model.
     */
    @Bindable
    protected String mTitleDesc;
    /**
     * A single listener serves every clickable view in the row, and it receives the clicked view
     * so it can tell them apart.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Each view reference is final and assigned once here, so callers may keep it for the life of
     * the binding.
     */
    protected RtcRoomConfirmQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChose
        , RecyclerView recyclerAnswer
        , TextView tvDesc
        , TextView tvTitle
        , TextView tvTitleDesc
        , View viewSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChose = ivChose;
        this.recyclerAnswer = recyclerAnswer;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.viewSpace = viewSpace;
    }
    public abstract void setModel(@Nullable ConfirmQuestionModel model);
    public abstract void setTitleDesc(@Nullable String titleDesc);
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
