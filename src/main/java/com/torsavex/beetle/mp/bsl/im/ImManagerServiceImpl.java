/*
 * IM service kept as a single instance that tracks login state and a few client settings, and sets
 * up the IM HTTP headers and the long-connection login. queryImStatus first installs a header
 * provider built by buildRequestParams. It then either reports success at once when the long
 * connection is up, or runs register followed by auth and sets ready on success. Pushed user
 * events reach receiveListener through the handler that attachEvents puts into eventMap, which
 * ImManagerServiceImpl$3 fills through the static accessors.
 */
package com.torsavex.beetle.mp.bsl.im;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.sensitive.SensitiveDataGetter;
import com.cylavik.im.imhttplib.VideoLookHttpManager;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.pigeon.protocol.protobuf.UserEventPush;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@AutoRegister
@Target
public class ImManagerServiceImpl implements IIMService {
  public static final String NAME = "IIMService";

  private static final Singleton<ImManagerServiceImpl> sInstance = new Singleton<ImManagerServiceImpl>() {
    @Override
    protected ImManagerServiceImpl create() {
      return new ImManagerServiceImpl();
    }
  };

  /**
   * Set to true by the success paths of queryImStatus and reported by isImLoggedIn.
   */
  private boolean ready;

  //环境
  private int imEnvironment;
  //平台
  private int imPlatform;

  /**
   * Holds the connected flag last passed to sendOptMessage, which isImConnected returns.
   */
  private boolean debugMode;

  private ReceiveMsgListener receiveListener;

  /**
   * Read by getUnreadCount, where a value of 0 falls back to 3003.
   */
  private int liveAppId;

  /**
   * Created lazily by ImManagerServiceImpl$3.registerEvents through getEventMap and setEventMap.
   */
  private Map<Integer, EventHandler.RunnableEvent> eventMap;

  /**
   * Builds a fresh map on every call, so each call carries a new RequestId and the current device,
   * network, user and IM values.
   */
  private Map buildRequestParams() {
    Map map = new HashMap();
    map.put("guid", DeviceInfoManager.getInstance().getDeviceId());
    map.put("network", SensitiveDataGetter.getInstance().getNetworkType());
    map.put("userId", Common.getInstance().getService(IUserService.class).getUserInfo().chdUserId);
    map.put("ostype", getOsType());
    // A random UUID with its four hyphens stripped, leaving 32 hex characters.
    map.put("RequestId", UUID.randomUUID().toString().replaceAll("-", ""));
    // The liveAppId entry comes from getUnreadCount, so it is liveAppId, or 3003 when that field
    // is 0.
    map.put("liveAppId", String.valueOf(getUnreadCount()));
    map.put("appVersion", PackageUtil.getVersionName());
    // Empty string when ImAccountManager reports the account as not registered.
    map.put("imUid", getConversationId());
    return map;
  }

  private void attachEvents(Map<Integer, EventHandler.RunnableEvent> eventMap) {
    // Handles one push event id. Only UserEventPushRequest payloads are converted and forwarded,
    // and they are dropped when no receiveListener is set.
    eventMap.put(268435538, new EventHandler.RunnableEvent() {
      @Override
      public void run(Object event) {
        LogHelper.withTag("LiveWatchLog").debug("收到消息");
        if (event instanceof UserEventPush.UserEventPushRequest) {
          GlobalEventMessage globalEventMessage = toGlobalEventMessage((UserEventPush.UserEventPushRequest) event);
          if (receiveListener != null) {
            receiveListener.onMsgReceived(globalEventMessage);
          }
        }
      }
    });
  }

  /**
   * Copies type, content and extra into a new GlobalEventMessage. The request is dereferenced, so
   * it must be non-null.
   */
  public static GlobalEventMessage toGlobalEventMessage(UserEventPush.UserEventPushRequest userEventPushRequest) {
    GlobalEventMessage globalEventMessage = new GlobalEventMessage();
    globalEventMessage.type = userEventPushRequest.getType();
    globalEventMessage.content = userEventPushRequest.getContent();
    globalEventMessage.extra = userEventPushRequest.getExtra();
    return globalEventMessage;
  }

  /**
   * These static accessors let ImManagerServiceImpl$3 reach the private eventMap and attachEvents.
   */
  static Map getEventMap(ImManagerServiceImpl impl) {
    return impl.eventMap;
  }

  static void setEventMap(ImManagerServiceImpl impl, Map eventMap) {
    impl.eventMap = eventMap;
  }

