/*
 * Binds a title-bar layout to three string variables: an AI icon URL, a C1 icon URL and a city
 * name. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them under the lock, and writes only
 * the views whose inputs changed. The constructor maps the view tree into 21 slots, passes the
 * views to the base class and calls invalidateAll, so the first pass writes every bound view. The
 * AI icon view is hidden whenever its URL is null or empty.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewHomeTitleBarLayoutBindingImpl extends ViewHomeTitleBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no bound expression take slots 4 through 20. Slots 0 to 3 hold
        // the root, the city name, the AI icon and the C1 icon, which are located by tag and have
        // their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ViewHomeTitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot used (20) plus one. mapBindings walks root and fills the array
        // from the view tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewHomeTitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Each cast takes one view from its slot: for example, slot 0 is the root
        // LinearLayout llRoot and slot 1 is the city name TextView.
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
            , (android.widget.LinearLayout) bindings[0]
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
        // Clears the tags that mapBindings used to locate these four views.
        this.cityNameTv.setTag(null);
        this.ivAi.setTag(null);
        this.ivC1Icon.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(root);
        // Sets flag 3 (0x8), which every mask in executeBindings includes, so the first pass
        // applies all three variables even if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because each of the masks 0x9, 0xa
                // and 0xc contains it.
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

    /**
     * Returns true only for the three known BR ids. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.aiIconUrl == variableId) {
                setAiIconUrl((java.lang.String) variable);
            }
            else if (BR.c1IconUrl == variableId) {
                setC1IconUrl((java.lang.String) variable);
            }
            else if (BR.cityName == variableId) {
                setCityName((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAiIconUrl(@Nullable java.lang.String aiIconUrl) {
        this.mAiIconUrl = aiIconUrl;
        synchronized(this) {
            // Bit 0x1 is covered only by the 0x9 mask, so a new AI URL redoes just the AI icon's
            // visibility and image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aiIconUrl);
        super.requestRebind();
    }
    @Override
    public void setC1IconUrl(@Nullable java.lang.String c1IconUrl) {
        this.mC1IconUrl = c1IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.c1IconUrl);
        super.requestRebind();
    }
    @Override
    public void setCityName(@Nullable java.lang.String cityName) {
        this.mCityName = cityName;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String aiIconUrl = mAiIconUrl;
        // Starts at 0, which is View.VISIBLE. It is only read under the same 0x9 check that
        // assigns it below.
        int aiIconUrlBooleanViewVISIBLEViewGONE = 0;
        java.lang.String c1IconUrl = mC1IconUrl;
        java.lang.String cityName = mCityName;

        if ((dirtyFlags & 0x9L) != 0) {
            boolean aiIconUrlEmpty = android.text.TextUtils.isEmpty(aiIconUrl);
            // Flags 0x10 and 0x20 record which branch of the empty test was taken; nothing later
            // in this method reads them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (aiIconUrlEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // TextUtils.isEmpty treats null and "" alike, so either gives GONE, while a URL such
            // as "x" gives VISIBLE.
            aiIconUrlBooleanViewVISIBLEViewGONE = aiIconUrlEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivAi.setVisibility(aiIconUrlBooleanViewVISIBLEViewGONE);
            // The URL is passed even when it is empty, in which case the view has just been set to
            // GONE. The 0 and the two nulls are fixed extra arguments to this adapter.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivAi, aiIconUrl, 0, null, null);
        }
        // 0xa is 0x2 | 0x8, so the C1 icon is reloaded when its URL changes or after
        // invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivC1Icon, c1IconUrl, 0, null, null);
        }
        // 0xc is 0x4 | 0x8, so the text is set on a cityName change or after invalidateAll. A null
        // name is passed to the adapter unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameTv, cityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aiIconUrl
        flag 1 (0x2L): c1IconUrl
        flag 2 (0x4L): cityName
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(aiIconUrl) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(aiIconUrl) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
