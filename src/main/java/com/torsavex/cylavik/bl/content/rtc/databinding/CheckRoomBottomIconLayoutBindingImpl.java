/*
 * Binds an RtcOptionItemModel to the bottom icon layout: model.imgUrl goes to draweeViewBtn, and
 * rlBtn is hidden when the model is null or its URL is empty. Changes are recorded as bits in
 * mDirtyFlags (0x1 for a new model, 0x2 for a full invalidation), and requestRebind schedules
 * executeBindings. executeBindings takes and clears the flags under the lock, then ORs in extra
 * bits (0x4/0x8, 0x10/0x20) to record which branch it took.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;

public class CheckRoomBottomIconLayoutBindingImpl extends CheckRoomBottomIconLayoutBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
	 */
	private long mDirtyFlags = -1L;

	public CheckRoomBottomIconLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 2 is the size of the view array: slot 0 is the root RelativeLayout and slot 1 the
		// image view, both found by tag because sViewsWithIds is null.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private CheckRoomBottomIconLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
			, (android.widget.RelativeLayout) bindings[0]
			);
		// Clears the tags that mapBindings used to locate these views, so the tags are free again
		// once binding is done.
		this.draweeViewBtn.setTag(null);
		this.rlBtn.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, because 0x2 alone already forces every expression in
				// executeBindings to be recomputed.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only BR.model is accepted; any other id returns false without touching the binding.
		if (BR.model == variableId) {
			setModel((com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel Model) {
		this.model = Model;
		synchronized(this) {
			// ORs the bit so an invalidation already pending is not lost.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The layout watches no observable fields, so no field change ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are snapshotted and cleared together under the lock, so a setModel that
			// races with this pass sets bits for the next pass instead of being wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelImgUrl = null;
		boolean modelImgUrlIsEmpty = false;
		int rlBtnVisibleGone = 0;
		boolean modelNull = false;
		com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model = this.model;

		// Mask 0x3 covers both a new model (0x1) and a full invalidation (0x2); everything below
		// depends on the model.
		if ((dirtyFlags & 0x3L) != 0) {



				if (model != null) {
					// read model.imgUrl
					modelImgUrl = model.imgUrl;
				}


				// read model == null
				modelNull = (model) == (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(modelNull) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
		}

		// Bit 0x4 is set only for a non-null model, so TextUtils.isEmpty runs only when there is a
		// URL field to test.
		if ((dirtyFlags & 0x4L) != 0) {
			// read TextUtils.isEmpty(model.imgUrl)
			modelImgUrlIsEmpty = android.text.TextUtils.isEmpty(modelImgUrl);
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// A null model counts as an empty URL. For example, model null leads to GONE, and
			// model with imgUrl "" also leads to GONE.
			if(modelNull) {
				modelImgUrlIsEmpty = true;
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(modelImgUrlIsEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}


				// read model == null ? true : TextUtils.isEmpty(model.imgUrl) ? View.GONE : View.VISIBLE
				rlBtnVisibleGone = (modelImgUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The image is bound even when modelImgUrl is null, and this happens before the
			// container's visibility changes.
			com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewBtn, modelImgUrl, 4, null, null);
			// 图片地址为空时不显示图片控件
			this.rlBtn.setVisibility(rlBtnVisibleGone);
		}
	}
}
