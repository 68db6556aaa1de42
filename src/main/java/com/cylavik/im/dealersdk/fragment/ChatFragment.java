/*
 * Runs a chat screen: it builds a message list, an input panel and a navigation bar from the
 * fragment's arguments, and serves as the view that ChatPresenter calls back to refresh, scroll
 * and show dialogs. The arguments are copied into an Intent and passed to refreshActivity, which
 * has the presenter set up its data before the navigation bar, listeners and list adapter are
 * built, because each of these reads the presenter's conversation. Messages are loaded through
 * MessageManager in pages: loadMsgs is called with 12 on open and with 30 on each pull-down. After
 * each load the adapter's list is refilled with the visible subset. Outgoing text, cards, images
 * and videos are built with ImChatMsgHelper and handed to the presenter, and results from the
 * album, camera and video capture are routed back by request code. The text typed into the panel
 * is restored as a draft from preferences on open and saved again on stop.
 */
package com.cylavik.im.dealersdk.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.ChatContract;
import com.cylavik.im.dealersdk.ChatPresenter;
import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.DownloadFileActivity;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.adapter.MessageAdapter;
import com.cylavik.im.dealersdk.chatpanel.ChatPanel;
import com.cylavik.im.dealersdk.chatpanel.IMsgSender;
import com.cylavik.im.dealersdk.chatpanel.WindowSoftModeAdjustResizeExecutor;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.dealersdk.entity.GroupLable;
import com.cylavik.im.dealersdk.entity.MenuBean;
import com.cylavik.im.dealersdk.helper.LongTextMsgHelper;
import com.cylavik.im.dealersdk.listener.ICustomMsgAdapter;
import com.cylavik.im.dealersdk.listener.MessageListItemClickListener;
import com.cylavik.im.dealersdk.utils.DealerCacheUtils;
import com.cylavik.im.dealersdk.utils.GroupLabelUtils;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.image.ImageCallbackManager;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.helper.ConversationHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.LoadMsgListener;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.parser.NotificationUtil;
import com.cylavik.im.imsdk.utils.ScreenUtil;
import com.cylavik.im.imsdk.utils.ToastUtils;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.recorder.ui.VideoCaptureActivity;
import com.cylavik.im.ui.base.base.SuperiorFragment;
import com.cylavik.im.ui.base.widget.CustomAlertDialog;
import com.cylavik.im.ui.base.widget.GGDialog;
import com.cylavik.im.ui.base.widget.NavigationBar;
import com.cylavik.im.image.util.CameraTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.List;

/**
 * 对话窗口
 */
