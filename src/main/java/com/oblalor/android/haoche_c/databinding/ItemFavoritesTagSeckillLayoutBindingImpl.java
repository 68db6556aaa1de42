/*
 * Fills the favorites tag layout from a TagMode. The constructor maps the inflated views by slot
 * index, then marks the whole binding dirty so the first pass applies both the fixed backgrounds
 * and the model values. setTagMode stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock, reads text and icon when bit 0x1
 * or 0x2 is set, sets the red backgrounds only on the full-refresh bit 0x2, then pushes icon and
 * text. The countdown view receives no values here.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class ItemFavoritesTagSeckillLayoutBindingImpl extends ItemFavoritesTagSeckillLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // countdown_view has an id but no binding expression, so mapBindings places it by id in
        // slot 4; the other four views are bound and fill slots 0 to 3.
        sViewsWithIds.put(R.id.countdown_view, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    public ItemFavoritesTagSeckillLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one slot for each view index 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFavoritesTagSeckillLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.iconView.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh and bit 0x1 means tagMode changed; 0x2 alone triggers
                // the backgrounds and, because the 0x3 mask includes it, the model values too.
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
        // Only BR.tagMode belongs to this layout; any other id returns false so the caller can
        // tell the variable was not taken.
        if (BR.tagMode == variableId) {
            setTagMode((com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagMode(com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode TagMode) {
        this.mTagMode = TagMode;
        synchronized(this) {
            // The flag update is locked because executeBindings reads and clears the same field
            // under this monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tagMode);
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
            // Clearing the flags before applying them means a setter called during this pass sets
            // a fresh bit and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String tagModeText = null;
        java.lang.String tagModeIcon = null;
        com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode tagMode = mTagMode;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tagMode both locals stay null, and the block below still hands those
                // nulls to the icon and label.
                if (tagMode != null) {
                    // read tagMode.text
                    tagModeText = tagMode.text;
                    // read tagMode.icon
                    tagModeIcon = tagMode.icon;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The backgrounds depend on no variable, so they run only on full refresh; after
            // setTagMode alone the flags are 0x1 and this block is skipped.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, getDrawableFromResource(this.mboundView0, R.drawable.shape_tag_red_stroke));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, getDrawableFromResource(this.mboundView1, R.drawable.shape_tag_red_bg));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on any 0x3 change, so the icon is reloaded with the same URL whenever a refresh
            // happens.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconView, tagModeIcon, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagModeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
