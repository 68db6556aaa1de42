/*
 * A singleton service that turns clipboard text into a share-info request and shows
 * CopyPasswordDialog for the reply; it also requests new share passwords for a listener.
 * initialize must run first, because it attaches the forever-observers to the two LiveData fields
 * that the repositories fill. In showPasswordDialog the clipboard is read, fetchShareInfo sends
 * the text, and the share observer calls showDialog; generatePassword works the same way, with the
 * password observer calling the listener. The activity reference, the listener and the current
 * dialog are shared state that each call replaces.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@AutoRegister
@Target
public class CopyPasswordServiceImpl implements ICopyPasswordService {

  // 记录 Activity
  private WeakReference<Activity> activityRef;
  // 是否允许展示口令弹窗
  private boolean clipboardEnabled;
  // 当前显示的 Dialog
  private CopyPasswordDialog dialog;

  /**
   * Filled by RepositoryGetPasswordShareInfo and watched in observeLiveData, where a status of 2
   * leads to showDialog.
   */
  private final MutableLiveData<Resource<Model<CopyPasswordModel>>> shareLiveData =
      new MutableLiveData<>();

  private final MutableLiveData<Resource<Model<GeneratePasswordModel>>> passwordLiveData =
      new MutableLiveData<>();

  /**
   * Only the latest listener is kept, so a reply to an earlier request goes to whichever listener
   * was set last.
   */
  private GeneratePasswordListener listener;

  @Instance
  public static CopyPasswordServiceImpl getInstance() {
    return singleton.get();
  }

  private CopyPasswordServiceImpl() {
  }

  /**
   * Creates the instance lazily; getInstance and initialize both return this same object.
   */
  private static final Singleton<CopyPasswordServiceImpl> singleton = new Singleton<CopyPasswordServiceImpl>() {
    @Override
    protected CopyPasswordServiceImpl create() {
      return new CopyPasswordServiceImpl();
    }
  };

  @Override
  public void generatePassword(Activity activity, Map<String, String> params,
                               GeneratePasswordListener listener) {
    // The activity is stored even when params are empty and no request is sent; the password
    // observer later needs it to be still alive.
    activityRef = new WeakReference<>(activity);
    if (EmptyUtil.isMapEmpty(params))
      return;
    this.listener = listener;
    new RepositoryGeneratePassword().requestGeneratePassword(passwordLiveData, params);
  }

  @Override
  public void showPasswordDialog(Activity activity) {
    //剪切板口令弹窗关闭，则不展示
    if (!clipboardEnabled)
      return;

    if (activity == null)
      return;
    activityRef = new WeakReference<>(activity);
    // Android 10 及以上，post 到 DecorView 后再读取剪贴板
    if (Build.VERSION.SDK_INT > 28) {
      if (activity.getWindow() == null || activity.getWindow().getDecorView() == null)
        return;

      // On SDK levels above 28 the read is posted to the DecorView's queue rather than done at
      // once, so it runs after the current work on the main thread.
      activity.getWindow().getDecorView().post(new Runnable() {
        @Override
        public void run() {
          // The activity is read from the field when the runnable runs, so a call made in between
          // may already have replaced it.
          String content = CopyPasswordUtils.getClipboardText(activityRef.get());
          fetchShareInfo(content);
        }
      });
    } else {
      String content = CopyPasswordUtils.getClipboardText(activityRef.get());
      fetchShareInfo(content);
    }

  }

  @Override
  public void copyToClipboard(Activity activity, String text) {
    //口令不为空且Activity不为空
    if (activity == null || TextUtils.isEmpty(text))
      return;
    CopyPasswordUtils.copyToClipboard(activity, text);
  }

  @Override
  public boolean isPasswordCopyEnabled() {
    // True only while a dialog created by showDialog is showing.
    return dialog != null && dialog.isShowing();
  }

  private void observeLiveData() {
    shareLiveData.observeForever(new BaseObserver<Resource<Model<CopyPasswordModel>>>() {
      @Override
      protected void onChangedImpl(@NonNull Resource<Model<CopyPasswordModel>> resource) {
        // Only a resource whose status equals 2 is handled; other statuses are ignored.
        if (resource.status == 2) {
          CopyPasswordModel model = resource.model.data;
          showDialog(model);
        }
      }
    });
    passwordLiveData.observeForever(new BaseObserver<Resource<Model<GeneratePasswordModel>>>() {
      @Override
      protected void onChangedImpl(@NonNull Resource<Model<GeneratePasswordModel>> resource) {
        if (resource.status == 2) {
          if (listener == null)
            return;
          GeneratePasswordModel model = resource.model.data;
          // The listener is called only when validStatus is 1, sharePassword is non-empty and the
          // stored activity is still reachable.
          if (model != null && model.validStatus == 1 && !TextUtils.isEmpty(model.sharePassword)
              && activityRef != null && activityRef.get() != null)
            listener.onPasswordGenerated(model);
        }
      }
    });
  }

  private void fetchShareInfo(String password) {
    // getClipboardText returns "" rather than null, and "" for text the app copied itself, so
    // empty or whitespace-only content sends no request.
    if (TextUtils.isEmpty(password.trim())) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("sharePassword", password);
    new RepositoryGetPasswordShareInfo().requestSharePassword(shareLiveData, params);
  }

  private void showDialog(CopyPasswordModel model) {
    if (model == null)
      return;
    if (model.validStatus == 0)
      return;

    // Only one dialog at a time: an open one is dismissed, which also clears the clipboard, before
    // the new one is built.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // The activity may already be gone; the dialog is only built while it is alive.
    Activity activity = activityRef == null ? null : activityRef.get();
    if (activity == null || activity.isFinishing())
      return;
    dialog = new CopyPasswordDialog(activity, model);
    dialog.show();
  }

  @NonNull
  @Override
  public Service initialize() {
    // Without these observers the responses would fill the LiveData but no dialog or listener call
    // would follow.
    observeLiveData();
    return singleton.get();
  }

  @Override
  public void initializeNeedGrantPolicy() {
    ServiceDefaults.initializeNeedGrantPolicy(this);
  }

  @Override
  public void setDialogVisible(Activity activity, boolean visible) {
    // clipboardEnabled starts false and changes only here, so showPasswordDialog does nothing
    // until this is called with true; a call with false stores the flag and then returns at once
    // inside showPasswordDialog.
    this.clipboardEnabled = visible;
    showPasswordDialog(activity);
  }

  @Override
  public boolean hasClipboardPermission() {
    try {
      // An unset preference counts as true, but any exception gives false, which blocks every
      // clipboard read and write in CopyPasswordUtils.
      return SharePreferenceManager.getInstance(Common.getInstance().getCurrentActivity()).
          getBooleanWithDefault("sp_key_clipboard_use", true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void setClipboardEnabled(boolean enable) {
    try {
      SharePreferenceManager.getInstance(Common.getInstance().getCurrentActivity()).
          putBoolean3("sp_key_clipboard_use", enable);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    ServiceDefaults.onConfigurationChanged(this, configuration);
  }

  @Override
  public void onTrimMemory(int level) {
    ServiceDefaults.onTrimMemory(this, level);
  }

  @Override
  public void onLowMemory() {
    ServiceDefaults.onLowMemory(this);
  }
}
