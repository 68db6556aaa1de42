/*
 * Concrete binding for the mine page. It maps ten view slots, attaches the included title binding
 * and pushes isVip, headImage and onClickListener into the views. Each setter sets its own dirty
 * bit and requests a rebind, and invalidateAll sets the full-rebind bit and invalidates the title
 * binding. executeBindings applies each view update only when its variable's bit or the
 * full-rebind bit is set, then runs the title binding's pending work. The title binding is also
 * watched as local field 0, and an all-fields change from it marks this binding dirty.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the title FrameLayout, whose mine_page_title_layout include becomes slot 5.
        // Slots 6 to 9 are id-only views: the refresh layout, head container, recycler view and
        // login guide.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"mine_page_title_layout"},
            new int[] {5},
            new int[] {R.layout.mine_page_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 6);
        sViewsWithIds.put(R.id.rl_head, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.layout_login_guide, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout titleContainer;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the title binding observed through onFieldChange.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (View) bindings[4]
            , (SimpleDraweeView) bindings[2]
            , (LoginGuideBottomView) bindings[9]
            , (FixSmartRefreshLayout) bindings[6]
            , (MinePageTitleLayoutBinding) bindings[5]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[7]
            );
        this.bottomView.setTag(null);
        this.gradientView.setTag(null);
        this.ivHead.setTag(null);
        // Ties the title binding's lifecycle and rebinds to this binding.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleContainer = (FrameLayout) bindings[1];
        this.titleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x12, 0x14, 0x18), so the
                // first pass after construction applies all three variables.
                mDirtyFlags = 0x10L;
        }
        // The title binding is invalidated as well, so it also rebinds in the next pass.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVip == variableId) {
            // The Boolean is unboxed for setVip, so passing null for isVip throws
            // NullPointerException.
            setVip((Boolean) variable);
        }
        else if (BR.headImage == variableId) {
            setHeadImage((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(boolean IsVip) {
        this.isVip = IsVip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVip);
        super.requestRebind();
    }
    @Override
    public void setHeadImage(@Nullable String HeadImage) {
        this.headImage = HeadImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.headImage);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((MinePageTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(MinePageTitleLayoutBinding LayoutTitle, int fieldId) {
        // Only a whole-object change of the title binding marks bit 0x1. Changes to a single field
        // are reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVip = this.isVip;
        String headImage = this.headImage;
        View.OnClickListener onClickListener = this.onClickListener;
        int vipVisibility = 0;

        // Mask 0x12 means isVip changed or a full rebind is pending. Example: setVip(true) leaves
        // flags 0x2, and 0x2 & 0x12 is nonzero, so both views become VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= isVip ? 0x40L : 0x20L;
                }
                vipVisibility = isVip ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Both the bottom and gradient views follow the VIP state and are GONE for non-VIP
            // users.
            this.bottomView.setVisibility(vipVisibility);
            this.gradientView.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Reloads the avatar only when headImage changed or a full rebind is pending (mask
            // 0x14).
            DraweeViewBindingAdapter.loadImage(this.ivHead, headImage, 2, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The listener is forwarded to the title binding through its own setter rather than
            // set on a view here.
            this.layoutTitle.setOnClickListener(onClickListener);
        }
        // Runs the title binding's pending work after it received the listener.
        executeBindingsOn(layoutTitle);
    }
    // dirty flags: 0x1 layoutTitle, 0x2 isVip, 0x4 headImage, 0x8 onClickListener, 0x10 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
