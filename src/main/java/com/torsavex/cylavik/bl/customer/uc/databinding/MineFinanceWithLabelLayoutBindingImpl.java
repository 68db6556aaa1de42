/*
 * Binds a FinanceModel onto a finance card with a label: the root visibility, a limit block, an
 * expiry block, a label image, a description text and an included skip layout. setInfoModel stores
 * the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 and invalidates
 * the nested skip binding too. executeBindings takes and clears the dirty flags under the object
 * lock and derives every string and visibility from the model, falling back to nulls and hidden
 * views when it is absent. It writes them to the views only when 0x1 or 0x2 was set, then runs the
 * nested binding's own pending work.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFinanceWithLabelLayoutBindingImpl extends MineFinanceWithLabelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: slot 1 (the content LinearLayout) contains the
        // mine_finance_skip_layout include, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"mine_finance_skip_layout"},
            new int[] {9},
            new int[] {R.layout.mine_finance_skip_layout});
        // Views that have an id but no binding expression go to slots 10 and 11, which the
        // constructor passes to the superclass as the divider and the countdown view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.view_count_down, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout limitLayout;
    @NonNull
    private final TextView limitValueText;
    @NonNull
    private final TextView limitDescText;
    @NonNull
    private final RelativeLayout expiryLayout;
    @NonNull
    private final TextView expiryDescText;
    @NonNull
    private final SimpleDraweeView labelImage;
    // included layout
    @Nullable
    private final MineFinanceSkipLayoutBinding skipLayout;

    public MineFinanceWithLabelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-entry array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineFinanceWithLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable object is watched. Slot 2 becomes tvContent in
        // the superclass.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CountdownView) bindings[11]
            , (View) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings once the reference is held.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.limitLayout = (LinearLayout) bindings[3];
        this.limitLayout.setTag(null);
        this.limitValueText = (TextView) bindings[4];
        this.limitValueText.setTag(null);
        this.limitDescText = (TextView) bindings[5];
        this.limitDescText.setTag(null);
        this.expiryLayout = (RelativeLayout) bindings[6];
        this.expiryLayout.setTag(null);
        this.expiryDescText = (TextView) bindings[7];
        this.expiryDescText.setTag(null);
        this.labelImage = (SimpleDraweeView) bindings[8];
        this.labelImage.setTag(null);
        this.tvContent.setTag(null);
        this.skipLayout = (MineFinanceSkipLayoutBinding) bindings[9];
        // Registers the included binding as a child of this one, so that it shares this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.skipLayout);
        setRootTag(root);
        // Forces a first full pass, so that even with no model set the root is hidden and every
        // text is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value with bit 0x2
                // alone. That bit is enough because every write below checks mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // The nested skip binding must also rebind, or it would keep stale views after a full
        // invalidation.
        skipLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always
        // finishes by running it.
        if (skipLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // infoModel is the only variable this layout accepts. Any other id returns false so that
        // the caller knows the variable is not bound here. A value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.infoModel == variableId) {
            setInfoModel((FinanceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoModel(@Nullable FinanceModel InfoModel) {
        this.mInfoModel = InfoModel;
        synchronized(this) {
            // Set under the same monitor that executeBindings uses to read and clear the flags, so
            // a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.infoModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skipLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed, so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step. Any setter that runs afterwards marks a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinanceModel infoModel = mInfoModel;
        String textInfoModelDesc = null;
        String textInfoModelLimitValue = null;
        boolean infoModelShowLimit = false;
        String textInfoModelExpriyDesc = null;
        FinanceModel.SkipModel infoModelSkipModel = null;
        String textInfoModelLimitDesc = null;
        boolean infoModelShowExprid = false;
        String textInfoModelLabelUrl = null;
        boolean infoModelNotNull = false;
        boolean infoModelNull = false;
        int expiryVisibility = 0;
        int limitVisibility = 0;

        // With a null model every string stays null and both show flags stay false, so the limit
        // and expiry blocks end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (infoModel != null) {
                    infoModelSkipModel = infoModel.skipModel;
                    textInfoModelLimitValue = infoModel.limitValue;
                    textInfoModelLabelUrl = infoModel.labelUrl;
                    textInfoModelDesc = infoModel.desc;
                    infoModelShowExprid = infoModel.showExprid();
                    textInfoModelLimitDesc = infoModel.limitDesc;
                    textInfoModelExpriyDesc = infoModel.expriyDesc;
                    infoModelShowLimit = infoModel.showLimit();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= infoModelShowExprid ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= infoModelShowLimit ? 0x8000L : 0x4000L;
            }

                infoModelNotNull = (infoModel) != (null);
                infoModelNull = (infoModel) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoModelNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Bit 0x4 marks a present model and gates the label URL check below. Bit 0x80, set
                // just above, gates the isViewWithLabel call.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoModelNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                expiryVisibility = infoModelShowExprid ? View.VISIBLE : View.GONE;
                limitVisibility = infoModelShowLimit ? View.VISIBLE : View.GONE;
        }

        // Only evaluated for a present model. An empty or null labelUrl, e.g. "", gives true,
        // which hides the label image and chooses the ds0 margin.
        boolean labelUrlEmpty = false;
        if ((dirtyFlags & 0x4L) != 0) {
            labelUrlEmpty = TextUtils.isEmpty(textInfoModelLabelUrl);
        }
        boolean infoModelViewWithLabel = false;
        // isViewWithLabel is read only when a model exists, and it alone decides whether the whole
        // card is shown.
        if ((dirtyFlags & 0x80L) != 0 && infoModel != null) {
            infoModelViewWithLabel = infoModel.isViewWithLabel();
        }

        int rootVisibility = 0;
        int contentMargin = 0;
        int labelVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // without a model the label is hidden like an empty label URL
            if(infoModelNull) {
                    labelUrlEmpty = true;
            }
            // A missing model also forces the card itself to be hidden.
            if(!infoModelNotNull) {
                    infoModelViewWithLabel = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(labelUrlEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= infoModelViewWithLabel ? 0x200L : 0x100L;
            }
            labelVisibility = labelUrlEmpty ? View.GONE : View.VISIBLE;
                if(labelUrlEmpty) {
                        // getDimension returns pixels as a float, and the cast drops the fraction.
                        // A label picks ds8 so that the content leaves room for the image, and no
                        // label picks ds0.
                        contentMargin = (int) contentLayout.getResources().getDimension(R.dimen.ds0);
                }
                else {
                        contentMargin = (int) contentLayout.getResources().getDimension(R.dimen.ds8);
                }
            // Example: a model whose isViewWithLabel() is false hides the root even if its label
            // URL and texts are filled.
            rootVisibility = infoModelViewWithLabel ? View.VISIBLE : View.GONE;
        }
        // Every view is written together whenever the model changed or a full invalidation is
        // pending. Null strings are passed through to the adapters unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
            MarginBindingAdapter.setMargin(this.contentLayout, contentMargin);
            // The skip layout receives a null skip model when no finance model is set.
            this.skipLayout.setModel(infoModelSkipModel);
            this.limitLayout.setVisibility(limitVisibility);
            // Only the limit value is rendered as HTML; the other texts are set as plain text.
            TextViewBindingAdapter.setHtmlText(this.limitValueText, textInfoModelLimitValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitDescText, textInfoModelLimitDesc);
            this.expiryLayout.setVisibility(expiryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDescText, textInfoModelExpriyDesc);
            this.labelImage.setVisibility(labelVisibility);
            DraweeViewBindingAdapter.loadImage(this.labelImage, textInfoModelLabelUrl, 3, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, textInfoModelDesc);
        }
        // Runs the nested binding after its model was handed over, so the skip layout reflects
        // this pass.
        executeBindingsOn(skipLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
