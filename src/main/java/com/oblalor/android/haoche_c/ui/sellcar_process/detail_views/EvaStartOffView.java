/*
 * Shows the evaluator-departed state with a map button. createView inflates layout2, caches the
 * icon, status, map, time and evaluator container, and builds an EvaluateInfoView from
 * model.mStatus and model.mEvaluatorX, so model must be set before it runs. bindViews then sets a
 * fixed icon, the status and the time, wires the map button and attaches the evaluator card. This
 * layout has no description line.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.common.EvaluateInfoView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.statistic.track.sell_page.EvaluateStatusMapBtnClickTrack;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * 评估师已出发
 */
public class EvaStartOffView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {

    private ViewHolder holder;
    private EvaluateInfoView evaluateInfo;

    @Override
    public void createView() {
        holder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout2, null);
        holder.icon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        holder.status = (TextView) rootView.findViewById(R.id.tv_car_status);
        holder.map = (ImageView) rootView.findViewById(R.id.iv_map);
        holder.statusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        holder.peopleLayout = (LinearLayout) rootView.findViewById(R.id.sell_car_people_layout);
        evaluateInfo = new EvaluateInfoView(model.mStatus);
        evaluateInfo.bindData(activity, model.mEvaluatorX);
    }

    @Override
    public void bindViews() {
        holder.icon.setImageResource(R.drawable.sell_car_start_off);
        holder.status.setText(model.mStatusText);
        // The stored value is in seconds, so "90" is passed on as 90000 ms. An empty value blanks
        // the time, and a non-numeric one makes parseLong throw.
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            holder.statusTime.setText(TimeUtil.formatTime(
                    Long.parseLong(model.mStatusUpdateTime) * 1000,
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.statusTime.setText("");
        }
        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (new EvaluateStatusMapBtnClickTrack((Activity) activity)).asyncCommit();
                // After the click is tracked, only the clue id travels to the evaluator-location
                // route, carried in a Bundle under the key "clue_id".
                Bundle bundle = new Bundle();
                bundle.putString("clue_id", model.mClueId);
                ARouterUtils.navigateWithBundle("/detail/evaluator/location", bundle);
            }
        });
        // The evaluator card is attached only when EvaluateInfoView returned a non-null root view.
        if (evaluateInfo.getRootView() != null) {
            holder.peopleLayout.addView(evaluateInfo.getRootView());
        }
    }

    static class ViewHolder {
        ImageView icon, map;
        TextView status, statusTime;
        LinearLayout peopleLayout;
    }
}
