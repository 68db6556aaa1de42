/*
 * Dialog that collects a phone number and submits it as a sell clue through ClueCarInfoViewModel.
 * The view is built in onCreate, which Dialog runs during the first show. It inflates the binding,
 * sets a centred window 300 dp wide, registers for the event bus and wires the text watcher and
 * submit button. Submit checks the phone length, records a track that depends on source, and posts
 * the clue. observeClueResult reacts to each status: it shows or hides progress, shows a toast or
 * an inline error, and on success either posts a SellCarEvent or posts a purchase clue for the
 * card. show and dismiss both return early when the activity is gone or finishing.
 */
package com.cylavik.sell.dialog;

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
import com.oblalor.android.network.model.sell.SellPurchaseModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.sell_page.PurchaseChatSubmitClickTrack;
import com.oblalor.android.statistic.track.sell_page.PurchaseFindSubmitClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.sell.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.KeyboardUtils;
import common.utils.UiUtils;

import java.util.HashMap;

/**
 * 卖车线索弹窗
 */
public class SellClueDialog extends Dialog implements View.OnClickListener {

    /**
     * Host activity. It is used for inflation, tracks, toasts and the progress dialog, and it is
     * cast to FragmentActivity when the observer is bound.
     */
    private final Activity activity;
    /**
     * BuyerPurchaseFragment passes "bottom" from a card's chat button and "side" from the
     * subtitle. Any value other than "bottom", including null, takes the find and event-bus paths.
     */
    private final String source;
    public DialogSellClueBinding binding;
    /**
     * Set only by the second constructor. When it is non-empty, onCreate writes it into titleView.
     */
    private String initialPhone;
    /**
     * Set only by the first constructor and null otherwise. When it is null, the success path
     * posts no purchase clue.
     */
    private SellPurchaseModel.BuyCardModel buyCardModel;
    //接口交互访问数据的ViewModel
    private ClueCarInfoViewModel viewModel;

    public SellClueDialog(Activity activity, String source, SellPurchaseModel.BuyCardModel buyCardModel) {
        super(activity);
        this.activity = activity;
        this.source = source;
        this.buyCardModel = buyCardModel;
    }

    public SellClueDialog(Activity activity, String source, String initialPhone) {
        super(activity);
        this.activity = activity;
        this.source = source;
        this.initialPhone = initialPhone;
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }

        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so the check is skipped
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }
        // Hides the soft keyboard before the window goes away.
        KeyboardUtils.hideKeyboard(activity);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Matched by safeUnregister in onDetachedFromWindow.
        EventBusService.getInstance().safeRegister(this);

        binding = DialogSellClueBinding.inflate(LayoutInflater.from(activity));
        binding.setClickListener(this);
        if (!TextUtils.isEmpty(initialPhone)) {
            binding.titleView.setText(initialPhone);
        }
        // The content view fills its window, but the window itself is set below to 300 dp wide
        // with wrap-content height.
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.color.bg_dialog_appoint);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UiUtils.dpToPx(300.0f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Created here rather than in a constructor, so viewModel is null until the first show.
        // submitClue checks for that.
        viewModel = new ClueCarInfoViewModel();
        observeClueResult();
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the phone clears an error that was shown before.
                binding.setErrorMessage("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.submitButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Tracks differ by source: "bottom" records the chat-submit track, and everything
                // else records the find-submit track.
                if (!TextUtils.isEmpty(source) && source.equals("bottom")) {
                    new PurchaseChatSubmitClickTrack(activity).asyncCommit();
                } else {
                    new PurchaseFindSubmitClickTrack(activity).asyncCommit();
                }
                submitClue();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        // binding is still null on the first show, because onCreate runs inside super.show. The
        // phone field is therefore cleared only when the dialog is shown again.
        if (binding != null) {
            binding.phoneInput.setText("");
        }

        super.show();

        // By now super.show has run onCreate, so binding exists.
        showKeyboard(binding.phoneInput);
    }

    static void showProgressFor(Activity activity) {
        showProgressDialog2(activity);
    }

    private static void dismissProgressDialog(Activity activity) {
        // Only the two BaseActivity types have a progress dialog to close. For any other activity
        // this does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    private static void showProgressDialog2(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).showProgressDialog();
        }
    }

    /**
     * 监听线索提交结果
     */
    private void observeClueResult() {
        // The host must be a FragmentActivity; the observer is bound to that activity's lifecycle.
        viewModel.bindClueObserver((FragmentActivity) activity, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> carSuccessResource) {
                if (carSuccessResource == null || activity == null) {
                    return;
                }
                switch (carSuccessResource.status) {
                    // Status -2 closes progress and shows the no-network toast.
                    case -2:
                        dismissProgressDialog(activity);
                        ToastUtil.showFailToast(activity.getString(R.string.no_net));
                        break;
                    // Status 2 closes both this dialog and progress. getPhone still works
                    // afterwards, because the binding outlives the dismissal.
                    case 2:
                        dismiss();
                        dismissProgressDialog(activity);
                        if (TextUtils.isEmpty(source) || !source.equals("bottom")) {
                            EventBusService.getInstance().post(new SellCarEvent(getPhone()));
                        } else {
                            // For "bottom" the purchase clue is posted only when the server
                            // message is non-empty and a card model exists.
                            if (carSuccessResource.data != null && !TextUtils.isEmpty(carSuccessResource.data.message)) {
                                ToastUtil.showSuccessToast(carSuccessResource.data.message);
                                if (buyCardModel != null) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("phone", getPhone());
                                    // "minor" and "tag" (set from carSeries) are added only when
                                    // non-empty. The phone is always sent.
                                    if (!TextUtils.isEmpty(buyCardModel.minor)) {
                                        params.put("minor", buyCardModel.minor);
                                    }
                                    if (!TextUtils.isEmpty(buyCardModel.carSeries)) {
                                        params.put("tag", buyCardModel.carSeries);
                                    }
                                    viewModel.postPurchaseClue(params);
                                }
                            }
                        }
                        break;
                    // Status 1 shows the host activity's progress dialog.
                    case 1:
                        showProgressFor(activity);
                        break;
                    // Status -1 closes progress and shows the server message inline, if one is
                    // present.
                    case -1:
                        dismissProgressDialog(activity);
                        String errorMsg = carSuccessResource.message;
                        if (!TextUtils.isEmpty(errorMsg)) {
                            binding.setErrorMessage(errorMsg);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    public void showKeyboard(final EditText et) {
        // The request runs 200 ms after the call, when the dialog window has already been shown.
        ThreadManager.postDelayed(() -> {
            if (et == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, 0);
        }, 200);
    }

    /**
     * Reads the live input field, so it needs onCreate to have run first.
     */
    public String getPhone() {
        return binding.phoneInput.getText().toString();
    }

    private void submitClue() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String phone = getPhone();
        // Only the length is checked. For example, a 10-character input fails and any 11
        // characters pass.
        boolean isVaildPhone = (!TextUtils.isEmpty(phone) && phone.length() == 11) ? true : false;
        if (!isVaildPhone) {
            binding.setErrorMessage(activity.getResources().getString(R.string.phone_num_err));
        } else {
            if (viewModel != null) {
                // The source goes to the server along with the phone.
                viewModel.postClue(getPhone(), source);
            }
        }
    }
}
