/*
 * Runs one human-machine check at a time for all callers and passes its single result to every
 * waiting caller. The first startCheck sets checking and starts PersonMachineManager; calls made
 * while checking is true only park their callback in pendingCallbacks. When onResult arrives,
 * checking is cleared and the starting callback gets the result with fromQueue false. Every parked
 * callback then gets the same result with fromQueue true. An optional StatisticUploader receives
 * captcha page, verify and cancel events plus statistics, and init must run first to set up
 * PersonMachineManager.
 */
package com.torsavex.awesome.netsecurity;

import android.app.Application;

import com.torsavex.awesome.personmachine.PersonMachineManager;
import com.torsavex.awesome.personmachine.listener.OnCheckResultListener;
import com.torsavex.awesome.personmachine.model.ActiveResult;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

public class NetSecurityManager {

  /** 返回人机成功 */
  public static final int RESULT_SUCCESS = 0;

  private NetSecurityManager() {}

  /** 阻塞队列,集成到网关拦截器中大量消息同时到达时进行缓存，有序消费。 */
  private ArrayBlockingQueue<CheckResultCallBack> pendingCallbacks =
      new ArrayBlockingQueue<>(30);

  /**
   * May stay null; every use checks for null, so events are then simply not reported.
   */
  private StatisticUploader uploader;

  /** 是否正在人机，保证同时只有一个人机进行 */
  private volatile boolean checking = false;

  /** 初始化人机验证组件 */
  public void init(
      Application application, String appKey, String channelName, String token, String carsId) {
    PersonMachineManager.getInstance().init(application, appKey, channelName, token, carsId);
  }

  public void setUploader(StatisticUploader uploader) {
    this.uploader = uploader;
  }

  /**
   * Polls until the queue is empty, so each parked callback is called once, in arrival order, with
   * the same result.
   */
  private void clearQueue(ActiveResult result) {
    LogUtil.debug("NetSecurityManager", "clearQueue result = " + result);
    // 有序消费队列
    CheckResultCallBack pendingCallBack = pendingCallbacks.poll();
    while (pendingCallBack != null) {
      pendingCallBack.onCheckResult(result, true);
      pendingCallBack = pendingCallbacks.poll();
    }
  }

  private static volatile NetSecurityManager instance;

  public static NetSecurityManager getInstance() {
    // Double-checked locking; instance is volatile, so another thread never sees a half-built
    // manager.
    if (instance == null) {
      synchronized (NetSecurityManager.class) {
        if (instance == null) {
          instance = new NetSecurityManager();
        }
      }
    }
    return instance;
  }

  /**
   * 开始人机校验，校验进行中时回调进入缓存队列
   *
   * @param callback 返回人机验证结果
   */
  public synchronized void startCheck(CheckResultCallBack callback) {
    // 如果已经在校验中 进入缓存队列有序消费
    String curThreadName = Thread.currentThread().getName();
    // startCheck is synchronized, so reading and setting checking here cannot interleave between
    // two callers.
    if (checking) {
      LogUtil.debug("NetSecurityManager", curThreadName + " block ");
      // The queue holds at most 30 callbacks, and a parked one is answered only from clearQueue.
      pendingCallbacks.offer(callback);
    } else {
      checking = true;

      LogUtil.debug("NetSecurityManager", curThreadName + " startCheck ");

      // 开始人机校验
      PersonMachineManager.getInstance()
          .startCheck(
              new OnCheckResultListener() {

                @Override
                public void onCaptchaPageResult(boolean result, String message) {
                  if (uploader != null) {
                    uploader.onCaptchaPageResult(result, message);
                  }
                }

                @Override
                public void onCheckFinished(boolean result, String message) {
                  LogUtil.debug(
                      "NetSecurityManager",
                      Thread.currentThread().getName() + " toCaptchaPage result = " + result);
                  if (uploader != null) {
                    uploader.onVerifyResult(result, message);
                  }
                }

                @Override
                public void onResult(ActiveResult aresult) {
                  LogUtil.debug(
                      "NetSecurityManager",
                      Thread.currentThread().getName() + " onFinishCheck result = " + aresult);
                  // Cleared before the callbacks run, so a later startCheck can begin a fresh
                  // check.
                  checking = false;

                  /** 发起校验的请求直接返回结果 */
                  callback.onCheckResult(aresult, false);

                  /** 返回队列中缓存的回调 */
                  clearQueue(aresult);
                }

                @Override
                public void onCancel() {
                  if (uploader != null) {
                    uploader.onCheckCancelled();
                  }
                }
              });
    }
  }

  /**
   * 上报统计事件。
   */
  public void uploadEvent(String eventId, Map<String, String> param) {
    LogUtil.debug("NetSecurityManager", "uploadEvent:上报统计");
    if (uploader != null) {
      uploader.uploadStatistic(eventId, param);
    }
  }
}
