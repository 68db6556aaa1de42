/*
 * Supplies EventBus with a prebuilt table of which classes handle which events, so registration
 * can look handlers up instead of scanning each class for them. The static block fills the map
 * once when the class loads. getSubscriberInfo only reads it, returning the entry for a registered
 * subscriber's class or null. Every handler listed is delivered on the Android main thread.
 */
package com.cylavik.c.android;

import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.GlobleConfigEvent;
import com.oblalor.android.data.event.KillAppEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.event.NewCitySelectEvent;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.data.event.UserModeChangeEvent;
import com.oblalor.android.data.event.im.NewImUpdateUnReadEvent;
import com.oblalor.android.data.event.im.ReceiveChatMsgEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.data.event.login.AutoLoginEvent;
import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.login.UpdateUserInfoEvent;
import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.event.video.NotConnectedEvent;
import com.oblalor.android.haoche_c.ui.FilterActivity;
import com.oblalor.android.haoche_c.ui.event.ClipPasswordDialogDismissEvent;
import com.oblalor.android.haoche_c.ui.event.CloseFloatDialogEvent;
import com.oblalor.android.haoche_c.ui.event.HomePageTabChangeBEvent;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.event.ReducePriceEvent;
import com.oblalor.android.haoche_c.ui.subscribe.AddSubscribeActivity;
import com.oblalor.android.haoche_c.ui.subscribe.MySubscriptionActivity;
import com.oblalor.android.haoche_c.ui.subscribe.event.ModifySubscribeEvent;
import com.oblalor.android.im.GZDealerImChatActivity;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.im.ImMineCarListFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; written only during static initialisation, read-only afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SimpleSubscriberInfo takes the subscriber class, a flag telling EventBus to also
        // check superclasses, and one entry per handler. Each entry gives the method name, the
        // event type and the delivery thread. EventBus resolves these entries by reflection
        // against the class, so renaming a handler or changing its parameter type means editing
        // its entry here too.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.haoche_c.ui.subscribe.MySubscriptionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SubscribeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModifySubscribeEvent.class, ThreadMode.MAIN),
        }));

        // The fully qualified event classes are the same types as the imported ones; only the
        // spelling differs.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.haoche_c.ui.subscribe.AddSubscribeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.CityListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.OptionResultEvent.class, ThreadMode.MAIN),
        }));

        // Keeps the IM account in step with logout, login and auto-login.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.im.ImAccountManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.AutoLoginEvent.class, ThreadMode.MAIN),
        }));

        // LoginEvent is listed for eight of the nine indexed classes, so one login post reaches
        // each of them that is registered at the time.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReducePriceEvent.class, ThreadMode.MAIN),
        }));

        // OptionResultEvent is also handled by AddSubscribeActivity, so both receive it when both
        // are registered.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.haoche_c.ui.FilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", OptionResultEvent.class, ThreadMode.MAIN),
        }));

        // The last two entries pass priority 0 and sticky true, so MainActivity also receives the
        // most recent sticky UpdateUserInfoEvent or NewCitySelectEvent at registration time, not
        // just later posts.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.haoche_c.ui.main.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LoginCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.KillAppEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.LocationResponseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.UserModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.UpdateUserInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.NewCitySelectEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // The NotConnectedEvent handler is named onEvent rather than onEventMainThread; the string
        // must match the real method name.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.im.GZDealerImChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", NotConnectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserKickoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReceiveChatMsgEvent.class, ThreadMode.MAIN),
        }));

        // MainFragment has the most handlers, eight, covering config, tab changes, login state,
        // dialog dismissals, collections and unread IM counts.
        putIndex(new SimpleSubscriberInfo(com.oblalor.android.haoche_c.ui.main.MainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GlobleConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", HomePageTabChangeBEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CloseFloatDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ClipPasswordDialogDismissEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CollectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NewImUpdateUnReadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.oblalor.android.im.ImMineCarListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.oblalor.android.data.event.login.LoginEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * HashMap.put replaces any earlier entry for the same class, so a second putIndex for one
     * subscriber would discard the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class with no entry gives null, and EventBus then falls back to finding its handlers
        // by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
