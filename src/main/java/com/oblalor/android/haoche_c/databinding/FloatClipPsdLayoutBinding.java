/*
 * Abstract binding base for a floating share card with a close icon, a Fresco SimpleDraweeView for
 * the car image and a share button. It also holds two bindable values: a PasswordShareInfoModel
 * that supplies the card's texts, image and status, and a click listener. The subclass implements
 * both setters.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.PasswordShareInfoModel;

public abstract class FloatClipPsdLayoutBinding extends ViewDataBinding {

	public final ImageView closeIcon;

	public final SimpleDraweeView carImage;

	public final TextView shareButton;

	@Bindable
	protected PasswordShareInfoModel shareInfo;

	@Bindable
	protected View.OnClickListener clickListener;

	protected FloatClipPsdLayoutBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView closeIcon, SimpleDraweeView carImage,
			TextView shareButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeIcon = closeIcon;
		this.carImage = carImage;
		this.shareButton = shareButton;
	}

	public abstract void setShareInfo(PasswordShareInfoModel shareInfo);

	public abstract void setClickListener(View.OnClickListener clickListener);

}
