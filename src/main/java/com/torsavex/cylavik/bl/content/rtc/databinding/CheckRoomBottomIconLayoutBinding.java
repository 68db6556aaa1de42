/*
 * Declares the data-binding base for the bottom icon layout, exposing its image view and wrapping
 * RelativeLayout plus one bindable RtcOptionItemModel. The concrete binding supplies the views
 * through the constructor and implements setModel.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CheckRoomBottomIconLayoutBinding extends ViewDataBinding {
	@NonNull
	public final SimpleDraweeView draweeViewBtn;

	@NonNull
	public final RelativeLayout rlBtn;

	@Bindable
	protected RtcOptionItemModel model;

	/**
	 * Subclasses must pass the views in this order, since they are assigned positionally to the
	 * final fields.
	 */
	protected CheckRoomBottomIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView draweeViewBtn, RelativeLayout rlBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.draweeViewBtn = draweeViewBtn;
		this.rlBtn = rlBtn;
	}

	public abstract void setModel(@Nullable RtcOptionItemModel model);
}
