/*
 * Handles SDK setup, account registration, long-link authorization, kickout handling and group
 * creation for the IM library, as one lazily created singleton that sits in front of IMLibManager,
 * DBHelper, DataManager and RemoteDataSourceManager. A typical session runs init, then
 * registerWithUserId (or V2), initMars, startAuth and optionally rigisterNetReceiver, with
 * logoutSdk ending it. Registration waits for two steps, a synchronous per-user database init and
 * an asynchronous server register, and reports once through callBack after both are done. Network
 * reconnects and one kickout code rerun startAuth with the last stored auth callback. The rest are
 * flags and resource ids the host sets for chat screens and notifications.
 */
package com.cylavik.im.imsdk.chat;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.callback.GZConvCallBack;
import com.cylavik.im.imsdk.callback.GZGroupCallBack;
import com.cylavik.im.imsdk.callback.GZKickoutCallBack;
import com.cylavik.im.imsdk.callback.IGZGlobalCustomerListener;
import com.cylavik.im.imsdk.callback.dealer.ICustomConvListClickListner;
import com.cylavik.im.imsdk.callback.dealer.IDealerListener;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.conv.PullConversationUtils;
import com.cylavik.im.imsdk.conv.PullOldConversationUtils;
import com.cylavik.im.imsdk.group.GroupInfoUtils;
import com.cylavik.im.imsdk.helper.DBHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.helper.card.StyleInfoUtils;
import com.cylavik.im.imsdk.msg.FailMsgUtils;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.parser.NotificationUtil;
import com.cylavik.im.imsdk.parser.guagua.C2CPushMessageParser;
import com.cylavik.im.imsdk.parser.guagua.C2GPushMessageParser;
import com.cylavik.im.imsdk.parser.guagua.ChatSyncPushMessageParser;
import com.cylavik.im.imsdk.parser.guagua.CtrlNewPushMessageParser;
import com.cylavik.im.imsdk.parser.guagua.RecallPushMessageParser;
import com.cylavik.im.imsdk.parser.guagua.SyncPushMessageParser;
import com.cylavik.im.imsdk.parser.kf.KFNotifyPushParser;
import com.cylavik.im.imsdk.parser.live.C2xsPushParser;
import com.cylavik.im.imsdk.parser.live.CtrlPushMessageParser;
import com.cylavik.im.imsdk.parser.live.LivePushMsgParser;
import com.cylavik.im.imsdk.parser.live.NotifyPushParser;
import com.cylavik.im.imsdk.statics.AuthTrack;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.imsdk.utils.NetworkStateReceiver;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.HeaderUtils;
import com.cylavik.im.model.comm.KickoutListener;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.comm.longlink.AuthTaskHelper;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.im.model.remote.bean.PullUserGroupBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.ui.base.util.ExpressionUtils;
import com.cylavik.im.wrapper.service.MarsServiceProxy;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 负责SDK初始化、授权、账户管理
 */
public class ImSdkManager {
    private static final String TAG = "ImSdkManager";
    // 网络状态接收器
    private NetworkStateReceiver mNetworkStateReceiver;
    /**
     * Last callback passed to startAuth; reused when the network comes back or a kickout asks for
     * authorization again.
     */
    private GZAuthCallBack mGZAuthCallBack;
    /**
     * Host-supplied listener; registration tells it whether the per-user database opened.
     */
    private IGZGlobalCustomerListener mGlobalCustomerListener;

    /**
     * Set once the database step of a registration has finished, whether it succeeded, failed or
     * threw; callBack reports nothing until it is true.
     */
    private boolean dbFinish = false;
    /**
     * 登录状态
     * 0：初始化状态
     * 1：登录成功
     * 2：登录失败
     */
    private int loginStatus = 0;
    /**
     * Target for the current registration's result, kept as a field so both the database step and
     * the server callback report to the same place; the next register call replaces it.
     */
    private GZApiCallBack<LoginBean> mLoginBeanGZApiCallBack;
    /**
     * Server login result of the last successful registration; clearStatus does not reset it, so
     * it keeps its value between registrations.
     */
    private LoginBean mLoginBean = null;
    /**
     * Error code and message of the last failed registration; like mLoginBean they are not reset
     * by clearStatus.
     */
    private int mErrorCode = 0;
    private String mErrorMsg = "";
    /**
     * Bound to the main looper in the constructor, so kickout callbacks posted through it always
     * run on the main thread.
     */
    private Handler mHandler;

    // 被踢下线回调列表
    private List<GZKickoutCallBack> mGZKickoutCallBacks = new CopyOnWriteArrayList<>();
    // 授权结果
    private volatile boolean mAuthResult;
    /**
     * Listener the host installs with setDealerListener; this class only stores and returns it.
     */
    private IDealerListener mDealerListener;
    /**
     * 会话列表点击事件
     */
    private ICustomConvListClickListner mConvListClickListner;

    /**
     * 游标ID，按用户存储
     */
    private long mCursorId;
    /**
     * Preferences file that holds the cursor id; the key inside it also carries the current uid.
     */
    private static final String LIVE_SP_NAME = "_IM_LIVE_SP_";

