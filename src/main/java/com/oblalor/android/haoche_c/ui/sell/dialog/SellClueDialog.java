/*
 * Shows a dialog that collects a phone number for a sell-car lead and submits it through
 * ClueCarInfoViewModel. onCreate builds the view, sizes the window and registers the result
 * observer; the submit button records a tracking event, checks the number and calls submitClue.
 * The observer maps result statuses to progress, error text, a toast or a dismissal, and the
 * source value decides whether success posts a SellCarEvent or sends car details. The dialog
 * registers with the event bus in onCreate and unregisters when detached from the window.
 */
package com.oblalor.android.haoche_c.ui.sell.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.sell.SellCarEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogSellClueBinding;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.message_center.listener.OnInterceptMultiClickListener;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;
import com.oblalor.android.network.model.sell.SellPurchaseModel;
import com.oblalor.android.network.retrofit.ModelNoData;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.sell_page.PurchaseChatSubmitClickTrack;
import com.oblalor.android.statistic.track.sell_page.PurchaseFindSubmitClickTrack;
import com.oblalor.android.utils.ToastUtil;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.KeyboardUtils;
import common.utils.UiUtils;

import java.util.HashMap;

/**
 * 线索收集Dialog
 */
public class SellClueDialog extends Dialog implements View.OnClickListener {
    /**
     * Created in onCreate, so it stays null until the dialog is first shown.
     */
    private ClueCarInfoViewModel clueViewModel;
    private final Activity activity;
    /**
     * Null until onCreate runs during the first show; every method that reads the phone depends on
     * it.
     */
    public DialogSellClueBinding binding;
    // 来源
    private final String source;
    // 车型
    private SellPurchaseModel.BuyCardModel buyCard;
    // 弹框提示文案
    private String hint;

    /**
     * Only this constructor sets buyCard, which the "bottom" success path needs to send car
     * details.
     */
    public SellClueDialog(Activity activity, String source, SellPurchaseModel.BuyCardModel buyCard) {
        super(activity);
        this.activity = activity;
        this.source = source;
        this.buyCard = buyCard;
    }

