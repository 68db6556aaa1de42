/*
 * Shows the end-of-live screen on the "/rtc/room/end" route, offering a feedback questionnaire or
 * a close button. readArguments fills the fields by router injection, and initViews2 binds clicks,
 * attaches observers and requests the room's question list. The close icon and a feedback
 * submission both call onCloseClick, which either exits at once or asks the server first and lets
 * the observeExitRoom observer decide. Every exit goes through finishRoom, which leaves the room,
 * may open a returned URL and finishes the host RtcActivity.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomEndFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackViewListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;
import com.torsavex.cylavik.bl.content.rtc.model.ExitInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.viewmodel.RtcRoomViewModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.HashMap;

/**
 * 直播结束
 *
 */
@Route(path = "/rtc/room/end")
public class RtcEndFragment extends GBaseUiFragment {

    /**
     * Room type 1, with mInfoModel set, makes closing wait for the server's exit reply. Any other
     * value closes at once.
     */
    @Autowired(name = "key_room_type")
    public int mRoomType;

    @Autowired(name = "key_store_id")
    public String mStoreId;

    @Autowired(name = "key_clue_id")
    public String mClueId;

    @Autowired(name = "key_module_id")
    public RequestLookBean mInfoModel;

    /**
     * Both are set in createContentView and used later by the observers and click handling.
     */
    private RtcRoomViewModel viewModel;
    private RtcRoomEndFragmentBinding binding;

    @NonNull
    @Override
    public String getPageName() {
        return PageType.LIVE_END.getName();
    }

