/*
 * Shows a QR code for a bill, with the merchant name and amount, and polls the server until the
 * bill's payment status comes back. onActivityCreated fills the texts from the fragment arguments,
 * draws a square QR bitmap once the image view has been laid out, and schedules the first status
 * query 4 seconds later. Each query that fails or times out posts the next one through the same
 * runnable and shared handler, while a successful query opens the result page with the response
 * fields. Back navigation ends the flow with a cancel response, and onDestroy sets a flag and
 * removes pending polls.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.ImageLoader2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.QueryQrCodeStatusAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;

import java.text.DecimalFormat;

/**
 * Des: 二维码页
 */
public class QrCodePresentFragment extends BaseFragment {

    private ImageView qrCodeView;
    private TextView merchantNameView;
    private TextView amountView;

    /**
     * Side length in pixels of the square QR image, taken from the view's measured width once
     * layout has run; zero until then.
     */
    private int qrSize;

    /**
     * Static, so one handler is shared by all instances of this fragment; polls stay apart because
     * removeCallbacks matches the exact retryTask runnable of each instance.
     */
    private static Handler handler = new Handler();

    /**
     * Number of status queries started so far; used only to time the unpaid reminder.
     */
    private int retryCount = 0;

    /**
     * Set in onDestroy and checked by retryTask, so a poll that runs after destruction returns
     * without querying.
     */
    private boolean destroyed = false;

    /**
     * Creation time of the fragment, used to log how long after opening each query result arrived.
     */
    final long startTime = System.currentTimeMillis();

    /**
     * Current QR bitmap, kept so it can be recycled before a new one is drawn.
     */
    private Bitmap qrBitmap;

