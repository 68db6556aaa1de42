/*
 * Binds one channel item: a frame holding an image and two text views. setHighlight registers the
 * observable highlight and setCellItem stores the item; each sets a dirty bit (1 and 2, with 4 for
 * a full rebind) and requests a rebind. executeBindings recolours the title when the highlight
 * side is dirty. When the item side is dirty it loads the image, title and bubble text, hiding the
 * description when the bubble text is empty.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.CellItem;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeChannelItemBindingImpl extends LayoutHomeChannelItemBinding {

    /**
     * No includes and no views located by id, so mapBindings fills all four slots from the layout
     * itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private final SimpleDraweeView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Bits: 1 highlight, 2 cellItem, 4 full rebind; 8/16 and 32/64 record the description and
     * highlight branches during a pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeChannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutHomeChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the highlight, registered as id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks (5 and 6), so a full rebind applies the colour and all item
            // content.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.highlight == variableId) {
            this.setHighlight((ObservableField<Boolean>) variable);
        } else if (BR.cellItem == variableId) {
            this.setCellItem((CellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHighlight(ObservableField<Boolean> highlight) {
        // Moves local field 0 to the new field so its set() calls reach onChangeHighlight; null
        // stops observing and reads as not highlighted.
        this.updateRegistration(0, highlight);
        this.mHighlight = highlight;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.highlight);
        super.requestRebind();
    }

    @Override
    public void setCellItem(CellItem cellItem) {
        // The item is not registered like the highlight, so changes inside it show only after
        // setCellItem or invalidateAll.
        this.mCellItem = cellItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.cellItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHighlight((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHighlight(ObservableField<Boolean> observableField, int fieldId) {
        // Only a whole-object change (BR._all) marks the highlight dirty; other property ids
        // return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<Boolean> highlight = this.mHighlight;
        CellItem cellItem = this.mCellItem;
        int titleTextColor;
        // Title colour is white when highlighted and common_sub_title otherwise; safeUnbox turns a
        // null field or a null value into false, so a missing highlight gives the sub-title
        // colour.
        if ((dirtyFlags & 5L) != 0) {
            boolean highlighted = ViewDataBinding.safeUnbox(highlight != null ? highlight.get() : null);
            if ((dirtyFlags & 5L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            int colorRes;
            if (highlighted) {
                colorRes = R.color.white;
            } else {
                colorRes = R.color.common_sub_title;
            }
            // Resolves the colour resource to a colour int using the title view.
            titleTextColor = getColorFromResource(this.mboundView2, colorRes);
        } else {
            titleTextColor = 0;
        }
        String imgUrl;
        String title;
        String content;
        int tvDescriptionVisible;
        // A null cellItem or a null bubble yields a null image URL, title or content rather than
        // an exception.
        if ((dirtyFlags & 6L) != 0) {
            CellItem.Bubble bubble;
            if (cellItem != null) {
                bubble = cellItem.bubble;
                imgUrl = cellItem.imgUrl;
                title = cellItem.title;
            } else {
                title = null;
                bubble = null;
                imgUrl = null;
            }
            if (bubble != null) {
                content = bubble.content;
            } else {
                content = null;
            }
            // TextUtils.isEmpty treats null and an empty string alike, so an item without bubble
            // text hides the description (8) and one with text shows it (0).
            boolean hasContent = !TextUtils.isEmpty(content);
            if ((dirtyFlags & 6L) != 0) {
                if (hasContent) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            tvDescriptionVisible = (hasContent ? 0 : 8);
        } else {
            title = null;
            content = null;
            imgUrl = null;
            tvDescriptionVisible = 0;
        }
        if ((dirtyFlags & 6L) != 0) {
            // The image URL is passed on as is, null included, when no item is set.
            DraweeViewBindingAdapter.loadImage(this.mboundView1, imgUrl, 0, "channel_home", (String) null);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, content);
            this.mboundView3.setVisibility(tvDescriptionVisible);
        }
        // The colour is applied only when the highlight or full-rebind bit is set, so a new cell
        // item keeps the current colour.
        if ((dirtyFlags & 5L) != 0) {
            this.mboundView2.setTextColor(titleTextColor);
        }
    }

}
