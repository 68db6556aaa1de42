/*
 * Starts an IM chat for a car source. Entry points store the activity weakly, then either show
 * ImPreDialog to collect a phone number when the user is not logged in, or send the request
 * directly. requestImDataAfterLogin wraps the request in a Runnable handed to NativeImInterceptor,
 * while requestImData sends it straight away. Each request gets its own LiveData, observed on the
 * activity's lifecycle by DefaultUiLayer, which shows progress, dismisses the pre-dialog and opens
 * the returned chat URL through OpenAPIService, or reports the error. Repository turns the
 * arguments into request headers, and init must run first because it creates that repository.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.im.ImPreDialogEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.dialog.ImPreDialog;
import com.oblalor.android.im.chatPresenter.NativeImInterceptor;
import com.oblalor.android.network.model.ImModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.statistic.track.custom.ImServiceTrack;
import com.cylavik.framework.core.service.OpenAPIService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImService implements Service {

    private static final Singleton<ImService> instance = new Singleton<ImService>() {
        @Override
        protected ImService create() {
            return new ImService();
        }
    };

    /**
     * Only the latest activity is kept; each entry point overwrites it, and requests return early
     * once it has been collected.
     */
    private WeakReference<Activity> activityRef;
    private Repository repository;

    private ImService() {

    }

    public static ImService getInstance() {
        return instance.get();
    }

    /**
     * Must run before any request, since repository stays null until then.
     */
    public ImService init() {
        repository = new Repository();
        return instance.get();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * keyboardHelper is the page's keyboard helper, of KeyboardUtil or of common.utils.KeyboardUtils;
     * the dialog only switches the activity window's soft input mode, which a KeyboardUtil helper on
     * the same activity does for the latter.
     */
    public void startIm(Activity activity, String clueId, String position, android.view.ViewTreeObserver.OnGlobalLayoutListener keyboardHelper, String mti) {
        // An existing KeyboardHelper is reused; any other non-null listener is replaced by a new
        // helper for the activity; a null listener or activity gives null, which turns keyboard
        // handling off.
        KeyboardUtil.KeyboardHelper helper = keyboardHelper instanceof KeyboardUtil.KeyboardHelper
                ? (KeyboardUtil.KeyboardHelper) keyboardHelper
                : keyboardHelper != null && activity != null ? new KeyboardUtil.KeyboardHelper(activity) : null;
        // Empty seller and chat ids and needRelogin false, so a logged-in user goes through
        // NativeImInterceptor.
        startImWithPreDialog(activity, clueId, position, "", "", helper, mti, false);
    }

    /**
     * Opens IM for a car source; the same as startIm.
     */
    public void openIm(Activity activity, String clueId, String position, android.view.ViewTreeObserver.OnGlobalLayoutListener keyboardHelper, String mti) {
        startIm(activity, clueId, position, keyboardHelper, mti);
    }

    /**
     * Opens the conversation with a known peer (fromId) and chat; the same as startImWithPreDialog.
     */
    public void openConversation(Activity activity, String clueId, String position, String fromId, String chatId, KeyboardUtil.KeyboardHelper keyboardHelper, String mti, boolean needRelogin) {
        startImWithPreDialog(activity, clueId, position, fromId, chatId, keyboardHelper, mti, needRelogin);
    }

    public void startImWithPreDialog(Activity activity, String clueId, String position, String sellerId, String chatId, KeyboardUtil.KeyboardHelper keyboardHelper, String mti, boolean needRelogin) {
        activityRef = new WeakReference<>(activity);
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            // The next-click lambda sends the request with the phone typed into the dialog and
            // passes the dialog on, so DefaultUiLayer can close it or show errors in it.
            ImPreDialog dialog = new ImPreDialog(activity, position)
                    .setOnNextClickListener((dialog1, phone) -> sendImFromDialog(position, clueId, sellerId, chatId, mti, dialog1, phone));
            bindDialogKeyboard(dialog, keyboardHelper);
            // A Dialog holds one dismiss listener, so this replaces the one bindDialogKeyboard
            // just set and repeats its keyboard hide itself. Event 1 is posted after show and
            // event 2 on dismiss.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventBus.getDefault().post(new ImPreDialogEvent(2));
                    if (keyboardHelper != null) {
                        hideKeyboardDelayed(keyboardHelper, dialog);
                    }
                }
            });
            if (dialog != null) {
                dialog.show();
            }
            EventBus.getDefault().post(new ImPreDialogEvent(1));
        } else {
            // needRelogin sends the request directly and bypasses NativeImInterceptor.
            if (needRelogin) {
                requestImData(position, Common.getInstance().getService(UserService.class).getUserInfo().phone, clueId, sellerId, chatId, null, AbTestServiceImpl.getInstance().getImAbTest(), mti);
            } else {
                requestImDataAfterLogin(position, Common.getInstance().getService(UserService.class).getUserInfo().phone, clueId, sellerId, chatId, null, AbTestServiceImpl.getInstance().getImAbTest(), mti);
            }
        }
    }

    /**
     * Asking price through IM from the detail page: position is the asking-price label, phone the
     * login phone and mti the page's track code. Goes through NativeImInterceptor like a logged-in
     * startIm.
     */
    public void openAskPrice(Activity activity, String phone, String clueId, String position, String abTestId, String mti) {
        activityRef = new WeakReference<>(activity);
        // No pre-dialog is involved: the caller supplies phone and abTestId, and the seller and
        // chat ids are empty.
        requestImDataAfterLogin(position, phone, clueId, "", "", null, abTestId, mti);
    }

    private void sendImFromDialog(String position, String clueId, String sellerId, String chatId, String mti
            , ImPreDialog imPreDialog, String phone) {
        requestImDataAfterLogin(position, phone, clueId, sellerId, chatId, imPreDialog, AbTestServiceImpl.getInstance().getImAbTest(), mti);
    }

    private void requestImData(String position, String phone, final String clueId, final String sellerId, final String chatId, final ImPreDialog dialog, final String abTestId, final String mti) {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // A fresh LiveData per request gives each request its own observer, removed when the
        // activity is destroyed; the cast fails if the activity is not a LifecycleOwner.
        MutableLiveData<Resource<Model<ImModel>>> imLiveData = new MutableLiveData<>();
        imLiveData.setValue(Resource.loading());
        imLiveData.observe((LifecycleOwner) activity, new DefaultUiLayer(activity, dialog, position));
        repository.requestIm(imLiveData, position, phone, clueId, sellerId, chatId, abTestId, mti);
    }

    public interface FetchImSuccessListener {
        void onImFetched(String position);
    }

    /**
     * Positions that get the online-chat label in handleImSuccess; null or empty gives false.
     */
    public static boolean isImPositionSupported(String position) {
        return !TextUtils.isEmpty(position)
                && (position.equals("home_page_right_top")
                || position.equals("message_center")
                || position.equals("buy_car_list_right_bottom")
                || position.equals("app_detail_left_lower")
                || position.equals("app_user_center")
                || position.equals("app_feedback")
                || position.equals("app_detail_car_owner")
                || position.equals("app_detail_car_appraiser"));
    }

    private void requestImDataAfterLogin(final String position, String phone, final String clueId, final String sellerId, final String chatId, final ImPreDialog dialog, final String abTestId, final String mti) {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The request is built only when NativeImInterceptor runs this action, so the interceptor
        // decides whether and when it is sent.
        Runnable action = new Runnable() {
            @Override
            public void run() {
                MutableLiveData<Resource<Model<ImModel>>> imLiveData = new MutableLiveData<>();
                imLiveData.setValue(Resource.loading());
                imLiveData.observe((LifecycleOwner) activity, new DefaultUiLayer(activity, dialog, position));
                repository.requestIm(imLiveData, position, phone, clueId, sellerId, chatId, abTestId, mti);
            }
        };
        new NativeImInterceptor((LifecycleOwner) activity, action, clueId,
                position, "").openIm();
    }

    private void bindDialogKeyboard(Dialog dialog, KeyboardUtil.KeyboardHelper keyboardHelper) {
        if (dialog == null || keyboardHelper == null) {
            return;
        }
        dialog.setOnShowListener(dialog1 -> showKeyboard(keyboardHelper, dialog1));
        dialog.setOnDismissListener(dialog12 -> hideKeyboardDelayed(keyboardHelper, dialog12));
    }

    private static void showKeyboard(final KeyboardUtil.KeyboardHelper keyboardHelper, DialogInterface dialogInterface) {
        keyboardHelper.setSoftInputMode(4);
    }

    private static void hideKeyboardDelayed(final KeyboardUtil.KeyboardHelper keyboardHelper, DialogInterface dialog) {
        // The mode is reset 50 ms after dismissal, on ThreadManager rather than inside the dismiss
        // callback.
        ThreadManager.postDelayed(() -> hideKeyboard(keyboardHelper), 50);
    }

    private static void hideKeyboard(final KeyboardUtil.KeyboardHelper keyboardHelper) {
        keyboardHelper.setSoftInputMode(0);
    }

    /**
     * Holds the activity and dialog weakly so a pending request does not keep them alive; position
     * picks the chat label and is sent with error tracking.
     */
    public static class DefaultUiLayer extends BaseObserver<Resource<Model<ImModel>>> {

        private WeakReference<Activity> activityRef;
        private WeakReference<ImPreDialog> dialogRef;
        private String position;

        public DefaultUiLayer(Activity activity, ImPreDialog dialog, String position) {
            this.activityRef = new WeakReference<>(activity);
            this.dialogRef = new WeakReference<>(dialog);
            this.position = position;
        }

        @Override
        public void onValue(Resource<Model<ImModel>> notNullResource) {
            final Activity activity = activityRef.get();
            final ImPreDialog dialog = dialogRef.get();
            // The dialog may be null on the logged-in paths; only a missing activity stops
            // handling.
            if (notNullResource == null || activity == null) {
                return;
            }
            // Loading shows progress; every other status dismisses the activity's progress dialog
            // first.
            switch (notNullResource.status) {
                case 1: // loading
                    showProgress(activity);
                    break;
                case 2: // success
                    dismissActivityDialog(activity);
                    handleImSuccess(notNullResource, activity, dialog);
                    break;
                case -1: // error
                    dismissActivityDialog(activity);
                    handleImError(notNullResource, activity, dialog);
                    // Only errors are tracked, with their code, message and position.
                    new ImServiceTrack(notNullResource.code, notNullResource.message, position).commit();
                    break;
                case -2: // no network
                    dismissActivityDialog(activity);
                    ToastUtil.showAction(activity.getString(R.string.no_net));
                    break;
                default:
                    dismissActivityDialog(activity);
            }
        }

        private void handleImSuccess(Resource<Model<ImModel>> notNullResource, Activity activity, ImPreDialog dialog) {
            if (dialog != null) {
                // The flag is set before dismiss() so it is already in place when the dialog's
                // dismissal runs.
                dialog.setSuppressDismissCallback(true);
                dialog.dismiss();
            }
            ImModel imModel = notNullResource.data.data;
            // With no chat URL nothing opens, though the pre-dialog has already been closed.
            if (imModel == null || imModel.imData == null || TextUtils.isEmpty(imModel.imData.url)) {
                return;
            }
            // Label: supported positions give the online-chat string, the two asking-price
            // positions give the lowest-price string, and any other position gives an empty label.
            String text = "";
            if (ImService.isImPositionSupported(position)) {
                text = activity.getString(R.string.tv_online_chat);
            } else if (!TextUtils.isEmpty(position)
                    && (position.equals("app_detail_asking_price_bottom")
                    || position.equals("app_detail_asking_price_right_top"))) {
                text = activity.getString(R.string.ask_lowest_price);
            }
            // The activity is told before the chat page opens.
            if (activity instanceof ImService.FetchImSuccessListener) {
                ((ImService.FetchImSuccessListener) activity).onImFetched(position);
            }
            openChatPage(activity, imModel.imData.url, text, position);
        }

        private void handleImError(Resource<Model<ImModel>> notNullResource, Activity activity, ImPreDialog dialog) {
            // Code -2051 shows the server message in the pre-dialog's error view and leaves the
            // dialog open; without a dialog nothing is shown. Other codes toast one of two
            // strings, chosen only by whether the message is empty.
            if (-2051 == notNullResource.code) {
                if (dialog != null && dialog.binding != null && dialog.binding.errorView != null) {
                    if (!TextUtils.isEmpty(notNullResource.message)) {
                        dialog.binding.setErrorMessage(notNullResource.message);
                    }
                }
            } else {
                ToastUtil.showAction(!TextUtils.isEmpty(notNullResource.message) ? activity.getString(R.string.no_net) : activity.getResources().getString(R.string.tips_im_service_unvisible));
            }
        }

        /**
         * Activities of neither BaseActivity type get no progress dialog.
         */
        private void showProgress(Activity activity) {
            if (activity instanceof com.cylavik.framework.core.base.BaseActivity) {
                ((com.cylavik.framework.core.base.BaseActivity) activity).showProgressDialog();
            } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
                ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).showProgressDialog();
            }
        }
    }

    public class Repository extends CylavikApiRepository {

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // requestIm always sets headers, so the null branch is only reached by requests built
            // elsewhere.
            if (request.headers == null) {
                return null;
            }
            return mLoginFreeApi.fetchImInfo(request.headers);
        }

        public void requestIm(MutableLiveData<Resource<Model<ImModel>>> data, String position, String phone, String clueId, String sellerId, String chatId, String abTestId, String mti) {
            NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
            Map<String, String> headers = new HashMap<>();
            request.headers = headers;
            if (!TextUtils.isEmpty(position)) {
                headers.put("pos", position);
            }
            // The phone is sent only when the user is not logged in at request time.
            if (!TextUtils.isEmpty(phone)) {
                if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                    headers.put("phone", phone);
                }
            }
            // clue_id is always present, empty when missing. With only position "message_center"
            // given, the headers are pos=message_center, clue_id empty, abtest=0 and user_type=1.
            if (TextUtils.isEmpty(clueId)) {
                headers.put("clue_id", "");
            } else {
                headers.put("clue_id", clueId);
            }
            if (!TextUtils.isEmpty(sellerId)) {
                headers.put("seller_id", sellerId);
            }
            if (!TextUtils.isEmpty(chatId)) {
                headers.put("chat_id", chatId);
            }
            if (!TextUtils.isEmpty(abTestId)) {
                headers.put("abtest", abTestId);
            } else {
                headers.put("abtest", "0");
            }
            if (!TextUtils.isEmpty(mti)) {
                headers.put("mti", mti);
            }
            headers.put("user_type", "1");
            load(request);
        }
    }

    private static void dismissActivityDialog(Activity activity) {
        if (activity instanceof com.cylavik.framework.core.base.BaseActivity) {
            ((com.cylavik.framework.core.base.BaseActivity) activity).dismissDialog();
        } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    /**
     * An empty URL opens nothing but still dismisses the dialog; the page opens with the
     * application context and an empty Bundle.
     */
    private static void openChatPage(Activity activity, String url, String label, String position) {
        if (!TextUtils.isEmpty(url)) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openPageWithBundle(Common.getInstance().getAppContext(), url, label, position
                            , new Bundle());
        }
        dismissActivityDialog(activity);
    }
}
