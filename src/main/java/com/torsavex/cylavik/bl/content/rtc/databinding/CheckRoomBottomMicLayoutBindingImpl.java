/*
 * Binds an RtcOptionItemModel's mic state to the mic layout. isMicWait, isMicMute and isMicUp
 * choose which views are VISIBLE or GONE, waitTime becomes the countdown text, and imgUrl feeds
 * ivApplyMic and decides whether rlOption shows. It uses the same dirty-flag scheme as the icon
 * binding: 0x1 for a new model and 0x2 for a full invalidation, with higher bits ORed in during
 * executeBindings to record branch choices.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;

/**
 * 排麦视图（已上麦视图、排麦视图、申请排麦按钮视图）
 */
public class CheckRoomBottomMicLayoutBindingImpl extends CheckRoomBottomMicLayoutBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The views registered here by id take slots 9 to 13 of the bindings array; slots 0 to 8
		// are the tagged views that receive bound values.
		sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.rl_apply_mic, 9);
		sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.rl_switch_mic, 10);
		sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.ll_time_down, 11);
		sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.tv_wait, 12);
		sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.seek_bar_wait, 13);
	}

	private long mDirtyFlags = -1L;

	public CheckRoomBottomMicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 14 slots, covering the nine tagged views and the five id-only views listed
		// above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private CheckRoomBottomMicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The cast order must match the base constructor's parameter order; a swapped index would
		// assign the wrong view or throw ClassCastException.
		super(bindingComponent, root, 0
			, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.RelativeLayout) bindings[9]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.RelativeLayout) bindings[10]
			, (android.widget.ProgressBar) bindings[13]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[12]
			);
		// Only the tagged views have their tags cleared; the id-only views were never tagged.
		this.ivApplyMic.setTag(null);
		this.ivDownMic.setTag(null);
		this.ivMicMute.setTag(null);
		this.ivMicOpen.setTag(null);
		this.ivVolume.setTag(null);
		this.llUpMic.setTag(null);
		this.rlMicWait.setTag(null);
		this.rlOption.setTag(null);
		this.tvTimeDown.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 alone marks a full rebind.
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
		// Only BR.model is accepted; any other id returns false.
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
			// ORing keeps any full invalidation that is already pending.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are snapshotted and cleared under the lock, so changes made during this
			// pass are kept for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelImgUrl = null;
		int modelWaitTime = 0;
		boolean modelIsMicWait = false;
		boolean modelIsMicMute = false;
		boolean modelIsMicUp = false;
		boolean modelNull = false;
		boolean modelImgUrlIsEmpty = false;
		boolean modelIsMicWaitOrUp = false;
		int rlMicWaitVisibleGone = 0;
		int ivMicMuteVisibleGone = 0;
		int ivMicOpenVisibleGone = 0;
		int micUpVisibleGone = 0;
		int ivApplyMicVisibleGone = 0;
		int rlOptionVisibleGone = 0;
		java.lang.String modelWaitTimeJavaLangStringValueOf = null;
		com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model = this.model;

		if ((dirtyFlags & 0x3L) != 0) {



				// With a null model every flag stays false and waitTime stays 0, so the countdown
				// text becomes "0", only the apply button and the open-mic icons show, and
				// rlOption is hidden.
				if (model != null) {
					// read model.imgUrl
					modelImgUrl = model.imgUrl;
					// read model.isMicWait
					modelIsMicWait = model.isMicWait;
					// read model.isMicMute
					modelIsMicMute = model.isMicMute;
					// read model.isMicUp
					modelIsMicUp = model.isMicUp;
					// read model.waitTime
					modelWaitTime = model.waitTime;
				}
			if((dirtyFlags & 0x3L) != 0) {
				if(modelIsMicWait) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(modelIsMicMute) {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x1000L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(modelIsMicUp) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
				// read model == null
				modelNull = (model) == (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(modelNull) {
						dirtyFlags |= 0x8000L;
				}
				else {
						dirtyFlags |= 0x4000L;
				}
			}


				// read model.isMicWait ? View.VISIBLE : View.GONE
				rlMicWaitVisibleGone = ((modelIsMicWait) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read model.isMicMute ? View.VISIBLE : View.GONE
				ivMicMuteVisibleGone = ((modelIsMicMute) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read model.isMicMute ? View.GONE : View.VISIBLE
				ivMicOpenVisibleGone = ((modelIsMicMute) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
				// read model.isMicUp ? View.VISIBLE : View.GONE
				micUpVisibleGone = ((modelIsMicUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read String.valueOf(model.waitTime)
				modelWaitTimeJavaLangStringValueOf = java.lang.String.valueOf(modelWaitTime);
		}

		// The apply button hides once the user is either waiting or already up. For example,
		// isMicWait false and isMicUp true give true, so ivApplyMic is GONE while llUpMic and
		// ivDownMic are VISIBLE.
		if ((dirtyFlags & 0x3L) != 0) {
				// read model.isMicWait ? true : model.isMicUp
				modelIsMicWaitOrUp = ((modelIsMicWait) ? (true) : (modelIsMicUp));
			if((dirtyFlags & 0x3L) != 0) {
				if(modelIsMicWaitOrUp) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}


				// read (model.isMicWait ? true : model.isMicUp) ? View.GONE : View.VISIBLE
				ivApplyMicVisibleGone = (modelIsMicWaitOrUp) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
		}

		// TextUtils.isEmpty runs only for a non-null model; for a null model the next block forces
		// the empty result.
		if ((dirtyFlags & 0x4000L) != 0) {
			// read TextUtils.isEmpty(model.imgUrl)
			modelImgUrlIsEmpty = android.text.TextUtils.isEmpty(modelImgUrl);
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// A null model counts as an empty URL, which hides rlOption.
			if(modelNull) {
				modelImgUrlIsEmpty = true;
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(modelImgUrlIsEmpty) {
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x10000L;
				}
			}


				// read model == null ? true : TextUtils.isEmpty(model.imgUrl) ? View.GONE : View.VISIBLE
				rlOptionVisibleGone = (modelImgUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The apply button's visibility comes from the wait/up state, not from imgUrl, so it
			// can be VISIBLE with a null or empty image URL.
			this.ivApplyMic.setVisibility(ivApplyMicVisibleGone);
			com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivApplyMic, modelImgUrl, 4, null, null);
			// ivDownMic and llUpMic share the isMicUp visibility.
			this.ivDownMic.setVisibility(micUpVisibleGone);
			this.ivMicMute.setVisibility(ivMicMuteVisibleGone);
			// ivVolume follows ivMicOpen, so both show only when the user is not muted, while
			// ivMicMute shows the opposite.
			this.ivMicOpen.setVisibility(ivMicOpenVisibleGone);
			this.ivVolume.setVisibility(ivMicOpenVisibleGone);
			this.llUpMic.setVisibility(micUpVisibleGone);
			this.rlMicWait.setVisibility(rlMicWaitVisibleGone);
			// 图片地址为空时不显示图片控件
			this.rlOption.setVisibility(rlOptionVisibleGone);
			// waitTime is written as plain decimal text; for example, 15 becomes "15".
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDown, modelWaitTimeJavaLangStringValueOf);
		}
	}
}
