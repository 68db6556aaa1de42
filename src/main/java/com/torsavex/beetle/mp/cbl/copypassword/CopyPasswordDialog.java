/*
 * Shows a centered, fixed-width dialog for a CopyPasswordModel, tracks when it opens and when its
 * buttons are tapped, and clears the clipboard on every dismissal. The activity is held weakly.
 * onCreate inflates the data binding and hands it to bindViews, so binding stays null until the
 * framework runs onCreate during the first show. A "go" tap records tracking, dismisses, passes a
 * DialogShowEvent to EventBusService.register and opens model.link 500 ms later. A close tap
 * dismisses first and then records tracking.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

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

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.cbl.copypassword.databinding.MpFloatClipPsdLayoutBinding;

import java.lang.ref.WeakReference;

/**
 * Desc: 复制口令弹窗
 */
public class CopyPasswordDialog extends Dialog implements View.OnClickListener {
  /**
   * Weak, so the dialog does not keep a finished activity alive; get() can return null later,
   * which onCreate checks before inflating.
   */
  private WeakReference<Activity> activityRef;
  private CopyPasswordModel model;
  private MpFloatClipPsdLayoutBinding binding;

  public CopyPasswordDialog(@NonNull Activity activity, CopyPasswordModel model) {
    super(activity, R.style.NormalDialogStyle);
    activityRef = new WeakReference<>(activity);
    this.model = model;
  }

  /**
   * Wraps the suffix in a fixed prefix and a trailing dot, so "popup" gives the prefix followed by
   * "popup."; it is used with "popup", "close" and "go".
   */
  private String buildTrackingKey(String trackingKeySuffix) {
    return "c2c.android.12.index.password-" + trackingKeySuffix + ".";
  }

  /**
   * Called at the end of onCreate, once binding exists; tags are set only for a non-empty list,
   * and registering this as the binding's click listener is what routes close and button taps to
   * onClick.
   */
  private void bindViews() {
    binding.setModel(model);
    if (model != null && !EmptyUtil.isEmpty(model.imageTags))
      binding.layoutFunctionTag.setTagList(model.imageTags);

    binding.setOnClickListener(this);
  }

  /**
   * Runs 500 ms after the go tap, so the weak reference is read again at that moment and may have
   * been cleared by then.
   */
  private void openLink() {
    Common.getService(IRouterService.class).openUrl(activityRef.get(), model.link, "");
  }

  @Override
  public void show() {
    // super.show() comes first, so the dialog appears even with a null model; the popup tracking
    // needs a model and sends an empty carid when clueId is empty.
    super.show();
    if (model == null) {
      return;
    }
    // 打开dialog
    Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
        .setPageInfo("index",
            "index", CopyPasswordDialog.class.getSimpleName())
        .put("carid", !TextUtils.isEmpty(model.clueId) ? model.clueId : "")
        .setMti(buildTrackingKey("popup")).getParams());
  }

  @Override
  public void dismiss() {
    // Every way of closing ends here, so the clipboard text that opened the dialog is cleared when
    // clipboard use is allowed, and a DialogDismissEvent is passed to EventBusService.register.
    super.dismiss();
    // 清除口令
    CopyPasswordUtils.clearClipboard(activityRef.get());
    EventBusService.getInstance().register(new ICopyPasswordService.DialogDismissEvent());
  }

  @Override
  public void onClick(View v) {
    // Close dismisses before the null check, so it closes even without a model; only the close
    // tracking depends on the model.
    if (v.getId() == R.id.close) {
      dismiss();
      // 关闭
      if (model == null) {
        return;
      }
      Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
          .setPageInfo("index",
              "index", CopyPasswordDialog.class.getSimpleName())
          .put("carid", !TextUtils.isEmpty(model.clueId) ? model.clueId : "")
          .setMti(buildTrackingKey("close")).getParams());
    } else if (v.getId() == R.id.btn_tv) {
      // With a null model the go button does nothing at all, not even dismiss.
      if (model == null) {
        return;
      }
      Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
          .setPageInfo("index",
              "index", CopyPasswordDialog.class.getSimpleName())
          .put("carid", !TextUtils.isEmpty(model.clueId) ? model.clueId : "")
          .setMti(buildTrackingKey("go")).getParams());
      // Dismiss runs before the delayed navigation, so the dialog is gone and the clipboard
      // cleared before the link opens.
      dismiss();
      EventBusService.getInstance().register(new ICopyPasswordService.DialogShowEvent());
      // 延迟跳转链接
      ThreadManager.postOnUiDelayed(this::openLink, 500);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must precede setContentView, because Android rejects window feature requests once content
    // has been set.
    requestWindowFeature(Window.FEATURE_NO_TITLE); //Hide titlebar of dialog
    if (activityRef == null) {
      return;
    }
    // Touches outside the dialog do not dismiss it.
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    StatusBarUtil.setStatusBarTransparent(window);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    //设置dialog位置为居中
    window.setGravity(Gravity.CENTER);
    //设置背景色
    window.setBackgroundDrawable(new ColorDrawable());
    Activity activity = activityRef.get();
    // If the activity is already gone, binding stays null and bindViews is never reached.
    if (activity == null) return;
    binding = MpFloatClipPsdLayoutBinding.inflate(LayoutInflater.from(activity));
    setContentView(binding.getRoot());
    //设置宽、高
    WindowManager.LayoutParams lp = window.getAttributes();
    // Fixed at 300 dp converted to pixels, while the height follows the content.
    lp.width = ScreenUtil.dp2px(300.0F);
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    bindViews();
  }
}
