/*
 * Hosts the live room screen on the "/rtc/room" route and decides which room fragment fills the
 * main container. initViews prepares the window and event bus, then calls showFragment.
 * showFragment reads the extras and either replaces the fragments with a new one from
 * getRoomFragment, when needRebuild says they no longer fit, or passes the new extras to the
 * fragments already shown. onNewIntent runs the same path, so one instance can switch rooms. The
 * live-ended flag lives in the RtcRoomManager singleton, which showFragment sets and needRebuild
 * reads.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomContainerFragment;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.check.CheckRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.event.ChangeDragAbleWebViewStatusEvent;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmDefault;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 直播间入口
 *
 */
@Route(path = "/rtc/room")
public class RtcActivity extends GZBaseActivity {

    /**
     * On first entry, page type 1 marks the live as running and 2 marks it as ended. Other values
     * leave the RtcRoomManager flag as it was.
     */
    @Autowired(name = "live_watch_page_type")
    public int mPageType;

    @Autowired(name = "key_store_id")
    public String mStoreId;

    @Autowired(name = "key_clue_id")
    public String mClueId;

    @Autowired(name = "key_module_id")
    public RequestLookBean mRequestLookBean;

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    /**
     * A gzUIType of 1 in the extras' RequestLookBean selects "/rtc/room/check". Anything else,
     * including no extras or no bean, selects "/rtc/room/vp". OpenAPIService builds the fragment
     * with the whole extras Bundle, which is null when the Intent has none.
     */
    private ExpandFragment getRoomFragment() {
        Intent intent = getIntent();
        Bundle bundle = null;
        String roomFragmentPath = "/rtc/room/vp";
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                RequestLookBean requestLookBean = (RequestLookBean) bundle.getSerializable("key_module_id");
                if (requestLookBean != null && requestLookBean.gzUIType == 1) {
                    roomFragmentPath = "/rtc/room/check";
                }
            }
        }
        if (roomFragmentPath.equals("/rtc/room/check")) {
            return (BaseRoomFragment) Common.getService(OpenAPIService.class).invokeService(roomFragmentPath, bundle);
        } else {
            return (RtcRoomContainerFragment) Common.getService(OpenAPIService.class).invokeService(roomFragmentPath, bundle);
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        // A non-null bundle exits the room and calls finish(). The method carries on after
        // finish(), so the setup below still runs in this call.
        if (bundle != null) {
            RtcRoomManager.getInstance().exitRoom();
            finish();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        // Registration lets the LogoutEvent and drag-status handlers below receive events;
        // onDestroy unregisters.
        EventBusService.getInstance().registerIfAbsent(this);
        showFragment();

    }

    /**
     * 根据接口传参，展示对应的直播间fragment
     */
    private void showFragment() {
        // Router injection fills the @Autowired fields, then the Bundle reads overwrite them.
        // getInt there yields 0 for a missing page type, whereas the injector would keep the old
        // value.
        Common.getService(OpenAPIService.class).inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPageType = bundle.getInt("live_watch_page_type");
            mStoreId = bundle.getString("key_store_id");
            mClueId = bundle.getString("key_clue_id");
            mRequestLookBean = (RequestLookBean) bundle.getSerializable("key_module_id");
        }
        // Rebuild: clear all fragments, reset the live flag to not ended whatever the page type,
        // and show a fresh room fragment.
        if (needRebuild()) {
            removeAllSubFragment();
            clearMainFragment();
            ExpandFragment fragment = getRoomFragment();
            RtcRoomManager.getInstance().setLiveEnd(false);

            if (fragment != null) {
                showMainFragment(fragment);
            }
            return;
        }
        // When fragments are already shown, each BaseUiFragment gets the new extras as arguments
        // and safeInvoke is called on it. An empty list means first entry.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (!EmptyUtil.isEmpty(list)) {
            for (Fragment fragment : list) {
                if (fragment instanceof BaseUiFragment) {
                    fragment.setArguments(bundle);
                    ((BaseUiFragment) fragment).safeInvoke();
                }
            }
        } else {
            ExpandFragment fragment = getRoomFragment();
            //进入直播间的时候需要初始化一下 直播间的状态
            if (mPageType == 1) {
                RtcRoomManager.getInstance().setLiveEnd(false);
            } else if (mPageType == 2) {
                RtcRoomManager.getInstance().setLiveEnd(true);
            }

            if (fragment != null) {
                showMainFragment(fragment);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before showFragment, because showFragment, getRoomFragment and
        // getRoomType all read getIntent(). Otherwise they would act on the old extras.
        setIntent(intent);
        showFragment();
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.initStatusBar(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        finish();
    }

    /**
     * Last status from ChangeDragAbleWebViewStatusEvent; it stays 0 until one arrives and is read
     * through getDragStatus.
     */
    private int dragStatus;

    public int getDragStatus() {
        return dragStatus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeDragAbleWebViewStatusEvent event) {
        dragStatus = event.status;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity from the bus, then resumes the stream in the room manager.
        EventBusService.getInstance().unregister(this);
        RtcRoomManager.getInstance().resumeRtcStream();
    }

    /**
     * 进入该页面：如果缓存的直播间已经结束，而且需要展示一样的直播间或者结束
     * 或者之前的直播间类型与这次传参进来的类型不一致
     * 说明需要重新创建fragment
     */
    private boolean needRebuild() {

        // Returns true at the first fragment that matches a rule: a container or check fragment
        // while RtcRoomManager reports the live ended, any RtcEndFragment, or a fragment whose
        // kind disagrees with the requested roomType (container wants 0, check wants 1). An empty
        // list returns false, which sends showFragment to its first-entry branch.
        List<Fragment> list = getSupportFragmentManager().getFragments();

        if (!EmptyUtil.isEmpty(list)) {
            for (Fragment fragment : list) {
                if (fragment instanceof RtcRoomContainerFragment && RtcRoomManager.getInstance().isLiveEnd()) {
                    return true;
                }
                if (fragment instanceof CheckRoomFragment && RtcRoomManager.getInstance().isLiveEnd()) {
                    return true;
                }
                if (fragment instanceof RtcEndFragment) {
                    return true;
                }
                // For example, a shown container fragment plus a new Intent whose bean has
                // roomType 2 forces a rebuild. An Intent with no bean yields 0 and keeps the
                // fragment.
                if (fragment instanceof RtcRoomContainerFragment && getRoomType() != 0) {
                    return true;
                }
                if (fragment instanceof CheckRoomFragment && getRoomType() != 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取进入直播间后，用于判断前一个直播间的类型
     */
    private int getRoomType() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // With no intent, extras or "key_module_id" bean, room type 0 is assumed.
                RequestLookBean requestLookBean = (RequestLookBean) bundle.getSerializable("key_module_id");
                if (requestLookBean != null) {
                    return requestLookBean.roomType;
                }
            }
        }
        return 0;
    }

    /**
     * 如果直播内是door或者schema，从直播间跳到外面，用这个方法销毁页面
     */
    public void finishLivePage() {
        // Sets the room status and page mti in LiveWatchServiceImpl to empty strings, then
        // finishes. RtcEndFragment.finishRoom calls this after exiting the room.
        LiveWatchServiceImpl.getInstance().setRoomStatus("");
        LiveWatchServiceImpl.getInstance().setPMti("");
        finish();
    }

    /**
     * Each page tracking method delegates to PageTrackDefaults with this activity as the page.
     */
    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}
