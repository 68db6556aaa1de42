/*
 * Shows a bottom sheet that lists the coupons of a UserCouponModel. Each row can be folded or
 * unfolded, and tapping a row opens its URL. onCreate inflates the binding, sizes the window from
 * the coupon count, builds the recycler view and adapter, and then binds the data; initData needs
 * both binding and adapter, so that order matters. The host Activity is held weakly, and onCreate,
 * show and dismiss each stop early when it is gone or finishing. show resets every coupon to
 * folded, and show and dismiss report to statusListener when one is set.
 */
package com.cylavik.collect.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.collect.R;
import com.cylavik.collect.adapter.CollectCouponAdapter;
import com.cylavik.collect.databinding.CollectCouponDialogLayoutBinding;
import com.cylavik.collect.model.CouponItemModel;
import com.cylavik.collect.model.UserCouponModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class CollectCouponDialog extends Dialog implements View.OnClickListener {
    /**
     * A weak reference does not keep the Activity reachable, so each method re-reads it and stops
     * when it comes back null.
     */
    private WeakReference<Activity> activitys;
    private CollectCouponAdapter adapter;
    private UserCouponModel couponModel;
    private CollectCouponDialogLayoutBinding binding;
    private ShowStatusListener statusListener;

    public CollectCouponDialog(Activity activity, UserCouponModel couponModel) {
        super(activity, R.style.NormalDialogStyle);
        activitys = new WeakReference<>(activity);
        this.couponModel = couponModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning here skips setContentView, which leaves binding and adapter null; later
        // methods check for that.
        if (activitys == null) {
            return;
        }
        Activity activity = activitys.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = CollectCouponDialogLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setupWindow();
        initRecyclerView();
        initData();
    }

    private void setupWindow() {
        int currentLines = 0;
        // A null or empty list counts as 0 rows. With 0–2 coupons the sheet is a fixed 400dp; with
        // 3 or more it fills the screen minus 110dp. For example, 5 coupons on a 2000px screen at
        // density 3 give 2000 - 330 = 1670px.
        if (couponModel != null && !EmptyUtil.isEmpty(couponModel.couponList)) {
            currentLines = couponModel.couponList.size();
        }
        int height;
        if (currentLines <= 2) {
            height = ScreenUtil.dip2px(400);
        } else {
            height = ScreenUtil.getScreenHeight() - ScreenUtil.dip2px(110);
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // A no-argument ColorDrawable is transparent, so only the layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                height
        );
        setCanceledOnTouchOutside(true);
    }

    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        if (activitys == null) {
            return;
        }
        final Activity activity = activitys.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding.setClickListener(this);
        binding.recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CollectCouponAdapter(activity);
        adapter.setListener(new CollectCouponAdapter.CouponItemListener() {
            @Override
            public void onToggleClick(int position, CouponItemModel model) {
                if (model == null) {
                    return;
                }
                // Fold state is stored on the model, so it survives rebinding. The position is
                // range-checked before the adapter is asked to refresh it.
                model.unFold = !model.unFold;
                if (position >= 0 && position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onItemClick(int position, CouponItemModel model) {
                if (model == null || TextUtils.isEmpty(model.url)) {
                    return;
                }
                // The dialog closes before the URL opens. The Activity used is the one captured
                // when the recycler view was set up.
                dismiss();
                Common.getInstance().getService(OpenAPIService.class).openUrl(activity, model.url, "", "");
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void initData() {
        if (binding == null || adapter == null || couponModel == null) {
            return;
        }
        binding.setCoupon(couponModel);
        List<CouponItemModel> temps = couponModel.couponList;
        if (EmptyUtil.isEmpty(temps)) {
            return;
        }
        //为最后一个折叠item赋值
        temps.get(temps.size() - 1).isLast = true;
        adapter.setData(temps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        if (activitys == null) {
            return;
        }
        Activity activity = activitys.get();
        // Show is refused when the Activity is destroyed or finishing, and also when the dialog is
        // already visible, so onShown fires only once per visible period.
        boolean shouldCancel = activity == null || activity.isDestroyed() || activity.isFinishing();
        if (shouldCancel) {
            return;
        }
        if (isShowing()) {
            return;
        }
        // 每次重新打开后保持折叠
        if (couponModel != null && !EmptyUtil.isEmpty(couponModel.couponList)) {
            for (CouponItemModel model : couponModel.couponList) {
                if (model == null) {
                    continue;
                }
                if (model.unFold) {
                    model.unFold = false;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        super.show();
        if (statusListener != null) {
            statusListener.onShown();
        }
    }

    @Override
    public void dismiss() {
        if (activitys == null) {
            return;
        }
        Activity activity = activitys.get();
        boolean shouldDismiss = activity == null || activity.isDestroyed() || activity.isFinishing();
        // When the Activity is gone, or the dialog is not showing, nothing is dismissed and
        // onHidden is not reported.
        if (shouldDismiss) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
        if (statusListener != null) {
            statusListener.onHidden();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        final int id = v.getId();
        // binding.setClickListener routes layout clicks here; only the close icon is handled.
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

    /**
     * onShown is called after super.show and onHidden after super.dismiss, and only when those
     * calls actually ran.
     */
    public interface ShowStatusListener {
        void onShown();

        void onHidden();
    }
}
