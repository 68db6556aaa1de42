/*
 * Builds a row of tappable text buttons from a car info model's option list inside a given
 * LinearLayout, with thin vertical dividers between them. fillButtons clears and rebuilds the row
 * on each call. It styles each option by its mStatus and commits a show track for any option that
 * has an event id. It also wires a click listener that restyles the tapped text, commits a click
 * track and opens the option's link through OpenAPIService. addDivider is called only between
 * neighbouring buttons.
 */
package com.cylavik.carowner.bindapdater;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.network.model.owner.TextItemModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.carowner.card.CarInfoFragment;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.utils.UiUtils;

public class CarInfoButtonBindAdapter {
    public static void fillButtons(LinearLayout linearLayout, CarOwnerInfo.CarInfoModel model) {
        // Returns before removeAllViews, so a null model or an empty option list leaves whatever
        // the layout already holds in place.
        if (model == null || Utils.isListEmpty(model.mOptions)) {
            return;
        }
        linearLayout.removeAllViews();
        // Every button shares this one params object. Weight 1 on each makes the buttons split the
        // row's spare width equally, while the dividers keep their fixed width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        param.gravity = Gravity.CENTER;
        final int size = model.mOptions.size();
        for (int i = 0; i < size; i++) {
            final TextItemModel item = model.mOptions.get(i);
            TextView textView = new TextView(linearLayout.getContext());
            textView.setText(item.title);
            textView.setGravity(Gravity.CENTER);
            // Status 2 shows the subtitle instead of the title when one is present, in the lighter
            // text colour. Every other status shows the title in the darker colour.
            if (item.mStatus == 2) {
                if (!TextUtils.isEmpty(item.subTitle)) {
                    textView.setText(item.subTitle);
                }
                textView.setTextColor(Color.parseColor("#BEC5CF"));
            } else {
                textView.setTextColor(Color.parseColor("#5F6670"));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            linearLayout.addView(textView, param);
            // A show track is committed for each option with an event id every time the row is
            // rebuilt.
            if (!TextUtils.isEmpty(item.mEventId)) {
                new CommonShowTrack(PageType.MY, CarInfoFragment.class)
                        .setEventId(item.mEventId)
                        .asyncCommit();
            }
            textView.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    if (v instanceof TextView) {
                        if (!TextUtils.isEmpty(item.subTitle)) {
                            ((TextView) v).setText(item.subTitle);
                        }
                        // Only status 1 is greyed on tap; a status 2 button already has the grey
                        // colour from its initial styling.
                        if (item.mStatus == 1) {
                            ((TextView) v).setTextColor(Color.parseColor("#BEC5CF"));
                        }
                    }
                    if (!TextUtils.isEmpty(item.mEventId)) {
                        new CommonClickTrack(PageType.MY, CarInfoFragment.class)
                                .setEventId(item.mEventId)
                                .asyncCommit();
                    }
                    // The link opens with the option's title, even when the button is showing its
                    // subtitle.
                    Common.getInstance().getService(OpenAPIService.class).openUrl(linearLayout.getContext(), item.link, item.title, null);
                }
            });
            // Dividers go only between buttons: three options give three text views and two
            // dividers, five children in all.
            if (i < size - 1) {
                addDivider(linearLayout);
            }
        }
    }

    private static void addDivider(LinearLayout linearLayout) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(UiUtils.dp2px(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
        View view = new View(linearLayout.getContext());
        view.setBackgroundColor(Color.parseColor("#EFF2F6"));
        linearLayout.addView(view, param);
    }
}
