/*
 * SmartRefreshLayout subclass that passes 0.1f to Q in every constructor and wraps touch dispatch
 * in a try-catch. An exception thrown while dispatching is logged with its message and the event
 * is reported as not handled, so it does not propagate out of the view.
 */
package com.torsavex.beetle.mp.cbl.common.ui.smartrefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 捕获触摸事件分发异常的 SmartRefreshLayout
 */
public class FixSmartRefreshLayout extends SmartRefreshLayout {
  public FixSmartRefreshLayout(Context context) {
    super(context);
    Q(0.1f);
  }

  public FixSmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    Q(0.1f);
  }

  public FixSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Q(0.1f);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public FixSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    Q(0.1f);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // When false is returned for ACTION_DOWN, the rest of that gesture is not delivered to this
    // layout.
    try {
      return super.dispatchTouchEvent(ev);
    } catch (Exception e) {
      // String.valueOf turns a null message into the text "null", so Log.e always gets a string.
      Log.e("FixSmartRefreshLayout", String.valueOf(e.getMessage()));
      return false;
    }
  }
}
