/*
 * Binds an item view to a NewFavoritesModel.DataBean and forwards clicks on the root layout and on
 * the action text to one shared click handler. setBean and setClickHandler set dirty bits under
 * the instance lock and request a rebind. executeBindings takes and clears the bits, recomputes
 * texts, images and visibilities from the bean when the bean changed or a full rebind is pending,
 * and attaches the two click listeners only on a full rebind. The listeners are created once in
 * the constructor and look up clickHandler at click time through onClick, so replacing the handler
 * needs no view update.
 */
package com.cylavik.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ItemNewFavoritesInvalidLayoutBindingImpl extends ItemNewFavoritesInvalidLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pic_rl and pic_icon are found by id and placed in slots 12 and 13 of the 14-slot array
        // from mapBindings.
        sViewsWithIds.put(R.id.pic_rl, 12);
        sViewsWithIds.put(R.id.pic_icon, 13);
    }

    /**
     * Bits: 0x1 clickHandler, 0x2 bean, 0x4 full rebind. Starting at -1 marks everything pending
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.TextView mboundView10;

    @NonNull
    private final android.widget.FrameLayout mboundView2;

    @NonNull
    private final android.widget.TextView mboundView4;

    @NonNull
    private final android.widget.FrameLayout mboundView5;

    @NonNull
    private final android.widget.TextView mboundView6;

    @NonNull
    private final android.widget.TextView mboundView8;

    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Each callback carries a source id that onClick switches on: 2 for tvAction and 1 for llRoot.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemNewFavoritesInvalidLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (BR.bean == variableId) {
            setBean((NewFavoritesModel.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // executeBindings has no block for bit 0x1. The listeners read the field on each
            // click, so a new handler takes effect without any view change, although a rebind is
            // still requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 0x6 and is the only bit that attaches the listeners, so a full
            // rebind sets both the data and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ItemNewFavoritesInvalidLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.llRoot.setTag(null);
        this.ivPic.setTag(null);
        this.tvAction.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ivTag.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setBean(@Nullable NewFavoritesModel.DataBean bean) {
        this.bean = bean;
        synchronized (this) {
            // Bit 0x2 works through mask 0x6 and reloads every bean-driven view together; updates
            // are not split by bean field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes made during this pass
            // schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanTagBackground = null;
        java.lang.String beanImgBottomText = null;
        int beanDataBottomTextViewVISIBILITYMboundView5VISIBILITY = 0;
        java.lang.String beanPriceText = null;
        java.lang.String buttonText = null;
        boolean beanImgTopTagIsEmpty = false;
        java.lang.String beanCarDesc = null;
        boolean beanImgBottomTextIsEmpty = false;
        com.oblalor.android.network.model.NewFavoritesModel.DataBean bean = this.bean;
        java.lang.String beanImg = null;
        java.lang.String beanImgTopTag = null;
        java.lang.String beanPriceRelateText = null;
        boolean buttonIsNullValue = false;
        boolean buttonTextIsEmpty = false;
        int buttonTextVISIBILITY = 0;
        com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel button = null;
        int beanDataTopTextViewVISIBILITYMboundView2VISIBILITY = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null bean, every string stays null and button is null. That later hides
            // tvAction, mboundView2 and mboundView5, because TextUtils.isEmpty treats null as
            // empty.
            if(bean != null) {
                // read bean.priceText
                beanPriceText = bean.priceText;
                // read bean.priceRelateText
                beanPriceRelateText = bean.priceRelateText;
                // read bean.button
                button = bean.button;
                // read bean.imgTopTag
                beanImgTopTag = bean.imgTopTag;
                // read bean.img
                beanImg = bean.img;
                // read bean.tagBackground
                beanTagBackground = bean.tagBackground;
                // read bean.title
                beanTitle = bean.title;
                // read bean.carDesc
                beanCarDesc = bean.carDesc;
                // read bean.imgBottomText
                beanImgBottomText = bean.imgBottomText;
            }


                // read bean.button == null
                buttonIsNullValue = (button) == (null);
                // read TextUtils.isEmpty(bean.imgTopTag)
                beanImgTopTagIsEmpty = android.text.TextUtils.isEmpty(beanImgTopTag);
                // read TextUtils.isEmpty(bean.imgBottomText)
                beanImgBottomTextIsEmpty = android.text.TextUtils.isEmpty(beanImgBottomText);
            if((dirtyFlags & 0x6L) != 0) {
                if (buttonIsNullValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (beanImgTopTagIsEmpty) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (beanImgBottomTextIsEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }

                if(button != null) {
                    // read bean.button.text
                    buttonText = button.text;
                }

                // read TextUtils.isEmpty(bean.imgTopTag) ? View.GONE : View.VISIBLE
                beanDataTopTextViewVISIBILITYMboundView2VISIBILITY = ((beanImgTopTagIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bean.imgBottomText) ? View.GONE : View.VISIBLE
                beanDataBottomTextViewVISIBILITYMboundView5VISIBILITY = ((beanImgBottomTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Bit 0x80 is set above only when button is non-null, so button.text is checked here only
        // in that case; a missing button is handled below by forcing the empty flag. Example: a
        // button with empty text gives true and a GONE tvAction. A missing button skips this
        // block, gets true below and is also GONE. A button with non-empty text stays VISIBLE.
        if ((dirtyFlags & 0x80L) != 0) {
                // read TextUtils.isEmpty(bean.button.text)
                buttonTextIsEmpty = android.text.TextUtils.isEmpty(buttonText);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // read bean.button == null ? true : TextUtils.isEmpty(bean.button.text)
                if (buttonIsNullValue) {
                    buttonTextIsEmpty = true;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if (buttonTextIsEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
                // read (bean.button == null || TextUtils.isEmpty(bean.button.text)) ? View.GONE : View.VISIBLE
                buttonTextVISIBILITY = ((buttonTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets bit 0x4, so the listeners are attached on the first pass and on
        // later full rebinds, not when only the bean or the handler changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llRoot.setOnClickListener(mCallback1);
            this.tvAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One loader handles both the main picture and the tag background, each taken from a
            // string field of the bean.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivPic, beanImg, 0, null, null);
            TextViewBindingAdapter.setText(this.tvAction, buttonText);
            this.tvAction.setVisibility(buttonTextVISIBILITY);
            TextViewBindingAdapter.setText(this.mboundView10, beanPriceRelateText);
            // mboundView2 is hidden when imgTopTag is empty. mboundView4 receives that tag through
            // setHtmlText from a different TextViewBindingAdapter than the imported one.
            this.mboundView2.setVisibility(beanDataTopTextViewVISIBILITYMboundView2VISIBILITY);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.mboundView4, beanImgTopTag);
            // mboundView5 and mboundView6 follow the same rule for imgBottomText, but the text is
            // set as plain text.
            this.mboundView5.setVisibility(beanDataBottomTextViewVISIBILITYMboundView5VISIBILITY);
            TextViewBindingAdapter.setText(this.mboundView6, beanImgBottomText);
            TextViewBindingAdapter.setText(this.mboundView8, beanCarDesc);
            TextViewBindingAdapter.setText(this.mboundView9, beanPriceText);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivTag, beanTagBackground, 0, null, null);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 comes from llRoot and source 2 from tvAction. Both reach the same handler with
        // the clicked view as the argument, which is how the handler can tell them apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickHandlerLocal = clickHandler;
                if (clickHandlerLocal != null) {
                    clickHandlerLocal.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickHandlerLocal = clickHandler;
                if (clickHandlerLocal != null) {
                    clickHandlerLocal.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to.
        return false;
    }
}
