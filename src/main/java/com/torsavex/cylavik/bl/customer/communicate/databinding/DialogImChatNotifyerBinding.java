/*
 * Holds the views and variables of a chat notification view: final references to an avatar image,
 * name, content and time text views and two layout groups, plus bindable content, title, model and
 * click-listener variables with abstract setters. Callers create it through the static inflate
 * factories, then set the variables, and the concrete subclass decides which views each variable
 * updates.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DialogImChatNotifyerBinding extends ViewDataBinding {
    @Bindable
    protected String mContent;

    @Bindable
    protected TopChatEntity mModel;

    @Bindable
    protected String mTitle;

    @Bindable
    protected View.OnClickListener onClickListener;

    @NonNull
    public final SimpleDraweeView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout viewContentGroup;

    @NonNull
    public final LinearLayout viewWholeGroup;

    /**
     * Parameter order fixes which inflated view lands in which field; the subclass passes 0 as the
     * local field count.
     */
    protected DialogImChatNotifyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          SimpleDraweeView ivAvatar, TextView tvContent, TextView tvName, TextView tvTime,
                                          LinearLayout viewContentGroup, LinearLayout viewWholeGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewContentGroup = viewContentGroup;
        this.viewWholeGroup = viewWholeGroup;
    }

    public abstract void setContent(@Nullable String Content);

    public abstract void setModel(@Nullable TopChatEntity Model);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Passes the app-wide default DataBindingComponent from DataBindingUtil, which is null unless
     * one has been set.
     */
    @NonNull
    public static DialogImChatNotifyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogImChatNotifyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself, and no parent layout params are applied. The result is cast
        // to this type, so the layout must map to a binding of this class.
        return (DialogImChatNotifyerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_im_chat_notifyer,
                null, false, component);
    }
}
