/*
 * Binds a PreApprovalModel onto a row made of a root RelativeLayout, a LinearLayout, a title
 * TextView, a SimpleDraweeView label image and an included skip-layout binding. setModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock and derives the root visibility, label visibility and label margin
 * from the model. It then hands the model's skipModel to the included binding and runs that
 * child's bindings. The root is shown only when a model is set and its isViewApplying() returns
 * true.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class PreApprovalApplyingLayoutBindingImpl extends PreApprovalApplyingLayoutBinding  {

    /**
     * The view at binding index 1 holds the include of pre_approval_skip_layout, and that
     * include's binding is stored at index 4 of the five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"pre_approval_skip_layout"},
            new int[] {4},
            new int[] {com.cylavik.mine.R.layout.pre_approval_skip_layout});
        // No view is kept only for its id, so mapBindings needs no id table here.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final SimpleDraweeView mboundView3;
    private final PreApprovalSkipLayoutBinding mboundView4;

    public PreApprovalApplyingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a five-element array, one slot per bound view
        // or included binding, in the index order set by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PreApprovalApplyingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the view's tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (PreApprovalSkipLayoutBinding) bindings[4];
        // Registering the included binding as contained ties its rebinding to this parent.
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Schedules the first full bind, so the views show a state even before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests the mask 0x3, so either this
                // bit or the model bit 0x1 makes it recompute everything.
                mDirtyFlags = 0x2L;
        }
        // The included skip binding is invalidated too, so a full rebind also redraws the child.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here as well, because executeBindings always
        // runs the child's bindings.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.owner.PreApprovalModel) variable);
        }
        else {
            // Any id other than BR.model is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.oblalor.android.network.model.owner.PreApprovalModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks only the model as changed; the lock guards the flags against
            // executeBindings clearing them at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this parent.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor is given zero local fields and nothing is registered for
        // observation, so no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setModel that arrives
            // during binding sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.PreApprovalModel Model = mModel;
        com.oblalor.android.network.model.owner.PreApprovalModel.SkipModel ModelSkipModel = null;
        java.lang.String ModelLabelUrl = null;
        java.lang.String ModelTitle = null;
        boolean ModelIsNotNull = false;
        boolean ModelIsNull = false;
        boolean ModelIsViewApplying = false;
        boolean hideLabel = false;
        int labelVisibility = 0;
        int labelMargin = 0;
        int rootVisibility = 0;

        // Everything below depends on the model, so it runs only when the model bit 0x1 or the
        // full bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Model != null) {
                    // read Model.skipModel
                    ModelSkipModel = Model.skipModel;
                    // read Model.labelUrl
                    ModelLabelUrl = Model.labelUrl;
                    // read Model.title
                    ModelTitle = Model.title;
                }

                ModelIsNotNull = (Model) != (null);
                ModelIsNull = (Model) == (null);
                // The higher bits record which branch each condition took: 0x800 means
                // isViewApplying() may be called, and 0x4 means the label url has to be checked.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ModelIsNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ModelIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // isViewApplying() is called only when a model exists; otherwise the value stays false.
        if ((dirtyFlags & 0x800L) != 0) {
                // read Model != null ? Model.isViewApplying() : false
                ModelIsViewApplying = (Model != null) ? Model.isViewApplying() : false;
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing labelUrl hides
                // the label.
                hideLabel = TextUtils.isEmpty(ModelLabelUrl);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // no model or no label url: the label image is hidden and the margin dropped
                hideLabel = (ModelIsNull) ? (true) : (hideLabel);
                // With no model the root is hidden, whatever isViewApplying would have said.
                ModelIsViewApplying = (ModelIsNotNull) ? (ModelIsViewApplying) : (false);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideLabel) {
                            dirtyFlags |= 0x20L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (ModelIsViewApplying) ? 0x80L : 0x40L;
                }
                // With a labelUrl of "" the label is GONE and the margin comes from ds0; with a
                // non-empty url it is VISIBLE and the margin comes from ds8.
                labelVisibility = (hideLabel) ? (View.GONE) : (View.VISIBLE);
                // getDimension returns pixels as a float, and the cast drops the fraction.
                labelMargin = (int) mboundView1.getResources().getDimension((hideLabel) ? (R.dimen.ds0) : (R.dimen.ds8));
                // The root is VISIBLE only when a model is set and isViewApplying() is true; in
                // every other case it is GONE.
                rootVisibility = (ModelIsViewApplying) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setVisibility(rootVisibility);
                com.oblalor.android.base.MarginBindingAdapter.setMarginLeft(this.mboundView1, labelMargin);
                // A null model passes a null skipModel, and the skip binding then hides its own
                // root.
                this.mboundView4.setSkipModel(ModelSkipModel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelTitle);
                this.mboundView3.setVisibility(labelVisibility);
                // The image is requested with labelUrl even when the label view is set to GONE.
                com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView3, ModelLabelUrl, 3, null, null);
            }
            // The child's bindings run on every pass, even when this binding's own flags were
            // clear, because the child may have its own pending work.
            executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
