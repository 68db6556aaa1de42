/*
 * Runs a paged survey screen: survey data arrives as a serializable argument and is handed to
 * CollectViewModel. renderPage draws each page from the view model, either as a single-choice list
 * that moves on after a pick or as grouped multi-choice grids for a "multiple" page. The buttons
 * step back a page, submit the answers, or run pending actions registered under
 * "action_collect_over" or "action_collect_to_sell". A submission shares submitState, retryCount,
 * a Handler timeout and a per-attempt LiveData between onStartChooseCar, its timeout and its
 * observer. Almost every step also sends a tracking event for the same page type.
 */
package com.torsavex.cylavik.app.home.collection;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.FragmentCollectionBinding;
import com.torsavex.cylavik.app.home.viewmodel.CollectViewModel;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;

import java.util.List;
import java.util.Map;

/**
 * ARouter registers the fragment under this path, so it is opened by route rather than by class.
 */
@Route(path = "/startup/surveyCollect")
public class CollectionFragment extends GBaseUiFragment {

    /**
     * Arguments key; createContentView reads it with getSerializable, so the value must be a
     * GrowthService.SurveyDataModel.
     */
    public static final String PARAMS_SURVEY_DATA = "PARAMS_SURVEY_DATA"; //问卷数据对象
    private FragmentCollectionBinding binding;
    CollectViewModel viewModel;

    // ========== 状态定义 ==========
    private static final int NONE = 0;
    /**
     * The states are only compared for equality, so their numeric order (ERROR is 2, SUCCESS is 3)
     * carries no meaning.
     */
    private static final int SUBMITTING = 1;
    private static final int SUCCESS = 3;
    private static final int ERROR = 2;
    // ========== 全局变量 ==========
    private int submitState = NONE;
    /**
     * Timeout of the latest submit attempt; each attempt's observer compares it with its own
     * captured copy so it can ignore results from an earlier attempt.
     */
    private Runnable timeoutRunnable;
    //封装的数据对象
    private GrowthService.SurveyDataModel surveyData;    //问卷数据封装数据类对象
    // 自动重试机制
    private int retryCount = 0;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the fragment,
     * and the timeout runs there.
     */
    private Handler handler = new Handler();

