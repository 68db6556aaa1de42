/*
 * Looks up each required child view of a PayActivity layout by id and stores it in the activity's
 * fields, then clears those fields again on unbind. The constructor does every lookup at once on
 * the UI thread. unbind may run only once, and after it the activity holds none of these view
 * references.
 */
package com.cylavik.im.paysdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felipecsl.gifimageview.library.GifImageView;
import com.cylavik.im.paysdk.paybase.baseui.widget.NavigationBar;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private PayActivity activity;

  @UiThread
  public PayActivity_ViewBinding(PayActivity activity, View view) {
    this.activity = activity;

    // Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id is not in the
    // layout or the view is not of the given class; the quoted field name appears in that error
    // message.
    activity.mNavBar = Utils.findRequiredViewAsType(view, R.id.nav_bar, "field 'mNavBar'", NavigationBar.class);
    activity.payTime = Utils.findRequiredViewAsType(view, R.id.pay_time, "field 'payTime'", TextView.class);
    activity.payAmount = Utils.findRequiredViewAsType(view, R.id.pay_amount, "field 'payAmount'", TextView.class);
    activity.payDesc = Utils.findRequiredViewAsType(view, R.id.pay_desc, "field 'payDesc'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.pay_info_list, "field 'recyclerView'", RecyclerView.class);
    activity.payBtn = Utils.findRequiredViewAsType(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    activity.loadingIv = Utils.findRequiredViewAsType(view, R.id.loading_image_view, "field 'loadingIv'", GifImageView.class);
    activity.loadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    activity.listLayout = Utils.findRequiredViewAsType(view, R.id.pay_list_container, "field 'listLayout'", FrameLayout.class);
    activity.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    activity.errorTv = Utils.findRequiredViewAsType(view, R.id.error_msg, "field 'errorTv'", TextView.class);
    activity.refreshBtn = Utils.findRequiredViewAsType(view, R.id.refresh_btn, "field 'refreshBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing any views, so a repeated
    // call fails at once with IllegalStateException and does not touch the activity again.
    PayActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mNavBar = null;
    activity.payTime = null;
    activity.payAmount = null;
    activity.payDesc = null;
    activity.recyclerView = null;
    activity.payBtn = null;
    activity.loadingIv = null;
    activity.loadingLayout = null;
    activity.listLayout = null;
    activity.errorLayout = null;
    activity.errorTv = null;
    activity.refreshBtn = null;
  }
}