    /**
     * This constructor leaves buyCard null, so the car-detail submission after a "bottom" success
     * is skipped.
     */
    public SellClueDialog(Activity activity, String source, String hint) {
        super(activity);
        this.activity = activity;
        this.source = source;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Paired with the unregister in onDetachedFromWindow; since onCreate runs only once per
        // dialog, registration happens once too.
        EventBusService.getInstance().register(this);
        binding = DialogSellClueBinding.inflate(LayoutInflater.from(activity));
        binding.setOnClickListener(this);
        // The layout's default tip stays unless a non-empty hint was given.
        if (!TextUtils.isEmpty(hint)) {
            binding.tvTip.setText(hint);
        }
        // 点击区域外可关闭当前页面
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawableResource(R.color.bg_dialog_appoint);

        WindowManager.LayoutParams params = window.getAttributes();
        // The width is a fixed 300 dp turned into pixels; the height follows the content.
        params.width = UiUtils.dp2px(300.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The observer uses the activity as its lifecycle owner, so the activity must be a
        // FragmentActivity or the cast throws, and the observer lives as long as the activity
        // rather than the dialog.
        clueViewModel = new ClueCarInfoViewModel();
        observeClueResult();

        // 每次弹框里手机号变化时，去掉之前提示文案
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a shown error, such as the length message from submit or a
                // server message.
                binding.setErrorTip("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 提交
        binding.tvSubmit.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                // An empty source or any value other than "bottom" records the find-submit event,
                // and "bottom" records the chat-submit event; the success branch below splits on
                // the same condition.
                if (TextUtils.isEmpty(source) || !source.equals("bottom")) {
                    new PurchaseFindSubmitClickTrack(activity).commit();
                } else {
                    new PurchaseChatSubmitClickTrack(activity).commit();
                }
                submit();
            }
        });
    }

    private void observeClueResult() {
        clueViewModel.observeClueSubmit((FragmentActivity) activity, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onResult(@NonNull Resource<ModelNoData> resource) {
                // A null resource or activity ends handling before any UI work.
                if (resource == null) {
                    return;
                }
                if (activity == null) {
                    return;
                }
                switch (resource.status) {
                    case -2:
                        dismissProgress(activity);
                        ToastUtil.showFailToast(activity.getString(R.string.no_net));
                        break;
                  
                    // The server message goes into the dialog's error tip; if it is empty, the tip
                    // stays as it was.
                    case -1:
                        dismissProgress(activity);
                        if (!TextUtils.isEmpty(resource.message)) {
                          binding.setErrorTip(resource.message);
                        }
                        break;
                    case 1:
                        showProgress(activity);
                        break;
                    case 2:
                        // The dialog closes first, but the EditText keeps its text until the next
                        // show, so getPhone below still returns the submitted number.
                        dismiss();
                        dismissProgress(activity);
                        if (TextUtils.isEmpty(source) || !source.equals("bottom")) {
                            EventBusService.getInstance().post(new SellCarEvent(getPhone()));
                        } else {
                            // On the "bottom" path, an empty success message means neither the
                            // toast nor the car-detail request happens.
                            if (resource.data != null && !TextUtils.isEmpty(resource.data.message)) {
                                ToastUtil.showSuccessToast(resource.data.message);
                                // 提交车源线索收集信息
                                if (buyCard != null) {
                                    // Keys sent: phone always, minor when buyCard.minor is
                                    // non-empty, and tag taken from buyCard.carSeries when
                                    // non-empty.
                                    HashMap<String, String> infoMap = new HashMap<>();
                                    infoMap.put("phone", getPhone());
                                    if (!TextUtils.isEmpty(buyCard.minor)) {
                                        infoMap.put("minor", buyCard.minor);
                                    }
                                    if (!TextUtils.isEmpty(buyCard.carSeries)) {
                                        infoMap.put("tag", buyCard.carSeries);
                                    }
                                    clueViewModel.submitCarInfo(infoMap);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only the two BaseActivity types get a progress dialog; any other activity gets none, and
     * dismissProgress follows the same rule.
     */
    private static void showProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).showProgressDialog();
        }
    }

    private static void dismissProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices check only isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // An already-open dialog returns here without clearing its phone field.
        if (isShowing()) {
            return;
        }
        // On the first show, binding is still null because Dialog.onCreate runs inside
        // super.show(), so the field is cleared only on later shows; by the keyboard call,
        // onCreate has run and binding is set.
        if (binding != null) {
            binding.etPhone.setText("");
        }
        super.show();
        showKeyboard(binding.etPhone);
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        // Each of these guards leaves the dialog open with no effect, including the dismissal
        // triggered by a successful submit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // The keyboard is hidden while the dialog still has the window.
        KeyboardUtils.hideSoftInput(activity);
        super.dismiss();
    }

    public void showKeyboard(final EditText editText) {
        // The keyboard request runs 200 ms after show rather than immediately, and the null check
        // is done inside the delayed task.
        ThreadManager.postDelayed(() -> {
            if (null == editText) {
                return;
            }
            final InputMethodManager inputManager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }, 200);
    }

    /**
     * 取输入的手机号
     */
    public String getPhone() {
        // Must be called after onCreate, since binding is null before that.
        return binding.etPhone.getText().toString();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the close icon and the cancel text only dismiss the dialog; clicks reach here
        // through binding.setOnClickListener(this).
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }


    /**
     * 处理提交
     */
    private void submit() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String phone = getPhone();
        // Only length is checked: exactly 11 characters passes, so a 10-character entry shows the
        // error tip, and non-digit characters are not rejected here.
        boolean phoneIsOk = (!TextUtils.isEmpty(phone) && phone.length() == 11);
        if (!phoneIsOk) {
            binding.setErrorTip(activity.getResources().getString(R.string.phone_num_err));
            return;
        }
        if (clueViewModel != null) {
            // The number is read again rather than reusing phone, which gives the same value since
            // nothing changes the field in between.
            clueViewModel.submitClue(getPhone(), source);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach rather than dismiss, so the registration holds while the window is
        // attached.
        EventBusService.getInstance().unregister(this);
    }
}
