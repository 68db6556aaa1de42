/*
 * Fills a salesman row from a SalemanModel: avatar, name, description and score text, plus three
 * contact icons whose visibility follows integer flags on the model. setModel and setClickListener
 * store a value, raise bit 0x1 or 0x2, notify observers and request a rebind; setVariable routes
 * by BR id to those same setters. executeBindings snapshots the flags and recomputes every
 * model-driven view when 0x1 or 0x4 is set. It attaches a shared click callback to the WeChat icon
 * only on a full refresh, and clicks then reach whatever listener is current.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.generated.callback.OnClickListener;

public class ItemCarSalesmanBindingImpl extends ItemCarSalesmanBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created once, with this binding as its listener and source id 1, and attached to the WeChat
     * icon. The caller's listener is not stored here; _internalCallbackOnClick reads it at click
     * time.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemCarSalesmanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the indices 0 through 7 cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCarSalesmanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root layout, is kept only in this class; the other seven views go to the
        // parent in its constructor's parameter order.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.phoneView.setTag(null);
        this.imView.setTag(null);
        this.weChatView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descView.setTag(null);
        this.nameView.setTag(null);
        this.scoreView.setTag(null);
        setRootTag(root);
        // The callback must exist before the first binding pass, which attaches it to the WeChat
        // icon.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; the model block and the listener attachment both test
            // masks that include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so field notifications never mark anything dirty.
        return false;
    }

    @Override
    public void setModel(@Nullable SalesmanInfoModel.SalemanModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 selects the model-driven views in the next pass; the listener bit is left
            // alone.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about BR.model before the rebind request; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.onClickListener = ClickListener;
        synchronized(this) {
            // No view write tests bit 0x2. A new listener takes effect because
            // _internalCallbackOnClick reads the field on each click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SalesmanInfoModel.SalemanModel Model = this.model;
        String mModelScore = null;
        String mModelAvatar = null;
        String mModelDesc = null;
        String mModelName = null;
        int phoneViewVisibility = 0;
        int imViewVisibility = 0;
        int weChatViewVisibility = 0;
        int scoreViewVisibility = 0;

        // 0x5 means either the model changed (0x1) or a full refresh (0x4) is due.
        if ((dirtyFlags & 0x5L) != 0) {
            int modelIsWeChat = 0;
            int modelIsPhone = 0;
            int modelIsIm = 0;

                // A null model keeps every string null and every flag 0. The score view and all
                // three icons then end up GONE, and the texts are set to null.
                if (Model != null) {
                    // read Model.score
                    mModelScore = Model.score;
                    // read Model.desc
                    mModelDesc = Model.desc;
                    // read Model.isWeChat
                    modelIsWeChat = Model.isWeChat;
                    // read Model.isPhone
                    modelIsPhone = Model.isPhone;
                    // read Model.isIm
                    modelIsIm = Model.isIm;
                    // read Model.avatar
                    mModelAvatar = Model.avatar;
                    // read Model.name
                    mModelName = Model.name;
                }


                boolean modelScoreIsEmpty = TextUtils.isEmpty(mModelScore);
                // A contact flag counts as off only when it is exactly 0; any other value, for
                // example 2, shows the icon.
                boolean noWeChat = modelIsWeChat == 0;
                boolean noPhone = modelIsPhone == 0;
                boolean noIm = modelIsIm == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                // These bits record, in the local copy only, which side of each test was taken:
                // 0x400/0x200 for score, 0x10/0x8 for WeChat, 0x40/0x20 for phone and 0x100/0x80
                // for IM.
                dirtyFlags |= modelScoreIsEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noWeChat ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noPhone ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noIm ? 0x100L : 0x80L;
            }

                // read TextUtils.isEmpty(Model.score) ? View.GONE : View.VISIBLE
                scoreViewVisibility = modelScoreIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Model.isWeChat == 0 ? View.GONE : View.VISIBLE
                weChatViewVisibility = noWeChat ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Model.isPhone == 0 ? View.GONE : View.VISIBLE
                phoneViewVisibility = noPhone ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Model.isIm == 0 ? View.GONE : View.VISIBLE
                imViewVisibility = noIm ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: isWeChat 1, isPhone 0, isIm 0 and score "" show only the WeChat icon and hide
        // the score view.
        if ((dirtyFlags & 0x5L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.avatarView, mModelAvatar, 0, "icon_salesman@cardetail", null);
            this.phoneView.setVisibility(phoneViewVisibility);
            this.imView.setVisibility(imViewVisibility);
            this.weChatView.setVisibility(weChatViewVisibility);
            TextViewBindingAdapter.setText(this.descView, mModelDesc);
            TextViewBindingAdapter.setText(this.nameView, mModelName);
            this.scoreView.setVisibility(scoreViewVisibility);
            TextViewBindingAdapter.setText(this.scoreView, mModelScore);
        }
        // Only a full refresh attaches the callback; it is the same object each time, so one
        // attachment serves every later listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.weChatView.setOnClickListener(clickListener);
        }
    }

    /**
     * sourceId is not checked because only one callback, id 1, is created. A click with no
     * listener set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // clickListener
        android.view.View.OnClickListener clickListener = this.onClickListener;
        // clickListener != null
        boolean hasListener = (clickListener != null);
        if (hasListener) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable matches no slot of
        // this layout.
        if (BR.model == variableId) {
            setModel((SalesmanInfoModel.SalemanModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
