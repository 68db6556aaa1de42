/*
 * Fills the grid navigation item from its three inputs. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind; executeBindings later snapshots and clears those bits
 * under the object lock, then pushes only the view properties that depend on dirty inputs. The
 * item drives the title, the icon, the bubble text and the bubble image, and their visibility,
 * while the offset drives the root's left margin. The listener is never applied to a view; it is
 * read each time the bubble image finishes loading, through the single callback object built in
 * the constructor.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class HomeGridNavigationItemLayoutBindingImpl extends HomeGridNavigationItemLayoutBinding implements com.cylavik.home.generated.callback.OnImageLoadedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two id-bearing views that carry no expressions to slots 5 and 6 of the bindings
     * array; slots 0 to 4 hold the tagged views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_option, 5);
        sViewsWithIds.put(R.id.rl_bubble, 6);
    }
    /**
     * A single forwarding object with id 1 is used for every load of the bubble image. Because it
     * calls back into this binding, replacing mOnLoadListener takes effect without rebinding the
     * image.
     */
    @Nullable
    private final com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener mCallback1;

    public HomeGridNavigationItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into an array of 7 views, and the private constructor casts
        // each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeGridNavigationItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate the bound views. setRootTag then links the root to
        // this binding so a later bind or getBinding on the root can find it.
        this.draweeBubble.setTag(null);
        this.draweeIcon.setTag(null);
        this.rlGridItem.setTag(null);
        this.tvBubble.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.home.generated.callback.OnImageLoadedListener(this, 1);
        // Starts with only bit 0x8 set, so the first executeBindings treats every input as changed
        // even though none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches both input masks
                // tested in executeBindings, 0x9 and 0xa.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that is not one of this layout's three variables and leaves the
        // binding untouched; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.cylavik.home.entry.GridNavigationData.GridItem) variable);
        }
        else if (BR.paddingLeft == variableId) {
            setPaddingLeft((java.lang.Integer) variable);
        }
        else if (BR.onLoadListener == variableId) {
            setOnLoadListener((com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cylavik.home.entry.GridNavigationData.GridItem Data) {
        // Bit 0x1 marks data. notifyPropertyChanged informs callbacks registered on this binding,
        // while requestRebind only schedules executeBindings to update the views.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnLoadListener(@Nullable com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener OnLoadListener) {
        this.mOnLoadListener = OnLoadListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so setting the listener updates no view.
            // The new value is read when the next bubble image load completes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLoadListener);
        super.requestRebind();
    }
    @Override
    public void setPaddingLeft(@Nullable java.lang.Integer PaddingLeft) {
        this.mPaddingLeft = PaddingLeft;
        synchronized(this) {
            // Bit 0x2 is caught by the 0xa mask, which drives only the root's left margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paddingLeft);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and no field change can ever
        // need a rebind.
        return false;
    }

    /**
     * Called when a bubble image load completes with its final size. sourceId is ignored because
     * mCallback1 is the only source. A null listener drops the size, and the local copy means the
     * check and the call see the same reference.
     */
    @Override
    public final void _internalCallbackOnFinalImageSet(int sourceId, int width, int height) {
        // localize variables for thread safety
        // onLoadListener != null
        boolean javaLangObjectNull = false;
        // onLoadListener
        com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener onLoadListener = mOnLoadListener;



        javaLangObjectNull = (onLoadListener != null);
        if (javaLangObjectNull) {



            onLoadListener.onSizeChanged(((int) (width)), ((int) (height)));
        }
    }

    /**
     * Evaluates the layout expressions for the dirty inputs, then writes the results to the views.
     * tvBubble shows only when data is non-null, its subTitle is non-empty, and other is null or
     * has an empty gifSubtitle. draweeBubble shows only when other is non-null with a non-empty
     * gifSubtitle. Example: subTitle "Hot" with gifSubtitle "" gives tvBubble VISIBLE and
     * draweeBubble GONE; a non-empty gifSubtitle flips both.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer paddingLeft = mPaddingLeft;
        com.cylavik.home.entry.GridNavigationData.GridItem data = mData;
        int paddingLeftDataBindingUtilSafeUnboxPaddingLeft = 0;
        boolean dataOtherIsEmp = false;
        boolean dataIsNull = false;
        boolean dataOtherHasListee = false;
        boolean dataOtherIsGifS = false;
        com.cylavik.home.entry.GridNavigationData.OtherData dataOther = null;
        java.lang.String dataImgUrl = null;
        java.lang.String dataTitle = null;
        boolean tvBubbleTextBoolStringViewGONE = false;
        int draweeBubbleAndroidVisibility1 = 0;
        int tvBubbleAndroidVisibility = 0;
        boolean dataOtherGifSubtitleBoole = false;
        boolean dataSubTitleBoolEnvP = false;
        java.lang.String dataSubTitle = null;
        java.lang.String dataOtherGifSubtitle = null;

        // safeUnbox turns a null paddingLeft into 0, so an unset offset yields a zero left margin.
        if ((dirtyFlags & 0xaL) != 0) {



                // read DataBindingUtil.safeUnbox(paddingLeft)
                paddingLeftDataBindingUtilSafeUnboxPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(paddingLeft);
        }
        // When data is null, every data-derived value keeps its null or false default, and the
        // ternaries below rely on that.
        if ((dirtyFlags & 0x9L) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.subTitle
                dataSubTitle = data.getSubTitle();
                // read data.other
                dataOther = data.getOther();
                // read data.imgUrl
                dataImgUrl = data.getImgUrl();
            }


            // read data == null
            dataIsNull = (data) == (null);
            // These local bits mark the live branches. 0x10 and 0x1000 mean data is non-null, so
            // the subTitle and other tests run. 0x20 and 0x2000 skip them, because both ternaries
            // short-circuit to true.
            if((dirtyFlags & 0x9L) != 0) {
                if(dataIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }


            if (dataOther != null) {
                // read data.other.gifSubtitle
                dataOtherGifSubtitle = dataOther.getGifSubtitle();
            }
        }
        // Reads other again only for a non-null item; it is the same value fetched above.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (data != null) {
                    // read data.other
                    dataOther = data.getOther();
                }


                // read data.other == null
                dataOtherIsEmp = (dataOther) == (null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read TextUtils.isEmpty(data.subTitle)
                dataSubTitleBoolEnvP = android.text.TextUtils.isEmpty(dataSubTitle);
        }
        // A null item counts as an empty subTitle and a missing other, so both bubble views end up
        // GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read dataIsNull ? true : dataSubTitleBoolEnvP
                tvBubbleTextBoolStringViewGONE = dataIsNull ? true : dataSubTitleBoolEnvP;

                // read dataIsNull ? true : dataOtherIsEmp
                dataOtherIsEmp = dataIsNull ? true : dataOtherIsEmp;
                // Bit 0x100 means the bubble text might still show, which is the only case in
                // which other and its gifSubtitle decide tvBubble's visibility.
                if((dirtyFlags & 0x9L) != 0) {
                    if(tvBubbleTextBoolStringViewGONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataOtherIsEmp) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // other is needed both for the gifSubtitle read under 0x10000 and for the non-null test
        // under 0x100.
        if ((dirtyFlags & 0x10100L) != 0) {

                if (data != null) {
                    // read data.other
                    dataOther = data.getOther();
                }
        }
        // Null or empty gifSubtitle, used below to decide draweeBubble's visibility.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (dataOther != null) {
                    // read data.other.gifSubtitle
                    dataOtherGifSubtitle = dataOther.getGifSubtitle();
                }

                // read TextUtils.isEmpty(data.other.gifSubtitle)
                dataOtherIsGifS = android.text.TextUtils.isEmpty(dataOtherGifSubtitle);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read data.other != null
                dataOtherHasListee = (dataOther) != (null);
                if((dirtyFlags & 0x100L) != 0) {
                    if(dataOtherHasListee) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // draweeBubble is GONE when other is missing or its gifSubtitle is empty. For example,
        // other present with gifSubtitle "" gives true, so GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (dataOtherIsEmp) ? (true) : (TextUtils.isEmpty(data.other.gifSubtitle))
                dataOtherIsGifS = dataOtherIsEmp ? true : dataOtherIsGifS;
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataOtherIsGifS) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read (dataOtherIsGifS) ? (View.GONE) : (View.VISIBLE)
                draweeBubbleAndroidVisibility1 = dataOtherIsGifS ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (dataOther != null) {
                    // read data.other.gifSubtitle
                    dataOtherGifSubtitle = dataOther.getGifSubtitle();
                }


                // read !TextUtils.isEmpty(data.other.gifSubtitle)
                dataOtherGifSubtitleBoole = !android.text.TextUtils.isEmpty(dataOtherGifSubtitle);
        }
        // Outside the 0x100 branch the subTitle test has already hidden the text, so this operand
        // is not used; false keeps it defined.
        if ((dirtyFlags & 0x100L) != 0) {

                // read (data.other != null) && (!TextUtils.isEmpty(data.other.gifSubtitle))
                dataOtherGifSubtitleBoole = (dataOtherHasListee) && (dataOtherGifSubtitleBoole);
        }
        else {
                dataOtherGifSubtitleBoole = false;
        }
        // tvBubble is hidden when its subTitle test hides it, or when a gif bubble will be shown
        // in its place.
        if ((dirtyFlags & 0x9L) != 0) {


                // read (tvBubbleTextBoolStringViewGONE) ? (true) : (dataOtherGifSubtitleBoole)
                dataOtherGifSubtitleBoole = tvBubbleTextBoolStringViewGONE ? true : dataOtherGifSubtitleBoole;
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataOtherGifSubtitleBoole) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read (dataOtherGifSubtitleBoole) ? (View.GONE) : (View.VISIBLE)
                tvBubbleAndroidVisibility = dataOtherGifSubtitleBoole ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The gifSubtitle string is loaded as the bubble image with mCallback1 attached, so its
        // final size reaches onLoadListener. The icon is loaded from imgUrl with no listener.
        if ((dirtyFlags & 0x9L) != 0) {

            this.draweeBubble.setVisibility(draweeBubbleAndroidVisibility1);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithListener(this.draweeBubble, dataOtherGifSubtitle, 3, null, mCallback1);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeIcon, dataImgUrl, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBubble, dataSubTitle);
            this.tvBubble.setVisibility(tvBubbleAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataTitle);
        }
        // Runs only on an offset change or a full invalidation, so a data update leaves the margin
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMarginLeft(this.rlGridItem, paddingLeftDataBindingUtilSafeUnboxPaddingLeft);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
