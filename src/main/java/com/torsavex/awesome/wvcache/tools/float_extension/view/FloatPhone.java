/*
 * Shows a view in its own window through WindowManager and moves it by updating the window's
 * layout params. show picks a window type by API level and device maker. From Android 7.1, and on
 * Xiaomi devices, it goes through the overlay permission request. Otherwise it first tries a
 * toast-type window and falls back to the request if adding that window throws. On the request
 * path the view is added only in the grant callback, and the caller's PermissionListener, if
 * given, hears the outcome. The x and y fields mirror the last position written to the params.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.toolkit.core.activity.FloatPermissionRequestActivity;
import com.torsavex.awesome.wvcache.tools.float_extension.listener.PermissionListener;
import com.torsavex.awesome.wvcache.tools.float_extension.util.Miui;

public class FloatPhone extends FloatView {

  @NonNull
  private final Context context;
  @NonNull
  private final WindowManager windowManager;
  @NonNull
  private final WindowManager.LayoutParams layoutParams;
  private View floatView;
  @Nullable
  private final PermissionListener listener;

  //是否禁用设置位置的操作
  private boolean disabled = false;

  private int x;
  private int y;

  public FloatPhone(@NonNull Context context, @Nullable PermissionListener listener, int flags) {
    this.context = context;
    this.listener = listener;
    //noinspection ConstantConditions
    this.windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    this.layoutParams = new WindowManager.LayoutParams();
    this.layoutParams.format = PixelFormat.RGBA_8888;
    // FLAG_LAYOUT_NO_LIMITS is always added to the caller's flags, letting the window extend past
    // the screen edges.
    this.layoutParams.flags = flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    this.layoutParams.windowAnimations = 0;
  }

  /**
   * 请求权限
   */
  private void requestOverlayPermission() {
    // Android O and later accept TYPE_APPLICATION_OVERLAY for overlay windows, so TYPE_PHONE is
    // used only below that level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }
    FloatPermissionRequestActivity.request(context, new PermissionListener() {
      @Override
      public void onSuccess() {
        // The view is added only after the grant; on failure it is never added, and only the
        // listener is told.
        windowManager.addView(floatView, layoutParams);
        if (listener != null) {
          listener.onSuccess();
        }
      }

      @Override
      public void onFail() {
        if (listener != null) {
          listener.onFail();
        }
      }
    });
  }

  @Override
  int getX() {
    return x;
  }

  @Override
  int getY() {
    return y;
  }

  @Override
  public void show() {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      //7.1开始检查权限
      requestOverlayPermission();
    } else {
      // Below 7.1, Xiaomi devices always use the permission request, while other makers first try
      // a toast window without asking.
      if (Miui.isXiaomi()) {
        requestOverlayPermission();
      } else {
        // If adding the toast window throws, the catch removes the view and switches to the
        // overlay permission path.
        try {
          layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
          windowManager.addView(floatView, layoutParams);
        } catch (Exception e) {
          windowManager.removeView(floatView);
          Log.i("float_phone", "TYPE_TOAST 失败");
          requestOverlayPermission();
        }
      }
    }

  }

  @Override
  void setX(int x) {
    // While disabled is true, all three position setters return without touching x, y or the
    // window; it starts as false.
    if (disabled) {
      return;
    }
    // The chained assignment keeps the cached field and layoutParams equal before the window is
    // updated. For example, setX(120) sets both to 120 and then calls updateViewLayout.
    layoutParams.x = this.x = x;
    windowManager.updateViewLayout(floatView, layoutParams);
  }

  @Override
  void setY(int y) {
    if (disabled) {
      return;
    }
    layoutParams.y = this.y = y;
    windowManager.updateViewLayout(floatView, layoutParams);
  }

  /**
   * 设置位置
   *
   * @param x 像素
   * @param y 像素
   */
  @Override
  public void setPosition(int x, int y) {
    if (disabled) {
      return;
    }
    // Sets both coordinates and then applies them with a single layout update instead of two.
    layoutParams.x = this.x = x;
    layoutParams.y = this.y = y;
    windowManager.updateViewLayout(floatView, layoutParams);
  }
}
