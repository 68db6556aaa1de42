/*
 * Binds the navigation bar's title, left and right buttons, icons, labels, close label and three
 * untyped layout views from a source view into NavigationBar's fields, and nulls them again on
 * unbind. The constructor does every lookup in one pass on the UI thread. unbind may be called
 * only once, and after it the bar holds none of these references.
 */
package com.cylavik.im.paysdk.paybase.baseui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavik.im.paysdk.paybase.R;

public class NavigationBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it so a second call is rejected.
   */
  private NavigationBar target;

  @UiThread
  public NavigationBar_ViewBinding(NavigationBar target, View source) {
    this.target = target;

    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", LinearLayout.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", LinearLayout.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mLeftImg'", ImageView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mRightImg'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvClosePage = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClosePage'", TextView.class);
    // These three use findRequiredView, which only checks that the id exists and returns a plain
    // View with no type check.
    target.mSystemBar = Utils.findRequiredView(source, R.id.nav_system_bar, "field 'mSystemBar'");
    target.mWhiteLine = Utils.findRequiredView(source, R.id.white_line, "field 'mWhiteLine'");
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind call throws, even if the caller
    // still holds this object.
    this.target = null;

    target.mTvCenterTitle = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mLeftImg = null;
    target.mRightImg = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvClosePage = null;
    target.mSystemBar = null;
    target.mWhiteLine = null;
    target.mTitleBar = null;
  }
}
