/*
 * Asks the server whether a tapped IM entry should open a native chat page and acts on the answer.
 * openIm registers the IM account when the app user is logged in but IM is not. It then attaches
 * one observer to resultLiveData and posts a request through LiveGetNativeUriRepository, which
 * writes its result into that LiveData. A non-empty url gets a source-specific p_mti tag, is
 * tracked for list and detail pages, and is opened on the current activity. An empty url or a
 * failed status shows a network error toast, except code -101, which is only logged.
 */
package com.oblalor.android.im.chatPresenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.im.GZDealerImChatActivity;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.im.model.LiveGetNativeUriRepository;
import com.oblalor.android.network.model.NativeImAb;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 拦截是否需要跳转到IM原生页面
 *
 */

public class NativeImInterceptor {

	/**
	 * Created by observeResult. openIm and both request methods check initialized so they attach
	 * it only once.
	 */
	private BaseObserver<Resource<Model<NativeImAb>>> observer;

	private final LiveGetNativeUriRepository uriRepository = new LiveGetNativeUriRepository();

	private final MutableLiveData<Resource<Model<NativeImAb>>> resultLiveData = new MutableLiveData<>();

	private String pageSource;
	private String entryCode;
	private String cardSource;

	private String logTag = NativeImInterceptor.class.getSimpleName();

	private LifecycleOwner lifecycleOwner;
	private boolean initialized = false;

	public NativeImInterceptor(LifecycleOwner lifecycleOwner, Runnable failedRunnable,
							   String cardSource, String pageSource, String entryCode) {

		this.cardSource = cardSource;
		this.pageSource = pageSource;
		this.entryCode = entryCode;
		this.lifecycleOwner = lifecycleOwner;

	}

	private boolean isMessageCenter() {
		return !TextUtils.isEmpty(pageSource) && TextUtils.equals(pageSource, "message_center");
	}

	private boolean isListPage() {
		return !TextUtils.isEmpty(pageSource) && (TextUtils.equals(pageSource, "app_im_hook_list")
				|| TextUtils.equals(pageSource, "buy_car_list_right_bottom"));
	}

	/**
	 * 开启IM页面
	 */
	public void openIm() {
		Common common = Common.getInstance();
		UserService userService = common.getService(UserService.class);
		// Only a logged-in app user triggers IM registration.
		boolean needAuth = userService.getLoginInfo().isLogin();

		// 判断IM是否登录过，未登录时先注册并延迟请求
		int authDelay = 0;
		if (needAuth && !ImAccountManager.getInstance().isLoggedIn()) {
			// The 300ms delay gives registration a head start before the request is sent. Without
			// registration the delay is 0.
			authDelay = 300;
			ImAccountManager.getInstance().register(GZDealerImChatActivity.class.getSimpleName(), "im_pop", null);
		}

		if (!this.initialized) {
			observeResult();
		}

		// The request uses the constructor's page source, entry code and card source, with an
		// empty extra.
		ThreadManager.postDelayed(() -> requestWithFields(), authDelay);
	}

	private void requestWithFields() {
		requestUriWithSource(pageSource, entryCode, cardSource);
	}

	/**
	 * 观察结果并处理
	 */
	public void observeResult() {
		initialized = true;
		observer = new BaseObserver<Resource<Model<NativeImAb>>>() {

			@Override
			protected void onValue(Resource<Model<NativeImAb>> resource) {

				// A result counts as an answer only when its status is 2 and it carries a body. A
				// blank url inside that body still takes the error path.
				if (resource.status == 2 && resource.data != null && resource.data.data != null) {
					String nativeUri = resource.data.data.url;
					if (!TextUtils.isEmpty(nativeUri)) {
						//原生页面
						handleResult(false, nativeUri);
					} else {
						handleResult(true, "");
					}
				} else {
					// -101: 重复点击
					if (resource.code == -101) {
						LogHelper.withTag("NativeImInterceptor").error("重复点击了");
						return;
					}
					handleResult(true, "");
				}

			}

		};
		// Observation is tied to lifecycleOwner, so a result waits while the owner is inactive and
		// the observer is removed when the owner is destroyed.
		resultLiveData.observe(lifecycleOwner, observer);

	}

