/*
 * Fills a share card from a SalemanWeiXinModel and a title string. Four text views take the
 * model's saveDlgTip, name, saveDlgLevel and saveDlgtitle, and the level view is hidden when its
 * text is empty. An image view is loaded using the title string. Bits in mDirtyFlags choose which
 * group executeBindings refreshes. invalidateAll sets 0x8, which lies in both masks used, so the
 * first pass after construction binds every bound view.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.cylavik.detail.R;

public class LayoutNewSaleWeixinShareBindingImpl extends LayoutNewSaleWeixinShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Slots 6 to 10 hold views found by id; slots 0 to 5 are the tagged views that receive
        // data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_img_container, 6);
        sViewsWithIds.put(R.id.layout_capture_view, 7);
        sViewsWithIds.put(R.id.share_title_container, 8);
        sViewsWithIds.put(R.id.iv_sale_avater, 9);
        sViewsWithIds.put(R.id.layout_sale_name, 10);
    }

    public LayoutNewSaleWeixinShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all, which the private constructor casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int priceTextGONELIFTextUtilsisEmptyweiXinInfosaveDlgLevel0 = 0;
        // weiXinInfo != null ? weiXinInfo.saveDlgLevel : null
        String weiXinInfosaveDlgLevel = null;
        // weiXinInfo != null ? weiXinInfo.name : null
        String weiXinInfoName = null;
        // True when saveDlgLevel is null or has length 0, per TextUtils.isEmpty.
        boolean TextUtilsisEmptyweiXinInfosaveDlgLevel = false;
        // title
        String title = mTitle;
        // weiXinInfo != null ? weiXinInfo.saveDlgtitle : null
        String weiXinInfosaveDlgtitle = null;
        // weiXinInfo != null ? weiXinInfo.saveDlgTip : null
        String weiXinInfosaveDlgTip = null;
        // weiXinInfo
        SalesmanInfoModel.SalemanWeiXinModel weiXinInfo = mWeiXinInfo;

        // Mask 0x9 is bit 0x1 or the invalidation bit 0x8; every weiXinInfo field is read only
        // under this mask.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null weiXinInfo leaves all four strings null, so each text view receives null
                // and the level view is hidden.
                if (weiXinInfo != null) {
                    // read weiXinInfo != null ? weiXinInfo.saveDlgLevel : null
                    weiXinInfosaveDlgLevel = weiXinInfo.saveDlgLevel;
                    // read weiXinInfo != null ? weiXinInfo.name : null
                    weiXinInfoName = weiXinInfo.name;
                    // read weiXinInfo != null ? weiXinInfo.saveDlgtitle : null
                    weiXinInfosaveDlgtitle = weiXinInfo.saveDlgtitle;
                    // read weiXinInfo != null ? weiXinInfo.saveDlgTip : null
                    weiXinInfosaveDlgTip = weiXinInfo.saveDlgTip;
                }


                // read TextUtils.isEmpty(weiXinInfo != null ? weiXinInfo.saveDlgLevel : null)
                TextUtilsisEmptyweiXinInfosaveDlgLevel = TextUtils.isEmpty(weiXinInfosaveDlgLevel);
            if((dirtyFlags & 0x9L) != 0) {
                if(TextUtilsisEmptyweiXinInfosaveDlgLevel) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(weiXinInfo != null ? weiXinInfo.saveDlgLevel : null) ? View.GONE : View.VISIBLE
            priceTextGONELIFTextUtilsisEmptyweiXinInfosaveDlgLevel0 = ((TextUtilsisEmptyweiXinInfosaveDlgLevel) ? (View.GONE) : (View.VISIBLE));
        }

            // Mask 0xc is bit 0x4 or the invalidation bit 0x8. The image is refreshed
            // independently of the weiXinInfo texts.
            if((dirtyFlags & 0xcL) != 0) {

                // qrImage gets mTitle as its URI string, with 0 and two nulls as the remaining
                // setImageUri arguments.
                DraweeViewBindingAdapter.setImageUri(this.qrImage, title, 0, null, null);
            }
            if((dirtyFlags & 0x9L) != 0) {

                // The mapping is by field, not by matching names: titleText shows saveDlgTip, and
                // footerText shows saveDlgtitle.
                TextViewBindingAdapter.setText(this.titleText, weiXinInfosaveDlgTip);
                TextViewBindingAdapter.setText(this.descText, weiXinInfoName);
                // Visibility is applied before the text, and the text is still written when the
                // view is hidden. An empty saveDlgLevel gives GONE; a value such as "3" gives
                // VISIBLE.
                this.priceText.setVisibility(priceTextGONELIFTextUtilsisEmptyweiXinInfosaveDlgLevel0);
                TextViewBindingAdapter.setText(this.priceText, weiXinInfosaveDlgLevel);
                TextViewBindingAdapter.setText(this.footerText, weiXinInfosaveDlgtitle);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this object's bits decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces any pending bits; it satisfies both the 0x9 and 0xc masks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private LayoutNewSaleWeixinShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (SimpleDraweeView) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags of the six views that carry bindings, after mapBindings has used them to
        // locate the views.
        this.qrImage.setTag(null);
        this.shareLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the card.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
