/*
 * Binds a badge text and a CellItem to a home ad layout with a title, a subtitle, a badge and a
 * countdown. The countdown shows either as a running countdown view or as a text label. Each
 * setter sets its own bit in mDirtyFlags (badge 0x1, item 0x2, invalidateAll 0x4) and requests a
 * rebind. executeBindings copies and clears those bits, then adds higher bits to its local copy to
 * record which item getters are needed, so each getter is called only when its result is used.
 * Badge views update under mask 0x5 and item views under mask 0x6.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.network.model.home.CellItem;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeAdForUsedBindingImpl extends LayoutHomeAdForUsedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views go to slots 6 to 8, while slots 0 to 5 are views the layout marks for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hot_car_img, 6);
        sViewsWithIds.put(R.id.ll_text, 7);
        sViewsWithIds.put(R.id.ll_countdown, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView4;

    public LayoutHomeAdForUsedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from argument order; for example, titleText is slot 1 and badgeView is
     * slot 5.
     */
    private LayoutHomeAdForUsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on views with binding expressions, so the id-only views in slots 6
        // to 8 keep theirs.
        this.countdownView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.badgeView.setTag(null);
        this.countdownLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both mask 0x5 and mask 0x6, so one full pass refreshes
                // both the badge views and the item views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The badge id is checked first, and an id that matches neither variable returns false.
        if (BR.badgeText == variableId) {
            setBadgeText((java.lang.String) variable);
        }
        else if (BR.cellItem == variableId) {
            setCellItem((com.oblalor.android.network.model.home.CellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeText(java.lang.String badgeText) {
        this.mBadgeText = badgeText;
        synchronized(this) {
            // Only mask 0x5 includes this bit, so a badge change alone leaves the item views
            // untouched in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.badgeText);
        super.requestRebind();
    }
    @Override
    public void setCellItem(com.oblalor.android.network.model.home.CellItem cellItem) {
        this.mCellItem = cellItem;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x6 only, so the badge is not rewritten when just the item
            // changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cellItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared at once. Bits added below live only in the local copy and
            // are never written back.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String badgeText = mBadgeText;
        com.oblalor.android.network.model.home.CellItem cellItem = mCellItem;
        int cvCountDownVisibility = 0;

        int badgeTextVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setBadgeText("") alone yields bit 0x1, so this block runs and the badge
            // becomes GONE with empty text, while the 0x6 blocks below are skipped.
            boolean badgeTextEmpty = TextUtils.isEmpty(badgeText);
            if ((dirtyFlags & 0x5L) != 0) {
                if (badgeTextEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            badgeTextVisibility = badgeTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            badgeTextVisibility = 0;
        }

        String cellItemTitle;
        boolean cellItemNotNull;
        if ((dirtyFlags & 0x6L) != 0) {
            cellItemTitle = cellItem != null ? cellItem.title : null;
            cellItemNotNull = cellItem != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (cellItemNotNull) {
                    // A non-null item requests later reads: 0x400 for other, 0x1000 for
                    // isCountDownValid and 0x4000 for getCountDownContent.
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L;
                }
            }
        } else {
            cellItemTitle = null;
            cellItemNotNull = false;
        }

        boolean cellItemCountDownValid;
        // The getter is called only when 0x1000 was set above, that is, when the item is present
        // and a pass under 0x6 is running.
        if ((dirtyFlags & 0x1000L) != 0 && cellItem != null) {
            cellItemCountDownValid = cellItem.isCountDownValid();
        } else {
            cellItemCountDownValid = false;
        }
        String cellItemCountDownContent = (dirtyFlags & 0x4000L) != 0 && cellItem != null ? cellItem.getCountDownContent() : null;

        CellItem.OtherData cellItemOther;
        boolean cellItemOtherNotNull;
        // Reading other needs bit 0x400. Without it, both values default to null and false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (cellItem != null) {
                cellItemOther = cellItem.other;
            } else {
                cellItemOther = null;
            }
            cellItemOtherNotNull = cellItemOther != null;
        } else {
            cellItemOther = null;
            cellItemOtherNotNull = false;
        }

        String countDownText;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item forces both derived flags to false before they choose the next reads.
            if (!cellItemNotNull) {
                cellItemOtherNotNull = false;
            }
            if (!cellItemNotNull) {
                cellItemCountDownValid = false;
            }
            // A null item shows an empty label rather than a null one.
            countDownText = cellItemNotNull ? cellItemCountDownContent : "";
            if ((dirtyFlags & 0x6L) != 0) {
                // Bit 0x10 requests the subtitle read below, and only when other is present.
                if (cellItemOtherNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // A valid countdown requests both activity checks: 0x40 for isActivityNotBegin and
                // 0x40000 for isActivityBegin.
                if (cellItemCountDownValid) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x20000L;
                }
            }
        } else {
            countDownText = null;
            cellItemOtherNotNull = false;
            cellItemCountDownValid = false;
        }

        boolean cellItemActivityBegin;
        if ((dirtyFlags & 0x40000L) != 0 && cellItem != null) {
            cellItemActivityBegin = cellItem.isActivityBegin();
        } else {
            cellItemActivityBegin = false;
        }
        boolean cellItemActivityNotBegin;
        if ((dirtyFlags & 0x40L) != 0 && cellItem != null) {
            cellItemActivityNotBegin = cellItem.isActivityNotBegin();
        } else {
            cellItemActivityNotBegin = false;
        }

        String cellItemOtherSubtitle;
        if ((dirtyFlags & 0x10L) != 0) {
            if (cellItem != null) {
                cellItemOther = cellItem.other;
            }
            if (cellItemOther != null) {
                cellItemOtherSubtitle = cellItemOther.subtitle;
            } else {
                cellItemOtherSubtitle = null;
            }
        } else {
            cellItemOtherSubtitle = null;
        }

        int tvCountDownVisibility;
        String subtitleText;
        // Example: a null item gives a null title, an empty subtitle, an empty label and both
        // countdown views GONE, because every derived flag is false.
        if ((dirtyFlags & 0x6L) != 0) {
            // An item without other shows an empty subtitle. When other is present, a null
            // subtitle is passed through as it is.
            subtitleText = !cellItemOtherNotNull ? "" : cellItemOtherSubtitle;
            // the activity state only counts while the countdown is valid
            if (!cellItemCountDownValid) {
                cellItemActivityNotBegin = false;
            }
            if (!cellItemCountDownValid) {
                cellItemActivityBegin = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cellItemActivityNotBegin) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cellItemActivityBegin) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // For example, valid and begun gives countdownView VISIBLE (its default 0) and
            // countdownLabel GONE. Valid but not begun gives countdownLabel VISIBLE and countdownView
            // GONE. Invalid hides both.
            tvCountDownVisibility = cellItemActivityNotBegin ? View.VISIBLE : View.GONE;
            // cvCountDownVisibility starts at 0, which is VISIBLE, and can only change to GONE
            // here, so it needs no else branch.
            if (!cellItemActivityBegin) {
                cvCountDownVisibility = View.GONE;
            }
        } else {
            subtitleText = null;
            tvCountDownVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.countdownView.setVisibility(cvCountDownVisibility);
            TextViewBindingAdapter.setText(this.titleText, cellItemTitle);
            TextViewBindingAdapter.setText(this.mboundView4, subtitleText);
            TextViewBindingAdapter.setText(this.countdownLabel, countDownText);
            this.countdownLabel.setVisibility(tvCountDownVisibility);
        }
        // Badge text and visibility both come from the same snapshot of mBadgeText, so they change
        // in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, badgeText);
            this.badgeView.setVisibility(badgeTextVisibility);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
