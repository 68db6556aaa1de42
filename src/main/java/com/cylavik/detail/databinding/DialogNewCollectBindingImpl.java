/*
 * Binds a CollectSuccessModel and one click listener onto an eight-view LinearLayout tree mapped
 * purely by binding tags. The setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask, reads the model's five strings, replaces empty texts
 * with resource strings, and pushes them to the title, drawee, text, label and button views. Three
 * click callbacks are built once and attached on invalidate-all. All three route through
 * _internalCallbackOnClick to whatever mClickListener holds at click time, so swapping the
 * listener needs no view update.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class DialogNewCollectBindingImpl extends DialogNewCollectBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids and no includes, every view is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * A SimpleDraweeView at slot 3, distinct from the base-class iconView ImageView at slot 2.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView2;
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final android.widget.TextView labelView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mIconClickCallback;

    public DialogNewCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 title, 2 icon, 3 drawee, 4 text, 5 close, 6 label, 7 button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Each mapped view's tag is cleared once the view has been located.
        this.iconView.setTag(null);
        this.closeView.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.iconView2.setTag(null);
        this.textView = (android.widget.TextView) bindings[4];
        this.textView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[6];
        this.labelView.setTag(null);
        this.buttonView.setTag(null);
        setRootTag(root);
        // listeners
        mButtonClickCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCloseClickCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mIconClickCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass already sees the callbacks assigned above.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial all-ones mask with only the invalidate-all bit.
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
    public void setModel(@Nullable CollectSuccessModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1 marks the model; executeBindings tests it together with 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the callbacks read
            // mClickListener when a click arrives rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylavik.detail.BR.clickListener);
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
            // Take and clear under the lock, so later setter calls schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.CollectSuccessModel model = mModel;
        java.lang.String modelButtonToString = null;
        boolean modelButtonEmpty = false;
        java.lang.String modelTextToString = null;
        boolean modelTextEmpty = false;
        java.lang.String modelLabelToString = null;
        boolean modelLabelEmpty = false;
        java.lang.String modelTitleToString = null;
        boolean modelTitleEmpty = false;
        java.lang.String modelIconToString = null;
        java.lang.String modelButton = null;
        java.lang.String modelText = null;
        java.lang.String modelLabel = null;
        java.lang.String modelTitle = null;
        java.lang.String modelIcon = null;

        // 0x5 is model (0x1) or invalidate all (0x4); only then are the model strings recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves all five strings null, so the four texts fall back to
                // resources and the image loader receives a null value.
                if (model != null) {
                    modelButton = model.filterButtonNew;
                    modelText = model.filterTextNew;
                    modelLabel = model.filterLabelNew;
                    modelTitle = model.filterTitleNew;
                    modelIcon = model.filterIconNew;
                }

                modelButtonToString = modelButton;
                modelTextToString = modelText;
                modelLabelToString = modelLabel;
                modelTitleToString = modelTitle;
                modelIconToString = modelIcon;

                // TextUtils.isEmpty is true for both null and "", so either one triggers the
                // fallback below.
                modelButtonEmpty = android.text.TextUtils.isEmpty(modelButtonToString);
                modelTextEmpty = android.text.TextUtils.isEmpty(modelTextToString);
                modelLabelEmpty = android.text.TextUtils.isEmpty(modelLabelToString);
                modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitleToString);
            // Bits 0x8–0x400 in the local copy record which branch each text took: label 0x8/0x10,
            // button 0x20/0x40, text 0x80/0x100, title 0x200/0x400. For example, an empty button
            // and a non-empty title add 0x40 and 0x200.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelButtonEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelLabelEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // empty model texts fall back to the default resource strings
                modelButton = ((modelButtonEmpty) ? (buttonView.getResources().getString(R.string.confirm_ok)) : (modelButtonToString));
                // Example: filterTextNew of "" shows the add_success resource string; "Saved" is
                // shown as is.
                modelText = ((modelTextEmpty) ? (textView.getResources().getString(R.string.add_success)) : (modelTextToString));
                modelLabel = ((modelLabelEmpty) ? (labelView.getResources().getString(R.string.agree_car_notice)) : (modelLabelToString));
                modelTitle = ((modelTitleEmpty) ? (titleView.getResources().getString(R.string.add_shopping_cart)) : (modelTitleToString));
        }
        // Listeners are attached only on the invalidate-all pass, on the first bind and after
        // invalidateAll; setClickListener does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mIconClickCallback);
            this.closeView.setOnClickListener(mCloseClickCallback);
            this.buttonView.setOnClickListener(mButtonClickCallback);
        }
        // Same 0x5 test as above, so views are written only when the strings were recomputed on
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The icon has no fallback: an empty or null filterIconNew is passed to the loader
            // unchanged.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconView2, modelIcon, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, modelLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, modelButton);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // All three sources forward the clicked view to the same listener, which has to tell icon,
        // close and button apart itself, for example by view id.
        switch(sourceId) {
            case 1: {
                // Read the field once into a local, so the null check and the call see the same
                // listener.
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, the click is ignored.
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id that is neither model nor clickListener.
        if (BR.model == variableId) {
            setModel((CollectSuccessModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