  static void attachEventsTo(ImManagerServiceImpl impl, Map eventMap) {
    impl.attachEvents(eventMap);
  }

  private String getOsType() {
    return "Android " + DeviceInfoManager.getInstance().getSystemVersion();
  }

  public static ImManagerServiceImpl getInstance() {
    return sInstance.get();
  }

  @Override
  public int getUnreadCount() {
    // Returns liveAppId when it is non-zero and 3003 otherwise: liveAppId 0 gives 3003, and 42
    // gives 42.
    return liveAppId != 0 ? liveAppId : 3003;
  }

  @Override
  public void clearUnreadCount() {
    // Registers a supplier instead of a fixed map, so the headers are rebuilt by
    // buildRequestParams each time the supplier is invoked.
    VideoLookHttpManager.getInstance().setCustomerHeaderConfigs(() -> buildRequestParams());
  }

  @Override
  public boolean isImLoggedIn() {
    return ready;
  }

  @Override
  public String getConversationId() {
    if (ImAccountManager.getInstance().isRegistered()) {
      return ImAccountManager.getInstance().imUid;
    }
    return "";
  }

  @Override
  public void sendOptMessage(int appClientId, int type, boolean connected) {
    // Only stores the three values, which getAppClientId, getOptType and isImConnected read back.
    imPlatform = appClientId;
    imEnvironment = type;
    debugMode = connected;
  }

  @Override
  public int getOptType() {
    // 0 means unset and is reported as 1.
    return imEnvironment == 0 ? 1 : imEnvironment;
  }

  @Override
  public int getAppClientId() {
    // 0 is reported as 7, so a platform that was never set returns 7.
    return imPlatform == 0 ? 7 : imPlatform;
  }

  @Override
  public boolean isImConnected() {
    return debugMode;
  }

  @Override
  public void queryImStatus(IMRequestListener requestListener) {
    // Installs the header provider before the register and auth requests below go out.
    clearUnreadCount();
    // With the long connection already up, register and auth are skipped and the listener gets
    // success with null.
    if (ImAccountManager.getInstance().isMarsReady()) {//长链接连接正常
      LogHelper.withTag("LiveWatchLog").d("applyWatch 长链连接ok");
      ready = true;
      if (requestListener != null) {
        requestListener.onSuccess(null);
      }
      return;
    }
    // Otherwise auth starts only after register succeeds. A failure at either step goes to
    // onFailure with its code and message.
    ImAccountManager.getInstance().registerInternal(ImManagerServiceImpl.class.getSimpleName(), "rtc", new GZApiCallBack() {
      @Override
      public void onFailure(int code, String msg) {
        LogHelper.withTag("LiveWatchLog").d("applyWatch userRegister onFailure code=" + code + ",msg=" + msg);
        if (requestListener != null) {
          requestListener.onFailure(code, msg);
        }
      }

      @Override
      public void onSuccess(Object o) {
        LogHelper.withTag("LiveWatchLog").d("applyWatch userRegister onSuccess");
        ImAccountManager.getInstance().startAuth(
            new GZAuthCallBack() {
              @Override
              public void onFail(int code, String msg) {
                LogHelper.withTag("LiveWatchLog").d("applyWatch auth onFailure code=" + code + ",msg=" + msg);
                if (requestListener != null) {
                  requestListener.onFailure(code, msg);
                }
              }

              @Override
              public void onSuccess(long l) {
                LogHelper.withTag("LiveWatchLog").d("applyWatch auth onSuccess");
                // ready is set before the listener is told, so isImLoggedIn already returns true
                // inside onSuccess.
                ready = true;
                if (requestListener != null) {
                  requestListener.onSuccess(l);
                }
              }
            });
      }
    });
  }

  @Override
  public void initializeNeedGrantPolicy() {
    // The lifecycle hooks from here down forward to ServiceDefaults with this service.
    ServiceDefaults.initializeNeedGrantPolicy(this);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    ServiceDefaults.onConfigurationChanged(this, configuration);
  }

  @Override
  public void onLowMemory() {
    ServiceDefaults.onLowMemory(this);
  }

  @Override
  public void onTrimMemory(int level) {
    ServiceDefaults.onTrimMemory(this, level);
  }

  /**
   * Returns the instance held by sInstance rather than this.
   */
  public ImManagerServiceImpl getSelf() {
    return sInstance.get();
  }

    @Override
    public Service initialize() {
        return this;
    }
}
