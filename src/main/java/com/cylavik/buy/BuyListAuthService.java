/*
 * Decides when the list page shows an authorization dialog, keeping its state in the
 * "buy_list_auth" store: an allowed flag, a detail-click count and date, a close date and a
 * show-again day interval. onDetailClicked counts detail clicks within a configured day window;
 * checkAndShowDialog checks the flag, the count and the days since the dialog was last closed,
 * then requests the dialog through the repository. Results arrive through a static LiveData that
 * the singleton observes after register(), and onAuthResult shows the dialog and updates the
 * allowed flag. Clear-cache, revoked-contact and logout events reset the stored state.
 */
package com.cylavik.buy;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.ClearBuyListAuthCacheEvent;
import com.oblalor.android.data.event.user.UserContactAuthEvent;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.model.list.BuyListAuthModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.buy.model.ListPageAuthRepository;
import com.cylavik.buy.view.BuyListAuthDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 列表页弹窗权限服务
 */
public class BuyListAuthService implements Service, Observer<Resource<Model<BuyListAuthModel>>> {
    // 默认时间间隔
    public static final int DEFAULT_TIME_INTERVAL_KEY = 3;

    /**
     * The repository posts into authLiveData, which the singleton observes forever once
     * registered.
     */
    private static final ListPageAuthRepository repository = new ListPageAuthRepository();

    private static final MutableLiveData<Resource<Model<BuyListAuthModel>>> authLiveData = new MutableLiveData<>();

    /**
     * Activity from the latest checkAndShowDialog; results arriving before any check are ignored.
     */
    private Activity activity;

    private static final Singleton<BuyListAuthService> instanceHolder =
            new Singleton<BuyListAuthService>() {
                @Override
                protected BuyListAuthService create() {
                    return new BuyListAuthService();
                }
            };

    public static BuyListAuthService getInstance() {
        return instanceHolder.get();
    }

    public BuyListAuthService register() {
        // The EventBus check also keeps the LiveData observer from being added twice; unregister
        // only detaches EventBus, so results are still handled after it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            authLiveData.observeForever(this);
        }
        return instanceHolder.get();
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 执行自动弹窗逻辑
     *
     * @param activity activity
     */
    public void checkAndShowDialog(Activity activity) {
        // Stored before the checks so an asynchronous result can show the dialog on this activity.
        this.activity = activity;
        // 1.首先判断是否允许显示弹窗
        boolean allowShowDialog = Bra.open("buy_list_auth")
                .getBoolean("allow_show_dialog_key", true);
        // The flag defaults to true and is turned off only when the server answers with isShow
        // other than 1.
        if (!allowShowDialog) {
            return;
        }
        int clickTimes = Bra.open("buy_list_auth")
                .getInt("click_detail_time_key", 0);

        // 浏览已过期,点击次数置为 0
        if (clickTimes > 0 && !isWithinClickDuration()) {
            Bra.open("buy_list_auth")
                    .putInt("click_detail_time_key", 0);
            return;
        }

        // 2.查看点击详情的次数是否满足条件
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
        if (configureModel == null) {
            return;
        }
        int timeInterval = configureModel.mAuthDialogTimeInterval;
        // With an interval of 3, at least three counted clicks are needed before a request is
        // made.
        if (clickTimes < timeInterval) {
            return;
        }
        // 3.弹窗时间是否满足条件
        String closeDate = TimeUtil.getCurrentDate("yyyy-MM-dd");
        String lastCloseDate = Bra.open("buy_list_auth")
                .getString("close_dialog_time_key", "");
        // An empty close date, as left by resetAuthState, skips this check.
        if (!TextUtils.isEmpty(lastCloseDate)) {
            int intervalDays = TimeUtil.getDaysBetween(TimeUtil.parseDate(closeDate), TimeUtil.parseDate(lastCloseDate));
            long showAgainTimeKey = Bra.open("buy_list_auth")
                    .getLong("show_again_time_key", 0L);
            // Days between today and the last close, taken as absolute; closed 2 days ago with a
            // show-again interval of 7 means no dialog yet.
            if (Math.abs(intervalDays) < showAgainTimeKey) {
                return;
            }
        }

        // 4.一切条件满足后, 清空点击次数
        Bra.open("buy_list_auth")
                .putInt("click_detail_time_key", 0);

        // 5.请求弹窗接口
        requestAuth();
    }

    /**
     * 记录点击信息
     */
    public void onDetailClicked() {
        String today = TimeUtil.getCurrentDate("yyyy-MM-dd");
        // The first click, or one after the window lapsed, restarts the count at 1 with today's
        // date.
        if (isWithinClickDuration()) {
            incrementClickCount(today);
        } else {
            // 第一次点击和点击过期后, 点击次数设置为 1
            Bra.open("buy_list_auth")
                    .putInt("click_detail_time_key", 1);
            Bra.open("buy_list_auth")
                    .putString("CLICK_DETAIL_DATE_KEY", today);
        }
    }

