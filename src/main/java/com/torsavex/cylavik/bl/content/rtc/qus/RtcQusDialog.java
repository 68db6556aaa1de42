/*
 * Shows a question panel for an RTC room, built from one RtcQusItemModel and pinned to the bottom
 * of an Activity that is held only by weak reference. The constructor reads the flex-box render
 * flag once. onCreate then sets up the window before it inflates the content. That flag chooses
 * between a view rendered by GzFlexBoxService from the model's JSON and a RecyclerView of
 * descriptions filled through RtcQusAdapter. show and dismiss act only while the activity is
 * alive, and each registers an event on EventBusService after its base call.
 */
package com.torsavex.cylavik.bl.content.rtc.qus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQusDialogLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusItemModel;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.Map;

public class RtcQusDialog extends Dialog implements View.OnClickListener {
    /**
     * Held weakly so the dialog does not keep the Activity reachable; each method that needs it
     * returns early once get() yields null.
     */
    private WeakReference<Activity> activityRef;
    private RtcQusItemModel model;
    private RtcRoomQusDialogLayoutBinding binding;
    /**
     * Read only in the constructor, so a later change to the service's setting does not switch the
     * layout of a dialog already created.
     */
    private boolean flexBoxEnabled;

    public RtcQusDialog(@NonNull Activity context, RtcQusItemModel model) {
        super(context, R.style.NormalDialogStyle);
        activityRef = new WeakReference<>(context);
        this.model = model;
        flexBoxEnabled = Common.getService(GzFlexBoxService.class).isRenderEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup must come first: requestWindowFeature has to run before setContentView, or
        // Android throws.
        setupWindow();
        setupContent();
    }

    /**
     * When the model is null or the activity is gone, no content view is set and the window stays
     * empty.
     */
    private void setupContent() {
        if (activityRef == null || model == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.getResources() == null) {
            return;
        }
        // Inflated with a null parent, so the dialog window sets the root's size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.rtc_room_qus_dialog_layout, null, false);
        setContentView(binding.getRoot());
        binding.setTitle(model != null ? model.title : null);
        binding.setOnClickListener(this);
        // Only one of the two containers is visible at a time; the flex-box branch hides the list
        // and the other branch hides the flex-box container.
        if (flexBoxEnabled) {
            renderFlexBoxContent();
            binding.recyclerView.setVisibility(View.GONE);
            binding.flexboxContent.setVisibility(View.VISIBLE);
        } else {
            renderQusList();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.flexboxContent.setVisibility(View.GONE);
        }

    }

    /**
     * Makes a bottom sheet: no title, full width, a fixed height of 460 dp converted to pixels,
     * slide animation from myWindowAnimation, and dismissal on an outside touch.
     */
    private void setupWindow() {
        if (activityRef == null || model == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.getResources() == null) {
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        StatusBarUtil.applyDefaultStatusBar(win);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        win.setWindowAnimations(R.style.myWindowAnimation);
        win.setGravity(Gravity.BOTTOM);
        // A ColorDrawable made without a color is fully transparent, so only the layout's own
        // background shows.
        win.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.dp2px(460.0F);
        // A dim amount of 0 leaves the activity behind the sheet undimmed.
        params.dimAmount = 0;
        win.setAttributes(params);
    }

    /**
     * Leaves the list empty when model.list is empty or the activity is gone.
     */
    private void renderQusList() {
        if (binding == null) {
            return;
        }
        if (activityRef == null || model == null) {
            return;
        }
        if (EmptyUtil.isEmpty(model.list)) {
            return;
        }
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The decoration is added only while none exists, so building the list again does not
        // stack extra 10 dp spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            RecyclerViewDecoration decoration = new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10.0F), 0);
            binding.recyclerView.addItemDecoration(decoration);
        }
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        RtcQusAdapter adapter = new RtcQusAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        // The data is handed to the adapter after it is attached, and notifyDataSetChanged makes
        // the RecyclerView lay out the new rows.
        adapter.setData(model.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Showing a dialog over a destroyed or finishing activity can fail with a window token error,
     * so those cases and an already visible dialog are skipped.
     */
    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !isShowing()) {
            super.show();
            // Reached only after a real show, so the event with 1 and "live_qus_list" is not sent
            // for skipped calls.
            EventBusService.getInstance().register(new ChangeWebViewStatusEvent(1, "live_qus_list"));
        }
    }

    /**
     * Unlike show, there is no isShowing check here; if the activity is gone, both the dismiss and
     * its event are skipped.
     */
    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            super.dismiss();
            EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
        }
    }

    /**
     * The layout's click listener is set to this dialog in setupContent; only iv_close is handled,
     * and it goes through the guarded dismiss.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Serializes the whole model to JSON and asks GzFlexBoxService to render the "question.xml"
     * template under "rtc_question_dialog". It uses the dialog's own context rather than the
     * activity reference, and it clears llInfo's padding first.
     */
    private void renderFlexBoxContent() {
        if (binding == null) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        Context context = getContext();
        binding.llInfo.setPadding(0, 0, 0, 0);
        Common.getService(GzFlexBoxService.class)
                .renderViewWithCallback(context, JsonUtil.toJson(model),
                        "rtc_question_dialog",
                        "question.xml", new GzFlexBoxService.RenderViewResultListener() {
                            @Override
                            public void renderResult(View view) {
                                // Old children are removed first, so each render result replaces
                                // the previous one instead of adding to it.
                                binding.flexboxContent.removeAllViews();
                                binding.flexboxContent.addView(view);
                            }
                        }, new GzFlexBoxService.RenderViewErrorListener() {
                            @Override
                            public void onRenderError(int errCode, int errorType, String errorMessage, Map<String, String> extra) {

                            }
                        });
    }
}
