/*
 * Shows a bottom-anchored service-guarantee sheet. onCreate inflates a data-bound layout, gives it
 * the model's popUp section and fills a vertical RecyclerView with its popItems, then pins the
 * window to the bottom at full width and a fixed height. show and dismiss act only while the host
 * Activity is alive and the showing state actually changes. Each one posts a
 * DetailDialogShownEvent on the default EventBus: 1 after showing, 0 after dismissing. The
 * binding's click listener routes the close row and the check-detail text to onClick; check-detail
 * opens the model's serviceSecurityPage through OpenAPIService before dismissing.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.oblalor.android.statistic.track.car_detail_page.ServicePopCheckDetailClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ServicePopCloseClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogCarServiceGuaranteePopBinding;
import com.cylavik.detail.databinding.ItemCarServiceGuaranteePopBinding;
import com.cylavik.framework.core.service.OpenAPIService;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceGuaranteePopDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies both the data bound into the layout (popUp) and the URL that the check-detail
     * action opens.
     */
    private final ServiceGuaranteeListModel model;
    /**
     * Created only when popUp is non-null, otherwise it stays null.
     */
    private ServiceGuaranteeAdapter adapter;
    /**
     * Strong reference to the host, used for lifecycle checks, track construction, the list's
     * layout manager and as the context for opening the URL.
     */
    private Activity activity;
    //弹窗的高度476dp，转成px
    private static final int popHeight = UiUtils.dp2px(476.0F);

    /**
     * Takes an Activity rather than any Context so that show and dismiss can check isDestroyed and
     * isFinishing on it; nothing is inflated until onCreate.
     */
    public ServiceGuaranteePopDialog(@NonNull Activity context, @NonNull ServiceGuaranteeListModel model) {
        super(context);
        this.activity = context;
        this.model = model;
    }

    /**
     * When popUp is null the RecyclerView gets no adapter or layout manager and stays empty;
     * otherwise it shows one row per popItem using the item layout.
     */
    private void setupList(DialogCarServiceGuaranteePopBinding binding) {
        if (model.popUp != null) {
            adapter = new ServiceGuaranteeAdapter(activity, model.popUp.popItems, R.layout.item_car_service_guarantee_pop);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * The guards return silently if the activity is null, destroyed (checked only on API 17+,
     * where isDestroyed exists), finishing, or the dialog is not showing, so a dismiss during
     * teardown posts no event. Past the guards the close track is committed on every dismiss,
     * including the one that follows check-detail, and the 0 event is posted only after
     * super.dismiss().
     */
    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        new ServicePopCloseClickTrack(activity).asyncCommit();
        super.dismiss();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View view) {
        // Ids other than close_ll and tv_check_detail are ignored.
        int id = view.getId();
        if (id == R.id.close_ll) {
            dismiss();
        } else if (id == R.id.tv_check_detail) {
            // Check-detail commits its own track, opens the page, then falls through to dismiss,
            // which commits the close track as well.
            if (null != model) {
                new ServicePopCheckDetailClickTrack(activity).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrl(activity, model.serviceSecurityPage, "", "");
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        DialogCarServiceGuaranteePopBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.dialog_car_service_guarantee_pop, null, false);
        if (model != null) {
            binding.setPopUp(model.popUp);
            binding.setClickListener(this);
            setupList(binding);
            setContentView(binding.getRoot());
            // Window attributes are applied after setContentView. A transparent background lets
            // the layout's own shape show, and the width and height override makes the sheet span
            // the screen at popHeight pixels.
            final Window window = this.getWindow();
            window.setWindowAnimations(R.style.myWindowAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = popHeight;
            window.setAttributes(wl);
        }
    }

    /**
     * Uses the same lifecycle guards as dismiss, so super.show() never runs on a dead activity,
     * where adding the window would fail. Repeated calls while showing are skipped, so the 1 event
     * is posted once per real showing.
     */
    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
    }

    /**
     * A non-static inner class, so each instance holds the dialog; rows are bound through the item
     * layout's generated binding.
     */
    final class ServiceGuaranteeAdapter extends SingleTypeAdapter<ServiceGuaranteeListModel.PopUp.PopItem> {

        public ServiceGuaranteeAdapter(Context context, List<ServiceGuaranteeListModel.PopUp.PopItem> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, ServiceGuaranteeListModel.PopUp.PopItem item, int position) {
            // A null holder or item leaves the row as it was last bound. executePendingBindings
            // applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show its previous item.
            if (holder != null && item != null) {
                holder.setTag(item);
                ((ItemCarServiceGuaranteePopBinding) holder.getBinding()).setPopItem(item);
                ((ItemCarServiceGuaranteePopBinding) holder.getBinding()).executePendingBindings();
            }
        }
    }
}
