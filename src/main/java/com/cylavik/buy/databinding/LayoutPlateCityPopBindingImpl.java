/*
 * Fills a city popup from a model by setting title, subtitle and button text, and hides the
 * subtitle and button when their text is empty. Clicks from the container, button and image all go
 * to one shared listener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the flags under the lock, then recomputes text and visibility only when the
 * model bit or the full-invalidation bit is set. Three fixed callbacks are attached on the full
 * pass and look up mClickListener when clicked, so changing the listener alone updates no view.
 */
package com.cylavik.buy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.network.model.home.PlateCityPopupModel;
import com.cylavik.buy.BR;
import com.cylavik.buy.generated.callback.OnClickListener;

public class LayoutPlateCityPopBindingImpl extends LayoutPlateCityPopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id; all six slots of the bindings array come from view tags, with
        // slot 0 the root.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 model, 0x2 listener, 0x8 full invalidation; 0x10 to 0x80 are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views that the base class does not expose are held here for executeBindings.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutPlateCityPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPlateCityPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // image, buttonView and clickContainer come from slots 5, 4 and 1; slots 0, 2 and 3 are
        // cast into the private fields below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.image.setTag(null);
        this.buttonView.setTag(null);
        this.clickContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Callback ids 1, 2 and 3 are the switch cases in _internalCallbackOnClick; they are
        // attached to the container, button and image respectively.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; both masks 0x9 and 0x8 include it, so the
                // first pass writes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.popupModel == variableId) {
            setPopupModel((PlateCityPopupModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.checked == variableId) {
            // Unboxing cast: a null value throws NullPointerException and a non-Boolean value
            // throws ClassCastException.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPopupModel(@Nullable PlateCityPopupModel PopupModel) {
        this.mPopupModel = PopupModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popupModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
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
        PlateCityPopupModel popupModel = mPopupModel;
        View.OnClickListener clickListener = mClickListener;
        String popupModelButton = null;
        String popupModelTitle = null;
        String popupModelSubTitle = null;
        boolean popupModelButtonIsEmptyViewVISIBLEViewGONE = false;
        int popupModelButtonIsEmptyViewGONEViewVISIBLE = 0;
        boolean popupModelSubTitleIsEmptyViewVISIBLEViewGONE = false;
        int popupModelSubTitleIsEmptyViewGONEViewVISIBLE = 0;

        // 0x9 means a model change (0x1) or full invalidation (0x8). Example: setPopupModel alone
        // gives flags 0x1, and 0x1 & 0x9 != 0 recomputes text and visibility, while 0x1 & 0x8 == 0
        // leaves the click wiring alone.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null model all three strings stay null, so isEmpty is true, the button
                // and subtitle become GONE and the title text is cleared.
                if (popupModel != null) {
                    popupModelButton = popupModel.button;
                    popupModelTitle = popupModel.title;
                    popupModelSubTitle = popupModel.subTitle;
                }

                // true when the text is present
                popupModelButtonIsEmptyViewVISIBLEViewGONE = !TextUtils.isEmpty(popupModelButton);
                popupModelSubTitleIsEmptyViewVISIBLEViewGONE = !TextUtils.isEmpty(popupModelSubTitle);
            // Records on the local copy which branch was taken for the button: 0x40 when it has
            // text, 0x80 when it is empty.
            if((dirtyFlags & 0x9L) != 0) {
                if(popupModelButtonIsEmptyViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The same for the subtitle: 0x10 when it has text, 0x20 when empty.
            if((dirtyFlags & 0x9L) != 0) {
                if(popupModelSubTitleIsEmptyViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: a model whose button is null makes TextUtils.isEmpty true, the flag
                // false and the visibility GONE; any non-empty label gives VISIBLE.
                popupModelButtonIsEmptyViewGONEViewVISIBLE = ((popupModelButtonIsEmptyViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
                popupModelSubTitleIsEmptyViewGONEViewVISIBLE = ((popupModelSubTitleIsEmptyViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full pass; the callbacks are final fields, so nothing
        // is reattached when the listener changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.image.setOnClickListener(mCallback3);
            this.buttonView.setOnClickListener(mCallback2);
            this.clickContainer.setOnClickListener(mCallback1);
        }
        // Each text is set alongside its visibility; the title has no visibility rule, so its
        // visibility is never changed here.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.buttonView, popupModelButton);
            this.buttonView.setVisibility(popupModelButtonIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, popupModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, popupModelSubTitle);
            this.subtitleText.setVisibility(popupModelSubTitleIsEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // All three cases forward the clicked view to the same listener, which can tell the
        // sources apart by that view; an id outside 1 to 3 does nothing.
        switch (callbackArg_0) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;

                // A null listener makes the click do nothing instead of throwing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_1);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_1);
                }
                break;
            }
            case 3: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_1);
                }
                break;
            }
        }
    }
}
