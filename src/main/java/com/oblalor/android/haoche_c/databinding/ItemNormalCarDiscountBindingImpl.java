/*
 * Binds a discount-car item: the item model sets the title, price text, button label and
 * background, and whether the action button is enabled, while one click listener serves both the
 * row and its button. The two setters raise bits 0x1 and 0x2 and request a rebind. executeBindings
 * updates item views only under mask 6 (item or refresh bit) and attaches the click callbacks only
 * under the refresh bit 0x4. The callbacks read the listener field when a click happens, so a
 * listener set later needs no rebind to take effect.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.video.discount.AbsVideoDiscountItemViewType;
import com.oblalor.android.network.model.video.VideoDiscountCarModel;

public class ItemNormalCarDiscountBindingImpl extends ItemNormalCarDiscountBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 4, the cover image, is found by id; the other four views come from binding
        // tags.
        sViewsWithIds.put(R.id.image_car_cover_small, 4);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * The ids given to the two callbacks are the cases of onCallbackClick: id 1 ends up on the
     * root layout and id 2 on the action button.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    // variables
    private long dirtyFlags = -1L;

    public ItemNormalCarDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNormalCarDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (SimpleDraweeView) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 2);
        // Both callbacks exist before invalidateAll so the first pass, carrying bit 0x4, can
        // attach them.
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    // Properties
    @Override
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            // No mask in executeBindings tests 0x1; the callbacks pick up the new listener at
            // click time instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTemaiItem(@Nullable VideoDiscountCarModel.Temai value) {
        this.temaiItem = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.temaiItem);
        super.requestRebind();
    }

    // Listeners
    @Override
    public final void onCallbackClick(int id, View callbackArg) {
        // id is the number given when the callback was made; both cases forward the clicked view
        // to the current listener, and a null listener makes the click do nothing.
        switch (id) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int set, Object binder, int set_object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener value = this.clickListener;
        VideoDiscountCarModel.Temai value_2 = this.temaiItem;

        // 0x1 = clickListener, 0x2 = temaiItem, 0x4 = invalidate all
        long itemFlags = dirtyFlags & 6L;
        // The price description and label come from static helpers that receive the item as is,
        // possibly null.
        String priceDesc = null;
        String label;
        String title;
        boolean ticketKilled;
        Drawable buttonBackground;
        boolean unavailable;
        if (itemFlags != 0L) {
            priceDesc = VideoDiscountCarModel.getPriceDesc(value_2);
            label = AbsVideoDiscountItemViewType.getTemaiLabel(value_2);
            int sold;
            // A null item reads as not sold, not killed and, further down, status 0.
            if (value_2 != null) {
                sold = value_2.sold;
                ticketKilled = value_2.ticketKilled;
                title = value_2.title;
            } else {
                title = null;
                sold = 0;
                ticketKilled = false;
            }
            if (itemFlags != 0L) {
                if (ticketKilled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // sold equal to 1 marks the item unavailable; any other value counts as available.
            unavailable = sold == 1;
            if ((dirtyFlags & 6L) != 0L) {
                if (unavailable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The background depends only on sold, before ticketKilled is folded in below, so a
            // killed but unsold item keeps the orange background while its button is disabled.
            buttonBackground = getDrawableFromResource(this.actionButton,
                    unavailable ? R.drawable.shape_oval_gray : R.drawable.btn_shape_oval_orange);
        } else {
            buttonBackground = null;
            label = null;
            title = null;
            unavailable = false;
            ticketKilled = false;
        }
        long stateFlags = dirtyFlags & 6L;
        // From here ticketKilled also counts as unavailable; bit 0x20 is raised only when neither
        // sold nor killed holds.
        if (stateFlags != 0L) {
            if (ticketKilled) {
                unavailable = true;
            }
            if (stateFlags != 0L) {
                if (unavailable) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            unavailable = false;
        }
        // the status is only checked when the item is neither sold nor killed (flag 0x20)
        boolean disabled;
        if ((dirtyFlags & 0x20L) != 0L) {
            // Only status 2 leaves the button enabled; a null item reads 0 and so disables it.
            disabled = (value_2 != null ? value_2.status : 0) != 2;
        } else {
            disabled = false;
        }
        long enabledFlags = dirtyFlags & 6L;
        boolean enabled;
        if (enabledFlags != 0L) {
            if (unavailable) {
                disabled = true;
            }
            if (enabledFlags != 0L) {
                if (disabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // For example: sold 0, not killed and status 2 gives enabled; status 1 gives disabled;
            // sold 1 or ticketKilled true gives disabled whatever the status.
            enabled = !disabled;
        } else {
            enabled = false;
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, label);
            this.actionButton.setEnabled(enabled);
            ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.priceView, priceDesc);
        }
        // Click callbacks are attached only on a full refresh, which the constructor triggers
        // once, and they are the same final objects each time.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback12);
            this.rootLayout.setOnClickListener(this.mCallback11);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the two variables, telling the caller the value was
        // not taken.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.temaiItem == variableId) {
            setTemaiItem((VideoDiscountCarModel.Temai) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
