/*
 * Binds the sale fragment layout: a title bar, four included modules, three clickable views and a
 * set of plain views found by id. It also has two variables, a click listener and an observable
 * Boolean flag. The constructor maps a 21-slot view array, registers the five includes as children
 * and creates one click callback per clickable view, each with its own source id. Setters and
 * onFieldChange OR bits into mDirtyFlags under the object's lock. executeBindings takes a snapshot
 * of those bits, clears them, does only the work they call for, then runs every child binding.
 * Clicks on all three views go through _internalCallbackOnClick to one shared listener.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyExpandListView;
import com.oblalor.android.view.MyScrollView;
import com.oblalor.android.view.ScrollNumberTextView;

public class FragmentSaleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button leftButton;
    @Nullable
    private final View.OnClickListener leftButtonListener;
    @NonNull
    public final Button rightButton;
    @Nullable
    private final View.OnClickListener rightButtonListener;
    @NonNull
    private final RelativeLayout root0;
    @NonNull
    private final LinearLayout view0;
    @NonNull
    private final LinearLayout view1;
    /**
     * Holds the listener passed to setClickListener. Each click callback reads it when the click
     * happens, so the latest value set is always the one used.
     */
    @Nullable
    private View.OnClickListener visibleFlag1;
    /**
     * Observable flag that decides whether the records module is shown. It is registered as local
     * field 3 so that changes to its value are seen.
     */
    @Nullable
    private ObservableField<Boolean> visibleFlag;
    @NonNull
    public final MyExpandListView expandableListView;
    @NonNull
    public final SimpleDraweeView ivSimpleDraweeBanner;
    @Nullable
    private final View.OnClickListener bannerListener;
    @Nullable
    public final LayoutSaleApplyBinding layoutApply;
    @Nullable
    public final LayoutDetailPageModuleBinding layoutDetailModule;
    @NonNull
    public final LinearLayout layoutImgs;
    @Nullable
    public final LayoutSaleApplyBinding layoutMultiApply;
    @Nullable
    public final SellCarPageRecordsLayoutBinding layoutSellCarRecordsModule;
    @NonNull
    public final LinearLayout llApply;
    @NonNull
    public final LinearLayout llCarBanner;
    @NonNull
    public final MyScrollView scrollView;
    @NonNull
    public final ScrollNumberTextView textApply;
    @NonNull
    public final TextView textCar;
    @NonNull
    public final TextView textCommit;
    @NonNull
    public final TextView textService;
    @NonNull
    public final TextView textTransfer;
    @Nullable
    public final BaseTitleBarLayoutBinding titleBar;
    /**
     * Bits: 1 records module; 2 and 4 the apply modules at local fields 1 and 2; 8 visibleFlag; 16
     * title bar; 32 detail module; 64 click listener; 128 full invalidation. 256 and 512 appear
     * only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        includes.setIncludes(1, new String[]{"layout_sale_apply", "layout_detail_page_module", "sell_car_page_records_layout", "layout_sale_apply"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.layout_sale_apply, R.layout.layout_detail_page_module, R.layout.sell_car_page_records_layout, R.layout.layout_sale_apply});
        includes.setIncludes(0, new String[]{"base_title_bar_layout"}, new int[]{6}, new int[]{R.layout.base_title_bar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView, 11);
        viewIds.put(R.id.ll_apply, 12);
        viewIds.put(R.id.text_apply, 13);
        viewIds.put(R.id.ll_car_banner, 14);
        viewIds.put(R.id.text_commit, 15);
        viewIds.put(R.id.text_service, 16);
        viewIds.put(R.id.text_car, 17);
        viewIds.put(R.id.text_transfer, 18);
        viewIds.put(R.id.layout_imgs, 19);
        viewIds.put(R.id.expandableListView, 20);
    }

    public FragmentSaleBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Six local field ids: 0–2, 4 and 5 for included bindings and 3 for the visibleFlag
        // observable. They match the cases in onFieldChange.
        super(dataBindingComponent, root, 6);
        // Starts with every bit set until the constructor's final invalidateAll narrows it to 128.
        this.mDirtyFlags = -1;
        // Slots 0–5 are views with binding tags, 6–10 are includes, and 11–20 come from viewIds.
        Object[] bindings = mapBindings(dataBindingComponent, root, 21, includes, viewIds);
        this.leftButton = (Button) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[4];
        this.rightButton.setTag(null);
        this.expandableListView = (MyExpandListView) bindings[20];
        this.layoutDetailModule = (LayoutDetailPageModuleBinding) bindings[8];
        setContainedBinding(this.layoutDetailModule);
        this.ivSimpleDraweeBanner = (SimpleDraweeView) bindings[2];
        this.ivSimpleDraweeBanner.setTag(null);
        this.layoutApply = (LayoutSaleApplyBinding) bindings[10];
        setContainedBinding(this.layoutApply);
        this.layoutSellCarRecordsModule = (SellCarPageRecordsLayoutBinding) bindings[9];
        setContainedBinding(this.layoutSellCarRecordsModule);
        this.layoutImgs = (LinearLayout) bindings[19];
        this.layoutMultiApply = (LayoutSaleApplyBinding) bindings[7];
        setContainedBinding(this.layoutMultiApply);
        this.llApply = (LinearLayout) bindings[12];
        this.llCarBanner = (LinearLayout) bindings[14];
        this.root0 = (RelativeLayout) bindings[0];
        this.root0.setTag(null);
        this.view0 = (LinearLayout) bindings[1];
        this.view0.setTag(null);
        this.view1 = (LinearLayout) bindings[5];
        this.view1.setTag(null);
        this.scrollView = (MyScrollView) bindings[11];
        this.textApply = (ScrollNumberTextView) bindings[13];
        this.textCar = (TextView) bindings[17];
        this.textCommit = (TextView) bindings[15];
        this.textService = (TextView) bindings[16];
        this.textTransfer = (TextView) bindings[18];
        this.titleBar = (BaseTitleBarLayoutBinding) bindings[6];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The source ids 1–3 handed to each callback are the values _internalCallbackOnClick
        // switches on, so the two must stay in agreement.
        this.leftButtonListener = new OnClickListener(this, 2);
        this.rightButtonListener = new OnClickListener(this, 3);
        this.bannerListener = new OnClickListener(this, 1);
        // Runs last so the first rebind finds every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 on its own is enough to trigger listener wiring and the visibility calculation
            // in executeBindings.
            this.mDirtyFlags = 128;
        }
        this.titleBar.invalidateAll();
        this.layoutMultiApply.invalidateAll();
        this.layoutDetailModule.invalidateAll();
        this.layoutSellCarRecordsModule.invalidateAll();
        this.layoutApply.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.layoutMultiApply.hasPendingBindings()) {
            return true;
        }
        if (this.layoutDetailModule.hasPendingBindings()) {
            return true;
        }
        if (this.layoutSellCarRecordsModule.hasPendingBindings()) {
            return true;
        }
        if (this.layoutApply.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The callbacks made in the constructor read this field on every click, so a new listener
        // takes effect without re-attaching anything to the views.
        this.visibleFlag1 = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setVisibleFlag(@Nullable ObservableField<Boolean> beanUrls) {
        // Registering as local field 3 means later set() calls on the same observable return
        // through onFieldChange case 3 and set bit 8.
        updateRegistration(3, beanUrls);
        this.visibleFlag = beanUrls;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each local field id to its handler. Only field id 0 from a source marks a change;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onRecordsChanged((SellCarPageRecordsLayoutBinding) object, fieldId);
            case 1:
                return onApplyChanged((LayoutSaleApplyBinding) object, fieldId);
            case 2:
                return onApplyHeaderChanged((LayoutSaleApplyBinding) object, fieldId);
            case 3:
                return onVisibleFlagChanged((ObservableField) object, fieldId);
            case 4:
                return onTitleBarChanged((BaseTitleBarLayoutBinding) object, fieldId);
            case 5:
                return onDetailModuleChanged((LayoutDetailPageModuleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onRecordsChanged(SellCarPageRecordsLayoutBinding records, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onApplyChanged(LayoutSaleApplyBinding apply, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onApplyHeaderChanged(LayoutSaleApplyBinding apply, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onVisibleFlagChanged(ObservableField<Boolean> vecx, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(BaseTitleBarLayoutBinding bling, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onDetailModuleChanged(LayoutDetailPageModuleBinding bauData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.visibleFlag1;
        Boolean visibleFlagGetValue = null;
        ObservableField<Boolean> rlContentBg = this.visibleFlag;
        int visibleFlagViewGone = 0;
        // 136 is 128 | 8, so visibility is recomputed on a full invalidation or when the flag
        // object or its value changes.
        if ((136 & dirtyFlags) != 0) {
            // the records module is hidden unless the flag is true
            boolean visibleFlagIsOne = ViewDataBinding.safeUnbox(rlContentBg != null ? rlContentBg.get() : visibleFlagGetValue);
            if ((136 & dirtyFlags) != 0) {
                if (visibleFlagIsOne) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (!visibleFlagIsOne) {
                // 8 is View.GONE; the default 0 is View.VISIBLE, so a true flag leaves the module
                // shown.
                visibleFlagViewGone = 8;
            }
        }

        // Listeners are attached only on a full invalidation; they are fixed objects made in the
        // constructor, so other rebinds leave them alone.
        if ((128 & dirtyFlags) != 0) {
            this.leftButton.setOnClickListener(this.leftButtonListener);
            this.rightButton.setOnClickListener(this.rightButtonListener);
            this.ivSimpleDraweeBanner.setOnClickListener(this.bannerListener);
        }

        if ((136 & dirtyFlags) != 0) {
            // Changes the visibility of the included records module's root view, not of a view
            // owned by this layout.
            this.layoutSellCarRecordsModule.getRoot().setVisibility(visibleFlagViewGone);
        }

        // Each child applies its own pending bindings once the parent's updates are done.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.layoutMultiApply);
        executeBindingsOn(this.layoutDetailModule);
        executeBindingsOn(this.layoutSellCarRecordsModule);
        executeBindingsOn(this.layoutApply);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View source) {
        int i;
        switch (sourceId) {
            case 1:
                i = 0;
                View.OnClickListener onClickListener = this.visibleFlag1;
                if (onClickListener != null) {
                    i = 1;
                }
                if (i != 0) {
                    onClickListener.onClick(source);
                    return;
                }
                return;
            case 2:
                i = 0;
                View.OnClickListener onClickListener2 = this.visibleFlag1;
                if (onClickListener2 != null) {
                    i = 1;
                }
                if (i != 0) {
                    onClickListener2.onClick(source);
                    return;
                }
                return;
            case 3:
                i = 0;
                onClickListener2 = this.visibleFlag1;
                if (onClickListener2 != null) {
                    i = 1;
                }
                if (i != 0) {
                    onClickListener2.onClick(source);
                    return;
                }
                return;
            default: return;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the clickListener and visibleFlag ids, so a caller can tell
        // whether this layout took the variable.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.visibleFlag == variableId) {
            setVisibleFlag((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
