/*
 * Fragment for a "my" tab that shows a personal header, a block of partner entries and a list of
 * recommended cars under it. onCreateView wires the views and starts the partner and
 * recommendation loads. Results arrive through three MutableLiveData fields whose observers render
 * them; the partner block is first filled from DataCache so content can appear before the network
 * answers. The onResume/onPause and onHiddenChanged callbacks attach and detach the
 * ConnectivityMonitor badge listener and run an update check for logged-in users. EventBus events
 * react to tab switches, login changes and logout, and recommended-car exposures are collected
 * into mCarIds and sent by postExposureTrack.
 */
package com.oblalor.android.haoche_c.ui.main.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.config.AppConstants;
import com.oblalor.android.component.message.ConnectivityMonitor;
import com.oblalor.android.statistic.track.ListStartStat;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.exposure.CarExposureTrack;
import com.oblalor.android.statistic.track.more.ClueListExposureTrack;
import com.oblalor.android.statistic.track.more.ClueViewTrack;
import com.oblalor.android.statistic.track.more.MessageClickTrack;
import com.oblalor.android.data.event.TabBuyEvent;
import com.oblalor.android.data.event.account.LoginChangeEvent;
import com.oblalor.android.data.event.account.LogoutEvent;
import com.oblalor.android.data.manager.CityManager;
import com.oblalor.android.data.manager.LoginManager;
import com.oblalor.android.util.BadgeUtils;
import com.oblalor.android.util.DataCache;
import com.oblalor.android.util.DensityUtils;
import com.oblalor.android.util.exposure.ExposureListener;
import com.oblalor.android.util.exposure.ExposureTrackHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.LoginActivity;
import com.oblalor.android.haoche_c.ui.adapter.CarRecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.html5.core.Html5Config;
import com.oblalor.android.haoche_c.ui.html5.core.Html5Manager;
import com.oblalor.android.haoche_c.ui.message_center.MessageGroupActivity;
import com.oblalor.android.haoche_c.ui.more.ActivityNavigator;
import com.oblalor.android.haoche_c.ui.more.repository.CheckUpdateRepository;
import com.oblalor.android.haoche_c.ui.more.repository.PersonalCenterRepository;
import com.oblalor.android.haoche_c.ui.more.repository.RecommendRepository;
import com.oblalor.android.haoche_c.ui.splash.fragment.FeatureBaseFragment;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.CheckNewUpdateModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tech.cylavik.component.internetenvsetting.HostChangedManager;

/**
 * Acts as the click listener for the personal block and the message icon, and as
 * ConnectivityMonitor's message-count listener for the badge next to that icon.
 */
public class NativeMoreFragment extends FeatureBaseFragment implements View.OnClickListener, ConnectivityMonitor.MessageCountListener {
    /*===================================     Model Start   ====================================*/

    /**
     * 我的tab，合作伙伴的数据model
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, CoopListModel>> coopList = new LinkedHashMap<>();

    /*===================================     Model End     ====================================*/
    private DataCache mDataCache;
    /**
     * Holds the value returned by the last DataCache.putList call; when it is true, the partner
     * observer does not call fillCoopList with the fetched data.
     */
    private boolean mIsExistCache;
    /*===================================     View Start    ====================================*/

    private LinearLayout llFuture;

    // 猜你喜欢的item进行曝光时，传送该集合数据
    private final ArrayList<CarModel> mRecommendList = new ArrayList<>();
    private CarRecommendAdapter mRecommendAdapter;
    private ListView recommendView;
    private View headerView;
    private TextView mTvRecommend;//猜你喜欢

    /**
     * Reusable buffer of car ids built for the recommended items in the latest exposure callback;
     * postExposureTrack sends its current content, so a later tab event resends the same batch.
     */
    private final List<String> mCarIds = new ArrayList<>();

    private LinearLayout mLlPersonal;
    private TextView userNameText;

    private ImageView mIvError;//错误页面
    private View mErrorView;//错误信息的layout
    private TextView mTvRefresh;//错误页面刷新按钮
    private TextView msgCountView;

    /*===================================     View End      ====================================*/


