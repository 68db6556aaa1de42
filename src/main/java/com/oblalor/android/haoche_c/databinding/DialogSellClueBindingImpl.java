/*
 * Concrete binding for the sell-clue dialog. The constructor maps the layout's views into seven
 * slots, clears their tags, creates two callback listeners and marks everything dirty. Each setter
 * stores its value, sets a dirty bit (0x1 phone number, 0x2 click listener, 0x4 full rebind) and
 * requests a rebind. executeBindings then reads and clears the bits under the object lock and
 * updates only the affected views. Clicks on the close icon and the cancel button reach
 * _internalCallbackOnClick as source ids 1 and 2, and both are forwarded to the current
 * clickListener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.cylavik.framework.core.views.ClearEditText;

public class DialogSellClueBindingImpl extends DialogSellClueBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		// Views that have no expressions are found by id, and the number is their slot (title 4,
		// phone 5, submit 6); slots 0 to 3 hold the root and the views whose tags the constructor
		// clears.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_title, 4);
		viewIdMap.put(R.id.phone, 5);
		viewIdMap.put(R.id.tv_submit, 6);
	}

	private final LinearLayout rootLayout;
	private final View.OnClickListener cancelClickListener;
	private final View.OnClickListener closeClickListener;

	public DialogSellClueBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The value 7 is the slot count, covering the indexes 0 to 6 that the private constructor
		// reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	private DialogSellClueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields means no observable objects are watched, which is why onFieldChange
		// always returns false.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (ClearEditText) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[6]
			, (TextView) bindings[4]
			);
		// These views were found through their tags during mapping, and the tags are cleared once
		// that is done.
		this.closeIcon.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.cancelButton.setTag(null);
		this.hintText.setTag(null);
		setRootTag(root);
		// listeners
		cancelClickListener = new OnClickListener(this, 2);
		closeClickListener = new OnClickListener(this, 1);
		// This sets only bit 0x4, yet the first pass also refreshes the hint, because 0x4 falls
		// inside mask 0x5; a null phone number therefore starts the hint off invisible.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The flags are replaced rather than ORed: 0x4 alone triggers every block in
				// executeBindings, because both masks, 0x4 and 0x5, contain it.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero bit that a setter or invalidateAll has set and executeBindings has not
			// yet consumed counts as pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Returns false for ids this layout does not declare; a value of the wrong type makes the
		// cast throw ClassCastException.
		if (BR.phoneNumber == variableId) {
			setPhoneNumber((String) variable);
		}
		else if (BR.clickListener == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPhoneNumber(String PhoneNumber) {
		this.phoneNumber = PhoneNumber;
		synchronized(this) {
			// Bit 0x1 makes executeBindings refresh the hint's text and visibility, but it does
			// not re-attach the listeners.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.phoneNumber);
		super.requestRebind();
	}
	public void setClickListener(View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			// Bit 0x2 is not in either mask that executeBindings checks, so no view changes; the
			// new listener still takes effect because the callback reads the field when a click
			// happens.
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
			// The flags are copied and cleared under the lock, so a setter running at the same
			// time sets its bit for the next pass instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String phoneNumber = this.phoneNumber;
		View.OnClickListener clickListener = this.clickListener;
		int hintTextVisibility = 0;

		// Runs for bit 0x1 or 0x4. Example: a null or empty phone number gives visibility 4
		// (INVISIBLE), while any non-empty value leaves it at 0 (VISIBLE).
		if ((dirtyFlags & 0x5L) != 0) {
				// read TextUtils.isEmpty(phoneNumber)
				boolean phoneNumberEmpty = TextUtils.isEmpty(phoneNumber);
			if((dirtyFlags & 0x5L) != 0) {
				if(phoneNumberEmpty) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
				// an empty phone number hides the hint text (View.INVISIBLE)
				if (phoneNumberEmpty) {
					hintTextVisibility = 4;
				}
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Listeners are attached only on a full rebind, since the wrapper objects never
			// change.
			this.closeIcon.setOnClickListener(this.closeClickListener);
			this.cancelButton.setOnClickListener(this.cancelClickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// The hint shows the phone number itself, and its visibility is applied right after.
			TextViewBindingAdapter.setText(this.hintText, phoneNumber);
			this.hintText.setVisibility(hintTextVisibility);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		View.OnClickListener clickListener = this.clickListener;
		// clickListener != null
		boolean clickListenerJavaLangObjectNull = false;

		// Both source ids behave the same way, and a null listener turns the click into a no-op.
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
