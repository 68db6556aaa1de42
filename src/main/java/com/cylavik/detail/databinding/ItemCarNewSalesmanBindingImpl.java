/*
 * Fills a salesman card from the bindable salesman model: avatar and QR code images, name, city,
 * score, a save label and a flow of free tags. Construction maps the inflated tree into an
 * eight-slot array, stores each view, then invalidates everything so the first binding pass runs
 * executeBindings. That method snapshots and clears the dirty bits under the lock, reads the model
 * once, and writes every view when bit 0x1 or 0x4 is set. A null model leaves every text and image
 * value null and hides the score view.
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
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

import java.util.List;

public class ItemCarNewSalesmanBindingImpl extends ItemCarNewSalesmanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the invalidateAll call at the end of the constructor replaces this
     * with 0x4, the full-refresh bit.
     */
    private long dirtyFlags = -1L;
    /**
     * The city label is the one view held only in this class, taken from slot 4 of the mapped
     * array.
     */
    @NonNull
    private final TextView cityView;

    public ItemCarNewSalesmanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and places each tagged view into an eight-slot
        // array by its index. No included layouts or id-only views are declared, so both lookup
        // tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCarNewSalesmanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 0 is the root container, 1 the avatar, 2 the name, 3 the score, 5
        // the tag layout, 6 the QR code and 7 the save text. A wrong index would cast the wrong
        // view and fail with ClassCastException.
        super(bindingComponent, root, 0
                , (FlowLayoutWithFixdCellHeight) bindings[5]
                , (SimpleDraweeView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (SimpleDraweeView) bindings[6]
                , (TextView) bindings[7]
        );
        this.freeTagLayout.setTag(null);
        this.avatarView.setTag(null);
        this.cityView = (TextView) bindings[4];
        this.cityView.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.scoreView.setTag(null);
        this.qrcodeView.setTag(null);
        this.saveTextView.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Raises the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full refresh, because every write in executeBindings tests
            // a mask that includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a binding pass is owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change flagged while views are
        // being written raises a bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SalesmanInfoModel.SalemanWeiXinModel salesman = this.salesman;
        String score = null;
        int scoreViewVisibility = 0;
        String cityName = null;
        List<String> freeTags = null;
        String saveText = null;
        String wechatQrcode = null;
        String avatar = null;
        String name = null;

        // 0x5 is the model bit 0x1 combined with the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {


                if (salesman != null) {
                    // read salesman.score
                    score = salesman.score;
                    // read salesman.cityName
                    cityName = salesman.cityName;
                    // read salesman.freeTags
                    freeTags = salesman.freeTags;
                    // read salesman.saveText
                    saveText = salesman.saveText;
                    // read salesman.wechatQrcode
                    wechatQrcode = salesman.wechatQrcode;
                    // read salesman.avatar
                    avatar = salesman.avatar;
                    // read salesman.name
                    name = salesman.name;
                }


                // read TextUtils.isEmpty(salesman.score)
                boolean scoreIsEmpty = TextUtils.isEmpty(score);
            // Records in the local copy which side of the score test was taken: 0x10 for empty,
            // 0x8 otherwise.
            if ((dirtyFlags & 0x5L) != 0) {
                if(scoreIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(salesman.score) ? View.GONE : View.VISIBLE
                scoreViewVisibility = ((scoreIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a score of "" or null gives GONE, so the score view is hidden while its text is
        // still set to that value. A score of "4.8" gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // bindTags receives the raw list, which is null when the model is null.
            OrderLabelBindingAdapter.bindTags(this.freeTagLayout, freeTags);
            // The avatar call passes a fixed resource name as its fourth argument; the QR code
            // call below passes null in that position.
            DraweeViewBindingAdapter.loadImage(this.avatarView, avatar, 0, "icon_salesman@cardetail", null);
            TextViewBindingAdapter.setText(this.cityView, cityName);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.scoreView, score);
            this.scoreView.setVisibility(scoreViewVisibility);
            DraweeViewBindingAdapter.loadImage(this.qrcodeView, wechatQrcode, 0, null, null);
            TextViewBindingAdapter.setText(this.saveTextView, saveText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
