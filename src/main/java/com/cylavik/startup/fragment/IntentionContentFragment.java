/*
 * Shows a two-column grid of content options read from the globally cached main-page model, lets
 * the user toggle them, and on "next step" submits the chosen ids. onCreateViewImpl runs initData
 * before initView: initData builds mAdapter and initView attaches it to the recycler. When the
 * cached model has no options, initData instead runs the host's "action_default" action through
 * closePage. Selection lives in each option's mSelect field, which changeSelect writes and
 * getSelectIds reads back as a comma-joined id string.
 */
package com.cylavik.startup.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.intention.IntentionContentModel;
import com.oblalor.android.network.model.intention.UserIntentionInfoModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.bra.Bra;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.startup.R;
import com.cylavik.startup.adapter.IntentionContentAdapter;
import com.cylavik.startup.databinding.FragmentBIntentionContentBinding;
import com.cylavik.startup.viewmodel.IntentionCollectionViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntentionContentFragment extends ExpandFragment {

    /**
     * Key of the host-registered action that clickNextStep runs after any submission.
     */
    public static final String ACTION_NEXT_STEP = "action_next_step";

    private FragmentBIntentionContentBinding mBinding;
    private IntentionCollectionViewModel mViewModel;

    private IntentionContentAdapter mAdapter;
    /**
     * Starts as an immutable empty list so changeSelect and getSelectIds see an empty list rather
     * than null before data arrives.
     */
    private List<IntentionContentModel.ContentOptionModel> mList = Collections.emptyList();
    private IntentionContentModel mModel;


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_b_intention_content, container, false);
        // Clicks bound in the layout go to this fragment and are handled in onClickImpl.
        mBinding.setOnClickListener(this);
        mViewModel = ViewModelProviders.of(this).get(IntentionCollectionViewModel.class);
        // Must run before initView, which attaches the mAdapter that initData creates.
        initData();
        initView();
        return mBinding.getRoot();
    }

    /**
     * Options are shown only when the user intention info exists and its content has a non-empty
     * option list; in that case it also sends a show event and sets "key_intention_collection" to
     * true in the "intention_collection_cache" store.
     */
    private void initData() {
        boolean noParam = true;
        UserIntentionInfoModel info = GlobleConfigService.getInstance().getMainPageModel().mUserIntentionInfoModel;
        if (null != info) {
            IntentionContentModel content = info.mIntentionContentModel;
            if (null != content && !Utils.isListEmpty(content.mContentOptions)) {
                noParam = false;
                //有接口参数
                mModel = info.mIntentionContentModel;
                IntentionContentModel getModel = mModel;
                mList = getModel.mContentOptions;
                mBinding.setModel(getModel);
                mList = mModel.mContentOptions;
                initAdapter();
                new CommonShowTrack(PageType.BEGINNER_INTENTION_CONTENT_PAGE, IntentionCollectionFragment.class)
                        .setEventId("901577075168")
                        .asyncCommit();
                Bra.getInstance("intention_collection_cache").putBoolean("key_intention_collection", true);
            }
        }
        if (noParam) {
            //没有参数时关闭页面
            closePage();
        }
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getSafeActivity(), 2);
        mBinding.recyclerView.setLayoutManager(manager);
        // Adds the spacing decoration only when the recycler has none, so it is never stacked.
        if (mBinding.recyclerView.getItemDecorationCount() == 0) {
            mBinding.recyclerView.addItemDecoration(new RecyclerViewDecoration(UiUtils.dip2px(30.0F), 0, UiUtils.dip2px(11.0F), UiUtils.dip2px(11.0F)));
        }
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Item clicks are routed to changeSelect by position; long clicks return false.
     */
    private void initAdapter() {
        mAdapter = new IntentionContentAdapter(getSafeActivity(), R.layout.item_intention_content);

        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                changeSelect(position);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the option at position, ignoring null models, empty lists and positions outside
     * 0..size-1. A single-select option clears every other option; a multi-select option that
     * becomes selected clears every single-select option. Example: options [A single, B multi, C
     * multi] with A selected; tapping B gives [0, 1, 0]; tapping A again gives [1, 0, 0].
     */
    private void changeSelect(int position) {
        if (null != mModel
                && !Utils.isListEmpty(mList)
                && position >= 0
                && position <= mList.size() - 1) {
            IntentionContentModel.ContentOptionModel beforeBean = mList.get(position);
            if (null == beforeBean) {
                return;
            }
            if (beforeBean.isSingleSelect()) {
                // Flips mSelect between 0 and 1 before the other options are cleared.
                beforeBean.mSelect = beforeBean.isSelect() ? 0 : 1;
                for (int i = 0; i < mList.size(); i++) {
                    if (i != position) {
                        IntentionContentModel.ContentOptionModel optionModel = mList.get(i);
                        if (null != optionModel) {
                            optionModel.mSelect = 0;
                        }
                    }
                }
            } else {
                beforeBean.mSelect = beforeBean.isSelect() ? 0 : 1;
                // Only a newly selected multi-select option clears single-select ones; deselecting
                // it leaves the rest unchanged.
                if (beforeBean.isSelect()) {
                    for (IntentionContentModel.ContentOptionModel optionModel : mList) {
                        if (null != optionModel && optionModel.isSingleSelect()) {
                            optionModel.mSelect = 0;
                        }
                    }
                }
            }
            // The adapter is redrawn as a whole because more than one row may have changed.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.tv_skip) {
            new CommonClickTrack(PageType.BEGINNER_INTENTION_CONTENT_PAGE, IntentionCollectionFragment.class)
                    .setEventId("901577075171")
                    .asyncCommit();
            closePage();
        } else if (id == R.id.tv_next_step) {
            clickNextStep();
        }
        return true;
    }

    private void closePage() {
        // The host may not have registered a default action, in which case closing does nothing.
        if (getAction("action_default") != null) {
            getAction("action_default").run();
        }
    }

    @Override
    public boolean onBackPressed() {
        closePage();
        return true;
    }

    /**
     * Submits and caches only when at least one option is selected; the next-step action runs
     * either way.
     */
    private void clickNextStep() {
        String dataString = getSelectIds();
        if (null != mViewModel && !TextUtils.isEmpty(dataString)) {
            mViewModel.submitUserName(dataString);
            // The joined id string is kept under "key_intention_identify" in the
            // "intention_collection_cache" store.
            Bra.getInstance("intention_collection_cache").putString("key_intention_identify", dataString);
        }
        if (getAction(ACTION_NEXT_STEP) != null) {
            getAction(ACTION_NEXT_STEP).run();
        }
    }

    /**
     * Collects mContentId of the selected options in list order and joins them with commas;
     * selected ids "3" and "7" give "3,7", and no selection gives "".
     */
    private String getSelectIds() {
        List<String> idStrings = new ArrayList<>();
        if (!Utils.isListEmpty(mList)) {
            for (IntentionContentModel.ContentOptionModel model : mList) {
                if (model.isSelect()) {
                    idStrings.add(model.mContentId);
                }
            }
        }
        String dataString = "";
        if (!Utils.isListEmpty(idStrings)) {
            dataString = TextUtils.join(",", idStrings);
        }
        return dataString;
    }
}
