/*
 * Builds, shows and tracks the modal dialogs of a video or voice sales call, each from a public
 * show method that returns early when the activity is null or finishing. Button listeners commit
 * click tracking, record a failure reason on RtcManager, sometimes send a call message, and in
 * most cases end the call with exitRoom. Each dialog is kept in a field of the one shared
 * instance, so dismissVideoDialogs, dismissVoiceDialogs and dismissVideoDesDialog can later close
 * whichever are still on screen. Dialogs built from showVoiceBusyDialog onward pass through
 * applyDialogLayout to fix their window width before they are shown.
 */
package com.cylavik.rtc.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.rtc.RtcCallActivity;
import com.cylavik.rtc.RtcManager;
import com.cylavik.videocall.R;

public class DialogManager {

	/**
	 * The Singleton holder builds the manager through newInstance, and getInstance returns what
	 * its get() hands back, so every caller shares the same dialog fields.
	 */
	private static final Singleton<DialogManager> sInstance = new Singleton<DialogManager>() {
		@Override
		protected DialogManager newInstance() {
			return new DialogManager();
		}
	};

	/**
	 * Each dialog field holds only the dialog built by the most recent call of its show method; a
	 * second call replaces the reference, so the dismiss methods can reach only that latest
	 * dialog.
	 */
	private Dialog salesBusyDialog;

	private Dialog carTimeDialog;

	/**
	 * Also read by the two close handlers and dismissVideoDesDialog, which all dismiss whatever
	 * dialog this field points to at click time.
	 */
	private Dialog videoDesDialog;

	private Dialog salesWaitDialog;

	private Dialog micPermissionDialog;

	private Dialog trafficDialog;

	private Dialog buyCarAskDialog;

	/**
	 * Closed by dismissVideoDialogs even though its events are tracked under the voice call page
	 * type.
	 */
	private Dialog videoInviteDialog;

	private Dialog voiceBusyDialog;

	private Dialog voiceTipDialog;

	private Dialog voiceMicPermissionDialog;

	private Dialog voiceBusyTipDialog;

	private Dialog voiceExitDialog;

	/**
	 * Closed by dismissVoiceDialogs even though its events are tracked under the video call page
	 * type.
	 */
	private Dialog carInfoDialog;

	public static DialogManager getInstance() {
		return sInstance.get();
	}

	/**
	 * Private so that instances come only from the sInstance holder.
	 */
	private DialogManager() {

	}

	/**
	 * 展示弹窗
	 * 3 :  销售拒接
	 * 6 ： 销售忙
	 */
	public void showSalesBusyDialog(Activity activity, int type, final String message) {
		// Building a dialog on a finishing activity would attach a window to a screen that is
		// going away, so nothing is shown or tracked in that case.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// setCancelable(false) stops the back key and outside touches from closing the dialog, so
		// its button is the only way out.
		salesBusyDialog = new SimpleDialog.Builder(activity)
				.setType(1)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(" 知道了", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// type is captured by the listener; any value other than 3 or 6 skips the
						// fail info and tracking but still reaches exitRoom, for example type 5
						// only leaves the room.
						if (type == 3) {
							RtcManager.getInstance().setFailInfo("销售在忙", "", "销售拒接");
							new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
									.setEventId("901545644644")
									.asyncCommit();
						} else if (type == 6) {
							RtcManager.getInstance().setFailInfo("销售在忙", "", "销售在忙，暂无销售可以分配");
							new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
									.setEventId("901545644643")
									.asyncCommit();
						}
						// Runs for every type, so this dialog always ends the call when its button
						// is pressed.
						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		salesBusyDialog.show();
		// Each handled type commits a show event with the same event id its click uses, so shows
		// and clicks can be matched per type.
		if (type == 3) {
			new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
					.setEventId("901545644644")
					.asyncCommit();
		} else if (type == 6) {
			new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
					.setEventId("901545644643")
					.asyncCommit();
		}
	}

	/**
	 * Both buttons end the call; only the positive one first sends message 100 carrying a JSON
	 * body built from seriesId.
	 */
	public void showCarTimeDialog(Activity activity, final String seriesId, final String message) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		carTimeDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("好的", v -> onCarTimeConfirmClick(seriesId, v))
				.setNegativeButton("不看了", v -> onCarTimeCancelClick(v))
				.create();
		carTimeDialog.show();
		new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545644642")
				.asyncCommit();
	}