    @Override
    public boolean handleClick(View v) {
        // Dispatch is by view id. The back branch clears the checked options before asking the
        // view model for the previous page, then renders that page and sends a "back" click event.
        int id = v.getId();
        if (id == R.id.tv_to_sell_car) { // 我要卖车
            onSellCarClick();
        } else if (id == R.id.tv_to_main_first) { // 逛一逛再说
            skipToMain();
        } else if (id == R.id.tv_start_choose_car) { // 开始选车
            onStartChooseCar();
        } else if (id == R.id.tv_last_step) { // 返回上一页
            //重置选中的id和text
            viewModel.resetOptionsChecked();
            //渲染上一页问卷数据
            renderPage(viewModel.previousPage());
            //埋点：上一步
            PageType pageTypeBack = PageType.APP_COLLECTION;
            String mtiStr = MtiTrackCarExchangeConfig.buildPageMti(pageTypeBack.getName(), "back", "", "");
            Map<String, String> paramsBack = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageTypeBack.getName(), pageTypeBack.getName(), CollectionFragment.class.getName())
                    .setMti(mtiStr)
                    .put("button", "上一步")
                    .getParams();
            TrackingHelper.track(paramsBack);
        }
        // Every click, matched or not, is still passed to the base class, and its result is
        // returned.
        return super.handleClick(v);
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Resolved through the base class's provider; every page render and every submission goes
        // through this field.
        viewModel = getViewModelProvider().get(CollectViewModel.class);
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is attached by the
        // caller.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false);
        //拿到传递过来的问卷数据
        if (getArguments() != null) {
            // Without arguments surveyData stays null, and initViews2 then renders nothing.
            surveyData = (GrowthService.SurveyDataModel) getArguments().getSerializable(PARAMS_SURVEY_DATA);
            //埋点：闲逛-曝光
            PageType pageType = PageType.APP_COLLECTION;
            String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "stroll", "", "");
            Map<String, String> ps = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), pageType.getName(), CollectionFragment.class.getName())
                    .setMti(mti)
                    .put("button", surveyData.rightTopText)
                    .getParams();
            // Exposures go through reportStats, while clicks go through track, such as the
            // matching "stroll" event in skipToMain.
            TrackingHelper.reportStats(ps);
        }
        // Clicks wired in the layout reach handleClick through this listener.
        binding.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void destroyView() {
        // The pending timeout is removed so it cannot show the error toast once the view is gone.
        super.destroyView();
        //清理
        handler.removeCallbacks(timeoutRunnable);
        // retryCount restarts at zero for a recreated view; submitState is left as it was.
        retryCount = 0;
    }


    @Override
    public void initViews2(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);

        // Without survey data nothing is drawn, leaving the bare layout.
        if (surveyData == null) {
            return;
        }
        // The view model must hold the data before getCurrentPage is asked for the first page.
        viewModel.setSurveyData(surveyData);

        //设置文本
        binding.tvToMainFirst.setText(surveyData.getRightTopText());
        binding.tvStartChooseCar.setText(surveyData.getButtonText());
        // 渲染第一页
        renderPage(viewModel.getCurrentPage());
        //埋点：我要卖车-曝光
        PageType pageType = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "sale_car", "", "");
        Map<String, String> ps = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), CollectionFragment.class.getName())
                .setMti(mti)
                .put("button", "我要卖车")
                .getParams();
        TrackingHelper.reportStats(ps);

    }

    /**
     * Returning true swallows the system back press; the survey is left through its buttons
     * instead.
     */
    @Override
    public boolean onBackPressed() {
        //按返回键不触发任何动作
        return true;
    }


    @NonNull
    @Override
    public String getPageKey() {
        // The same page name is used in every tracking event this fragment sends.
        return PageType.APP_COLLECTION.getName();
    }

    private void skipToMain() {
        // The LiveData passed here is never observed, so the submission result is ignored and
        // navigation does not wait for it.
        viewModel.submitAnswers(new MutableLiveData<>()); //提交页面数据，不等待提交结果
        // When no action is registered under this key nothing navigates, but the click is still
        // tracked.
        Runnable run = getPendingAction("action_collect_over");
        //逛一逛再说
        if (run != null) {
            run.run();
        }
        //埋点:逛一逛再说
        PageType pageType = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "stroll", "", "");
        Map<String, String> ps = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), CollectionFragment.class.getName())
                .setMti(mti)
                .put("button", surveyData.rightTopText)
                .getParams();
        TrackingHelper.track(ps);
    }

    private void onSellCarClick() {
        // Selling skips submission and only runs the "action_collect_to_sell" action, if one is
        // registered.
        Runnable goActionRun = getPendingAction("action_collect_to_sell");
        if (goActionRun != null) {
            goActionRun.run();
        }

        PageType pageType = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName() , "sale_car" , "" , "");

        Map<String, String> ps = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName() , pageType.getName() , CollectionFragment.class.getName())
                .setMti(mti)
                .put("button" , "我要卖车")
                .getParams();
        TrackingHelper.track(ps);
    }

    /**
     * Tracking comes first, so every tap is reported even when it is then ignored.
     */
    void onStartChooseCar() {
        //埋点：开始寻车
        PageType pageType = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "find_car", "", "");
        Map<String, String> ps = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), CollectionFragment.class.getName())
                .setMti(mti)
                .put("button", surveyData.buttonText)
                .getParams();

        TrackingHelper.track(ps);
        // Worked trace: the first tap moves retryCount from 0 to 1 and submits. A second tap after
        // a failure moves it to 2 and submits again. A third tap sees 2 and skips to main, even
        // while the second attempt is still pending, because this check runs before the SUBMITTING
        // check.
        if (retryCount >= 2) {
            //已经重试过2次，手动跳过
            skipToMain();
            return;
        } else if (submitState == SUBMITTING) {
            return;
        }
        /**
         * 重新点击进入首页，进行重新提交选择列表数据
         */
        retryCount = retryCount + 1;

        // 启动超时计时
        //延迟发送消息
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // After 1000 ms any state other than SUCCESS becomes ERROR and the error is shown;
                // the matching observer then discards a late result because the state is ERROR.
                if (getSubmitState() != SUCCESS) {
                    // Locks on the runnable itself, the same object the observer locks while this
                    // attempt is current.
                    synchronized (this) {
                        setSubmitState(ERROR);
                        showNetworkError();
                    }
                }
            }
        };
        // Posted before submitAnswers, so the timeout runs even if the submission throws.
        handler.postDelayed(timeoutRunnable, 1000);
        // Captures this attempt's runnable; a later tap replaces the field, which lets the older
        // observer recognise itself as stale.
        final Runnable attemptTimeout = timeoutRunnable;
        // 初始化请求
        submitState = SUBMITTING;
        // 监听请求结果
        final MutableLiveData<Resource<ModelNoData>> submitResult = new MutableLiveData<>();
        // Observation is tied to the fragment's lifecycle, so results are delivered only while it
        // is active, and the observer is dropped when the fragment is destroyed.
        submitResult.observe(this, new Observer<Resource<ModelNoData>>() {
            @Override
            public void onChanged(@Nullable Resource<ModelNoData> result) {
                if (getSubmitState() == ERROR || timeoutRunnable != attemptTimeout) {
                    return;
                }
                synchronized (timeoutRunnable) {
                    // SUCCESS is set for any result that arrives in time, failed or not. This
                    // cancels the timeout and keeps the next tap from being blocked as SUBMITTING,
                    // while a failed result shows the error at once.
                    setSubmitState(SUCCESS);
                    handler.removeCallbacks(timeoutRunnable);
                    // Only status 2 leads on; a result with any other status keeps the user on the
                    // page with the error toast.
                    if (result.status == 2) {
                        // Before the "action_collect_over" action runs, the growth service is
                        // flagged with setColdStart(true) and the home preload is released.
                        Common.getService(GrowthService.class).setColdStart(true);
                        Common.getService(HomePreloadService.class).releasePreload();
                        // 监听提交结果，并根据结果跳转到主页
                        Runnable actionRun = getPendingAction("action_collect_over");
                        if (actionRun != null) {
                            actionRun.run();
                        }
                    } else {
                        showNetworkError();
                    }
                }
            }
        });
        try {
            viewModel.submitAnswers(submitResult);
        } catch (Exception e) {
            // A synchronous throw is logged and shown as a network error; the timeout posted above
            // is not cancelled here.
            LogHelper.error("Error submitting data", e);
            showNetworkError();
        }
    }

    void showNetworkError() {
        // Shows the failure toast and reports an "error" exposure carrying the same text.
        ToastUtil.showFailed("网络服务出小差，请重试");
        //埋点:error
        PageType pageTypeError = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageTypeError.getName(), "error", "", "");
        Map<String, String> pms = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageTypeError.getName(), pageTypeError.getName(), CollectionFragment.class.getName())
                .setMti(mti)
                .put("text", "网络服务出小差，请重试")
                .getParams();
        TrackingHelper.reportStats(pms);
    }


    //根据页面渲染问卷
    void renderPage(GrowthService.SurveyDataModel.PageData pageData) {
        // Called for the first page, after a single-choice pick, and on back. Each call builds a
        // fresh adapter and layout manager, so nothing from the previous page's list is kept.
        binding.tvTitle.setText(pageData.getTitle());
        binding.tvSubTitle.setText(pageData.getSubTitle());
        //判断是否是最后一页
        binding.tvMutilSelect.setVisibility("multiple".equals(pageData.getPageType()) ? View.VISIBLE : View.GONE);
        // Only a "multiple" page shows the multi-select label and bottom bar; every other page
        // shows the logo and the sell-car button instead.
        binding.llBottom.setVisibility("multiple".equals(pageData.getPageType()) ? View.VISIBLE : View.GONE);
        binding.ivLogo.setVisibility("multiple".equals(pageData.getPageType()) ? View.GONE : View.VISIBLE);
        binding.tvToSellCar.setVisibility("multiple".equals(pageData.getPageType()) ? View.GONE : View.VISIBLE);
        //根据类型展示UI
        String pageType = pageData.getPageType();
        LogHelper.info("CollectionFragment pageType " + pageType);
        // Unlike the checks above, which tolerate null, this comparison needs a non-null page
        // type. Any value other than "multiple" gets the single-choice layout.
        if (pageType.equals("multiple")) {
            //埋点：多选页曝光
            trackSelectionExpose("car_selected", pageData);
            //多选
            binding.viewSpace.setVisibility(View.GONE); //隐藏多填
            // Each PageSurvey becomes one titled row with its own option grid in OptionTowAdapter.
            List<GrowthService.SurveyDataModel.PageSurvey> list = pageData.getPageSurveys();
            //多选页选项
            OptionTowAdapter adapter = new OptionTowAdapter(requireActivity());
            //子条目item点击回调
            adapter.setChildClickListener(new OptionTowAdapter.ChildClickListener() {
                @Override
                public void onChildClick(View view, int position) {
                    // The adapter updates the checked flags before calling back, so the click
                    // event carries the selection after the tap.
                    trackSelectionClick("car_selected", pageData);
                }
            });
            binding.rvOption.setLayoutManager(new LinearLayoutManager(requireActivity()));
            binding.rvOption.setAdapter(adapter);
            adapter.setData(list);
            //埋点：返回上一步曝光
            PageType pageType1 = PageType.APP_COLLECTION;
            // The back and start-button exposures are sent on every render of a multi-choice page,
            // including returns to it.
            String mti1 = MtiTrackCarExchangeConfig.buildPageMti(pageType1.getName(), "back", "", "");
            Map<String, String> ps1 = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType1.getName(), pageType1.getName(), CollectionFragment.class.getName())
                    .setMti(mti1)
                    .put("button", "上一步")
                    .getParams();
            TrackingHelper.reportStats(ps1);
            //埋点：开始寻车曝光
            PageType pageType2 = PageType.APP_COLLECTION;
            String mti2 = MtiTrackCarExchangeConfig.buildPageMti(pageType1.getName(), "find_car", "", "");
            Map<String, String> ps2 = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType2.getName(), pageType2.getName(), CollectionFragment.class.getName())
                    .setMti(mti2)
                    .put("button", surveyData.buttonText)
                    .getParams();
            TrackingHelper.reportStats(ps2);
        } else {
            //埋点：第一页曝光
            trackSelectionExpose("car_type", pageData);
            //单选
            binding.viewSpace.setVisibility(View.VISIBLE); //不隐藏底部
            // A single-choice page shows only its first PageSurvey and needs at least one.
            GrowthService.SurveyDataModel.PageSurvey pageSurvey = pageData.getPageSurveys().get(0);
            //第一页选
            OptionOneAdapter adapter = new OptionOneAdapter(requireActivity());
            //item点击回调
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                    return false;
                }

                @Override
                public void onItemClick(View v, ViewHolder holder, int position) {
                    //设置上,第一页，单选，会有延时 200
                    for (int i = 0; i < pageSurvey.getOptions().size(); i++) {
                        // Exactly the clicked option ends up checked: with four options and
                        // position 2, options 0, 1 and 3 are cleared and 2 is set.
                        if (position != i) {
                            pageSurvey.getOptions().get(i).setChecked(false);
                        } else {
                            pageSurvey.getOptions().get(i).setChecked(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    //埋点：点击第一页
                    trackSelectionClick("car_type", pageData);
                    // The 200 ms delay lets the new check mark show before the next page from the
                    // view model replaces the list.
                    ThreadManager.postOnUiDelayed(() -> {
                        // 展示下一页
                        renderPage(viewModel.nextPage());
                    }, 200);
                }
            });
            binding.rvOption.setLayoutManager(new LinearLayoutManager(requireActivity()));
            binding.rvOption.setAdapter(adapter);
            adapter.setData(pageSurvey.getOptions());
        }
    }

    private void trackSelectionClick(String mti_name, GrowthService.SurveyDataModel.PageData pageData) {
        String selectResult = viewModel.joinCheckedOptionTexts(pageData);
        //埋点:点击选项
        PageType pageType1 = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType1.getName(), mti_name, "", "");
        Map<String, String> ps = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType1.getName(), pageType1.getName(), CollectionFragment.class.getName())
                .setMti(mti)
                .put("title", pageData.title)
                .put("selected", selectResult)
                .getParams();
        TrackingHelper.track(ps);
    }

    private void trackSelectionExpose(String mti_name, GrowthService.SurveyDataModel.PageData pageData) {
        // Exposure counterpart of trackSelectionClick, built from joinOptionTexts instead of
        // joinCheckedOptionTexts and sent through reportStats instead of track.
        String selectResult = viewModel.joinOptionTexts(pageData);
        PageType pageType1 = PageType.APP_COLLECTION;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType1.getName(), mti_name, "", "");
        Map<String, String> ps = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType1.getName(), pageType1.getName(), CollectionFragment.class.getName())
                .setMti(mti)
                .put("title", pageData.title)
                .put("selected", selectResult)
                .getParams();
        TrackingHelper.reportStats(ps);
    }


    // ========== getter/setter ==========
    private int getSubmitState() {
        return submitState;
    }

    private void setSubmitState(int state) {
        submitState = state;
    }

}