    /**
     * 是否在前台
     */
    private boolean mIsAppInForeground;
    /**
     * push 类名
     */
    private Class mPushClass;
    /**
     * 提示音
     */
    private boolean mIsRing;
    // Chat-screen flags set by the host: voice input allowed, whole WeChat card clickable.
    private boolean mCanSendVoice;
    private boolean mWxCardClickAll;
    /**
     * Starts true, unlike the other chat flags, so sending stays allowed until the host turns it
     * off.
     */
    private boolean mCanSendMore = true;
    /**
     * 小图标
     */
    private int mSmallIconResId;
    /**
     * 大图标
     */
    private int mLargeIconResId;

    /**
     * Extra text set with setSendMsgExtra and read back with getMsgExtra; this class does not use
     * it itself.
     */
    private String msgExtra;

    /**
     * Private so that the holder below is the only place an instance is made; the Handler is made
     * here, once, for the main thread.
     */
    private ImSdkManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Holder idiom: the JVM runs this class's static init only on first use and only once, so
     * getInstance is lazy and needs no locking.
     */
    private static class ChatManagerHolder {
        private static ImSdkManager sInstance = new ImSdkManager();
    }

    /**
     * Every caller gets the same instance, so all fields here are shared process-wide state.
     */
    public static ImSdkManager getInstance() {
        return ChatManagerHolder.sInstance;
    }

    ///
    /// 初始化
    ///
    public void init(Application app, int businessLine, int serviceEnv, boolean isDebug) {
        // Defaults to logging on and no RTC support.
        init(app, businessLine, serviceEnv, isDebug, true);
    }

    public void init(Application app, int businessLine, int serviceEnv, boolean isDebug, boolean isOpenLog) {
        // Defaults supportRtc to false, so the RTC push parser is not registered later in
        // registerParser.
        init(app, businessLine, serviceEnv, isDebug, isOpenLog, false);
    }

    public void init(Application app, int businessLine, int serviceEnv, boolean isDebug, boolean isOpenLog, boolean supportRtc) {
        // The trailing false is passed to IMLibManager as is; the expression helper is set up from
        // the same Application.
        IMLibManager.getInstance().init(app, businessLine, serviceEnv, isDebug, isOpenLog, supportRtc, false);
        ExpressionUtils.init(app);
    }

    /**
     * Store-and-return accessors; a later call simply replaces the previous listener.
     */
    public void setGlobalCustomerListener(IGZGlobalCustomerListener globalCustomerListener) {
        mGlobalCustomerListener = globalCustomerListener;
    }

    public IGZGlobalCustomerListener getGlobalCustomerListener() {
        return mGlobalCustomerListener;
    }

    public IDealerListener getDealerListener() {
        return mDealerListener;
    }

    public void setDealerListener(IDealerListener dealerListener) {
        mDealerListener = dealerListener;
    }

    public ICustomConvListClickListner getCustomConvListClickListner() {
        return mConvListClickListner;
    }

    public void setCustomConvListClickListner(ICustomConvListClickListner listner) {
        this.mConvListClickListner = listner;
    }

    /**
     * 设置IM账号参数
     *
     * @param uid
     * @param accessToken
     */
    public void setUidAndToken(long uid, String accessToken, String userName, String userAvater) {
        // The numeric uid is stored as its decimal string, e.g. 10086 becomes "10086"; name and
        // avatar are passed through unchecked.
        IMLibManager.getInstance().setUid(uid + "");
        IMLibManager.getInstance().setJwtToken(accessToken);
        IMLibManager.getInstance().setUserName(userName);
        IMLibManager.getInstance().setUserAvatar(userAvater);
    }

    /**
     * 设置IM用户名字
     *
     * @param userName
     */
    public void setUserName(String userName) {
        // Null or empty names are ignored, so the name already stored in IMLibManager stays.
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        IMLibManager.getInstance().setUserName(userName);
    }

    /**
     * 设置IM用户头像
     *
     * @param userAvatar
     */
    public void setUserAvatar(String userAvatar) {
        // Null or empty avatars are ignored in the same way, leaving the stored avatar.
        if (TextUtils.isEmpty(userAvatar)) {
            return;
        }
        IMLibManager.getInstance().setUserAvatar(userAvatar);
    }

