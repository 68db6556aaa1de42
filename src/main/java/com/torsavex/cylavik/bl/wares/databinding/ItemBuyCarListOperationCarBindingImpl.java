/*
 * Binds the operation-card list item: four setters store a model, mark a dirty bit and request a
 * rebind, and executeBindings later pushes only the dirty parts into the views. Each dirty bit is
 * tied to one model: 0x1 card model, 0x2 car 2, 0x4 car 3, 0x8 car 1, and 0x10 means "rebind
 * everything". Each car row is hidden with GONE when its model is null, and otherwise shows that
 * car's image, title and formatted price. The private constructor pulls the views out of the
 * mapped bindings array, clears their tags and calls invalidateAll so that the first pass fills
 * every view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.OperationCardModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemBuyCarListOperationCarBindingImpl extends ItemBuyCarListOperationCarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bit mask, guarded by synchronized(this); it starts with all bits set until
     * the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final SimpleDraweeView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final SimpleDraweeView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; ll_content is stored at index 14
        // of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 14);
    }

    public ItemBuyCarListOperationCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 sizes the bindings array to cover indices 0..14 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCarModel2(@Nullable OperationCardModel.OperationCarModel carModel2) {
        this.mCarModel2 = carModel2;
        synchronized (this) {
            // Only the flag update is locked; the field write and the rebind request run outside
            // the lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carModel2);
        super.requestRebind();
    }

    @Override
    public void setCarModel3(@Nullable OperationCardModel.OperationCarModel carModel3) {
        this.mCarModel3 = carModel3;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carModel3);
        super.requestRebind();
    }

    @Override
    public void setCarModel1(@Nullable OperationCardModel.OperationCarModel carModel1) {
        this.mCarModel1 = carModel1;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carModel1);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable OperationCardModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty mask and clears it in one locked step, so a setter that runs during this
        // pass marks a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperationCardModel model = mModel;
        OperationCardModel.OperationCarModel carModel2 = mCarModel2;
        OperationCardModel.OperationCarModel carModel3 = mCarModel3;
        OperationCardModel.OperationCarModel carModel1 = mCarModel1;
        java.lang.String modelImageUrl = null;
        java.lang.String mCarModel2ImageUrl = null;
        java.lang.String mCarModel2Title = null;
        java.lang.String mCarModel2Price = null;
        java.lang.String mCarModel3ImageUrl = null;
        java.lang.String mCarModel3Title = null;
        java.lang.String mCarModel3Price = null;
        java.lang.String mCarModel1ImageUrl = null;
        java.lang.String mCarModel1Title = null;
        java.lang.String mCarModel1Price = null;
        int mboundView2VISVISIBLEGONE = 0;
        int mboundView6VISVISIBLEGONE = 0;
        int mboundView10VISVISIBLEGONE = 0;

        // The mask 0x11 matches either "card model changed" (0x1) or "rebind everything" (0x10);
        // each row below uses the same pattern with its own bit.
        if ((dirtyFlags & 0x11L) != 0) {
            if (model != null) {
                // read model.imageUrl
                modelImageUrl = model.imageUrl;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (carModel2 != null) {
                // read carModel2.imageUrl
                mCarModel2ImageUrl = carModel2.imageUrl;
                // read carModel2.title
                mCarModel2Title = carModel2.title;
                // read carModel2.price
                mCarModel2Price = carModel2.price;
            }
            // The null check is done outside the field reads so the row's visibility is computed
            // even when the model is null and its text fields stay null.
            boolean carModel2IsNull = carModel2 == null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (carModel2IsNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read (carModel2) == (null)
            mboundView6VISVISIBLEGONE = carModel2IsNull ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (carModel3 != null) {
                // read carModel3.price
                mCarModel3Price = carModel3.price;
                // read carModel3.imageUrl
                mCarModel3ImageUrl = carModel3.imageUrl;
                // read carModel3.title
                mCarModel3Title = carModel3.title;
            }
            boolean carModel3IsNull = carModel3 == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (carModel3IsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read (carModel3) == (null)
            mboundView10VISVISIBLEGONE = carModel3IsNull ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Same handling as the other rows, applied to car 1 under mask 0x18.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean carModel1IsNull = carModel1 == null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (carModel1IsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (carModel1 != null) {
                // read carModel1.price
                mCarModel1Price = carModel1.price;
                // read carModel1.title
                mCarModel1Title = carModel1.title;
                // read carModel1.imageUrl
                mCarModel1ImageUrl = carModel1.imageUrl;
            }
            // read (carModel1) == (null)
            mboundView2VISVISIBLEGONE = carModel1IsNull ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Views are written only after every value has been read, and each group is gated by the
        // same mask that computed its values, so unchanged rows are not touched.
        if ((dirtyFlags & 0x11L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivPic, modelImageUrl, 3, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: after setCarModel1(model) with model non-null, the mask is 0x8, so only
            // this block runs: llCar1 becomes VISIBLE and gets its image, title and price.
            this.llCar1.setVisibility(mboundView2VISVISIBLEGONE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView2, mCarModel1ImageUrl, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mCarModel1Title);
            // The price goes through the project's own setPriceText adapter, while titles use the
            // standard setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setPriceText(this.mboundView4, mCarModel1Price);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.llCar2.setVisibility(mboundView6VISVISIBLEGONE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView6, mCarModel2ImageUrl, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mCarModel2Title);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setPriceText(this.mboundView8, mCarModel2Price);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.llCar3.setVisibility(mboundView10VISVISIBLEGONE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView10, mCarModel3ImageUrl, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mCarModel3Title);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setPriceText(this.mboundView12, mCarModel3Price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 set by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x10 alone matches all four masks (0x11, 0x12, 0x14,
            // 0x18), so the next pass rebinds every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; the cast throws ClassCastException if the
        // value has the wrong type, and an unknown id returns false without changing state.
        if (BR.model== variableId) {
            setModel((OperationCardModel) variable);
        }
        else if (BR.carModel2== variableId) {
            setCarModel2((OperationCardModel.OperationCarModel) variable);
        }
        else if (BR.carModel3== variableId) {
            setCarModel3((OperationCardModel.OperationCarModel) variable);
        }
        else if (BR.carModel1== variableId) {
            setCarModel1((OperationCardModel.OperationCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so a change inside a model object does not trigger a rebind; only the setters do.
        return false;
    }

    private ItemBuyCarListOperationCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Container, picture and the three rows sit at indices 0, 1, 2, 6 and 10, and the content
        // layout at 14; each row's picture, title and price follow at the next three indices.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the tags that the layout inflation left on bound views so they can be used by
        // other code.
        this.flContainer.setTag(null);
        this.ivPic.setTag(null);
        this.llCar1.setTag(null);
        this.llCar2.setTag(null);
        this.llCar3.setTag(null);
        this.mboundView10 = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[13];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[8];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[9];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because it schedules
        // executeBindings, which writes to all of them.
        invalidateAll();
    }
}
