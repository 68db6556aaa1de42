/*
 * Renders one cell of the comparison configuration table in one of two styles. bindText hides the
 * icon, centers the text and draws a vertical divider on its right, sized to the given height.
 * bindItem shows an optional icon, makes the cell open its url when one is given, and left-aligns
 * dark text with a 10dp left padding. Both take layout params from the caller, so cell sizing is
 * decided outside this view.
 */
package com.cylavik.detail.car_compare.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.CarCompareDetailModel;
import com.oblalor.android.statistic.track.compare.ConfigClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

public class ConfigItemView extends LinearLayout {

    private Context context;

    private SimpleDraweeView iconView;

    private TextView contentView;

    /**
     * Loaded once per view and reused on every bindText call.
     */
    private Drawable dividerDrawable;

    private LinearLayout contentLayout;

    public ConfigItemView(Context context) {
        this(context, null);
    }

    public ConfigItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        dividerDrawable = getResources().getDrawable(R.drawable.left_bar_h_divider);
        // Inflating with attachToRoot true returns the root, so contentLayout is this view itself
        // and the cast holds.
        contentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_car_compare_config_info, this, true);
        iconView = contentLayout.findViewById(R.id.iv_icon);
        contentView = contentLayout.findViewById(R.id.tv_content);
    }

    public ConfigItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 设置居中且竖向分割线
     */
    public void bindText(String text, LinearLayout.LayoutParams lp) {
        iconView.setVisibility(GONE);
        // In this mode the params go to the text, while bindItem applies them to the whole cell.
        contentView.setLayoutParams(lp);
        contentView.setGravity(Gravity.CENTER);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first. For an
        // lp.height of 120 px, the divider is its minimum width wide and 120 px tall.
        dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), lp.height);
        contentView.setCompoundDrawables(null, null, dividerDrawable, null);
        contentView.setText(text);
    }

    public void bindItem(final CarCompareDetailModel.ItemInfo itemInfo, LinearLayout.LayoutParams lp) {
        if (!TextUtils.isEmpty(itemInfo.icon)) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageURI(Uri.parse(itemInfo.icon));
        } else {
            iconView.setVisibility(View.GONE);
        }
        // No click listener is set when the url is empty.
        if (!TextUtils.isEmpty(itemInfo.url)) {
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfigClickTrack(context).asyncCommit();
                    OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
                    openAPIService.openUrl(context, itemInfo.url, "", "");
                }
            });
        }

        contentLayout.setLayoutParams(lp);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        contentView.setText(itemInfo.text);
        contentView.setTextColor(getResources().getColor(R.color.color_333));
        // Converts 10dp to pixels for the current screen density.
        contentLayout.setPadding(DisplayUtil.dip2px(context, 10.0F), 0, 0, 0);
    }
}
