/*
 * Places an order with the server and hands the outcome to a subclass. Once the activity is
 * created, it builds a ThirdPartyBookOrderAction request from the inherited arguments bundle. It
 * lets the subclass add type-specific fields through fillOrderRequest, then shows a loading dialog
 * and sends the request. Each callback dismisses the dialog and calls onOrderSuccess,
 * onOrderFailure or onOrderTimeout, each with the same arguments bundle, so values written there
 * are visible to the following page. No order is sent for payType CSCANB, which leaves that case
 * to a subclass.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.FieldValidator;
import com.chinaums.mposplugin.EmailValidator;
import com.chinaums.mposplugin.TrimRule;
import com.chinaums.mposplugin.PhoneValidator;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;

public abstract class AbstractBookAnOrderFragment extends BaseFragment {

    @Override
    public String getHeadTitle() {
        return "";
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back never reaches the base handler on this
        // page; every other key is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public void onPageViewCreated(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing payType falls back to the empty string, which is not CSCANB, so by default the
        // order is sent.
        String payTypeString = arguments.getString("payType", "");
        if (!"CSCANB".equalsIgnoreCase(payTypeString)) {
            sendBookOrder();
        }
    }

    private void sendBookOrder() {
        MySlf4jLog.info(LOG, "##下单->下单：开始。");
        // 设置请求
        ThirdPartyBookOrderAction.Request request = new ThirdPartyBookOrderAction.Request();
        request.merOrderId = arguments.getString("merOrderId");
        request.merOrderDesc = arguments.getString("merOrderDesc");
        request.billsMID = arguments.getString("billsMID");
        request.billsTID = arguments.getString("billsTID");
        request.operator = arguments.getString("operator");
        // Phone and email are copied into the request only when their validators accept them;
        // otherwise phoneNumber and email stay unset instead of carrying a rejected value.
        FieldValidator<String> consumerPhone =
                new FieldValidator<String>("consumerPhone")
                        .addRule(new PhoneValidator()).addRule(new TrimRule());
        FieldValidator<String> consumerEmail =
                new FieldValidator<String>("consumerEmail")
                        .addRule(new EmailValidator()).addRule(new TrimRule());
        if (consumerPhone.validate(arguments.getString("consumerPhone"))) {
            MySlf4jLog.debug(LOG, arguments.getString("consumerPhone"));
            request.phoneNumber = arguments.getString("consumerPhone");
        }
        if (consumerEmail.validate(arguments.getString("consumerEmail"))) {
            MySlf4jLog.debug(LOG, arguments.getString("consumerEmail"));
            request.email = arguments.getString("consumerEmail");
        }
        request.remark = arguments.getString("memo");
        //优惠券
        request.couponNo = arguments.getString("couponNo");
        request.couponType = arguments.getString("couponType");

        // The merchant order id is recorded with ScreenUtil2, and fillOrderRequest then runs after
        // every common field is set, so a subclass can read or overwrite any of them.
        ScreenUtil2.setMerOrderId(request.merOrderId);

        //各个type 需要填写不同的参数
        fillOrderRequest(request, arguments);

        // 执行请求
        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, "page_book_order");

        // Start time in milliseconds; each callback logs the elapsed time since this point through
        // StringUtils2.elapsedTime.
        final long start = System.currentTimeMillis();

        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ThirdPartyBookOrderAction.Response.class, false, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse result) {
                ThirdPartyBookOrderAction.Response orderResponse = (ThirdPartyBookOrderAction.Response) result;
                // orderId and orderTime are written into the shared bundle before onOrderSuccess,
                // so the subclass and later pages can read them from arguments.
                arguments.putString("orderId", orderResponse.orderId);
                arguments.putString("orderTime", orderResponse.orderTime);
                MySlf4jLog.info(LOG, "##下单->下单：成功。"
                        + " orderId=" + orderResponse.orderId
                        + " orderTime=" + orderResponse.orderTime
                        + StringUtils2.elapsedTime(start));
                DialogHelper.dismissLoading();

                onOrderSuccess(orderResponse, arguments);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse result) {
                MySlf4jLog.info(LOG, "##下单->下单：失败。"
                        + " errorCode=" + errorCode
                        + " errorMsg=" + errorMsg
                        + StringUtils2.elapsedTime(start));
                DialogHelper.dismissLoading();

                // errorCode and errorMsg are forwarded unchanged, together with whatever response
                // arrived; the subclass decides how they are reported.
                onOrderFailure(result, errorCode, errorMsg, arguments);
            }

            @Override
            public void onTimeout(Context context) {
                DialogHelper.dismissLoading();
                MySlf4jLog.info(LOG, "##下单->下单：超时。" + StringUtils2.elapsedTime(start));
                onOrderTimeout(arguments);
            }
        });
    }

    /**
     * Called after the common fields are set and before the request is sent; implementations add
     * the fields that depend on the pay type.
     */
    protected abstract void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle bundle);

    protected abstract void onOrderSuccess(ThirdPartyBookOrderAction.Response response, Bundle bundle);

    protected abstract void onOrderFailure(BaseResponse response, String errorCode, String errorMsg, Bundle bundle);

    protected abstract void onOrderTimeout(Bundle bundle);

    /**
     * Every subclass gets this default layout unless it overrides onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        return mInflater.inflate(R.layout.umsmpospi_fragment_default, container, false);
    }
}
