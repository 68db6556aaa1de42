/*
 * Binds an info card layout to a CarOwnerInfo.BmInfoModel. executeBindings copies the model's
 * title, subtitle, content, message and image URL into the views, and hides the message line when
 * the message is empty. A single click callback on the card layout forwards clicks to the current
 * listener. Setters mark bits in mDirtyFlags and request a rebind; the rebind reads and clears the
 * bits under a lock and touches only the views whose bits are set.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.cylavik.carowner.BR;
import com.cylavik.carowner.R;
import com.cylavik.carowner.generated.callback.OnClickListener;

public class FragmentLayoutBmInfoBindingImpl extends FragmentLayoutBmInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the jump icon is found by id. It takes slot 7, the last of the 8 slots given to
        // mapBindings, while slots 0 to 6 come from tagged views.
        sViewsWithIds.put(R.id.bm_icon_jump, 7);
    }

    @NonNull
    private final LinearLayout mBoundLayout;
    @NonNull
    private final SimpleDraweeView mIconView;
    @NonNull
    private final TextView mMessageText;
    @Nullable
    private final View.OnClickListener mClickCallback;
    /**
     * Bits are 0x1 for the click listener, 0x2 for the info model and 0x4 for a full rebind. The
     * value starts as all ones, and the constructor's invalidateAll then sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentLayoutBmInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLayoutBmInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.bmInfoLayout.setTag(null);
        this.contentText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        this.mBoundLayout = (LinearLayout) bindings[0];
        this.mBoundLayout.setTag(null);
        this.mIconView = (SimpleDraweeView) bindings[3];
        this.mIconView.setTag(null);
        this.mMessageText = (TextView) bindings[5];
        this.mMessageText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id onViewClick receives here, so onViewClick ignores the id.
        mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setBmInfo(@Nullable CarOwnerInfo.BmInfoModel BmInfo) {
        // The model is stored before its bit is set, so a rebind already queued picks up this
        // model.
        this.mBmInfo = BmInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bmInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String bmInfoMessage = null;
        java.lang.String bmInfoTitle = null;
        java.lang.String bmInfoContent = null;
        java.lang.String bmInfoSubTitle = null;
        java.lang.String bmInfoImageUrl = null;
        int bmInfoMessageTextViewVISIBLEBmInfoMessageTextViewGONE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every field comes from the same object even if setBmInfo is
        // called during binding.
        CarOwnerInfo.BmInfoModel bmInfo = mBmInfo;

        // The mask 0x6 covers the model bit 0x2 and the full bit 0x4. For example, setBmInfo alone
        // gives 0x2, and 0x2 & 0x6 is nonzero, so the fields are reloaded. A null model leaves
        // every string null, which clears the texts and hides the message.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bmInfo != null) {
                bmInfoTitle = bmInfo.title;
                bmInfoMessage = bmInfo.message;
                bmInfoContent = bmInfo.content;
                bmInfoImageUrl = bmInfo.imageUrl;
                bmInfoSubTitle = bmInfo.subTitle;
            }

            boolean androidTextTextUtilsIsEmptyBmInfoMessage = TextUtils.isEmpty(bmInfoMessage);
            if (androidTextTextUtilsIsEmptyBmInfoMessage) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // TextUtils.isEmpty treats null and the empty string alike, so a missing message hides
            // the view with GONE and frees its space.
            bmInfoMessageTextViewVISIBLEBmInfoMessageTextViewGONE = ((androidTextTextUtilsIsEmptyBmInfoMessage) ? (View.GONE) : (View.VISIBLE));
        }
        // The card listener is attached only on a full rebind. setClickListener sets 0x1, which
        // neither check here matches, because onViewClick reads the current listener itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bmInfoLayout.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, bmInfoContent);
            TextViewBindingAdapter.setText(this.subTitleText, bmInfoSubTitle);
            TextViewBindingAdapter.setText(this.titleText, bmInfoTitle);
            DraweeViewBindingAdapter.loadImage(this.mIconView, bmInfoImageUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.mMessageText, bmInfoMessage);
            this.mMessageText.setVisibility(bmInfoMessageTextViewVISIBLEBmInfoMessageTextViewGONE);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than clickListener and bmInfo, leaving the variable
        // unset.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.cylavik.carowner.BR.bmInfo == variableId) {
            setBmInfo((CarOwnerInfo.BmInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
