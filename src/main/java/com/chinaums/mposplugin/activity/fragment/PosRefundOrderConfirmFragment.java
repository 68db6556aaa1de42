/*
 * Shows a refund confirmation page built from the fragment's arguments and, when the confirm
 * button is pressed, sends the refund request to the server. onActivityCreated reads the
 * TransactionInfo argument, sizes the button strip, fills the container with label/value rows
 * through addInfoRow and only then wires the click listener. A click is throttled for 1.5 seconds
 * and passes the order ids and refund code to sendRefundRequest. Its callback either opens the
 * electronic voucher page with a new TransactionInfo or ends the flow with a JSON result bundle.
 * The hardware back key and the header back button both end the flow through cancelTransaction
 * with a cancel result.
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
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.Timer;
import java.util.TimerTask;

public class PosRefundOrderConfirmFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Button strip whose height initConfirmView sets from the screen size.
     */
    private LinearLayout btnContainer;
    /**
     * Vertical list that showOrderInfo fills with info rows and then the refund prompt text.
     */
    private LinearLayout container;
    private Button confirmButton;
    /**
     * Read from the arguments in onActivityCreated. getHeadTitle checks it for null, but
     * cancelTransaction and the refund success callback read it directly, so they rely on that
     * method having run.
     */
    private TransactionInfo transactionInfo;
    /**
     * Cleared by onClick and set back by a timer thread 1.5 s later; clicks that arrive while it
     * is false are dropped.
     */
    private boolean clickEnabled = true;

    public final int sceneCode = 17;


    @Override
    public String getHeadTitle() {
        // Returns an empty title until the TransactionInfo argument has been read.
        return transactionInfo != null ? transactionInfo.title : "";
    }

    @Override
    public boolean handleHeadBack() {
        cancelTransaction();
        // Returns true after cancelling, so the press counts as handled here.
        return true;
    }


    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelTransaction();
            return true;
        }

        return super.handleKey(keyCode, event);
    }

    /**
     * Builds a business-error response with the CANCEL_BACK sub code and the APP platform code.
     * The revoke-swipe-card string is used both as resultDesc and as the message. The transaction
     * fields are added to the bundle, which is then returned as the page result.
     */
    public void cancelTransaction() {
        Bundle resultBundle = new Bundle();
        transactionInfo.resultDesc = MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard);
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        String jsonResponse = ResponseBuilder.buildResponse(
                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam,
                null,
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                Const.SUB.CANCEL_BACK.getCode(),
                MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
        resultBundle.putString("ums_response", jsonResponse);
        // appendTransactionInfo returns the bundle to use, so the variable is reassigned instead
        // of relying on the bundle being changed in place.
        resultBundle = ResponseBuilder.appendTransactionInfo(transactionInfo, resultBundle);
        returnPayResultFromPage(resultBundle);
    }

    @Override
    public void onPageViewCreated(View view) {
        // Only view lookups happen here; the contents and the listener are set in
        // onActivityCreated, after the arguments have been read.
        confirmButton = (Button) view.findViewById(R.id.confirm);
        btnContainer = (LinearLayout) view.findViewById(R.id.btn_container);
        container = (LinearLayout) view.findViewById(R.id.container);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view is what the fragment displays.
        return inflater.inflate(R.layout.umsmpospi_fragment_order_confirm, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Besides TransactionInfo, showOrderInfo and onClick read originOrderId, merOrderId,
        // refundOrderId, amount, orderId and refundCode from the same arguments bundle.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        initConfirmView();
        showOrderInfo(transactionInfo);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Each row is one inflated item layout: the first child is the label and the second is the
     * value. An empty name or value leaves the layout's default text, which is how the memo
     * heading row shows a label with no value. Text size comes from the pad or the normal
     * dimension resource and is applied in pixels, because getDimension already returns pixels.
     */
    private void addInfoRow(LinearLayout linearLayout, SignRemarkInfo info) {

        // With a null parent the row root's layout_ attributes are not applied; addView then gives
        // it the container's default layout params.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.umsmpospi_order_confirm_item,
                null);
        // The casts require the row root to be a LinearLayout whose first two children are
        // TextViews; any other layout throws ClassCastException.
        TextView name = (TextView) ((LinearLayout) view).getChildAt(0);
        if (StringUtils2.isNotEmpty(info.name)) {
            name.setText(info.name);
        }

        TextView value = (TextView) ((LinearLayout) view).getChildAt(1);
        if (StringUtils2.isNotEmpty(info.value)) {
            value.setText(info.value);
        }

        if (DeviceConfig.isPad) {
            float bigTextSize = MyApplication.getAppResources()
                    .getDimension(R.dimen.umsmpospi_pad_big_size);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize);
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize);
        } else {
            float normalTextSize = MyApplication.getAppResources()
                    .getDimension(R.dimen.umsmpospi_normal_text_size);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }

        // Matching is by label text, so only the row created with the refund-amount string is
        // drawn red and bold.
        if (MyApplication.getResString(R.string.umsmpospi_refund_amount).equals(info.name)) {
            name.setTextColor(getResources().getColor(R.color.umsmpospi_red));
            name.getPaint().setFakeBoldText(true);
            value.setTextColor(getResources().getColor(R.color.umsmpospi_red));
            value.getPaint().setFakeBoldText(true);
        }
        linearLayout.addView(view);
    }

    /**
     * 构造订单详情视图
     *
     * @param orderInfo 交易信息
     */
    private void showOrderInfo(TransactionInfo orderInfo) {


        // Rows always appear in this order: origin order id, merchant order id, refund order id,
        // refund amount. A missing argument gives a null value, which addInfoRow leaves unset.
        SignRemarkInfo oriOrder = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_ums_origin_orderId),
                arguments.getString("originOrderId"));
        addInfoRow(container, oriOrder);
        SignRemarkInfo merOrder = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_merchant_orderId),
                arguments.getString("merOrderId"));
        addInfoRow(container, merOrder);
        SignRemarkInfo refundOrder = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_refund_orderId),
                arguments.getString("refundOrderId"));
        addInfoRow(container, refundOrder);
        SignRemarkInfo mount = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_refund_amount),
                StringUtils2.formatAmount(
                        arguments.getString("amount"), 1)
                        + "元");
        addInfoRow(container, mount);

        // A memo is shown only when it is non-empty. A memo such as a=1&b=2 becomes a Memo heading
        // row followed by the rows a→1 and b→2; any other memo becomes a single Memo row holding
        // the whole text.
        if (StringUtils2.isNotEmpty(orderInfo.memo)) {
            if (isKeyValueMemo(orderInfo.memo)) {

                SignRemarkInfo memoName = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_memo),
                        null);
                addInfoRow(container, memoName);

                // isKeyValueMemo has already checked that every part has an '=' with a non-empty
                // key, so index is never -1. Splitting at the first '=' turns x=y=z into key x and
                // value y=z.
                String[] memos = orderInfo.memo.split("\\&");
                for (int i = 0; i < memos.length; i++) {
                    int index = memos[i].indexOf("=");
                    SignRemarkInfo memoinfo = new SignRemarkInfo(
                            memos[i]
                                    .substring(0, index),
                            memos[i]
                                    .substring(index + 1));
                    addInfoRow(container, memoinfo);
                }

            } else {
                SignRemarkInfo memoinfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_memo),
                        orderInfo.memo);
                addInfoRow(container, memoinfo);
            }
        }

        // The prompt is added after all rows so it sits below them, and the button is made visible
        // only once the content is built.
        TextView waringPrompt = new TextView(getActivity());
        waringPrompt.setText(R.string.umsmpospi_refund_prompt);
        container.addView(waringPrompt);
        confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

        // 防止重复点击，1.5秒后恢复
        if (!clickEnabled) {
            return;
        }
        clickEnabled = false;
        // A new Timer is created on each accepted click. Its TimerTask runs on the timer's own
        // thread and re-enables clicks after 1500 ms, so a second tap within that window is
        // ignored.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1500);
        // The request uses the orderId argument, while the displayed origin order row uses
        // originOrderId; these are separate keys.
        String orderId = arguments
                .getString("orderId");
        String merorderId = arguments.getString("merOrderId");
        // Defaults to an empty string, so refundCode is never null when an entry is absent.
        String refundCode = arguments.getString("refundCode", "");
        sendRefundRequest(orderId, merorderId, refundCode);
    }


    /**
     * Fills a PayRequest with the ids, the refund code, a fixed msgType and saleType, and the
     * merchant's security code, then sends it with the normal timeout. Each of the three callback
     * outcomes ends this page: success opens the voucher page, while error and timeout return a
     * result bundle.
     */
    private void sendRefundRequest(String orderId, String merOrderId, String refundCode) {

        PayRequest request = new PayRequest();
        request.orderId = orderId;
        request.merOrderId = merOrderId;
        request.refundCode = refundCode;
        request.msgType = "81000541";
        request.saleType = "38";
        request.secuityCode = MerchantInfoHolder.getMerchantInfo().secuityCode;
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, PayResponse.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                // The cast matches the PayResponse.class passed as the response type.
                PayResponse response = (PayResponse) baseResponse;
                TransactionInfo info = new TransactionInfo();
                info.payResponse = response;
                // The contact details are copied from this page's transactionInfo onto both the
                // response and the new info.
                info.payResponse.phoneNumber = transactionInfo.signMobileNo;
                info.payResponse.emailNumber = transactionInfo.signEmailNo;
                info.signMobileNo = transactionInfo.signMobileNo;
                info.signEmailNo = transactionInfo.signEmailNo;
                info.orderId = response.orderId;
                // Long.parseLong throws NumberFormatException if the response amount is null or is
                // not a plain integer string.
                info.amount = Long.parseLong(response.amount);
                info.transactionType = 22;
                info.title = getResources().getString(R.string.umsmpospi_refundTitle);
                Bundle arg = new Bundle();
                arg.putParcelable("TransactionInfo", info);
                // The new info is passed under the same TransactionInfo key that this page reads
                // from its own arguments.
                openPage2(
                        "page_electric_voucher",
                        arg,
                        PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String code, String msg, BaseResponse baseResponse) {
                super.onError(context, code, msg, baseResponse);
                // A non-empty code is reported as a server-side business error carrying the
                // server's code and message. An empty code is reported as a network error with the
                // trade-timeout text.
                if (StringUtils2.isNotEmpty(code)) {
                    returnPayResultFromPage(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            code,
                            msg);
                } else {
                    returnPayResultFromPage(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_T.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
                }
            }

            @Override
            public void onTimeout(Context context) {
                super.onTimeout(context);
                // Reported exactly like an error that has no code.
                returnPayResultFromPage(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
            }
        });
    }

    /**
     * Builds a result from a fresh TransactionInfo whose resultDesc is msg; this local shadows the
     * field, so the page's own transaction data is not used. NETWORK_ERROR appends network-error
     * fields, BUSNESS_ERROR appends the transaction fields, and any other main code adds nothing.
     * The finished bundle goes to the one-argument returnPayResultFromPage.
     */
    private void returnPayResultFromPage(String platform, String MAIN, String mainMsg, String sub, String msg) {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 10;
        transactionInfo.resultDesc = msg;
        Bundle resultBundle = new Bundle();
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = platform;
        resultBundle.putString("ums_response", ResponseBuilder.buildResponse(
                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam,
                null,
                MAIN,
                mainMsg,
                sub,
                msg));
        switch (Const.MAIN.parseMAIN(MAIN)) {
            case NETWORK_ERROR:
                resultBundle = ResponseBuilder.appendNetworkError(resultBundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                resultBundle = ResponseBuilder.appendTransactionInfo(transactionInfo, resultBundle);
                break;
            default:
                break;
        }
        returnPayResultFromPage(resultBundle);
    }


    /**
     * Returns true only when memo is one or more key=value parts joined by single '&', with no
     * trailing '&', and each part has a non-empty key and non-empty text after its first '='. For
     * example, a=1&b=2 gives true; a=1&&b=2, a=1&, &a=1, a, a= and =1 give false.
     */
    private boolean isKeyValueMemo(String memo) {
        // Checked before splitting because String.split drops trailing empty strings, so a=1&
        // would otherwise split into just [a=1] and pass.
        if (memo.indexOf("&&") != -1 || memo.lastIndexOf("&") == memo.length() - 1) {
            return false;
        }
        String[] memos = memo.split("\\&");
        for (int i = 0; i < memos.length; i++) {
            String[] memo_post = memos[i].split("=");
            // A part with no '=' or with nothing after it, such as a=, splits into fewer than two
            // pieces.
            if (memo_post.length < 2) {
                return false;
            } else {
                if (!StringUtils2.isNotEmpty(memo_post[0])) {
                    return false;
                }

                // Checks the value from the first '=' onward, the same split showOrderInfo uses.
                if (!StringUtils2.isNotEmpty(memos[i]
                        .substring(memos[i].indexOf("=") + 1,
                                memos[i].length()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 初始化确认按钮的高度
     */
    private void initConfirmView() {
        // In landscape (height less than width) the strip gets 9.23% of the screen height,
        // otherwise 6.83%. For example, a 1920 px portrait height gives (int)(1920*0.0683)=131 px,
        // and a 1080 px landscape height gives (int)(1080*0.0923)=99 px.
        ViewGroup.LayoutParams lp = btnContainer.getLayoutParams();
        if (ScreenUtil2.getScreenHeight() < ScreenUtil2.getScreenWidth()) {
            lp.height = (int) (ScreenUtil2.getScreenHeight() * 0.0923);
        } else {
            lp.height = (int) (ScreenUtil2.getScreenHeight() * 0.0683);
        }
        // The params are set back on the view so the new height takes effect.
        btnContainer.setLayoutParams(lp);
        confirmButton.setText(R.string.umsmpospi_refund_confirm);
    }
}
