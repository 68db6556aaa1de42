/*
 * Runs the cancellation of an earlier payment: the user types a numeric voucher code, and the page
 * queries merchant info and then sends the cancel request. Confirming checks the code and calls
 * queryMerchantThenCancel. On success that stores merchant settings in MerchantInfoHolder and
 * DeviceConfig, then calls requestCancel, which builds the request from the TransactionInfo passed
 * in arguments. A successful cancel opens "page_electric_voucher" with the updated
 * TransactionInfo. Errors, timeouts and back presses instead return a result bundle whose
 * "ums_response" comes from ResponseBuilder.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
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
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.PrefUtil;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.AcquireCancelAction;
import com.chinaums.mposplugin.net.action.GetMerchantInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.torsavex.beetle.mp.cbl.common.ui.ClearEditText;

import org.apache.commons.lang3.StringUtils;

/**
 * 撤销操作
 *
 */
public class PosCodeRevocationFragment extends BaseFragment implements
        View.OnClickListener
{

    /**
     * Voucher code input: onConfirmClicked checks its text, requestCancel sends it as voucherNo,
     * and the length watcher may rewrite it.
     */
    private ClearEditText couponEditText;

    /**
     * Its enabled state is set by the length watcher, and clicks reach onConfirmClicked through
     * onClick.
     */
    private View confirmButton;

    /**
     * Read by requestCancel to fill the order fields; the callbacks write resultDesc, payResponse,
     * amount and isRevocation back into it before passing it on.
     */
    private TransactionInfo transactionInfo;

    /**
     * A header back press is handled like the hardware back key: it reports a user cancel and
     * returns true.
     */
    @Override
    public boolean handleHeadBack()
    {
        return finishOnUserCancel();
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event)
    {
        // The back key is consumed after the cancel result is returned; any other key goes to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

            return finishOnUserCancel();
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public String getHeadTitle()
    {
        return getResources().getString(R.string.umsmpospi_consumer_crevoked);
    }

    @Override
    public void onPageViewCreated(View view)
    {

        // Both views are assigned before the watcher is installed because the watcher dereferences
        // both fields. Until the first text change, the button keeps whatever enabled state the
        // layout gives it.
        couponEditText = (ClearEditText) view
                .findViewById(R.id.coupon_number_et);
        confirmButton = view.findViewById(R.id.negotiation_confirm);
        confirmButton.setOnClickListener(this);

        initInputWatcher();

    }

    private void initInputWatcher()
    {
        addLengthWatcher(couponEditText);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Every later step dereferences transactionInfo: the cancel request copies its order
        // fields, and the callbacks write results back into it. The page must therefore be opened
        // with a "TransactionInfo" entry in arguments.
        transactionInfo = (TransactionInfo) arguments
                .get("TransactionInfo");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        // Passing false leaves attaching the inflated view to the fragment container.
        return inflater.inflate(R.layout.umsmpospi_fragment_coupon_check,
                container, false);
    }

    /**
     * Wraps ResponseBuilder.build with a ResponseParam whose only field set here is
     * sub_code_platform. Callers pass REMOTE when the server returned an error code and APP for
     * local or network failures.
     */
    private String buildResponse(Const.Transaction transaction,
            String subPlatform, String errorCode, String errorMsg,
            String subCode, String subMsg)
    {

        ResponseParam rspParam = new ResponseParam();
        rspParam.sub_code_platform = subPlatform;

        return ResponseBuilder
                .build(transaction, rspParam, null, errorCode, errorMsg, subCode, subMsg);
    }

    private void addLengthWatcher(final EditText editText)
    {
        editText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The text is captured before any truncation, so the enable check below sees the
                // string as the user left it.
                String text = s.toString();
                // Drop the last character once more than 30 non-space characters are entered
                if (s.toString().replace(" ", "").length() > 30)
                {
                    // Removes the last character of the buffer, wherever the edit happened, then
                    // writes the text back and puts the cursor at the end. setText fires this
                    // watcher again, and each nested pass drops one more character until at most
                    // 30 non-space characters remain. A pasted 33-digit string therefore ends at
                    // 30 after three passes.
                    s.delete(s.length() - 1, s.length());
                    int tempSelection = s.length();
                    couponEditText.setText(s);
                    couponEditText.setSelection(tempSelection);
                }
                // The button is enabled for 1 to 30 characters counted with spaces, and disabled
                // otherwise. For example, 30 digits enable it and an empty field disables it.
                if (StringUtils2.isNotEmpty(text) && text.length() >= 1)
                {
                    if (StringUtils2.isNotEmpty(text)
                            && text.length() <= 30)
                    {
                        confirmButton.setEnabled(true);
                    } else
                    {

                        confirmButton.setEnabled(false);

                    }
                }
                else
                {

                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Reports a user cancel without any network call. All three status keys are failure or cancel
     * values, and the response uses the APP platform with the CANCEL_BACK sub code. Returning true
     * tells the caller the event was handled.
     */
    private boolean finishOnUserCancel()
    {

        Bundle bundle = new Bundle();
        bundle.putString("printStatus", "fail");
        bundle.putString("cancelStatus", "cancel");
        bundle.putString("signatureStatus", "fail");
        bundle.putString("resultInfo",
                MyApplication.getResString(R.string.umsmpospi_user_cancel_trans));

        ResponseParam rspParam = new ResponseParam();
        rspParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP
                .getCode();
        String rspString = ResponseBuilder
                .build(Const.Transaction.UMS_TRADE_PAY_CANCEL,
                rspParam, null,
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.CANCEL_BACK.getCode(),
                MyApplication.getResString(R.string.umsmpospi_user_cancel_trans));
        bundle.putString("ums_response", rspString);
        returnPayResultFromPage(bundle);
        return true;
    }

    @Override
    public void onClick(View v)
    {
        LogUtil2.debug("onClick");
        onConfirmClicked();
    }

    /**
     * Called from the merchant-info success callback, so the merchant's secuityCode is read from
     * MerchantInfoHolder after that query has updated the holder.
     */
    private void requestCancel()
    {
        AcquireCancelAction.Request req = new AcquireCancelAction.Request();

        req.orderId = transactionInfo.orderId;
        req.merOrderId = transactionInfo.merOrderId;
        // The amount is sent as its decimal text, so 1500 becomes "1500".
        req.amount = transactionInfo.amount + "";
        req.remark = transactionInfo.memo;
        req.voucherNo = couponEditText.getText()
                .toString();
        // Fixed message and sale type codes sent with every cancel request from this method.
        req.msgType = "51000541";
        req.saleType = "38";
        req.secuityCode = MerchantInfoHolder.get().secuityCode;
        // signFormat is set only when DeviceCapabilities reports a smart POS; otherwise the field
        // is left unset.
        if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true))
    	{
    		req.signFormat = "html";
    	}
        req.needSaleSlip = "1";
        req.needVerifySign = "1";
        req.needResultFeatures = "1";
        // Captured once so that each callback can log the elapsed time of the request.
        final long startTime = System.currentTimeMillis();

        RequestCallback requestCallback = new RequestCallback()
        {

            @Override
            public void onError(Context context, String errorCode,
                    String errorMsg, BaseResponse response)
            {
                MySlf4jLog.info(BaseFragment.LOG,
                        "PosCodeRevocationFragment->撤销交易请求," + "失败：" + " errorCode="
                                + errorCode + " errorMsg=" + errorMsg
                                + StringUtils2.elapsedTime(startTime));

                LogUtil2.debug("Pos通支付撤销失败");
                Bundle resultData = new Bundle();
                resultData.putString("cancelStatus", "fail");
                // 打印电子回执失败
                resultData.putString("printStatus", "fail");
                resultData.putString("signatureStatus", "fail");
                resultData.putString("resultInfo", errorMsg);
                String rspString = "";
                // A non-empty errorCode means the server answered: the result is a business error
                // under REMOTE, carrying the server's code and message. With no code, the failure
                // is reported as a network timeout under APP with the trade-timeout text, while
                // resultInfo still carries errorMsg.
                if (StringUtils2.isNotEmpty(errorCode))
                {
                    rspString = buildResponse(
                        Const.Transaction.UMS_TRADE_PAY_CANCEL,
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode,
                        errorMsg);
                }
                else
                {
                    rspString = buildResponse(
                        Const.Transaction.UMS_TRADE_PAY_CANCEL,
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(),
                        getResources().getString(
                                R.string.umsmpospi_tradeTimeOut));
                }
                resultData.putString("ums_response", rspString);
                returnPayResultFromPage(resultData);
            }

            @Override
            public void onTimeout(Context context)
            {
                MySlf4jLog.info(BaseFragment.LOG,
                        "PosCodeRevocationFragment->撤销交易请求：" + "超时。"
                                + StringUtils2.elapsedTime(startTime));

                LogUtil2.debug("Pos通支付撤销超时");
                Bundle resultData = new Bundle();
                // A timeout is marked "timeout" rather than "fail", but its ums_response matches
                // the error branch used when errorCode is empty.
                resultData.putString("cancelStatus", "timeout");
                // 打印电子回执失败
                resultData.putString("printStatus", "fail");
                resultData.putString("signatureStatus", "fail");
                resultData.putString(
                        "resultInfo",
                        getResources().getString(
                                R.string.umsmpospi_tradeTimeOut));
                String rspString = buildResponse(
                        Const.Transaction.UMS_TRADE_PAY_CANCEL,
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(),
                        getResources().getString(
                                R.string.umsmpospi_tradeTimeOut));
                resultData.putString("ums_response", rspString);
                returnPayResultFromPage(resultData);
            }

            @Override
            public void onSuccess(Context context, BaseResponse response)
            {
                MySlf4jLog.info(BaseFragment.LOG,
                        "PosCodeRevocationFragment->撤销交易请求：" + "成功。"
                                + StringUtils2.elapsedTime(startTime));
                // data.amount must be a decimal integer string, because Long.parseLong throws
                // NumberFormatException otherwise, for example on null. The amount the server
                // confirms replaces the one sent.
                PayResponse data = (PayResponse) response;// 成功
                transactionInfo.payResponse = data;
                transactionInfo.amount = Long
                        .parseLong(data.amount);
                transactionInfo.isRevocation = true;
                LogUtil2.debug("Pos通支付撤销成功！"
                        + transactionInfo.amount);
                // On success no result is returned from this page; the updated TransactionInfo
                // goes to the voucher page as a parcelable, which continues the flow.
                Bundle bundle = new Bundle();
                bundle.putParcelable("TransactionInfo",
                        transactionInfo);
                openPage2("page_electric_voucher", bundle, PageSwitcherConst.AnimType.NONE);

            }

        };
        NetManager
            .send(getActivity(), req,
                        NetManager.TIMEOUT.VERY_SLOW,
                AcquireCancelAction.Response.class,
                requestCallback);
    }

    /**
     * Empty input shows the empty-code hint. Otherwise the whole string must be 1 to 30 ASCII
     * digits: "0123" passes, while "12a" and "12 34" show the code-error hint.
     */
    private void onConfirmClicked()
    {

        String transValue = couponEditText.getText().toString();

        if (StringUtils.isEmpty(transValue))
        {
            showHintFromPage(
                    MyApplication.getResString(R.string.umsmpospi_authen_empty), getPageName());
            return;
        }
        if (!transValue.matches("[0-9]{1,30}"))
        {
            showHintFromPage(MyApplication
                            .getResString(R.string.umsmpospi_authority_code_erro), getPageName());
            return;
        }

        // Only input that passes both checks reaches the network.
        queryMerchantThenCancel();
    }

    /**
     * 查询商户信息，然后进行撤销
     *
     */
    private void queryMerchantThenCancel()
    {
        // The merchant-info request is sent with no fields set. It must succeed before any cancel
        // request is made, so any failure here ends the flow.
        GetMerchantInfoAction.Request request = new GetMerchantInfoAction.Request();

        RequestCallback callback = new RequestCallback()
        {

            @Override
            public void onError(Context context, String errorCode,
                    String resultDesc, BaseResponse response)
            {
                // resultDesc is set before toBundle, so the returned bundle is built from the
                // updated TransactionInfo.
                DialogHelper.dismiss();

                transactionInfo.resultDesc = resultDesc;

                Bundle rspMap = ResponseBuilder
                        .toBundle(transactionInfo);

                // 组织返回mpos值
                String rspString = "";
                // Uses the same REMOTE or APP split as the cancel error path, but with the
                // FAIL_NETWORK_N sub code and resultDesc as the message in both branches.
                if (StringUtils2.isNotEmpty(errorCode))
                {
                    rspString = buildResponse(
                        Const.Transaction.UMS_TRADE_PAY_CANCEL,
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode,
                        resultDesc);
                }
                else
                {
                    rspString = buildResponse(
                        Const.Transaction.UMS_TRADE_PAY_CANCEL,
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(), resultDesc);
                }
                rspMap.putString("ums_response", rspString);
                returnPayResultFromPage(rspMap);
            }

            @Override
            public void onTimeout(Context context)
            {
                DialogHelper.dismiss();

                // The bundle's resultDesc is the business-failure text, while ums_response carries
                // the connect-timeout text.
                transactionInfo.resultDesc = MyApplication
                        .getResString(R.string.umsmpospi_businessFail);

                Bundle rspMap = ResponseBuilder
                        .toBundle(transactionInfo);

                // 组织返回mpos值
                String rspString = buildResponse(
                        Const.Transaction.UMS_TRADE_PAY_CANCEL,
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(), getResources()
                                .getString(
                                        R.string.umsmpospi_connect_timeout));
                rspMap.putString("ums_response", rspString);
                returnPayResultFromPage(rspMap);

            }

            @Override
            public void onSuccess(Context context, BaseResponse response)
            {
                DialogHelper.dismiss();

                GetMerchantInfoAction.Response rsp = (GetMerchantInfoAction.Response) response;

                // The shared MerchantInfo object is updated in place with three signature-related
                // fields and then stored back into the holder.
                MerchantInfo merchantInfo = MerchantInfoHolder.get();
                merchantInfo.isSupportSignatureLess = rsp.isSupportSignatureLess;
                merchantInfo.supportSignatureLessAmount = rsp.supportSignatureLessAmount;
                merchantInfo.paperSign = rsp.paperSign;
                MerchantInfoHolder.set(merchantInfo);
                LogUtil2.info("queryMerchantInfo  onSuccess");

                String isAllowLocNull = rsp.isAllowLocNull;
                // "1" and "0" update the DeviceConfig flag and persist the same value under the
                // location-null key. Any other value, including null, leaves both unchanged.
                if ("1".equals(isAllowLocNull))
                {
                    DeviceConfig.isAllowLocNull = true;
                    PrefUtil.put(MyApplication.getContext(), MyApplication.getLocNullKey(), "1");
                }
                else if ("0".equals(isAllowLocNull))
                {
                    DeviceConfig.isAllowLocNull = false;
                    PrefUtil.put(MyApplication.getContext(), MyApplication.getLocNullKey(), "0");
                }

                // 查询商户信息成功，开始请求撤销
                requestCancel();
            }

        };

        // Merchant info uses the NORMAL timeout, whereas the cancel request itself uses VERY_SLOW.
        requestServerFromPage(request,
                NetManager.TIMEOUT.NORMAL,
                GetMerchantInfoAction.Response.class, true, callback);
    }

}
