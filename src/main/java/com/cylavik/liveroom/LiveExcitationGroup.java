/*
 * Runs the live room's online-time reward: it counts how long the viewer stays in a scene, shows a
 * countdown to the next reward wave, and lets the user claim each wave in turn. start() registers
 * the view-model observers and requests the prize list. On its first call it also starts timing,
 * restoring this scene's saved seconds from the "live-diskDuration" preference list, and wires the
 * countdown view. onPrizeListResult picks the first unclaimed wave and counts down its stay
 * seconds minus the elapsed time. When the countdown ends, or the time is already met, the tab
 * switches to ready. A click on the pick layout sends the claim, and onPickResult marks the wave
 * claimed, drops the saved time and starts timing the next wave from zero. The shared duration
 * field is cleared by reset, releaseDuration and destroy, so most readers check it for null.
 */
package com.cylavik.liveroom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.liveroom.LiveExcitationDuration;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.liveroom.databinding.FragmentLivevideoControlLayoutBinding;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.uitl.SharedPListWrapper;
import com.cylavik.liveroom.view.FloatRewardGroup;
import com.cylavik.liveroom.view.LiveExcitationDialog;
import com.cylavik.liveroom.viewmodel.LiveRelatedCarsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播间在线时长奖励
 */

public class LiveExcitationGroup implements View.OnClickListener, CountdownView.OnCountdownEndListener {

    public static String TAG = LiveExcitationGroup.class.getSimpleName();

    /**
     * Values passed to binding.setTabIndex: IDLE while counting down, READY once the current wave
     * can be claimed, DONE when no unclaimed wave remains.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_READY = 1;
    public static int STATE_DONE = 2;

    private FragmentLivevideoControlLayoutBinding binding;
    private String sceneId;

    private String groupId;

    private LiveVideoFragment videoFragment;
    private Activity activity;

    LiveRelatedCarsViewModel viewModel;

    FloatRewardGroup rewardGroup;

    private LiveExcitationDialog excitationDialog;

    /**
     * Index of the wave whose claim request is in flight, or -1 when none. onClick sets it and a
     * successful onPickResult clears it; a failed claim leaves it set.
     */
    int pendingWaveIndex = -1;

    LivePrizeListModel prizeList;

    /**
     * Guards the one-time setup in start(). destroy() sets it back to false, so a later start()
     * runs that setup again.
     */
    public boolean initialized = false;

    /**
     * Elapsed-time tracker for the wave being counted. It is null before startTiming and after
     * reset, releaseDuration or destroy.
     */
    private LiveExcitationDuration duration = null;

    /**
     * Set by showDialog(true) so that the next prize-list result opens the dialog. Every result
     * clears it.
     */
    private boolean loadingPrizes = false;


    public LiveExcitationGroup(LiveVideoFragment fragment, FragmentLivevideoControlLayoutBinding binding,
                               String sceneId, String groupId) {
        this.videoFragment = fragment;
        this.binding = binding;
        this.sceneId = sceneId;
        this.groupId = groupId;
        this.activity = videoFragment.getCurrentActivity();
        this.viewModel = videoFragment.getRelatedCarsViewModel();
        rewardGroup = new FloatRewardGroup();
    }

    public void updateSceneGroup(String sceneId, String groupId) {
        this.sceneId = sceneId;
        this.groupId = groupId;
    }

    /**
     * Safe to call more than once. The observers and the prize request run on every call, but
     * timing, the show event, attaching the float entry and the countdown listeners run only until
     * initialized is set.
     */
    public void start() {
        if (!initialized) {
            startTiming(true);
            new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class)
                    .setEventId("901545644907")
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId).asyncCommit();