	/**
	 * The call message goes out before setFailInfo and exitRoom, so it is sent while the room has
	 * not yet been left.
	 */
	private static void onCarTimeConfirmClick(String seriesId, View v) {
		new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545645009")
				.asyncCommit();
		RtcManager.getInstance().sendCallMsg(100, JsonUtil.buildVideoNonViewTimeJson(seriesId));
		RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击非看车时间弹窗好的");
		RtcManager.getInstance().exitRoom();
	}

	/**
	 * Ends the call without sending any message, unlike the confirm handler.
	 */
	private static void onCarTimeCancelClick(View v) {
		new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545645010")
				.asyncCommit();
		RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击非看车时间弹窗不看了");
		RtcManager.getInstance().exitRoom();
	}

	/**
	 * Shown at most once per stored preference: the flag is read, and if it is still at its
	 * default it is cleared before the dialog is built.
	 */
	public void showVideoDesDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// The default true means a key that has never been written counts as the first time.
		boolean isFirstDialog = SharePreferenceManager.getInstance(activity).getBoolean("key_call_video_dialog_first", true);
		if (!isFirstDialog) {
			return;
		}
		// The flag is written before the layout is inflated or shown, so any later call returns
		// early even if this showing is cut short.
		SharePreferenceManager.getInstance(activity).putBoolean("key_call_video_dialog_first", false);
		// Inflated with a null parent, so the dialog window, not the layout root, decides the
		// outer size.
		View rootView = LayoutInflater.from(activity).inflate(R.layout.video_des_dialog, null);
		ImageButton iv_close = rootView.findViewById(R.id.iv_close);
		TextView tv_close = rootView.findViewById(R.id.tv_close);
		videoDesDialog = new Dialog(activity, R.style.AlertDialogStyle);
		videoDesDialog.setContentView(rootView);
		videoDesDialog.setCancelable(false);
		videoDesDialog.show();
		// Listeners are attached after show, which is fine because clicks can only arrive later on
		// the main thread.
		iv_close.setOnClickListener(this::onVideoDesCloseClick);
		tv_close.setOnClickListener(this::onVideoDesTextClick);
		videoDesDialog.show();
		new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545646032")
				.asyncCommit();
	}

	/**
	 * Both close views report the same click id and dismiss through the field, so they close the
	 * dialog most recently assigned to it.
	 */
	private void onVideoDesCloseClick(View view) {
		new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545646033")
				.asyncCommit();
		videoDesDialog.dismiss();
	}

	private void onVideoDesTextClick(View view) {
		new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545646033")
				.asyncCommit();
		videoDesDialog.dismiss();
	}

	/**
	 * Does nothing when the dialog was never created or is already hidden; also called before the
	 * PPT fragment opens from the car info dialog.
	 */
	public void dismissVideoDesDialog() {
		if (videoDesDialog != null && videoDesDialog.isShowing()) {
			videoDesDialog.dismiss();
		}
	}

	/**
	 * The positive button keeps the call going by restarting RtcManager's timeout; only the
	 * negative button ends the call.
	 */
	public void showSalesWaitDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		salesWaitDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setCancelable(false)
				.setMessage("销售正在忙，暂无人应答\n稍后会电话联系您为您讲车")
				.setPositiveButton("再等等", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RtcManager.getInstance().startTimeout();
						new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
								.setEventId("901545644646")
								.asyncCommit();
					}
				})
				.setNegativeButton("离开", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
								.setEventId("901545644647")
								.asyncCommit();
						// Message 5 is sent once the room has been entered and message 1 before
						// that; the same choice recurs in the other exit handlers below.
						if (RtcManager.getInstance().isEntered()) {
							RtcManager.getInstance().sendCallMsg(5, "");
						} else {
							RtcManager.getInstance().sendCallMsg(1, "");
						}
						// Set before exitRoom so the reason is already recorded when the room is
						// left.
						RtcManager.getInstance().setFailInfo("用户挂断", "", "1分钟弹窗退出");
						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		salesWaitDialog.show();
		new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545644645")
				.asyncCommit();
	}

	/**
	 * Text, button label and click tracking depend on whether a call is in progress.
	 */
	public void showBuyCarAskDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// inCall is read once at build time, so if the call state changes while the dialog is up,
		// the text and the tracked events still follow the state at creation.
		final boolean inCall = RtcManager.getInstance().isInCall();
		buyCarAskDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setMessage(inCall ? "您正在跟购车顾问通话，是否退出通话？" : "购车顾问即将进入，再等等吧")
				.setCancelable(false)
				.setPositiveButton(inCall ? "继续通话" : "再等等", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The positive button only records tracking; the dialog itself leaves the
						// call untouched.
						if (inCall) {
							new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
									.setEventId("901545645281")
									.asyncCommit();
						} else {
							new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
									.setEventId("901545645283")
									.asyncCommit();
						}
					}
				})
				.setNegativeButton("退出通话", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The toast appears before any call message is sent or the room is left.
						ToastUtil.showAction("通话结束");
						if (RtcManager.getInstance().isEntered()) {
							RtcManager.getInstance().sendCallMsg(5, "");
						} else {
							RtcManager.getInstance().sendCallMsg(1, "");
						}
						if (inCall) {
							new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
									.setEventId("901545645284")
									.asyncCommit();
							RtcManager.getInstance().setFailInfo("用户挂断", "", "通话中点击关闭弹窗退出");
						} else {
							new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
									.setEventId("901545645280")
									.asyncCommit();
							// The hang-up time is stored only when leaving before the call
							// connected, with the current wall-clock milliseconds.
							RtcManager.getInstance().getVideoHolder().setHangUpTime(System.currentTimeMillis());
							RtcManager.getInstance().setFailInfo("用户挂断", "", "呼叫中点击关闭弹窗退出");
						}

						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		buyCarAskDialog.show();
	}

	/**
	 * Asks whether to go on over mobile data; the positive button hands control to the call
	 * activity, the negative one ends the call.
	 */
	public void showTrafficDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		trafficDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setMessage("正在使用流量播放")
				.setCancelable(false)
				.setPositiveButton("播放", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When the activity is not an RtcCallActivity, the positive click does
						// nothing in this method.
						if (activity instanceof RtcCallActivity) {
							((RtcCallActivity) activity).allowTrafficCall();
						}
					}
				})
				.setNegativeButton("不了", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RtcManager.getInstance().setFailInfo("用户挂断", "", "4G播放弹窗");
						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		trafficDialog.show();
	}

	/**
	 * Both buttons end the call; the positive one first opens the app's system settings through
	 * GzPermissionService.
	 */
	public void showMicPermissionDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		micPermissionDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setTitleHidden(false)
				.setTitle("麦克风未授权")
				.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许果仁访问你的麦克风")
				.setCancelable(false)
				.setPositiveButton("去设置", v -> onMicPermissionSettingsClick(activity, v))
				.setNegativeButton("取消", v -> onMicPermissionCancelClick(v))
				.create();
		micPermissionDialog.show();
		new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545644641")
				.asyncCommit();
	}

	/**
	 * Settings are opened with the activity before exitRoom runs, so the activity is still used
	 * while the call is being torn down.
	 */
	private static void onMicPermissionSettingsClick(Activity activity, View v) {
		new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545644641")
				.asyncCommit();
		Common.getInstance().getService(GzPermissionService.class).openAppSettings(activity);
		RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击权限弹窗去设置");
		RtcManager.getInstance().exitRoom();
	}

	private static void onMicPermissionCancelClick(View v) {
		RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击权限弹窗取消");
		RtcManager.getInstance().exitRoom();
	}

	// ====================================================================================== Voice Dialogs ======================================================================================

	public void showVoiceBusyDialog(Activity activity, int type, final String message) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		voiceBusyDialog = new SimpleDialog.Builder(activity)
				.setType(1)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("知道了", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passing message as the third fail-info argument makes the recorded
						// reason match the text the user saw.
						RtcManager.getInstance().setFailInfo("销售在忙", "", message);
						new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
								.setEventId("901545646442")
								.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
								.asyncCommit();
						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		// Window attributes are adjusted after create and before show, so the first frame already
		// uses the fixed width.
		applyDialogLayout(voiceBusyDialog);
		voiceBusyDialog.show();
		new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.setEventId("901545646442")
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.asyncCommit();
	}

	/**
	 * Single-button voice variant of the car-time dialog; pressing it sends message 100 and ends
	 * the call.
	 */
	public void showVoiceTipDialog(Activity activity, final String seriesId, final String message) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		voiceTipDialog = new SimpleDialog.Builder(activity)
				.setType(1)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("知道了", v -> onVoiceTipConfirmClick(seriesId, v))
				.create();
		applyDialogLayout(voiceTipDialog);
		voiceTipDialog.show();
		new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.setEventId("901545646441")
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.asyncCommit();
	}

	/**
	 * Differs from onCarTimeConfirmClick in the page type, the extra cartype parameter and the
	 * JSON builder used for message 100.
	 */
	private static void onVoiceTipConfirmClick(String seriesId, View v) {
		new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.setEventId("901545646441")
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.asyncCommit();
		RtcManager.getInstance().sendCallMsg(100, JsonUtil.buildVoiceNonViewTimeJson(seriesId));
		RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击非看车时间弹窗知道了");
		RtcManager.getInstance().exitRoom();
	}

	/**
	 * Not cancelable and with only a positive button, so the only way out is going to settings,
	 * which also ends the call.
	 */
	public void showVoiceMicPermissionDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		voiceMicPermissionDialog = new SimpleDialog.Builder(activity)
				.setType(1)
				.setTitleHidden(false)
				.setTitle("开启麦克风权限")
				.setMessage("请在系统设置中，开启应用手机麦克风权限后，继续使用直播看车")
				.setCancelable(false)
				.setPositiveButton("去设置", v -> onVoiceMicPermissionSettingsClick(activity, v))
				.create();
		applyDialogLayout(voiceMicPermissionDialog);
		voiceMicPermissionDialog.show();
		new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.setEventId("901545646440")
				.asyncCommit();
	}

	private static void onVoiceMicPermissionSettingsClick(Activity activity, View v) {
		new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.setEventId("901545646440")
				.asyncCommit();
		Common.getInstance().getService(GzPermissionService.class).openAppSettings(activity);
		RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击权限弹窗去设置");
		RtcManager.getInstance().exitRoom();
	}

	/**
	 * inCall comes from the caller rather than from RtcManager, so the caller decides which text
	 * and events apply.
	 */
	public void showVoiceExitDialog(final Activity activity, final boolean inCall) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		voiceExitDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setMessage(inCall ? "顾问正在为您讲车，退出会结束通话" : "购车顾问即将进入，再等等吧")
				.setCancelable(false)
				.setPositiveButton(inCall ? "再看看" : "再等等", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (inCall) {
							new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
									.setEventId("901545646445")
									.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
									.asyncCommit();
						} else {
							new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
									.setEventId("901545646443")
									.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
									.asyncCommit();
						}
					}
				})
				.setNegativeButton("退出", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ToastUtil.showAction("通话结束");
						if (RtcManager.getInstance().isEntered()) {
							RtcManager.getInstance().sendCallMsg(5, "");
						} else {
							RtcManager.getInstance().sendCallMsg(1, "");
						}
						if (inCall) {
							new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
									.setEventId("901545646446")
									.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
									.asyncCommit();
							RtcManager.getInstance().setFailInfo("用户挂断", "", "通话中点击关闭弹窗退出");
						} else {
							new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
									.setEventId("901545646444")
									.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
									.asyncCommit();
							RtcManager.getInstance().setFailInfo("用户挂断", "", "呼叫中点击关闭弹窗退出");
						}
						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		applyDialogLayout(voiceExitDialog);
		voiceExitDialog.show();
		// The show event uses the same id as the positive click of the matching state, so each
		// state's shows and stay clicks share one id.
		if (inCall) {
			new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
					.setEventId("901545646445")
					.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
					.asyncCommit();
		} else {
			new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
					.setEventId("901545646443")
					.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
					.asyncCommit();
		}
	}

	/**
	 * Single-button dialog whose button always sends the exit message and ends the call.
	 */
	public void showVoiceBusyTipDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		voiceBusyTipDialog = new SimpleDialog.Builder(activity)
				.setType(1)
				.setCancelable(false)
				.setMessage("顾问正在忙\n稍后会电话联系您为您讲车，请注意接听")
				.setPositiveButton("知道了", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
								.setEventId("901545646442")
								.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
								.asyncCommit();
						// Same message choice as the other exit handlers: 5 after entering the
						// room, 1 before.
						if (RtcManager.getInstance().isEntered()) {
							RtcManager.getInstance().sendCallMsg(5, "");
						} else {
							RtcManager.getInstance().sendCallMsg(1, "");
						}
						RtcManager.getInstance().setFailInfo("用户挂断", "", "1分钟弹窗退出");
						RtcManager.getInstance().exitRoom();
					}
				})
				.create();
		applyDialogLayout(voiceBusyTipDialog);
		voiceBusyTipDialog.show();
		new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.setEventId("901545646442")
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.asyncCommit();
	}

	// ====================================================================================== Voice Video Dialogs ======================================================================================

	public void showVideoInviteDialog(final Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		videoInviteDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setCancelable(false)
				.setTitleHidden(false)
				.setTitle("顾问邀请您视频看看真车")
				.setMessage("全程隐私保护\n顾问只能听见您的声音看不见您")
				.setPositiveButton("好的", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
								.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
								.setEventId("901545647004")
								.asyncCommit();
						RtcManager.getInstance().sendCallMsg(101, JsonUtil.buildSwitchPlayResponseJson(1, 2));
						// The switch to the video fragment happens only inside an RtcCallActivity;
						// elsewhere only the response message is sent.
						if (activity instanceof RtcCallActivity) {
							// Play mode is set on the video holder before the fragment is shown,
							// so the fragment starts with that mode.
							RtcManager.getInstance().getVideoHolder().setPlayMode(0);
							// The bundle marks the fragment as opened from a switch, carries the
							// session key as clue_id and turns off its PPT change and tip dialog.
							Bundle bundle = new Bundle();
							bundle.putBoolean("is_from_change", true);
							bundle.putString("clue_id", RtcManager.getInstance().getSessionKey());
							bundle.putBoolean("is_need_change_ppt", false);
							bundle.putBoolean("is_need_show_tip_dialog", false);
							((RtcCallActivity) activity).showVideoFragment(bundle);
						}
					}
				})
				.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new CommonClickTrack(PageType.VOICE_CALL, RtcCallActivity.class)
								.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
								.setEventId("901545647005")
								.asyncCommit();
						RtcManager.getInstance().sendCallMsg(101, JsonUtil.buildSwitchPlayResponseJson(0, 2));
					}
				})
				.create();
		applyDialogLayout(videoInviteDialog);
		videoInviteDialog.show();
		new CommonShowTrack(PageType.VOICE_CALL, RtcCallActivity.class)
				.putParams("cartype", RtcManager.getInstance().getPptHolder().getCarType())
				.setEventId("901545647003")
				.asyncCommit();

	}

	/**
	 * Answers the PPT invitation with message 101, using buildSwitchPlayResponseJson(1, 1) to
	 * accept and (0, 1) to decline.
	 */
	public void showCarInfoDialog(final Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		carInfoDialog = new SimpleDialog.Builder(activity)
				.setType(2)
				.setCancelable(false)
				.setMessage("顾问邀请您查看车辆资料")
				.setPositiveButton("好的", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
								.setEventId("901545647007")
								.asyncCommit();
						RtcManager.getInstance().sendCallMsg(101, JsonUtil.buildSwitchPlayResponseJson(1, 1));
						if (activity instanceof RtcCallActivity) {
							// The video description dialog is closed before the PPT fragment
							// opens, so it is not left showing over it.
							dismissVideoDesDialog();
							Bundle bundle = new Bundle();
							bundle.putBoolean("is_from_change", true);
							bundle.putString("clue_id", RtcManager.getInstance().getSessionKey());
							((RtcCallActivity) activity).showPPTFragment(bundle);
						}
					}
				})
				.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
								.setEventId("901545647008")
								.asyncCommit();
						RtcManager.getInstance().sendCallMsg(101, JsonUtil.buildSwitchPlayResponseJson(0, 1));
					}
				})
				.create();
		applyDialogLayout(carInfoDialog);
		carInfoDialog.show();
		new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class)
				.setEventId("901545647006")
				.asyncCommit();
	}

	/**
	 * Closes the eight dialogs from salesBusyDialog to videoInviteDialog; each is checked for null
	 * and visibility first, so calling this when none were shown does nothing.
	 */
	public void dismissVideoDialogs() {
		if (salesBusyDialog != null && salesBusyDialog.isShowing()) {
			salesBusyDialog.dismiss();
		}
		if (carTimeDialog != null && carTimeDialog.isShowing()) {
			carTimeDialog.dismiss();
		}
		if (videoDesDialog != null && videoDesDialog.isShowing()) {
			videoDesDialog.dismiss();
		}
		if (salesWaitDialog != null && salesWaitDialog.isShowing()) {
			salesWaitDialog.dismiss();
		}
		if (micPermissionDialog != null && micPermissionDialog.isShowing()) {
			micPermissionDialog.dismiss();
		}
		if (trafficDialog != null && trafficDialog.isShowing()) {
			trafficDialog.dismiss();
		}
		if (buyCarAskDialog != null && buyCarAskDialog.isShowing()) {
			buyCarAskDialog.dismiss();
		}
		if (videoInviteDialog != null && videoInviteDialog.isShowing()) {
			videoInviteDialog.dismiss();
		}
	}

	/**
	 * Closes the six voice-side dialogs plus carInfoDialog, with the same null and visibility
	 * checks as dismissVideoDialogs.
	 */
	public void dismissVoiceDialogs() {
		if (voiceBusyDialog != null && voiceBusyDialog.isShowing()) {
			voiceBusyDialog.dismiss();
		}
		if (voiceTipDialog != null && voiceTipDialog.isShowing()) {
			voiceTipDialog.dismiss();
		}
		if (voiceMicPermissionDialog != null && voiceMicPermissionDialog.isShowing()) {
			voiceMicPermissionDialog.dismiss();
		}
		if (voiceBusyTipDialog != null && voiceBusyTipDialog.isShowing()) {
			voiceBusyTipDialog.dismiss();
		}
		if (voiceExitDialog != null && voiceExitDialog.isShowing()) {
			voiceExitDialog.dismiss();
		}
		if (carInfoDialog != null && carInfoDialog.isShowing()) {
			carInfoDialog.dismiss();
		}
	}

	/**
	 * Must run after create so the dialog already has a window; the changed attributes are written
	 * back with setAttributes so they take effect.
	 */
	private void applyDialogLayout(Dialog dialog) {
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Width is fixed at 350 dp, converted to pixels by ScreenUtil.dip2px, whatever the screen
		// width.
		params.width = ScreenUtil.dip2px(350f);
		// Height wraps the content, so longer messages make the dialog taller rather than cutting
		// them off.
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
	}

}
