/*
 * Drives a single-conversation chat screen: renderViewTree binds the views, and refreshActivity
 * has ChatPresenter load the conversation from the intent before it builds the navigation bar,
 * listeners, message adapter, chat panel and restored draft. Messages reach the screen from
 * MessageManager loads and presenter callbacks, which refill MessageAdapter's mColl list. Outgoing
 * text, cards, images and videos are built with ImChatMsgHelper and handed to the presenter. Each
 * of the six lifecycle overrides routes its work through TraceActivity around-advice, with the
 * real work in a static _aroundBody method reached through a closure class. Fields such as mConv,
 * mIsNeedPull, mCanMessageRecall and mClickCode carry state from asynchronous callbacks to later
 * user actions.
 */
package com.cylavik.im.dealersdk;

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
import com.torsavex.awesome.apmcapture.hook.TraceActivity;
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
import com.cylavik.im.ui.base.base.SuperiorActivity;
import com.cylavik.im.ui.base.widget.CustomAlertDialog;
import com.cylavik.im.ui.base.widget.GGDialog;
import com.cylavik.im.ui.base.widget.NavigationBar;
import com.cylavik.im.image.util.CameraTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DealerChatActivity extends SuperiorActivity<ChatPresenter> implements ChatContract.View, IMsgSender, MessageListItemClickListener {

    /**
     * Static join point descriptors, one per traced lifecycle method, from onNewIntent (tjp_0) to
     * onDestroy (tjp_5); ajc$preClinit fills them once when the class loads, and each override
     * passes its own descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static final String TAG = DealerChatActivity.class.getSimpleName();
    protected ListView mListView;
    protected NavigationBar mNavBar;
    protected ChatPanel mChatPanel;
    protected ConversationEntity mConv;
    protected MessageAdapter mAdapter;
    protected Button mSendLocalMsgBtn;
    protected AlertDialog mDialog;
    protected ProgressDialog mProgressDialog;
    /**
     * One-shot flag: updateListViewPos sets it, and the layout-change listener installed in
     * setListener consumes it on the next layout pass by selecting the bottom row and clearing it.
     */
    protected boolean mShouldUpdateListPos;
    protected WindowSoftModeAdjustResizeExecutor mResizeExecutor;
    protected SmartRefreshLayout mRefreshLayout;
    protected TextView mTvNewMsg;
    protected TextView mTvNewMsgUp;
    /**
     * Recomputed on every scroll; true while fewer than three rows lie below the last visible row,
     * and read by the presenter through isPopNewMsg. It starts true, so the list counts as near
     * the bottom before any scroll.
     */
    protected boolean mIsPopNewMsg = true;
    protected View.OnLayoutChangeListener mLayoutListener;
    /**
     * Set in the onDestroy body; hideKeyboard checks it so that the chat panel is not touched
     * after teardown.
     */
    protected boolean mIsDestroy;
    /**
     * Guards pull-to-refresh: it is cleared when an older-message load starts and set again in
     * that load's loadFinish, so a second refresh during a load only closes the refresh indicator.
     */
    protected boolean mIsNeedPull = true;
    /**
     * Stays -1 until the first onScrollStateChanged call; while it is -1, reaching the top in
     * onScroll does not call autoRefresh, so the first layout at row 0 cannot start a pull by
     * itself.
     */
    int mScrollState = -1;
    /**
     * Written by onBubbleLongClick just before the menu dialog is built, and read when the recall
     * item (id 3) is tapped, so it reflects the last long-pressed message.
     */
    private boolean mCanMessageRecall;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point parts with the AspectJ Factory. The first argument of
     * makeMethodSig is a java.lang.reflect.Modifier mask, so "4" marks the protected methods and
     * "1" the public onStop and onDestroy. The arguments after it are the method name, declaring
     * type, parameter types, parameter names, exceptions and return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DealerChatActivity.java", DealerChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.cylavik.im.dealersdk.DealerChatActivity", "android.content.Intent",
                        "intent", "", "void"), 146);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.cylavik.im.dealersdk.DealerChatActivity", "", "", "", "void"), 593);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.im.dealersdk.DealerChatActivity", "", "", "", "void"), 602);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "com.cylavik.im.dealersdk.DealerChatActivity", "", "", "", "void"), 616);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.cylavik.im.dealersdk.DealerChatActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 958);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.cylavik.im.dealersdk.DealerChatActivity", "", "", "", "void"), 1141);
    }

    /**
     * Launches the screen with an intent that carries no extras; refreshActivity later passes this
     * intent to ChatPresenter.initData.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DealerChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.activity_dealer_chat;
    }

    /**
     * Body of onNewIntent, run either through DealerChatActivity$AjcClosure1 or directly.
     * CallTracker.enter and exit bracket it in try/finally, so the tracking state is restored even
     * when refreshActivity throws. Calling refreshActivity with the new intent rebuilds the whole
     * screen for that intent.
     */
    static final void onNewIntent_aroundBody0(DealerChatActivity activity, Intent intent, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onNewIntent(intent);
            activity.refreshActivity(intent);
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // If CallTracker is not already tracing, the call goes through
        // TraceActivity.aroundActivityMethod with a closure holding this, the intent and the join
        // point, and then returns. If it is already tracing, the body runs directly without
        // advice. Any Throwable, checked or not, is rethrown unchanged through rethrow$.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, intent);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, intent, point};
                aspect.aroundActivityMethod(new DealerChatActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onNewIntent_aroundBody0(this, intent, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    @Override
    protected void renderViewTree() {
        mNavBar = (NavigationBar) findViewById(R.id.nav_bar);
        mListView = (ListView) findViewById(R.id.chat_content);
        mChatPanel = (ChatPanel) findViewById(R.id.chat_panel);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mSendLocalMsgBtn = (Button) findViewById(R.id.send_local_msg_btn);
        mTvNewMsg = (TextView) findViewById(R.id.tv_new_msg_bubble);
        mTvNewMsgUp = (TextView) findViewById(R.id.tv_new_msg_bubble_up);
        refreshActivity(getIntent());
    }

    /**
     * Order matters here. initData must run first, because initNav, setListener and initViews all
     * read mPresenter.getConversation(). The draft restore below depends on mConv having been set
     * by those calls. Drafts live in preference group "draft", keyed by the conversation id, and
     * default to "".
     */
    public void refreshActivity(Intent intent) {
        mPresenter.initData(intent,1);
        initNav();
        setListener();
        initViews();
        mChatPanel.setVisibility(mPresenter.isShowPanel() ? View.VISIBLE : View.GONE);
        mChatPanel.setEditTextHint(CommonUtils.getInstance().isNull(mPresenter.getPanelHint()) ? "" : mPresenter.getPanelHint());
        mChatPanel.setText(PreferenceManager.getInstance().getString("draft", String.valueOf(mConv.getConvId()), ""));
        refreshPlusPanelDisplay();
        refreshShortcutDisplay();
        mPresenter.getLabels(String.valueOf(IMLibManager.getInstance().getAppId()),String.valueOf(IMLibManager.getInstance().getBusinessLine()),DealerManager.getInstance().getBusinessPanelId());
    }

    /**
     * Creates a new MessageAdapter over the visible subset of the conversation's cached messages.
     * It then asks MessageManager to load with a count of 12 and the true flag; the pull refresh
     * uses false with 30. refreshUILoadMsgFinish repaints once the load reports back.
     */
    public void initViews() {
        mConv = mPresenter.getConversation();
        mAdapter = new MessageAdapter(this, MessageManager.getInstance().getVisibleMsgList(mConv.getChatMsgEntityList()), mConv.getConvType());
        mAdapter.setConvEntity(mConv);
        mAdapter.setCustomMsgAdapter(getCustomMsgAdapter());
        mAdapter.setOnMessageListItemClickListener(this);
        mAdapter.setExtraData(mPresenter.getExtraData());
        mListView.setAdapter(mAdapter);
        MessageManager.getInstance().loadMsgs(mConv, 12, true, new LoadMsgListener() {
            @Override
            public void loadFinish(int total) {
                refreshUILoadMsgFinish();
            }
        });
    }

    /**
     * Takes the title from the conversation name and puts the back icon on the left; the left
     * button finishes the activity. The right button is forwarded to the dealer listener
     * registered with ImSdkManager, together with the group and extra data, and does nothing when
     * no listener is set.
     */
    public void initNav() {
        mConv = mPresenter.getConversation();
        mNavBar.setBarContent(mConv.getConvName(), "", "", R.drawable.common_back, 0);
        mNavBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImSdkManager.getInstance().getDealerListener() != null) {
                    ImSdkManager.getInstance().getDealerListener().onTitleBarRightClick(
                            DealerChatActivity.this,
                            DataManager.getInstance().getGroup(mPresenter.getConvId()), mPresenter.getExtraData()
                    );
                }
            }
        });
        updateLabelDisplay();
    }

    /**
     * Re-reads the conversation so it can also be called after a rename. A missing conversation
     * leaves the bar untouched; otherwise GroupLabelUtils decides whether the label's name and
     * colour are shown or the label is hidden.
     */
    public void updateLabelDisplay() {
        mConv = mPresenter.getConversation();
        if (mConv == null) {
            return;
        }
        GroupLable groupLabel = GroupLabelUtils.getInstance().getGroupLabel(mConv.getConvId());
        if (groupLabel != null) {
            mNavBar.setLabel(groupLabel.getName(), groupLabel.getColor());
        } else {
            mNavBar.hideLabel();
        }
    }

    /**
     * Wires the refresh layout, the soft-keyboard resize handling, the chat panel and the list
     * callbacks. mGlobalLayoutListener and mActionClickListener are instance field initialisers,
     * so they already exist here although they are declared further down. The returned executor is
     * kept so that onDestroy can remove its global layout listener.
     */
    public void setListener() {
        setPullRefreshListener();
        mResizeExecutor = WindowSoftModeAdjustResizeExecutor.assistActivity(this, mGlobalLayoutListener);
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

        // Only the first layout change after updateListViewPos pins the list to the bottom row.
        // The flag is then cleared, so later layouts leave the scroll position alone.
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

        mListView.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen Y of the last ACTION_DOWN; ACTION_UP resets it to 0.
            float posY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Any touch on the list collapses the keyboard and panels and calls
                    // sendCurScreenReadReceipt, which is empty in this class but public and
                    // overridable.
                    case MotionEvent.ACTION_DOWN:
                        posY = event.getRawY();
                        if (mChatPanel != null) {
                            mChatPanel.hideKeyBoardAndPanel();
                        }

                        sendCurScreenReadReceipt();
                        break;
                    case MotionEvent.ACTION_UP:
                        posY = 0;
                        if (mChatPanel != null) {
                            mChatPanel.hideKeyBoardAndPanel();
                        }
                        break;
                    // A downward drag of more than 30 px while row 0 is the first visible row sets
                    // posY to 10000, for example a down at 500 and a move to 540 (40 > 30). After
                    // that rawY - posY is negative, so the check cannot fire again until the next
                    // ACTION_DOWN.
                    case MotionEvent.ACTION_MOVE:
                        int position = mListView.getFirstVisiblePosition();
                        int offset = 30;
                        if (event.getRawY() - posY > offset && position <= 0) {
                            posY = 10000;
                        }
                        break;
                }
                // Returning false leaves the event to the ListView, so scrolling and item clicks
                // still work.
                return false;
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                Log.d(TAG, "scrollState : " + scrollState);
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // lastVisiblePos is one past the last visible index. For example, with 50 items,
                // first 40 and 8 visible it is 48, and 50 - 48 = 2 < 3, so new messages pop. At 50
                // it equals totalItemCount and the new-message bubble is cleared.
                int lastVisiblePos = firstVisibleItem + visibleItemCount;
                mIsPopNewMsg = totalItemCount - lastVisiblePos < 3;
                if (lastVisiblePos == totalItemCount) {
                    clearNewMsg();
                }

                // The top counts as reached only when row 0 is visible and its view sits flush
                // with the list top. autoRefresh then runs the OnRefreshListener from
                // setPullRefreshListener, unless no scroll state has been reported yet.
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = mListView.getChildAt(0);
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                        Log.d(TAG, "##### 滚动到顶部 #####");
                        if (mRefreshLayout == null || mScrollState == -1) {
                        } else {
                            mRefreshLayout.autoRefresh();
                        }

                    }
                }

            }
        });

        mSendLocalMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a local control message stamped with the current time as formatted by
                // CommonUtils; the conversation id becomes a String by concatenation with "".
                ImMsgManager.getInstance().sendLocalCtrlMsg("本地控制消息：" + CommonUtils.getInstance().convertToTime(System.currentTimeMillis()), mConv.getConvId() + "", mConv.getConvType());
            }
        });

        mTvNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the last row, then clears both the presenter's new-message
                // count and the bubble.
                com.tencent.mars.xlog.Log.i(getTag(),"mTvNewMsg position=="+getBottomPosition());
                if (mListView != null) {
                    mListView.setSelection(getBottomPosition());
                }
                clearNewMsg();
            }
        });
    }

    public void setPullRefreshListener() {
        // Re-reads mConv so the refresh callback works on the current conversation, applies the
        // fixed refresh-layout settings, and installs the loader for earlier messages.
        mConv = mPresenter.getConversation();
        mRefreshLayout.f(false);
        mRefreshLayout.d(2f);
        mRefreshLayout.e(false);
        mRefreshLayout.g(false);
        mRefreshLayout.c(100);
        mRefreshLayout.c(false);
        mRefreshLayout.c(2f);
        mRefreshLayout.d(false);
        mRefreshLayout.h(false);
        com.tencent.mars.xlog.Log.i(getTag(), "setPullRefreshListener");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The current first message is captured before loading, so the list can be
                // re-anchored on it after the adapter is refilled.
                final ChatMsgEntity firstMsg = getFirstMsg();
                if (mConv != null && mIsNeedPull) {
                    mIsNeedPull = false;
                    // Loads with a count of 30 and the false flag. loadFinish sets mIsNeedPull
                    // back to true before anything else, so an empty load does not block later
                    // pulls.
                    MessageManager.getInstance().loadMsgs(mConv, 30, false, new LoadMsgListener() {
                        @Override
                        public void loadFinish(int total) {
                            mIsNeedPull = true;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(100);
                            }

                            // A positive total refills the adapter from the conversation list and
                            // restores the previous first message 20dp from the top. A total of 0
                            // ends the pull for good only when getLastLoadMsgsFromServer is 0 or
                            // less.
                            if (total > 0) {
                                com.tencent.mars.xlog.Log.i(TAG, "结束从数据库load：" + total);
                                refreshMsgAdapter(mConv.getChatMsgEntityList());
                                selectToMsg(firstMsg);
                            } else {
                                if (mConv != null && mConv.getLastLoadMsgsFromServer() <= 0) {
                                    com.tencent.mars.xlog.Log.i(TAG, "结束：" + mConv.getLastLoadMsgsFromServer());
                                    endRefresh();
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.f(true);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Reached when a load is already running or there is no conversation; only the
                    // refresh indicator is closed.
                    com.tencent.mars.xlog.Log.i(getTag(), "结束");
                    endRefresh();
                }
            }
        });
    }

    /**
     * Finds the anchor with indexOf on the adapter list, so matching follows ChatMsgEntity.equals;
     * a null anchor or a missing list selects row 0. The 20dp offset leaves the anchored row
     * slightly below the top edge.
     */
    public void selectToMsg(ChatMsgEntity firstMsg) {
        if (mListView != null) {
            int position = 0;
            if (firstMsg != null && getAdapterMsgs() != null) {
                position = getAdapterMsgs().indexOf(firstMsg);
            }

            mListView.setSelectionFromTop(position, ScreenUtil.getInstance().dip2px(20));
        }
    }

    private void endRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
        }
    }

    /**
     * Runs when the initial load finishes. It refills the adapter, selects row 130 at once and
     * again 200 ms later, and records the refresh time with the presenter only in the delayed run.
     */
    public void refreshUILoadMsgFinish() {
        if (mConv != null) {
            refreshMsgAdapter(mConv.getChatMsgEntityList());
        }

        if (mListView != null) {
            mListView.setSelection(130);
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
     * Returns null when the adapter list is missing or empty.
     */
    public ChatMsgEntity getFirstMsg() {
        List<ChatMsgEntity> adapterMsgs = getAdapterMsgs();
        if (adapterMsgs != null && !adapterMsgs.isEmpty()) {
            return adapterMsgs.get(0);
        }

        return null;
    }

    @Override
    public void sendCard(CardInfo info) {
        // A card is built only for content type "HTML" with non-empty card content, or "URL" with
        // a non-empty Android URL; any other type or empty field sends nothing. The card is shown
        // and stored through insertMsg before the presenter sends it.
        if (null == info) {
            return;
        }
        ChatMsgEntity entity = null;
        String cardContent = info.getCardContent();
        String openUrlAndroid = info.getOpenUrlAndroid();
        String contentType = info.getContentType();
        if (contentType.equals("HTML")) {
            if (!TextUtils.isEmpty(cardContent)) {
                entity = ImChatMsgHelper.getInstance().createCardMsg(mPresenter.getConvId() + "", mConv.getConvType(), info);
            }

        } else if (contentType.equals("URL")) {
            if (!TextUtils.isEmpty(openUrlAndroid)) {

                entity = ImChatMsgHelper.getInstance().createCardMsg(mPresenter.getConvId() + "", mConv.getConvType(), info);

            }

        }
        if (entity != null) {
            insertMsg(entity);
            mPresenter.sendMsg(entity);
        }
    }

    @Override
    public void setNavTitle(Object object) {
        // Integer values are treated as string resource ids and resolved with getString, and
        // String values are used as they are. null or any other type leaves the title unchanged.
        if (object != null) {
            if (object instanceof Integer) {
                mNavBar.setTitle(getString(Integer.parseInt(String.valueOf(object))));
            } else if (object instanceof String) {
                mNavBar.setTitle(String.valueOf(object));
            }
        }
    }

    /**
     * Logs, then delegates to the superclass inside the CallTracker enter/exit bracket shared by
     * all the body methods.
     */
    static final void onPause_aroundBody2(DealerChatActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            com.tencent.mars.xlog.Log.i(TAG, "onPause");
            activity.super$onPause();
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    @Override
    protected void onPause() {
        // Same dispatch as onNewIntent, with DealerChatActivity$AjcClosure3 holding this and the
        // join point.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundActivityMethod(new DealerChatActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onPause_aroundBody2(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives the chat panel focus only if its isShowKeyBoard flag is set, and clears the focus
     * otherwise. It then has the presenter mark every message read before the unread count and the
     * notification count are refreshed.
     */
    static final void onResume_aroundBody4(DealerChatActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            com.tencent.mars.xlog.Log.i(TAG, "onResume");
            activity.super$onResume();
            if (activity.mChatPanel.isShowKeyBoard) {
                activity.mChatPanel.requestFocus();
            } else {
                activity.mChatPanel.clearFocus();
            }
            activity.mPresenter.setAllMsgRead();
            //更新未读消息数目
            activity.mPresenter.refreshUnReadCount();
            //清除会话角标计数
            NotificationUtil.getInstance().clearConvCount(activity.mPresenter.getConvId());
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    @Override
    protected void onResume() {
        // Same dispatch as onNewIntent, with DealerChatActivity$AjcClosure5 holding this and the
        // join point.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundActivityMethod(new DealerChatActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onResume_aroundBody4(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Saves the draft only when the panel text differs from the stored one; clearing the panel
     * therefore saves "" over a non-empty draft. A changed draft also updates the conversation
     * timestamp, stores the conversation through DataManager and calls updateUI. After that the
     * panel is stopped, presenter subscriptions are cleared and the receipt pulling task is
     * stopped.
     */
    static final void onStop_aroundBody6(DealerChatActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onStop();
            activity.mConv = activity.mPresenter.getConversation();
            if (activity.mConv != null) {
                String text = activity.mChatPanel.getText();
                if (!TextUtils.equals(text, PreferenceManager.getInstance().getString("draft", String.valueOf(activity.mPresenter.getConvId()), ""))) {
                    PreferenceManager.getInstance().putString("draft", String.valueOf(activity.mConv.getConvId()), text);
                    ConversationHelper.getInstance().updateTimeStamp(System.currentTimeMillis(), activity.mConv);
                    DataManager.getInstance().putConversationEntity(activity.mConv);
                    DataManager.getInstance().updateUI();

                }

            }
            activity.mChatPanel.onStop();
            activity.mPresenter.clearDisposable();
            activity.mPresenter.stopPullReceiptTask();
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    @Override
    public void onStop() {
        // Same dispatch as onNewIntent, with DealerChatActivity$AjcClosure7 holding this and the
        // join point.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundActivityMethod(new DealerChatActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStop_aroundBody6(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    @Override
    public void updateConvName(ConversationEntity convEntity, String newName) {
        mNavBar.setTitle(newName);
        updateLabelDisplay();
    }

    /**
     * Returns -1 for a null message, no current conversation, a message from another conversation,
     * or an empty adapter list. Otherwise it returns the indexOf result, which is also -1 when the
     * message is absent.
     */
    public int getPosition(ChatMsgEntity msgEntity) {
        if (msgEntity == null || mConv == null || msgEntity.getConvId() != mConv.getConvId()) {
            return -1;
        }
        List<ChatMsgEntity> adapterMsgs = getAdapterMsgs();
        if (adapterMsgs != null && !adapterMsgs.isEmpty()) {
            return adapterMsgs.indexOf(msgEntity);
        }

        return -1;
    }

    @Override
    public void updateItemMsg(int position) {
        // Lets the adapter redraw the row at position in place; skipped until both the list and
        // the adapter exist.
        if (mListView != null && mAdapter != null) {
            mAdapter.updateItemMsg(mListView, position);
        }
    }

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

    /**
     * Last adapter index, or 0 when there is no adapter or it is empty. For example, 5 items give
     * 4 and 0 items give 0.
     */
    private int getBottomPosition() {
        if (mAdapter == null) {
            return 0;
        } else if (mAdapter.getCount() > 0) {
            return mAdapter.getCount() - 1;
        }

        return 0;
    }

    @Override
    public List<ChatMsgEntity> getAdapterMsgs() {
        if(mAdapter!=null) {
            return mAdapter.mColl;
        }
        return  MessageManager.getInstance().getVisibleMsgList(mConv == null ? null : mConv.getChatMsgEntityList());
    }

    @Override
    public void updateItem(int position) {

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
    public void pullGroupInfoSuc(GroupEntity obj) {

    }

    @Override
    public void pullGroupInfoFail() {

    }

    @Override
    public void pullCurScreenReadNum() {

    }

    @Override
    public void refreshMultiView() {

    }

    @Override
    public void showInputTips() {

    }
    @Override
    public void reportCustomEvents(String eventKey) {

    }

    @Override
    public void refreshWorkStateDisplay() {

    }

    @Override
    public void multiForwardFinished() {

    }

    @Override
    public void showInvalidDialog(String tip) {

    }

    @Override
    public void onPreviewForwardMsg(long id) {

    }

    @Override
    public void refreshMsgAdapter(List<ChatMsgEntity> data) {
        if (mAdapter != null) {
            for (int i = 0; i < data.size(); i++) {
                ChatMsgEntity msgEntity = data.get(i);
                long svrid = msgEntity.getMsgSvrId();
                mAdapter.isFrist.put(svrid, false);
            }
            mAdapter.mColl.clear();
            mAdapter.mColl.addAll(MessageManager.getInstance().getVisibleMsgList(data));
            mAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void refresh() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUnReadCount(final int count) {
    }

    /**
     * Resets the presenter's new-message count to 0 and hides the bubble. It is called when the
     * bubble is tapped and when the last row scrolls into view.
     */
    public void clearNewMsg() {
        if (mPresenter != null) {
            mPresenter.updateNewMsgCount(0);
        }
        mTvNewMsg.setVisibility(View.GONE);
    }



    public boolean isUser(int sourceType) {
        return sourceType == 901 || sourceType == 903 || sourceType == 904;
    }

    @Override
    public void refreshMsgAdapterLast(List<ChatMsgEntity> data) {
        if (mAdapter != null) {
            for (int i = 0; i < data.size() - 1; i++) {
                ChatMsgEntity msgEntity = data.get(i);
                long svrid = msgEntity.getMsgSvrId();
                mAdapter.isFrist.put(svrid, false);
            }
            mAdapter.mColl.clear();
            mAdapter.mColl.addAll(MessageManager.getInstance().getVisibleMsgList(data));
            mAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void showToast(final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.displayToast(DealerChatActivity.this, res);
            }
        });
    }

    @Override
    public void showToast(final String res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.displayToast(DealerChatActivity.this, res);
            }
        });
    }

    @Override
    public void addCollectByHttpCallBack(int position, String url) {
    }

    @Override
    public void sendVoice(String s, int length) {

    }

    @Override
    public void onShareMsgAndPhoneCall(ChatMsgEntity item) {

    }

    @Override
    public void addNewMsg() {
        if (mPresenter != null && mPresenter.getNewMsgCount() > 0) {
            mTvNewMsg.setText(mPresenter.getNewMsgCount() + " 条新消息");
            mTvNewMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectToAnchorPos(int position) {
        if (mListView != null) {
            mListView.setSelection(position);
        }
    }

    @Override
    public void scrollToAnchorPos(int position) {
        if (mListView != null) {
            mListView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void hideKeyboard() {
        // No-op once onDestroy has run, since the chat panel has already been torn down.
        if (mIsDestroy) {
            return;
        }
        mChatPanel.hideKeyBoard();
    }

    @Override
    public void refreshAvatar(UserEntity userEntity) {
        if (mListView == null) {
            return;
        }
        for (int i = 0; i < mListView.getChildCount(); i++) {
            if (mListView.getChildAt(i) != null && mListView.getChildAt(i).getTag() != null) {
                BaseChatRowPresenter presenter = (BaseChatRowPresenter) mListView.getChildAt(i).getTag();
                if (presenter != null && presenter.getChatRow() != null) {
                    ChatMsgEntity chatMsgEntity = presenter.getChatRow().getChatMsgEntity();

                }
            }
        }
    }


    @Override
    public boolean hasMsgs() {
        // True only when the adapter holds data and the list has laid out at least one child row.
        return mAdapter != null && mListView != null && !mAdapter.isEmpty() && mListView.getChildCount() > 0;
    }


    @Override
    public void showProgressDialog(boolean cancelable) {
        super.showProgressDialog(cancelable);
    }

    @Override
    public void showProgressDialog(boolean cancelable, String str) {
        if (isFinishing()) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = GGDialog.showProgressDialogWithText(this, cancelable, str);
        }

        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses the superclass dialog first, then this class's own mProgressDialog, unless the
        // activity is finishing.
        super.dismissProgressDialog();
        if (isFinishing()) {
            return;
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public String getVideoThumbnail(String path) {
        return CommonUtils.getInstance().getVideoThumbnail(this, path);
    }

    /**
     * 拨号
     */
    @Override
    public void launchCall(String phone) {
        // Turns the number into a tel: URI before CommonUtils starts the call; for example, 12345
        // becomes tel:12345.
        String tel= "tel:"+phone;

        CommonUtils.getInstance().launchCall(this,tel);
    }

    @Override
    public void launchCallError(String tip) {
        CustomAlertDialog dialog = new CustomAlertDialog(this, CustomAlertDialog.Style.ONE_BUTTON);
        dialog.setMessage(tip);
        dialog.setOkTextColor("#2ED0BF");
        dialog.show();
    }

    @Override
    public void launchCallDisplay(boolean isVip) {
    }

    @Override
    public void chatPanelDisplay(boolean visible) {
        mChatPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshPlusPanelDisplay() {
        // When DealerManager asks for the default panel, null is passed instead of the cached
        // plus-panel labels.
        List<LabelsEntity.Label> plus = DealerCacheUtils.getInstance().getPlus();
        if(DealerManager.getInstance().isShowDefaultPanel()){
            mChatPanel.refreshActionPanel(null);
        }else{
            mChatPanel.refreshActionPanel(plus);
        }
    }

    @Override
    public void refreshShortcutDisplay() {
        // The shortcut bar is visible only when the cached list is non-empty, yet initShortcut
        // receives the list even when it is null or empty.
        List<LabelsEntity.Label> shortcut = DealerCacheUtils.getInstance().getShortcutBar();
        mChatPanel.setShortcutVisibility(shortcut != null && !shortcut.isEmpty());
        mChatPanel.initShortcut(shortcut);
    }

    @Override
    public void transitFragment(Class<? extends Fragment> fragment, Bundle bundle) {

    }

    @Override
    public void sendCurScreenReadReceipt() {

    }

    /**
     * After the superclass sees the result, request code 100 goes to the album handler, 102 to the
     * camera handler and 501 to the video handler. Any other code reaches the superclass only.
     * startVideoCaptureActivity and switchCamera both use 501.
     */
    static final void onActivityResult_aroundBody8(DealerChatActivity activity, int requestCode, int resultCode, Intent data,
            JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 100:
                    activity.handleAlbumBack(data, resultCode);
                    break;
                case 102:
                    activity.handleTakePictureBack(data, resultCode);
                    break;
                case 501:
                    activity.handleVideoBack(data, resultCode);
                    break;
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same dispatch as onNewIntent; both int arguments are boxed with Conversions.intObject,
        // for the join point and for the DealerChatActivity$AjcClosure9 state, which unboxes them
        // again.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
                aspect.aroundActivityMethod(new DealerChatActivity$AjcClosure9(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onActivityResult_aroundBody8(this, requestCode, resultCode, data, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void handleVideoBack(Intent data, int resultCode) {
        // RESULT_OK with data sends the recorded file together with a thumbnail made by
        // CommonUtils, and RESULT_CANCELED only logs. 1001 reopens the recorder, and 578465
        // reopens it with the camera-facing flag from the result. Any other result code, or
        // RESULT_OK without data, is ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    String videoPath = data.getStringExtra("com.jmolsmobile.extraoutputfilename");
                    String thumbnailPath = CommonUtils.getInstance().getVideoThumbnail(this, videoPath);
                    sendVideo(videoPath,thumbnailPath);
                    LogUtils.i(TAG, "成功录制回来videoPath=" + videoPath + ",thumbnailPath=" + thumbnailPath);
                }
                break;

            case RESULT_CANCELED:
                com.tencent.mars.xlog.Log.i(getTag(), "取消录制");
                break;
            case 1001:
                com.tencent.mars.xlog.Log.i(getTag(), "重新打开录制");
                startVideoCaptureActivity();
                break;
            case 578465:
                // 切换摄像头后重新录制
                if (data != null) {
                    boolean isBackCamera = data.getBooleanExtra("com.jmolsmobile.extracamerafacing", false);
                    switchCamera(isBackCamera);
                }
                break;
        }
    }

    public void sendVideo(String videoPath,String thumbnailPath) {
        // Reads the video's duration and size and takes the width and height from the thumbnail
        // image. It sends only if both paths are non-empty, and the message goes straight to the
        // presenter rather than through insertMsg.
        int videoTime = CommonUtils.getInstance().getDuration(videoPath);
        long videoSize = CommonUtils.getInstance().getFileLength(videoPath);
        int[] videoWh = CommonUtils.getInstance().getImageWidthHeight(thumbnailPath);
        LogUtils.i(TAG, "成功录制回来videoPath=" + videoPath + ",thumbnailPath=" + thumbnailPath);
        if (!TextUtils.isEmpty(thumbnailPath) && !TextUtils.isEmpty(videoPath)) {
            ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createVideoMsg("" + mConv.getConvId(), mConv.getConvType(), "", videoPath, videoSize, videoTime, "", thumbnailPath, videoWh[0], videoWh[1]);
            mPresenter.sendVideoMsg(chatMsgEntity);
        }
    }

    public void startVideoCaptureActivity() {
        // Request code 501 routes the result to handleVideoBack; the (0, 0) transition turns off
        // the open animation.
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        startActivityForResult(intent, 501);
        overridePendingTransition(0, 0);
    }

    public void switchCamera(boolean isBackCamera) {
        // Reopens the recorder with the requested camera facing and the same request code 501, so
        // its result is again handled by handleVideoBack.
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtra("com.jmolsmobile.extracamerafacing", isBackCamera);
        startActivityForResult(intent, 501);
        overridePendingTransition(com.cylavik.im.ijkplayer.R.anim.from_middle, com.cylavik.im.ijkplayer.R.anim.to_middle);
    }

    public void handleTakePictureBack(Intent data, int resultCode) {
        // Only RESULT_OK is handled. The photo path comes from CameraTransform rather than from
        // data, and the image's width and height are read before the message is sent.
        switch (resultCode) {
            case RESULT_OK:
                String path = CameraTransform.getInstance().getPhotoPath(this);
                LogUtils.i(TAG, "拍照path=" + path);
                Pair<Integer, Integer> pair = CommonUtils.getInstance().getImageWidthAndHeight(path);
                LogUtils.i(TAG, "width=" + pair.first + ",height=" + pair.second);
                ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createImageMsg(mConv.getConvId() + "", mConv.getConvType(), path, "", pair.first, pair.second);
                mPresenter.sendImageMsg(chatMsgEntity);
                break;
        }
    }

    public void handleAlbumBack(Intent data, int resultCode) {

        // resultCode is not checked; any result whose extra_result_items list is non-empty is
        // sent. Files of type 1 go out as videos and everything else as images. Null entries and
        // images without a path are skipped; for example, two images and one video give two
        // sendImageMsg calls and one sendVideo call.
        if (data == null) {
            return;
        }
        List<IImageFile> files = data.getParcelableArrayListExtra("extra_result_items");
        if (files == null || files.isEmpty()) {
            return;
        }



        for (IImageFile file : files) {
            if(file==null){
                continue;
            }
            int type = file.getType();
            String localPath = file.getPath();
            // 类型 1 为视频
            if (type == 1) {
                LogUtils.i(TAG, "视频类型文件 local path=" + localPath);
                String videoPath = file.getPath();
                String thumbnailPath = CommonUtils.getInstance().getVideoThumbnail(this, videoPath);
                sendVideo(videoPath, thumbnailPath);
            } else {
                LogUtils.i(TAG, "图片类型文件 local path=" + localPath);
                if (!TextUtils.isEmpty(localPath)) {
                    Pair<Integer, Integer> pair = CommonUtils.getInstance().getImageWidthAndHeight(localPath);
                    ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createImageMsg(mConv.getConvId() + "", mConv.getConvType(), localPath, "", pair.first, pair.second);
                    mPresenter.sendImageMsg(chatMsgEntity);
                }
            }
        }
    }

    /**
     * Does nothing when the presenter reports the conversation as invalid. An action with an
     * intent is started for a result with the action code as request code, so it returns through
     * onActivityResult. Without an intent, only card codes 801, 901, 902, 903 and 904 act: the
     * code is kept in mClickCode and the presenter fetches card info for the matching source.
     */
    public ChatPanel.IActionClickListener mActionClickListener = new ChatPanel.IActionClickListener() {


        @Override
        public void onActionClick(Intent intent, int code) {
            LogUtils.i(TAG, "onActionClick code=" + code);
            if (mPresenter.checkInvalidConv(mConv.getConvId())) {
                return;
            }
            if (intent != null) {
                startActivityForResult(intent, code);
            } else {
                // 卡片类操作码，需先拉取卡片信息
                if (code == 801 || code == 902 ||
                        code == 901 ||  code == 903 || code == 904) {
                    mClickCode = code;
                    mPresenter.getCardInfo(getCardSource(mClickCode));
                }
            }
        }
    };
    /**
     * Last card action code clicked; 0 until the first one.
     */
    int mClickCode = 0;
    /**
     * Maps a card action code to its source string; 901 and any unknown code fall through to
     * "car_source_user". For example, 902 gives "car_Intention_money" and 801 gives
     * "car_source_sys".
     */
    public String getCardSource(int code){
        String cardSource = "car_source_user";
        switch (code) {
            case 801:
                cardSource= "car_source_sys";
                break;
            case 902:
                // 发送意向金
                cardSource= "car_Intention_money";
                break;
            case 903:
                //发送手机号
                cardSource= "car_authorized_mobile_no";
                break;
            case 904:
                // 猜您要问
                cardSource="car_guess_y_want_to_ask";
                break;
            default:
                break;
        }
        return  cardSource;
    }
    /**
     * WindowSoftModeAdjustResizeExecutor calls this with the visible bottom. A value above the
     * 200dp dimension resource counts as an open keyboard and scrolls to the bottom; the panel is
     * told the keyboard state either way.
     */
    public WindowSoftModeAdjustResizeExecutor.IGlobalLayoutListener mGlobalLayoutListener = new WindowSoftModeAdjustResizeExecutor.IGlobalLayoutListener() {
        @Override
        public void onGlobalLayout(int visibleBottom) {
            boolean isOpened = visibleBottom > getResources().getDimension(R.dimen.dimen_200dp);
            if (isOpened) {
                scroll2Bottom();
            }
            mChatPanel.onKeyBoardStateChange(isOpened);
        }
    };

    @Override
    public boolean onBubbleClick(ChatMsgEntity item) {
        // Only type 103 reacts: its JSON content is parsed with fastjson into FileMsgEntity, and
        // the download screen opens with the name, size, URL and private flag. Parse errors are
        // logged and swallowed, and every path returns false.
        int msgType = item.getMsgType();
        Bundle bundle = new Bundle();
        if (msgType == 103) {
            try {
                FileMsgEntity fileMsgEntity = JSON.parseObject(item.getContent(), FileMsgEntity.class);
                if (fileMsgEntity == null) {
                    return false;
                }
                String name = fileMsgEntity.getName();
                String fileUrl = fileMsgEntity.getUrl();
                long size = fileMsgEntity.getSize();
                String isPrivate = fileMsgEntity.getIsPrivate();
                DownloadFileActivity.startActivity(this, item, name, size, fileUrl,isPrivate);
            } catch (Exception e) {
                e.printStackTrace();
                com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
            }

        }
        return false;
    }
    /**
     * 展示长按操作弹窗
     *
     * @param item 消息实体
     */
    @Override
    public void onBubbleLongClick(final ChatMsgEntity item) {
        // Types 100, 101, 111, 103, 122, 123 and 131 get a menu. It holds items 0 and 3 when
        // CommonUtils allows recall and the message is not of an official group type, and item 0
        // alone otherwise. mCanMessageRecall records that choice for the click handler, while any
        // other type shows no dialog and leaves mDialog unchanged.
        List<MenuBean> menuList;

        if (item.getMsgType() == 100) {
            if (CommonUtils.getInstance().isMessageCanRecall(item) && !ImChatMsgHelper.getInstance().isOfficialGroupType(item)) {
                mCanMessageRecall = true;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0, 3);
            } else {
                mCanMessageRecall = false;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            }

            mDialog = generateDlg(item, menuList);

        } else if (item.getMsgType() == 101 || item.getMsgType() == 111
                || item.getMsgType() == 103 || item.getMsgType() == 122) {
            if (CommonUtils.getInstance().isMessageCanRecall(item) && item.getMsgType() != 118 && !ImChatMsgHelper.getInstance().isOfficialGroupType(item)) {

                mCanMessageRecall = true;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0, 3);
            } else {
                mCanMessageRecall = false;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            }

            mDialog = generateDlg(item, menuList);

        } else if (item.getMsgType() == 123 || item.getMsgType() == 131) {

            if (CommonUtils.getInstance().isMessageCanRecall(item) && item.getMsgType() != 118 && !ImChatMsgHelper.getInstance().isOfficialGroupType(item)) {

                mCanMessageRecall = true;

                menuList = LongTextMsgHelper.getInstance().getMenuList(0, 3);
            } else {
                mCanMessageRecall = false;
                menuList = LongTextMsgHelper.getInstance().getMenuList(0);
            }

            mDialog = generateDlg(item, menuList);
        }
    }


    /**
     * Returns null without showing anything if either argument is null. The adapter reuses
     * convertView and shows each MenuBean's name. A tap dispatches on the item id: 0 copies the
     * text, and 3 recalls through the presenter only while mCanMessageRecall is still true. The
     * dialog is shown before it is returned.
     */
    private AlertDialog generateDlg(ChatMsgEntity message, List<MenuBean> list) {
        if (message == null || list == null)
            return null;

        ArrayAdapter<MenuBean> adapter = new ArrayAdapter<MenuBean>(this, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(DealerChatActivity.this).inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
                MenuBean item = getItem(position);
                textView.setText(item.getItemName());
                return convertView;
            }
        };

        AlertDialog dlg = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (list.get(which).getItemId()) {
                            case 0:
                                copyMessage(message);
                                break;
                            case 3:
                                if (mCanMessageRecall) {
                                    mPresenter.messageRecall(message);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                })
                .create();
        dlg.show();
        return dlg;
    }

    /**
     * 复制消息
     *
     * @param message 消息
     */
    private void copyMessage(ChatMsgEntity message) {
        // Skipped while finishing; ImChatMsgHelper extracts the text to copy from the message.
        if (isFinishing())
            return;
        String extractText = ImChatMsgHelper.getInstance().extractText(message);

        copy(extractText);
    }

    /**
     * 复制到剪贴板
     *
     * @param copyText 要复制的文本
     */
    private void copy(String copyText) {
        // Sets a plain-text clip labelled "text" as the primary clip, replacing whatever was
        // there.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", copyText));
    }

    @Override
    public void onUserAvatarClick(ChatMsgEntity item) {
        LogUtils.i(TAG, "onUserAvatarClick " + GsonUtil.getInstance().toJson(item));
    }

    @Override
    public void onUserAvatarLongClick(ChatMsgEntity item) {
    }

    @Override
    public void onTextLongPress(View view, ChatMsgEntity item) {

    }

    /**
     * Sets mIsDestroy so hideKeyboard becomes a no-op, then detaches what setListener attached:
     * the list's layout listener and the resize executor's global layout listener. It also resets
     * the adapter's multi-forward list and clears the ImageCallbackManager listener. The null
     * checks allow onDestroy before renderViewTree has run.
     */
    static final void onDestroy_aroundBody10(DealerChatActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onDestroy();
            activity.mIsDestroy = true;
            if (activity.mChatPanel != null) {
                activity.mChatPanel.onDestroy();
            }

            if (activity.mListView != null) {
                activity.mListView.removeOnLayoutChangeListener(activity.mLayoutListener);
            }

            if (activity.mResizeExecutor != null) {
                activity.mResizeExecutor.removeGlobalLayoutListener();
            }

            if (activity.mAdapter != null) {
                activity.mAdapter.resetMultiForwardList();
            }
            ImageCallbackManager.getInstance().setListener(null);
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    @Override
    public void onDestroy() {
        // Same dispatch as onNewIntent, with DealerChatActivity$AjcClosure11 holding this and the
        // join point.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundActivityMethod(new DealerChatActivity$AjcClosure11(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody10(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Hook for subclasses; the null returned here is passed to MessageAdapter.setCustomMsgAdapter
     * in initViews.
     */
    protected ICustomMsgAdapter getCustomMsgAdapter(){
        return null;
    }





    /**
     * 是否是自己
     *
     * @param senderId 消息发送者id
     * @return true:是自己
     */
    protected boolean isMyself(String senderId) {
        // True for sender id "0" or the logged-in user's id from IMLibManager; a null senderId
        // matches only if getUid also returns null.
        return TextUtils.equals(senderId, String.valueOf(0))
                || TextUtils.equals(IMLibManager.getInstance().getUid(), senderId);
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void sendMsg(String content,int type) {
        // Empty content is ignored. Type 100 also clears this conversation's stored draft.
        // Whatever the type, the message is built with createTextMsg and sent without insertMsg.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if(type==100){
            PreferenceManager.getInstance().putString("draft", String.valueOf(mPresenter.getConvId()), "");
        }

        ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createTextMsg(content, mPresenter.getConvId() + "", mConv.getConvType());
        mPresenter.sendMsg(chatMsgEntity);
    }

    @Override
    public void insertMsg(ChatMsgEntity chatMsgEntity) {
        // Stores the message with ChatMsgDaoUtil and appends it to the adapter's list before
        // notifying; with no adapter nothing is stored either.
        if (chatMsgEntity == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        ChatMsgDaoUtil.insert(chatMsgEntity);
        List<ChatMsgEntity> dataList = mAdapter.getCollList();
        if (dataList != null) {
            dataList.add(chatMsgEntity);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResendClick(final ChatMsgEntity message) {
        // Only the OK button of the two-button dialog passes the message to the presenter's
        // checkMsg.
        CustomAlertDialog dialog = new CustomAlertDialog(this, CustomAlertDialog.Style.TWO_BUTTON);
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

    /**
     * Rethrows any Throwable without wrapping: the cast to T is erased, so checked exceptions pass
     * out of lifecycle methods that do not declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static body methods cannot use super, so these private bridges give them access to the
     * superclass lifecycle implementations.
     */
    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStop() {
        super.onStop();
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

}
