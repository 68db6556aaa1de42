/*
 * Shows the outcome of a payment and hands a result bundle back through returnPayResultFromPage.
 * Two modes are chosen by the payType argument. For "CSCANB", onCreateView builds the whole page
 * from argument fields, and confirm returns a success response rebuilt from them. For any other
 * payType, the "success" flag picks the layout, onPageViewCreated looks up its views, and
 * onActivityCreated loads the TransactionInfo argument and calls bindResult; on success the order
 * is queried from the server to fill the detail rows, on failure the user can scan again or give
 * up. Back navigation is blocked, so the buttons are the only way out.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.OrderInquiryAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.google.zxing.client.activity.LandscapeMipcaActivityCapture;
import com.google.zxing.client.activity.MipcaActivityCapture;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every path that leaves the page runs through one of the three return methods, each ending in
 * returnPayResultFromPage with payStatus, signatureStatus, printStatus, resultInfo and
 * ums_response set; the back key and header back are consumed.
 */
public class PosMPayResultFragment extends BaseFragment implements View.OnClickListener {
    // 是否允许点击（防止重复点击）
    private boolean clickable = true;

    /**
     * Detail rows of the non-CSCANB success layout; queryOrder appends remark rows here once the
     * server answers. Stays null on the failure layout and in CSCANB mode, where onCreateView
     * fills its own container instead.
     */
    private LinearLayout container;
    /**
     * Holds the confirm button on success layouts but the scan_again button on the non-CSCANB
     * failure layout, so onClick's confirm branch doubles as rescan. In CSCANB mode it is null
     * unless the trade succeeded.
     */
    private Button confirmButton;
    /**
     * This and errorInfoView are only looked up on the non-CSCANB failure layout.
     */
    private TextView giveUpView;
    private TextView errorInfoView;

    /**
     * On success it is set twice: first from the local payResponse amount in bindResult, then from
     * the server's amount in queryOrder.
     */
    private TextView amountView;

    /**
     * Read from the "TransactionInfo" argument only for non-CSCANB pay types, so in CSCANB mode it
     * stays null and getHeadTitle returns an empty title.
     */
    private TransactionInfo transactionInfo;
    /**
     * Accumulates the date and then date plus time while queryOrder walks the remarks, before
     * being copied into payResponse.dealDate.
     */
    private String dealDateTime;

    @Override
    public void onClick(View view) {
        if (!clickable) {
            return;
        }
        // Debounce: the first click blocks further clicks and a one-off Timer re-enables them 1500
        // ms later on the timer's own thread. Any click in that window, give up included, is
        // dropped entirely.
        clickable = false;

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1500);
        // In non-CSCANB failure mode confirmButton is scan_again, so a failed trade reopens the
        // scanner carrying the same TransactionInfo instead of returning a result.
        if (view == confirmButton) {
            if (!"CSCANB".equalsIgnoreCase(arguments.getString("payType"))) {
                if (arguments.getBoolean("success", false)) {
                    returnPosResult();
                } else {
                    Intent intent = new Intent();
                    // Landscape capture screen on pads, portrait one otherwise.
                    if (DeviceConfig.isPad) {
                        intent.setClass(getActivity(), LandscapeMipcaActivityCapture.class);
                    } else {
                        intent.setClass(getActivity(), MipcaActivityCapture.class);
                    }

                    // Started through the hosting UmsMposActivity with request code 0x1000, so the
                    // scan result is delivered to that activity rather than to this fragment.
                    intent.putExtra("TransactionInfo", transactionInfo);
                    ((UmsMposActivity) getActivity()).startActivityForResult(intent, 0x1000);
                }
            } else {
                // In CSCANB mode the button exists only on the success page, so confirm always
                // reports success.
                returnCscanbResult();
            }
        }

