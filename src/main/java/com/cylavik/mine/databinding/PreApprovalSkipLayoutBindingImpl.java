/*
 * Binds a PreApprovalModel.SkipModel onto a root RelativeLayout, an icon ImageView, a skip
 * container RelativeLayout and a TextView. setSkipModel sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings then decides whether the icon or the skip container is shown, and never
 * both. A null model hides the root. The model reaches this binding from the parent applying
 * layout, which calls setSkipModel and then runs these bindings.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class PreApprovalSkipLayoutBindingImpl extends PreApprovalSkipLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; mapBindings fills four slots, with the
        // TextView at index 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final RelativeLayout mboundView2;

    public PreApprovalSkipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreApprovalSkipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The TextView's layout tag is cleared like the others, even though the base class holds
        // it as a public field.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and joins the model bit 0x1 in the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.skipModel is handled; any other id returns false.
        if (BR.skipModel == variableId) {
            setSkipModel((com.oblalor.android.network.model.owner.PreApprovalModel.SkipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkipModel(com.oblalor.android.network.model.owner.PreApprovalModel.SkipModel SkipModel) {
        this.mSkipModel = SkipModel;
        synchronized(this) {
            // Bit 0x1 marks only the skip model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skipModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String ModelText = null;
        boolean ModelIsNull = false;
        boolean ModelIsDefaultType = false;
        boolean hideSkip = false;
        boolean textIsEmpty = false;
        int rootVisibility = 0;
        int iconVisibility = 0;
        int skipVisibility = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setSkipModel during binding
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.PreApprovalModel.SkipModel Model = mSkipModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Model != null) {
                    // read Model.text
                    ModelText = Model.text;
                }

                // read Model == null
                ModelIsNull = (Model) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(ModelIsNull) {
                            // 0x100 lets the type be read; the null branch sets 0x200 and 0x800
                            // instead, so the type is never read from a null model.
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                }

                // A null model hides the whole row; a non-null one shows it and leaves the choice
                // between icon and skip container below.
                rootVisibility = (ModelIsNull) ? (View.GONE) : (View.VISIBLE);
            }

        if ((dirtyFlags & 0x100L) != 0) {

                // read Model != null ? Model.type : 0
                int ModelIconType = (Model != null) ? Model.type : 0;
                // A type of 0 counts the same as a missing model: the skip container is hidden and
                // the icon is shown.
                ModelIsDefaultType = (ModelIconType) == (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                hideSkip = (ModelIsNull) ? (true) : (ModelIsDefaultType);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideSkip) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // The text is checked only when neither a null model nor type 0 has already hidden the
        // skip container.
        if ((dirtyFlags & 0x10L) != 0) {
                textIsEmpty = TextUtils.isEmpty(ModelText);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the skip entry is hidden for no model, the default type or an empty text; the icon shows instead
                hideSkip = (hideSkip) ? (true) : (textIsEmpty);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideSkip) {
                            dirtyFlags |= 0x8L | 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L | 0x40L;
                    }
                }
                // The skip container and the icon always take opposite states. For example, type 0
                // hides the container and shows the icon, while type 1 with text "Skip" shows the
                // container and hides the icon.
                skipVisibility = (hideSkip) ? (View.GONE) : (View.VISIBLE);
                iconVisibility = (hideSkip) ? (View.VISIBLE) : (View.GONE);
            }

        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setVisibility(rootVisibility);
                this.mboundView1.setVisibility(iconVisibility);
                this.mboundView2.setVisibility(skipVisibility);
                // The text is set even when its container is hidden, and a null model sets null
                // text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, ModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
