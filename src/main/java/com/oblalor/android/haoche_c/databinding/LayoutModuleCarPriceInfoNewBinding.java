/*
 * Binds a car price info block whose three tappable views (an icon, a left text and a detail text)
 * all pass their taps to one caller-supplied click listener. The constructor wraps each view in an
 * internal listener with its own source id. executeBindings attaches these wrappers only on a full
 * rebind, and _internalCallbackOnClick forwards each tap to whichever listener is stored when the
 * tap happens. The title, price, label and new-car-price views are looked up by id and exposed as
 * fields; nothing is bound into them here.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public class LayoutModuleCarPriceInfoNewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    @Nullable
    private final View.OnClickListener leftTextClickListener;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FlowLayoutWithFixdCellHeight labelContent;
    @NonNull
    public final TextView newCarPrice;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener detailClickListener;
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;

    static {
        // These four views carry no layout tag, so their ids are mapped to slots 4 to 7 for
        // mapBindings to find them.
        viewsIdMap.put(R.id.tv_title_text, 4);
        viewsIdMap.put(com.cylavik.startup.R.id.tv_price, 5);
        viewsIdMap.put(R.id.label_content, 6);
        viewsIdMap.put(R.id.tv_new_car_price, 7);
    }

    public LayoutModuleCarPriceInfoNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: the tagged root at 0, the detail text at 1, the icon at 2, the left text at
        // 3, and the id-mapped views at 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsIdMap);
        (this.icon = (ImageView) bindings[2]).setTag((Object) null);
        this.labelContent = (FlowLayoutWithFixdCellHeight) bindings[6];
        (this.container = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.leftText = (TextView) bindings[3]).setTag((Object) null);
        this.newCarPrice = (TextView) bindings[7];
        this.price = (TextView) bindings[5];
        (this.detailText = (TextView) bindings[1]).setTag((Object) null);
        this.titleText = (TextView) bindings[4];
        this.setRootTag(root);
        // Source ids are 1 for the detail text, 2 for the icon and 3 for the left text;
        // _internalCallbackOnClick receives these ids.
        this.leftTextClickListener = new OnClickListener(this, 3);
        this.detailClickListener = new OnClickListener(this, 1);
        this.iconClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit that executeBindings acts on, so this call is what attaches
            // the three click wrappers.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 updates no view, because the listener is read when a tap arrives; setting it
            // later needs no re-attachment.
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // Only a full rebind attaches the wrappers; since the wrappers never change, attaching
        // them once after construction is enough.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.icon.setOnClickListener(this.iconClickListener);
            this.leftText.setOnClickListener(this.leftTextClickListener);
            this.detailText.setOnClickListener(this.detailClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // All three sources pass the tapped view to the same listener, so the listener must tell
        // the views apart by the view itself; a null listener or an unknown source id does
        // nothing.
        switch (sourceId) {
            case 2: {
                if (this.clickListener != null) {
                    this.clickListener.onClick(view);
                    break;
                }
                break;
            }
            case 3: {
                if (this.clickListener != null) {
                    this.clickListener.onClick(view);
                    break;
                }
                break;
            }
            case 1: {
                if (this.clickListener != null) {
                    this.clickListener.onClick(view);
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than clickListener.
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
