/*
 * Data-binding class for a bargain screen layout. The constructor maps 23 view slots from the
 * inflated tree into public final fields and registers the included error_layout as a child
 * binding. The layout has no variables, so the only state is dirtyFlags. Bit 0x1 is set when the
 * child reports a change, and 0x2 is set on full invalidation. executeBindings updates none of
 * this class's own views. It clears the flags and runs the child's pending bindings. Every read or
 * write of dirtyFlags after construction happens inside synchronized(this).
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.pay.R;

public class ActivityCarBargainBinding extends ViewDataBinding {

    /**
     * Sized 23 to match the slot count passed to mapBindings. Index 0 is the root view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Maps view ids to slot indexes in the bindings array. For example, btn_submit maps to 22,
     * which the constructor casts into btnSubmit.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes error_layout, whose binding object lands in slot 2.
        INCLUDES.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.home.R.id.loading_layout, 1);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.view_super_title_bar, 3);
        sViewsWithIds.put(com.cylavik.home.R.id.title_bar, 4);
        sViewsWithIds.put(com.cylavik.home.R.id.iv_back, 5);
        sViewsWithIds.put(com.cylavik.home.R.id.ftv_title_name, 6);
        sViewsWithIds.put(com.cylavik.home.R.id.content_layout, 7);
        sViewsWithIds.put(com.cylavik.home.R.id.layout_scrollview, 8);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_car_title, 9);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_car_subtitle, 10);
        sViewsWithIds.put(com.cylavik.home.R.id.tv_price, 11);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_bargain_price, 12);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_bargain_price_label, 13);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_bargain_probability, 14);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_suggestion_tips, 15);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.tv_advance_price_tip, 16);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.ll_seekbar_bg, 17);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.view_advance_price_interval, 18);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.seekbar_bargain_price, 19);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.ll_price_unit, 20);
        sViewsWithIds.put(com.cylavik.home.R.id.ll_self_bargain, 21);
        sViewsWithIds.put(com.cylavik.home.R.id.btn_submit, 22);
    }

    public final Button btnSubmit;
    public final LinearLayout contentLayout;
    @Nullable
    public final ErrorLayoutBinding errorLayout;
    public final TextView ftvTitleName;
    public final ImageView ivBack;
    public final ScrollView layoutScrollview;
    public final LinearLayout llPriceUnit;
    public final LinearLayout llSeekbarBg;
    public final LinearLayout llSelfBargain;
    @Nullable
    public final View loadingLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    public final SeekBar seekbarBargainPrice;
    public final RelativeLayout titleBar;
    public final TextView tvAdvancePriceTip;
    public final TextView tvBargainPrice;
    public final TextView tvBargainPriceLabel;
    public final TextView tvBargainProbability;
    public final TextView tvCarSubtitle;
    public final TextView tvCarTitle;
    public final TextView tvPrice;
    public final TextView tvSuggestionTips;
    public final View viewAdvancePriceInterval;
    public final SuperTitleBar viewSuperTitleBar;
    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites it with 2.
     */
    private long dirtyFlags = -1;

    public ActivityCarBargainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Its only member is errorLayout, with local
        // id 0, as used in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills a 23-element array using the INCLUDES and sViewsWithIds
        // tables above. The casts below depend on those indexes staying in sync with the tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, INCLUDES, sViewsWithIds);
        this.btnSubmit = (Button) bindings[22];
        this.contentLayout = (LinearLayout) bindings[7];
        this.errorLayout = (ErrorLayoutBinding) bindings[2];
        setContainedBinding(this.errorLayout);
        this.ftvTitleName = (TextView) bindings[6];
        this.ivBack = (ImageView) bindings[5];
        this.layoutScrollview = (ScrollView) bindings[8];
        this.llPriceUnit = (LinearLayout) bindings[20];
        this.llSeekbarBg = (LinearLayout) bindings[17];
        this.llSelfBargain = (LinearLayout) bindings[21];
        this.loadingLayout = (View) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so it no longer carries a binding
        // tag.
        this.rootLayout.setTag(null);
        this.seekbarBargainPrice = (SeekBar) bindings[19];
        this.titleBar = (RelativeLayout) bindings[4];
        this.tvAdvancePriceTip = (TextView) bindings[16];
        this.tvBargainPrice = (TextView) bindings[12];
        this.tvBargainPriceLabel = (TextView) bindings[13];
        this.tvBargainProbability = (TextView) bindings[14];
        this.tvCarSubtitle = (TextView) bindings[10];
        this.tvCarTitle = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[11];
        this.tvSuggestionTips = (TextView) bindings[15];
        this.viewAdvancePriceInterval = (View) bindings[18];
        this.viewSuperTitleBar = (SuperTitleBar) bindings[3];
        setRootTag(root);
        // Runs last, so all fields are assigned before the first bind pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending child-change bit is replaced by the
            // full-invalidate bit.
            dirtyFlags = 2;
        }
        // Cascades so the included layout also rebinds in full.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or if the included layout still has work
            // of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is errorLayout, the only observed field declared in the constructor.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole child changed. Setting 0x1 keeps hasPendingBindings true
            // until the next pass clears it.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so any change arriving during this pass sets fresh
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only real work: flush the included layout's bindings.
        executeBindingsOn(errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