    /**
     * 匿名注册
     *
     * @param deviceId
     */
    public void anonymityRegister(String deviceId, final GZApiCallBack<LoginBean> callBack) {
        // Marks the session as not real-name before the request, and sends the business line and
        // the constant 1 as strings.
        IMLibManager.getInstance().setRealNameLogin(false);
        RemoteDataSourceManager.getInstance().anonymityRegister(deviceId,
                "" + IMLibManager.getInstance().getBusinessLine(), "" + 1,
                new GZApiCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        Log.i(TAG, "uid=" + loginBean.getUid());
                        // Anonymous users get user type 1 (real-name registration sets 0); uid,
                        // token and name go into both ConfigInfo and IMLibManager.
                        IMLibManager.getInstance().setUserType(1);
                        ConfigInfo.uid = loginBean.getUid();
                        ConfigInfo.jwtToken = loginBean.getJwtToken();
                        ConfigInfo.userName = loginBean.getUserName();
                        IMLibManager.getInstance().setUid(ConfigInfo.uid);
                        IMLibManager.getInstance().setJwtToken(ConfigInfo.jwtToken);
                        IMLibManager.getInstance().setUserName(loginBean.getUserName());
                        // Default HTTP headers are refreshed only after the new uid and token are
                        // stored; the caller's callback comes last and may be null.
                        HeaderUtils.setHttpDefaultHeader();
                        if (callBack != null) {
                            callBack.onSuccess(loginBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (callBack != null) {
                            callBack.onFailure(i, s);
                        }
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logoutSdk() {
        // Cursor id is zeroed so the next getCursorId reloads it from preferences under the next
        // user's key.
        mCursorId = 0;
        try {
            // All steps share one try, so an exception in any step skips those after it; if close
            // throws, unacked counts are not stored and credentials are not cleared.
            DataManager.getInstance().close();
            //保存未确认消息数
            MessageManager.getInstance().storeUnAckNumToSp();

            // Credentials are cleared to an empty token and uid "0" before auth is restarted, so
            // the restart runs without the old account.
            IMLibManager.getInstance().setJwtToken("");
            IMLibManager.getInstance().setUid("0");
            IMLibManager.getInstance().setAccountUid("0");
            // No listener is given, so the result of this auth restart reaches no caller and
            // mAuthResult is not changed.
            IMLibManager.getInstance().startAuth(false, null);
            NotificationUtil.getInstance().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * 退出登录; isUserLogout is true when the user logged out, false for a re-registration. Both
     * end the IM session the same way.
     */
    public void logoutSdk(boolean isUserLogout) {
        logoutSdk();
    }

    /**
     * Resets the IM session before the account registers again (login or auto-login); the session
     * ends as in logoutSdk.
     */
    public void loginLogoutSdk(boolean isUserLogout) {
        logoutSdk(isUserLogout);
    }

    /**
     * 销毁的时候，调用
     */
    public void onAppDestroy() {
        // Saves unacknowledged counts on app exit, the same call logoutSdk makes; registration
        // restores them with getSpToUnAckNumMap.
        MessageManager.getInstance().storeUnAckNumToSp();
    }

    //注册：用户实名注册登录。初始化数据库后请求注册，两者都完成后回调结果

    /**
     * 用户实名注册登录
     *
     * @param userId           应用层用户ID（唯一）
     * @param userName         用户名称
     * @param userAvatar       用户头像
     * @param extra
     * @param clientAppId      客户端应用ID
     * @param userDomain       域信息
     * @param extraInfo
     * @param mLoginBeanCallBack
     */
    public void registerWithUserId(String userId, String userName, String userAvatar, String extra, int clientAppId, int userDomain, String extraInfo, GZApiCallBack<LoginBean> mLoginBeanCallBack) {
        // Defaults enableEncryption to true for the database.
        registerWithUserId(userId, userName, userAvatar, extra, clientAppId, userDomain, extraInfo, true, mLoginBeanCallBack);
    }

    public void registerWithUserId(String userId, String userName, String userAvatar, String extra, int clientAppId, int userDomain, String extraInfo, boolean enableEncryption, GZApiCallBack<LoginBean> mLoginBeanCallBack) {
        // Resets dbFinish and loginStatus first, so callBack cannot report with state left over
        // from an earlier registration.
        clearStatus();
        this.mLoginBeanGZApiCallBack = mLoginBeanCallBack;

        // Called only so that the message manager singleton exists before registration goes on.
        ImMsgManager.getInstance();
        if (TextUtils.isEmpty(userId) && null != mLoginBeanCallBack) {
            mLoginBeanCallBack.onFailure(-1001, "userId不能为空");
            return;
        }

        Log.i(TAG, "userId=" + userId + ",name=" + userName + ",clientAppId=" + clientAppId + ",userDomain=" + userDomain);
        try {
            //初始化数据库
            if (DBHelper.getInstance().initDatabase(
                    IMLibManager.getInstance().getApplication(), userId, enableEncryption)) {
                // With loginStatus still 0 this callBack reports nothing; it matters only if the
                // server result had already arrived. The database is then preloaded and the global
                // listener told it opened.
                dbFinish = true;
                callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                //加载数据库
                DBHelper.getInstance().preloadData();
                Log.i(TAG, "初始化数据库成功===" + userId);
                if (getGlobalCustomerListener() != null) {
                    getGlobalCustomerListener().initDB(true);
                }
            } else {
                // A failed database open still counts as finished, so the registration result is
                // still delivered once the server answers; the listener gets initDB(false).
                dbFinish = true;
                callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                Log.i(TAG, "初始化数据库失败===" + userId);
                if (getGlobalCustomerListener() != null) {
                    getGlobalCustomerListener().initDB(false);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "初始化数据库异常===" + userId);
            // An exception counts as finished too, so a database error never holds back the server
            // result; the listener is not told in this case.
            dbFinish = true;
            callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        // Domain and client app id are stored before the request; the constants 0, 1 and 2 and the
        // business line are sent as strings.
        AccountUtils.getInstance().setDomain(userDomain);
        AccountUtils.getInstance().setClientAppId(clientAppId);
        IMLibManager.getInstance().setRealNameLogin(true);
        // Step two of registration; runs after the database step has set dbFinish, so whichever
        // way this request ends, callBack can report it.
        RemoteDataSourceManager.getInstance().registerWithUserId(userId, "" + IMLibManager.getInstance().getBusinessLine(), userName,
                userAvatar, extra, "" + 0, "" + 1, "" + clientAppId, "" + 2,
                "" + userDomain, extraInfo, new GZApiCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        Log.i(TAG, "uid=" + loginBean.getUid()
                                + ",name=" + loginBean.getUserName() + ",businessLine=" + IMLibManager.getInstance().getBusinessLine());
                        // Real-name users get user type 0; uid and token are written to both
                        // ConfigInfo and IMLibManager.
                        IMLibManager.getInstance().setUserType(0);
                        ConfigInfo.uid = loginBean.getUid();
                        IMLibManager.getInstance().setUid(loginBean.getUid());
                        ConfigInfo.jwtToken = loginBean.getJwtToken();
                        IMLibManager.getInstance().setJwtToken(loginBean.getJwtToken());
                        IMLibManager.getInstance().setUserAvatar(userAvatar);
                        // The server's name wins unless it is empty; e.g. a server name of ""
                        // keeps the userName passed in.
                        String name = userName;
                        if (!TextUtils.isEmpty(loginBean.getUserName())) {
                            name = loginBean.getUserName();
                        }
                        IMLibManager.getInstance().setUserName(name);
                        // Restores unacknowledged counts saved by logoutSdk or onAppDestroy, then
                        // refreshes headers and loads styles with argument 2.
                        MessageManager.getInstance().getSpToUnAckNumMap();
                        HeaderUtils.setHttpDefaultHeader();
                        StyleInfoUtils.getInstance().getAllStyles(2);
                        // Example: database already done (dbFinish true), so setting loginStatus
                        // to 1 and calling callBack delivers onSuccess and resets the status.
                        loginStatus = 1;
                        mLoginBean = loginBean;
                        callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Status 2 plus the stored code and message make callBack deliver
                        // onFailure; mLoginBean keeps whatever an earlier success left there.
                        loginStatus = 2;
                        mErrorCode = i;
                        mErrorMsg = s;
                        callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                    }
                });
    }

    public void registerWithUserIdV2(String userId, String userName, String userAvatar, String extra, int clientAppId, int userDomain, String extraInfo, GZApiCallBack<LoginBean> mLoginBeanCallBack) {
        // Defaults enableEncryption to true, as the first overload does.
        registerWithUserIdV2(userId, userName, userAvatar, extra, clientAppId, userDomain, extraInfo, true, mLoginBeanCallBack);
    }

    /**
     * Same steps and state handling as registerWithUserId; only the server call below differs.
     */
    public void registerWithUserIdV2(String userId, String userName, String userAvatar, String extra, int clientAppId, int userDomain, String extraInfo, boolean enableEncryption, GZApiCallBack<LoginBean> mLoginBeanCallBack) {
        clearStatus();
        this.mLoginBeanGZApiCallBack = mLoginBeanCallBack;

        ImMsgManager.getInstance();
        if (TextUtils.isEmpty(userId) && null != mLoginBeanCallBack) {
            mLoginBeanCallBack.onFailure(-1001, "userId不能为空");
            return;
        }

        Log.i(TAG, "userId=" + userId + ",name=" + userName + ",clientAppId=" + clientAppId + ",userDomain=" + userDomain);
        try {
            //初始化数据库
            if (DBHelper.getInstance().initDatabase(
                    IMLibManager.getInstance().getApplication(), userId, enableEncryption)) {
                dbFinish = true;
                callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                //加载数据库
                DBHelper.getInstance().preloadData();
                Log.i(TAG, "初始化数据库成功===" + userId);
                if (getGlobalCustomerListener() != null) {
                    getGlobalCustomerListener().initDB(true);
                }
            } else {
                dbFinish = true;
                callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                Log.i(TAG, "初始化数据库失败===" + userId);
                if (getGlobalCustomerListener() != null) {
                    getGlobalCustomerListener().initDB(false);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "初始化数据库异常===" + userId);
            dbFinish = true;
            callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        AccountUtils.getInstance().setDomain(userDomain);
        AccountUtils.getInstance().setClientAppId(clientAppId);
        IMLibManager.getInstance().setRealNameLogin(true);
        // Uses the V2 register endpoint with the same arguments; the success and failure handling
        // matches the first version.
        RemoteDataSourceManager.getInstance().registerWithUserIdV2(userId, "" + IMLibManager.getInstance().getBusinessLine(), userName,
                userAvatar, extra, "" + 0, "" + 1, "" + clientAppId, "" + 2,
                "" + userDomain, extraInfo, new GZApiCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        Log.i(TAG, "uid=" + loginBean.getUid()
                                + ",name=" + loginBean.getUserName() + ",businessLine=" + IMLibManager.getInstance().getBusinessLine());
                        IMLibManager.getInstance().setUserType(0);
                        ConfigInfo.uid = loginBean.getUid();
                        IMLibManager.getInstance().setUid(loginBean.getUid());
                        ConfigInfo.jwtToken = loginBean.getJwtToken();
                        IMLibManager.getInstance().setJwtToken(loginBean.getJwtToken());
                        IMLibManager.getInstance().setUserAvatar(userAvatar);
                        String name = userName;
                        if (!TextUtils.isEmpty(loginBean.getUserName())) {
                            name = loginBean.getUserName();
                        }
                        IMLibManager.getInstance().setUserName(name);
                        MessageManager.getInstance().getSpToUnAckNumMap();
                        HeaderUtils.setHttpDefaultHeader();
                        StyleInfoUtils.getInstance().getAllStyles(2);
                        loginStatus = 1;
                        mLoginBean = loginBean;
                        callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        loginStatus = 2;
                        mErrorCode = i;
                        mErrorMsg = s;
                        callBack(mLoginBean, mErrorCode, mErrorMsg, mLoginBeanGZApiCallBack);
                    }
                });
    }

    /**
     * Stores the flag that startAuth reads to decide whether old conversations are pulled as well.
     */
    public void setPullOldConvs(boolean needPullOldConvs) {
        DataManager.getInstance().setNeedShowOldConvs(needPullOldConvs);
    }

    /**
     * Returns the registration gate to its starting point: database not done, login status 0.
     */
    private void clearStatus() {
        dbFinish = false;
        loginStatus = 0;
    }

    /**
     * Reports only when both steps are done: dbFinish true and loginStatus 1 or 2; status 0 means
     * the server has not answered yet, so nothing happens.
     */
    private void callBack(LoginBean loginBean, int code, String msg, GZApiCallBack<LoginBean> mLoginBeanCallBack) {
        if (dbFinish) {
            if (loginStatus == 1) {
                if (mLoginBeanCallBack != null) {
                    mLoginBeanCallBack.onSuccess(loginBean);
                    // Status is reset only after a callback actually received the result, so a
                    // later call for the same registration reports nothing.
                    clearStatus();
                }
            } else if (loginStatus == 2) {
                if (mLoginBeanCallBack != null) {
                    mLoginBeanCallBack.onFailure(code, msg);
                    clearStatus();
                }
            }
        }
    }

    ///
    /// 网络接收器注册和释放
    ///
    public void rigisterNetReceiver(Context context) {
        // A new receiver is made on every call and replaces the field; it listens for connectivity
        // broadcasts.
        mNetworkStateReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mNetworkStateReceiver, filter);
        mNetworkStateReceiver.setOnDisconnect(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "NetworkStateReceiver.setOnDisconnect");
            }
        });
        // On reconnection, authorization runs again with the callback stored by the last
        // startAuth, which may be null.
        mNetworkStateReceiver.setOnConnected(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "NetworkStateReceiver.setOnConnected");
                startAuth(mGZAuthCallBack);
            }
        });
    }

    public void unRigisterNetReceiver(Context context) {
        try {
            if (mNetworkStateReceiver == null || context == null) {
                return;
            }
            // unregisterReceiver throws if the receiver is not registered; the catch logs that
            // instead of letting it propagate.
            context.unregisterReceiver(mNetworkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    ///
    /// 授权
    ///
    public void startAuth(final GZAuthCallBack callBack) {
        // Stored before the auth starts, so network reconnects and kickout code 2010006 reuse this
        // same callback.
        mGZAuthCallBack = callBack;

        IMLibManager.getInstance().startAuth(false, new AuthTaskHelper().authListener(
                new AuthTaskHelper.IAuthLisenter() {
                    @Override
                    public void onSuccess(long userId) {
                        mAuthResult = true;
                        try {
                            // Pulls conversation diffs, plus old ones when the flag from
                            // setPullOldConvs or pullOldKFConversation is set; errors are
                            // swallowed so the caller's onSuccess still runs.
                            PullConversationUtils.getInstance().preparePullDiffConv();
                            if (DataManager.getInstance().isNeedShowOldConvs()) {
                                PullOldConversationUtils.getInstance().pullOldDiffConv();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The caller hears of success before failed messages are rechecked and the
                        // auth track event is sent.
                        if (callBack != null) {
                            callBack.onSuccess(userId);
                        }
                        // Failed-message check and a track event with result "true", the uid, the
                        // network label and code "0"; errors here are only printed.
                        try {
                            //检测发送失败的消息
                            FailMsgUtils.getInstance().checkMsg();
                            new AuthTrack(ImSdkManager.class, "true", "" + IMLibManager.getInstance().getUid(), getNetWork(), "0").asyncCommit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // mAuthResult is volatile, so isAuthResult on another thread sees this
                        // failure.
                        mAuthResult = false;
                        if (callBack != null) {
                            callBack.onFail(errCode, errMsg);
                        }
                        try {
                            // Failure track event carries the error code as a string, e.g. errCode
                            // 401 is sent as "401".
                            new AuthTrack(ImSdkManager.class, "false", "" + IMLibManager.getInstance().getUid(),
                                    getNetWork(), "" + errCode).asyncCommit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 授权结果
     *
     * @return
     */
    public boolean isAuthResult() {
        return mAuthResult;
    }

    public void setAuthResult(boolean authResult) {
        mAuthResult = authResult;
    }

    /**
     * Turns the numeric APN type into a label for the track events, defaulting to "NO_NETWORK".
     */
    private String getNetWork() {
        String netWork = "NO_NETWORK";
        try {
            // Example: type 1 gives "WIFI", 4 gives "4G"; an exception keeps the default label.
            switch (NetWorkUtils.getAPNType(IMLibManager.getInstance().getApplication())) {
                case 1:
                    netWork = "WIFI";
                    break;
                case 2:
                    netWork = "2G";
                    break;
                case 3:
                    netWork = "3G";
                    break;
                case 4:
                    netWork = "4G";
                    break;
                // Any value outside 1 to 4 maps to "NO_NETWORK".
                default:
                    netWork = "NO_NETWORK";
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netWork;
    }

    //////
    ///// 开启Mars相关
    /////
    public void startMarsService() {
        // Starts the Mars service through its proxy; this class keeps no state about it.
        MarsServiceProxy.getInstance().start();
    }

    //////
    ///// 被踢下线 回调监听注册
    /////
    public void registerKickout(GZKickoutCallBack kickoutCallBack) {
        // Null callbacks are not added; the list is copy-on-write, so the main-thread loop in
        // handleKickoutMsg iterates a snapshot while other threads add.
        if (kickoutCallBack != null && mGZKickoutCallBacks != null) {
            mGZKickoutCallBacks.add(kickoutCallBack);
        }
    }

    public void initMars() {
        // Copies the current uid into the account uid, then installs the kickout listener and push
        // parsers before IMLibManager is started.
        IMLibManager.getInstance().setAccountUid(IMLibManager.getInstance().getUid());
        registerParser();
        // Started only after registerParser, so the parsers are in place when the link starts.
        IMLibManager.getInstance().start();
    }

    public void onStartMars() {
        // Starts Mars and then checks the long-link connection.
        IMLibManager.getInstance().marsStart();
        IMLibManager.getInstance().checkLongLinkConnected();
    }

    public void onStopMars() {
        IMLibManager.getInstance().marsStop();
    }

    public void onDestroyMars() {
        IMLibManager.getInstance().shutdown();
    }

    /**
     * 注册解析器
     */
    private void registerParser() {
        // Kickout notices from the long link go to handleKickoutMsg, which picks reconnect,
        // re-auth or a host notice.
        IMLibManager.getInstance().setKickoutListener(new KickoutListener() {
            @Override
            public void kickout(int code, String text) {
                handleKickoutMsg(code, text);
            }
        });
        MarsManager.registerParser(new NotifyPushParser());
        MarsManager.registerParser(new KFNotifyPushParser());
        MarsManager.registerParser(new CtrlPushMessageParser());
        MarsManager.registerParser(new LivePushMsgParser());
        MarsManager.registerParser(new C2CPushMessageParser());
        MarsManager.registerParser(new C2GPushMessageParser());
        MarsManager.registerParser(new ChatSyncPushMessageParser());
        MarsManager.registerParser(new RecallPushMessageParser());
        MarsManager.registerParser(new SyncPushMessageParser());
        MarsManager.registerParser(new CtrlNewPushMessageParser());
        // The RTC parser is added only when IMLibManager reports RTC support, which init receives
        // as supportRtc.
        if (IMLibManager.getInstance().isSupportRtc()) {
            registerRtcParser();
        }
    }

    /**
     * 注册rtc解析
     */
    private void registerRtcParser() {
        MarsManager.registerParser(new C2xsPushParser());
    }

    /**
     * 验证账户信息是否完整，uid或token缺失时更新账户信息
     */
    public void validateAccountInfo() {
        // TextUtils.isEmpty treats null and "" alike, so a missing uid or token triggers
        // updateAccountInfo; when both are present nothing happens.
        if (TextUtils.isEmpty(ConfigInfo.uid)
                || TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            IMLibManager.getInstance().updateAccountInfo();
        }
    }

    /**
     * @param uid
     */
    public void setAccountUid(String uid) {
        // Passes straight through to IMLibManager.
        IMLibManager.getInstance().setAccountUid(uid);
    }

    public String getUid() {
        return IMLibManager.getInstance().getUid();
    }

    public String getJwtToken() {
        return IMLibManager.getInstance().getJwtToken();
    }

    public long getCursorId() {
        // Zero or negative counts as not loaded, so logoutSdk's reset makes this read preferences
        // again.
        if (mCursorId <= 0) {
            // Example: uid "123" reads key "key_cursor_id_123" in the _IM_LIVE_SP_ file, so each
            // user keeps a separate cursor.
            mCursorId = PreferenceManager.getInstance().getLong(LIVE_SP_NAME, "key_cursor_id_" + IMLibManager.getInstance().getUid());
        }
        return mCursorId;
    }

    public void setCursorId(long cursorId) {
        // Preferences are written first, under the current uid, then the cached copy is updated.
        PreferenceManager.getInstance().putLong(LIVE_SP_NAME, "key_cursor_id_" + IMLibManager.getInstance().getUid(), cursorId);
        mCursorId = cursorId;
    }

    /**
     * 处理长连接推送的踢下线消息
     *
     * @param code
     * @param text
     */
    private void handleKickoutMsg(final int code, final String text) {
        Log.i(TAG, "Push Kickout code==" + code + ",msg==" + text);
        // Codes 4 and 2010005 reconnect the link; 2010006 reruns startAuth; 2010007 only logs;
        // other codes above 1000 reach the registered kickout callbacks.
        if (code == 4) {
            Log.i(TAG, "reconnection !!!");
            MarsManager.reconnect();
        } else if (code == 2010005) {
            Log.i(TAG, "reconnection !!!2010005");
            MarsManager.reconnect();
        } else if (code == 2010006) {
            //重新调用授权
            Log.i(TAG, "reconnection !!!2010006");
            // Authorization runs with the stored callback, so the caller of the last startAuth
            // hears the new result.
            startAuth(mGZAuthCallBack);
        } else if (code == 2010007) {
            // Logged only; no reconnect and no callbacks.
            Log.i(TAG, "reconnection !!!2010007");
        } else {
            // Codes of 1000 or below other than 4 fall through with only the log line above.
            if (code > 1000) {
                if (code == 2010004) {
                    Log.i(TAG, "reconnection !!!2010004");
                    // Both inner branches post the same loop to the main thread; 2010004 differs
                    // only in its log text.
                    if (mHandler != null) {
                        // 在主线程通知所有被踢下线回调
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Null entries are skipped; each registered callback gets the same
                                // code and text.
                                if (mGZKickoutCallBacks != null && !mGZKickoutCallBacks.isEmpty()) {
                                    for (GZKickoutCallBack gzKickoutCallBack : mGZKickoutCallBacks) {
                                        if (gzKickoutCallBack != null) {
                                            gzKickoutCallBack.kickout(code, text);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    Log.i(TAG, "other !!!");
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mGZKickoutCallBacks != null && !mGZKickoutCallBacks.isEmpty()) {
                                    for (GZKickoutCallBack gzKickoutCallBack : mGZKickoutCallBacks) {
                                        if (gzKickoutCallBack != null) {
                                            gzKickoutCallBack.kickout(code, text);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    ///
    /// 创单相关接口
    ///
    public void joinGroup(String groupId, String userName, String mobile, List<BusinessGroupUserBean> userList, final GZGroupCallBack callBack) {
        // The user list is sent as one JSON string; the constants "2" and "200" go with it.
        String userListJson = GsonUtil.getInstance().toJson(userList);
        // Each request takes a fresh task id by incrementing the shared counter, e.g. 41 becomes
        // "42"; success and failure are handed to the caller if one was given.
        RemoteDataSourceManager.getInstance().joinGroup(groupId, "2", "200", userName, mobile,
                "" + AccountUtils.getInstance().taskId4Http.addAndGet(1), userListJson, new RemoteApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(final int errCode, final String errMsg) {
                        if (callBack != null) {
                            callBack.onFail(errCode, errMsg);
                        }
                    }
                });
    }

    public void exitGroup(String groupId, String gsNumber, String exitId, String exitName, final GZGroupCallBack callBack) {
        // Client type and version come from AccountUtils, and the same counter as joinGroup
        // supplies the task id.
        RemoteDataSourceManager.getInstance().exitGroup(groupId, gsNumber, AccountUtils.getInstance().getClientType(),
                AccountUtils.getInstance().getClientVersion(), exitId, exitName,
                "" + AccountUtils.getInstance().taskId4Http.addAndGet(1), new RemoteApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object message) {
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onFailure(final int errCode, final String errMsg) {
                        if (callBack != null) {
                            callBack.onFail(errCode, errMsg);
                        }
                    }
                });
    }

    /**
     * 新建群聊
     *
     * @param callBack
     */
    public void getChat(String deanlerId, String appId, String bizStr, String numberId, String numberType, int numberStatus,
                        String numberName, int numberTypes, String groupLevel, List<BusinessGroupUserBean> attachJson,
                        List<ImGroupDomainDataBean> gsNumberId, int gsNumberType, int gsNumberStatus,
                        String level, String gsNumberAttach, int gsNumberUserList, GZChatCallBack callBack) {
        // Both lists are turned into JSON strings with Gson, then the string overload does the
        // request.
        String userListJson = GsonUtil.getInstance().toJson(attachJson);
        String gsNumberAttachJson = GsonUtil.getInstance().toJson(gsNumberId);
        getChat(deanlerId, appId, bizStr, numberId, numberType, numberStatus, numberName, numberTypes, groupLevel,
                userListJson, gsNumberAttachJson, gsNumberType, gsNumberStatus,
                level, gsNumberAttach, gsNumberUserList, callBack);
    }

    public void getChat(String deanlerId, String appId, String bizStr, String numberId, String numberType, int numberStatus,
                        String numberName, int numberTypes, String groupLevel, String attachJson,
                        String gsNumberId, int gsNumberType, int gsNumberStatus,
                        String level, String gsNumberAttach, int gsNumberUserList, final GZChatCallBack callBack) {
        // Creates the group on the server; the task id comes from the shared counter, and
        // numberType and numberStatus are each passed in two argument positions.
        RemoteDataSourceManager.getInstance().createGroup(deanlerId, appId, bizStr, numberId, numberType,
                numberName, groupLevel, AccountUtils.getInstance().getClientType(),
                AccountUtils.getInstance().getClientVersion(), "" + AccountUtils.getInstance().taskId4Http.addAndGet(1), numberType,
                "" + numberStatus, "" + numberStatus, "" + numberTypes, attachJson,
                gsNumberId, "" + gsNumberType, "" + gsNumberStatus, level,
                gsNumberAttach, "" + gsNumberUserList, new RemoteApiCallback<PullUserGroupBean>() {
                    @Override
                    public void onSuccess(PullUserGroupBean message) {
                        // An empty group id in the response still counts as success, but the
                        // caller gets null instead of a group.
                        if (TextUtils.isEmpty(message.getGroupId())) {
                            if (null != callBack) {
                                callBack.onSuccess(null);
                            }
                            return;
                        }
                        // The string id is converted with TypeConvert; the group already in
                        // DataManager is reused when present, otherwise a new entity with that id
                        // is made.
                        long grouId = TypeConvert.parseLong(message.getGroupId());
                        GroupEntity groupEntity = DataManager.getInstance().getGroup(grouId);
                        // Response fields are copied onto the entity, which is then stored in
                        // DataManager before the conversation step.
                        if (groupEntity == null) {
                            groupEntity = new GroupEntity();
                            groupEntity.setGroupId(grouId);
                        }
                        GroupInfoUtils groupInfoUtils = new GroupInfoUtils();
                        groupInfoUtils.convertGroupBeanToEntity(message, groupEntity);
                        Log.i(TAG, "群信息groupId=" + message.getGroupId() + "，群名称=" + groupEntity.getName()
                                + "status=" + groupEntity.getStatus());
                        DataManager.getInstance().putGroupEntity(groupEntity);
                        // A conversation is created for a new group and updated for a known one,
                        // so the group has exactly one conversation entry afterwards.
                        if (DataManager.getInstance().getConversation(groupEntity.getGroupId()) == null) {
                            //会话入库
                            ConversationManager.getInstance().createConversationByPeer(groupEntity);
                        } else {
                            //会话已存在，更新会话
                            ConversationManager.getInstance().updateConversation(groupEntity, true);
                        }
                        if (callBack != null) {
                            callBack.onSuccess(groupEntity);
                        }
                    }

                    @Override
                    public void onFailure(final int errCode, final String errMsg) {
                        if (callBack != null) {
                            callBack.onFail(errCode, errMsg);
                        }
                    }
                });
    }

    //拉取kf所有历史会话
    public void pullOldKFConversation(String appId, String dealerId, GZConvCallBack callBack) {
        // The flag and the app, dealer and callback settings must all be set before
        // pullAllOldConvs, which starts the pull.
        DataManager.getInstance().setNeedShowOldConvs(true);
        PullOldConversationUtils.getInstance().setAppId(appId);
        PullOldConversationUtils.getInstance().setDealerId(dealerId);
        PullOldConversationUtils.getInstance().setGZConvCallBack(callBack);
        // The result goes to the callback set just above, not to a return value.
        PullOldConversationUtils.getInstance().pullAllOldConvs();
    }

    public void setPushClass(Class pushClass) {
        mPushClass = pushClass;
    }

    public Class getPushClass() {
        return mPushClass;
    }

    /**
     * Sets the push class, ring flag and both icon resource ids in one call, through the single
     * setters.
     */
    public void setPushParams(Class pushClass, boolean ring, int smallIconId, int largeIconId) {
        setPushClass(pushClass);
        setRing(ring);
        setSmallIconResId(smallIconId);
        setLargeIconResId(largeIconId);
    }

    public boolean isAppInForeground() {
        return mIsAppInForeground;
    }

    public void setAppInForeground(boolean appInForeground) {
        mIsAppInForeground = appInForeground;
    }

    public boolean isRing() {
        return mIsRing;
    }

    public void setRing(boolean ring) {
        mIsRing = ring;
    }

    public boolean isCanSendVoice() {
        return mCanSendVoice;
    }

    public void setCanSendVoice(boolean canSendVoice) {
        mCanSendVoice = canSendVoice;
    }

    public boolean isWxCardClickAll() {
        return mWxCardClickAll;
    }

    public void setWxCardClickAll(boolean wxCardClickAll) {
        mWxCardClickAll = wxCardClickAll;
    }

    /**
     * Whether the chat may go on sending messages; some business panels turn it off.
     */
    public boolean isCanSendMore() {
        return mCanSendMore;
    }

    /**
     * Plain store; isCanSendMore returns it unchanged.
     */
    public void setCanSendMore(boolean canSendMore) {
        mCanSendMore = canSendMore;
    }

    public int getSmallIconResId() {
        return mSmallIconResId;
    }

    public void setSmallIconResId(int smallIconResId) {
        mSmallIconResId = smallIconResId;
    }

    public int getLargeIconResId() {
        return mLargeIconResId;
    }

    public void setLargeIconResId(int largeIconResId) {
        mLargeIconResId = largeIconResId;
    }

    /**
     * Plain store; read back through getMsgExtra.
     */
    public void setSendMsgExtra(String msgExtra) {
        this.msgExtra = msgExtra;
    }

    public String getMsgExtra() {
        return msgExtra;
    }
}
