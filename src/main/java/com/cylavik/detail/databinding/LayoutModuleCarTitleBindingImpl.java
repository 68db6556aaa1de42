/*
 * Binds a car title block. The title text and the bottom margin of its container follow a
 * CarDetailsModel, and the tag flow layout's visibility and top margin follow showTags and
 * compact. The subtitle view takes its text from subtitle, its visibility from visible, and sends
 * its clicks to the click listener. Each setter stores its value, ORs one low dirty bit (0x1
 * model, 0x2 listener, 0x4 visible, 0x10 compact, 0x20 subtitle; 0x8 is tested for showTags and
 * 0x40 means rebind all) and requests a rebind. executeBindings takes and clears those bits,
 * computes each value only when a bit it depends on is set, then writes just the affected views.
 * Bits from 0x80 up record which branch of each condition was taken in the current pass.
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

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleCarTitleBindingImpl extends LayoutModuleCarTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * One shared click wrapper with id 1; it forwards to whatever mClickListener holds at click
     * time.
     */
    @Nullable
    private final View.OnClickListener mCallback5;

    public LayoutModuleCarTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCarTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlowLayoutWithFixdCellHeight) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.flowLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass can attach it to the subtitle.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every input mask tested in executeBindings (0x41, 0x44, 0x48, 0x50,
                // 0x58, 0x60), so a full pass recomputes every view.
                mDirtyFlags = 0x40L;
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
    public void setCompact(boolean Compact) {
        this.mCompact = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.compact);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No binding step tests 0x2 alone; the new listener takes effect because the click
            // wrapper reads mClickListener when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setCarDetailsModel(@Nullable CarDetailsModel CarDetailsModel) {
        this.mCarDetailsModel = CarDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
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
            // Taking and clearing the bits under the lock means a setter running during this pass
            // re-marks its bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarDetailsModel carDetailsModel = mCarDetailsModel;
        boolean visible = mVisible;
        boolean showTags = mShowTags;
        boolean compact = mCompact;
        String subtitle = mSubtitle;
        DetailPriceStyleModel carDetailsModelMNewPriceModel = null;
        boolean carDetailsModelJavaLangObjectNull = false;
        String carDetailsModelMTitle = null;
        int subtitleViewVisibility = 0;
        int flowLayoutVisibility = 0;
        boolean notShowTags = false;
        int flowLayoutMarginTop = 0;
        boolean noNewPriceModel = false;
        boolean notCompact = false;
        int titleContainerMarginBottom = 0;
        boolean titleContainerHasMarginTop = false;
        int titleContainerMarginTop = 0;

        // 0x41 covers a model change or a full pass; bit 0x80 marks a non-null model, which gates
        // the price-model read below, and 0x100 marks a null one.
        if ((dirtyFlags & 0x41L) != 0) {
                // read carDetailsModel == null
                carDetailsModelJavaLangObjectNull = (carDetailsModel) == (null);
            if((dirtyFlags & 0x41L) != 0) {
                if(carDetailsModelJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (carDetailsModel != null) {
                    // read carDetailsModel.mTitle
                    carDetailsModelMTitle = carDetailsModel.mTitle;
                }
        }
        // Runs for a visible change (0x4) or a full pass; the subtitle gets 0 (View.VISIBLE) when
        // visible is true, else 8 (View.GONE).
        if ((dirtyFlags & 0x44L) != 0) {
                if((dirtyFlags & 0x44L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read visible ? 0 : 8
                subtitleViewVisibility = ((visible) ? (0) : (8));
        }
        // Runs for showTags (0x8), compact (0x10) or a full pass; bit 0x400 marks that tags are
        // hidden, and that bit is what lets the !compact read further down happen.
        if ((dirtyFlags & 0x58L) != 0) {
                if((dirtyFlags & 0x48L) != 0) {
                    if(showTags) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read !showTags
                notShowTags = !showTags;
            if((dirtyFlags & 0x58L) != 0) {
                if(notShowTags) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read showTags ? 0 : 8
                if ((dirtyFlags & 0x48L) != 0 && !showTags) {
                    // The flow layout becomes GONE only when tags are hidden; otherwise it keeps
                    // the default 0, View.VISIBLE.
                    flowLayoutVisibility = 8;
                }
        }
        // Example: compact true gives the ds0 dimension and compact false gives ds16, cut to a
        // whole number by the int cast.
        if ((dirtyFlags & 0x50L) != 0) {
                if((dirtyFlags & 0x50L) != 0) {
                    if(compact) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read compact ? ds0 : ds16
                flowLayoutMarginTop = (int) flowLayout.getResources().getDimension(compact ? R.dimen.ds0 : R.dimen.ds16);
        }
        // Only reached when this pass marked the model non-null with 0x80, so the new-price model
        // is read only from a real model.
        if ((dirtyFlags & 0x80L) != 0) {
                if (carDetailsModel != null) {
                    // read carDetailsModel.mNewPriceModel
                    carDetailsModelMNewPriceModel = carDetailsModel.mNewPriceModel;
                }
                // read carDetailsModel.mNewPriceModel == null
                noNewPriceModel = (carDetailsModelMNewPriceModel) == (null);
        }
        // !compact is needed only when tags are hidden, because only then does the container's top
        // margin depend on it.
        if ((dirtyFlags & 0x400L) != 0) {
                if((dirtyFlags & 0x50L) != 0) {
                    if(compact) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read !compact
                notCompact = !compact;
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // read carDetailsModel == null ? true : carDetailsModel.mNewPriceModel == null
                if (carDetailsModelJavaLangObjectNull) {
                    noNewPriceModel = true;
                }
            if((dirtyFlags & 0x41L) != 0) {
                if(noNewPriceModel) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // Bottom margin example: a null model, or a model whose mNewPriceModel is null,
                // gives 0; otherwise it is the value DisplayUtil.dip2px returns for 15.0.
                titleContainerMarginBottom = ((noNewPriceModel) ? (0) : (DisplayUtil.dip2px(15.0F)));
        }
        // The title container's top margin is ds12 only when tags are hidden and the block is not
        // compact; for example showTags false with compact false gives ds12, while showTags true
        // gives ds0 whatever compact is.
        if ((dirtyFlags & 0x58L) != 0) {
                // read !showTags ? !compact : false
                if (notShowTags) {
                    titleContainerHasMarginTop = notCompact;
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(titleContainerHasMarginTop) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                titleContainerMarginTop = (int) mboundView1.getResources().getDimension(titleContainerHasMarginTop ? R.dimen.ds12 : R.dimen.ds0);
        }
        // Views are written only for the bits that changed, so a compact-only change (0x10)
        // touches just the flow layout's margin and the container's top margin.
        if ((dirtyFlags & 0x50L) != 0) {
            MarginBindingAdapter.setMarginTop(this.flowLayout, flowLayoutMarginTop);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.flowLayout.setVisibility(flowLayoutVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            MarginBindingAdapter.setMarginBottom(this.mboundView1, titleContainerMarginBottom);
            TextViewBindingAdapter.setText(this.titleView, carDetailsModelMTitle);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            MarginBindingAdapter.setMarginTop(this.mboundView1, titleContainerMarginTop);
        }
        // The click wrapper is attached only on a full pass; later listener changes need no
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.subtitleView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
    }
    /**
     * Called by the click wrapper; it reads mClickListener once into a local so a concurrent
     * setter cannot null it between the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // The flag is true when a listener is set; a click with none set does nothing.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_1);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * compact and visible arrive as boxed Booleans and are unboxed, so passing null for either
     * throws NullPointerException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.compact == variableId) {
            setCompact((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (BR.carDetailsModel == variableId) {
            setCarDetailsModel((CarDetailsModel) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
