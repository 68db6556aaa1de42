/*
 * Shows a list of recommended cars on the collection screen, plus a button that opens the main
 * screen. initViews finds the views and wires that button. loadData then attaches an adapter that
 * reads the shared recommendCars list. requestRecommendCars later refills that same list from the
 * network and passes it to bindData. Tapping an item records a tracking event and opens that car's
 * detail page.
 */
package com.oblalor.android.haoche_c.ui.more.collection.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseModuleViewHolder;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.more.MyCollectionActivity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.retrofitapi.LoginFreeRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResponse;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainRecommendItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainSeeOtherClickTrack;
import com.oblalor.android.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐车列表
 */
public class RecommendCarsViewHolder extends BaseModuleViewHolder<MyCollectionActivity, List<CarModel>> {
    /**
     * Backing list shared by reference with the adapter built in showRecommendList. Refilling it
     * in place with clear then addAll keeps the adapter on current data; assigning a new list to
     * this field would leave the adapter on the old one.
     */
    private ArrayList<CarModel> recommendCars = new ArrayList<>();
    private ScrollView noRecordLayout;
    private TextView tipsText;
    private Button seeOtherButton;
    private MyListView recommendListView;

    @Override
    protected void initViews() {
        noRecordLayout = (ScrollView) rootView.findViewById(R.id.layout_no_recod);
        tipsText = (TextView) rootView.findViewById(R.id.tv_tips);
        tipsText.setText(activity.getString(R.string.no_data_tip));
        seeOtherButton = (Button) rootView.findViewById(R.id.btn_see_other);
        recommendListView = (MyListView) rootView.findViewById(R.id.recommendView);

        seeOtherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMainTab();
            }
        });
    }

    @Override
    protected void loadData() {
        // Uses views found in initViews, so initViews has to have run before this.
        showRecommendList();
    }

    /**
     * 获取推荐车列表
     */
    public void requestRecommendCars() {
        // String.valueOf turns the id into text. The early return only skips the request when that
        // text is empty, and the list then keeps its current contents.
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        LoginFreeRequest.Factory.create().getRecommendCars(cityId, new ResponseCallback<BaseResponse<List<CarModel>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<CarModel>> response) {
                // Clearing before adding replaces the cars rather than appending, so repeated
                // requests do not duplicate them.
                recommendCars.clear();
                recommendCars.addAll(response.data);
                bindData(recommendCars);
            }

            @Override
            protected void onFailure(int code, String msg) {
            }
        });
    }

    private void showRecommendList() {
        // The layout holding the list is made visible even while recommendCars is still empty.
        noRecordLayout.setVisibility(View.VISIBLE);
        RecommendAdapter recommendAdapter = new RecommendAdapter(activity, recommendCars, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item view carries an ItemClickModel tag holding its position and car. The
                // click is tracked with the position and clueId before the detail page opens with
                // the car's puid.
                RecommendAdapter.ItemClickModel tag = (RecommendAdapter.ItemClickModel) v.getTag();
                BargainRecommendItemClickTrack track = new BargainRecommendItemClickTrack((Activity) activity);
                track.setItemInfo(tag.position, tag.carModel.clueId).submit();
                openCarDetail(tag.carModel.getPuid());
            }
        });
        recommendListView.setAdapter(recommendAdapter);
    }

    /**
     * 打开车详情
     */
    private void openCarDetail(String puid) {
        CarDetailsActivity.start(activity, puid);
    }

    /**
     * 跳转到主页并切换到目标tab
     */
    private void jumpToMainTab() {
        new BargainSeeOtherClickTrack(activity).submit();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP clears the activities above an existing MainActivity in the task instead of
        // stacking a new copy on top. The extra asks MainActivity for tab 1.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", 1);
        activity.startActivity(intent);
    }
}
