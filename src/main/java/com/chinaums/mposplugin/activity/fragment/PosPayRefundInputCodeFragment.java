/*
 * Lets the user type or scan a refund code and forwards it to the refund confirm page.
 * onActivityCreated takes the TransactionInfo from the arguments, and onPageViewCreated binds the
 * code field and the buttons and attaches a length watcher. While typing, input is capped at 30
 * non-space characters, and the confirm button only accepts a code matching 1 to 30 digits. A
 * scanned code skips that check and goes straight to the confirm page. The header back, the back
 * key and a cancelled scan each end the refund with a cancel response.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.torsavex.beetle.mp.cbl.common.ui.ClearEditText;
import com.google.zxing.client.activity.LandscapeMipcaActivityCapture;
import com.google.zxing.client.activity.MipcaActivityCapture;

import org.apache.commons.lang3.StringUtils;

public class PosPayRefundInputCodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pairs the scanner launched in onClick with the check in onActivityResult.
     */
    public final int requestCode = 18;

    private ClearEditText codeEditText;

    private View scanButton;

    private View confirmButton;

    /**
     * Set from the "TransactionInfo" argument. It is handed to the scanner and put back into the
     * arguments for the confirm page; if the argument is absent, it stays null and null is
     * forwarded.
     */
    private TransactionInfo transactionInfo;

    private void setupCodeInput() {
        addLengthWatcher(codeEditText);
    }

    /**
     * 关联EditText
     */
    private void addLengthWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Spaces are excluded from the length limit here, but confirmRefundCode's digit
                // pattern still rejects them.
                String withoutSpaces = s.toString().replace(" ", "");
                // 限制最大输入长度
                if (withoutSpaces.length() > 30) {
                    // Example: pasting 31 digits gives 31 non-space characters, so the last one is
                    // dropped, leaving 30. setText re-enters this callback, so a longer paste
                    // keeps shrinking until it fits. setSelection moves the cursor back to the end
                    // after setText.
                    s.delete(s.length() - 1, s.length());
                    int selectionEnd = s.length();
                    codeEditText.setText(s);
                    codeEditText.setSelection(selectionEnd);
                }
                // The length here counts spaces. For example, 30 digits plus one space is 31
                // characters and leaves the button disabled, even though the trim above kept it.
                if (StringUtils2.isValid(text) && text.length() >= 1 && StringUtils2.isValid(text)
                        && text.length() <= 30) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds the "ums_response" with transaction type 10 and adds error fields according to the
     * main code. Its one caller passes BUSNESS_ERROR, so the addBusinessError branch runs.
     */
    private void sendCancelResult(String sub_code_platform, String mainCode, String mainMsg, String subCode, String result) {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 10;
        transactionInfo.resultDesc = result;
        Bundle bundle = new Bundle();
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = sub_code_platform;
        bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null, mainCode, mainMsg, subCode, result));
        switch (Const.MAIN.parseMAIN(mainCode)) {
            case NETWORK_ERROR:
                bundle = ResponseBuilder.addNetworkError(bundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                bundle = ResponseBuilder.addBusinessError(transactionInfo, bundle);
                break;
            default:
                break;
        }
        returnPayResultFromPage(bundle);
    }

    /**
     * Reports the refund as cancelled by the user with CANCEL_BACK, alongside resultStatus
     * "cancel". It returns true so the back action counts as handled.
     */
    private boolean cancelRefund() {
        Bundle bundle = new Bundle();
        bundle.putString("resultStatus", "cancel");
        bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_user_cancel_trans));
        ResponseParam parseResponse = new ResponseParam();
        parseResponse.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_TRADE_POS_REFUND, parseResponse, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard)));
        returnPayResultFromPage(bundle);
        return true;
    }

    private void confirmRefundCode() {
        String code = codeEditText.getText().toString();
        // Example: "" shows the empty-code hint; "12 34", "12a" or 31 digits show the format hint.
        // Only a string of 1 to 30 digits reaches the confirm page.
        if (StringUtils.isEmpty(code)) {
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_refund_code_empty), getPageName());
        } else if (!code.matches("[0-9]{1,30}")) {
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_refund_code_erro), getPageName());
        } else {
            // The code and the TransactionInfo travel to the confirm page in this fragment's own
            // arguments bundle.
            arguments.putString("refundCode", code);
            arguments.putParcelable("TransactionInfo", transactionInfo);
            openPage2("page_pos_pay_refund_order_confirm", arguments, PageSwitcherConst.AnimType.NONE);
        }
    }

    @Override
    public boolean handleHeadBack() {
        return cancelRefund();
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        // The back key is handled the same way as handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return cancelRefund();
        }
        // Every key other than back falls through to the base handling.
        return super.handleKey(keyCode, keyEvent);
    }

    @Override
    public String getHeadTitle() {
        return getResources().getString(R.string.umsmpospi_refund_code);
    }

    @Override
    public void onPageViewCreated(View view) {
        codeEditText = (ClearEditText) view.findViewById(R.id.cet_authority_code);
        scanButton = view.findViewById(R.id.iv_toScan);
        scanButton.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        setupCodeInput();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String result = intent.getStringExtra("result");
            // An empty scan result does nothing, so the user stays on this page to type the code.
            if (StringUtils.isNotEmpty(result)) {
                arguments.putString("refundCode", result);
                arguments.putParcelable("TransactionInfo", transactionInfo);
                openPage2("page_pos_pay_refund_order_confirm", arguments, PageSwitcherConst.AnimType.NONE);
            }
        } else if (requestCode == this.requestCode && resultCode == Activity.RESULT_CANCELED) {
            sendCancelResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), getResources().getString(R.string.umsmpospi_user_cancel_trans));
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view identity against the stored fields. The scanner class
        // follows DeviceConfig.isLandscape.
        if (view == scanButton) {
            Intent intent = new Intent();
            if (DeviceConfig.isLandscape) {
                intent.setClass(activity, LandscapeMipcaActivityCapture.class);
            } else {
                intent.setClass(activity, MipcaActivityCapture.class);
            }
            intent.putExtra("TransactionInfo", transactionInfo);
            startActivityForResult(intent, requestCode);
        } else if (view == confirmButton) {
            confirmRefundCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false: the view is returned for the framework to attach rather than
        // added to viewGroup here.
        return layoutInflater.inflate(R.layout.umsmpospi_fragment_refund_code, viewGroup, false);
    }
}
