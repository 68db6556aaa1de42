package com.cylavik.im.dealersdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.adapter.ConversationViewAdapter;
import com.cylavik.im.dealersdk.listener.OnListItemInteractionListener;
import com.cylavik.im.dealersdk.presenter.ConversationPresenter;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.dealersdk.utils.WebStatusManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.conv.PullOldConversationUtils;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.imsdk.utils.NetworkStateReceiver;
import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.remote.bean.OldChatLabelBean;
import com.cylavik.im.ui.base.BaseListView;
import com.cylavik.im.ui.base.base.SuperiorFragment;
import com.cylavik.im.ui.base.widget.GGDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationFragment extends SuperiorFragment<ConversationPresenter> implements AbsListView.OnScrollListener,ConversationContract.View,OnListItemInteractionListener {
    protected BaseListView mConvListView;
    private ConversationViewAdapter mAdapter;
    private View viewFooter;
    private NetworkStateReceiver mNetworkStateReceiver;
    View mLayoutWarningBar;
    ImageView mIvWarningIcon;
    ImageView mIvMuteIcon;
    TextView mTvWarningContent;
    TextView mNoConvTips;
    private boolean mIsFilterMode = false;

    private List<Integer> mUnreadList;
    private int mUnreadIndex;

    private static final String TAG = ConversationFragment.class.getSimpleName();
    private boolean mIsNeedLoadNextPage = false;
    private WarningInfo mWarningInfo;

    private View mWebLoginStatusView;
    private TextView mTvStatusTips;
    public static ConversationFragment newInstance() {
        ConversationFragment conversationFragment = new ConversationFragment();
        Bundle args = new Bundle();
        conversationFragment.setArguments(args);
        return conversationFragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected int getFragmentView() {
        return R.layout.fragment_conversation;
    }


    @Override
    protected void renderViewTree() {
        mUnreadList = new ArrayList<>();
        mWarningInfo = new WarningInfo();
        // The receiver must exist before its callbacks are set below. It is unregistered in
        // onDetach.
        registerNetReceiver();
        mNetworkStateReceiver.setOnConnected(new Runnable() {
            @Override
            public void run() {
                // State 0 means connected. It hides the warning bar in showWarningBar.
                mWarningInfo.warn(0, "");
            }
        });
        mNetworkStateReceiver.setOnDisconnect(new Runnable() {
            @Override
            public void run() {
                // State -3 is the disconnected state, shown with the net_error text.
                mWarningInfo.warn(-3, getString(R.string.net_error));
            }
        });
        initViews();
        initConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNetwork();
    }

    @Override
    public ConversationPresenter createPresenter() {
        return new ConversationPresenter(this);
    }

    public void checkNetwork() {
        LogUtils.i(TAG, "checkNetwork()");
        if (!NetWorkUtils.isNetworkConnected(mActivity)) {
            // The message is cleared in DataManager here, but warn() immediately overwrites it
            // with the localized net_error text.
            DataManager.getInstance().networkState = -3;
            DataManager.getInstance().networkStateMsg = "";
            mWarningInfo.warn(-3, getString(R.string.net_error));
        } else {
            // Only a disconnected state (-3) is reset to 0 when the network is back. The other
            // warning states (-1, -2) are left as they are.
            if (DataManager.getInstance().networkState == -3) {
                DataManager.getInstance().networkState = 0;
                DataManager.getInstance().networkStateMsg = "";
                mWarningInfo.warn(0, "");
            }
        }
    }

    @Override
    public void showWarningBar() {

        // The warning views are looked up again from the first list child when one exists.
        // Otherwise the views bound in initViews are kept.
        View header = null;

        if (mConvListView != null) {
            header = mConvListView.getChildAt(0);
        }

        if (header != null) {
            mLayoutWarningBar = header.findViewById(R.id.ll_warning_bar);
            mTvWarningContent = header.findViewById(R.id.tv_warning_content);
            mIvWarningIcon = header.findViewById(R.id.iv_warning_icon);
            mIvMuteIcon = header.findViewById(R.id.iv_warning_mute_icon);
        }

        if (mLayoutWarningBar != null) {
            if (DataManager.getInstance().networkState == -3) {
                mLayoutWarningBar.setVisibility(View.VISIBLE);
                mTvWarningContent.setText(DataManager.getInstance().networkStateMsg);
                mIvWarningIcon.setVisibility(View.VISIBLE);
                mIvMuteIcon.setVisibility(View.GONE);
            } else if (DataManager.getInstance().networkState == -1) {
                mLayoutWarningBar.setVisibility(View.VISIBLE);
                mTvWarningContent.setText(DataManager.getInstance().networkStateMsg);
                mIvWarningIcon.setVisibility(View.VISIBLE);
                mIvMuteIcon.setVisibility(View.GONE);
            } else if (DataManager.getInstance().networkState == -2) {
                mLayoutWarningBar.setVisibility(View.VISIBLE);
                // For state -2 an empty message falls back to a fixed text. States -3 and -1 show
                // the stored message as is.
                mTvWarningContent.setText(TextUtils.isEmpty(DataManager.getInstance().networkStateMsg) ? "网络异常，请稍后再试" :
                        DataManager.getInstance().networkStateMsg);
                mIvWarningIcon.setVisibility(View.VISIBLE);
                mIvMuteIcon.setVisibility(View.GONE);
            } else {
                mLayoutWarningBar.setVisibility(View.GONE);
            }
        } else {
            LogUtils.i(TAG, "mLayoutWarningBar == null");
        }
    }

    private void registerNetReceiver() {
        mNetworkStateReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // This registration is on the host activity, so it must be balanced by
        // unRegisterNetReceiver in onDetach.
        mActivity.registerReceiver(mNetworkStateReceiver, filter);
    }

    private void unRegisterNetReceiver() {
        if (null != mNetworkStateReceiver) {
            mActivity.unregisterReceiver(mNetworkStateReceiver);
        }
    }


    @Override
    public void updateStatusBar(boolean isWebOnline) {
        if (isWebOnline) {
            if (mWebLoginStatusView != null) {
                mWebLoginStatusView.setVisibility(View.VISIBLE);
            }
            // When the web client is online, the tip text depends on whether phone mute is
            // enabled.
            if (!WebStatusManager.getInstance().isMuteOpen()) {
                mTvStatusTips.setText("电脑呱呱已登录");
            } else {
                mTvStatusTips.setText("电脑呱呱已登录,手机静音已开启");
            }
        } else {
            if (mWebLoginStatusView != null) {
                mWebLoginStatusView.setVisibility(View.GONE);
            }
        }
    }

    private void showWebLoginStatus() {
        if (mWebLoginStatusView != null) {
            updateStatusBar(WebStatusManager.getInstance().isWebOnline());

            mWebLoginStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }


    @Override
    public void showNoConvTips() {
        // The text is updated only while the tip is already visible. This method never makes it
        // visible.
        if (mNoConvTips != null && mNoConvTips.getVisibility() == View.VISIBLE) {
            mNoConvTips.setText("暂无消息");
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Failures in the old-conversation pull are logged and swallowed, so the footer handling
        // below still runs after an exception.
        try {
            //滚动停止时补拉可见区域附近老会话的详情
            if (DataManager.getInstance().isNeedShowOldConvs() && scrollState == SCROLL_STATE_IDLE && !PullOldConversationUtils.getInstance().isPullDetailFinish()) {
                int first = mConvListView.getFirstVisiblePosition();
                List<ConversationEntity> list = mAdapter.mValues;

                // A copy-on-write list is passed to the pull utility, so it can iterate the list
                // while entries are still being added here.
                List<ConversationEntity> mapIndexList = new CopyOnWriteArrayList<>();
                if (list != null && !list.isEmpty()) {
                    // The detail pull window runs from 10 rows above the first visible row to 20
                    // rows below it, clamped to the list bounds. For example, first = 4 in a
                    // 15-item list gives start 0 and last 14. An empty list skips the pull
                    // entirely.
                    int start = first - 10;
                    if (start <= 0) {
                        start = 0;
                    }
                    int last = first + 20;
                    if (last >= list.size()) {
                        last = list.size() - 1;
                    }
                    // This guards against an inverted range, so pullOldConvDetails is only called
                    // when at least one index is valid.
                    if (start >= 0 && last >= 0 && start <= last) {
                        for (int i = start; i <= last; i++) {
                            ConversationEntity entity = list.get(i);

                            // Only old conversations (type 1) whose details have not been pulled
                            // yet are collected. Rows already pulled are skipped, so repeated idle
                            // events do not request them again.
                            if (entity != null && entity.getOldConvType() == 1 && (!entity.getPullDetail())) {
                                mapIndexList.add(list.get(i));
                            }
                        }
                        PullOldConversationUtils.getInstance().pullOldConvDetails(mapIndexList, "ALL", 3);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        // The footer is removed only when the last onScroll reported the bottom of the list and
        // scrolling has stopped.
        if (mIsNeedLoadNextPage && scrollState == SCROLL_STATE_IDLE) {
            if (null != mConvListView && null != viewFooter) {
                mConvListView.removeFooterView(viewFooter);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list counts as scrolled to the bottom when the last visible row is the last item.
        // Lists of two or fewer rows never count, which keeps a near-empty list from looking like
        // it needs another page.
        mIsNeedLoadNextPage = firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 2;
    }

    @Override
    public void showLoadingMore() {
        if (viewFooter != null) {
            if (viewFooter.getVisibility() == View.GONE) {
                viewFooter.setVisibility(View.VISIBLE);
            }
        }
        // The presenter is asked to stop loading on a timeout, so the footer does not stay visible
        // forever.
        mPresenter.stopLoadingMoreWhenTimeout();
    }


    @Override
    public void hideLoadingMore() {
        if (viewFooter != null) {
            if (viewFooter.getVisibility() == View.VISIBLE) {
                viewFooter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshAvatar(final UserEntity userEntity) {
        if(mConvListView == null){
            return;
        }
        for (int i = 0; i < mConvListView.getChildCount(); i++) {
            if(mConvListView.getChildAt(i) !=null && mConvListView.getChildAt(i).getTag() != null) {
                ConversationViewAdapter.ViewHolder viewHolder = (ConversationViewAdapter.ViewHolder) mConvListView.getChildAt(i).getTag();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != mAdapter) {
            mAdapter.onDestroy();
        }
        unRegisterNetReceiver();
    }

    private void initViews() {
        mConvListView = (BaseListView) mCurView.findViewById(R.id.list);
        mNoConvTips = mCurView.findViewById(R.id.tv_no_conversation_tips);
        newFunctionRedDot();

        setTitle(getString(R.string.message));

        //初始化数据
        mAdapter = new ConversationViewAdapter(mContext, this);


        /**
         * 初始化会话列表头部--显示网络异常状态或者电脑在线状态
         */
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_warning_bar, null);
        mLayoutWarningBar = headerView.findViewById(R.id.ll_warning_bar);
        mTvWarningContent = headerView.findViewById(R.id.tv_warning_content);
        mIvWarningIcon = headerView.findViewById(R.id.iv_warning_icon);
        mIvMuteIcon = headerView.findViewById(R.id.iv_warning_mute_icon);

        View statusBarView = LayoutInflater.from(mContext).inflate(R.layout.view_web_status_sync_bar, null);
        mWebLoginStatusView = statusBarView.findViewById(R.id.llyt_web_status_view);
        mTvStatusTips = statusBarView.findViewById(R.id.tv_status_tips);

        // The warning header is added only when no header exists yet, which avoids stacking
        // duplicates if the views are built again.
        if (mConvListView.getHeaderViewsCount() <= 0) {
            mConvListView.addHeaderView(headerView);
        }

        // The header has to be added before setAdapter so it appears in the list.
        mConvListView.setAdapter(mAdapter);
        mConvListView.setOnScrollListener(this);

        // This runs after the header is in place, so the bar reflects the state that DataManager
        // already holds.
        showWarningBar();
        showWebLoginStatus();
    }

    /**
     * 数据库获取会话列表，刷会话列表
     */
    private void initConversations() {
        mAdapter.mValues.clear();
        // The adapter list is replaced by the manager's list rather than filled. The clear() above
        // empties the previous list object before it is dropped.
        mAdapter.mValues = ConversationManager.getInstance().getConvList();
        updateUnreadConvList();
        if (mAdapter.mValues.isEmpty()) {
            hideLoadingMore();
            mNoConvTips.setVisibility(View.VISIBLE);
            mNoConvTips.setText("暂无消息");
            LocalEventManager.getInstance().sendEvent(268435465);
        } else {
            mNoConvTips.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        showTitleBar(title, "", "", R.drawable.common_back, 0);
        if (null != mNavBar) {
            mNavBar.c(false);
        }
        mNavBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // The back button finishes the host only if it is still alive.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                activity.finish();
            }
        });
    }

    @Override
    public void updateConvList(List<ConversationEntity> list) {
        // Filter mode blocks refreshUI, so updates from the manager do not overwrite the filtered
        // list until recoverConvList clears the flag.
        mIsFilterMode = true;
        mAdapter.mValues = list;
        updateUnreadConvList();
        mAdapter.notifyDataSetChanged();
        if (mAdapter.mValues.isEmpty()) {
            hideLoadingMore();
            mNoConvTips.setVisibility(View.VISIBLE);
            mNoConvTips.setText("暂无消息");
        } else {
            mNoConvTips.setVisibility(View.GONE);
            pullOldDetail(list);
        }
    }

    /**
     * 补拉老会话消息详情
     */
    private void pullOldDetail(List<ConversationEntity> list) {
        try {
            if (DataManager.getInstance().isNeedShowOldConvs()) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                List<ConversationEntity> mapIndexList = new CopyOnWriteArrayList<>();
                for (ConversationEntity entity : list) {
                    if (entity != null && entity.getOldConvType() == 1 && (!entity.getPullDetail())) {
                        mapIndexList.add(entity);
                    }
                }
                PullOldConversationUtils.getInstance().pullOldConvDetails(mapIndexList, "ALL", 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @Override
    public void recoverConvList() {
        mIsFilterMode = false;
        refreshUI();
    }

    @Override
    public long refreshUI() {
        // 刷新会话列表
        if (mActivity == null || mActivity.isFinishing()) {
            // 宿主已经销毁,不处理
            return -1;
        }
        // While a filtered list is shown, a refresh would swap in the full list, so it is skipped
        // and -1 is returned like the other early exits.
        if (mIsFilterMode) {
            return -1;
        }

        Log.i(getLogTag(), "refreshUI called...");
        long t1 = System.currentTimeMillis();
        if (mAdapter == null) {
            return -1;
        }
        List<ConversationEntity> list = null;
        long t3 = System.currentTimeMillis();
        list = ConversationManager.getInstance().getConvList();
        long costt = System.currentTimeMillis() - t3;
        Log.i(getLogTag(), "getConvList耗时cost=" + costt);
        mAdapter.mValues = list;
        mAdapter.notifyDataSetChanged();
        if (mAdapter.mValues.isEmpty()) {
            hideLoadingMore();
            mNoConvTips.setVisibility(View.VISIBLE);
            mNoConvTips.setText("暂无消息");
        } else {
            mNoConvTips.setVisibility(View.GONE);
        }


        // This returns the start time of the refresh, or -1 when nothing was refreshed.
        return t1;
    }

    /**
     * This records adapter indices of conversations that have unread messages and are not muted.
     * It must run again whenever mAdapter.mValues is replaced or reordered, or convScroll will
     * jump to stale positions.
     */
    public void updateUnreadConvList() {
        mUnreadList.clear();
        for (int i = 0; i < mAdapter.mValues.size(); i++) {
            if (mAdapter.mValues.get(i).getUnreadCount() > 0 && !mAdapter.mValues.get(i).getMute()) {
                mUnreadList.add(i);
            }
        }
    }

    public void convScroll() {
        mUnreadIndex = 0;
        if (mConvListView == null) {
            return;
        }

        // Each call starts from the first unread conversation and scrolls to the first one still
        // below the top visible row. When none remain, it scrolls back to the top. Header rows are
        // added because list positions include them while mUnreadList holds adapter indices.
        while (mUnreadIndex != mUnreadList.size()) {
            int headViewCount = mConvListView.getHeaderViewsCount();
            if (mConvListView.getFirstVisiblePosition() < (mUnreadList.get(mUnreadIndex) + headViewCount)) {
                // The -10 offset places the target row slightly above the top edge, and 100 is the
                // scroll duration in milliseconds.
                mConvListView.smoothScrollToPositionFromTop(mUnreadList.get(mUnreadIndex) + headViewCount, -10, 100);
                return;
            }
            mUnreadIndex++;
        }
        mConvListView.smoothScrollToPositionFromTop(0, 0, 100);
        mUnreadIndex = 0;
    }

    @Override
    protected void executeBtnRightEvent() {
    }

    @Override
    public void onItemClick(int position, Object model) {
        Log.d(TAG, "onItemClick --> " + position);

        if (model instanceof ConversationEntity) {
            final ConversationEntity conversationEntity = (ConversationEntity) model;

            // Type 0 is a new conversation and type 1 is an old one. Other types are ignored on
            // click.
            if (conversationEntity.getOldConvType() == 0) {
                if (null != ImSdkManager.getInstance().getCustomConvListClickListner()) {
                    ImSdkManager.getInstance().getCustomConvListClickListner().onNewConvClick(mActivity, conversationEntity,
                            DataManager.getInstance().getGroup(conversationEntity.getConvId()));
                } else {
                    DealerManager.getInstance().startChatActivity(mActivity, String.valueOf(conversationEntity.getConvId()),
                            conversationEntity.getConvName(), "", true, "测试extra");
                }
            } else if (conversationEntity.getOldConvType() == 1) {
                if (null != ImSdkManager.getInstance().getCustomConvListClickListner()) {
                    // For old conversations, unread counts are cleared here before the custom
                    // listener is called. Without a listener, the click does nothing.
                    ConversationManager.getInstance().clearUnreadNum(conversationEntity);
                    ImSdkManager.getInstance().getCustomConvListClickListner().onOldConvClick(mActivity, conversationEntity);
                }
            }
        }
    }


    @Override
    public void onItemLongClick(int position, Object model) {
        if (model == null) {
            return;
        }

        if (model instanceof ConversationEntity) {
            final ConversationEntity conversationEntity = (ConversationEntity) model;
            if (conversationEntity.getOldConvType() == 0) {
                // The dialog offers to toggle pinning and to delete. The label text depends on
                // whether the conversation is already pinned.
                String tips = getString(conversationEntity.getTopConv() ? R.string.mark_conv_untop : R.string.mark_conv_top);
                GGDialog.a(Objects.requireNonNull(getActivity()), conversationEntity.getConvName(), tips, new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager.getInstance().topConv(conversationEntity, getActivity());
                        // Pinning changes the order of rows, so the unread index list is rebuilt
                        // to keep convScroll positions valid.
                        updateUnreadConvList();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager.getInstance().deleteConversation(conversationEntity.getConvId());
                    }
                });
            } else if (conversationEntity.getOldConvType() == 1) {
                //老会话置顶
                String tips = getString(conversationEntity.getTopConv() ? R.string.mark_conv_untop : R.string.mark_conv_top);
                String title = conversationEntity.getConvName();
                OldChatLabelBean labelBean = conversationEntity.getOldChatLabelBean();
                // For old conversations, the label's user name replaces the conversation name as
                // the dialog title when it is present.
                if (labelBean != null && !TextUtils.isEmpty(labelBean.getUser_name())) {
                    title = labelBean.getUser_name();
                }
                GGDialog.a(Objects.requireNonNull(getActivity()), title, tips, new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager.getInstance().topConvOld(conversationEntity, getActivity());
                        updateUnreadConvList();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager.getInstance().deleteConversationOld(conversationEntity.getConvId());
                    }
                });
            }

        }
    }


    private void newFunctionRedDot() {

    }

    private static class WarningInfo {
        /**
         * This writes the state into DataManager and then posts a local event. Listeners read the
         * state from DataManager, so the writes must happen before the event is sent.
         */
        public void warn(int networkState, String networkStateMsg) {
            DataManager.getInstance().networkState = networkState;
            DataManager.getInstance().networkStateMsg = networkStateMsg;
            LocalEventManager.getInstance().sendEvent(268435460);
        }

    }
}