    /**
     * 判断距上次点击是否仍在配置的有效天数内
     * @return 是否仍在有效天数内
     */
    private boolean isWithinClickDuration() {
        // 是否存在点击日期, 并且在 mAuthMaxDuration 约束的天数内才生效
        String today = TimeUtil.getCurrentDate("yyyy-MM-dd");
        final String lastClickDate = Bra.open("buy_list_auth")
                .getString("CLICK_DETAIL_DATE_KEY", "");
        int duration = 0;
        // Returns false when no click date is stored or no config is loaded, so those clicks take
        // the restart branch.
        if (!TextUtils.isEmpty(lastClickDate)) {
            duration = TimeUtil.getDaysBetween(TimeUtil.parseDate(today), TimeUtil.parseDate(lastClickDate));
            ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
            if (configureModel != null) {
                // Strictly less: with a maximum of 7, a last click exactly 7 days ago is outside
                // the window. The date is rewritten on every click, so the window runs from the
                // latest click.
                return Math.abs(duration) < configureModel.mAuthMaxDuration;
            }
        }
        return false;
    }

    /**
     * 设置弹窗再次显示的间隔
     *
     * @param resultModel 再次显示的间隔天数
     */
    public void setShowAgainInterval(int resultModel) {
        // Stores the day interval and today's close date, which step 3 of checkAndShowDialog
        // compares against.
        Bra.open("buy_list_auth")
                .putLong("show_again_time_key", (long) resultModel);
        // 设置关闭日期
        String closeDate = TimeUtil.getCurrentDate("yyyy-MM-dd");
        Bra.open("buy_list_auth")
                .putString("close_dialog_time_key", closeDate);
    }

    /**
     * 弹窗接口数据回调
     *
     * @param resource 带回的结果
     */
    @Override
    public void onChanged(Resource<Model<BuyListAuthModel>> resource) {
        onAuthResult(resource);
    }

    /**
     * 处理权限返回结果
     * @param resource 请求结果
     */
    public void onAuthResult(Resource<Model<BuyListAuthModel>> resource) {
        if (activity == null) {
            return;
        }
        // Only status 2 with data is acted on; errors and other statuses change nothing.
        switch (resource.status) {
            case 2: {
                if (resource.data != null && resource.data.data != null) {
                    if (resource.data.data.isShow == 1) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            BuyListAuthDialog buyListAuthDialog =
                                    new BuyListAuthDialog(activity, resource.data.data);
                            buyListAuthDialog.show();
                        }
                        // The flag stays true even when the dialog is not shown because the
                        // activity is finishing or destroyed.
                        setDialogAllowed(true);
                    } else {
                        // Blocks later checks until a reset event sets the flag back to true.
                        setDialogAllowed(false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * 是否允许显示弹窗
     * @param allowShow true: 允许再次显示; false: 不允许显示
     */
    public void setDialogAllowed(boolean allowShow) {
        Bra.open("buy_list_auth")
                .putBoolean("allow_show_dialog_key", allowShow);
    }

    /**
     * 请求弹窗接口
     */
    private void requestAuth() {
        repository.loadAuth(authLiveData);
    }

    /**
     * 更新点击次数
     *
     * @param todayDate 今天的日期, 格式 yyyy-MM-dd
     */
    private void incrementClickCount(String todayDate) {
        int detailClickTimesLocal =
                Bra.open("buy_list_auth")
                        .getInt("click_detail_time_key", 0);
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
        // 更新点击次数
        int timeInterval = configureModel != null ? configureModel.mAuthDialogTimeInterval :
                DEFAULT_TIME_INTERVAL_KEY;
        // Caps the stored count at interval + 1; with interval 3 a stored 5 becomes 3 and 4 is
        // written.
        if (detailClickTimesLocal >= timeInterval) {
            detailClickTimesLocal = timeInterval;
        }
        Bra.open("buy_list_auth").putInt("click_detail_time_key",
                detailClickTimesLocal + 1);
        Bra.open("buy_list_auth").putString("CLICK_DETAIL_DATE_KEY", todayDate);
    }

    /**
     * 清除记录
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClearBuyListAuthCacheEvent event) {
        resetAuthState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserContactAuthEvent event) {
        // Only a revocation resets; a null event or a granted authorization leaves the state
        // alone.
        if (event != null && !event.authorized) {
            resetAuthState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        resetAuthState();
    }

    /**
     * 重置弹窗相关记录
     */
    private void resetAuthState() {
        // Re-allows the dialog, zeroes the click count and blanks the close date; the click date
        // and show-again interval stay stored.
        setDialogAllowed(true);
        Bra.open("buy_list_auth").putInt("click_detail_time_key", 0);
        Bra.open("buy_list_auth").putString("close_dialog_time_key", "");
    }
}
