/*
 * Lets the user type or scan a numeric authorization code for a mobile payment and passes it to
 * the hosting UmsMposActivity. A text watcher trims input to 30 non-space characters and enables
 * the confirm button only for a numeric value of 1 to 30 characters. The scan button opens a QR
 * capture activity in its portrait or landscape form. Both the header back and the back key cancel
 * the transaction and return a cancel result. transactionInfo is read from arguments in
 * onActivityCreated and is passed on both to the capture activity and to mobilePay.
 */
package com.chinaums.mposplugin.activity.fragment;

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
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.torsavex.beetle.mp.cbl.common.ui.ClearEditText;
import com.google.zxing.client.activity.LandscapeMipcaActivityCapture;
import com.google.zxing.client.activity.MipcaActivityCapture;

import org.apache.commons.lang3.StringUtils;

/**
 * 类说明：填写授权码界面
 */
public class MerchantAuthorizationCodeFragment extends BaseFragment implements View.OnClickListener  {

    private ClearEditText authorityCodeEdit;

    private View scanButton;

    private View confirmButton;

    private TransactionInfo transactionInfo;

    private void setupInputWatcher() {
        addInputWatcher(authorityCodeEdit);
    }

    /**
     * After every change, the watcher caps the input and sets the confirm button's state from the
     * current text.
     */
    private void addInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String accountNum = s.toString();
                // When more than 30 non-space characters are present, the last character is
                // dropped and the text is set again with the cursor at the end. These edits fire
                // this watcher again, which repeats until 30 or fewer non-space characters remain.
                if (s.toString().replace(" ", "").length() > 30) {
                    s.delete(s.length()-1, s.length());
                    int tempSelection = s.length();
                    authorityCodeEdit.setText(s);
                    authorityCodeEdit.setSelection(tempSelection);
                }
                // accountNum holds the text from before any trimming above, so this check sees the
                // original value.
                if (!StringUtils2.isNumeric(accountNum)
                        || accountNum.length() < 1 ||
                        !StringUtils2.isNumeric(accountNum) || accountNum.length() > 30) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_mobile_code, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // TransactionInfo is read after the base class's onActivityCreated; the scan intent and
        // mobilePay both use it.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");

    }

    @Override
    public String getHeadTitle() {
        return getResources().getString(R.string.umsmpospi_mobile_aquire);
    }

    @Override
    public void onPageViewCreated(View view) {
        authorityCodeEdit = (ClearEditText) view.findViewById(R.id.cet_authority_code);
        scanButton = view.findViewById(R.id.iv_toScan);
        scanButton.setOnClickListener(this);

        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        setupInputWatcher();

    }

    @Override
    public boolean handleHeadBack() {
        return cancelTransaction();
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return cancelTransaction();
        }
        return super.handleKey(keyCode, event);
    }

    /**
     * Returns a cancel result for UMS_TRADE_PAY with the BUSNESS_ERROR / CANCEL_BACK codes and
     * always reports the event as handled.
     */
    private boolean cancelTransaction() {
        Bundle resultBundle = new Bundle();
        resultBundle.putString("resultStatus", "cancel");
        resultBundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_user_cancel_trans));
        ResponseParam response = new ResponseParam();
        response.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        resultBundle.putString("ums_response", ResponseBuilder.buildResponse(
                Const.Transaction.UMS_TRADE_PAY,
                response,
                null,
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                Const.SUB.CANCEL_BACK.getCode(),
                MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard)));
        returnPayResultFromPage(resultBundle);
        return true;
    }

    private void submitAuthorizationCode() {
        String code = authorityCodeEdit.getText().toString();
        // Empty input, and input that isn't 1 to 30 ASCII digits, each show their own hint and
        // stop. For example, "12 34" fails the pattern because of the space.
        if(StringUtils.isEmpty(code)) {
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_authen_empty), getPageName());
            return;
        }
        if(!code.matches("[0-9]{1,30}")) {
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_authority_code_erro), getPageName());
            return;
        }
        // The hosting activity must be a UmsMposActivity; it receives the code, the transaction
        // info and 0 as the third argument.
        UmsMposActivity activity = (UmsMposActivity) getActivity();
        activity.mobilePay(code, transactionInfo, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == scanButton) {
            Intent intent = new Intent();
            // DeviceConfig.isLandscape picks the landscape or the portrait capture activity.
            if (DeviceConfig.isLandscape) {
                intent.setClass(getActivity(),
                        LandscapeMipcaActivityCapture.class);
            } else {
                intent.setClass(getActivity(), MipcaActivityCapture.class);
            }
            intent.putExtra("TransactionInfo",transactionInfo);
            UmsMposActivity activity = (UmsMposActivity) getActivity();
            // The capture activity is started from the hosting activity with request code 4096, so
            // its result goes to that activity rather than to this fragment.
            getActivity().startActivityForResult(intent, 4096);
        } else if (v == confirmButton) {
             submitAuthorizationCode();
        }
    }
}