	/**
	 * 请求服务端获取native uri，基础参数从外面传进来
	 *
	 * @param pageSource 页面来源
	 * @param entryCode  入口标识
	 * @param cardSource 卡片来源
	 */
	public void requestUriWithSource(String pageSource, String entryCode, String cardSource) {
		// Calling this without openIm still attaches the observer first, so the result written
		// into resultLiveData is handled.
		if (!this.initialized) {
			observeResult();
		}

		uriRepository.getNativeUri(resultLiveData, pageSource, entryCode, cardSource, "");
	}

	/**
	 * 请求服务端获取native uri，基础参数从外面传进来
	 *
	 * @param pageSource 页面来源
	 * @param entryCode  入口标识
	 * @param cardSource 卡片来源
	 * @param extra      透传字段
	 */
	public void requestUriWithSourceAndExtra(String pageSource, String entryCode, String cardSource, String extra) {
		if (!this.initialized) {
			observeResult();
		}

		uriRepository.getNativeUri(resultLiveData, pageSource, entryCode, cardSource, extra);
	}

	/**
	 * im_go_native is 0 when isCrash is true and 1 otherwise. handleResult calls this only on the
	 * success path, so it always sends 1.
	 */
	private void trackClick(boolean isCrash) {

		// Only these three page sources send a click event. Any other source opens the page
		// untracked.
		if (TextUtils.equals(pageSource, "app_im_hook_list")
				|| TextUtils.equals(pageSource, "buy_car_list_right_bottom")) { //列表页和详情页有区别

			// 列表页
			new CommonClickTrack(PageType.LIST, NativeImInterceptor.class)
					.setMti("c2c.android.12.list.im-clk")
					.setEventId("901577075536")
					.putParams("im_go_native", isCrash ? "0" : "1")
					.asyncCommit();

			LogHelper.withTag(logTag).error("CommonClickTrack 901577075536 im_go_native :" + isCrash);

		} else if (TextUtils.equals(pageSource, "app_detail_left_lower")) {

			// 详情页
			new CommonClickTrack(PageType.DETAIL, NativeImInterceptor.class)
					.setMti("c2c.android.12.detail.bottom-im_head")
					.setEventId("901577075537")
					.putParams("im_go_native", isCrash ? "0" : "1")
					.asyncCommit();

			LogHelper.withTag(logTag).error("CommonClickTrack 901577075537 im_go_native :" + isCrash);
		}

	}

	/**
	 * 处理回调结果
	 *
	 * @param isCrash 是不是拦截
	 * @param uri     原生页面uri
	 */
	public void handleResult(boolean isCrash, String uri) {

		if (isCrash) { // 拦截了

			// The toast is posted through ThreadManager, and only when an app context exists,
			// because showNetError reads its string from that context.
			if (Common.getInstance().getAppContext() != null) {
				ThreadManager.post(() -> showNetError());
			}

		} else { // 成功跳转了原生页面

			//反馈跳转了原生页面
			trackClick(isCrash);

			if (!TextUtils.isEmpty(uri)) {

				// The tag is added only when the uri has no p_mti yet and the source is the
				// message center or a list page. For example, a message_center uri gains
				// &p_mti=c2c.android.12.push.null joined as one more query parameter.
				if (!uri.contains("p_mti")) {
					//添加mti params
					if (isMessageCenter()) {
						uri += "&p_mti=c2c.android.12.push.null";
					} else if (isListPage()) {
						uri += "&p_mti=c2c.android.12.list.im-clk";
					}
				}

				// The page opens on whichever activity is current when the result arrives, not
				// necessarily the one that made the request.
				Activity currentActivity = Common.getInstance().getCurrentActivity();
				Common.getInstance().getService(OpenAPIService.class).openPageWithParams(currentActivity, uri, "", "");

			}

		}
	}

	private static void showNetError() {
		ToastUtil.showFail(Common.getInstance().getAppContext().getString(R.string.net_error));
	}

}
