/*
 * Connects a NavigationBar to its inflated layout for ButterKnife. The constructor looks up each
 * child by id and stores it in the target's public fields, and unbind clears those fields again.
 * The binding holds the target until unbind, and unbinding a second time throws.
 */
package com.cylavik.im.ui.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavik.im.ui.R;

public class NavigationBar_ViewBinding implements Unbinder {
    private NavigationBar target;

    public NavigationBar_ViewBinding(NavigationBar target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent or the
        // view has the wrong type, so the layout must contain all fourteen ids.
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", LinearLayout.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", LinearLayout.class);
        target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mLeftImg'", ImageView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mRightImg'", ImageView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mTvClosePage = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClosePage'", TextView.class);
        // Plain views need no type check, so findRequiredView is enough for the spacer, the line
        // and the containers.
        target.mSystemBar = Utils.findRequiredView(source, R.id.nav_system_bar, "field 'mSystemBar'");
        target.mWhiteLine = Utils.findRequiredView(source, R.id.white_line, "field 'mWhiteLine'");
        target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mRightLeftLayout = Utils.findRequiredView(source, R.id.right_left_layout, "field 'mRightLeftLayout'");
        target.mRightLeftImg = Utils.findRequiredViewAsType(source, R.id.right_left_img, "field 'mRightLeftImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigationBar target = this.target;
        // target doubles as the bound flag; it is cleared before the fields, so a repeated call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these fields are cleared, the NavigationBar setters that check for null do nothing.
        target.mTvCenterTitle = null;
        target.mLabelTv = null;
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
        target.mRightLeftLayout = null;
        target.mRightLeftImg = null;
    }
}
