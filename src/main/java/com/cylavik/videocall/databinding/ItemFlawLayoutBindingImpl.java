/*
 * Binds a PptItemModel to three text views and shows each one only when its string is non-empty.
 * setPptItem sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings takes
 * and clears the flags, reads text1 to text3, decides visibility with TextUtils.isEmpty, then
 * applies text and visibility together. The image view and bottom layout are only looked up by id
 * and receive no values here.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class ItemFlawLayoutBindingImpl extends ItemFlawLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // iv_car_img takes slot 4 and ll_bottom_desc slot 5, and the bound text views use slots 1
        // to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_car_img, 4);
        sViewsWithIds.put(R.id.ll_bottom_desc, 5);
    }

    public ItemFlawLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFlawLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is text1View from 1, text3View from 3 and text2View from 2, as applied in
        // executeBindings.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1View.setTag(null);
        this.text3View.setTag(null);
        this.text2View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 4L is the invalidate-all bit 0x4, which falls inside the 0x5 mask.
                mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.d == variableId) {
            setPptItem((com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPptItem(com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel PptItem) {
        this.mPptItem = PptItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }
    /**
     * Only stores the listener; it sets no dirty bit and requests no rebind.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pptItemText3 = null;
        java.lang.String pptItemText1 = null;
        com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel pptItem = mPptItem;
        // The visibility locals start at 0, which is View.VISIBLE, and are assigned inside the
        // mask block before they are used.
        int pptItemText3JavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        int pptItemText1JavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String pptItemText2 = null;
        boolean pptItemText3JavaLangStringIsEmpty = false;
        int pptItemText2JavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        boolean pptItemText1JavaLangStringIsEmpty = false;
        boolean pptItemText2JavaLangStringIsEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null pptItem leaves all three strings null, so isEmpty is true and all three
                // views become GONE.
                if (pptItem != null) {
                    // read pptItem.text3
                    pptItemText3 = pptItem.text3;
                    // read pptItem.text1
                    pptItemText1 = pptItem.text1;
                    // read pptItem.text2
                    pptItemText2 = pptItem.text2;
                }


                // read TextUtils.isEmpty(pptItem.text3)
                pptItemText3JavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pptItemText3);
                // read TextUtils.isEmpty(pptItem.text1)
                pptItemText1JavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pptItemText1);
                // read TextUtils.isEmpty(pptItem.text2)
                pptItemText2JavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pptItemText2);
            // These bits go into the local copy, not mDirtyFlags, so they do not carry over to the
            // next pass. For example, an empty text3 adds 0x10 and a non-empty text3 adds 0x8.
            if((dirtyFlags & 0x5L) != 0) {
                if(pptItemText3JavaLangStringIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pptItemText1JavaLangStringIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pptItemText2JavaLangStringIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(pptItem.text3) ? View.GONE : View.VISIBLE
                pptItemText3JavaLangStringIsEmptyViewGONEViewVISIBLE = ((pptItemText3JavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(pptItem.text1) ? View.GONE : View.VISIBLE
                pptItemText1JavaLangStringIsEmptyViewGONEViewVISIBLE = ((pptItemText1JavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(pptItem.text2) ? View.GONE : View.VISIBLE
                pptItemText2JavaLangStringIsEmptyViewGONEViewVISIBLE = ((pptItemText2JavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Text and visibility are applied in the same block, so a view is not shown with text from
        // an earlier model.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.text1View, pptItemText1);
            this.text1View.setVisibility(pptItemText1JavaLangStringIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.text3View, pptItemText3);
            this.text3View.setVisibility(pptItemText3JavaLangStringIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.text2View, pptItemText2);
            this.text2View.setVisibility(pptItemText2JavaLangStringIsEmptyViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pptItem
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): TextUtils.isEmpty(pptItem.text3) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(pptItem.text3) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(pptItem.text2) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(pptItem.text2) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(pptItem.text1) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(pptItem.text1) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
