/*
 * Binds the location block of a city selection screen: detailDesc and cityDesc fill text views
 * that are hidden when empty, hasPermission switches between the llAgain and llStart rows, and
 * imModel drives a row with two icons and a label. Each setter stores its value, sets its own
 * dirty bit (0x1 detailDesc, 0x2 onClickListener, 0x4 hasPermission, 0x8 cityDesc, 0x10 imModel)
 * and requests a rebind; invalidateAll sets 0x20. executeBindings snapshots and clears the bits,
 * recomputes only the groups whose bits are set, then writes them to the views. Clicks on the
 * three rows go through numbered callbacks to whatever onClickListener is current at click time.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.BR;

public class CitySelectLocationLayoutBindingImpl extends CitySelectLocationLayoutBinding implements com.torsavex.cylavik.bl.customer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_option is mapped by id, into slot 10; it has no expressions and executeBindings
        // never touches it.
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.ll_option, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public CitySelectLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CitySelectLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 3 llAgain, 4 llIm, 1 llLocation, 10 llOption, 2 llStart, 9 tvDes, 8
        // tvLocName; slots 0, 5, 6 and 7 are kept in the private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.llAgain.setTag(null);
        this.llIm.setTag(null);
        this.llLocation.setTag(null);
        this.llStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDes.setTag(null);
        this.tvLocName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.torsavex.cylavik.bl.customer.generated.callback.OnClickListener(this, 3);
        // Each number comes back as sourceId in _internalCallbackOnClick: 3 belongs to llIm, 1 to
        // llStart and 2 to llAgain, as attached in executeBindings.
        mCallback7 = new com.torsavex.cylavik.bl.customer.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.torsavex.cylavik.bl.customer.generated.callback.OnClickListener(this, 2);
        // The callbacks are created first so they exist when the pass under bit 0x20 attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every group mask (0x21, 0x24, 0x28, 0x30) and is the only bit
                // that reattaches the click callbacks, so a full invalidation refreshes every
                // view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detailDesc == variableId) {
            setDetailDesc((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.hasPermission == variableId) {
            // The cast unboxes, so a null value for hasPermission throws NullPointerException,
            // while the String and model variables accept null.
            setHasPermission((boolean) variable);
        }
        else if (BR.imModel == variableId) {
            setImModel((com.torsavex.cylavik.bl.customer.city.model.CityImModel) variable);
        }
        else if (BR.cityDesc == variableId) {
            setCityDesc((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailDesc(@Nullable java.lang.String DetailDesc) {
        this.mDetailDesc = DetailDesc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailDesc);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 lies in none of the masks executeBindings checks, so this rebind updates no
            // view; the new listener still works because clicks read mOnClickListener when they
            // happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setHasPermission(boolean HasPermission) {
        this.mHasPermission = HasPermission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasPermission);
        super.requestRebind();
    }
    @Override
    public void setCityDesc(@Nullable java.lang.String CityDesc) {
        this.mCityDesc = CityDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cityDesc);
        super.requestRebind();
    }
    @Override
    public void setImModel(@Nullable com.torsavex.cylavik.bl.customer.city.model.CityImModel ImModel) {
        this.mImModel = ImModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imModel);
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
            // Snapshot and reset under the lock, so a setter running during the pass marks bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailDesc = mDetailDesc;
        boolean hasPermission = mHasPermission;
        java.lang.String cityDesc = mCityDesc;
        com.torsavex.cylavik.bl.customer.city.model.CityImModel imModel = mImModel;
        // These defaults (0 equals View.VISIBLE, false) stand when a group's bits are clear, but
        // each view write below uses the same mask as the group that computed its value, so a
        // default is never written.
        boolean detailDescNotEmpty = false;
        int tvDesVisibility = 0;
        boolean noPermission = false;
        int llAgainVisibility = 0;
        int llStartVisibility = 0;
        boolean cityDescNotEmpty = false;
        int llLocationVisibility = 0;
        boolean imModelNull = false;
        java.lang.String imModelRightIcon = null;
        java.lang.String imModelText = null;
        java.lang.String imModelLeftIcon = null;
        boolean imModelRightIconEmpty = false;
        boolean imModelTextEmpty = false;
        boolean imModelLeftIconEmpty = false;
        int llImVisibility = 0;
        int mboundView5Visibility = 0;
        int mboundView7Visibility = 0;

        // Example: setDetailDesc("") gives flags 0x1, 0x1 & 0x21 is nonzero, isEmpty("") is true,
        // so tvDes gets GONE and empty text; null takes the same path.
        if ((dirtyFlags & 0x21L) != 0) {



                // read !TextUtils.isEmpty(detailDesc)
                detailDescNotEmpty = !android.text.TextUtils.isEmpty(detailDesc);
            if((dirtyFlags & 0x21L) != 0) {
                if(detailDescNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !TextUtils.isEmpty(detailDesc) ? View.VISIBLE : View.GONE
                tvDesVisibility = ((detailDescNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            if((dirtyFlags & 0x24L) != 0) {
                // Example: setHasPermission(false) gives flags 0x4, noPermission is true, so
                // llAgain is GONE and llStart VISIBLE; the two rows are always set opposite to
                // each other.
                if(hasPermission) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read !hasPermission
                noPermission = !hasPermission;

                // read hasPermission ? View.VISIBLE : View.GONE
                llAgainVisibility = ((hasPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x24L) != 0) {
                if(noPermission) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read !hasPermission ? View.VISIBLE : View.GONE
                llStartVisibility = ((noPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // An empty cityDesc hides the whole llLocation container, while tvLocName still receives
        // the text.
        if ((dirtyFlags & 0x28L) != 0) {



                // read !TextUtils.isEmpty(cityDesc)
                cityDescNotEmpty = !android.text.TextUtils.isEmpty(cityDesc);
            if((dirtyFlags & 0x28L) != 0) {
                if(cityDescNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !TextUtils.isEmpty(cityDesc) ? View.VISIBLE : View.GONE
                llLocationVisibility = ((cityDescNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {


                // read imModel == null
                imModelNull = (imModel) == (null);

            // A non-null model sets 0x400, 0x10000 and 0x400000, which enable the three isEmpty
            // checks below; the null branch sets other bits, so those checks are skipped and the
            // results are forced true below.
            if((dirtyFlags & 0x30L) != 0) {
                if(imModelNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // The null check keeps the three reads off a missing model, leaving the strings null;
            // rightIcon goes through getRightIcon while text and leftIcon are read as fields.
            if (imModel != null) {
                // read imModel.rightIcon
                imModelRightIcon = imModel.getRightIcon();
                // read imModel.text
                imModelText = imModel.text;
                // read imModel.leftIcon
                imModelLeftIcon = imModel.leftIcon;
            }
        }

        // TextUtils.isEmpty counts both null and "" as empty.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read TextUtils.isEmpty(imModel.rightIcon)
                imModelRightIconEmpty = android.text.TextUtils.isEmpty(imModelRightIcon);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
                // read TextUtils.isEmpty(imModel.text)
                imModelTextEmpty = android.text.TextUtils.isEmpty(imModelText);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read TextUtils.isEmpty(imModel.leftIcon)
                imModelLeftIconEmpty = android.text.TextUtils.isEmpty(imModelLeftIcon);
        }

        // Visibility here is inverted from the other groups: empty means GONE. Example: a model
        // with text "A", leftIcon "" and a non-empty rightIcon shows llIm and mboundView7 but
        // hides mboundView5.
        if ((dirtyFlags & 0x30L) != 0) {

            // a missing imModel hides every part of the im entry
            if(imModelNull) {
                    imModelLeftIconEmpty = true;
            }
            if(imModelNull) {
                    imModelRightIconEmpty = true;
            }
            if(imModelNull) {
                    imModelTextEmpty = true;
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(imModelLeftIconEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(imModelRightIconEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(imModelTextEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }



                // read imModelTextEmpty ? View.GONE : View.VISIBLE
                llImVisibility = ((imModelTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read imModelRightIconEmpty ? View.GONE : View.VISIBLE
                mboundView7Visibility = ((imModelRightIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read imModelLeftIconEmpty ? View.GONE : View.VISIBLE
                mboundView5Visibility = ((imModelLeftIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only bit 0x20, set by invalidateAll, reaches this block, so plain setters never reattach
        // the callbacks.
        if ((dirtyFlags & 0x20L) != 0) {

            this.llAgain.setOnClickListener(mCallback8);
            this.llIm.setOnClickListener(mCallback6);
            this.llStart.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.llAgain.setVisibility(llAgainVisibility);
            this.llStart.setVisibility(llStartVisibility);
        }
        // bindSrcWithCarId is called even for an icon just hidden, and with null strings when
        // imModel is null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.llIm.setVisibility(llImVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView5, imModelLeftIcon, 3, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, imModelText);
            this.mboundView7.setVisibility(mboundView7Visibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView7, imModelRightIcon, 3, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.llLocation.setVisibility(llLocationVisibility);
            // The text is written even when llLocation has just been hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocName, cityDesc);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, detailDesc);
            this.tvDes.setVisibility(tvDesVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time, not bind time, so one set after the last rebind is
        // used at once.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean hasOnClickListener = false;



        // All three source ids forward the clicked view to the same listener, so the listener must
        // tell the rows apart by the view; a null listener or an unknown sourceId makes the click
        // do nothing.
        switch(sourceId) {
            case 3: {
                // onClickListener != null
                hasOnClickListener = (onClickListener) != (null);
                if (hasOnClickListener) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // onClickListener != null
                hasOnClickListener = (onClickListener) != (null);
                if (hasOnClickListener) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                hasOnClickListener = (onClickListener) != (null);
                if (hasOnClickListener) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
