/*
 * Binds the Flutter home layout: mapBindings fills an eleven-slot array, and the private
 * constructor casts each slot to the view the superclass expects. Of the two bindable values, only
 * the quick-login flag takes part in binding. Its setter sets bit 0x1 and requests a rebind, and
 * executeBindings then picks one of two login description strings and writes it to loginTv. Dirty
 * bits live in mDirtyFlags under the instance lock, with 0x4 meaning a full refresh, so the
 * constructor's invalidateAll makes the first pass fill loginTv before any setter runs.
 */
package com.cylavik.home.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.flutter.HomeChannelTabView;
import com.cylavik.home.flutter.HomeTitleBarView;
import com.cylavik.home.widget.TouchConstraintLayout;

public class FragmentHomeFlutterBindingImpl extends FragmentHomeFlutterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root and loginTv is listed with its slot; those two take slots 0
        // and 1, which mapBindings fills without an id entry.
        sViewsWithIds.put(R.id.topBgContainer, 2);
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.channelTabView, 4);
        sViewsWithIds.put(R.id.titleBarView, 5);
        sViewsWithIds.put(R.id.channelPager, 6);
        sViewsWithIds.put(R.id.login_guide_float, 7);
        sViewsWithIds.put(R.id.rl_title_guide, 8);
        sViewsWithIds.put(R.id.v_title_guide_offset, 9);
        sViewsWithIds.put(R.id.container_title_guide, 10);
    }

    public FragmentHomeFlutterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the array for slots 0 to 10, which the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFlutterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 homeRoot, 1 loginTv, 2 topBgContainer, 3 topBg, 4 channelTabView, 5
        // titleBarView, 6 channelPager, 7 loginGuideFloat, 8 rlTitleGuide, 9 vTitleGuideOffset, 10
        // containerTitleGuide.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[6]
            , (HomeChannelTabView) bindings[4]
            , (LinearLayout) bindings[10]
            , (TouchConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[8]
            , (HomeTitleBarView) bindings[5]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (View) bindings[9]
            );
        this.homeRoot.setTag(null);
        this.loginTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the 0x5 mask in executeBindings treats like a quickLogin
                // change.
                mDirtyFlags = 0x4L;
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
            if (BR.quickLogin == variableId) {
                // Each branch casts the value, so a wrong type throws ClassCastException; an
                // unknown id changes nothing and returns false.
                setQuickLogin((Boolean) variable);
        }
        else if (BR.noticeTitle == variableId) {
                setNoticeTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickLogin(@Nullable Boolean QuickLogin) {
        // Order matters: the value is stored first, then bit 0x1 is marked under the lock,
        // observers are notified, and finally a rebind is scheduled that reads the stored value.
        this.mQuickLogin = QuickLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quickLogin);
        super.requestRebind();
    }
    @Override
    public void setNoticeTitle(@Nullable String NoticeTitle) {
        this.mNoticeTitle = NoticeTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running in between
            // marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean quickLogin = mQuickLogin;
        String loginText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false, so loginTv shows the plain login description.
            boolean quickLoginValue = ViewDataBinding.safeUnbox(quickLogin);

            if((dirtyFlags & 0x5L) != 0) {
                if(quickLoginValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            Resources resources = loginTv.getResources();
            // For example, setQuickLogin(true) gives flags 0x1; 0x1 & 0x5 is nonzero, so
            // R.string.home_quick_login_des is chosen, while false or null chooses
            // R.string.home_login_des. The string comes from loginTv's own resources.
            loginText = resources.getString(quickLoginValue ? R.string.home_quick_login_des : R.string.home_login_des);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same 0x5 mask, so the text is written only when the flag changed or
            // everything was invalidated.
            TextViewBindingAdapter.setText(this.loginTv, loginText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickLogin
        flag 2 (0x4L): null
        flag 3 (0x8L): quickLogin false
        flag 4 (0x10L): quickLogin true
    flag mapping end*/
}
