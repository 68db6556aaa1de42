/*
 * Binds one OptionModel to a list row: the title and subtitle go into two text views, and the
 * image URL and the icon each load into an image view that is hidden when its string is empty or
 * the model is null. setOption stores the model, marks bit 0x1 dirty and asks for a rebind, while
 * invalidateAll marks bit 0x2. The data-binding framework later calls executeBindings, which takes
 * and clears the flags under the object's lock and writes the views only when either bit is set.
 * No field of the model is observed, so a change inside an OptionModel already set shows only
 * after setOption or invalidateAll runs again.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.OptionModel;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ItemMyVipListBindingImpl extends ItemMyVipListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // ll_option has no binding expression, so it is looked up by id and stored at index 5 of
        // the six-slot bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_option, 5);
    }

    public ItemMyVipListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyVipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (SimpleDraweeView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Each bound view has its binding tag cleared once mapBindings has located it; the
        // ll_option view, found by id, is left as it is.
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills every view even if setOption is
        // never called; in that case the model is null and both images are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the initial all-ones value is enough, because executeBindings tests
                // the stored flags only through the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false. A value of another type under
        // BR.model throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setOption((OptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(OptionModel Option) {
        this.option = Option;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setOption that arrives during this pass
            // sets 0x1 again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        OptionModel option = this.option;
        String optionImageUrl = null;
        String optionSubTitle = null;
        String optionTitle = null;
        boolean optionImageUrlIsEmpty = false;
        boolean optionIconIsEmpty = false;
        String optionIcon = null;
        int optionImageUrlVisibility = 0;
        int optionIconVisibility = 0;
        boolean optionIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                optionImageUrl = option.imageUrl;
                optionIcon = option.icon;
                optionSubTitle = option.subTitle;
                optionTitle = option.title;
            }

            // optionIsNull decides which emptiness checks run: for a non-null model, bits 0x40 and
            // 0x100 let the two TextUtils checks below run; for a null model, 0x80 and 0x200 are
            // set and the checks are skipped.
            optionIsNull = (option) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                    if(optionIsNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
            }
        }

        if((dirtyFlags & 0x100L) != 0) {
            optionIconIsEmpty = TextUtils.isEmpty(optionIcon);
        }
        if((dirtyFlags & 0x40L) != 0) {
            optionImageUrlIsEmpty = TextUtils.isEmpty(optionImageUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing option counts as empty
            optionImageUrlIsEmpty = (optionIsNull) ? (true) : (optionImageUrlIsEmpty);
            optionIconIsEmpty = (optionIsNull) ? (true) : (optionIconIsEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= optionImageUrlIsEmpty ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= optionIconIsEmpty ? 0x8L : 0x4L;
            }

            // Example: with imageUrl "" and a non-empty icon, firstImage becomes GONE and
            // secondImage VISIBLE. With a null model, both become GONE.
            optionImageUrlVisibility = (optionImageUrlIsEmpty) ? (View.GONE) : (View.VISIBLE);
            optionIconVisibility = (optionIconIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstImage.setVisibility(optionImageUrlVisibility);
            // The URL is passed to the loader even when the view has just been hidden, so a null
            // or empty string still reaches it. Both images get the same trailing 0 and null
            // arguments.
            DraweeViewBindingAdapter.loadImage(this.firstImage, optionImageUrl, 0, (String) null, (String) null);
            this.secondImage.setVisibility(optionIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.secondImage, optionIcon, 0, (String) null, (String) null);
            // Both texts go through the framework's bindText adapter, not the androidx setText
            // used in other rows.
            TextViewBindingAdapter.bindText(this.descriptionText, optionSubTitle);
            TextViewBindingAdapter.bindText(this.titleText, optionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
