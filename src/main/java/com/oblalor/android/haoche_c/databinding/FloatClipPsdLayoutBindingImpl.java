/*
 * Concrete binding for the floating share card. All its views are located through binding tags in
 * ten slots. The shareInfo model fills the image, four texts and the button label, and it sets the
 * visibility of a divider and an arrow. Each setter marks a bit (0x1 shareInfo, 0x2 click
 * listener, 0x4 full rebind) and requests a rebind, and executeBindings refreshes the model-driven
 * views when 0x1 or 0x4 is set. Clicks on the close icon and the share button both reach the same
 * clickListener through _internalCallbackOnClick.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.network.model.PasswordShareInfoModel;

public class FloatClipPsdLayoutBindingImpl extends FloatClipPsdLayoutBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		// No views are found by id; all ten slots hold views whose tags the constructor clears.
		viewIdMap = null;
	}

	private final LinearLayout rootLayout;
	private final TextView shareContentText;
	private final View topDivider;
	private final ImageView arrowIcon;
	private final TextView titleText;
	private final TextView priceText;
	private final TextView contentText;
	private final View.OnClickListener closeClickListener;
	private final View.OnClickListener shareClickListener;

	public FloatClipPsdLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The slots are laid out as follows: 0 root, 1 car image, 2 to 7 the text, divider and
		// arrow views, 8 share button, 9 close icon.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
	}
	private FloatClipPsdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[9]
			, (SimpleDraweeView) bindings[1]
			, (TextView) bindings[8]
			);
		this.closeIcon.setTag(null);
		this.carImage.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.shareContentText = (TextView) bindings[2];
		this.shareContentText.setTag(null);
		this.topDivider = (View) bindings[3];
		this.topDivider.setTag(null);
		this.arrowIcon = (ImageView) bindings[4];
		this.arrowIcon.setTag(null);
		this.titleText = (TextView) bindings[5];
		this.titleText.setTag(null);
		this.priceText = (TextView) bindings[6];
		this.priceText.setTag(null);
		this.contentText = (TextView) bindings[7];
		this.contentText.setTag(null);
		this.shareButton.setTag(null);
		setRootTag(root);
		// listeners
		closeClickListener = new OnClickListener(this, 1);
		shareClickListener = new OnClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x4 alone falls inside both masks, 0x4 and 0x5. The first pass therefore
				// attaches the listeners and fills every model-driven view; with a null shareInfo,
				// the texts are null and the divider and arrow are visible.
				mDirtyFlags = 0x4L;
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
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Ids other than shareInfo and clickListener return false, and a value of the wrong type
		// throws ClassCastException.
		if (BR.shareInfo == variableId) {
			setShareInfo((PasswordShareInfoModel) variable);
		}
		else if (BR.clickListener == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setShareInfo(PasswordShareInfoModel ShareInfo) {
		this.shareInfo = ShareInfo;
		synchronized(this) {
			// Bit 0x1 refreshes the image, the texts and the visibilities, but not the listeners.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.shareInfo);
		super.requestRebind();
	}
	@Override
	public void setClickListener(View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			// Bit 0x2 is in no mask below; the new listener is still used because the callbacks
			// read the field when a click happens.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.clickListener);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PasswordShareInfoModel shareInfo = this.shareInfo;
		View.OnClickListener clickListener = this.clickListener;
		String shareInfoCarImgUrl = null;
		String shareInfoContent = null;
		String shareInfoPrice = null;
		String shareInfoTitle = null;
		String shareInfoShareContent = null;
		String shareInfoBtnText = null;
		int validStatusVisibility = 0;

		// Runs for bit 0x1 or 0x4. Example: validStatus 1 gives 8 (GONE) for the divider and
		// arrow, while 0, 2 or any other value gives 0 (VISIBLE).
		if ((dirtyFlags & 0x5L) != 0) {
				int shareInfoValidStatus = 0;
				// A null model leaves every string null and validStatus at 0, which counts as not
				// 1.
				if (shareInfo != null) {
					shareInfoContent = shareInfo.content;
					shareInfoPrice = shareInfo.price;
					shareInfoTitle = shareInfo.title;
					shareInfoShareContent = shareInfo.shareContent;
					shareInfoBtnText = shareInfo.btnText;
					shareInfoValidStatus = shareInfo.validStatus;
					shareInfoCarImgUrl = shareInfo.carImgUrl;
				}
				// read shareInfo.validStatus == 1
				boolean shareInfoValidStatusI1 = shareInfoValidStatus == 1;
			if((dirtyFlags & 0x5L) != 0) {
				if(shareInfoValidStatusI1) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
				// read shareInfo.validStatus == 1 ? View.GONE : View.VISIBLE
				validStatusVisibility = ((shareInfoValidStatusI1) ? (8) : (0));
		}
		// Listeners are attached only on a full rebind, since the wrapper objects never change.
		if ((dirtyFlags & 0x4L) != 0) {
			this.closeIcon.setOnClickListener(this.shareClickListener);
			this.shareButton.setOnClickListener(this.closeClickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// Loads carImgUrl through DraweeViewBindingAdapter; a null model passes a null URL.
			DraweeViewBindingAdapter.loadImage(this.carImage, shareInfoCarImgUrl, 0, (String) null, (String) null);
			TextViewBindingAdapter.setText(this.shareContentText, shareInfoShareContent);
			this.topDivider.setVisibility(validStatusVisibility);
			this.arrowIcon.setVisibility(validStatusVisibility);
			TextViewBindingAdapter.setText(this.titleText, shareInfoTitle);
			TextViewBindingAdapter.setText(this.priceText, shareInfoPrice);
			TextViewBindingAdapter.setText(this.contentText, shareInfoContent);
			TextViewBindingAdapter.setText(this.shareButton, shareInfoBtnText);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		View.OnClickListener clickListener = this.clickListener;
		// clickListener != null
		boolean clickListenerJavaLangObjectNull = false;

		// Both source ids behave the same way; onClick receives the clicked view, which is how the
		// listener can tell the close icon from the share button.
		switch(sourceId) {
			case 1: {
				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {
					clickListener.onClick(callbackArg_0);
				}
				break;
			}
			case 2: {
				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {
					clickListener.onClick(callbackArg_0);
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
