/*
 * Shows and edits the user's message notification settings. initViews inflates the layout, binds
 * the views and registers two view model observers. For a logged-in user it then starts a fetch,
 * and the settings observer turns the result into list rows through initData. Tapping a row's
 * switch calls toggleSettingItem, which sends every item's current value; the add-setting observer
 * then refreshes the UI on success or flips the item back on failure. onStart and onResume can
 * pass through TraceActivity's around advice before their bodies run, and each resume re-reads the
 * system notification permission to show or hide the list.
 */
package com.cylavik.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.network.model.MsgSettingInfoModel;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.message.adapter.MessageSettingAdapter;
import com.cylavik.message.track.NotifySetClickTrack;
import com.cylavik.message.viewmodel.MsgSettingViewModel;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息设置
 */
public class MessageSettingActivity extends GZBaseActivity implements MessageSettingAdapter.ToggleSettingListener {
    private TextView mBackView;
    private ListView mListView;
    private TextView mTitleView;
    private TextView mSetView;
    private TextView mTvPushSwitch;
    private boolean originNotificationEnabled;
    private TextView mTvMessageSettingDesc;
    private MessageSettingAdapter mAdapter;
    private MsgSettingViewModel mSettingViewModel;
    /**
     * The item the user last toggled, kept so that a failed save can flip its value back.
     */
    private MsgSettingInfoModel.MsgSettingInfoItem mMsgSettingInfoItem;
    private MsgSettingInfoModel mMsgSettingInfoModel;
    private LayoutLoadingHelper mLayoutLoadingHelper;

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        StatusBarUtil.initStatusBar(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_msg_setting_layout, null);
        setContentView(view);
        originNotificationEnabled = NotifyPermissionInstance.isNotificationEnabled();
        initView();
        // Observers are registered here, before any fetch is started further down, so the settings
        // result has a listener when it arrives.
        bindData();