public class ChatFragment extends SuperiorFragment<ChatPresenter> implements ChatContract.View,
        IMsgSender, MessageListItemClickListener {
    /**
     * Tag shared by the Android log calls and the xlog calls in this class.
     */
    private static final String TAG = "ChatFragment";

    protected NavigationBar mNaviBar;
    protected ListView mListView;
    protected ChatPanel mChatPanel;
    protected SmartRefreshLayout mRefreshLayout;
    protected MessageAdapter mAdapter;
    protected WindowSoftModeAdjustResizeExecutor mResizeExecutor;
    /**
     * Set by updateListViewPos. The layout listener uses it once: it jumps to the bottom on the
     * next layout pass and then clears it, so a list that lays out again after a data change still
     * ends on the newest row.
     */
    protected boolean mShouldUpdateListPos;
    protected View.OnLayoutChangeListener mLayoutListener;
    /**
     * Set in onDestroy. hideKeyboard checks it so it does not touch the panel after teardown.
     */
    protected boolean mIsDestroy;
    /**
     * Recomputed on every scroll callback. It is true when fewer than 3 rows lie below the last
     * visible row, and the presenter reads it through isPopNewMsg. It starts true, so the screen
     * counts as near the bottom before any scroll event.
     */
    protected boolean mIsPopNewMsg = true;
    /**
     * Stops pull-down loads from overlapping. It is cleared when a page load starts and restored
     * in that load's loadFinish.
     */
    protected boolean mIsNeedPull = true;
    /**
     * Reused across showProgressDialog calls, so at most one spinner created here is shown at a
     * time.
     */
    protected ProgressDialog mProgressDialog;
    protected AlertDialog mDialog;
    protected TextView mTvNewMsg, mTvNewMsgUp;
    protected Button mSendLocalMsgBtn;
    /**
     * Re-read from the presenter in setPullRefreshListener, initNav, initViews, updateLabelDisplay
     * and onStop, so it follows whichever conversation the presenter holds after refreshActivity.
     */
    protected ConversationEntity mConv;
    /**
     * Written by onBubbleLongClick just before the menu dialog is built, and read by that menu's
     * item 3 handler.
     */
    private boolean mCanMessageRecall;
    /**
     * Mirrors onHiddenChanged. refreshMsgAdapterLast uses it to raise the unread count only while
     * the fragment is hidden.
     */
    private boolean mHidden = false;
    /**
     * Stays -1 until the first onScrollStateChanged call. onScroll triggers autoRefresh at the top
     * only after a real scroll state has been recorded, so the first layout at row 0 does not
     * start a pull.
     */
    int mScrollState = -1;

    /**
     * Request code of the last action that fetched card info; getCardSource maps it to a source
     * string.
     */
    int mClickCode = 0;

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.activity_dealer_chat;
    }

    @Override
    protected void renderViewTree() {
        mNaviBar = mCurView.findViewById(R.id.nav_bar);
        mListView = mCurView.findViewById(R.id.chat_content);
        mChatPanel = mCurView.findViewById(R.id.chat_panel);
        mRefreshLayout = mCurView.findViewById(R.id.refresh_layout);
        mSendLocalMsgBtn = mCurView.findViewById(R.id.send_local_msg_btn);
        mTvNewMsg = mCurView.findViewById(R.id.tv_new_msg_bubble);
        mTvNewMsgUp = mCurView.findViewById(R.id.tv_new_msg_bubble_up);

        Bundle bundle = getArguments();

        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtra("chat_id", bundle.getString("chat_id"));
            intent.putExtra("chat_name", bundle.getString("chat_name"));
            intent.putExtra("panel_hint", bundle.getString("panel_hint"));
            intent.putExtra("show_panel", bundle.getBoolean("show_panel", false));
            intent.putExtra("extra_data", bundle.getString("extra_data"));
        }

        refreshActivity(intent);
    }

    /**
     * Order matters here. initData must run first, because initNav, setListener (through
     * setPullRefreshListener) and initViews each read the presenter's conversation and assign
     * mConv. The draft lookup below depends on mConv being set by those calls.
     */
    public void refreshActivity(Intent intent) {
        mPresenter.initData(intent, 2);
        initNav();
        setListener();
        initViews();

        // The panel is shown only when the presenter says so. A null or empty hint from the
        // presenter becomes an empty string.
        mChatPanel.setVisibility(mPresenter.isShowPanel() ? View.VISIBLE : View.GONE);
        mChatPanel.setEditTextHint(CommonUtils.getInstance().isNull(mPresenter.getPanelHint()) ?
                "" : mPresenter.getPanelHint());
        // Drafts are stored in the "draft" group keyed by the conversation id as a string, with an
        // empty string when none was saved.
        mChatPanel.setText(PreferenceManager.getInstance()
                .getString("draft", String.valueOf(mConv.getConvId()), ""));

        // The plus panel and the shortcut bar are filled from cached labels first. getLabels then
        // asks for fresh labels, using the app id, business line and panel id as strings.
        refreshPlusPanelDisplay();
        refreshShortcutDisplay();
        mPresenter.getLabels(String.valueOf(IMLibManager.getInstance().getAppId()),
                String.valueOf(IMLibManager.getInstance().getBusinessLine()),
                DealerManager.getInstance().getBusinessPanelId());
    }

    /**
     * Creates a new adapter on each call, seeded with the visible subset of the messages the
     * conversation already holds. It then asks MessageManager to load with a count of 12. When
     * that finishes, refreshUILoadMsgFinish replaces the adapter list and repositions the list.
     */
    private void initViews() {
        mConv = mPresenter.getConversation();
        mAdapter = new MessageAdapter(mActivity,
                MessageManager.getInstance().getVisibleMsgList(mConv.getChatMsgEntityList()), mConv.getConvType());
        mAdapter.setConvEntity(mConv);
        mAdapter.setCustomMsgAdapter(getCustomMsgAdapter());
        mAdapter.setOnMessageListItemClickListener(this);
        mAdapter.setExtraData(mPresenter.getExtraData());
        mListView.setAdapter(mAdapter);

        MessageManager.getInstance().loadMsgs(mConv, 12, true, new LoadMsgListener() {
            @Override
            public void loadFinish(int loadMsgs) {
                refreshUILoadMsgFinish();
            }
        });
    }

    /**
     * Connects the pull-down, keyboard-resize, panel, list and bubble listeners.
     * mGlobalLayoutListener is a field initialiser, so it already exists when assistActivity
     * receives it.
     */
    private void setListener() {

        setPullRefreshListener();

        mResizeExecutor = WindowSoftModeAdjustResizeExecutor.assistActivity(mActivity, mGlobalLayoutListener);
        mChatPanel.setConv(mPresenter.getConversation());
        mChatPanel.setExtraData(mPresenter.getExtraData());
        mChatPanel.initActionPanel();
        mChatPanel.setMsgSender(this);
        mChatPanel.setActionClickListener(mActionClickListener);
        mChatPanel.setRefreshListener(new ChatPanel.IRefreshListener() {
            @Override
            public void onRefresh() {
                scroll2Bottom();
            }
        });

        // Runs after every layout of the list, but acts only when updateListViewPos has raised
        // mShouldUpdateListPos. It clears the flag so later layouts keep the user's position.
        mLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mShouldUpdateListPos) {
                    mListView.setSelection(getBottomPosition());
                    mShouldUpdateListPos = false;
                }
            }
        };
        mListView.addOnLayoutChangeListener(mLayoutListener);
        // Returns false for every event so the list still scrolls normally. Touching down or
        // lifting the finger hides the keyboard and panel.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            float posY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        posY = event.getRawY();
                        if (mChatPanel != null) {
                            mChatPanel.hideKeyBoardAndPanel();
                        }
                        //手指按下动作发下去
                        sendCurScreenReadReceipt();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int topIndex = mListView.getFirstVisiblePosition();
                        // Fires once the finger has moved more than 30 px down from where it went
                        // down while row 0 is the first visible row. Setting posY to 10000 makes
                        // the difference negative until the next ACTION_DOWN. Example: down at 400
                        // and a move to 440 at the top gives 40, which exceeds 30, so posY becomes
                        // 10000.
                        if (event.getRawY() - posY > 30 && topIndex <= 0) {
                            posY = 10000;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        posY = 0;
                        if (mChatPanel != null) {
                            mChatPanel.hideKeyBoardAndPanel();
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d(TAG, "scrollState : " + scrollState);
                mScrollState = scrollState;


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // lastVisibleItem is one past the last visible index. Example: first row 10, 8
                // visible and 20 in total gives 18, so 2 rows lie below and mIsPopNewMsg is true.
                // With 18 in total the two values are equal, the newest row is on screen, and the
                // new-message bubble is cleared.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                mIsPopNewMsg = totalItemCount - lastVisibleItem < 3;

                if (lastVisibleItem == totalItemCount) {
                    clearNewMsg();
                }

                // Counts as the top only when row 0 is first and its view starts exactly at pixel
                // 0. A partly scrolled first row does not trigger a pull.
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = mListView.getChildAt(0);
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                        // 滚动到顶部了
                        Log.d(TAG, "##### 滚动到顶部 #####");
                        if (mRefreshLayout != null) {
                            if (mScrollState != -1) {
                                mRefreshLayout.autoRefresh();
                            }
                        }
                    }
                }
            }
        });

        mSendLocalMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a local control message whose text is the fixed prefix plus the formatted
                // current time, using the conversation id as a string.
                ImMsgManager.getInstance().sendLocalCtrlMsg("本地控制消息：" +
                                CommonUtils.getInstance().convertToTime(System.currentTimeMillis())
                        , mConv.getConvId() + "", mConv.getConvType());
            }
        });

        mTvNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble jumps straight to the last row and resets the presenter's new-message
                // count.
                com.tencent.mars.xlog.Log.i(getTag(), "mTvNewMsg position==" + getBottomPosition());
                if (mListView != null) {
                    mListView.setSelection(getBottomPosition());
                }
                clearNewMsg();
            }
        });
    }

    /**
     * Refills the adapter from the conversation and applies the same fixed selection twice. The
     * second pass runs after 200 ms so a layout that completes after the data change still gets
     * it. Only the delayed pass records the refresh time on the presenter.
     */
    public void refreshUILoadMsgFinish() {
        if (mConv != null) {
            refreshMsgAdapter(mConv.getChatMsgEntityList());
        }
        if (mListView != null) {
            mListView.setSelection(130);
            //延时后再次定位
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListView != null) {
                        mListView.setSelection(130);
                        mPresenter.setLastRefreshTime(System.currentTimeMillis());
                    }
                }
            }, 200);
        }
    }


    /**
     * 获取最底部的position位置。
     */
    private int getBottomPosition() {
        // Returns the last row index, or 0 for a missing or empty adapter. Example: 25 rows gives
        // 24.
        if (mAdapter == null) {
            return 0;
        } else {
            if (mAdapter.getCount() > 0) {
                return mAdapter.getCount() - 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Applies the short-named setters to the refresh layout, then attaches the pull-down handler.
     * Only one page load runs at a time.
     */
    private void setPullRefreshListener() {
        mConv = mPresenter.getConversation();
        //下拉刷新控件配置
        mRefreshLayout.f(false);
        mRefreshLayout.d(2.0F);

        mRefreshLayout.e(false);
        mRefreshLayout.g(false);
        mRefreshLayout.c(100);

        mRefreshLayout.c(false);
        mRefreshLayout.c(2.0F);

        mRefreshLayout.d(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.h(false);

        com.tencent.mars.xlog.Log.i(getTag(), "setPullRefreshListener");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The current top message is captured before loading so that, once the older page
                // is merged in, selectToMsg can bring that same message back near the top.
                final ChatMsgEntity msg = getFirstMsg();
                if (mConv != null && mIsNeedPull) {
                    mIsNeedPull = false;
                    MessageManager.getInstance().loadMsgs(mConv, 30, false, new LoadMsgListener() {
                        @Override
                        public void loadFinish(int loadMsgs) {
                            mIsNeedPull = true;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(100);
                            }
                            // A positive count rebuilds the adapter and restores the position.
                            // With zero rows from the database, the refresh ends and f(true) is
                            // called only when the conversation's last server load also brought
                            // back nothing.
                            if (loadMsgs > 0) {
                                com.tencent.mars.xlog.Log.i("ChatFragment", "结束从数据库load：" + loadMsgs);
                                refreshMsgAdapter(mConv.getChatMsgEntityList());
                                selectToMsg(msg);
                            } else {
                                if (mConv != null && mConv.getLastLoadMsgsFromServer() <= 0) {
                                    //没数据了
                                    com.tencent.mars.xlog.Log.i("ChatFragment", "结束：" + mConv.getLastLoadMsgsFromServer());
                                    endRefresh();
                                    if (mRefreshLayout != null){
                                        mRefreshLayout.f(true);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    com.tencent.mars.xlog.Log.i(getTag(), "结束");
                    endRefresh();
                }
            }
        });
    }


    /**
     * Places the given message's row 20 dp below the list's top. A null message or a missing
     * adapter list falls back to index 0, the first row.
     */
    public void selectToMsg(ChatMsgEntity msg) {
        if (mListView == null) {
            return;
        }
        int index = 0;
        if (msg != null &&
                getAdapterMsgs() != null) {
            index = getAdapterMsgs().indexOf(msg);
        }

        mListView.setSelectionFromTop(index, ScreenUtil.getInstance().dip2px(20));
    }

    /**
     * Resets the presenter's new-message count to 0 and hides the bubble. It is called when the
     * last row becomes visible or when the bubble is tapped.
     */
    public void clearNewMsg() {
        if (mPresenter != null) {
            mPresenter.updateNewMsgCount(0);
        }
        mTvNewMsg.setVisibility(View.GONE);
    }

    private void endRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
        }
    }


    /**
     * Returns the adapter list's first message, or null when the list is empty or absent.
     */
    public ChatMsgEntity getFirstMsg() {
        List<ChatMsgEntity> colls = getAdapterMsgs();
        if (colls != null && !colls.isEmpty()) {
            return colls.get(0);
        }
        return null;
    }

    /**
     * Hides the inherited mNavBar and uses this layout's mNaviBar, titled with the conversation
     * name and a back icon. Back finishes the host activity unless it is already finishing. The
     * right button passes the activity, the group for the conversation id and the extra data to
     * the dealer listener, but only if one is registered.
     */
    private void initNav() {
        mConv = mPresenter.getConversation();
        mNavBar.setVisibility(View.GONE);
        mNaviBar.setBarContent(mConv.getConvName(), "", "",
                R.drawable.common_back, 0);
        mNaviBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                mActivity.finish();
            }
        });
        mNaviBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImSdkManager.getInstance().getDealerListener() != null) {
                    ImSdkManager.getInstance().getDealerListener().onTitleBarRightClick(mActivity,
                            DataManager.getInstance().getGroup(mPresenter.getConvId()), mPresenter.getExtraData());
                }
            }
        });


        updateLabelDisplay();
    }


    /**
     * Shows the group label stored for the conversation id with its name and colour, or hides the
     * label when none exists. Nothing happens if the presenter has no conversation.
     */
    public void updateLabelDisplay() {
        mConv = mPresenter.getConversation();
        if (mConv == null) {
            return;
        }
        GroupLable groupLable = GroupLabelUtils.getInstance().getGroupLabel(mConv.getConvId());
        if (groupLable != null) {
            mNaviBar.setLabel(groupLable.getName(), groupLable.getColor());
        } else {
            mNaviBar.hideLabel();
        }
    }

    @Override
    public void setNavTitle(Object title) {
        if (title != null) {
            if (title instanceof Integer) {
                int intRes = Integer.parseInt(String.valueOf(title));
                mNaviBar.setTitle(getString(intRes));
            } else if (title instanceof String) {
                mNaviBar.setTitle(String.valueOf(title));
            }
        }
    }

    @Override
    public void updateConvName(ConversationEntity convEntity, String convName) {
        mNavBar.setTitle(convName);
        updateLabelDisplay();
    }


    /**
     * Returns -1 for a null message, when no conversation is open, or when the message belongs to
     * another conversation. Otherwise it returns the message's index in the adapter list, which is
     * also -1 if the message is absent.
     */
    public int getPosition(ChatMsgEntity entity) {
        int position = -1;
        if (entity == null || mConv == null) {
            return position;
        }
        if (entity.getConvId() == mConv.getConvId()) {
            List<ChatMsgEntity> colls = getAdapterMsgs();
            if (colls != null && !colls.isEmpty()) {
                position = colls.indexOf(entity);
            }
        }
        return position;
    }

    @Override
    public void updateItemMsg(int position) {
        if (mListView == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }

        mAdapter.updateItemMsg(mListView, position);
    }


    @Override
    public void updateUnReadCount(final int cnt) {

    }

    @Override
    public void updateItem(int position) {

    }

    /**
     * Waits 200 ms so pending layout work, such as a keyboard resize, finishes first. The bottom
     * row is computed when the task runs, so rows added in between are included.
     */
    @Override
    public void scroll2Bottom() {
        if (mListView != null) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListView != null) {
                        mListView.setSelection(getBottomPosition());
                    }
                }
            }, 200);
        }
    }

    @Override
    public List<ChatMsgEntity> getAdapterMsgs() {
        if (mAdapter != null) {
            return mAdapter.mColl;
        }
        return MessageManager.getInstance().getVisibleMsgList(mConv == null ? null : mConv.getChatMsgEntityList());
    }

    @Override
    public void updateListViewPos() {
        mShouldUpdateListPos = true;
        if (mListView != null) {
            mListView.setSelection(getBottomPosition());
        }
    }

    @Override
    public boolean isPopNewMsg() {
        return mIsPopNewMsg;
    }

    @Override
    public void multiForwardFinished() {

    }

    @Override
    public void refreshMsgAdapter(List<ChatMsgEntity> coll) {
        if (mAdapter == null) {
            return;
        }

        for (int i = 0; i < coll.size(); i++) {
            long isFristKey = coll.get(i).getMsgSvrId();
            mAdapter.isFrist.put(isFristKey, false);
        }

        mAdapter.mColl.clear();
        mAdapter.mColl.addAll(MessageManager.getInstance().getVisibleMsgList(coll));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(final int res) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.displayToast(mActivity, res);
            }
        });
    }

    @Override
    public void showToast(final String res) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.displayToast(mActivity, res);
            }
        });
    }

    @Override
    public void addNewMsg() {
        if (mPresenter != null && mPresenter.getNewMsgCount() > 0) {
            mTvNewMsg.setText(MessageFormat.format("{0} 条新消息", mPresenter.getNewMsgCount()));
            mTvNewMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Time of the last unread-count increase made by refreshMsgAdapterLast, used to throttle it.
     */
    long lastTime = 0;

    @Override
    public void refreshMsgAdapterLast(List<ChatMsgEntity> coll) {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < coll.size() - 1; i++) {
            long isFristKey = coll.get(i).getMsgSvrId();
            mAdapter.isFrist.put(isFristKey, false);
        }
        long nowTime = System.currentTimeMillis();
        // While hidden, the unread count goes up by at most one per 500 ms and is saved through
        // ConversationManager. Example: two refreshes 300 ms apart add one, because the second
        // finds nowTime minus lastTime at 300.
        if (mHidden && nowTime - lastTime > 500) {
            lastTime = nowTime;
            mConv.setUnreadCount(mConv.getUnreadCount() + 1);
            ConversationManager.getInstance().updateConversation(mConv, false);
        }

        mAdapter.mColl.clear();
        mAdapter.mColl.addAll(MessageManager.getInstance().getVisibleMsgList(coll));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectToAnchorPos(int anchorPos) {
        if (mListView != null) {
            mListView.setSelection(anchorPos);
        }
    }

    @Override
    public void scrollToAnchorPos(int anchorPos) {
        if (mListView != null) {
            mListView.smoothScrollToPosition(anchorPos);
        }
    }

    @Override
    public void hideKeyboard() {
        if (mIsDestroy) {
            return;
        }
        mChatPanel.hideKeyBoard();
    }

    @Override
    public void refreshAvatar(UserEntity user) {
        if (mListView == null)
            return;
        int firstIndex = 0;
        int lastIndex = mListView.getChildCount();
        for (int i = firstIndex; i < lastIndex; i++) {
            if (mListView.getChildAt(i) != null && mListView.getChildAt(i).getTag() != null) {
                BaseChatRowPresenter presenter = (BaseChatRowPresenter) mListView.getChildAt(i).getTag();
                if (presenter != null && presenter.getChatRow() != null) {
                    presenter.getChatRow().getChatMsgEntity();
                }
            }
        }
    }

    @Override
    public boolean hasMsgs() {
        return mAdapter != null
                && mListView != null
                && (!mAdapter.isEmpty())
                && (mListView.getChildCount() > 0);
    }

    @Override
    public String getVideoThumbnail(String videoPath) {
        return CommonUtils.getInstance().getVideoThumbnail(mActivity, videoPath);
    }

    @Override
    public void launchCall(String secret) {
        CommonUtils.getInstance().launchCall(mActivity, "tel:" + secret);
    }

    @Override
    public void launchCallError(String errorMsg) {

        final CustomAlertDialog dialog = new CustomAlertDialog(mActivity, CustomAlertDialog.Style.ONE_BUTTON);
        dialog.setMessage(errorMsg);
        dialog.setOkTextColor("#2ED0BF");
        dialog.show();
    }

    @Override
    public void showInputTips() {

    }

    @Override
    public void launchCallDisplay(boolean canCall) {

    }

    @Override
    public void refreshPlusPanelDisplay() {
        List<LabelsEntity.Label> plus = DealerCacheUtils.getInstance().getPlus();
        if (DealerManager.getInstance().isShowDefaultPanel()) {
            mChatPanel.refreshActionPanel(null);
        } else {
            mChatPanel.refreshActionPanel(plus);
        }
    }

    @Override
    public void refreshShortcutDisplay() {
        List<LabelsEntity.Label> shortcuts = DealerCacheUtils.getInstance().getShortcutBar();
        mChatPanel.setShortcutVisibility(shortcuts != null && !shortcuts.isEmpty());
        mChatPanel.initShortcut(shortcuts);
    }

    @Override
    public void refreshWorkStateDisplay() {

    }

    @Override
    public void reportCustomEvents(String eventId) {

    }

    @Override
    public void sendCard(CardInfo card) {
        if (card == null) {
            return;
        }

        String summary = card.getCardContent();
        String openUrlAndroid = card.getOpenUrlAndroid();
        String contentType = card.getContentType();
        ChatMsgEntity msg = null;
        if (contentType.equals("HTML")) {
            if (!TextUtils.isEmpty(summary)) {
                msg = ImChatMsgHelper.getInstance().createCardMsg(mPresenter.getConvId() + "", mConv.getConvType(), card);
            }
        } else if (contentType.equals("URL")) {
            if (!TextUtils.isEmpty(openUrlAndroid)) {
                msg = ImChatMsgHelper.getInstance().createCardMsg(mPresenter.getConvId() + "", mConv.getConvType(), card);
            }
        }

        if (msg != null) {
            //添加显示
            insertMsg(msg);

            //发送
            mPresenter.sendMsg(msg);
        }
    }

    @Override
    public void insertMsg(ChatMsgEntity msg) {
        if (msg == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        ChatMsgDaoUtil.insert(msg);
        List<ChatMsgEntity> mColls = mAdapter.getCollList();
        if (mColls != null) {
            mColls.add(msg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void chatPanelDisplay(boolean showPanel) {
        mChatPanel.setVisibility(showPanel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendMsg(String content, int msgFrom) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (msgFrom == 100) {
            PreferenceManager.getInstance().putString("draft",
                    String.valueOf(mPresenter.getConvId()), "");
        }
        ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createTextMsg(content, mPresenter.getConvId() + "", mConv.getConvType());
        mPresenter.sendMsg(chatMsgEntity);
    }

    @Override
    public void sendVoice(String filePath, int time) {

    }

    @Override
    public void onResendClick(final ChatMsgEntity message) {
        final CustomAlertDialog dialog = new CustomAlertDialog(mActivity, CustomAlertDialog.Style.TWO_BUTTON);
        dialog.setMessage("重新发送");
        dialog.setOkText("重发");
        dialog.setCancelTextColor("#5F6670");
        dialog.setOkTextColor("#0444FE");
        dialog.setCancelable(true);
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkMsg(message);
            }
        });
        dialog.show();
    }

    @Override
    public boolean onBubbleClick(ChatMsgEntity message) {
        int type = message.getMsgType();
        Bundle bundle = new Bundle();

        if (type == 103) {
            try {
                FileMsgEntity fileMsgEntity = JSON.parseObject(message.getContent(), FileMsgEntity.class);
                if (fileMsgEntity == null) {
                    return false;
                }

                String fileName = fileMsgEntity.getName();
                String url = fileMsgEntity.getUrl();
                long fileSize = fileMsgEntity.getSize();

                DownloadFileActivity.startActivity(mActivity, message, fileName, fileSize, url, fileMsgEntity.getIsPrivate());
            } catch (Exception e) {
                e.printStackTrace();
                com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
            }
        }
        return false;
    }

    @Override
    public void onBubbleLongClick(ChatMsgEntity message) {
        List<MenuBean> menuList;
        if (message.getMsgType() == 100) {
            if (CommonUtils.getInstance().isMessageCanRecall(message) && !ImChatMsgHelper.getInstance().isOfficialGroupType(message)) {
                mCanMessageRecall = true;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            } else {
                mCanMessageRecall = false;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            }
            mDialog = generateDlg(message, menuList);
        } else if (message.getMsgType() == 101 ||
                message.getMsgType() == 111 ||
                message.getMsgType() == 103 ||
                message.getMsgType() == 122) {
            if (CommonUtils.getInstance().isMessageCanRecall(message) && message.getMsgType() != 118 && !ImChatMsgHelper.getInstance().isOfficialGroupType(message)) {
                mCanMessageRecall = true;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            } else {
                mCanMessageRecall = false;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            }
            mDialog = generateDlg(message, menuList);
        } else if (message.getMsgType() == 123 ||
                message.getMsgType() == 131) {
            if (CommonUtils.getInstance().isMessageCanRecall(message) && message.getMsgType() != 118 && !ImChatMsgHelper.getInstance().isOfficialGroupType(message)) {
                mCanMessageRecall = true;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            } else {
                mCanMessageRecall = false;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            }
            mDialog = generateDlg(message, menuList);
        }
    }

    /**
     * Returns null and shows nothing for a null message or list. Each row shows the item's name,
     * and a tap dispatches on the item id rather than the row position. The dialog is shown before
     * it is returned.
     */
    private AlertDialog generateDlg(final ChatMsgEntity message, final List<MenuBean> list) {
        if (message == null || list == null) {
            return null;
        }

        ArrayAdapter<MenuBean> adapter = new ArrayAdapter<MenuBean>(mActivity, android.R.layout.simple_list_item_1, list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                textView.setText(getItem(position).getItemName());
                return convertView;
            }
        };

        AlertDialog dialog = new AlertDialog.Builder(mActivity).setCancelable(true).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {

                // 0：复制，3：撤回
                switch (list.get(which).getItemId()) {
                    case 0:
                        copyMessage(message);
                        break;
                    case 3:
                        if (mCanMessageRecall) {

                        } else {

                        }
                        break;
                }
            }

        }).create();

        dialog.show();
        return dialog;
    }

    private void copyMessage(ChatMsgEntity msg) {
        if (mActivity.isFinishing()) {
            return;
        }
        // Skipped while the activity is finishing. The text comes from ImChatMsgHelper's
        // extractText.
        copy(ImChatMsgHelper.getInstance().extractText(msg));
    }

    private void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Places plain text with the label "text" on the system clipboard as the primary clip.
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    @Override
    public void onTextLongPress(View view, ChatMsgEntity message) {

    }

    @Override
    public void onUserAvatarClick(ChatMsgEntity message) {
        // Only logs the tapped message as JSON.
        LogUtils.i(TAG, "onUserAvatarClick " + GsonUtil.getInstance().toJson(message));
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void showProgressDialog(boolean isCancelable, String msg) {
        if (mActivity.isFinishing()) {
            return;
        }

        //已存在菊花就不要另起一个
        if (mProgressDialog == null) {
            mProgressDialog = GGDialog.showProgressDialogWithText(mActivity, isCancelable, msg);
        }

        if (mProgressDialog == null) {
            return;
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        if (mActivity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = mProgressDialog;
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Rebuilds the screen through refreshActivity, which creates a new adapter and registers the
     * listeners again.
     */
    public void onNewIntent(Intent intent) {
        refreshActivity(intent);
    }

    /**
     * Does nothing for a conversation the presenter reports as invalid. Without an Intent, codes
     * 801 and 901 to 904 fetch card info and any other code is ignored. With an Intent, the screen
     * is started with reqCode so onActivityResult receives it.
     */
    public ChatPanel.IActionClickListener mActionClickListener = new ChatPanel.IActionClickListener() {
        @Override
        public void onActionClick(Intent intent, int reqCode) {
            LogUtils.i(TAG, "onActionClick code=" + reqCode);
            if (mPresenter.checkInvalidConv(mConv.getConvId())) {
                return;
            }
            if (intent == null) {

                // 无跳转页面时按请求码拉取卡片信息
                switch (reqCode) {
                    case 801:
                    case 902:
                    case 901:
                    case 903:
                    case 904:
                        mClickCode = reqCode;
                        mPresenter.getCardInfo(getCardSource(mClickCode));
                        break;
                }

                return;
            }
            startActivityForResult(intent, reqCode);
        }
    };

    /**
     * Starts from "car_source_user", which 901 also gets because it has no case. Example: 902
     * returns "car_Intention_money".
     */
    public String getCardSource(int reqCode) {
        String source = "car_source_user";

        switch (reqCode) {
            case 801:
                source = "car_source_sys";
                break;
            case 902:
                source = "car_Intention_money";
                break;
            case 903:
                source = "car_authorized_mobile_no";
                break;
            case 904:
                source = "car_guess_y_want_to_ask";
                break;
        }
        return source;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case 100:
                handleAlbumBack(data, resultCode);
                break;
            case 102:
                handleTakePictureBack(data, resultCode);
                break;
            case 501:
                handleVideoBack(data, resultCode);
                break;
        }
    }

    /**
     * Result 578465 with data relaunches capture with the camera-facing flag, and 1001 relaunches
     * it as is. Cancel only logs. OK reads the output path, makes a thumbnail from it and sends
     * both.
     */
    public void handleVideoBack(Intent data, int resultCode) {
        switch (resultCode) {
            case 578465: {
                if (data != null) {
                    switchCamera(data.getBooleanExtra("com.jmolsmobile.extracamerafacing", false));
                }
            }
            break;
            case Activity.RESULT_CANCELED:
                com.tencent.mars.xlog.Log.i(getTag(), "取消录制");
                break;
            case 1001:
                com.tencent.mars.xlog.Log.i(getTag(), "重新打开录制");
                startVideoCaptureActivity();
                break;
            case Activity.RESULT_OK:
                if (data != null) {
                    String videoPath = data.getStringExtra("com.jmolsmobile.extraoutputfilename");
                    String thumbnailPath = CommonUtils.getInstance().getVideoThumbnail(mActivity, videoPath);
                    sendVideo(videoPath, thumbnailPath);
                    LogUtils.i(TAG, "成功录制回来videoPath=" + videoPath + ",thumbnailPath=" + thumbnailPath);
                }
                break;
        }
    }

    /**
     * Callers pass the thumbnail path as the second argument, and its image size becomes the
     * message's width and height. Duration, size and dimensions are read before the empty-path
     * check, and an empty video or thumbnail path sends nothing.
     */
    public void sendVideo(String filePath, String fileName) {
        int duration = CommonUtils.getInstance().getDuration(filePath);
        long size = CommonUtils.getInstance().getFileLength(filePath);
        int[] imageWidthHeight = CommonUtils.getInstance().getImageWidthHeight(fileName);

        LogUtils.i(TAG, "成功录制回来videoPath=" + filePath + ",thumbnailPath=" + fileName);
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) {
            return;
        }
        ChatMsgEntity msg = ImChatMsgHelper.getInstance().createVideoMsg(mConv.getConvId() + "", mConv.getConvType(), "",
                filePath, size, duration, "", fileName,
                imageWidthHeight[0], imageWidthHeight[1]);
        mPresenter.sendVideoMsg(msg);
    }

    /**
     * Uses request code 501 so the result comes back to handleVideoBack, and turns off the
     * transition animation.
     */
    public void startVideoCaptureActivity() {
        Intent sendIntent = new Intent(mActivity, VideoCaptureActivity.class);
        startActivityForResult(sendIntent, 501);
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * Relaunches capture with the same request code, passing the camera-facing flag, and plays the
     * middle-out transition animation.
     */
    public void switchCamera(boolean cameraFacingFront) {

        Intent sendIntent = new Intent(mActivity, VideoCaptureActivity.class);
        sendIntent.putExtra("com.jmolsmobile.extracamerafacing", cameraFacingFront);
        startActivityForResult(sendIntent, 501);
        mActivity.overridePendingTransition(com.cylavik.im.ijkplayer.R.anim.from_middle,
                com.cylavik.im.ijkplayer.R.anim.to_middle);
    }

    /**
     * Only RESULT_OK is handled. The returned data is not read: the photo path comes from
     * CameraTransform, and its width and height come from CommonUtils.
     */
    public void handleTakePictureBack(Intent data, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String picturePath = CameraTransform.getInstance().getPhotoPath(mActivity);
        LogUtils.i(TAG, "拍照path=" + picturePath);
        Pair<Integer, Integer> resolution = CommonUtils.getInstance().getImageWidthAndHeight(picturePath);
        LogUtils.i(TAG, "width=" + resolution.first + ",height=" + resolution.second);
        ChatMsgEntity msg = ImChatMsgHelper.getInstance().createImageMsg(mConv.getConvId() + "", mConv.getConvType(), picturePath, "",
                resolution.first, resolution.second);
        mPresenter.sendImageMsg(msg);
    }

    /**
     * The result code is not checked, so only null data or an empty item list stops it. Null items
     * are skipped. Type 1 is sent as a video with a generated thumbnail; anything else is sent as
     * an image, and items with an empty path are skipped.
     */
    public void handleAlbumBack(Intent data, int resultCode) {
        if (data == null) {
            return;
        }

        List extraResultItems = data.getParcelableArrayListExtra("extra_result_items");

        if (extraResultItems == null || extraResultItems.isEmpty()) {
            return;
        }

        for (IImageFile item : (List<IImageFile>) extraResultItems) {
            if (item == null) {
                continue;
            }

            int mediaType = item.getType();
            String localPath = item.getPath();

            if (mediaType == 1) {
                LogUtils.i(TAG, "视频类型文件 local path=" + localPath);

                String videoPath = item.getPath();
                sendVideo(videoPath, CommonUtils.getInstance().getVideoThumbnail(mActivity, videoPath));
            } else {
                LogUtils.i(TAG, "图片类型文件 local path=" + localPath);
                if (TextUtils.isEmpty(localPath)) {
                    continue;
                }

                Pair<Integer, Integer> resolution = CommonUtils.getInstance().getImageWidthAndHeight(localPath);

                ChatMsgEntity msg = ImChatMsgHelper.getInstance().createImageMsg(mConv.getConvId() + "", mConv.getConvType(), localPath,
                        "", resolution.first, resolution.second);
                mPresenter.sendImageMsg(msg);
            }
        }
    }


    @Override
    public void transitFragment(Class<? extends Fragment> fragment, Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mChatPanel.isShowKeyBoard) {
            mChatPanel.requestFocus();
        } else {
            mChatPanel.clearFocus();
        }

        mPresenter.setAllMsgRead();
        mPresenter.refreshUnReadCount();
        NotificationUtil.getInstance().clearConvCount(mPresenter.getConvId());
    }

    @Override
    public void onStop() {
        super.onStop();
        mConv = mPresenter.getConversation();
        //草稿
        if (mConv != null) {
            String text = mChatPanel.getText();
            if (!TextUtils.equals(text,
                    PreferenceManager.getInstance().getString("draft",
                            String.valueOf(mPresenter.getConvId()), ""))) {
                PreferenceManager.getInstance().putString("draft",
                        String.valueOf(mConv.getConvId()), text);
                ConversationHelper.getInstance().updateTimeStamp(System.currentTimeMillis(), mConv);
                DataManager.getInstance().putConversationEntity(mConv);
                DataManager.getInstance().updateUI();
            }
        }
        mChatPanel.onStop();
        mPresenter.clearDisposable();
        mPresenter.stopPullReceiptTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        if (mChatPanel != null) {
            mChatPanel.onDestroy();
        }
        if (mListView != null) {
            mListView.removeOnLayoutChangeListener(mLayoutListener);
        }
        if (mResizeExecutor != null) {
            mResizeExecutor.removeGlobalLayoutListener();
        }
        if (mAdapter != null) {
            mAdapter.resetMultiForwardList();
        }
        ImageCallbackManager.getInstance().setListener(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mConv != null) {
            com.tencent.mars.xlog.Log.d(TAG, "ChatFragment onHiddenChanged : " + hidden +
                    " unreadCount : " + mConv.getUnreadCount());
        }
        mHidden = hidden;
        if (!hidden) {
            mPresenter.setAllMsgRead();
            mPresenter.refreshUnReadCount();
        }
    }


    /**
     * Treats the keyboard as open when the height difference exceeds the 200dp dimension. Example:
     * on a 3x screen that is 600 px, so a difference of 800 counts as open and scrolls to the
     * bottom. The panel is told the state either way.
     */
    public WindowSoftModeAdjustResizeExecutor.IGlobalLayoutListener mGlobalLayoutListener = new WindowSoftModeAdjustResizeExecutor.IGlobalLayoutListener() {
        @Override
        public void onGlobalLayout(int heightDiff) {
            boolean isOpen = heightDiff > getResources().getDimension(R.dimen.dimen_200dp);
            if (isOpen) {
                scroll2Bottom();
            }
            mChatPanel.onKeyBoardStateChange(isOpen);
        }
    };

    /**
     * Hook whose result initViews hands to the adapter. It returns null here.
     */
    protected ICustomMsgAdapter getCustomMsgAdapter() {
        return null;
    }

    @Override
    public void sendCurScreenReadReceipt() {

    }

    @Override
    public void pullCurScreenReadNum() {

    }

    @Override
    public void addCollectByHttpCallBack(int successCount, String msgType) {

    }

    @Override
    public void showInvalidDialog(final String wxStr) {

    }

    @Override
    public void onUserAvatarLongClick(ChatMsgEntity entity) {

    }

    @Override
    public void onPreviewForwardMsg(long msgId) {
    }

    @Override
    public void onShareMsgAndPhoneCall(ChatMsgEntity msgEntity) {

    }

    @Override
    public void pullGroupInfoSuc(GroupEntity groupInfo) {

    }

    @Override
    public void pullGroupInfoFail() {

    }

    @Override
    public void refreshMultiView() {

    }

}
