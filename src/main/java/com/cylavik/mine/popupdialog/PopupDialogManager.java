/*
 * A process-wide singleton that fetches the "my" tab popup list and shows at most one popup until
 * resetPopupShown is called. requestPopup attaches an observer to the shared LiveData and starts
 * the repository call. When the data succeeds, the first popup whose per-key interval has passed
 * has its image loaded, and then MyTabPageloadDialog is shown. The last show time for each popup
 * key is stored in shared preferences under "popup_action_" plus the key, and shouldShowPopup
 * compares against it in whole hours.
 */
package com.cylavik.mine.popupdialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.component.imageloader.FrescoImageLoader;
import com.oblalor.android.network.model.popup.MyTabPopupModel;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.mine.RepositoryGetMyTabPopUp;

/**
 * 弹窗管理器，用于管理弹窗的显示和加载
 */
public class PopupDialogManager {
    // 弹窗数据的LiveData
    MutableLiveData<Resource<Model<MyTabPopupModel>>> popupLiveData = new MutableLiveData<>();
    // 弹窗是否已经显示   进入我的tab时只加载一次
    boolean popupShown = false;
    RepositoryGetMyTabPopUp repository;
    /**
     * Holds the most recently created dialog, so a new image callback does not stack a second
     * dialog on top of one still showing.
     */
    MyTabPageloadDialog dialog;
    /**
     * Creates the instance lazily through Singleton.get on the first getInstance call.
     */
    private static final Singleton<PopupDialogManager> singleton = new Singleton<PopupDialogManager>() {
        @Override
        protected PopupDialogManager createInstance() {
            return new PopupDialogManager();
        }
    };

    private PopupDialogManager() {
    }

    public static PopupDialogManager getInstance() {
        return singleton.get();
    }

    public void observePopups(final ExpandFragment fragment) {
        // This removes only observers owned by the given fragment; observers attached by other
        // lifecycle owners stay attached.
        if (popupLiveData.hasObservers()) {
            popupLiveData.removeObservers(fragment);
        }
        popupLiveData.observe(fragment, new BaseObserver<Resource<Model<MyTabPopupModel>>>() {
            @Override
            protected void onChange(Resource<Model<MyTabPopupModel>> resource) {
                // Only status 2 is handled; all other statuses are ignored here.
                switch (resource.status) {
                    case 2:
                        if (resource.data.data != null && !EmptyUtil.isEmpty(resource.data.data.popList)) {
                            MyTabPopupModel popups = resource.data.data;
                            for (int i = 0; i < popups.popList.size(); i++) {
                                MyTabPopupModel.SinglePopupModel popup = popups.popList.get(i);
                                // popupShown is set as soon as the image load starts, before any
                                // dialog appears. If the image then fails, no other popup is tried
                                // until resetPopupShown runs.
                                if (!popupShown && shouldShowPopup(popup.popupKey, popup.popupDuration)) {
                                    showPopupDialog(fragment, popup);
                                    popupShown = true;
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    private void showPopupDialog(final ExpandFragment fragment, final MyTabPopupModel.SinglePopupModel popupModel) {
        // The callback arrives asynchronously, so the fragment and dialog state are checked again
        // inside onSuccess.
        FrescoImageLoader.getInstance().loadImage(popupModel.imageUrl, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
            @Override
            public void onSuccess(Uri uri, Bitmap result) {
                if (result == null || result.isRecycled()) {
                    return;
                }
                // The dialog is created only when getDisplayState returns 0; in any other state
                // this popup is silently dropped.
                if (fragment.getDisplayState() != 0) return;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                BitmapDrawable drawable = new BitmapDrawable(Common.getInstance().getApplication().getResources(), result);
                dialog = new MyTabPageloadDialog(fragment.getSafeActivity(), popupModel, drawable);
                dialog.show();
                // The show time is recorded only after a dialog was actually shown, so image
                // failures do not start the interval.
                recordPopupShown(popupModel.popupKey);
            }

            @Override
            public void onFailure(Uri uri, Throwable throwable) {
            }

            @Override
            public void onCancel(Uri uri) {
            }
        });
    }

    public void requestPopup(String pageMode, ExpandFragment fragment) {
        // 已展示过或正在请求中时不再请求
        if (popupShown || popupLiveData.getValue() != null && popupLiveData.getValue().status == 1) {
            return;
        }
        // The observer is attached before the request is made, so the result posted into
        // popupLiveData is delivered to this fragment.
        observePopups(fragment);
        repository = new RepositoryGetMyTabPopUp();
        repository.getMyTabPopUp(popupLiveData, "pageload", "0");
    }

    /**
     * 记录弹窗已展示
     */
    public void recordPopupShown(String popupKey) {
        // An empty key is never recorded, which matches shouldShowPopup rejecting empty keys.
        if (!TextUtils.isEmpty(popupKey)) {
            Context context = Common.getInstance().getApplication();
            String key = "popup_action_" + popupKey;
            SharePreferenceManager.getInstance(context).putLong(key, System.currentTimeMillis());
        }
    }

    /**
     * 判断是否应该显示弹窗
     *
     * @param popupKey      弹窗key
     * @param popupDuration 弹窗时间间隔
     * @return true: 应该显示, false: 不应该显示
     */
    public boolean shouldShowPopup(String popupKey, int popupDuration) {
        if (TextUtils.isEmpty(popupKey)) {
            return false;
        }
        Context context = Common.getInstance().getApplication();
        String key = "popup_action_" + popupKey;
        long lastShowTime = SharePreferenceManager.getInstance(context).getLong(key);
        // A stored value of 0 is treated as never shown, so the popup is allowed immediately.
        if (lastShowTime == 0) {
            return true;
        }

        // Math.abs keeps the interval non-negative if the device clock was moved back before the
        // stored time.
        long interval = Math.abs(System.currentTimeMillis() - lastShowTime);
        // Hours are truncated, so with a popupDuration of 6, an elapsed time of 5h59m gives 5 and
        // returns false, while 6h00m gives 6 and returns true. A duration of 0 or less always
        // passes.
        int intervalHour = (int) (interval / (1000 * 60 * 60));
        return intervalHour >= popupDuration;
    }

    public void resetPopupShown() {
        popupShown = false;
    }
}
