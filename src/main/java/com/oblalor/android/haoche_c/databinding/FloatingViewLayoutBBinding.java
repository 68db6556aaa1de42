/*
 * Abstract binding base for a floating ad view with a CountdownView, a Fresco image, a close icon
 * and a RelativeLayout root. It also holds three bindable values: a Boolean for visibility, a
 * click listener and a BannerService.AdModel. The subclass implements the three setters and
 * applies the values to these views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.framework.core.service.BannerService;

public abstract class FloatingViewLayoutBBinding extends ViewDataBinding {

	public final CountdownView countdownView;

	public final SimpleDraweeView adImage;

	public final ImageView closeIcon;

	public final RelativeLayout rootLayout;

	/**
	 * This is a boxed Boolean, so it can be null as well as true or false; how null is handled is
	 * left to the subclass.
	 */
	@Bindable
	protected Boolean mVisible;

	@Bindable
	protected View.OnClickListener mClickListener;

	@Bindable
	protected BannerService.AdModel mAdModel;

	protected FloatingViewLayoutBBinding(Object _bindingComponent, View _root,
			int _localFieldCount, CountdownView countdownView,
			SimpleDraweeView adImage, ImageView closeIcon,
			RelativeLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.countdownView = countdownView;
		this.adImage = adImage;
		this.closeIcon = closeIcon;
		this.rootLayout = rootLayout;
	}

	public abstract void setVisible(Boolean visible);

	public abstract void setClickListener(View.OnClickListener clickListener);

	public abstract void setAdModel(BannerService.AdModel adModel);

}
