/*
 * Shows a list of recommended cars for the current city inside the collection screen, plus a
 * button that jumps to the main screen. loadRecommendCars registers an observer on the LiveData it
 * owns, then hands that LiveData and the city id to the repository. When a Resource with status 2
 * arrives, the shared recommendCars list is refilled and passed to bindData. onDataBound makes the
 * no-record layout visible and attaches a new adapter over that same list; the adapter's item
 * clicks are tracked and open the car's detail page.
 */
package com.cylavik.mine.collection.module;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.BaseModuleViewHolder;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainRecommendItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainSeeOtherClickTrack;
import com.oblalor.android.view.MyListView;
import com.cylavik.android.network.Model;
import com.cylavik.mine.MyCollectionActivity;
import com.cylavik.mine.R;
import com.cylavik.mine.model.GetRecommendCarRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐车源集合
 **/
public class RecommendCarsViewHolder extends BaseModuleViewHolder<MyCollectionActivity, List<CarModel>> {
    /**
     * One list instance is reused across loads: it is cleared and refilled in place, and the same
     * reference is given to every adapter built in setupRecommendList.
     */
    private ArrayList<CarModel> recommendCars = new ArrayList<>();
    private final GetRecommendCarRepository recommendRepository = new GetRecommendCarRepository();
    /**
     * Receives the Resource objects for the request; it is observed with observeForever, so
     * updates arrive without any lifecycle owner.
     */
    private final MutableLiveData<Resource<Model<List<CarModel>>>> recommendLiveData = new MutableLiveData<>();

    private ScrollView layoutNoRecord;
    private TextView tvTips;
    private Button btnSeeOther;
    private MyListView recommendListView;

    @Override
    protected void initViews() {
        layoutNoRecord = (ScrollView) rootView.findViewById(R.id.layout_no_recod);
        tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
        tvTips.setText(activity.getString(R.string.no_data_tip));
        btnSeeOther = (Button) rootView.findViewById(R.id.btn_see_other);
        recommendListView = (MyListView) rootView.findViewById(R.id.recommendView);
        btnSeeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainTabForSeeOther();
            }
        });
    }

    @Override
    protected void onDataBound() {
        setupRecommendList();
    }

    /**
     * 请求推荐车源数据
     */
    public void loadRecommendCars() {
        // The city id is turned into a string before the emptiness check, and that string is what
        // the repository receives.
        String strCityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        if (TextUtils.isEmpty(strCityId)) return;
        recommendLiveData.observeForever(new BaseObserver<Resource<Model<List<CarModel>>>>() {
            @Override
            protected void onChange(@NonNull Resource<Model<List<CarModel>>> resource) {
                // Only a Resource whose status equals 2 changes the list; any other status leaves
                // recommendCars as it was.
                if (resource.status == 2) {
                    recommendCars.clear();
                    recommendCars.addAll(resource.data.data);
                    bindData(recommendCars);
                }
            }
        });
        recommendRepository.requestRecommendCars(recommendLiveData, strCityId);
    }

    private void setupRecommendList() {
        layoutNoRecord.setVisibility(View.VISIBLE);
        RecommendAdapter adapter = new RecommendAdapter(activity, recommendCars, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendAdapter.ItemClickModel clickModel = (RecommendAdapter.ItemClickModel) v.getTag();
                // Each row's tag must be an ItemClickModel: its position and clue id go into the
                // click track, then its puid opens the detail page.
                new BargainRecommendItemClickTrack((Activity) activity).setItemParams(clickModel.position, clickModel.carModel.clueId).asyncCommit();
                openCarDetail(clickModel.carModel.getPuid());
            }
        });
        recommendListView.setAdapter(adapter);
    }

    private void openCarDetail(String puid) {
        DetailUtil.startDetail(activity, puid);
    }

    /**
     * 跳转到主页的指定标签
     */
    private void openMainTabForSeeOther() {
        new BargainSeeOtherClickTrack(activity).asyncCommit();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in its task rather than
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", 1);
        activity.startActivity(intent);
    }
}
