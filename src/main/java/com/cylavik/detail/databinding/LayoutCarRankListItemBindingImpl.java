/*
 * Binds one car-ranking list row to a ListBean item: the item's source name, description, tag
 * image and rate list fill two text views and an image, and set whether a header, a line chart and
 * two other views are shown. setItem or setVariable stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either path schedules executeBindings. That pass takes and clears
 * the dirty bits under the object lock and works out every visibility from two things: whether the
 * rate list is empty, and item.showRate. It then writes all the views in one block. mDirtyFlags is
 * the state the setters and the binding pass share.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.framework.core.utils.Utils;

public class LayoutCarRankListItemBindingImpl extends LayoutCarRankListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each goes to a fixed slot in
        // the bindings array: layout_car_info to 8, iv_rank to 9 and tv_rank_num to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_car_info, 8);
        sViewsWithIds.put(R.id.iv_rank, 9);
        sViewsWithIds.put(R.id.tv_rank_num, 10);
    }
    // views
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.view.View mboundView6;

    public LayoutCarRankListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the size of the bindings array, slots 0 through 10, which matches the highest
        // index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCarRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means this layout observes no observable fields, which is why onFieldChange below
        // returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (com.oblalor.android.view.linechart.LineChartView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.lineChart.setTag(null);
        this.infoLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in: 0x2 is the "null" flag, meaning a
                // full rebind, and it passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no child bindings whose pending state also needs
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.oblalor.android.network.model.CarRankListModel.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the item flag; it is ORed in so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are taken and zeroed under the lock, so a setItem that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String ItemCarSourceName = null;
        java.util.List<java.lang.String> rateList = null;
        boolean rateListEmpty = false;
        java.lang.String ItemDescription = null;
        java.lang.String itemCarTagImage = null;
        // The field is read once into a local, so the whole pass uses the same item even if
        // setItem runs meanwhile.
        com.oblalor.android.network.model.CarRankListModel.ListBean item = mItem;
        int mboundView3Visibility = 0;
        int rlHeaderVisibility = 0;
        boolean hideRate = false;
        boolean itemShowRate = false;
        int mboundView6Visibility = 0;
        int lineChartVisibility = 0;

        // Mask 0x3 matches an item change (0x1) or a full rebind (0x2). Inside it, 0 and 8 are
        // View.VISIBLE and View.GONE. An empty rate list shows mboundView3 with the description
        // and hides the header; a non-empty list does the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, every string and rateList stay null.
                if (item != null) {
                    // read item.car_source_name
                    ItemCarSourceName = item.car_source_name;
                    // read item.rate
                    rateList = item.rate;
                    // read item.description
                    ItemDescription = item.description;
                    // read item.car_tag_image
                    itemCarTagImage = item.car_tag_image;
                }

                // read Utils.isListEmpty(item.rate)
                rateListEmpty = Utils.isListEmpty(rateList);
            if((dirtyFlags & 0x3L) != 0) {
                // These extra bits only steer this pass. An empty list adds 0x20, 0x200 and 0x800,
                // and a non-empty one adds 0x10, 0x100 and 0x400; of these, only 0x400 is tested
                // again below.
                if(rateListEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read Utils.isListEmpty(item.rate) ? 0 : 8
                mboundView3Visibility = ((rateListEmpty) ? (0) : (8));
                // read Utils.isListEmpty(item.rate) ? 8 : 0
                rlHeaderVisibility = ((rateListEmpty) ? (8) : (0));
        }
        // Bit 0x400 is set only when the rate list is not empty, so item.showRate is read only
        // then. With an empty list, itemShowRate stays false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (item != null) {
                    // read item.showRate
                    itemShowRate = item.showRate;
                }

                // read !item.showRate
                hideRate = !itemShowRate;
        }
        // Worked cases: an empty list gives chart 8 and mboundView6 0. A non-empty list with
        // showRate true gives chart 0 and mboundView6 8. A non-empty list with showRate false
        // gives chart 8 and mboundView6 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if(rateListEmpty) {
                // This makes hideRate equal to "rate list empty or showRate false". For example, a
                // list of three rates with showRate false still hides the chart.
                hideRate = true;
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(hideRate) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read (Utils.isListEmpty(item.rate) || !item.showRate) ? 0 : 8
                mboundView6Visibility = ((hideRate) ? (0) : (8));
                // read (Utils.isListEmpty(item.rate) || !item.showRate) ? 8 : 0
                lineChartVisibility = ((hideRate) ? (8) : (0));
        }
        // All view writes happen together, and only when the item changed or a full rebind was
        // asked for. The description goes to both mboundView3 and subtitleText.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lineChart.setVisibility(lineChartVisibility);
            this.headerLayout.setVisibility(rlHeaderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemDescription);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.avatar, itemCarTagImage, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemCarSourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ItemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false, so the caller can tell the variable is not part
        // of this layout.
        if (BR.item == variableId) {
            setItem((com.oblalor.android.network.model.CarRankListModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
