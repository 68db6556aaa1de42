/*
 * Shows a list of car-preference options taken from the global config's user intention data and
 * reports the user's choices through statistics tracks. onCreateViewImpl inflates the binding,
 * then initData picks the model and builds the adapter before initView attaches that adapter to
 * the list, so the two must run in that order. Skip, enter and back all end in closePage, which
 * runs the host-supplied "action_default" action; only enter first gathers the selected option ids
 * into a click track.
 */
package com.cylavik.startup.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.intention.IntentionCarsModel;
import com.oblalor.android.network.model.intention.IntentionCarsModel.CarOptionModel;
import com.oblalor.android.network.model.intention.UserIntentionInfoModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.bra.Bra;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.startup.R;
import com.cylavik.startup.adapter.IntentionCarAdapter;
import com.cylavik.startup.databinding.FragmentBIntentionCarsBinding;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntentionCarsFragment extends ExpandFragment {


    private FragmentBIntentionCarsBinding mBinding;
    private IntentionCarAdapter mAdapter;
    /**
     * Set only when the config holds at least one car option and stays null otherwise, which
     * enterClickTrack checks before reading it.
     */
    private IntentionCarsModel mModel;

    /**
     * Returns true for every click, including ids it does not handle.
     */
    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.tv_skip) {
            new CommonClickTrack(PageType.BEGINNER_INTENTION_CAR_PAGE, IntentionCarsFragment.class).setEventId("901577075171").asyncCommit();
            closePage();
        } else if (id == R.id.tv_enter) {
            enterClickTrack();
            closePage();
        }
        return true;
    }

    /**
     * Builds one click event carrying the cached identify value when it is non-empty, plus one
     * parameter per car option that has selections, keyed by the option id with the selected
     * detail ids joined by commas; for example option "a" with details "1" and "3" selected adds a
     * = "1,3".
     */
    private void enterClickTrack() {
        Bra bra = Bra.getInstance("intention_collection_cache");
        String identify = bra.getString("key_intention_identify", "");
        StatisticTrack statisticTrack = new CommonClickTrack(PageType.BEGINNER_INTENTION_CAR_PAGE, IntentionCarsFragment.class);
        if (!TextUtils.isEmpty(identify)) {
            statisticTrack.putParams("identify", identify);
        }

        // If two options share the same mOptionId, the later option's ids replace the earlier
        // entry in this map.
        Map<String, String> map = new HashMap<>();
        if (mModel != null && !Utils.isListEmpty(mModel.mCarOptionsList)) {
            for (CarOptionModel model : mModel.mCarOptionsList) {
                if (model == null) {
                    continue;
                }
                List<CarOptionModel.OptionDetailModel> optionList = model.mList;
                if (!Utils.isListEmpty(optionList)) {
                    List<String> selectIdList  = new ArrayList<>();
                    for (CarOptionModel.OptionDetailModel optionDetailModel : optionList) {
                        if (optionDetailModel.isSelect()) {
                            selectIdList.add(optionDetailModel.mId);
                        }
                    }
                    // Options with nothing selected add no parameter at all.
                    if (!Utils.isListEmpty(selectIdList)) {
                        String selectIds = TextUtils.join(",", selectIdList);
                        map.put(model.mOptionId, selectIds);
                    }
                }
            }
        }
        if (!Utils.isMapEmpty(map)) {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                if (entry == null) {
                    continue;
                }
                String optionKey = entry.getKey();
                String value = entry.getValue();
                // Empty keys or values are left out, so the track gets no blank parameters.
                if (!TextUtils.isEmpty(optionKey) && !TextUtils.isEmpty(value)) {
                    statisticTrack.putParams(optionKey, value);
                }
            }
        }
        statisticTrack.setEventId("901577075169").asyncCommit();
    }

    /**
     * Does nothing when the host has not registered "action_default"; the action is looked up once
     * for the check and again to run it.
     */
    private void closePage() {
        if (getAction("action_default") != null) {
            getAction("action_default").run();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the page the same way skip does, but sends no track and always consumes the
        // event.
        closePage();
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_b_intention_cars, container, false);
        mBinding.setClickListener(this);
        initData();
        initView();
        return mBinding.getRoot();
    }


    private void initData() {
        // Assumes getConfigModel returns non-null; only the nested intention fields are
        // null-checked.
        UserIntentionInfoModel userIntentionInfoModel = GlobleConfigService.getInstance().getConfigModel().mUserIntentionInfoModel;
        if (userIntentionInfoModel != null &&
                userIntentionInfoModel.mIntentionCarsModel != null &&
                !Utils.isListEmpty(userIntentionInfoModel.mIntentionCarsModel.mCarOptionsList)) {
            mModel = userIntentionInfoModel.mIntentionCarsModel;
            mBinding.setCarsModel(mModel);
            mAdapter = new IntentionCarAdapter(getSafeActivity(), R.layout.item_intention_car);
            mAdapter.setData(mModel.mCarOptionsList);
            mAdapter.notifyDataSetChanged();
            // The show event is sent only when there are options to display.
            new CommonShowTrack(PageType.BEGINNER_INTENTION_CAR_PAGE, IntentionCarsFragment.class).setEventId("901577075170").asyncCommit();

            return;
        }

        // 容错处理
        closePage();
    }
    private void initView() {
        mBinding.optionList.setLayoutManager(new LinearLayoutManager(getSafeActivity()));
        // Adds the zero-spacing decoration only when the list has none yet.
        if (mBinding.optionList.getItemDecorationCount() == 0) {
            mBinding.optionList.addItemDecoration(new RecyclerViewDecoration(0, 0, 0, 0));
        }
        mBinding.optionList.setAdapter(mAdapter);
    }
}
