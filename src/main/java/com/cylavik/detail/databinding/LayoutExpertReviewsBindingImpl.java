/*
 * Binds the expert reviews layout to a NewCarDetailModel.AppraiseInfo and a click listener.
 * setAppraiseInfo sets dirty bit 1, setClickListener sets bit 2 and invalidateAll sets bit 4.
 * executeBindings takes and clears these bits under the lock. When bit 1 or 4 is set, it writes
 * the title and the counselor's avatar, intro title and name, and shows the slot-1 view only for a
 * non-null AppraiseInfo. mCallback2 is attached to the info row only on a full refresh, and it
 * forwards clicks to whatever listener is set at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutExpertReviewsBindingImpl extends LayoutExpertReviewsBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views are found by id: the "more" text in slot 7 and the description in slot 8. The
        // other seven slots come from binding tags.
        SparseIntArray arr = new SparseIntArray();
        sViewsWithIds = arr;
        arr.put(R.id.info_more, 7);
        // arr and sViewsWithIds are the same object, so both puts fill one map.
        sViewsWithIds.put(R.id.des, 8);
    }

    @NonNull
    private final View mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    private long mDirtyFlags = -1;

    public LayoutExpertReviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutExpertReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed up is 8 description, 2 info row, 5 avatar, 7 "more" text and 0
        // root. Slots 1, 3, 4 and 6 stay private below.
        super(bindingComponent, root, 0, (TextView) bindings[8], (LinearLayout) bindings[2], (SimpleDraweeView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[0]);
        // Only views found by tag are untagged here. Slots 7 and 8 were found by id and are left
        // alone.
        this.infoLayout.setTag(null);
        this.counselorAvatar.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is covered both by mask 5 and by the click-listener check in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setAppraiseInfo(@Nullable NewCarDetailModel.AppraiseInfo appraiseInfo) {
        this.appraiseInfo = appraiseInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.F);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 changes no view in executeBindings, because the listener is read only when a
            // click arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String appraiseInfoMCounselorAvatarIcon;
        String appraiseInfoMCounselorIntroTitle;
        String appraiseInfoMCounselorName;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewCarDetailModel.AppraiseInfo appraiseInfo = this.appraiseInfo;
        int appraiseInfoTitleVisible = 0;
        NewCarDetailModel.AppraiseMode appraiseInfoMAppraiseMode = null;
        String appraiseInfoMTitle = null;
        String appraiseInfoMAppraiseModeMCounselorAvatarIcon = null;
        String appraiseInfoMAppraiseModeMCounselorIntroTitle = null;
        String appraiseInfoMAppraiseModeMCounselorName = null;
        // Mask 5 is an AppraiseInfo change or a full refresh. A click listener change alone skips
        // all text and image updates.
        if ((dirtyFlags & 5) != 0) {
            int appraiseInfoVisible;
            if (appraiseInfo != null) {
                appraiseInfoMAppraiseMode = appraiseInfo.mAppraiseMode;
                appraiseInfoMTitle = appraiseInfo.mTitle;
            }
            if (appraiseInfo != null) {
                appraiseInfoVisible = 1;
            } else {
                appraiseInfoVisible = 0;
            }
            if ((dirtyFlags & 5) != 0) {
                if (appraiseInfoVisible != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // A non-null AppraiseInfo with a null mAppraiseMode still sets the title, but leaves
            // the avatar, intro title and name null, which clears those views.
            if (appraiseInfoMAppraiseMode != null) {
                appraiseInfoMAppraiseModeMCounselorAvatarIcon = appraiseInfoMAppraiseMode.mCounselorAvatarIcon;
                appraiseInfoMAppraiseModeMCounselorIntroTitle = appraiseInfoMAppraiseMode.mCounselorIntroTitle;
                appraiseInfoMAppraiseModeMCounselorName = appraiseInfoMAppraiseMode.mCounselorName;
            }
            if (appraiseInfoVisible == 0) {
                // 8 is View.GONE, and the initial 0 is View.VISIBLE. Example: a null AppraiseInfo
                // hides the slot-1 view and sets the title, intro title and name to null.
                appraiseInfoTitleVisible = 8;
            }
            appraiseInfoMCounselorAvatarIcon = appraiseInfoMAppraiseModeMCounselorAvatarIcon;
            appraiseInfoMCounselorIntroTitle = appraiseInfoMAppraiseModeMCounselorIntroTitle;
            appraiseInfoMCounselorName = appraiseInfoMAppraiseModeMCounselorName;
        } else {
            appraiseInfoMCounselorAvatarIcon = null;
            appraiseInfoMCounselorIntroTitle = null;
            appraiseInfoMCounselorName = null;
            appraiseInfoMTitle = null;
        }
        if ((dirtyFlags & 4) != 0) {
            this.infoLayout.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5) != 0) {
            // The avatar URL is loaded with fixed extra arguments, and a null URL still goes
            // through this call.
            DraweeViewBindingAdapter.loadImage(this.counselorAvatar, appraiseInfoMCounselorAvatarIcon, 0, null, null);
            this.mboundView1.setVisibility(appraiseInfoTitleVisible);
            TextViewBindingAdapter.setText(this.mboundView3, appraiseInfoMTitle);
            TextViewBindingAdapter.setText(this.mboundView4, appraiseInfoMCounselorIntroTitle);
            TextViewBindingAdapter.setText(this.mboundView6, appraiseInfoMCounselorName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListener = this.clickListener;
        if ((clickListener != null ? 1 : 0) != 0) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false.
        if (BR.appraiseInfo == variableId) {
            setAppraiseInfo((NewCarDetailModel.AppraiseInfo) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
