/*
 * A bottom-anchored, full-screen dialog whose body is drawn by GzFlexBoxService from the extras
 * map sent as JSON. onCreate sets up the window first, then inflates the frame, which starts the
 * render; the render callback puts the returned view into flContent. show subscribes to the event
 * bus only once the activity is checked as alive, and dismiss unsubscribes. A click on the close
 * icon or the parent area, or a CloseLithoDialogEvent keyed "videoGroupDialog", closes the dialog.
 * Every entry point reads the activity through a weak reference and stops early if it has been
 * cleared.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.databinding.LayoutGroupCarDialogBinding;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCarDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only in initContentView; loadFlexBoxContent and the render callback both return early
     * while it is null.
     */
    private LayoutGroupCarDialogBinding binding;
    private HashMap<Object, Object> extras;
    private WeakReference<Activity> activityRef;

    /**
     * Only kept in sync with extras at construction; setSelectPos changes this field alone.
     */
    private int selectPos;

    /**
     * The caller's own map is changed in place: selectPos is put into it before it is stored, so
     * the JSON sent for rendering carries the chosen position.
     */
    public GroupCarDialog(@NonNull Activity context, HashMap<Object, Object> extras, int selectPos) {
        super(context, R.style.NormalDialogStyle);
        this.selectPos = selectPos;
        this.activityRef = new WeakReference<>(context);
        if (extras != null) {
            extras.put("selectPos", selectPos);
        }
        this.extras = extras;
    }

    private void initContentView() {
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

        // Inflated with no parent, then made the dialog's content, so the root's layout params
        // come from the full-screen window set up in initWindow.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_group_car_dialog, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);
        // Any object type works as a title because toString is used; a missing key leaves the
        // title as the layout defines it.
        if (extras != null && extras.get("popTitle") != null) {
            binding.tvTitle.setText(extras.get("popTitle").toString());
        }
        // FLAG_TRANSLUCENT_NAVIGATION in initWindow lets the window extend under the navigation
        // bar, so bottom padding of that height keeps the content above it; a height of 0 adds no
        // padding.
        int bottomHeight = NavigationBar.getNavigationBarHeight(activity);
        if (bottomHeight > 0) {
            binding.ll.setPadding(0, 0, 0, bottomHeight);
        }
        // Must run after binding is assigned, since loadFlexBoxContent returns at once on a null
        // binding.
        loadFlexBoxContent();
    }

    private void initWindow() {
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
        Window dialogWindow = getWindow();
        StatusBarUtil.setupStatusBar(dialogWindow);
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.myWindowAnimation);  //添加动画
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // 全屏显示
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度填满屏
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; //高度填满屏
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void loadFlexBoxContent() {
        if (binding == null) {
            return;
        }

        if (activityRef == null) {
            return;
        }

        // With no extras nothing is rendered and flContent stays as inflated.
        if (extras == null) {
            return;
        }

        GzFlexBoxService gzFlexBoxService = Common.getService(GzFlexBoxService.class);

        gzFlexBoxService.renderViewWithCallback(getContext(), JsonUtil.toJson(extras), "video_group_dialog", "videoGroupDialog.xml", new GzFlexBoxService.RenderViewResultListener() {
            @Override
            public void renderResult(View view) {
                if (binding == null) {
                    return;
                }
                // Clearing first means a second callback replaces the earlier view instead of
                // stacking below it.
                binding.flContent.removeAllViews();
                binding.flContent.addView(view);
            }
        }, null);
    }


    /**
     * For example, with selectPos 2, isSelectedPos(2) is true and isSelectedPos(3) is false.
     */
    public boolean isSelectedPos(int pos) {
        return this.selectPos == pos;
    }

    @Override
    public void dismiss() {
        // Unsubscribing comes before the activity checks, so the dialog stops receiving events
        // even when the window is not actually dismissed because the activity is gone or
        // destroyed.
        EventBusService.getInstance().unregister(this);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }


    public void setSelectPos(int pos) {
        this.selectPos = pos;
    }


    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // These ids are reached through the click listener the layout's binding receives in
        // initContentView.
        if (id == R.id.iv_close || id == R.id.rl_parent) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is configured before content is set, so gravity, animation and size apply
        // from the first layout.
        initWindow();
        initContentView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.CloseLithoDialogEvent event) {
        // Events for other dialog keys are ignored; a null event is skipped.
        if (event != null && "videoGroupDialog".equals(event.dialogKey)) {
            dismiss();
        }
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Registration happens after the activity checks, so the dialog is not subscribed when
        // show returns early; registerIfAbsent makes repeated calls harmless.
        EventBusService.getInstance().registerIfAbsent(this);

        // Checked after registering, so a repeated call on a showing dialog keeps its subscription
        // but neither shows again nor tracks a second click.
        if (isShowing()) {
            return;
        }
        super.show();
        if (extras != null) {
            try {
                // Tracking only follows a real show; a trackingInfo value that is not a String
                // throws ClassCastException, which is caught and printed.
                FeedTrackUtil.trackClick((String) extras.get("trackingInfo"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