            // Pruning parses every stored entry, so it runs on a background thread.
            ThreadManager.runBackground(this::clearRubbishInBackground);

        }

        observeData();
        requestPrizeList();

        if (!initialized) {
            rewardGroup.attach(binding.floatExcitationRl, activity, this);
            binding.countdownView.stop();
            binding.countdownView.clear();
            binding.countdownView.setOnCountdownEndListener(this);
            // Every 5000 ms onInterval persists progress, or pauses timing while the app is in the
            // background.
            binding.countdownView.setOnCountdownIntervalListener(5 * 1000, this::onInterval);

            initialized = true;
        }
    }

    /**
     * 回收超规文件（大于24小时），单独每个sp中。
     */
    private void clearRubbishInBackground() {
        clearRubbish();
    }

    private void onInterval(CountdownView view, long time) {
        DLog.debug(TAG, "onInterval()");
        // Without a tracker there is nothing to pause or persist.
        if (duration == null) {
            return;
        }

        if (!LiveVideoManager.getInstance().inBackground) {
            // A zero mStartTime is treated as a stopped count, for example after an earlier
            // background pause, so counting resumes and the countdown is rebuilt from the total
            // duration.
            if (duration != null && duration.mStartTime == 0) {
                DLog.debug(TAG, "在直播间中，继续计时startCount");
                duration.startCount();
                showWave(getCurrentWaveIndex());
                pausedForHome = false;
            } else {
                DLog.debug(TAG, "在直播间中，正在计时");
            }
            // Saving on each foreground tick keeps the stored time at most one interval behind the
            // live count.
            saveToDisk(activity);
        } else {
            DLog.debug(TAG, "在直播间中，home 切出去停止计时");
            duration.stopCount();
            binding.countdownView.pause();
            // Lets onResume restart the paused countdown view.
            pausedForHome = true;
        }
    }

    /**
     * Deletes stored entries for other scenes whose createTime is more than 86400000 ms (24 hours)
     * away from now in either direction. The current scene's entry is kept whatever its age, and
     * entries that fail to parse are skipped, not removed.
     */
    public void clearRubbish() {
        DLog.debug(TAG, "clearRubbish()");
        Context context = Common.getInstance().getAppContext();
        List<String> list = SharedPListWrapper.getStringList(context, "live-diskDuration");
        List<String> removeList = null;
        if (!EmptyUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); ++i) {
                String json = list.get(i);
                LiveExcitationDuration tmpDuration = LiveExcitationDuration.getLiveExcitationDuration(json);
                if (tmpDuration == null) {
                    continue;
                }
                if (!TextUtils.equals(tmpDuration.mSceneId, sceneId)) {
                    if (removeList == null) {
                        removeList = new ArrayList<>();
                    }

                    long delta = System.currentTimeMillis() - tmpDuration.createTime;
                    if (Math.abs(delta) > 86400000L) {
                        DLog.debug(TAG, "remove json is :" + json);
                        removeList.add(json);
                    }
                }
            }
        }

        if (!EmptyUtil.isEmpty(removeList)) {
            DLog.debug(TAG, "commit remove json list");
            SharedPListWrapper.removeFromList(context, "live-diskDuration",
                    removeList);
        }

    }

    /**
     * Hides the entry, clears the countdown and deletes this scene's saved time. Counting does not
     * resume until startTiming creates a new tracker.
     */
    public void reset() {
        binding.floatExcitationRl.setVisibility(View.GONE);
        binding.countdownView.stop();
        binding.countdownView.clear();
        removeSceneFromDisk(activity);
        duration = null;
    }

    public void hideEntry() {
        binding.floatExcitationRl.setVisibility(View.GONE);
    }

    /**
     * leftSeconds is a decimal number of seconds: "90" starts a 90000 ms countdown, while "0" or a
     * negative value stops and clears it. An empty string changes nothing, not even the tab.
     */
    private void startCountdown(String leftSeconds) {
        if (!TextUtils.isEmpty(leftSeconds)) {
            long millis = Long.parseLong(leftSeconds) * 1000;
            if (millis > 0) {
                binding.countdownView.start(millis);

            } else {
                binding.countdownView.stop();
                binding.countdownView.clear();
            }
            binding.setTabIndex(STATE_IDLE);
        }
    }

    private void showWave(int waveIndex) {
        // Expects prizeList and duration to be set. An index outside the list, such as -1 or the
        // list size, is ignored. Example: stay 600 s with 420 s elapsed gives a 180 s countdown.
        if (!EmptyUtil.isEmpty(prizeList.mWaveList)) {
            if (waveIndex >= 0 && waveIndex < prizeList.mWaveList.size()) {
                binding.floatExcitationRl.setVisibility(View.VISIBLE);
                binding.countdownView.setVisibility(View.VISIBLE);

                int totalSeconds = prizeList.mWaveList.get(waveIndex).getStaySeconds();
                int leftSeconds = totalSeconds - duration.getTotalDuration();
                startCountdown("" + leftSeconds);
            }
        }
    }

    private void requestPrizeList() {
        viewModel.fetchPrizeList(groupId, sceneId);
    }

    private void requestPick(int index, int minute) {
        // The server index is one-based, so wave 0 is sent as 1.
        viewModel.pickReward(sceneId, groupId, minute, index + 1);
    }

    /**
     * Returns the index of the first wave whose status is 0, the list size when every wave has a
     * non-zero status, and -1 when there is no list or it is empty. Example: statuses [1,1,0,0]
     * give 2, and [1,1] also give 2.
     */
    private int getCurrentWaveIndex() {
        if (prizeList == null) {
            return -1;
        }

        if (EmptyUtil.isEmpty(prizeList.mWaveList)) {
            return -1;
        }

        int ret = 0;
        List<LivePrizeListModel.LiveExcitationWave> list = prizeList.mWaveList;
        for (int i = 0; i < list.size(); ++i) {
            LivePrizeListModel.LiveExcitationWave wave = list.get(i);
            if (wave.status == 0) {
                return ret;
            }
            ret += 1;
        }
        return ret;
    }

    private LivePrizeListModel.LiveExcitationWave getCurrentWave() {
        int index = getCurrentWaveIndex();
        if (index >= 0 && index < prizeList.mWaveList.size()) {
            return prizeList.mWaveList.get(index);
        }
        return null;
    }

    /**
     * True only for a non-empty list in which every wave is non-zero. A null current wave with an
     * index of 0 or more means the index equals the list size.
     */
    private boolean isAllPicked() {
        return prizeList != null && getCurrentWave() == null && getCurrentWaveIndex() >= 0;
    }

    /**
     * Decides from the accumulated time whether the wave at index is still counting or ready.
     * dontSaveDisk makes saveToDisk a no-op for the ready and no-wave cases.
     */
    private void refreshWaveState(int index) {
        if (duration == null) {
            return;
        }
        List<LivePrizeListModel.LiveExcitationWave> waves = prizeList.mWaveList;
        int size = EmptyUtil.isEmpty(waves) ? 0 : waves.size();
        if (index >= size) {
            // all done
            DLog.debug(TAG, "获取配置，已经领满，保留时间");
        } else if (index == -1) {
            // With no waves, time is still counted but never persisted.
            duration.dontSaveDisk = true;
            DLog.debug(TAG, "获取配置，没有券，不计时");
        } else if (duration.getTotalDuration() >= waves.get(index).getStaySeconds()) {
            DLog.debug(TAG, "获取配置，时间够了，可以领取");
            binding.setTabIndex(STATE_READY);
            duration.dontSaveDisk = true;
            binding.countdownView.stop();
            binding.countdownView.clear();
            duration.stopCount();
        } else {
            DLog.debug(TAG, "获取配置，正常倒计时");
            duration.dontSaveDisk = false;
            binding.setTabIndex(STATE_IDLE);
        }
    }

    private void observeData() {
        // Both observers are tied to videoFragment's lifecycle; destroy() unbinds them.
        viewModel.observePrizeList(videoFragment, this::onPrizeListResult);
        viewModel.observePickReward(videoFragment, this::onPickResult);
    }

    private void onPrizeListResult(Resource<Model<LivePrizeListModel>> resource) {
        if (videoFragment == null) {
            return;
        }

        if (resource == null) {
            loadingPrizes = false;
            return;
        }

        // Status 2 is the only branch that reads the data. -1 and -2 are reported to Sentry with
        // the network status, and any other status is ignored.
        switch (resource.status) {
            case 2:
                if (resource.data == null || resource.data.data == null) {
                    loadingPrizes = false;
                    return;
                }
                prizeList = resource.data.data;

                if (!TextUtils.isEmpty(prizeList.title)) {
                    binding.setPrizeModel(prizeList);
                }

                List<LivePrizeListModel.LiveExcitationWave> waves = prizeList.mWaveList;
                int currentIndex = getCurrentWaveIndex();

                // -1 means no waves, and a value equal to the size means every wave is claimed, so
                // the countdown is hidden.
                if (currentIndex == -1) {
                    binding.floatExcitationRl.setVisibility(View.GONE);
                } else if (currentIndex == waves.size()) {
                    binding.floatExcitationRl.setVisibility(View.VISIBLE);
                    binding.setTabIndex(STATE_DONE);
                    binding.countdownView.setVisibility(View.GONE);
                } else {
                    binding.floatExcitationRl.setVisibility(View.VISIBLE);
                    binding.countdownView.setVisibility(View.VISIBLE);
                    LivePrizeListModel.LiveExcitationWave currentWave = waves.get(currentIndex);
                    int totalSeconds = currentWave.getStaySeconds();
                    // Without a tracker the entry is shown but no countdown starts.
                    if (duration != null) {
                        int leftSeconds = totalSeconds - duration.getTotalDuration();

                        if (DLog.DEBUG) {
                            DLog.debug(TAG, "获取到配置，计算倒计时:" + leftSeconds);
                        }

                        startCountdown("" + leftSeconds);
                    }
                }

                refreshWaveState(currentIndex);


                // The dialog opens only when a refresh was asked for through showDialog(true).
                if (loadingPrizes) {
                    showDialog(false);
                }
                break;
            case -1:
            case -2:
                HashMap<String, String> params = new HashMap<>();
                params.put("code", "" + resource.code);
                params.put("groupId", groupId);
                params.put("sceneId", sceneId);
                params.put("networkStatus", TrackHelper.networkStatus);
                SentryTrack.trackEvent("获取直播奖励列表失败", "live_play", params);
                break;
            default:
                break;
        }

        // Cleared after failures and unknown statuses too, so a failed refresh never opens the
        // dialog on a later result.
        loadingPrizes = false;

    }

    private void onPickResult(Resource<Model<Boolean>> resource) {
        if (videoFragment == null) {
            return;
        }

        if (resource == null) {
            return;
        }

        switch (resource.status) {
            case 2:
                DLog.debug(TAG, "pick success");
                // The claimed wave is updated locally instead of fetching the list again.
                if (pendingWaveIndex != -1) {
                    if (!EmptyUtil.isEmpty(prizeList.mWaveList)) {
                        if (pendingWaveIndex < prizeList.mWaveList.size()) {
                            LivePrizeListModel.LiveExcitationWave wave = prizeList.mWaveList.get(pendingWaveIndex);

                            // A status of 1 makes getCurrentWaveIndex move past this wave.
                            wave.status = 1;
                            showPickedMessage(wave.minute);
                            binding.executePendingBindings();
                            pendingWaveIndex = -1;

                            DLog.debug(TAG, "pick success,change page ui,and show success toast");
                            ToastUtil.showSuccess(activity.getString(R.string.toast_success_picked));

                            // 直播间中，在线领取奖励埋点上报，带奖品id
                            if (!EmptyUtil.isEmpty(wave.prizeDetails)) {
                                // Prize ids are joined with commas, for example "11,12".
                                StringBuilder prizeIds = new StringBuilder();
                                for (int i = 0; i < wave.prizeDetails.size(); i++) {
                                    LivePrizeListModel.PrizeDetail prizeDetail = wave.prizeDetails.get(i);
                                    if (i != 0) {
                                        prizeIds.append(",");
                                    }
                                    prizeIds.append(prizeDetail.prizeId);
                                }
                                viewModel.reportPrizeEvent("app_live_detail_online_reward", "", groupId, sceneId, prizeIds.toString());
                            }
                        }
                    }
                }

                // Drops the claimed wave's time and its saved entry. This runs even when no
                // pending index was recorded.
                releaseDuration();

                if (isAllPicked()) {
                    binding.setTabIndex(STATE_DONE);
                    binding.countdownView.setVisibility(View.GONE);
                } else {
                    // 领取成功，更新时间倒计时为下一轮
                    startTiming(false);
                    showWave(getCurrentWaveIndex());
                }

                DLog.debug(TAG, "pick success,dismiss()");
                dismissDialog();

                break;
            case -1:
            case -2:
                DLog.debug(TAG, "bind data find error:" + resource.code);
                // The server message is shown for code -10006. Any other code shows a fixed toast
                // and sends a Sentry event that includes the pending index.
                if (resource.code == -10006) {
                    ToastUtil.showFail(resource.message);
                } else {
                    ToastUtil.showFail("领取失败");
                    HashMap<String, String> params = new HashMap<>();
                    params.put("code", "" + resource.code);
                    params.put("groupId", groupId);
                    params.put("sceneId", sceneId);
                    params.put("networkStatus", TrackHelper.networkStatus);
                    params.put("grap_index", "" + pendingWaveIndex);
                    SentryTrack.trackEvent("直播领取在线奖励失败", "live_play", params);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Shows only the last four characters of the user's phone. A value that is empty or shorter
     * than four characters gives an empty name.
     */
    private void showPickedMessage(int minute) {
        UserService userService = Common.getInstance().getService(UserService.class);
        String userName = userService.getUser().phone;
        if (TextUtils.isEmpty(userName) || userName.length() < 4) {
            userName = "";
        } else {
            userName = userName.substring(userName.length() - 4, userName.length());
        }
        videoFragment.showRoomMessage(activity.getString(R.string.user_pick_reward, userName, "" +
                minute), "");

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ViewClickDoubleChecker.getInstance().isFastClick()) {
            return;
        }

        // The pick button claims the current wave. Any other view counts as a click on the entry,
        // which is tracked, then opens the dialog for logged-in users or asks for float permission
        // followed by login.
        if (v.getId() == R.id.layout_pick_reward) {
            LivePrizeListModel.LiveExcitationWave wave = getCurrentWave();
            if (wave != null) {
                pendingWaveIndex = getCurrentWaveIndex();
                requestPick(getCurrentWaveIndex(), wave.minute);
            }
            return;
        }

        new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class)
                .setEventId("901545644907")
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .asyncCommit();

        UserService userService = Common.getInstance().getService(UserService.class);
        if (!userService.getUser().isLogin()) {
            FloatPermissionHelper.requestFloatPermission(activity, this::retryAfterLogin);
        } else {
            showDialog(false);
        }
    }


    private void retryAfterLogin() {
        openLogin();
    }


    private void openLogin() {
        UserService userService = Common.getInstance().getService(UserService.class);
        userService.login(activity, UserService.LoginSourceConfig.LIVE_EXCITATION);
    }


    /**
     * With refresh false, the dialog opens at once from the cached list. With true, the list is
     * fetched again and onPrizeListResult opens the dialog. When every wave is claimed, the dialog
     * gets the last wave; otherwise it gets the current wave, its index, this listener and the
     * live tracker.
     */
    public void showDialog(boolean refresh) {
        if (prizeList == null) {
            return;
        }

        if (!refresh) {
            if (isAllPicked()) {
                excitationDialog = new LiveExcitationDialog(activity, prizeList.title,
                        prizeList.mWaveList.get(prizeList.mWaveList.size() - 1), sceneId, groupId);
            } else {
                excitationDialog = new LiveExcitationDialog(activity, prizeList.title, getCurrentWave(),
                        getCurrentWaveIndex(), sceneId, groupId, this, this.duration);
            }
            excitationDialog.show();
        } else {
            loadingPrizes = true;
            requestPrizeList();
        }

    }

    public LiveExcitationDuration getDuration() {
        return duration;
    }

    /**
     * Reuses any existing tracker. When flag is true, the scene's saved seconds and createTime are
     * loaded before counting starts.
     */
    public void startTiming(boolean flag) {
        if (duration == null) {
            duration = new LiveExcitationDuration(sceneId);
        }

        if (flag) {
            restoreFromDisk(Common.getInstance().getAppContext());
        }
        duration.startCount();
    }

    public void releaseDuration() {
        if (duration != null) {
            removeSceneFromDisk(Common.getInstance().getAppContext());
        }
        duration = null;
    }

    public void saveDuration(boolean save) {
        if (duration == null) {
            return;
        }
        if (save) {
            saveToDisk(Common.getInstance().getAppContext());
        }
    }

    /**
     * Saving must happen before duration is nulled, because saveToDisk reads it. Clearing
     * videoFragment makes any late observer callback return early.
     */
    public void destroy() {
        saveDuration(true);
        binding.countdownView.clear();

        initialized = false;
        duration = null;

        viewModel.unbind(videoFragment);
        videoFragment = null;
    }

    public void dismissDialog() {
        if (excitationDialog != null && excitationDialog.isShowing()) {
            excitationDialog.dismiss();
        }
    }

    /**
     * When the countdown reaches zero, the tab goes to DONE if no unclaimed wave exists. Otherwise
     * the tab goes to READY and the elapsed time is persisted before counting stops.
     */
    @Override
    public void onEnd(CountdownView cv) {
        LivePrizeListModel.LiveExcitationWave currentWave = getCurrentWave();
        if (getCurrentWaveIndex() < 0 || currentWave == null) {
            binding.setTabIndex(STATE_DONE);
        } else {
            binding.setTabIndex(STATE_READY);
            if(duration!=null) {
                saveToDisk(Common.getInstance().getAppContext());
                duration.stopCount();
            }

        }
    }

    /**
     * Rewrites the whole list, one read and one save. Entries for other scenes are kept; entries
     * that fail to parse, have no scene, or belong to this scene are dropped; the current JSON is
     * appended, leaving at most one entry for this scene. synchronized serializes concurrent calls
     * on this instance.
     */
    public synchronized void saveToDisk(Context context) {
        if (duration == null || duration.dontSaveDisk) {
            return;
        }
        List<String> list = SharedPListWrapper.getStringList(context, "live-diskDuration");
        List<String> newList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); ++i) {
                String json = list.get(i);
                LiveExcitationDuration tmpDuration = LiveExcitationDuration.getLiveExcitationDuration(json);
                if (tmpDuration == null || TextUtils.isEmpty(tmpDuration.mSceneId)) {
                    continue;
                }
                if (!TextUtils.equals(sceneId, tmpDuration.mSceneId)) {
                    if (DLog.DEBUG) {
                        DLog.debug(TAG, "add json diskDuration is :" + json);
                    }
                    newList.add(json);
                }
            }
        }

        String json = duration.getJSONString();
        newList.add(json);
        DLog.debug(TAG, "saveToDisk:" + json);
        SharedPListWrapper.saveList(context, "live-diskDuration", newList);
    }


    /**
     * Copies diskDuration and createTime from the first entry matching the scene, and does nothing
     * without a tracker. Keeping the stored createTime means clearRubbish ages the entry from when
     * it was first created.
     */
    public void restoreFromDisk(Context context) {
        List<String> list = SharedPListWrapper.getStringList(context, "live-diskDuration");
        if (duration == null || EmptyUtil.isEmpty(list)) {
            return;
        }

        for (int i = 0; i < list.size(); ++i) {
            String json = list.get(i);
            LiveExcitationDuration tmpDuration = LiveExcitationDuration.getLiveExcitationDuration(json);
            if (tmpDuration == null || TextUtils.isEmpty(tmpDuration.mSceneId)) {
                continue;
            }
            if (TextUtils.equals(sceneId, tmpDuration.mSceneId)) {
                DLog.debug(TAG, "query diskDuration from disk ,diskDuration is :" + tmpDuration.diskDuration);
                duration.diskDuration = tmpDuration.diskDuration;
                duration.createTime = tmpDuration.createTime;
                duration.startCount();
                break;
            }
        }
    }

    /**
     * Removes every stored entry for the current sceneId, including duplicates.
     */
    private void removeSceneFromDisk(Context context) {
        List<String> list = SharedPListWrapper.getStringList(context, "live-diskDuration");
        List<String> removeList = null;
        if (!EmptyUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); ++i) {
                String json = list.get(i);
                LiveExcitationDuration tmpDuration = LiveExcitationDuration.getLiveExcitationDuration(json);
                if (tmpDuration == null || TextUtils.isEmpty(tmpDuration.mSceneId)) {
                    continue;
                }
                if (TextUtils.equals(sceneId, tmpDuration.mSceneId)) {
                    DLog.debug(TAG, "removeSceneDurationFromSp() find sceneId:" + sceneId);

                    if (removeList == null) {
                        removeList = new ArrayList<>();
                    }
                    DLog.debug(TAG, "remove json diskDuration is :" + json);
                    removeList.add(json);
                }
            }
        }

        if (!EmptyUtil.isEmpty(removeList)) {
            SharedPListWrapper.removeFromList(context, "live-diskDuration",
                    removeList);
        }
    }

    /**
     * Set when onInterval pauses for the background. onResume restarts the countdown only while
     * the tab is still IDLE.
     */
    private boolean pausedForHome = false;

    public void onResume() {
        DLog.debug(TAG, "onResume()");
        if (binding.getTabIndex() == STATE_IDLE && pausedForHome) {
            DLog.debug(TAG, "restart countdown view");
            binding.countdownView.restart();
            pausedForHome = false;
        }
    }
}
