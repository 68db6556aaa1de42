/*
 * Abstract binding for the bullet chat layout; it holds the DMTextureView and its FrameLayout
 * container and declares no bindable variables.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.danmu.widget.DMTextureView;

public abstract class CheckRoomBulletchatBinding extends ViewDataBinding {

	@NonNull
	public final DMTextureView dmRightLeft;

	@NonNull
	public final FrameLayout flBulletChat;

	/**
	 * The concrete binding passes the texture view first and the container second.
	 */
	protected CheckRoomBulletchatBinding(Object _bindingComponent, View _root, int _localFieldCount, DMTextureView dmRightLeft, FrameLayout flBulletChat) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dmRightLeft = dmRightLeft;
		this.flBulletChat = flBulletChat;
	}
}