        // Give up exists only on the non-CSCANB failure layout; it reports the errInfo argument as
        // the failure message.
        if (!"CSCANB".equalsIgnoreCase(arguments.getString("payType"))) {
            if (view == giveUpView) {
                returnFailResult(arguments.getString("errInfo"));
            }
        }
    }

    /**
     * Picks the layout from the arguments. In CSCANB mode the success page is also filled here,
     * since no later step binds it: billStatus UNPAID shows failure, PAID with transactionStatus
     * TRADE_SUCCESS shows success with detail rows, and PAID with any other status shows failure.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // 条码处理
        if (!"CSCANB".equalsIgnoreCase(arguments.getString("payType"))) {
            view = inflater.inflate(arguments.getBoolean("success", false) ? R.layout.umsmpospi_pos_code_result_s : R.layout.umsmpospi_pos_code_result_f, container, false);
        } else {//如果是交易查询的逻辑
            //如果是未支付，直接显示失败页面
            if ("UNPAID".equals(arguments.getString("billStatus"))) {
                view = inflater.inflate(R.layout.umsmpospi_pos_code_result_f, container, false);
            } else if ("PAID".equals(arguments.getString("billStatus"))) {
                //如果交易成功，显示成功页面
                if ("TRADE_SUCCESS".equals(arguments.getString("transactionStatus"))) {
                    view = inflater.inflate(R.layout.umsmpospi_pos_code_result_s, container, false);
                    confirmButton = (Button) view.findViewById(R.id.confirm);
                    confirmButton.setVisibility(View.VISIBLE);
                    // totalAmount is in cents: "1234" parses to 1234.0, divided by 100 gives
                    // 12.34, printed as "12.34"; "5" prints "0.05". A missing or non-numeric value
                    // throws here.
                    DecimalFormat df = new DecimalFormat("0.00");
                    ((TextView) view.findViewById(R.id.amount)).setText(df.format(Double.parseDouble(arguments.getString("totalAmount")) / 100));
                    //商户的流水详情
                    String dealDateTime = arguments.getString("payTime");
                    // payTime is split at its first space into date and time; this local
                    // dealDateTime shadows the field. Without a space, indexOf returns -1 and
                    // substring throws.
                    String dealDateTime_date = dealDateTime.substring(0, dealDateTime.indexOf(" "));
                    String dealDateTime_time = dealDateTime.substring(dealDateTime.indexOf(" ") + 1);
                    // Rows go into this view's own container, not the container field, and none of
                    // them gets a divider.
                    LinearLayout detailContainer = (LinearLayout) view.findViewById(R.id.container);
                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_bills_mid), arguments.getString("merchantId"), false);
                    addResultRow(detailContainer ,getActivity().getString(R.string.umsmpospi_merchantName), arguments.getString("billsMercName"), false);

                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_trade_date), dealDateTime_date, false);
                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_trade_time), dealDateTime_time, false);
                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_trans_type), arguments.getString("transType"), false);
                    // The raw targetSys code goes through getPayTypeName, so known codes show as
                    // localized names.
                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_pay_type), getPayTypeName(arguments.getString("targetSys")), false);
                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_merchant_orderId), arguments.getString("merOrderId"), false);
                    addResultRow(detailContainer, getActivity().getString(R.string.umsmpospi_trans_reference), arguments.getString("transactionCode"), false);

                } else {
                    //否则显示交易失败
                    view = inflater.inflate(R.layout.umsmpospi_pos_code_result_f, container, false);
                }
            }
        }

        return view;
    }

    /**
     * Only the non-CSCANB layouts are looked up here; CSCANB found its one button in onCreateView.
     * bindResult later writes to the fields assigned here.
     */
    @Override
    public void onPageViewCreated(View view) {
        if (!"CSCANB".equalsIgnoreCase(arguments.getString("payType"))) {
            confirmButton = (Button) view.findViewById(arguments.getBoolean("success", false) ? R.id.confirm : R.id.scan_again);
            if (arguments.getBoolean("success", false)) {
                container = (LinearLayout) view.findViewById(R.id.container);
                amountView = (TextView) view.findViewById(R.id.amount);
            } else {
                giveUpView = (TextView) view.findViewById(R.id.give_up);
                errorInfoView = (TextView) view.findViewById(R.id.errorInfo);
                // Hides rescan only when the "visibility" argument equals View.INVISIBLE; the
                // default 0 is View.VISIBLE.
                if (View.INVISIBLE == arguments.getInt("visibility", 0)) {
                    confirmButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * For non-CSCANB, success shows the local amount and starts queryOrder, which completes the
     * page asynchronously; failure shows errInfo and wires give up. The confirm listener is
     * attached in both modes when a button exists; in CSCANB mode the button is null unless the
     * trade succeeded.
     */
    private void bindResult() {
        if (!"CSCANB".equalsIgnoreCase(arguments.getString("payType"))) {
        if (arguments.getBoolean("success", false)) {
            // The amount shown here is replaced once the order query succeeds.
            amountView.setText(StringUtils2.formatAmount(transactionInfo.payResponse.amount, 1));
            queryOrder(transactionInfo.payResponse.orderId);
        } else {
            errorInfoView.setText(arguments.getString("errInfo"));
            giveUpView.setOnClickListener(this);
            confirmButton.setVisibility(View.VISIBLE);
        }}
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
    }

    /**
     * Loads TransactionInfo before bindResult, which dereferences it on the success path.
     * bindResult also needs the views onPageViewCreated assigned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!"CSCANB".equalsIgnoreCase(arguments.getString("payType"))){
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");}

        bindResult();
    }

    /**
     * Asks the server for the sales slip of the given order, sending the merchant remarks as the
     * requested details and asking for html signature format on smart POS devices. Success adds
     * detail rows and copies fields into transactionInfo.payResponse; error and timeout offer a
     * retry or return the success result without the slip.
     */
    private void queryOrder(final String orderId) {
        OrderInquiryAction.OrderInquiryRequest request = new OrderInquiryAction.OrderInquiryRequest();
        request.orderId = orderId;
        if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true)) {
            request.signFormat = "html";
        }
        // The request gets its own ArrayList holding the remarks.
        List<SignRemarkInfo> infos = new ArrayList<SignRemarkInfo>();
        infos.addAll(MerchantInfoHolder.getRemarks());
        request.salesSlipDetails = infos;
        requestServerFromPage(request, NetManager.TIMEOUT.SLOW, OrderInquiryAction.OrderInquiryResponse.class, true, new RequestCallback() {

            @Override
            public void onSuccess(Context context, BaseResponse response) {
                MySlf4jLog.info(LOG, "签购单加载成功");
                OrderInquiryAction.OrderInquiryResponse orderInquiryResponse = (OrderInquiryAction.OrderInquiryResponse) response;
                try {
                    // The local merOrderId, when present, overrides whatever the response carried.
                    if (transactionInfo.payResponse != null && StringUtils2.isNotEmpty(transactionInfo.payResponse.merOrderId)) {
                        orderInquiryResponse.merOrderId = transactionInfo.payResponse.merOrderId;
                    }

                    // Server amount replaces the one shown from payResponse.
                    amountView.setText(StringUtils2.formatAmount(orderInquiryResponse.amount, 1));

                    transactionInfo.payResponse.phoneNumber = orderInquiryResponse.phoneNumber;

                    // Rows follow the order the server lists the remarks, and only the ids tested
                    // below are shown; operator and paySerialNum are stored but not displayed.
                    List<SignRemarkInfo> remarks = orderInquiryResponse.remarks;
                    if (remarks != null && remarks.size() > 0) {
                        for (int i = 0; i < orderInquiryResponse.remarks.size(); i++) {
                            SignRemarkInfo info = orderInquiryResponse.remarks.get(i);
                            // merchantName fills both the merchant name and branch name of
                            // payResponse.
                            if ("merchantName".equals(info.id)) {
                                transactionInfo.payResponse.billsMercName = info.value;
                                transactionInfo.payResponse.billsMercBranchName = info.value;
                                addResultRow(container, info.name, info.value, true);
                            }
                            if ("merchantId".equals(info.id)) {
                                addResultRow(container, info.name, info.value, true);
                            }

                            if ("termId".equals(info.id)) {
                                addResultRow(container, info.name, info.value, true);
                            }

                            if ("voucherNo".equals(info.id)) {
                                addResultRow(container, info.name, info.value, true);
                            }

                            if ("transType".equals(info.id)) {
                                addResultRow(container, info.name, info.value, true);
                            }

                            if ("issNo".equals(info.id)) {
                                transactionInfo.payResponse.issBankName = info.value;
                                addResultRow(container, info.name, info.value, true);
                            }

                            // dealDate starts the accumulated value and dealTime appends to it
                            // after a space, so dealDate must come before dealTime in the list for
                            // the stored value to read as date, space, time.
                            if ("dealDate".equals(info.id)) {
                                addResultRow(container, info.name, info.value, true);
                                dealDateTime = info.value;
                            }

                            if ("dealTime".equals(info.id)) {
                                // dealTime is the only row without a divider below it.
                                addResultRow(container, info.name, info.value, false);
                                dealDateTime = dealDateTime + " " + info.value;
                            }

                            if ("operator".equals(info.id)) {
                                transactionInfo.payResponse.operator = info.value;
                            }

                            if ("paySerialNum".equals(info.id)) {
                                transactionInfo.payResponse.paySerialNum = info.value;
                            }
                        }
                        // Confirm becomes visible only inside this non-empty remarks branch.
                        transactionInfo.payResponse.dealDate = dealDateTime;
                        confirmButton.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Any exception while reading the response, such as a null payResponse at the
                    // phone number copy, is swallowed; only debug builds show a toast, and the
                    // rows already added stay on screen.
                    if (AppVersion.isDebug()) {
                        Toast.makeText(getActivity(), "接收数据出现问题了吗!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse response) {
                // Closes the loading indicator, then the dialog offers retry, which calls
                // queryOrder again with transactionInfo.orderId, or cancel, which still reports
                // the payment as successful through returnPosResult.
                DialogHelper.dismissLoading();
                MySlf4jLog.warn(LOG, "签购单加载失败 errorMsg=" + errorMsg);

                showConfirmDialogFromPage(MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_error_pos), MyApplication
                        .getResString(R.string.umsmpospi_ElectricVoucher_get), MyApplication
                        .getResString(R.string.umsmpospi_ElectricVoucher_cancel), new Runnable() {
                    @Override
                    public void run() {
                        queryOrder(transactionInfo.orderId);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        returnPosResult();
                    }
                }, getPageName());
            }

            @Override
            public void onTimeout(Context context) {
                // Same dialog and choices as onError.
                DialogHelper.dismissLoading();
                MySlf4jLog.warn(LOG, "签购单加载超时");

                showConfirmDialogFromPage(MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_error_pos), MyApplication
                        .getResString(R.string.umsmpospi_ElectricVoucher_get), MyApplication
                        .getResString(R.string.umsmpospi_ElectricVoucher_cancel), new Runnable() {
                    @Override
                    public void run() {
                        queryOrder(transactionInfo.orderId);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        returnPosResult();
                    }
                }, getPageName());
            }
        });
    }

    //根据key获得中文
    private String getPayTypeName(String targetSys) {
        // Null maps to an empty string and an unrecognized code comes back unchanged, so "Foo"
        // displays as "Foo". Matching is exact and case-sensitive: "wxpay" is not mapped.
        String str_PayType = targetSys;
        if (str_PayType == null) {
            return "";
        } else {
            if ("ACP".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeACP);
            } else if ("Alipay 1.0".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeAlipay1);
            } else if ("Alipay 2.0".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeAlipay2);
            } else if ("BaiDu".equals(str_PayType)) {//百度
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeBaiDu);
            } else if ("BestPay".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeBestPay);
            } else if ("COMM".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeCOMM);
            } else if ("JD".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeJD);
            } else if ("QMF".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeQMF);
            } else if ("QmfWebPay".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeQmfWebPay);
            } else if ("SF".equals(str_PayType)) {//顺丰
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeSF);
            } else if ("UnionPay".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeUnionPay);
            } else if ("WXPay".equals(str_PayType)) {
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeWXPay);
            } else if ("YQB".equals(str_PayType)) {//易钱包
                str_PayType = getActivity().getString(R.string.umsmpospi_mposQRCodePagePayTypeYQB);
            }

            return str_PayType;
        }
    }

    /**
     * Appends one key/value row to the given container, with an optional divider after it. A null
     * or empty key or value leaves that TextView with whatever text the layout gives it.
     */
    private void addResultRow(LinearLayout container, String key, String value, boolean bShowLine) {
        // Inflated with no parent, so layout params are set explicitly below before it is added.
        LinearLayout resultRow = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.umsmpospi_pos_pay_result_item, null);
        TextView keyView = (TextView) resultRow.findViewById(R.id.key);
        if (StringUtils2.isNotEmpty(key)) {
            keyView.setText(key);
        }
        TextView valueView = (TextView) resultRow.findViewById(R.id.value);
        if (StringUtils2.isNotEmpty(value)) {
            valueView.setText(value);
        }
        float textSize;
        LinearLayout.LayoutParams layoutParam;
        int height;
        // Pads give each row a fixed height of 2.5 times the text size: 20 px text gives 50 px
        // rows, and the cast truncates, so 13 px gives 32. Phones use height 0 with weight 1, so
        // the rows share the container's height equally.
        if (DeviceConfig.isPad) {
            textSize = MyApplication.getContext().getResources().getDimension(R.dimen.umsmpospi_pad_nomal_size);
            // getDimension returns pixels, so sizes are set in COMPLEX_UNIT_PX to avoid scaling
            // them a second time.
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            height = (int) (textSize * 2.5);
            layoutParam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        } else {
            textSize = MyApplication.getContext().getResources().getDimension(R.dimen.umsmpospi_normal_text_size);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            layoutParam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        }
        resultRow.setLayoutParams(layoutParam);
        container.addView(resultRow);

        if (bShowLine) {
            // dividerline
            TextView line = new TextView(getActivity());
            // The divider is an empty TextView 1 px tall across the full width. It has no weight,
            // so on phones it keeps its 1 px while the rows share the rest.
            ViewGroup.LayoutParams lineLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            line.setLayoutParams(lineLayoutParams);
            container.addView(line);
        }
    }

    /**
     * Writes the status keys straight into the fragment's arguments bundle and returns that same
     * bundle, so every argument passed in also goes back to the caller. The PayResponse is rebuilt
     * field by field from the arguments; totalAmount is passed as the raw cents string and payTime
     * becomes dealDate.
     */
    private void returnCscanbResult() {
        arguments.putString("payStatus", "success");
        arguments.putString("signatureStatus", "nrupload");
        arguments.putString("printStatus", "unPrint");
        arguments.putString("resultInfo", "success");
        ResponseParam params = new ResponseParam();
        PayResponse payResponse = new PayResponse();
        payResponse.orderId = arguments.getString("orderId");
        payResponse.currencyCode = arguments.getString("currencyCode");
        payResponse.authNo = arguments.getString("authNo");
        payResponse.batchNo = arguments.getString("batchNo");
        payResponse.billsMercName = arguments.getString("billsMercName");
        payResponse.billsMID = arguments.getString("billsMID");
        payResponse.billsTID = arguments.getString("billsTID");
        payResponse.liqDate = arguments.getString("liqDate");
        payResponse.pAccount = arguments.getString("pAccount");
        payResponse.refId = arguments.getString("refId");
        payResponse.termId = arguments.getString("termId");
        payResponse.voucherDate = arguments.getString("voucherDate");
        payResponse.voucherNo = arguments.getString("voucherNo");
        payResponse.voucherTime = arguments.getString("voucherTime");
        payResponse.amount = arguments.getString("totalAmount");
        payResponse.dealDate = arguments.getString("payTime");
        payResponse.merchantId = arguments.getString("merchantId");
        payResponse.transactionCode = arguments.getString("transactionCode");
        payResponse.targetSys = arguments.getString("targetSys");
        payResponse.merOrderId = arguments.getString("merOrderId");
        // APP platform sub-code with the fixed success main and sub codes; the built string is
        // stored under ums_response.
        params.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();

        String result = ResponseBuilder.buildResponse(Const.Transaction.UMS_TRADE_CSCANB, params, payResponse,
                Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS_N_N_N.getCode(), Const.SUB.SUCCESS_N_N_N.getMsg());
        arguments.putString("ums_response", result);
        returnPayResultFromPage(arguments);
    }

    /**
     * Reached from confirm after a successful trade and from cancel in the slip retry dialog.
     * Transaction details go into the bundle only when payResponse exists; otherwise buildResponse
     * receives a null payResponse.
     */
    private void returnPosResult() {
        Bundle bundle = new Bundle();
        if (transactionInfo.payResponse != null) {
            ResponseBuilder.putTransactionInfo(bundle, transactionInfo);
        }
        bundle.putString("payStatus", "success");
        bundle.putString("signatureStatus", "unUpload");
        bundle.putString("printStatus", "unPrint");
        bundle.putString("resultInfo", "success");
        ResponseParam params = new ResponseParam();
        PayResponse payResponse = (transactionInfo.payResponse == null) ? null : transactionInfo.payResponse;
        params.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        String result = ResponseBuilder.buildResponse(Const.Transaction.UMS_TRADE_POS, params, payResponse,
                Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS_N_N_N.getCode(), Const.SUB.SUCCESS_N_N_N.getMsg());

        bundle.putString("ums_response", result);

        returnPayResultFromPage(bundle);
    }

    /**
     * errorInfo must be non-null, since equals is called on it. When it equals the trade-timeout
     * string, payStatus is timeout with NETWORK_ERROR and FAIL_NETWORK_T; any other text gives
     * payStatus fail with BUSNESS_ERROR.
     */
    private void returnFailResult(String errorInfo) {
        Bundle bundle = new Bundle();
        String result;
        ResponseParam params = new ResponseParam();
        params.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        if (errorInfo.equals(MyApplication.getResString(R.string.umsmpospi_tradeTimeOut))) {
            bundle.putString("payStatus", "timeout");
            result = ResponseBuilder.buildResponse(Const.Transaction.UMS_TRADE_POS, params, null,
                    Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_T.getCode(), errorInfo);
        } else {
            bundle.putString("payStatus", "fail");

            // A non-empty errorCode argument marks the platform as REMOTE and is passed on as the
            // sub code; without one the platform stays APP and FAIL_NETWORK_N is used. Either way
            // errorInfo is the sub message.
            String errorCode = arguments.getString("errorCode");
            if (StringUtils2.isNotEmpty(errorCode)) {
                params.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
            }
            if (!StringUtils2.isNotEmpty(errorCode)) {
                errorCode = Const.SUB.FAIL_NETWORK_N.getCode();
            }

            result = ResponseBuilder.buildResponse(Const.Transaction.UMS_TRADE_POS, params, null,
                    Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
                    errorCode, errorInfo);
        }
        bundle.putString("signatureStatus", "unUpload");
        bundle.putString("printStatus", "unPrint");
        // resultInfo carries the raw error text, where the success paths put "success".
        bundle.putString("resultInfo", errorInfo);
        bundle.putString("ums_response", result);

        returnPayResultFromPage(bundle);
    }

    /**
     * Returning true consumes the header back action, so the page cannot be left that way.
     */
    @Override
    public boolean handleHeadBack() {
        return true;
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Hardware back is consumed as well; other keys go on to the base handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }

        return super.handleKey(keyCode, event);
    }

    @Override
    public String getHeadTitle() {
        // Empty title in CSCANB mode or before onActivityCreated has loaded the TransactionInfo.
        if (transactionInfo != null) {
            return transactionInfo.title;
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header back is switched off each time the page resumes; onHiddenChanged does the same
        // when the page is shown again.
        enableHeadBackFromPage(false, getPageName());
    }

    @Override
    public void showConfirmDialogFromPage(String message, String ok, String cancel, Runnable okCallback, Runnable cancelCallback, String fromPageTitle) {
        // If getAppearanceChanger or the dialog throws, the error is logged and no dialog appears,
        // so neither the retry nor the cancel callback runs.
        try {
            getAppearanceChanger().showConfirmDialog(message, ok, cancel, okCallback, cancelCallback, fromPageTitle);
        } catch (Exception e) {
            LogUtil2.logError("basefragment showConfirmDialogFromPage 失败 msg=" + e.getMessage());
            MySlf4jLog.errorWithThrowable(LOG, e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            enableHeadBackFromPage(false, getPageName());
        }
    }
}
