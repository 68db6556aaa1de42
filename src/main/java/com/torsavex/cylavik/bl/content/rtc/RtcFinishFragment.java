/*
 * Shows the end-of-live page. After arguments are injected, it binds an observer and requests the
 * "exit" page config. A status of -1 sets an ended title, while status 2 with an exit model sets
 * the title, shows the content layout and builds one clickable row per question. Clicking a row
 * reports the clue, opens an IM chat for that question and logs a click event. The exit button
 * leaves the RTC room and closes RtcActivity. The injected clue id, store id and room id feed the
 * tracking calls and the page extras.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigViewModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcExitConfigModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFinishFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFinishQuestionItemBinding;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomManager;
import com.torsavex.cylavik.bls.common.ReportCluesRepository;
import com.torsavex.cylavik.mp.api.ImService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.HashMap;
import java.util.List;

public class RtcFinishFragment extends BaseUiFragment {

    private RtcFinishFragmentBinding binding;
    private RtcConfigViewModel configViewModel;

    /**
     * Filled from the key_clue_id argument by ARouterManager.inject. It is sent as the clue when
     * reporting, as the chat target and as the carid tracking parameter.
     */
    public String mClueId;

    public String mStoreId;

    /**
     * Source of the sceneid tracking value (its roomId). It may be null, so every read falls back
     * to an empty string.
     */
    public RequestLookBean mInfoModel;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Must run before the view exists, because the click handlers and getPageExtra read the
        // injected fields.
        ARouterManager.inject(this);
        configViewModel = getViewModelProvider().get(RtcConfigViewModel.class);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_finish_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        bindViews();
        loadPageConfig();
    }

    private void bindViews() {
        binding.setClickListener(this);
    }

    private void loadPageConfig() {
        // The observer is registered before getPageConfig below, so the response reaches
        // onChangedImpl.
        configViewModel.bindPageConfigData(this, new BaseObserver<Resource<Model<RtcConfigModel>>>() {
            @Override
            protected void onChangedImpl(Resource<Model<RtcConfigModel>> resource) {
                // Status -1 only changes the title and returns, so no question rows are built.
                if (resource.status == -1) {
                    binding.titleText.setText("直播已结束");
                    return;
                }
                if (resource.status == 2 && resource.data != null) {
                    Model<RtcConfigModel> model = resource.data;
                    RtcConfigModel data = model.data;
                    if (data != null) {
                        RtcExitConfigModel exitModel = data.exitModel;
                        if (exitModel != null) {
                            // 设置标题
                            if (!TextUtils.isEmpty(exitModel.title)) {
                                binding.titleText.setText(exitModel.title);
                            } else {
                                // An empty or null title falls back to the default finish title
                                // resource.
                                binding.titleText.setText(R.string.rtc_finish_title);
                            }
                            // 显示内容布局
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            // 添加问题选项菜单
                            addQuestionViews(exitModel.questionList);
                        }
                    }
                }
            }
        });
        configViewModel.getPageConfig("exit");
    }

    private void addQuestionViews(List<RtcExitConfigModel.QuestionModel> questionList) {
        // A null or empty list returns before removeAllViews, so any rows already present stay on
        // screen.
        if (EmptyUtil.isEmpty(questionList)) {
            return;
        }
        binding.imContentLayout.removeAllViews();
        for (int i = 0; i < questionList.size(); i++) {
            final RtcExitConfigModel.QuestionModel question = questionList.get(i);

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.rtc_finish_question_item, null);
            // This local binding shadows the fragment's field, which is why the container below is
            // reached through this.binding.
            RtcFinishQuestionItemBinding binding = DataBindingUtil.bind(itemView);

            // If binding fails, the row is still added but has no click listener.
            if (binding != null) {
                binding.setQuestion(question);
                final int index = i;
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (question == null) {
                            return;
                        }
                        // 上报车源线索
                        ReportCluesRepository repository = new ReportCluesRepository();
                        // A fresh, unobserved LiveData is passed, so the outcome of the report
                        // does not affect the chat that opens next.
                        repository.reportClues(new MutableLiveData<Resource<ModelNoData>>(), mClueId, "", question.pos, "", "");
                        Common.getInstance();
                        ImService imService = Common.getService(ImService.class);
                        imService.startChat(getSafeActivity(), question.pos, "", mClueId, question.title);
                        // 埋点
                        new CommonClickTrack(PageType.LIVE_FINISH, RtcFinishFragment.class)
                                .setEventId(MtiTrackCarExchangeConfig.buildMti(getPageKey(), "button", "question", String.valueOf(index)))
                                .putParams("dealer_id", mStoreId)
                                .putParams("posid", question.pos)
                                .putParams("carid", mClueId)
                                .putParams("sceneid", mInfoModel != null ? mInfoModel.roomId : "")
                                .putParams("text", question.title)
                                .asyncCommit();
                    }
                });
            }

            this.binding.imContentLayout.addView(itemView);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        // Acts only when the host is RtcActivity. It exits the room with true, finishes the
        // activity, then logs the close event. Every click still reaches super.onClickImpl.
        if (id == R.id.iv_exit) {
            if (getSafeActivity() instanceof RtcActivity) {
                RtcRoomManager.getInstance().exitRoom(true);

                getSafeActivity().finish();
                // 埋点
                new CommonClickTrack(PageType.LIVE_FINISH, RtcFinishFragment.class)
                        .setEventId(MtiTrackCarExchangeConfig.buildMti(getPageKey(), "button", "close", ""))
                        .putParams("dealer_id", mStoreId)
                        .putParams("carid", mClueId)
                        .putParams("sceneid", mInfoModel != null ? mInfoModel.roomId : "")
                        .asyncCommit();
            }
        }
        return super.onClickImpl(v);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public String getPageType() {
        return PageType.LIVE_FINISH.getPageType();
    }

    @Override
    public String getPageKey() {
        return PageType.LIVE_FINISH.getPageType();
    }

    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildPageMti(getPageKey());
    }

    @Override
    public HashMap<String, String> getPageExtra() {
        // sceneid is the room id when an info model was injected, otherwise an empty string.
        HashMap<String, String> commonData = new HashMap<>();
        commonData.put("dealer_id", mStoreId);
        commonData.put("carid", mClueId);
        commonData.put("sceneid", mInfoModel != null ? mInfoModel.roomId : "");
        return commonData;
    }

    @Override
    public String getPageTag() {
        return super.getPageTag();
    }
}
