/*
 * Binds CopyPasswordModel fields and one click listener to the card's views. Each setter stores a
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs changed. Two
 * OnClickListener callbacks, with source ids 1 and 2, are created once and routed back through
 * _internalCallbackOnClick. That method reads the current onClickListener at click time, so
 * replacing the listener needs no view update. The constructor's invalidateAll makes the first
 * bind apply both the callbacks and the model.
 */
package com.torsavex.beetle.mp.cbl.copypassword.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.torsavex.beetle.mp.bsl.base.richtext.TextViewBindingAdapter;
import com.torsavex.beetle.mp.cbl.copypassword.BR;

public class MpFloatClipPsdLayoutBindingImpl extends MpFloatClipPsdLayoutBinding implements com.torsavex.beetle.mp.cbl.copypassword.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView titleTv;
    @NonNull
    private final android.widget.TextView contentTv;
    @NonNull
    private final android.widget.TextView priceTv;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView btnBgImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener btnClickListener;

    public MpFloatClipPsdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the layout's 9 views by their binding tags and puts them in an array indexed 0 to
        // 8; the private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MpFloatClipPsdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because the model is read as plain fields and never observed,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.torsavex.beetle.mp.cbl.copypassword.view.ImageTagsLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings read; they are not needed once each view is
        // held in a field.
        this.btnTv.setTag(null);
        this.close.setTag(null);
        this.ivCarImg.setTag(null);
        this.layoutFunctionTag.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[4];
        this.titleTv.setTag(null);
        this.contentTv = (android.widget.TextView) bindings[5];
        this.contentTv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[6];
        this.priceTv.setTag(null);
        this.btnBgImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.btnBgImage.setTag(null);
        // Tags the root with this binding, so the library can find the binding again from the root
        // view.
        setRootTag(root);
        // listeners
        this.closeClickListener = new com.torsavex.beetle.mp.cbl.copypassword.generated.callback.OnClickListener(this, 1);
        this.btnClickListener = new com.torsavex.beetle.mp.cbl.copypassword.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with 0x4 alone. Since 0x4 & 0x5 is non-zero,
                // the next executeBindings both attaches the click callbacks and reads every model
                // field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones mask that exists
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.model and BR.onClickListener, so the caller can tell
        // this layout has no such variable; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            if (BR.model == variableId) {
                setModel((com.torsavex.beetle.mp.cbl.copypassword.CopyPasswordModel) variable);
            }
            else if (BR.onClickListener == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.torsavex.beetle.mp.cbl.copypassword.CopyPasswordModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 makes the next bind reread all model fields and refresh the texts, the
            // images and the tag row's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the callbacks attached at the
            // first bind look up this field on each click. Example: after only this call, dirty is
            // 0x2, so 0x2 & 0x5 and 0x2 & 0x4 are both 0 and no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setter that runs during this bind
        // sets its bit in the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelPrice = null;
        boolean modelImageTagsModelEmpty = false;
        java.lang.String modelTitle = null;
        java.lang.String modelBtnBgImgUrl = null;
        java.lang.String modelContentHtml = null;
        java.lang.String modelBtnText = null;
        java.util.List<com.torsavex.beetle.mp.cbl.copypassword.model.ImageTagModel> modelImageTags = null;
        // Reads the model field once, so every value in this pass comes from the same instance
        // even if setModel runs at the same time.
        com.torsavex.beetle.mp.cbl.copypassword.CopyPasswordModel model = this.model;
        java.lang.String modelCarImgUrl = null;
        int modelImageTagsModelEmptyViewGoneViewVISIBLE = 0;

        // Mask 0x5 covers a model change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, every string and the tag list stay null, and the texts and
                // images are bound with those nulls.
                if (model != null) {
                    // read model.price
                    modelPrice = model.price;
                    // read model.title
                    modelTitle = model.title;
                    // read model.btnBgImgUrl
                    modelBtnBgImgUrl = model.btnBgImgUrl;
                    // read model.contentHtml
                    modelContentHtml = model.contentHtml;
                    // read model.btnText
                    modelBtnText = model.btnText;
                    // read model.imageTags
                    modelImageTags = model.imageTags;
                    // read model.carImgUrl
                    modelCarImgUrl = model.carImgUrl;
                }


                // read EmptyUtil.isEmpty(model.imageTags)
                modelImageTagsModelEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(modelImageTags);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelImageTagsModelEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read EmptyUtil.isEmpty(model.imageTags) ? View.GONE : View.VISIBLE
                modelImageTagsModelEmptyViewGoneViewVISIBLE = ((modelImageTagsModelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The two callback objects are fixed for the life of the binding, so they are attached
            // only on a full invalidation.
            this.btnTv.setOnClickListener(btnClickListener);
            this.close.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four texts go through TextViewBindingAdapter.setBindHtml rather than a plain
            // setText.
            TextViewBindingAdapter.setBindHtml(this.btnTv, modelBtnText);
            ImageViewBindingAdapter.setImageUri(this.ivCarImg, modelCarImgUrl);
            // The tag row gets GONE when EmptyUtil reports the list empty and VISIBLE otherwise;
            // only its visibility is bound here, not its contents.
            this.layoutFunctionTag.setVisibility(modelImageTagsModelEmptyViewGoneViewVISIBLE);
            TextViewBindingAdapter.setBindHtml(this.titleTv, modelTitle);
            TextViewBindingAdapter.setBindHtml(this.contentTv, modelContentHtml);
            TextViewBindingAdapter.setBindHtml(this.priceTv, modelPrice);
            ImageViewBindingAdapter.setImageUri(this.btnBgImage, modelBtnBgImgUrl);
        }

    }
    /**
     * Both OnClickListener instances call this with their source id. It reads this.onClickListener
     * at click time, so the most recently set listener applies, and a null listener makes the
     * click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;



        // Cases 1 and 2 behave the same, and any other id has no effect.
        switch(sourceId) {
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): EmptyUtil.isEmpty(model.imageTags) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): EmptyUtil.isEmpty(model.imageTags) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