    private final RecommendRepository mMoreRepository = new RecommendRepository();
    //版本检测的网络层对象
    private final CheckUpdateRepository mCheckNewUpdateRepository = new CheckUpdateRepository();
    /**
     * Receives update-check results from checkNewUpdate; the observer bound in onCreateView acts
     * only on status 2 and ignores every other status.
     */
    private final MutableLiveData<Resource<Model<List<CheckNewUpdateModel>>>> mNewLiveData = new MutableLiveData<>();
    //获取合作伙伴数据的网络层对象
    private final PersonalCenterRepository mPersonalCenterRepository = new PersonalCenterRepository();
    private final MutableLiveData<Resource<Model<List<CoopListModel>>>> mCoopListLiveData = new MutableLiveData<>();
    //猜你喜欢的数据
    private final MutableLiveData<Resource<Model<List<CarModel>>>> mRecommendLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; this registration is what lets EventBus deliver to
        // the onEventMainThread methods below.
        EventBus.getDefault().register(this);
    }


    @Override
    public String getPageName() {
        return "首页-我的-tab";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_layout, container, false);
        initTitleBar(rootView);
        recommendView = (ListView) rootView.findViewById(R.id.listView);//猜你喜欢列表
        headerView = View.inflate(getActivity(), R.layout.layout_more_header, null);
        initHeader(headerView);
        initErrorView(rootView);
        // The header is added before setAdapter, which older ListView versions require; it then
        // takes position 0, so item positions in the list are shifted by getHeaderViewsCount.
        recommendView.addHeaderView(headerView);
        mRecommendAdapter = new CarRecommendAdapter(getActivity(), mRecommendList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each clicked row view is expected to carry its
                // CarRecommendAdapter.CarRecommendHolder as its tag. The click tracks the holder's
                // position and clue id, then opens the details screen with the model's puid.
                CarRecommendAdapter.CarRecommendHolder holder = (CarRecommendAdapter.CarRecommendHolder) v.getTag();
                new ClueViewTrack(NativeMoreFragment.this).setCarInfo(holder.position, holder.model.clueId).send();
                Intent intent = new Intent(getActivity(), CarDetailsActivity.class);
                intent.putExtra("puid", holder.model.getPuid());
                getActivity().startActivity(intent);
            }
        });
        recommendView.setAdapter(mRecommendAdapter);
        //版本更新
        mNewLiveData.observe(this, new Observer<Resource<Model<List<CheckNewUpdateModel>>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<List<CheckNewUpdateModel>>> modelResource) {
                if (modelResource == null) {
                    return;
                }
                switch (modelResource.status) {
                    case 2:
                        // 后台返回远程更新信息， 这个时候我们需要进行更新
                        ActivityNavigator.handleUpdate(modelResource.result.data);
                        break;
                    default:
                        break;
                }
            }
        });
        // The cache is keyed by this class's simple name and must exist before getData runs, or
        // the cached partner list is skipped. Binding the observers after starting the loads loses
        // nothing, because LiveData hands its latest value to an observer when it becomes active.
        mDataCache = new DataCache<>(getContext(), NativeMoreFragment.class.getSimpleName());
        //优先从缓存从获取数据
        getData();
        //获取猜你喜欢的数据
        getHaoCheTuiJian();
        //观察合作伙伴的数据变化
        bindCoopListLiveData();
        //观察猜你喜欢的数据变化
        bindHaocheTuiJianData();
        return rootView;
    }

    /**
     * 初始化标题栏
     *
     * @param rootView
     */
    private void initTitleBar(View rootView) {
        // The badge view that onMessageCount updates through BadgeUtils.
        msgCountView = (TextView) rootView.findViewById(R.id.tv_msg_count);
        View messageView = rootView.findViewById(R.id.iv_message);
        messageView.setOnClickListener(this);
    }

    private void initErrorView(View rootView) {
        mErrorView = rootView.findViewById(R.id.error_layout);
        mIvError = (ImageView) mErrorView.findViewById(R.id.iv_load_failed);
        mTvRefresh = (TextView) mErrorView.findViewById(R.id.refresh_button);
        mTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh always reloads partners but reloads recommendations only when none have
                // been loaded yet.
                getData();
                if (mRecommendList == null || mRecommendList.size() == 0) {
                    getHaoCheTuiJian();
                }
            }
        });
    }

    /**
     * 优先从缓存中获取合作伙伴数据
     */
    private void getData() {
        if (mDataCache != null) {
            // Read with the same key (CoopListModel's simple name) that the partner observer uses
            // with putList, so a previous successful load is shown at once.
            List<CoopListModel> list = mDataCache.getList(CoopListModel.class, CoopListModel.class.getSimpleName());
            if (list != null && list.size() > 0) {
                //有缓存就先填充
                fillCoopList(list);
            }
        }
        String cityId = String.valueOf(CityManager.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        // The network load runs even after a cache hit, so cached content is shown first and may
        // then be replaced by the observer.
        mPersonalCenterRepository.loadCoopList(mCoopListLiveData, cityId); //获取合作伙伴的数据
    }

    /**
     * 绑定合作伙伴的数据
     */
    private void bindCoopListLiveData() {
        mCoopListLiveData.observe(this, new Observer<Resource<Model<List<CoopListModel>>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<List<CoopListModel>>> modelResource) {
                if (modelResource == null) {
                    return;
                }
                // Only status 2 is treated as success; every other status goes to the default
                // branch.
                switch (modelResource.status) {
                    case 2:
                        if (modelResource.result != null) {
                            if (modelResource.result.data != null && modelResource.result.data.size() > 0) {
                                //存到缓存
                                if (mDataCache != null) {
                                    // The fetched list is written to the cache first; fillCoopList
                                    // then runs only when putList returned false.
                                    mIsExistCache = mDataCache.putList(CoopListModel.class.getSimpleName(), modelResource.result.data);
                                }
                                //缓存不同，列表数据需要刷新
                                if (!mIsExistCache) {
                                    fillCoopList(modelResource.result.data);
                                }
                            }
                        }
                        // On success the partner container is shown and the error page hidden,
                        // even when the returned list was null or empty.
                        llFuture.setVisibility(View.VISIBLE);
                        mErrorView.setVisibility(View.GONE);
                        break;

                    default:
                        //缓存为空时，显示错误界面
                        if (coopList == null || coopList.size() == 0) {
                            showError();//显示错误
                            llFuture.setVisibility(View.GONE);
                            mErrorView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 填充合作伙伴的数据
     *
     * @param list
     */
    private void fillCoopList(List<CoopListModel> list) {
        // Rebuilds the map from scratch. It is keyed by category, so a later model with the same
        // category replaces an earlier one at the earlier position. Example: (category 1, type 1),
        // (category 1, type 2), (category 3, type 1) gives {1: {2: second}, 3: {1: third}}, so two
        // containers are rendered.
        coopList.clear();
        for (CoopListModel model : list) {
            LinkedHashMap<Integer, CoopListModel> firstMap = new LinkedHashMap<>();
            firstMap.put(Integer.valueOf(model.template_type), model);
            coopList.put(model.category, firstMap);
        }
        processList();
    }

    /**
     * 解析合作伙伴的数据
     */
    private void processList() {
        // getActivity and the resource lookups below need an attached fragment, so a fill that
        // arrives after detach renders nothing.
        if (!isAdded()) {
            return;
        }
        // Clears previously rendered containers so repeated fills from cache and network do not
        // stack.
        llFuture.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (Map.Entry<Integer, LinkedHashMap<Integer, CoopListModel>> sliceMap : coopList.entrySet()) {
            for (Map.Entry<Integer, CoopListModel> subModelMap : sliceMap.getValue().entrySet()) {
                CoopListModel model = subModelMap.getValue();
                // 创建容器
                LinearLayout container = new LinearLayout(getActivity());
                container.setBackgroundColor(getResource().getColor(R.color.white));
                container.setOrientation(LinearLayout.VERTICAL);

                // Template 1 gets a 20dp bottom padding and bindTemplateOne, template 2 gets
                // bindTemplateTwo; any other type still adds an empty white container.
                if (1 == model.template_type) {
                    container.setPadding(0, 0, 0, DensityUtils.dip2px(getActivity(), 20.0F));
                    ActivityNavigator.bindTemplateOne(NativeMoreFragment.this, container, model);
                } else if (2 == model.template_type) {
                    ActivityNavigator.bindTemplateTwo(NativeMoreFragment.this, container, model);
                }

                // The first container is added with the parent's default layout params, later ones
                // with full width and wrapped height.
                if (llFuture.getChildCount() > 0) {
                    llFuture.addView(container, params);
                } else {
                    llFuture.addView(container);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends the list-start statistic on every onStart, so returning to the screen counts
        // again.
        new ListStartStat(PageType.MY, getActivity()).send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on each resume and removed in onPause. The refresh that follows makes the monitor
        // report a fresh count through onMessageCount.
        ConnectivityMonitor.getInstance().addListener(this);
        ConnectivityMonitor.getInstance().refreshMessageCount();

        checkNewUpdate();
    }


    /**
     * 初始化header
     *
     * @param headerView
     */
    private void initHeader(View headerView) {
        mLlPersonal = (LinearLayout) headerView.findViewById(R.id.ll_personal); //个人信息
        mLlPersonal.setOnClickListener(this);
        userNameText = (TextView) headerView.findViewById(R.id.tv_user_info);//个人信息
        // When logged out, the name view keeps its layout text; login and logout events update it
        // later.
        if (LoginManager.getInstance().isLogin()) {
            userNameText.setText(LoginManager.getInstance().getUserName());
        }
        // Looked up through the headerView field rather than the parameter; both are the same view
        // because the field is assigned before initHeader is called.
        llFuture = (LinearLayout) this.headerView.findViewById(R.id.layout_future);//合作伙伴数据列表
        mTvRecommend = (TextView) headerView.findViewById(R.id.tv_recommend);
    }

    /**
     * 显示失败页面的动画效果
     */
    private void showError() {
        // The drawable resource is set as background and cast to AnimationDrawable, so it has to
        // be an animation list for the cast and start to work.
        mIvError.setBackgroundResource(R.drawable.load_failed_animation);
        AnimationDrawable ad = (AnimationDrawable) mIvError.getBackground();
        ad.start();
    }


    /**
     * 初始化"猜你喜欢"item的曝光监听类
     */
    private void initExposureTrackHelper() {
        // Exposure positions are ListView positions that include the header. Example: with one
        // header and 5 cars, positions [0, 1, 2] skip 0 and map 1 to car 0 and 2 to car 1.
        new ExposureTrackHelper(recommendView, recommendView).setExposureListener(new ExposureListener() {
            @Override
            public void onExposure(List<Integer> positions) {
                if (positions == null || positions.size() == 0) {
                    return;
                }
                if (mRecommendList.size() == 0) {
                    return;
                }
                int headerCount = recommendView.getHeaderViewsCount();
                // Cleared on every callback, so only the latest exposed batch is kept for sending.
                mCarIds.clear();
                //拼接车辆ids
                for (int i = 0; i < positions.size(); i++) {
                    int position = positions.get(i);
                    if (position - headerCount < 0) {
                        continue;
                    }
                    if (position - headerCount >= mRecommendList.size()) {
                        continue;
                    }
                    mCarIds.add(CarExposureTrack.buildCarId(mRecommendList.get(position - headerCount).clueId, position - headerCount));

                }
                postExposureTrack();
            }
        });
    }

    /**
     * 上传猜你喜欢的曝光统计
     */
    public void postExposureTrack() {
        // Nothing is sent when no item has been exposed yet.
        if (mCarIds.size() <= 0) {
            return;
        }
        new CarExposureTrack(NativeMoreFragment.this).setCarIds(mCarIds).send();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal://点击个人信息模块
                // A logged-in user's tap on the personal block does nothing; only logged-out users
                // are sent to login.
                if (!LoginManager.getInstance().isLogin()) {
                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.iv_message:
                // The click is tracked before the login check, so taps from logged-out users are
                // counted too.
                new MessageClickTrack(this).send();
                if (LoginManager.getInstance().isLogin()) {
                    if (getActivity() != null) startActivity(new Intent(getActivity(), MessageGroupActivity.class));
                } else {
                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageCount(int countNum) {
        // Called by ConnectivityMonitor while this fragment is registered as a listener.
        BadgeUtils.setCount(msgCountView, countNum);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && coopList == null || coopList.size() <= 0) {
            getData();
        }
        // Show and hide transactions do not trigger onResume or onPause, so the listener and the
        // update check are handled here in the same way.
        if (hidden) {
            //隐藏时移除消息数监听
            ConnectivityMonitor.getInstance().removeListener(NativeMoreFragment.this);
        } else {
            ConnectivityMonitor.getInstance().addListener(NativeMoreFragment.this);
            checkNewUpdate();//更新
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the addListener in onResume, so the badge is not updated while paused.
        ConnectivityMonitor.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resends the last exposure batch when the "tab_more" tab is selected; a null or empty tab
     * name is ignored.
     */
    public void onEventMainThread(TabBuyEvent event) {
        if (!TextUtils.isEmpty(event.tabName)) {
            if (event.tabName.equals("tab_more")) {
                postExposureTrack();
            }
        }
    }

    public void onEventMainThread(LoginChangeEvent event) {
        // Shows the new user name and reloads the partner block for the changed login.
        userNameText.setText(LoginManager.getInstance().getUserName());
        getData();
    }

    /**
     * Resets the header text and clears login info, then rebuilds the Html5 config from the
     * current host environment when an activity is present. It then reloads partners before
     * calling ActivityNavigator.onLogout.
     */
    public void onEventMainThread(LogoutEvent event) {
        userNameText.setText("登录查看更多车辆信息");
        LoginManager.getInstance().clearLoginInfo();
        if (getActivity() != null) {
            Html5Config config = new Html5Config(getActivity(), HostChangedManager.getInstance().getEnvironment().toString(), "12", AppConstants.HTML5_PARAM);
            Html5Manager.getInstance().setConfig(config);
        }
        getData();
        ActivityNavigator.onLogout();
    }

    /**
     * 获取猜你喜欢的数据
     */
    private void getHaoCheTuiJian() {
        // Uses the same city id as the partner load in getData.
        String cityId = String.valueOf(CityManager.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        mMoreRepository.loadRecommend(mRecommendLiveData, cityId);
    }

    /**
     * 绑定猜你喜欢的观测者
     */
    private void bindHaocheTuiJianData() {
        mRecommendLiveData.observe(this, new Observer<Resource<Model<List<CarModel>>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<List<CarModel>>> modelResource) {
                if (modelResource == null) {
                    return;
                }
                switch (modelResource.status) {
                    case 2:
                        // A success with null or empty data changes nothing, because
                        // updateRecommend returns early; other statuses hide the recommendation
                        // title.
                        updateRecommend(modelResource.result.data);
                        break;
                    default:
                        mTvRecommend.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 刷新猜你喜欢的列表
     *
     * @param datas
     */
    private void updateRecommend(List<CarModel> datas) {
        // The early return keeps the previous list and the title visibility unchanged.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        mTvRecommend.setVisibility(View.VISIBLE);
        // The list is cleared and refilled in place because the adapter was built on this same
        // instance, so notifyDataSetChanged sees the new items.
        mRecommendList.clear();
        mRecommendList.addAll(datas);
        mRecommendAdapter.notifyDataSetChanged();
        // The whole batch's clue ids go to ClueListExposureTrack at once, whatever is on screen;
        // per-item exposure is reported separately by the helper set up next.
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ids.add(datas.get(i).clueId);
        }
        new ClueListExposureTrack(this).setClueIds(ids).commit();//统计曝光效果
        initExposureTrackHelper();
    }

    /**
     * 版本检测的方法
     */
    private void checkNewUpdate() {
        // The update check runs only for logged-in users; both onResume and the show branch of
        // onHiddenChanged go through this guard.
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        if (mCheckNewUpdateRepository == null) {
            return;
        }
        if (mNewLiveData == null) {
            return;
        }
        mCheckNewUpdateRepository.checkUpdate(mNewLiveData);
    }


}
