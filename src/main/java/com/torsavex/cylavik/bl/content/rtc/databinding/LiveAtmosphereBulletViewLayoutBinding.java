/*
 * Declares the four views of a bullet message row and the bindable model that fills them. The
 * subclass supplies the views through the constructor and implements setModel to store the model
 * and request a rebind.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.LiveAtmosphereBulletMsgModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveAtmosphereBulletViewLayoutBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout llAtmosphere;

	@NonNull
	public final TextView tvMessage;

	@NonNull
	public final TextView tvUsername;

	@NonNull
	public final SimpleDraweeView viewIcon;
	/**
	 * Null hides the whole row; a non-null model supplies content, userName and iconUrl.
	 */
	@Bindable
	protected LiveAtmosphereBulletMsgModel model;
	protected LiveAtmosphereBulletViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAtmosphere, TextView tvMessage, TextView tvUsername, SimpleDraweeView viewIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAtmosphere = llAtmosphere;
        this.tvMessage = tvMessage;
        this.tvUsername = tvUsername;
        this.viewIcon = viewIcon;
    }

    public abstract void setModel(@Nullable LiveAtmosphereBulletMsgModel model);

}
