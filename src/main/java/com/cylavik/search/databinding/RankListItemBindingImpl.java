/*
 * Binds a car row: the position string is shown and coloured, and the car model's desc and
 * rankValue fill two text views. Setters record a dirty bit and request a rebind, and
 * executeBindings later snapshots and clears the bits and updates only the views whose inputs
 * changed. Bit 0x1 marks position, 0x2 the car model and 0x4 a full invalidation, so the masks 0x5
 * and 0x6 test "position or everything" and "model or everything".
 */
package com.cylavik.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.network.model.SearchRankModel;
import com.cylavik.search.BR;
import com.cylavik.search.R;

public class RankListItemBindingImpl extends RankListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views without binding expressions to binding slots 4 and 5, which become
     * container and divider.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_ll, 4);
        viewIdMap.put(R.id.line, 5);
    }

    // views
    @NonNull
    private final LinearLayout itemLayout;

    @NonNull
    private final TextView positionText;

    @NonNull
    private final TextView descText;

    @NonNull
    private final TextView rankValueText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public RankListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 are the root layout and three text views, and 4 and 5 come from
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private RankListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (View) bindings[5]);
        this.itemLayout = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared; setRootTag then ties the root view to this
        // binding.
        this.itemLayout.setTag(null);
        this.positionText = (TextView) bindings[1];
        this.positionText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.rankValueText = (TextView) bindings[3];
        this.rankValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier position or model bits are replaced by the
            // single bit that forces both groups of views to refresh.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false so a caller can tell this layout does not declare
        // them.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((String) variable);
        }
        else if (BR.carRankModel == variableId) {
            setCarRankModel((SearchRankModel.CarRankModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable String Position) {
        this.position = Position;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setCarRankModel(@Nullable SearchRankModel.CarRankModel CarRankModel) {
        this.carRankModel = CarRankModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carRankModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock; a setter running after this
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String position = this.position;
        com.oblalor.android.network.model.SearchRankModel.CarRankModel carRankModel = this.carRankModel;
        java.lang.String descCarRankModel = null;
        String carRankModelRankValue = null;

        int positionTextViewAndroidColorColorCFF4d18 = 0;

        boolean positionEqual1 = false;
        boolean positionEqual3 = false;

        boolean positionEqual2 = false;

        // Bits 0x8, 0x10, 0x40, 0x80 and 0x100 live only in the local copy and record which
        // comparison branch was taken, deciding which later comparisons run.
        if ((dirtyFlags & 0x5L) != 0) {
            if (position != null) {
                positionEqual3 = position.equals("3");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEqual3) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (carRankModel != null) {
                descCarRankModel = carRankModel.desc;
                carRankModelRankValue = carRankModel.rankValue;
            }
        }

        // Position "1" is only tested when the position was not "3".
        if ((dirtyFlags & 0x8L) != 0) {
            if (position != null) {
                positionEqual1 = position.equals("1");
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if(positionEqual3) {
                positionEqual1 = true;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEqual1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Traced for "2": not "3" sets 0x8, not "1" sets 0x80, so this test runs and gives true.
        // For "4" every test is false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (position != null) {
                positionEqual2 = position.equals("2");
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // positions 1 to 3 are highlighted
            if(positionEqual1) {
                positionEqual2 = true;
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(positionEqual2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if(positionEqual2) {
                // A null position fails all three tests and gets the common_black_light2 colour.
                positionTextViewAndroidColorColorCFF4d18 = getColorFromResource(positionText, R.color.color_FF4D18);
            } else {
                positionTextViewAndroidColorColorCFF4d18 = getColorFromResource(positionText, R.color.common_black_light2);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Text and colour are applied together whenever position changed or everything was
            // invalidated, so a rebound row never keeps the previous row's colour.
            TextViewBindingAdapter.setText(this.positionText, position);
            this.positionText.setTextColor(positionTextViewAndroidColorColorCFF4d18);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null car model both text views are set from null values.
            TextViewBindingAdapter.setText(this.descText, descCarRankModel);
            TextViewBindingAdapter.setText(this.rankValueText, carRankModelRankValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so outside changes never mark it
        // dirty.
        return false;
    }
}