        // Switches among the content, error and loading layouts by id. It must exist before
        // getMsgSetInfo runs, since the observers call its show methods.
        mLayoutLoadingHelper = new LayoutLoadingHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                // Retry shows the loading layout again and repeats the same fetch; the observer
                // decides what appears next.
                mLayoutLoadingHelper.showLoading();
                getMsgSetInfo();
            }
        });

        // Opens the system notification settings. Coming back triggers onResume, which re-reads
        // the permission through updataUI.
        view.findViewById(R.id.message_setting_go_system_action).setOnClickListener((view1) -> {
            NotifyPermissionInstance.openNotificationSettings();
        });

        // Only logged-in users fetch settings. Everyone else gets the content layout straight
        // away, with no adapter set on the list.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            mLayoutLoadingHelper.showLoading();
            getMsgSetInfo();
        } else {
            mLayoutLoadingHelper.showContent();
        }

    }

    private void bindData() {
        // The view model is scoped to this activity through ViewModelProviders.
        mSettingViewModel = ViewModelProviders.of(this).get(MsgSettingViewModel.class);
        mSettingViewModel.observeSettingInfo(this, new BaseObserver<Resource<Model<MsgSettingInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<MsgSettingInfoModel>> resource) {
                // Status 2 takes the success path and -1 the failure path; any other status is
                // ignored.
                switch (resource.status) {
                    case 2:
                        mMsgSettingInfoModel = resource.data.data;
                        // A reply without a model, or without its list, shows the error layout
                        // instead of building rows.
                        if (mMsgSettingInfoModel == null || mMsgSettingInfoModel.mList == null) {
                            mLayoutLoadingHelper.showError("获取数据失败");
                            return;
                        }
                        initData();
                        break;
                    case -1:
                        ToastUtil.showFail(resource.message);
                        // On failure the service message is shown as a toast and the screen falls
                        // back to the empty layout.
                        mLayoutLoadingHelper.showEmpty();
                        break;
                    default:
                        break;
                }
            }
        });

        mSettingViewModel.observeAddSetting(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2:
                        // On success the dialog opened in toggleSettingItem closes, and the rows
                        // redraw with the value the adapter already flipped.
                        dismissDialog();
                        updataUI();
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showSuccess("设置成功");
                        break;
                    case -1:
                        // The adapter flipped the value before the request was sent, so a failure
                        // flips it back and the row returns to its value from before the tap.
                        if (mMsgSettingInfoItem != null) {
                            mMsgSettingInfoItem.toggleChooseValue();
                        }
                        dismissDialog();
                        ToastUtil.showFail("设置失败");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Static join point descriptors for onStart and onResume, built once by the static initializer
     * when the class loads.
     */
    private static JoinPoint.StaticPart onStartJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageSettingActivity.java", MessageSettingActivity.class);
        onStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.cylavik.message.MessageSettingActivity", "", "", "", "void"), 139);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.cylavik.message.MessageSettingActivity", "", "", "", "void"), 145);
    }

    static {
        initJoinPoints();
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStartJoinPoint, this, this);
            // The call is wrapped in a closure and handed to TraceActivity's aroundActivityMethod
            // only when cflowCounter is not valid; otherwise the body runs directly. Both paths
            // end in onStartBody.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().aroundActivityMethod(new MessageSettingActivity$OnStartClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                onStartBody(joinPoint);
            }
        } catch (Throwable throwable) {
            // rethrow never returns. The throw here only lets the method end without declaring the
            // checked Throwable that the advice may raise.
            throw rethrow(throwable);
        }
    }

    final void onStartBody(JoinPoint joinPoint) {
        // The counter is raised for the whole body and lowered in finally, so it stays balanced
        // even when super.onStart throws.
        TraceActivity.cflowCounter.inc();
        try {
            super.onStart();
            // Records a page load of type PUSH, the same type that getTrackingPageType returns.
            new DefaultPageLoadTrack(PageType.PUSH, this).commit();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            // Same routing as onStart: the advice is used only when cflowCounter is not valid, and
            // otherwise onResumeBody runs directly.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().aroundActivityMethod(new MessageSettingActivity$OnResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                onResumeBody(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void onResumeBody(JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // The UI refresh below runs on every resume, so changes made in the system settings
            // show up as soon as the user comes back.
            super.onResume();
            // refreshView
            updataUI();
            if (!NotifyPermissionInstance.isNotificationEnabled()) {
                // 通知权限未开启时通知推送服务
                Common.getInstance().getService(PushService.class).onNotificationDisabled();
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // 将异常原样抛出，不需要声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so any exception, checked or not, is
        // thrown unchanged. At the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }

    // 初始化View控件
    private void initView() {
        // 设置标题
        mTitleView = findViewById(R.id.tv_title_name);
        mTitleView .setText("消息设置");
        // 设置返回键
        mBackView = findViewById(R.id.btn_title_back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // 隐藏右侧操作按钮
        mSetView = findViewById(R.id.tv_action);
        mSetView.setVisibility(View.GONE);

        mListView = findViewById(R.id.listview);
        mTvPushSwitch = findViewById(R.id.tv_push_switch);
        mTvMessageSettingDesc = findViewById(R.id.tv_message_setting_desc);
    }

    /**
     * Runs only after a reply with a non-null model and list. It builds the adapter over that
     * list, with this activity as the toggle listener.
     */
    private void initData() {
        // 设置标题
        setMessageSettingDesc();
        // 设置内容
        mAdapter = new MessageSettingAdapter(MessageSettingActivity.this,
                mMsgSettingInfoModel.mList, MessageSettingActivity.this);
        mListView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        // updataUI then decides whether the new rows are visible at all, based on the current
        // notification permission.
        updataUI();
        mLayoutLoadingHelper.showContent();
    }

    private void updataUI() {
        // Reads the permission fresh on each call. When it is off, the label reads 已关闭 and both
        // the list and the description are hidden.
        boolean currentNoticeSwitch = NotifyPermissionInstance.isNotificationEnabled();
        String desc = currentNoticeSwitch ? "已开启" : "已关闭";
        mTvPushSwitch.setText(desc);
        mListView.setVisibility(currentNoticeSwitch ? View.VISIBLE : View.GONE);
        mTvMessageSettingDesc.setVisibility(!currentNoticeSwitch ? View.GONE : View.VISIBLE);
    }

    /**
     * 动态设置Desc
     */
    private void setMessageSettingDesc() {
        // Needs mMsgSettingInfoModel to be set, so it is called only from initData.
        mTvMessageSettingDesc.setText(mMsgSettingInfoModel.mMessageSettingDesc);
    }

    private void getMsgSetInfo() {
        // Starts the settings request. The result arrives through the observer registered in
        // bindData, not as a return value.
        mSettingViewModel.inject();
    }

    @Override
    public void toggleSettingItem(MsgSettingInfoModel.MsgSettingInfoItem item) {
        // Kept so the add-setting observer can undo this toggle if the save fails.
        mMsgSettingInfoItem = item;
        // The adapter has already flipped the item's value, so the tracked value is the new one.
        new NotifySetClickTrack(MessageSettingActivity.this, item.mTitle, item.mValue).commit();

        Map<String, String> params = new HashMap<>();
        // Sends every item, not just the toggled one, keyed by mFields; if two items share a
        // field, the later value wins. For example, with items a and b where b was just tapped,
        // the map holds a's unchanged value and b's new one.
        for (MsgSettingInfoModel.MsgSettingInfoItem msgItem : mMsgSettingInfoModel.mList)  {
            params.put(msgItem.mFields, msgItem.mValue);
        }
        // The add-setting observer closes this dialog on both success and failure.
        showProgressDialog();
        mSettingViewModel.addMessageSetting(Common.getInstance().getService(UserService.class).getUserInfo().userId, params);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PUSH;
    }
}
