/*
 * Binds a favorites list item to one car model and five boolean flags, showing or hiding views,
 * swapping backgrounds and setting margins to match. Each setter stores its value, sets its own
 * bit in mDirtyFlags under the instance lock, and requests a rebind. executeBindings later takes
 * and clears those bits, computes new values only for the groups whose bits are set, and then
 * writes them to the views. invalidateAll sets a bit that is part of every group mask, so the
 * constructor's call at its end makes the first pass refresh every view.
 */
package com.cylavik.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.FavoritesModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R$dimen;
import com.cylavik.mine.R$drawable;
import com.cylavik.mine.R$id;

public class ItemFavoritesLayoutBindingImpl extends ItemFavoritesLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id and placed at indexes 16 to 19
        // of the array from mapBindings, where the private constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.iv_mask, 16);
        sViewsWithIds.put(R$id.iv_status_tip, 17);
        sViewsWithIds.put(R$id.compare_layout, 18);
        sViewsWithIds.put(R$id.find_same_view, 19);
    }

    /**
     * One bit per variable: 0x1 onSale, 0x2 car, 0x4 checked, 0x8 selected, 0x10 showDelete, 0x20
     * editMode, and 0x80 for a full rebind. Starting at -1 sets every bit, so the binding counts
     * as pending from the start; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView10;

    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemFavoritesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 20 views, indexes 0 to 19, which the
        // private constructor casts to the widget types it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCar(@Nullable FavoritesModel.DataBean.Car car) {
        this.car = car;
        // The lock guards only the dirty bits, which executeBindings reads and clears under the
        // same lock.
        synchronized (this) {
            // Bit 0x2 selects the car group (mask 0x82): image, title, price and collection text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
        synchronized (this) {
            // Bit 0x1 selects mask 0x81: the visibility of the tag image, the status icon and the
            // status text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onSale);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x8 selects mask 0x88: compare button visibility, appointment button background
            // and hint text visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        synchronized (this) {
            // Bit 0x10 selects mask 0x90, which sets only the recyclerView visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showDelete);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0x4 selects mask 0x84, which sets only the compare button background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x80 is in every mask in executeBindings, so the bits it
            // overwrites would add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    private ItemFavoritesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[3]
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[13]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[6]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // The tags mapBindings used to locate each view are cleared once the references are held.
        this.compareButton.setTag(null);
        this.carImage.setTag(null);
        this.tagImage.setTag(null);
        this.statusIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.headerLayout.setTag(null);
        this.appointmentButton.setTag(null);
        this.titleView.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.priceView.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last so the first
        // pass sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        synchronized (this) {
            // Bit 0x20 selects mask 0xa0: both margins and the visibility of mboundView10 and
            // headerLayout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.editMode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works from one consistent set
        // of values.
        boolean onSale = this.onSale;
        FavoritesModel.DataBean.Car car = this.car;
        boolean checked = this.checked;
        boolean selected = this.selected;
        boolean showDelete = this.showDelete;
        boolean editMode = this.editMode;
        int statusVisibility = 0;
        int tagImageVisibility = 0;
        String carImg = null;
        String carTitle = null;
        String carPrice = null;
        String carCollectionNumberDesc = null;
        Drawable compareDrawable = null;
        int compareButtonVisibility = 0;
        Drawable appointmentBackground = null;
        int hintTextVisibility = 0;
        int recyclerViewVisibility = 0;
        int imageLayoutMargin = 0;
        int mboundView10Visibility = 0;
        int headerLayoutVisibility = 0;
        int contentLayoutMargin = 0;

        // Example: after setOnSale(true) alone, dirtyFlags is 0x1. Only this group and the apply
        // block for 0x81 run, giving a VISIBLE tag image and a GONE status icon and status text.
        // Every other mask ANDs to 0 and leaves its views untouched.
        if ((dirtyFlags & 0x81L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (onSale) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            // read onSale ? View.GONE : View.VISIBLE
            statusVisibility = onSale ? View.GONE : View.VISIBLE;
            // read onSale ? View.VISIBLE : View.GONE
            tagImageVisibility = onSale ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // If car is null, all four strings stay null, so the text views are set to null and
            // loadImage receives a null image string.
            if (car != null) {
                // read car.img
                carImg = car.img;
                // read car.title
                carTitle = car.title;
                // read car.price
                carPrice = car.price;
                // read car.collectionNumberDesc
                carCollectionNumberDesc = car.collectionNumberDesc;
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // read checked ? R.drawable.icon_compare_selected : R.drawable.compare_un_select
            compareDrawable = ViewDataBinding.getDrawableFromResource(this.compareButton,
                    checked ? R$drawable.icon_compare_selected : R$drawable.compare_un_select);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            compareButtonVisibility = selected ? View.VISIBLE : View.GONE;
            // read selected ? R.drawable.appointment_btn_green_bg : R.drawable.appointment_btn_grey_bg
            appointmentBackground = ViewDataBinding.getDrawableFromResource(this.appointmentButton,
                    selected ? R$drawable.appointment_btn_green_bg : R$drawable.appointment_btn_grey_bg);
            // read selected ? View.GONE : View.VISIBLE
            hintTextVisibility = selected ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                if (showDelete) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // read showDelete ? View.VISIBLE : View.GONE
            recyclerViewVisibility = showDelete ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (editMode) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            // read imageLayout.getResources().getDimension(editMode ? R.dimen.ds6 : R.dimen.ds40)
            float imageLayoutDimension;
            if (editMode) {
                imageLayoutDimension = this.imageLayout.getResources().getDimension(R$dimen.ds6);
            } else {
                imageLayoutDimension = this.imageLayout.getResources().getDimension(R$dimen.ds40);
            }
            // getDimension returns a float in pixels, and the cast truncates it; for example, 40.5
            // becomes 40.
            imageLayoutMargin = (int) imageLayoutDimension;
            // read editMode ? View.GONE : View.VISIBLE
            mboundView10Visibility = editMode ? View.GONE : View.VISIBLE;
            // read editMode ? View.VISIBLE : View.GONE
            headerLayoutVisibility = editMode ? View.VISIBLE : View.GONE;
            // read contentLayout.getResources().getDimension(editMode ? R.dimen.ds0 : R.dimen.ds34)
            contentLayoutMargin = (int) this.contentLayout.getResources().getDimension(editMode ? R$dimen.ds0 : R$dimen.ds34);
        }

        // Views are written only after every value is computed, and only for groups whose bits are
        // set, so changing one variable never resets views that another variable drives.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewBindingAdapter.setBackground(this.compareButton, compareDrawable);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.compareButton.setVisibility(compareButtonVisibility);
            ViewBindingAdapter.setBackground(this.appointmentButton, appointmentBackground);
            this.hintText.setVisibility(hintTextVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.carImage, carImg, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView9, carCollectionNumberDesc);
            TextViewBindingAdapter.setText(this.titleView, carTitle);
            TextViewBindingAdapter.setText(this.priceView, carPrice);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.tagImage.setVisibility(tagImageVisibility);
            this.statusIcon.setVisibility(statusVisibility);
            // The status icon and the status text share one visibility value.
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            MarginBindingAdapter.setMargin(this.contentLayout, contentLayoutMargin);
            MarginBindingAdapter.setMargin(this.imageLayout, imageLayoutMargin);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR id chooses the setter, and an unknown id returns false so the caller knows the
        // variable is not in this layout. A null value for any boolean variable throws
        // NullPointerException when it is unboxed.
        if (BR.onSale == variableId) {
            setOnSale((Boolean) variable);
        } else if (BR.car == variableId) {
            setCar((FavoritesModel.DataBean.Car) variable);
        } else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.showDelete == variableId) {
            setShowDelete((Boolean) variable);
        } else if (BR.editMode == variableId) {
            setEditMode((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
