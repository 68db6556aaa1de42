/*
 * Binds a badge container: a RelativeLayout root holding five included sub-layouts (top tips, red
 * point, text, number, image), all driven by one TabDecoration variable. setTabDecoration stores
 * the model, sets dirty bit 0x20 and requests a rebind. executeBindings later takes and clears the
 * dirty bits, reads cornerText, cornerImg and the five type checks from the model, and shows each
 * sub-layout only when its own check is true. Changes reported by the included bindings set their
 * own bits, but only bits 0x20 and 0x40 cause view updates. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to the five children so parent and children
 * stay in step.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.BR;

/**
 * The super constructor receives the five child bindings and the root RelativeLayout rlBadge, and
 * this class fills them from the inflated view tree.
 */
public class BarBadgeViewLayoutBindingImpl extends BarBadgeViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root and slots 1 to 5 are the included layouts, matched
        // by position between the name array, the index array and the layout resource array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"bar_badge_top_tips_layout", "bar_badge_point_layout", "bar_badge_text_layout", "bar_badge_num_layout", "bar_badge_img_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.torsavex.cylavik.app.home.R.layout.bar_badge_top_tips_layout, com.torsavex.cylavik.app.home.R.layout.bar_badge_point_layout, com.torsavex.cylavik.app.home.R.layout.bar_badge_text_layout, com.torsavex.cylavik.app.home.R.layout.bar_badge_num_layout, com.torsavex.cylavik.app.home.R.layout.bar_badge_img_layout});
        // Every view this binding touches is either the root or an include, so no extra id lookup
        // table is needed.
        sViewsWithIds = null;
    }

    public BarBadgeViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a six-element array laid out as sIncludes
        // describes: slot 0 is the root RelativeLayout and slots 1 to 5 are the child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BarBadgeViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields, one per child binding, and matches
        // localFieldId 0 to 4 in onFieldChange. The casts pick slots by include index (1 top tips,
        // 2 point, 3 text, 4 num, 5 img), not by parameter order, so reordering the includes means
        // updating these indices too.
        super(bindingComponent, root, 5
            , (com.torsavex.cylavik.app.home.databinding.BarBadgeImgLayoutBinding) bindings[5]
            , (com.torsavex.cylavik.app.home.databinding.BarBadgeNumLayoutBinding) bindings[4]
            , (com.torsavex.cylavik.app.home.databinding.BarBadgeTextLayoutBinding) bindings[3]
            , (com.torsavex.cylavik.app.home.databinding.BarBadgeTopTipsLayoutBinding) bindings[1]
            , (com.torsavex.cylavik.app.home.databinding.BarBadgePointLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers each child binding as contained by this one, so a child's rebind request is
        // routed through this binding.
        setContainedBinding(this.layoutBadgeImg);
        setContainedBinding(this.layoutBadgeNum);
        setContainedBinding(this.layoutBadgeText);
        setContainedBinding(this.layoutBadgeTop);
        setContainedBinding(this.layoutRedPoint);
        // Clears the marker tag that mapBindings used to locate the root view.
        this.rlBadge.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the badges get their initial visibility even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs in bit 0x40 ("any"). Because 0x40 lies inside the
                // 0x60 mask, the next executeBindings recomputes every badge, hiding all five when
                // no model is set.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated as well, so a full refresh reaches their own views and not just
        // the visibility set here.
        layoutBadgeTop.invalidateAll();
        layoutRedPoint.invalidateAll();
        layoutBadgeText.invalidateAll();
        layoutBadgeNum.invalidateAll();
        layoutBadgeImg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any child still has pending work, stopping at the
            // first that does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBadgeTop.hasPendingBindings()) {
            return true;
        }
        if (layoutRedPoint.hasPendingBindings()) {
            return true;
        }
        if (layoutBadgeText.hasPendingBindings()) {
            return true;
        }
        if (layoutBadgeNum.hasPendingBindings()) {
            return true;
        }
        if (layoutBadgeImg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.tabModel == variableId) {
                setTabDecoration((com.torsavex.cylavik.bls.api.TabInfoService.TabDecoration) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTabDecoration(@Nullable com.torsavex.cylavik.bls.api.TabInfoService.TabDecoration TabDecoration) {
        // The field is written before the dirty bit is set, so the executeBindings pass triggered
        // by this bit reads the new model.
        this.mTabDecoration = TabDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that tabModel changed, then asks for a rebind, which
        // runs executeBindings later instead of immediately.
        notifyPropertyChanged(BR.tabModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBadgeTop.setLifecycleOwner(lifecycleOwner);
        layoutRedPoint.setLifecycleOwner(lifecycleOwner);
        layoutBadgeText.setLifecycleOwner(lifecycleOwner);
        layoutBadgeNum.setLifecycleOwner(lifecycleOwner);
        layoutBadgeImg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId order (0 text, 1 top, 2 img, 3 num, 4 red point) differs from the include
        // order. Each id maps to one dirty bit from the flag table; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBadgeText((com.torsavex.cylavik.app.home.databinding.BarBadgeTextLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBadgeTop((com.torsavex.cylavik.app.home.databinding.BarBadgeTopTipsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutBadgeImg((com.torsavex.cylavik.app.home.databinding.BarBadgeImgLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLayoutBadgeNum((com.torsavex.cylavik.app.home.databinding.BarBadgeNumLayoutBinding) object, fieldId);
            case 4 :
                return onChangeLayoutRedPoint((com.torsavex.cylavik.app.home.databinding.BarBadgePointLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBadgeText(com.torsavex.cylavik.app.home.databinding.BarBadgeTextLayoutBinding LayoutBadgeText, int fieldId) {
        // Only a whole-object change (BR._all) marks the child's bit. A change to a single
        // property of the child returns false and is left to the child itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBadgeTop(com.torsavex.cylavik.app.home.databinding.BarBadgeTopTipsLayoutBinding LayoutBadgeTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRedPoint(com.torsavex.cylavik.app.home.databinding.BarBadgePointLayoutBinding LayoutRedPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The red point uses bit 0x10 even though it is observed as field 4 and
                    // declared third, so bits follow field ids and not method order.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBadgeNum(com.torsavex.cylavik.app.home.databinding.BarBadgeNumLayoutBinding LayoutBadgeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBadgeImg(com.torsavex.cylavik.app.home.databinding.BarBadgeImgLayoutBinding LayoutBadgeImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabModelNumType = false;
        boolean tabModelImgType = false;
        boolean tabModelTextType = false;
        boolean tabModelPointType = false;
        boolean tabModelTopTips = false;
        java.lang.String tabModelUrlsCornerText = null;
        int layoutRedPointVisibility = 0;
        com.torsavex.cylavik.bls.api.TabInfoService.TabDecoration tabModel = mTabDecoration;
        int layoutBadgeTextVisibility = 0;
        int layoutBadgeTopVisibility = 0;
        int layoutBadgeNumVisibility = 0;
        int layoutBadgeImgVisibility = 0;
        java.lang.String tabModelUrlsCornerImg = null;
        boolean tabModelNonNull = false;

        // 0x60 is tabModel (0x20) together with "any" (0x40). For example, if only layoutBadgeNum
        // reported a change (0x8), this mask test fails, no badge content or visibility is
        // touched, and only the children's own bindings run at the end.
        if ((dirtyFlags & 0x60L) != 0) {
            if (tabModel != null) {
                // read tabModel.cornerText
                tabModelUrlsCornerText = tabModel.cornerText;
                // read tabModel.cornerImg
                tabModelUrlsCornerImg = tabModel.cornerImg;
            }
            tabModelNonNull = tabModel != null;
            if((dirtyFlags & 0x60L) != 0) {
                if(tabModelNonNull) {
                        // Bits above 0x40 exist only in this local copy. With a non-null model,
                        // 0x400, 0x4000, 0x10000, 0x40000 and 0x1000000 open the reads of
                        // isNumType, isTextType, isTopTips, isPointType and isImgType below.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (tabModel != null) {
                    // Each type check runs only when its branch bit was set, which needs a
                    // non-null model. Otherwise the boolean keeps its false default.
                    tabModelNumType = tabModel.isNumType();
                }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (tabModel != null) {
                    tabModelImgType = tabModel.isImgType();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if (tabModel != null) {
                    tabModelTextType = tabModel.isTextType();
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (tabModel != null) {
                    tabModelPointType = tabModel.isPointType();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if (tabModel != null) {
                    tabModelTopTips = tabModel.isTopTips();
                }
        }
        if((dirtyFlags & 0x60L) != 0) {
            // without a tab model every badge is hidden
            if(!tabModelNonNull) {
                    tabModelNumType = false;
            }
            if(!tabModelNonNull) {
                    tabModelTextType = false;
            }
            if(!tabModelNonNull) {
                    tabModelTopTips = false;
            }
            if(!tabModelNonNull) {
                    tabModelPointType = false;
            }
            if(!tabModelNonNull) {
                    tabModelImgType = false;
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(tabModelNumType) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(tabModelTextType) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(tabModelTopTips) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(tabModelPointType) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(tabModelImgType) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Each sub-layout is VISIBLE only when its own check returned true and GONE
                // otherwise. The checks are independent, so if the model reports more than one
                // type, several badges show at once. For example, with a null model all five end
                // up GONE.
                layoutRedPointVisibility = ((tabModelPointType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutBadgeTextVisibility = ((tabModelTextType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutBadgeTopVisibility = ((tabModelTopTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutBadgeNumVisibility = ((tabModelNumType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutBadgeImgVisibility = ((tabModelImgType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // cornerImg goes to the image badge and the same cornerText goes to the number, text
            // and top badges. The red point gets only a visibility change. With a null model the
            // strings pushed here are null.
            this.layoutBadgeImg.setImgUrl(tabModelUrlsCornerImg);
            this.layoutBadgeImg.getRoot().setVisibility(layoutBadgeImgVisibility);
            this.layoutBadgeNum.setContent(tabModelUrlsCornerText);
            this.layoutBadgeNum.getRoot().setVisibility(layoutBadgeNumVisibility);
            this.layoutBadgeText.setContent(tabModelUrlsCornerText);
            this.layoutBadgeText.getRoot().setVisibility(layoutBadgeTextVisibility);
            this.layoutBadgeTop.setContent(tabModelUrlsCornerText);
            this.layoutBadgeTop.getRoot().setVisibility(layoutBadgeTopVisibility);
            this.layoutRedPoint.getRoot().setVisibility(layoutRedPointVisibility);
        }
        // Runs each child's pending bindings in this same pass, after the setters above, so their
        // views reflect the values just pushed instead of waiting for another frame.
        executeBindingsOn(layoutBadgeTop);
        executeBindingsOn(layoutRedPoint);
        executeBindingsOn(layoutBadgeText);
        executeBindingsOn(layoutBadgeNum);
        executeBindingsOn(layoutBadgeImg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBadgeText
        flag 1 (0x2L): layoutBadgeTop
        flag 2 (0x4L): layoutBadgeImg
        flag 3 (0x8L): layoutBadgeNum
        flag 4 (0x10L): layoutRedPoint
        flag 5 (0x20L): tabModel
        flag 6 (0x40L): any
    flag mapping end*/
}
