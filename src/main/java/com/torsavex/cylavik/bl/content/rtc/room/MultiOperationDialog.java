/*
 * Shows a centered dialog that cannot be cancelled, holding a vertical list of operation rows and
 * one confirm button, both filled from an RtcMultiOperationModel. The constructor keeps the
 * activity weakly along with the model. onCreate inflates the data-binding layout, sizes the
 * window and runs bindContent, which styles the button and then calls setupList to fill the
 * RecyclerView. show and dismiss act only while the held activity is alive and not finishing. A
 * confirm click goes through dismissWithResult(true), which dismisses, posting an event-bus event
 * when the window really closes, and then passes the result to the DismissListener.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMultiOperationDialogBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcMultiOperationModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.MultiOperationAdapter;
import com.torsavex.cylavik.mp.api.LiveWatchService;
import com.torsavex.cylavik.mp.base.EventBusService;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 操作列表 + 确认按钮 弹窗
 **/
public class MultiOperationDialog extends Dialog  implements View.OnClickListener  {

    /**
     * Receives the dialog's outcome; inside this class it is reached only with true, from the
     * confirm click.
     */
    public interface DismissListener {
        // isConfirm 是否点击了确认按钮
        void onDismiss(boolean isConfirm);
    }

    /**
     * A WeakReference does not keep the activity reachable, so each method that needs the activity
     * re-checks it for null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Stays null until onCreate inflates it; bindContent and setupList return early while it is
     * null.
     */
    private RtcMultiOperationDialogBinding binding;
    private RtcMultiOperationModel operationModel;
    private DismissListener dismissListener;

    public MultiOperationDialog(Activity activity, RtcMultiOperationModel model) {
        super(activity, R.style.CityActivityDialogStyle);
        activityRef = new WeakReference<>(activity);
        operationModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If the activity is already gone, onCreate returns without setting a content view and the
        // dialog stays empty.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        binding = RtcMultiOperationDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // With both flags off, neither back presses nor outside taps close the dialog, so the
        // confirm path is the exit handled here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A ColorDrawable with no color is fully transparent, so only the layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        // The window gets a fixed size built from 300 and 257 through ScreenUtil.a, and the
        // content has to fit inside it.
        params.width = ScreenUtil.a(300.0F);
        params.height = ScreenUtil.a(257.0F);
        window.setAttributes(params);
        bindContent();
    }

    private void bindContent() {
        if (binding == null
                || operationModel == null
                || activityRef == null) {
            return;
        }
        // Listener and model are bound before any button styling, so they are set even when the
        // styling below falls back.
        binding.setClickListener(this);
        binding.setModel(operationModel);
        Activity activity= activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        RtcMultiOperationModel.ConfirmBtnModel btnModel= operationModel.confirmBtnModel;
        // With no button model the layout's text stays and only the stock background drawable is
        // applied.
        if (btnModel == null) {
            binding.confirmButton.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rtc_multi_dialog_btn_bg, null));
        } else {
            String defaultBtnText = resources.getString(R.string.rtc_multi_btn_default);
            // Null or empty text falls back to the rtc_multi_btn_default string.
            binding.confirmButton.setText(TextUtils.isEmpty(btnModel.text) ? defaultBtnText : btnModel.text);
            if (!TextUtils.isEmpty(btnModel.textColor)) {
                // Color.parseColor throws IllegalArgumentException on a bad string; a malformed
                // textColor leaves the layout's text color in place.
                try {
                    binding.confirmButton.setTextColor(Color.parseColor(btnModel.textColor));
                } catch (IllegalArgumentException e) {
                    // keep the layout's text color
                }
            }
            try {
                // Both gradient colors are needed. A color left null fails when unboxed in
                // mapToInt, and a malformed string fails in parseColor; either way the catch
                // applies the stock background. For example, startColor "#FF0000" with an empty
                // endColor ends in that fallback.
                Integer[] colors = new Integer[2];
                if (!TextUtils.isEmpty(btnModel.startColor)) {
                    colors[0] = Color.parseColor(btnModel.startColor);
                }
                if (!TextUtils.isEmpty(btnModel.endColor)) {
                    colors[1] = Color.parseColor(btnModel.endColor);
                }
                // Arrays.stream needs API 24, so older devices get the stock background even when
                // both colors are valid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] intArray = Arrays.stream(colors).mapToInt(Integer::intValue).toArray();
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArray);
                    drawable.setCornerRadius(ScreenUtil.a(4.0F));
                    binding.confirmButton.setBackground(drawable);
                } else {
                    binding.confirmButton.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rtc_multi_dialog_btn_bg, null));
                }

            } catch (Exception e) {
                binding.confirmButton.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rtc_multi_dialog_btn_bg, null));
            }
        }
        // Reached only after the button path; the early returns above for a missing model,
        // activity or resources skip the list too.
        setupList();
    }

    /**
     * list items setup
     */
    private void setupList() {
        if (binding == null
                || activityRef == null) {
            return;
        }
        // operationModel is not null-checked here because the only caller, bindContent, has
        // already returned when it was null. A null or empty list leaves the RecyclerView with no
        // adapter.
        List<RtcMultiOperationModel.OperationDetailModel> items= operationModel.list;
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        MultiOperationAdapter adapter = new MultiOperationAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        // Items reach the adapter through b, and notifyDataSetChanged then redraws every row.
        adapter.b(items);
        adapter.notifyDataSetChanged();
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * dismiss may skip closing when the activity is gone, yet the listener is still called
     * afterwards with the given flag.
     */
    public void dismissWithResult(boolean isConfirm) {
        dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(isConfirm);
        }
    }

    @Override
    public void show() {
        // Showing on a destroyed or finishing activity would fail when the window is added, and
        // isShowing stops a second show.
        if (activityRef == null) {
            return;
        }
        Activity activity =  activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Same activity checks as show; when any of them fails, neither super.dismiss nor the bus
        // event runs.
        if (activityRef == null) {
            return;
        }
        Activity activity =  activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        super.dismiss();
        // Posted on every dismissal that passes the checks, whether or not confirm was pressed.
        EventBusService.getInstance().c(new LiveWatchService.RtcRoomDialogDismissEvent());
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // Only tv_confirm is handled; any other view that routes its click here is ignored.
        if (id == R.id.tv_confirm) {
            dismissWithResult(true);
        }
    }
}
