/*
 * Concrete binding for a header with a title and a close image: it shows the text, hides the title
 * when the text is empty, and closes the bound MarketingCampaignDialog when the close image is
 * tapped. Dirty bits are 0x1 for the dialog, 0x2 for the text and 0x4 for a full refresh; each
 * setter sets its bit and requests a rebind. The close click runs through a single callback that
 * looks up the dialog at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.dialog.MarketingCampaignDialog;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogTopCloseBindingImpl extends DialogTopCloseBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    private long mDirtyFlags = -1L;

    public DialogTopCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots found by tag: 0 the root RelativeLayout, 1 the title, 2 the close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogTopCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.closeImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Only one callback exists, so _internalCallbackOnClick ignores its source id.
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setMarketingDialog(@Nullable MarketingCampaignDialog MarketingDialog) {
        this.mMarketingDialog = MarketingDialog;
        synchronized (this) {
            // executeBindings never reads 0x1, because the dialog is only needed when the close
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.marketingDialog);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mText = this.mText;
        int mTextJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Runs for a text change or a full refresh (mask 0x6). For example, setText(null) or
        // setText("") gives GONE, while setText("Sale") gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean androidTextTextUtilsIsEmptyMText = TextUtils.isEmpty(mText);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidTextTextUtilsIsEmptyMText) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Hide the title when there is no text
            mTextJavaLangObjectNullViewVISIBLEViewGONE = (androidTextTextUtilsIsEmptyMText) ? (View.GONE) : (View.VISIBLE);
        }

        // The close listener is attached only on a full refresh; a text change alone (0x2) leaves
        // it as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is set even when the view is about to be hidden, so an earlier title is
            // always replaced.
            TextViewBindingAdapter.setText(this.titleText, mText);
            this.titleText.setVisibility(mTextJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null dialog makes the click do nothing. Otherwise close() is called on whichever
        // dialog is bound at that moment.
        MarketingCampaignDialog mMarketingDialog = this.mMarketingDialog;
        boolean mMarketingDialogJavaLangObjectNull = false;

        mMarketingDialogJavaLangObjectNull = (mMarketingDialog) != (null);
        if (mMarketingDialogJavaLangObjectNull) {
            mMarketingDialog.close();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.marketingDialog == variableId) {
            setMarketingDialog((MarketingCampaignDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
