/*
 * Fills the title bar from three strings: the city name goes into cityNameTv, the AI icon URL both
 * sets ivAi's visibility and loads its image, and the C1 icon URL loads ivC1Icon. Each setter
 * stores its value, ORs its own dirty bit (0x1, 0x2 or 0x4), notifies observers and requests a
 * rebind. executeBindings then takes and clears the accumulated bits under the lock and updates
 * only the views whose bit, or the invalidate-all bit 0x8, is present. The other views are looked
 * up once into a 21-slot array and handed to the parent constructor.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewTitleBarLayoutBindingImpl extends ViewTitleBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get slots 4 to 20; per the casts below, slots 0
        // to 3 hold the root, cityNameTv, ivAi and ivC1Icon.
        sViewsWithIds.put(R.id.layoutSearch, 4);
        sViewsWithIds.put(R.id.cityLl, 5);
        sViewsWithIds.put(R.id.sdv_arrow, 6);
        sViewsWithIds.put(R.id.searchSplitLine, 7);
        sViewsWithIds.put(R.id.searchView, 8);
        sViewsWithIds.put(R.id.layoutNewcomers, 9);
        sViewsWithIds.put(R.id.ivNewcomers, 10);
        sViewsWithIds.put(R.id.tvNewcomers, 11);
        sViewsWithIds.put(R.id.rightRL, 12);
        sViewsWithIds.put(R.id.sdvLayout, 13);
        sViewsWithIds.put(R.id.sdv, 14);
        sViewsWithIds.put(R.id.tvSdv, 15);
        sViewsWithIds.put(R.id.guide_1, 16);
        sViewsWithIds.put(R.id.tvPoint, 17);
        sViewsWithIds.put(R.id.tvC1Text, 18);
        sViewsWithIds.put(R.id.c1ClickArea, 19);
        sViewsWithIds.put(R.id.groupC1Layout, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewTitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.view.View) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.cylavik.home.view.SearchView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
        );
        // Clears the tags on the bound views now that mapBindings has already placed them in the
        // array.
        this.cityNameTv.setTag(null);
        this.ivAi.setTag(null);
        this.ivC1Icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which every mask in executeBindings includes (0x9, 0xa, 0xc),
                // so all three views refresh on the next pass.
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
        // Ids outside the three properties leave variableSet false, and a value that is not a
        // String throws ClassCastException on the cast.
        if (BR.aiIconUrl == variableId) {
            setAiIconUrl((String) variable);
        }
        else if (BR.c1IconUrl == variableId) {
            setC1IconUrl((String) variable);
        }
        else if (BR.cityName == variableId) {
            setCityName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAiIconUrl(@Nullable String AiIconUrl) {
        this.mAiIconUrl = AiIconUrl;
        // ORing keeps bits set by other setters until executeBindings clears them, so several sets
        // before one rebind still refresh every affected view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are notified before the rebind is requested.
        notifyPropertyChanged(BR.aiIconUrl);
        super.requestRebind();
    }
    @Override
    public void setC1IconUrl(@Nullable String C1IconUrl) {
        this.mC1IconUrl = C1IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.c1IconUrl);
        super.requestRebind();
    }
    @Override
    public void setCityName(@Nullable String CityName) {
        this.mCityName = CityName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cityName);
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
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // during the view updates sets a fresh bit and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aiIconUrl = mAiIconUrl;
        String c1IconUrl = mC1IconUrl;
        String cityName = mCityName;
        int ivAiVisibility = 0;

        // 0x9 is the aiIconUrl bit 0x1 plus the invalidate-all bit 0x8; for example, after only
        // setCityName, dirtyFlags is 0x4 and this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // read TextUtils.isEmpty(aiIconUrl)
            boolean aiIconUrlEmpty = android.text.TextUtils.isEmpty(aiIconUrl);
            if((dirtyFlags & 0x9L) != 0) {
                if(aiIconUrlEmpty) {
                        // Bits 0x20 and 0x10 record which branch was taken; no later test in this
                        // method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(aiIconUrl) ? View.GONE : View.VISIBLE
                ivAiVisibility = (aiIconUrlEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0xc covers the cityName bit 0x4 and the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameTv, cityName);
        }
        // Visibility is set before loading: a null or empty URL hides ivAi with GONE, yet the
        // adapter still receives that value.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivAi.setVisibility(ivAiVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivAi, aiIconUrl, 0, null, null);
        }
        // 0xa covers the c1IconUrl bit 0x2 and the invalidate-all bit 0x8; ivC1Icon's visibility
        // is not changed here.
        if ((dirtyFlags & 0xaL) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivC1Icon, c1IconUrl, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
