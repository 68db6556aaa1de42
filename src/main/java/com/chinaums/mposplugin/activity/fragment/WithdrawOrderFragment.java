/*
 * Shows an order amount and, on the next-step button, starts banknote detection through
 * EngineGuanzi with a maximum count derived from that amount. onPageViewCreated reads the
 * TransactionInfo from the page arguments, fills the amount, sizes the button area and wires the
 * button. The toolbar and physical back actions both return a user-cancel result built by
 * ResponseBuilder. The transaction must be read in onPageViewCreated before any cancel, since
 * sendCancelResult uses its type.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.wms.guanzi.EngineGuanzi;
import com.wms.guanzi.IMPRMBDetectFinishListener;

public class WithdrawOrderFragment extends BaseFragment {

    private LinearLayout buttonContainer;
    private TextView amountView;
    private Button nextButton;
    private TransactionInfo transactionInfo;

    /**
     * 回退时返回用户取消的结果
     */
    private void sendCancelResult () {
        // The caller reads "resultStatus" and "resultInfo" alongside the "ums_response" string
        // added below.
        Bundle bundle = new Bundle();
        bundle.putString("resultStatus", "cancel");
        bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_userCancel));

        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        // Uses the transaction type read in onPageViewCreated; the response is built as a business
        // error with the cancel-back sub code.
        String result = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam, null,
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                Const.SUB.CANCEL_BACK.getCode(),
                MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
        bundle.putString("ums_response", result);
        returnPayResultFromPage(bundle);

    }

    /**
     * 监听顶部的返回按钮
     */
    @Override
    public boolean handleHeadBack() {
        sendCancelResult();
        return true;
    }



    @Override
    public String getHeadTitle() {
        // 这里是设置Toolbar标题文字
        if (transactionInfo != null) {
            return transactionInfo.title;
        } else {
            return "";
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_znqk_amount, container, false);
    }

    @Override
    public void onPageViewCreated(View view) {
        amountView = view.findViewById(R.id.et_account);
        nextButton = view.findViewById(R.id.bt_nextStep);
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        // The amount is shown in its raw stored form, concatenated into a string with no
        // formatting.
        amountView.setText(transactionInfo.amount + "");


        buttonContainer = view.findViewById(R.id.btnContainer);
        ViewGroup.LayoutParams layoutParams = buttonContainer.getLayoutParams();
        // Landscape uses 9.23% of the screen height and portrait 6.83%, e.g. a 1920-pixel-high
        // portrait screen gives 131 pixels.
        if (ScreenUtil2.getHeight() < ScreenUtil2.getWidth())
            layoutParams.height = (int) (ScreenUtil2.getHeight() * 0.0923);
        else
            layoutParams.height = (int) (ScreenUtil2.getHeight() * 0.0683);
        buttonContainer.setLayoutParams(layoutParams);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is divided by 100 and truncated to an int, e.g. 250 gives a count of
                // 2 and anything under 100 gives 0.
                startDetection((int) (transactionInfo.amount / 100));

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 监听手机物理返回按钮
     *
     * @param keyCode 按键码
     */
    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCancelResult();
            return true;
        }

        return super.handleKey(keyCode, event);
    }

    private void startDetection(int count) {
        //设定最大验钞次数
        EngineGuanzi.setMaxTimes(count);
        // The finish callback ignores its result, so completing detection does not change this
        // page.
        EngineGuanzi.start(getActivity(), new IMPRMBDetectFinishListener() {
            @Override
            public void detectFinish(final int result) {
            }
        });
    }
}
