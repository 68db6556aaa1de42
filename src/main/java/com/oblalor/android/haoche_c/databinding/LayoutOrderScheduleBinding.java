/*
 * Binds a card that shows an order schedule's image, title text and address from an
 * OrderScheduleModel. A tap anywhere on the card calls the fragment's orderScheduleClick with the
 * current model. Nothing is observed; the variables are orderSchedule (bit 0x2) and fragment (bit
 * 0x4), and 0x8 forces a full rebind. Both variables are read again at click time, so the click
 * always uses the latest ones.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.home.HomeChannelFragment;
import com.oblalor.android.network.model.home.OrderScheduleModel;

public class LayoutOrderScheduleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView addressText;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    @Nullable
    private OrderScheduleModel orderSchedule;
    @Nullable
    private HomeChannelFragment fragment;

    public LayoutOrderScheduleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observed fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The four slots are the root at 0, the image at 1, the title at 2 and the address at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.imageView = (SimpleDraweeView) bindings[1]).setTag((Object) null);
        (this.titleText = (TextView) bindings[2]).setTag((Object) null);
        (this.addressText = (TextView) bindings[3]).setTag((Object) null);
        this.setRootTag(root);
        // The one click callback uses source id 1 and is attached to the root view, so the whole
        // card can be tapped.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which sets up both the click callback and the three model
            // views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setOrderSchedule(@Nullable final OrderScheduleModel orderSchedule) {
        this.orderSchedule = orderSchedule;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the orderSchedule property changed, and the rebind
        // shows the new values.
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is not in the 0xA mask, so changing the fragment updates no view and only affects
     * later clicks.
     */
    public void setFragment(@Nullable final HomeChannelFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrderScheduleModel orderSchedule = this.orderSchedule;
        final HomeChannelFragment fragment = this.fragment;
        // 0xA is 0x2 and 0x8 together, meaning the model was replaced or a full rebind was asked
        // for.
        final long modelDirty = dirtyFlags & 0xAL;
        String img = null;
        String text = null;
        String addr = null;
        // A null model leaves all three values null, so the image and both texts are cleared.
        if (modelDirty != 0L && orderSchedule != null) {
            text = orderSchedule.text;
            addr = orderSchedule.addr;
            img = orderSchedule.img;
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The click callback is set only on a full rebind.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (modelDirty != 0L) {
            DraweeViewBindingAdapter.bindImage(this.imageView, img, 0, "schedule@home", (String) null);
            TextViewBindingAdapter.setText(this.titleText, text);
            TextViewBindingAdapter.setText(this.addressText, addr);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The model may be null and is passed on as it is, while a null fragment makes the tap do
        // nothing.
        final OrderScheduleModel orderScheduleModel = this.orderSchedule;
        final HomeChannelFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.orderScheduleClick(orderScheduleModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than orderSchedule and fragment.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.orderSchedule == variableId) {
            setOrderSchedule((OrderScheduleModel) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.fragment == variableId) {
            setFragment((HomeChannelFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
