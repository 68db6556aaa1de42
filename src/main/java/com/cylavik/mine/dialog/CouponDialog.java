/*
 * Shows a bottom-anchored list of coupons from a UserCouponModel, where each row can be folded
 * open and tapped to open its URL. onCreate inflates the binding and then, in order, sizes the
 * window, builds the RecyclerView and adapter, and binds the data. Each later step returns early
 * when the binding or adapter is missing. The host activity is held weakly, and show and dismiss
 * do nothing once it is gone or finishing, or when the dialog is already in the requested state.
 */
package com.cylavik.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.favorite.CouponItemModel;
import com.oblalor.android.network.model.favorite.UserCouponModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.mine.R;
import com.cylavik.mine.adapter.CouponAdapter;
import com.cylavik.mine.databinding.CouponDialogLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {

    /**
     * Weak so an open dialog does not keep the activity alive; every entry point re-reads it and
     * stops if it has been cleared.
     */
    private WeakReference<Activity> activityRef;
    private UserCouponModel couponModel;
    private CouponDialogLayoutBinding binding;
    private CouponAdapter adapter;
    /**
     * Called after each real show and dismiss when it is non-null.
     */
    private ShowStatusListener statusListener;

    public CouponDialog(Activity activity, UserCouponModel model) {
        super(activity, R.style.activity_dialog);
        activityRef = new WeakReference<>(activity);
        couponModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // If the activity is gone the method returns before this, so the binding stays null, the
        // later setup steps return early and the dialog has no content.
        binding = CouponDialogLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setupWindow();
        setupRecycler();
        bindData();
    }

    private void setupWindow() {
        int couponSize = 0;
        if (couponModel != null && !EmptyUtil.isEmpty(couponModel.couponList)) {
            couponSize = couponModel.couponList.size();
        }
        // More than two coupons: nearly full screen height, otherwise a fixed height
        int dialogHeight = 0;
        // Example: with three coupons on a 2340 px screen where dip2px(110) gives 330 px, the
        // height is 2340 - 330 = 2010 px; with zero to two coupons it is a fixed 400 dp.
        if (couponSize > 2) {
            dialogHeight = ScreenUtil.getScreenHeight() - ScreenUtil.dip2px(110.0F);
        } else {
            dialogHeight = ScreenUtil.dip2px(400.0F);
        }

        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // The empty ColorDrawable replaces the theme's window background with a transparent one,
        // so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);

        setCanceledOnTouchOutside(true);
    }

    private void setupRecycler() {
        if (binding == null || activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding.setClickListener(this);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // One-column grid; the next line turns off change animations so a toggle's
        // notifyItemChanged redraws the row in place without a crossfade.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CouponAdapter(activity);
        adapter.setListener(new CouponAdapter.CouponItemListener() {
            @Override
            public void onToggleClick(int position, CouponItemModel itemModel) {
                if (itemModel == null) {
                    return;
                }
                // Flips the expanded state on the shared model object, and redraws only that row
                // and only when the position lies inside the adapter.
                itemModel.unFold = !itemModel.unFold;
                if (position >= 0 && position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onItemClick(int position, CouponItemModel itemModel) {
                if (itemModel == null) {
                    return;
                }
                // Closes the dialog first, then opens the coupon's URL with the activity captured
                // when this listener was built.
                dismiss();
                Common.getInstance().getService(OpenAPIService.class).openUrl(activity, itemModel.url, "", "");
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindData() {
        if (binding == null || adapter == null) {
            return;
        }
        if (couponModel == null) {
            return;
        }

        binding.setCouponModel(couponModel);

        List<CouponItemModel> couponList = couponModel.couponList;
        if (EmptyUtil.isEmpty(couponList)) {
            return;
        }
        // Marks only the final entry, directly on the model, before the list goes to the adapter;
        // the list is non-empty here, so size() - 1 is valid.
        CouponItemModel last = couponList.get(couponList.size() - 1);
        last.isLast = true;

        adapter.setData(couponList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }

        // Folds every item before each display so the list always opens collapsed, because toggles
        // write into model objects that outlive a dismissal.
        if (couponModel != null && !EmptyUtil.isEmpty(couponModel.couponList)) {
            for (CouponItemModel itemModel : couponModel.couponList) {
                if (itemModel == null) {
                    continue;
                }
                if (itemModel.unFold) {
                    itemModel.unFold = false;
                }
            }
        }
        super.show();
        if (statusListener != null) statusListener.onShow();
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        // Returning when not showing means onDismiss reaches the listener only for an actual
        // dismissal, whether it comes from the close button or from an item click.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
        if (statusListener != null) statusListener.onDismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

    public interface ShowStatusListener {
        void onShow();

        void onDismiss();
    }
}
