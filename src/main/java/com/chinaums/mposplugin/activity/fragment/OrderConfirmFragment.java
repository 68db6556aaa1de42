/*
 * Shows an order confirmation page and routes the user onward from it. When the activity is
 * created, the page reads the TransactionInfo, sizes the button bar and queries the server for
 * order details. Success, error and timeout all end in showOrderInfo, which adds rows for the
 * order ids and the memo and reveals the confirm button; a merchant-name row comes first only on
 * success. A confirm click is debounced and opens either the swipe-card page or the authentication
 * page, based on the merchant's verification elements and the payType argument, while back and
 * head-back cancel the order with a business-error response.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.VerifyElements;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.GetOrderInfoAction;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示订单确认页
 */
public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener {
    private Button confirmButton;
    private LinearLayout buttonContainer;
    private LinearLayout infoContainer;
    private TransactionInfo transactionInfo;
    /**
     * Guards onClick against repeated taps; it is cleared on click and set again by a timer thread
     * 1.5 s later.
     */
    private boolean clickable = true;

    /**
     * Inflates one row whose first child holds the label and whose second holds the value; a null
     * or empty field leaves the layout's default text in place.
     */
    private void addInfoRow(LinearLayout container, SignRemarkInfo info) {
        LinearLayout item = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.umsmpospi_order_confirm_item,
                null);

        TextView left = (TextView) item.getChildAt(0);
        if (StringUtils2.isNotEmpty(info.name)) {
            left.setText(info.name);
        }
        TextView right = (TextView) item.getChildAt(1);
        if (StringUtils2.isNotEmpty(info.value)) {
            right.setText(info.value);
        }

        // Tablets use the large pad text size, other devices the normal size, both applied in
        // pixels.
        if (DeviceConfig.isPad) {
            float fontSize = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_pad_big_size);
            left.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            right.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        } else {
            float fontSize = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_normal_text_size);
            left.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            right.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }

        container.addView(item);
    }

    /**
     * 查询订单信息
     */
    private void requestOrderInfo(final TransactionInfo info) {
        GetOrderInfoAction.Request request = new GetOrderInfoAction.Request();
        request.orderId = info.orderId;
        request.merOrderId = info.merOrderId;
        request.noDetailInfo = "";
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ThirdPartyGetOrderInfoAction.Response.class, true,
                new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                ThirdPartyGetOrderInfoAction.Response orderInfoResponse = (ThirdPartyGetOrderInfoAction.Response) response;
                // The merchant-name row is added only on success with a non-empty name, and before
                // the other rows, so it appears at the top.
                if (StringUtils2.isNotEmpty(orderInfoResponse.merchantName)) {
                    SignRemarkInfo signInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_merchantName),
                            orderInfoResponse.merchantName);
                    addInfoRow(infoContainer, signInfo);
                }

                showOrderInfo(info);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse response) {
                // Errors and timeouts still show the locally known order details, so the confirm
                // button appears whatever the outcome of the query.
                showOrderInfo(info);
            }

            @Override
            public void onTimeout(Context context) {
                showOrderInfo(info);
            }
        });
    }

    /**
     * 显示订单信息
     */
    private void showOrderInfo(TransactionInfo info) {
        SignRemarkInfo signInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_ums_orderId), info.orderId);
        addInfoRow(infoContainer, signInfo);

        signInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_merchant_orderId), info.merOrderId);
        addInfoRow(infoContainer, signInfo);

        if (StringUtils2.isNotEmpty(info.memo)) {
            // A memo in valid key=value form gets a label row with no value, then one row per
            // pair; any other memo is shown whole in a single row.
            if (isMemoValid(info.memo)) {
                signInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_memo), null);
                addInfoRow(infoContainer, signInfo);

                String[] memoKeyValues = info.memo.split("\\&");
                for (int i = 0; i < memoKeyValues.length; i++) {
                    // Splits at the first '=' only, so a pair "a=b=c" shows key "a" and value
                    // "b=c".
                    int index = memoKeyValues[i].indexOf("=");
                    signInfo = new SignRemarkInfo(memoKeyValues[i].substring(0, index),
                            memoKeyValues[i].substring(index + 1));
                    addInfoRow(infoContainer, signInfo);
                }
            } else {
                signInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_memo), info.memo);
                addInfoRow(infoContainer, signInfo);
            }
        }

        confirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * 校验备注信息是否满足key1=value1&key2=value2.. - 对于备注中的特殊字符:'&'
     * 将视作多个键值对间的分隔符，'='将视作键值对中key与value间的分隔符。
     */
    private boolean isMemoValid(String memo) {
        // Rejects an empty pair between separators and a trailing '&': "a=1&&b=2" and "a=1&" both
        // fail, while "a=1&b=2" passes.
        if (memo.indexOf("&&") != -1 || memo.lastIndexOf("&") == memo.length() - 1) {
            return false;
        }
        String[] memoKeyValues = memo.split("\\&");
        for (int i = 0; i < memoKeyValues.length; i++) {
            String[] keyValueAry = memoKeyValues[i].split("=");
            // A pair with no '=' such as "a", or an empty value such as "a=", splits into fewer
            // than two parts and fails; a leading '&' produces an empty first pair that fails the
            // same way.
            if (keyValueAry.length < 2) {
                return false;
            } else {
                // An empty key such as "=1" fails here, because the first split part is empty.
                if (!StringUtils2.isNotEmpty(keyValueAry[0])) {
                    return false;
                }
            }
            int index = memoKeyValues[i].indexOf("=");
            if (!StringUtils2.isNotEmpty(memoKeyValues[i].substring(index + 1, memoKeyValues[i].length()))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 根据分辨率适配按钮高度
     */
    private void adjustButtonHeight() {
        ViewGroup.LayoutParams params = buttonContainer.getLayoutParams();
        if (ScreenUtil2.getScreenHeight() < ScreenUtil2.getScreenWidth()) {
            params.height = (int) (ScreenUtil2.getScreenHeight() * 0.0923);
        } else {
            params.height = (int) (ScreenUtil2.getScreenHeight() * 0.0683);
        }
        buttonContainer.setLayoutParams(params);
    }

    @Override
    public boolean handleHeadBack() {
        // Returns true so that the header back action is consumed after the cancel result is sent.
        cancelOrder();
        return true;
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelOrder();
            return true;
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public String getHeadTitle() {
        String title = "";
        if (transactionInfo != null) {
            title = transactionInfo.title;
        }
        return title;
    }

    /**
     * Ends the flow with a cancel result: it sets resultDesc, builds a response with the
     * business-error main code, the cancel-back sub code and the APP platform sub code, then
     * returns it through the page.
     */
    public void cancelOrder() {
        Bundle resultBundle = new Bundle();
        transactionInfo.resultDesc = MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard);
        ResponseParam param = new ResponseParam();
        param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        Const.Transaction transction = Const.Transaction.parseTransaction(transactionInfo.transactionType);
        resultBundle.putString("ums_response",
                ResponseBuilder.buildResponse(transction, param, null, Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard)));
        returnPayResultFromPage(ResponseBuilder.buildResultBundle(transactionInfo, resultBundle));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_order_confirm, container, false);
    }

    @Override
    public void onPageViewCreated(View root) {
        confirmButton = (Button) root.findViewById(R.id.confirm);
        buttonContainer = (LinearLayout) root.findViewById(R.id.btn_container);
        infoContainer = (LinearLayout) root.findViewById(R.id.container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // transactionInfo must be read before requestOrderInfo, and the views bound in
        // onPageViewCreated must already exist for the rows and the button height.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        adjustButtonHeight();
        requestOrderInfo(transactionInfo);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickable == false) {
            return;
        }

        clickable = false;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1500);

        boolean flag = false;
        MerchantInfo merchantInfo = MerchantInfoHolder.getMerchantInfo();
        List<VerifyElements> vList = merchantInfo.verifyElementsList;
        if (vList != null) {
            for (VerifyElements ve : vList) {
                // An active acctNo element is only recorded in verifyElementsMap; any other
                // element with isVaild "1" requires the authentication page.
                if ("1".equals(ve.isVaild) && "acctNo".equals(ve.name)) {
                    merchantInfo.verifyElementsMap.put(ve.name, ve.isVaild);
                }
                if ("1".equals(ve.isVaild) && !"acctNo".equals(ve.name)) {
                    flag = true;
                }
            }
        }

        /**
         * POSMPAY与PREPAIDCARD不走验证页
         */
        if (!flag
                || arguments.getString("payType", "").equalsIgnoreCase("POSMPAY")
                || "PREPAIDCARD".equalsIgnoreCase(arguments.getString("payType"))) {
            openPage2("page_swipe_card", arguments, PageSwitcherConst.AnimType.NONE);
        } else {
            openPage2("page_authentication", arguments, PageSwitcherConst.AnimType.NONE);
        }
    }
}