    /**
     * Frees the pixels of the current bitmap; skipped when there is none or it was already
     * recycled.
     */
    private void recycleBitmap() {
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    /**
     * One polling step: starts a status query and counts it. The next step is not posted here but
     * from the query's error and timeout callbacks; a success posts nothing, which ends the
     * polling.
     */
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (destroyed) {
                return;
            }
            queryStatus();
            retryCount++;
            // every 25 polls, remind that the order is still unpaid
            if (retryCount % 25 == 0) {
                // Because the count rises after each query, the reminder appears after the 25th,
                // 50th and later queries, i.e. no sooner than about 100 seconds of polling at the
                // 4 second spacing.
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_qr_code_unpay), getPageName());
            }
        }
    };

    @Override
    public String getHeadTitle() {
        return getActivity().getResources().getString(R.string.umsmpospi_qr_code_title);
    }

    @Override
    public void onPageViewCreated(View view) {
        amountView = (TextView) view.findViewById(R.id.tv_qr_code_amount);
        qrCodeView = (ImageView) view.findViewById(R.id.iv_qr_code);
        merchantNameView = (TextView) view.findViewById(R.id.tv_qr_code_mername);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The label and the merchant name from the "billsMercName" argument are joined directly
        // with no separator.
        String merchantNameLabel = getString(R.string.umsmpospi_qr_code_mername);
        String merNameStr = arguments.getString("billsMercName");
        merchantNameView.setText(merchantNameLabel + merNameStr);

        // The amount argument is in cents: "1234" is parsed to 1234.0, divided by 100 to 12.34 and
        // shown as "12.34"; "5" becomes "0.05". The result replaces the "%d" placeholder already
        // in the view's layout text.
        DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
        amountView.setText(amountView.getText().toString()
                .replace("%d", mDecimalFormat.format(Double.valueOf(arguments.getString("amount")) / 100)));

        // The view's width is only known after layout, so the QR code is built in a one-time
        // global layout callback.
        qrCodeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the resize below, which causes another layout pass, does not
                // run this callback again.
                qrCodeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                qrSize = qrCodeView.getWidth();
                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams)QrCodePresentFragment.this.qrCodeView.getLayoutParams();
                // Height is set to the measured width to make the view square, e.g. a 600 px wide
                // view becomes 600 x 600, and the bitmap below uses the same size.
                para.height = qrSize;
                QrCodePresentFragment.this.qrCodeView.requestLayout();

                // Drops any earlier bitmap before it is replaced.
                recycleBitmap();

                // Encodes the "billQRCode" argument into a bitmap of qrSize pixels on each side.
                qrBitmap = ImageLoader2.createQrCode(arguments.getString("billQRCode"), qrSize, qrSize, null);
                qrCodeView.setImageBitmap(qrBitmap);
            }
        });

        // First poll runs 4 seconds after setup; later polls are chained from the callbacks in
        // queryStatus.
        handler.postDelayed(retryTask, 4000);
    }

    /**
     * Builds the result page's bundle from the status response, adds merOrderId, orderId and
     * currencyCode from this page's arguments, a fixed payType of "CSCANB" and a transaction type
     * label from resources, then opens "page_posmpay_result" with no animation.
     */
    private void showResult(QueryQrCodeStatusAction.Response response) {
        Bundle resultBundle = new Bundle();
        resultBundle.putString("billStatus", response.billStatus);
        resultBundle.putString("merchantId", response.merchantId);
        resultBundle.putString("transactionStatus", response.transactionStatus);
        resultBundle.putString("payTime", response.payTime);
        resultBundle.putString("transType", getActivity().getString(R.string.umsmpospi_qr_code_trans_type));
        resultBundle.putString("totalAmount", response.totalAmount);
        resultBundle.putString("billsMercName", response.billsMercName);
        resultBundle.putString("transactionCode", response.transactionCode);
        resultBundle.putString("targetSys", response.targetSys);
        resultBundle.putString("merOrderId", arguments.getString("merOrderId"));
        resultBundle.putString("payType", "CSCANB");
        resultBundle.putString("orderId", arguments.getString("orderId"));
        resultBundle.putString("currencyCode", arguments.getString("currencyCode"));

        resultBundle.putString("authNo", response.authNo);
        resultBundle.putString("batchNo", response.batchNo);
        resultBundle.putString("billsMID", response.billsMID);
        resultBundle.putString("billsTID", response.billsTID);
        resultBundle.putString("liqDate", response.liqDate);
        resultBundle.putString("pAccount", response.pAccount);
        resultBundle.putString("refId", response.refId);
        resultBundle.putString("termId", response.termId);
        resultBundle.putString("voucherDate", response.voucherDate);
        resultBundle.putString("voucherNo", response.voucherNo);
        resultBundle.putString("voucherTime", response.voucherTime);

        openPage2("page_posmpay_result", resultBundle, PageSwitcherConst.AnimType.NONE);
    }

    /**
     * Asks the server for the status of the bill identified by the billNo, billDate, billsMID and
     * billsTID arguments.
     */
    private void queryStatus() {
        QueryQrCodeStatusAction.Request request = new QueryQrCodeStatusAction.Request();
        request.billNo = arguments.getString("billNo");
        request.billDate = arguments.getString("billDate");
        request.billsMID = arguments.getString("billsMID");
        request.billsTID = arguments.getString("billsTID");

        // Success leads to the result page; error and timeout both dismiss any loading dialog and
        // post retryTask again after 4 seconds, so polling goes on until a success or until the
        // page is destroyed.
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, QueryQrCodeStatusAction.Response.class, false, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                QueryQrCodeStatusAction.Response response = (QueryQrCodeStatusAction.Response) baseResponse;
                MySlf4jLog.info(LOG, "##查询C扫B交易状态：成功。 merchantOrderId=" + response.merchantOrderId
                        + "transactionCode=" + response.transactionCode
                        + "totalAmount=" + response.totalAmount
                        + "userId=" + response.userId
                        + "payDetails=" + response.payDetails
                        + "payTime=" + response.payTime
                        + "transactionStatus=" + response.transactionStatus
                        + "billStatus=" + response.billStatus
                        + "targetSys=" + response.targetSys + StringUtils2.formatElapsed(startTime));

                DialogHelper.dismissLoading();

                showResult(response);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMessage, BaseResponse baseResponse) {
                MySlf4jLog.info(LOG, "##查询C扫B交易状态：失败。 errorCode=" + errorCode + " errorMsg=" + errorMessage + StringUtils2.formatElapsed(startTime));

                DialogHelper.dismissLoading();

                handler.postDelayed(retryTask, 4000);
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.info(LOG, "##查询C扫B交易状态：超时。" + StringUtils2.formatElapsed(startTime));

                DialogHelper.dismissLoading();

                handler.postDelayed(retryTask, 4000);
            }
        });
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // The back key is consumed here and ends the flow with a cancel response; every other key
        // goes to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithResponse(Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.CANCEL_BACK.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                return true;
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public boolean handleHeadBack() {
        // The header back button ends the flow the same way as the hardware back key.
        finishWithResponse(Const.SUB_CODE_PLATFORM.APP.getCode(),
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                Const.SUB.CANCEL_BACK.getCode(),
                MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
        return true;
    }

    /**
     * Builds the response string for the transaction named by the "functionType" argument, with
     * the given platform, main and sub codes and messages, and hands it under "ums_response" to
     * returnPayResultFromPage.
     */
    private void finishWithResponse(String subPlatform, String mainCode, String mainMsg,
                                    String subCode, String subMsg) {
        Bundle resultBundle = new Bundle();
        Const.Transaction transaction = Const.Transaction.parseTransaction(arguments.getString("functionType"));
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = subPlatform;
        resultBundle.putString("ums_response",
                ResponseBuilder.build(transaction, responseParam, null,
                        mainCode, mainMsg,
                        subCode, subMsg));
        returnPayResultFromPage(resultBundle);
    }

    @Override
    public void onDestroy() {
        // The flag also covers a retryTask posted by a query callback after this point, since
        // removeCallbacks only clears what is pending now.
        destroyed = true;
        handler.removeCallbacks(retryTask);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_code_present, container, false);
    }
}
