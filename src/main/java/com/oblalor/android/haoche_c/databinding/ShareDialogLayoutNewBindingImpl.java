/*
 * Binds the share dialog: the constructor pulls the root, the three icons and the baseline from
 * the inflated tree, creates one click callback per icon and schedules a first pass. That pass
 * attaches each callback to its icon. A click then comes back through onClick with the callback's
 * source id and goes, with the tapped view, to whatever clickListener is set at that moment.
 * dirtyFlags bit 0x1 marks a new listener and bit 0x2 a full refresh, and only 0x2 reattaches the
 * callbacks.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class ShareDialogLayoutNewBindingImpl extends ShareDialogLayoutNewBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Only the baseline is found by id, at slot 4; slots 1 to 3 are the icons, whose layout
		// tags the constructor clears, and slot 0 is the root.
		viewIdMap.put(R.id.middle_baseline, 4);
	}

	private long dirtyFlags = -1L;

	@NonNull
	private final LinearLayout rootLayout;

	public ShareDialogLayoutNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
	}

	private ShareDialogLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstShareIcon.setTag(null);
		this.secondShareIcon.setTag(null);
		this.thirdShareIcon.setTag(null);
		setRootTag(root);
		// Source ids are not in icon order: second is 1, third is 2 and first is 3, and the cases
		// in onClick follow these ids.
		this.thirdClickCallback = new OnClickListener(this, 2);
		this.firstClickCallback = new OnClickListener(this, 3);
		this.secondClickCallback = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			// Setting only bit 0x1 leaves the icons' callbacks as they are. This is enough because
			// each callback reads clickListener at click time: after setClickListener(l) the flags
			// are 0x1, 0x1 & 0x2 is 0, and a tap still reaches l.
			dirtyFlags |= 0x1L;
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
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickListener = this.clickListener;
		if ((dirtyFlags & 0x2L) != 0) {
			this.firstShareIcon.setOnClickListener(this.firstClickCallback);
			this.secondShareIcon.setOnClickListener(this.secondClickCallback);
			this.thirdShareIcon.setOnClickListener(this.thirdClickCallback);
		}
	}

	// Listener Stub Implementations
	private final android.view.View.OnClickListener thirdClickCallback;
	private final android.view.View.OnClickListener firstClickCallback;
	private final android.view.View.OnClickListener secondClickCallback;

	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		// All three cases forward the same way, so the listener tells icons apart by the view
		// argument; a tap on firstShareIcon arrives as sourceId 3 with firstShareIcon as the view.
		// With no listener set, the tap is dropped.
		switch (sourceId) {
		case 1: {
			// localize variables for thread safety
			android.view.View.OnClickListener clickListener = this.clickListener;
			// clickListener != null
			boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
			boolean clickListener1 = clickListenerJavaLangObjectNull;
			if (clickListener1) {
				clickListener.onClick(callbackArg_0);
			}
			break;
		}
		case 2: {
			// localize variables for thread safety
			android.view.View.OnClickListener clickListener = this.clickListener;
			// clickListener != null
			boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
			boolean clickListener1 = clickListenerJavaLangObjectNull;
			if (clickListener1) {
				clickListener.onClick(callbackArg_0);
			}
			break;
		}
		case 3: {
			// localize variables for thread safety
			android.view.View.OnClickListener clickListener = this.clickListener;
			// clickListener != null
			boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
			boolean clickListener1 = clickListenerJavaLangObjectNull;
			if (clickListener1) {
				clickListener.onClick(callbackArg_0);
			}
			break;
		}
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