    @Override
    public boolean handleClick(View view) {
        // Only the close icon is acted on here. Every click still goes to the base handler, whose
        // result is returned.
        if (view.getId() == R.id.iv_close) {
            onCloseClick();
        }
        return super.handleClick(view);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // mInfoModel must be filled before observeData runs, because observeData reads
        // mInfoModel.roomId.
        Common.getService(OpenAPIService.class).inject(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_room_end_fragment, container, false);
        viewModel = getViewModel().get(RtcRoomViewModel.class);
        return binding.getRoot();
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    @Override
    public void initViews2(View contentView, Bundle savedInstanceState) {
        super.initViews2(contentView, savedInstanceState);
        // observeData attaches both observers before it sends the question list request, so the
        // reply arrives at an attached observer.
        bindListeners();
        observeData();
    }

    /**
     * 禁用 back，在此 Fragment 中显示时，返回按钮将不再生效
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    private void observeData() {
        viewModel.observeQuestionList(this, new BaseObserver<Resource<Model<FeedBackModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FeedBackModel>> resource) {
                // Any status other than 2 only reveals the close button and leaves the feedback
                // view as it is.
                if (resource.status != 2) {
                    binding.ivClose.setVisibility(View.VISIBLE);
                    return;
                }
                FeedBackModel feedBackModel = resource.model.data;
                boolean isEvaluateViewShow = false;
                // isEvaluateViewShow is true when there is nothing to ask: no data, showPop false
                // or an empty question list. In that case the close button shows and the feedback
                // view is gone.
                if (feedBackModel == null || !feedBackModel.showPop || EmptyUtil.isEmpty(feedBackModel.questionList)) {
                    isEvaluateViewShow = true;
                }

                // Exactly two questions give the short 300x375 dp card. For example, three
                // questions give 300x465 dp.
                boolean isEvaluateSmall = feedBackModel != null && !EmptyUtil.isEmpty(feedBackModel.questionList) && feedBackModel.questionList.size() == 2;

                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) binding.feedBackView.getLayoutParams());
                layoutParams.width = ScreenUtil.dp2px(300.0F);
                layoutParams.height = ScreenUtil.dp2px(isEvaluateSmall ? 375.0F : 465.0F);
                binding.feedBackView.setLayoutParams(layoutParams);

                binding.ivClose.setVisibility(isEvaluateViewShow ? View.VISIBLE : View.GONE);
                binding.feedBackView.setVisibility(isEvaluateViewShow ? View.GONE : View.VISIBLE);
                binding.feedBackView.bind(feedBackModel, mInfoModel.roomId, false);
            }
        });
        viewModel.observeExitRoom(this, new BaseObserver<Resource<Model<ExitInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ExitInfoModel>> resource) {
                // Status 1 is ignored until a later update. Status 2 exits, passing actionUrl only
                // when actionType is TYPE_ACTION_JUMP or TYPE_ACTION_OTHER and the URL is
                // non-empty. Any other status still exits, without a URL.
                switch (resource.status) {
                    case 1:
                        break;

                    case 2:
                        Model<ExitInfoModel> model = resource.model;
                        if (model == null) {
                            finishRoom(null);
                        } else {
                            ExitInfoModel exitInfoModel = model.data;
                            if (exitInfoModel == null) {
                                finishRoom(null);
                            }
                            else if (exitInfoModel.actionType == ExitInfoModel.TYPE_ACTION_JUMP && !TextUtils.isEmpty(exitInfoModel.actionUrl)) {
                                finishRoom(exitInfoModel.actionUrl);
                            }
                            else if(exitInfoModel.actionType == ExitInfoModel.TYPE_ACTION_OTHER && !TextUtils.isEmpty(exitInfoModel.actionUrl)) {
                                finishRoom(exitInfoModel.actionUrl);
                            }
                            else {
                                finishRoom(null);
                            }
                        }
                        break;

                    default:
                        finishRoom(null);
                        break;
                }
            }
        });
        // mInfoModel must be non-null here and in the question list observer, which both read its
        // roomId.
        viewModel.requestQuestionList(mInfoModel.roomId);
    }

    private void onCloseClick() {

        // Nothing happens unless the host is RtcActivity. With mInfoModel set and room type 1,
        // requestExitRoom is sent and the exit waits for observeExitRoom; otherwise finishRoom
        // runs right away. The close tracking event is sent in both cases, just after the exit
        // starts.
        if (getHostActivity() instanceof RtcActivity) {
            boolean isFinish = true;
            if (mInfoModel != null) {
                if (mRoomType == 1) {
                    isFinish = false;
                    viewModel.requestExitRoom(mInfoModel.roomId, mClueId, 2);
                }

            }
            if (isFinish) {
                finishRoom(null);
            }

            // sceneid falls back to an empty string when mInfoModel is null, the same as in
            // getPageParams.
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(getPageName(),"",RtcEndFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "button", "close", ""))
                    .put("dealer_id", mStoreId)
                    .put("carid", mClueId)
                    .put("sceneid", (mInfoModel != null ? mInfoModel.roomId : ""));

            TrackingHelper.track(builder.getParams());

        }
    }

    private void finishRoom(String url) {
        // Exits the room before opening the URL and finishing the activity. A null or empty URL
        // skips the page jump, and a host other than RtcActivity makes the whole call do nothing.
        if(getHostActivity() instanceof RtcActivity) {
            RtcRoomManager.getInstance().exitRoom();
            if (!TextUtils.isEmpty(url)) {
                Common.getService(OpenAPIService.class).openPage(getHostActivity(), url);
            }
            ((RtcActivity) getHostActivity()).finishLivePage();
        }
    }

    private void bindListeners() {
        binding.setOnClickListener(this);
        // Submitting feedback takes the same path as the close icon; closing the feedback view
        // does nothing.
        binding.feedBackView.setListener(new FeedBackViewListener() {
            @Override
            public void onSubmit() {
                onCloseClick();
            }
            @Override
            public void onClose() {}
       });
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        // dealer_id and carid may be null when those arguments were absent; only sceneid gets an
        // empty-string fallback.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dealer_id",mStoreId);
        hashMap.put("carid",mClueId);
        hashMap.put("sceneid",mInfoModel != null ? mInfoModel.roomId : "");

        return hashMap;
    }

    @NonNull
    @Override
    public String getPageKey() {
        return PageType.LIVE_END.getName();
    }

    @NonNull
    @Override
    public String getPageFrom() {
        // Prefix built from the LIVE_END key that getPageKey and getPageName both return.
        return MtiTrackCarExchangeConfig.buildPagePrefix(getPageKey());
    }

    @Override
    public String getPmti() {
        return super.getPmti();
    }

}
