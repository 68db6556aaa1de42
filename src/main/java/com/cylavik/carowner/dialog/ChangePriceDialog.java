/*
 * Shows a dialog that asks for a price, with a title, a content line, an input field and
 * cancel/confirm buttons. Pressing confirm with non-empty input hands the raw text to
 * OnPriceChangeListener and closes the dialog. With empty input it shows a toast and stays open,
 * and any other click closes it. show and dismiss both do nothing when the activity is null,
 * destroyed or finishing. show also reapplies the title and content, so updateContent takes effect
 * at the next show.
 */
package com.cylavik.carowner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.carowner.databinding.DialogChangePriceBinding;

import common.utils.KeyboardUtils;
import common.utils.UiUtils;

public class ChangePriceDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private String title;
    private String content;
    private DialogChangePriceBinding binding;
    private OnPriceChangeListener priceChangeListener;

    public ChangePriceDialog(@NonNull Activity activity, String title, String content, OnPriceChangeListener priceChangeListener) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.priceChangeListener = priceChangeListener;
    }

    /**
     * Only stores the values. They reach the views on the next show(), and that call returns early
     * without refreshing if the dialog is already showing.
     */
    public void updateContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        // isDestroyed is available only from API 17, so on older versions only isFinishing is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Calling this on a hidden dialog does nothing, and the keyboard is not touched.
        if (!isShowing()) {
            return;
        }
        // Hides the soft keyboard opened for the price field before the window goes away.
        KeyboardUtils.hideKeyboard(activity);
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
        // Cancel skips straight to dismiss, and so does any id other than confirm. Confirm passes
        // the price on as entered text, without parsing it.
        if (com.cylavik.carowner.R.id.tv_price_cancle != v.getId()) {
            if (com.cylavik.carowner.R.id.tv_price_confirm == v.getId()) {
                String price = binding.etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    // The toast says the price input must not be empty, and returning here keeps
                    // the dialog open.
                    ToastUtil.showToast("价格输入不能为空");
                    return;
                }
                if (null != priceChangeListener) {
                    priceChangeListener.onPriceChanged(price);
                }
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The binding exists only from this point on. super.show() triggers onCreate on the first
        // show, so show()'s own refresh is skipped that first time and the texts are set here
        // instead.
        binding = DataBindingUtil.inflate(getLayoutInflater(), com.cylavik.carowner.R.layout.dialog_change_price, null, false);
        binding.setClickListener(this);
        binding.etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the input's background between the pressed and normal drawables as focus
                // comes and goes.
                binding.etPrice.setBackgroundResource(hasFocus ?  R.drawable.bg_login_input_press:R.drawable.bg_login_input_normal);
            }
        });
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final View contentView = binding.getRoot();
        setContentView(contentView, params);

        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.bg_dialog_appoint);
        final WindowManager.LayoutParams params1 = window.getAttributes();
        // The width is fixed at 300dp converted to pixels, and the height wraps the content.
        params1.width = UiUtils.dip2px(300.0f);
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params1);
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // An already visible dialog returns here, so its title and content are not refreshed.
        if (isShowing()) {
            return;
        }
        //show dialog 时刷新数据
        if (null != binding) {
            binding.tvTitle.setText(title);
            binding.tvContent.setText(content);
        }
        super.show();
    }


    /**
     * Called only from the confirm button, and only with non-empty text.
     */
    public interface OnPriceChangeListener {
        void onPriceChanged(String price);
    }
}
