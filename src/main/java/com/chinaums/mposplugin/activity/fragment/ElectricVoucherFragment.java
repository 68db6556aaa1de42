/*
 * Shows the electronic sales slip after a transaction, or skips it and hands off to a signing page
 * or returns a result straight away. onActivityCreated reads TransactionInfo from the arguments
 * and keeps the first payResponse as originalPayResponse. It then either forwards to
 * page_electric_sign or page_electric_sign_msg, finishes at once, or fills the slip from local
 * QuerySalesSlipDetailResponse data (showLocalOrder) or a server order inquiry
 * (requestOrderInquiry). Both fill paths run applyRemarks, which builds remarkList and copies
 * selected remark values back into originalPayResponse. The sign button runs goNextStep to pick
 * the next page. returnPayResultFromPage builds the ums_response JSON. transInfo.payResponse is
 * swapped between the original response and slip responses, so the order of these steps matters.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Base64Encoder;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.SignFileManager;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.Md5Util;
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
import com.chinaums.mposplugin.net.action.OrderInquiryAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.net.base.QuerySalesSlipDetailResponse;
import com.chinaums.mposplugin.service.UploadEleSignatureService;
import com.chinaums.mposplugin.util.MySlf4jLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 电子签购单页面
 */
public class ElectricVoucherFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound to voucher_title_text. updateTitleByType replaces its text for types 4 to 8 and 10;
     * the other types keep the layout's text.
     */
    private TextView titleText;
    private ImageView titleImage;
    private Button signButton;
    private TextView amountText, subTitleText;
    /**
     * The payResponse first passed in, captured only when the transaction is not a reprint, so it
     * stays null for reprints. applyRemarks writes remark values into it. goNextStep and
     * returnPayResultFromPage put it back into transInfo.payResponse, and it is passed to
     * ResponseBuilder.buildResponse.
     */
    private PayResponse originalPayResponse;

    private LinearLayout resultLayout;
    private LinearLayout contentLayout;
    private LinearLayout basicDataLayout;
    private LinearLayout dividerLine;
    private LinearLayout rootView;
    private TransactionInfo transInfo;
    /**
     * Debounce flag for onClick. onClick clears it, and a Timer task sets it back 1500 ms later on
     * the Timer's own thread.
     */
    private boolean clickEnabled = true;
    /**
     * Set to true only by updateTitleByType for type 3. Every call to enableHeadBackFromPage
     * passes its negation, so type 3 disables head back.
     */
    private boolean voucherHidden = false;//签购单页面是否隐藏
    /**
     * String resource id put at the start of the error and timeout dialog messages in
     * requestOrderInquiry. It is set by updateTitleByType, which onActivityCreated calls before
     * any inquiry is sent.
     */
    private int errorTitleRes;
    /**
     * True when the slip is drawn from local detail data rather than a server inquiry.
     * applyRemarks also reads it to decide whether a merchantName remark may fill an empty
     * billsMercName.
     */
    boolean fromQuery = false;
    /**
     * Rows to display. applyRemarks and loadSignRemarks only append to it, and addAllRemarkRows
     * renders it. Its size also serves as the validity test (more than two entries) in both
     * display paths.
     */
    private List<SignRemarkInfo> remarkList = new ArrayList<SignRemarkInfo>();

    /**
     * 是否是需要签购单的交易
     */
    private boolean isSignableType() {
        // Types 1 to 4 are the ones with a slip. The result gates local slip use, the request's
        // msgType, and loading configured sign remarks.
        return transInfo.transactionType == 2 || transInfo.transactionType == 1
                || transInfo.transactionType == 4 || transInfo.transactionType == 3;
    }


    /**
     * 签购单是否为null
     */
    private boolean isPaperSlipEmpty() {
        // Returns false only when payResponse, its detail response and a non-empty
        // paperSalesSlipDetails all exist and the detail is not an error. For example, a detail
        // whose list is empty returns true, and so does a null payResponse.
        if (transInfo.payResponse != null && transInfo.payResponse.QuerySalesSlipDetailResponse != null) {
            List<String> l = transInfo.payResponse.QuerySalesSlipDetailResponse.paperSalesSlipDetails;
            if (transInfo.payResponse.QuerySalesSlipDetailResponse.isError() || l == null || l.isEmpty()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 根据不同的类型设定标题
     */
    private void updateTitleByType() {
        // Type 3 hides the result layout and divider, sets voucherHidden and uses the lower-case
        // umsmpospi_electricVoucher_error resource. Every other path uses
        // umsmpospi_ElectricVoucher_error.
        switch (transInfo.transactionType) {
            case 1:
            case 2:
            case 11:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                break;
            case 3:
                voucherHidden = true;
                dividerLine.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                errorTitleRes = R.string.umsmpospi_electricVoucher_error;
                break;
            case 4:
                titleText.setText(R.string.umsmpospi_cancel_transaction_success);
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                break;
            case 5:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                titleText.setText(R.string.umsmpospi_pre_auth_success);
                break;
            case 6:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                titleText.setText(R.string.umsmpospi_pre_auth_fin_success);
                break;
            case 7:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                titleText.setText(R.string.umsmpospi_pre_auth_cancel_success);
                break;
            case 8:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                titleText.setText(R.string.umsmpospi_pre_auth_fin_cancel_success);
                break;
            case 10:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                titleText.setText(R.string.umsmpospi_refund_transaction_success);
                break;
            default:
                errorTitleRes = R.string.umsmpospi_ElectricVoucher_error;
                break;
        }
        // Runs on every call, including the second call from showResultPage, so the head-back
        // state always matches voucherHidden.
        enableHeadBackFromPage(!voucherHidden, getPageName());
    }

    /**
     * 设置当前的title和SignTitle
     *
     * @param title 标题
     */
    private void setSignTitle(String title) {
        // Maps the transType text to siginTitle by exact comparison with the app's resource
        // strings. A null or empty title leaves siginTitle unchanged. An unmatched title gives
        // refund_sign for type 22 and electric_pay otherwise; for example, a title equal to the
        // consumption string also yields electric_pay.
        if (StringUtils2.isNotEmpty(title)) {
            if (title.equals(MyApplication.getResString(R.string.umsmpospi_consumption))) {
                transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_electric_pay);
            } else if (title.equals(MyApplication.getResString(R.string.umsmpospi_recovation))) {
                transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_recovation);
            } else if (title.equals(MyApplication.getResString(R.string.umsmpospi_refundTitle))) {
                transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_refund_success_);
            } else if (title.equals(MyApplication.getResString(R.string.umsmpospi_pre_auth))) {
                transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_pre_auth);
            } else if (title.equals(MyApplication.getResString(R.string.umsmpospi_pre_auth_complete))) {
                transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_pre_auth_complete);
            } else {
                if (transInfo.transactionType == 22) {
                    transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_refund_sign);
                } else {
                    transInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_electric_pay);
                }
            }
        }
    }

    @Override
    public void onPageViewCreated(View view) {
        // Binds the views that updateTitleByType, showLocalOrder and the inquiry callback write to
        // later.
        titleText = (TextView) view.findViewById(R.id.voucher_title_text);
        titleImage = (ImageView) view.findViewById(R.id.voucher_title);
        signButton = (Button) view.findViewById(R.id.btn_singnature);
        signButton.setOnClickListener(this);
        amountText = (TextView) view.findViewById(R.id.yhksk_accout);
        // Looks up the same id as titleText, so both fields refer to the first view with that id.
        subTitleText = (TextView) view.findViewById(R.id.voucher_title_text);
        // Reads from the fragment's root view rather than the passed view, so getView() must
        // already be non-null here.
        resultLayout = (LinearLayout) getView().findViewById(R.id.transaction_result);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        basicDataLayout = (LinearLayout) view.findViewById(R.id.ll_basic_data);
        dividerLine = (LinearLayout) view.findViewById(R.id.line);
        rootView = (LinearLayout) view.findViewById(R.id.root_view);
    }


    /**
     * 是否支持不签名(开通无签功能，并且在签名限额内)
     */
    private boolean isSignatureLessSupported() {
        // True only when the merchant flag is "1", the amount does not exceed the parsed limit,
        // and the type is 2 or 13. For example, limit "300", amount 200.0 and type 2 gives true,
        // while type 1 gives false. Any exception, such as an unparsable limit, yields false.
        boolean isSupport = false;
        try {

            isSupport = ("1".equals(MerchantInfoHolder.getMerchantConfig().isSupportSignatureLess) && transInfo.amount <= Double.parseDouble(MerchantInfoHolder.getMerchantConfig().supportSignatureLessAmount))
                        && (transInfo.transactionType == 2
                        || transInfo.transactionType == 13);
        } catch (Exception exception) {
            isSupport = false;
        }
        return isSupport;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything below and in the later callbacks assumes this value is non-null.
        transInfo = (TransactionInfo) arguments.get("TransactionInfo");

        //保存第一次传入的payResponse
        if (transInfo.isReprint == false) {
            originalPayResponse = transInfo.payResponse;

            //用签购单中的商户名称覆盖原始数据
            if (isSignableType() && isPaperSlipEmpty() == false) {
                QuerySalesSlipDetailResponse response = transInfo.payResponse.QuerySalesSlipDetailResponse;
                if (response != null && response.remarks != null && response.remarks.size() > 0) {
                    for (int i = 0; i < transInfo.payResponse.QuerySalesSlipDetailResponse.remarks.size(); i++) {
                        SignRemarkInfo info = transInfo.payResponse.QuerySalesSlipDetailResponse.remarks.get(i);

                        if (originalPayResponse != null && "merchantName".equals(info.id)) {
                            originalPayResponse.billsMercBranchName = info.value;
                            if ("".equals(originalPayResponse.billsMercName)) {
                                originalPayResponse.billsMercName = info.value;
                            }
                        }
                    }
                }

            }
        }
        // Copied before payResponse can be replaced by a slip response, which may not carry these
        // fields.
        if (transInfo.payResponse != null) {
            transInfo.verifySignNumber = transInfo.payResponse.verifySignNumber;
            transInfo.resultFeatures = transInfo.payResponse.resultFeatures;
        }

        //不显示电子签购单并且开通纸质签名
        if (!transInfo.isShowEVoucherPage && isPaperSign() && transInfo.transactionType != 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("TransactionInfo", transInfo);
            openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
            return;
        }
        LogUtil2.debug("transactionType = " + transInfo.transactionType + "---isSupportSignatureLess() = " + isSignatureLessSupported());
        //无签直接完成
        if (isSignatureLessSupported() && transInfo.isShowEVoucherPage == false && "defaultType".equalsIgnoreCase(transInfo.saleSlipFavorite)) {
            returnPayResultFromPage(new Bundle(), "success");
            return;
        }

        // Signature-less with no slip page and any other favorite goes to the message page
        // instead.
        if (isSignatureLessSupported() && transInfo.isShowEVoucherPage == false && !"defaultType".equalsIgnoreCase(transInfo.saleSlipFavorite)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("TransactionInfo", transInfo);
            openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
            return;
        }

        //需要本地签名的交易进入签名页面
        if (transInfo.isShowEVoucherPage == false && StringUtils2.isLocalSignType(transInfo.transactionType) && transInfo.transactionType != 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("TransactionInfo", transInfo);
            openPage2("page_electric_sign", bundle, PageSwitcherConst.AnimType.NONE);
            return;
        }

        // Runs before the data load so that errorTitleRes is ready for the inquiry's error
        // dialogs.
        updateTitleByType();

        // 已有签购单数据时直接用本地数据显示
        if (isSignableType() && isPaperSlipEmpty() == false) {
            fromQuery = true;
            QuerySalesSlipDetailResponse response = transInfo.payResponse.QuerySalesSlipDetailResponse;
            // The incoming response's merOrderId takes precedence over the one in the detail
            // response.
            if (transInfo.payResponse != null && StringUtils2.isNotEmpty(transInfo.payResponse.merOrderId)) {
                response.merOrderId = transInfo.payResponse.merOrderId;
            }

            transInfo.payResponse = response;
            transInfo.hasSignPic = response.hasSignPic;
            transInfo.isNeedSign = response.isNeedSign;
            transInfo.orderState = response.state;
            transInfo.paperSalesSlipDetails = response.paperSalesSlipDetails;
            if (transInfo.isReprint) {
                transInfo.amount = StringUtils2.parseAmount(response.totalAmount);
            }
        }
        // The local path renders at once; otherwise the slip is fetched from the server by
        // orderId.
        if (fromQuery) {
            showLocalOrder();
        } else {
            requestOrderInquiry(transInfo.orderId);
        }
    }

    @Override
    public void onResume() {
        // Restores head-back each time the page resumes. For a reprint with no slip page, the one
        // case that forwards straight to a signing page, the root background is made transparent.
        super.onResume();
        enableHeadBackFromPage(!voucherHidden, getPageName());
        if( !transInfo.isShowEVoucherPage && transInfo.isReprint ){
            rootView.setBackgroundResource(R.drawable.umsmpospi_transparent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Re-applies head-back only when the fragment becomes visible; hiding it changes nothing.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            enableHeadBackFromPage(!voucherHidden, getPageName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_electric_voucher, container, false);
    }


    @Override
    public boolean handleHeadBack() {
        // Only reprints send a cancel result. The method returns true whether or not one was sent.
        if (transInfo.isReprint) {
            sendCancelResult();
        }
        return true;
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // Back is handled exactly like the head back button; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (transInfo.isReprint) {
                sendCancelResult();
            }
            return true;
        }

        return super.handleKey(keyCode, event);
    }
    @Override
    public String getHeadTitle() {
        // Returns an empty string until onActivityCreated has set transInfo.
        String title = "";
        if (transInfo != null) {
            title = transInfo.title;
        }
        return title;
    }


    @Override
    public void onClick(View view) {

        //只在1.5秒内响应1次
        if (clickEnabled == false) {
            return;
        }
        clickEnabled = false;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1500);

        // Only the sign button has an action; other ids are just logged.
        int btnId = view.getId();
        if (R.id.btn_singnature == btnId) {
            goNextStep();
        } else {
            MySlf4jLog.warn(LOG, "不存在此按钮 id=" + view.getId());
        }
    }

    /**
     * 查询完电子签购单 执行按钮按下后操作
     */
    private void goNextStep() {
        // Builds nextPage through successive overrides, with later rules winning. It starts at
        // page_electric_sign; a signed picture, paper sign, a reprint not needing signature, or
        // type 7 or 8 switch it to the message page. Type 6 without a needed signature picture
        // also switches, and forwards needSignPic. For example, type 6 with needSignPic "0" opens
        // page_electric_sign_msg.
        Bundle bundle = new Bundle();

        try {
            LogUtil2.debug("isSupportSignatureLess = " + isSignatureLessSupported() + "\nisPaperSign = " + isPaperSign()
                + "\nhasSignPic = " + transInfo.hasSignPic + "\nmTi.transactionType = " + transInfo.transactionType + "\nisNeedSign() = " + isNeedSignPic()
                + "\nisNeedSign = " + transInfo.isNeedSign);

            String nextPage = "page_electric_sign";
            if (Const.HasSignPic.SIGNED.getValue().equals(transInfo.hasSignPic) || isPaperSign()) {
                nextPage = "page_electric_sign_msg";
            }
            // Reads payResponse.isNeedSign before the swap below replaces payResponse with
            // originalPayResponse.
            if (Const.IsNeedSign.UNNEED_SIGN.getValue().equals(transInfo.payResponse.isNeedSign) && transInfo.isReprint) {
                nextPage = "page_electric_sign_msg";
            }
            //预授权撤销，预授权完成撤销
            if (transInfo.transactionType == 7 || transInfo.transactionType == 8) {
                nextPage = "page_electric_sign_msg";
            }

            //预授权完成且不需要签名图片
            if ((transInfo.transactionType == 6) && !isNeedSignPic()) {
                bundle.putString("needSignPic", arguments.getString("needSignPic"));
                nextPage = "page_electric_sign_msg";
            }

            // Only the amount is carried from the slip response into the original. After this,
            // transInfo.payResponse is the original response, except for reprints, where
            // originalPayResponse is null and the slip response stays.
            if (originalPayResponse != null) {
                originalPayResponse.amount = transInfo.payResponse.amount;//只拷贝了金额字段
                transInfo.payResponse = originalPayResponse;//替换最开始默认的payResponse
            }

            //重打预览: 需要签名但没有签名图片
            if (transInfo.isReprint && Const.IsNeedSign.UNNEED_SIGN.getValue().equals(transInfo.isNeedSign) == false && Const.HasSignPic.SIGNED.getValue().equals(transInfo.hasSignPic) == false) {
                String signaturePath = UploadEleSignatureService.findSignatureFile(transInfo.payResponse.orderId, transInfo.orderState);
                if (signaturePath != null) {
                    transInfo.signFile = signaturePath;
                    if (transInfo.verifySignNumber != null) {
                        transInfo.signAndRandomNumMD5Data = Md5Util.md5(Md5Util.md5(Base64Encoder.encode(readSignatureBytes(signaturePath))) + transInfo.verifySignNumber);
                    }
                    nextPage = "page_electric_sign_msg";
                }
            }

            //小额无签
            if (isSignatureLessSupported() && transInfo.isShowEVoucherPage && !isPaperSign() && "defaultType".equalsIgnoreCase(transInfo.saleSlipFavorite)) {
                returnPayResultFromPage(new Bundle(), "success");
            } else if (isSignatureLessSupported() && transInfo.isShowEVoucherPage && !isPaperSign() && !"defaultType".equalsIgnoreCase(transInfo.saleSlipFavorite)) {
                bundle.putParcelable("TransactionInfo", this.transInfo);
                openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
            } else {
                bundle.putParcelable("TransactionInfo", transInfo);
                openPage2(nextPage, bundle, PageSwitcherConst.AnimType.NONE);
            }
        } catch (Exception e) {
            MySlf4jLog.error(LOG,"签购单下一步出错：" + e.getLocalizedMessage());
        }
    }

    /**
     * 是否开通了纸质签名
     */
    private boolean isPaperSign() {
        // Paper sign counts as on only when the merchant config value is exactly "1".
        return "1".equals(MerchantInfoHolder.getMerchantConfig().paperSign);
    }

    /**
     * Parses the needSignPic argument. A missing or non-numeric value gives false, "0" gives
     * false, and any other integer gives true, so "2" gives true.
     */
    private boolean isNeedSignPic() {
        boolean signPic = false;
        try {
            int isNeedSign = Integer.parseInt(arguments.getString("needSignPic"));
            signPic = isNeedSign != 0;
        } catch (Exception ignored) {

        }
        return signPic;
    }

    /**
     * 用户点击取消后，返回取消的结果
     */
    private void sendCancelResult() {

        Bundle bundle = new Bundle();
        bundle.putString("printStatus", "unPrint");//未打印
        bundle.putString("signatureStatus", "unUpload");//未上传
        bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_userCancel));
        ResponseParam params = new ResponseParam();
        params.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transInfo.transactionType),
            params, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
            Const.SUB.CANCEL_BACK.getCode(), Const.SUB.CANCEL_BACK.getMsg()));//用户取消
        returnPayResultFromPage(bundle);
    }


    /**
     * 通过本地数据显示 电子签购单
     */
    private void showLocalOrder() {

        try {
            // onActivityCreated set payResponse to the detail response before calling this, so the
            // cast matches.
            QuerySalesSlipDetailResponse response = (QuerySalesSlipDetailResponse) transInfo.payResponse;
            // Types 22 and 10 show the refund-success text.
            if (transInfo.transactionType == 22 || transInfo.transactionType == 10) {
                subTitleText.setText(R.string.umsmpospi_refund_success);
            }
            amountText.setText(StringUtils2.formatAmount("" + transInfo.amount,1));
            applyRemarks(transInfo.payResponse);
            // The slip is accepted only with more than two displayable remarks and a state other
            // than "0". For example, two remarks or state "0" returns error_order as the result.
            if (remarkList.size() > 2 && !"0".equals(response.state)) {
                setSignTitle(transInfo.payResponse.transType);
            } else {
                returnPayResultFromPage(new Bundle(), MyApplication.getResString(R.string.umsmpospi_error_order));
                return;
            }

            // In reprint preview with no slip page, nothing is drawn; control goes to a signing
            // page. The message page is used when no signature is needed, when a picture already
            // exists, or when a local signature file is found; otherwise page_electric_sign opens.
            if (!transInfo.isShowEVoucherPage && transInfo.isReprint) {

                //重打预览需要签名但没有签名图片时，查找本地签名文件
                Bundle bundle = new Bundle();
                bundle.putParcelable("TransactionInfo", transInfo);
                if (Const.IsNeedSign.UNNEED_SIGN.getValue().equals(response.isNeedSign) || Const.HasSignPic.SIGNED.getValue().equals(response.hasSignPic)) {
                    openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
                    return;
                }
                String signatureFile = UploadEleSignatureService.findSignatureFile(response.orderId, response.state);
                if (signatureFile != null) {
                    transInfo.signFile = signatureFile;
                    if (transInfo.verifySignNumber != null) {
                        transInfo.signAndRandomNumMD5Data = Md5Util.md5(Md5Util.md5(Base64Encoder.encode(readSignatureBytes(transInfo.signFile))) + transInfo.verifySignNumber);
                    }
                    bundle.putParcelable("TransactionInfo", this.transInfo);
                    openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
                    return;
                }

                openPage2("page_electric_sign", bundle, PageSwitcherConst.AnimType.NONE);
                return;
            }
            // Normal display: reveals the button and content, re-applies the title, then adds one
            // row per remark.
            showResultPage();
            basicDataLayout.setVisibility(View.VISIBLE);
            addAllRemarkRows(remarkList);
        } catch (Exception e) {
            // Exceptions are swallowed; only debug builds show a toast.
            if (AppVersion.isDebug()) {
                Toast.makeText(getActivity(),"接收数据出现问题了吗!",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 显示结果分页
     */
    private void showResultPage() {
        signButton.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        // Runs updateTitleByType a second time, so the titles and head-back state are applied
        // again after the load.
        updateTitleByType();
    }

    /**
     * 从后台拉取电子签购单
     *
     * @param orderId 订单号
     */
    private void requestOrderInquiry(final String orderId) {

        // 设置请求参数
        final OrderInquiryAction.OrderInquiryRequest request = new OrderInquiryAction.OrderInquiryRequest();
        // msgType is set only for types 1 to 4; other types leave it at the request's default.
        if (isSignableType()) {
            request.msgType = "19902505";
        }
        request.orderId = orderId;
        // Smart POS devices ask for the slip in html format.
        if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true)) {
            request.signFormat = "html";
        }

        // The request gets its own list holding the merchant's configured sign remarks, rather
        // than the list object returned by MerchantInfoHolder.
        List<SignRemarkInfo> list = new ArrayList<SignRemarkInfo>();
        list.addAll(MerchantInfoHolder.getSignRemarks());
        request.salesSlipDetails = list;

        // 发起查询请求
        requestServerFromPage(request, NetManager.TIMEOUT.SLOW, OrderInquiryAction.OrderInquiryResponse.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                MySlf4jLog.info(LOG, "签购单加载成功");
                OrderInquiryAction.OrderInquiryResponse orderInquiryResponse = ((OrderInquiryAction.OrderInquiryResponse) response);

                try {
                    // Follows the same steps as the local path in onActivityCreated and
                    // showLocalOrder, using the server response as payResponse.
                    if (transInfo.payResponse != null && StringUtils2.isNotEmpty(transInfo.payResponse.merOrderId)) {
                        orderInquiryResponse.merOrderId = transInfo.payResponse.merOrderId;
                    }

                    transInfo.payResponse = orderInquiryResponse;
                    transInfo.hasSignPic = orderInquiryResponse.hasSignPic;
                    transInfo.isNeedSign = orderInquiryResponse.isNeedSign;
                    transInfo.orderState = orderInquiryResponse.state;
                    transInfo.paperSalesSlipDetails = orderInquiryResponse.paperSalesSlipDetails;
                    if (transInfo.isReprint) {
                        transInfo.amount = StringUtils2.parseAmount(orderInquiryResponse.totalAmount);
                    }

                    if (transInfo.transactionType == 22 || transInfo.transactionType == 10) {
                        subTitleText.setText(R.string.umsmpospi_refund_success);
                    }
                    amountText.setText(StringUtils2.formatAmount("" + transInfo.amount,1));

                    applyRemarks(transInfo.payResponse);
                    // Uses the same validity rule as showLocalOrder: more than two remarks and a
                    // state other than "0".
                    if (remarkList.size() > 2 && !"0".equals(orderInquiryResponse.state)) {
                        setSignTitle(transInfo.payResponse.transType);
                    } else {
                        returnPayResultFromPage(new Bundle(), MyApplication.getResString(R.string.umsmpospi_error_order));
                        return;
                    }

                    if (!transInfo.isShowEVoucherPage && transInfo.isReprint) {

                        //重打预览需要签名但没有签名图片时，查找本地签名文件
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("TransactionInfo", transInfo);
                        if (Const.IsNeedSign.UNNEED_SIGN.getValue().equals(orderInquiryResponse.isNeedSign) || Const.HasSignPic.SIGNED.getValue().equals(orderInquiryResponse.hasSignPic)) {
                            openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
                            return;
                        }
                        String signatureFile = UploadEleSignatureService.findSignatureFile(orderInquiryResponse.orderId, orderInquiryResponse.state);
                        if (signatureFile != null) {
                            transInfo.signFile = signatureFile;
                            if (transInfo.verifySignNumber != null) {
                                transInfo.signAndRandomNumMD5Data = Md5Util.md5(Md5Util.md5(Base64Encoder.encode(readSignatureBytes(transInfo.signFile))) + transInfo.verifySignNumber);
                            }
                            bundle.putParcelable("TransactionInfo", transInfo);
                            openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
                            return;
                        }

                        openPage2("page_electric_sign", bundle, PageSwitcherConst.AnimType.NONE);
                        return;
                    }
                    showResultPage();
                    basicDataLayout.setVisibility(View.VISIBLE);
                    addAllRemarkRows(remarkList);
                } catch (Exception e) {
                    // Any exception while applying the response ends processing silently except
                    // for a debug toast.
                    if (AppVersion.isDebug()) {
                        Toast.makeText(getActivity(),"接收数据出现问题了吗!",Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onError(Context context, String errorCode, final String errorMsg, BaseResponse response) {
                // Retry sends the same orderId again. Cancel returns the server's error message as
                // the result text.
                DialogHelper.dismissLoading();
                MySlf4jLog.warn(LOG, "签购单加载失败 errorMsg=" + errorMsg);
                showConfirmDialogFromPage(MyApplication.getResString(errorTitleRes) + "\n" + errorMsg,
                        MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_get),
                        MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_cancel),
                        new Runnable() {
                            @Override
                            public void run() {
                                requestOrderInquiry(transInfo.orderId);
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                returnPayResultFromPage(new Bundle(), errorMsg);
                            }
                        }, getPageName());
            }

            @Override
            public void onTimeout(Context context) {
                // Same as onError, but cancel returns the connect-timeout text.
                DialogHelper.dismissLoading();
                MySlf4jLog.warn(LOG, "签购单加载超时");
                showConfirmDialogFromPage(MyApplication.getResString(errorTitleRes) + "\n" + MyApplication.getResString(R.string.umsmpospi_connect_timeout),
                        MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_get),
                        MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_cancel),
                        new Runnable() {
                            @Override
                            public void run() {
                                requestOrderInquiry(transInfo.orderId);
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                returnPayResultFromPage(new Bundle(), MyApplication.getResString(R.string.umsmpospi_connect_timeout));
                            }
                        }, getPageName());
            }
        });
    }

    /**
     * 组装交易结果并返回
     */
    private void returnPayResultFromPage(Bundle bundle, String result) {
        // Type 3 always yields BUSNESS_ERROR with FAIL_N and the result text. Other types succeed
        // with a sub code chosen as follows: signature-less (with no slip page, or with the page
        // and no paper sign) gives SUCCESS_N_N_N; neither signature-less nor paper sign, and type
        // not 7 or 8, gives SUCCESS_U_U_N; everything else gives SUCCESS_U_U_U. For example, type
        // 7 with paper sign off gives SUCCESS_U_U_U.
        ResponseBuilder.initResult(bundle, transInfo.transactionType);
        ResponseParam params = new ResponseParam();
        params.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        String reponseJson;
        if (transInfo.transactionType != 3) {
            // Puts the original response back and into the bundle. Reprints skip this because
            // originalPayResponse is null.
            if (originalPayResponse != null) {
                transInfo.payResponse = originalPayResponse;//替换最开始默认的payResponse
                bundle = ResponseBuilder.putPayResponse(bundle, transInfo);
            }
            bundle = ResponseBuilder.putResultInfo(bundle, transInfo.transactionType, result);
            if ((isSignatureLessSupported() && !transInfo.isShowEVoucherPage)
                || (isSignatureLessSupported() && transInfo.isShowEVoucherPage && !isPaperSign())) {

                //免签
                if (transInfo.transactionType != 16) {
                    bundle.putString("signatureStatus", "nrupload");//电子签名无
                }
                reponseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transInfo.transactionType), params, originalPayResponse, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS_N_N_N.getCode(), Const.SUB.SUCCESS_N_N_N.getMsg());

            } else if (!isSignatureLessSupported() && !isPaperSign() && transInfo.transactionType != 8 && transInfo.transactionType != 7) {
                reponseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transInfo.transactionType), params, originalPayResponse, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS_U_U_N.getCode(), Const.SUB.SUCCESS_U_U_N.getMsg());
            } else {
                if (transInfo.transactionType != 16) {
                    bundle.putString("signatureStatus", "nrupload");
                }
                reponseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transInfo.transactionType), params, originalPayResponse, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS_U_U_U.getCode(), Const.SUB.SUCCESS_U_U_U.getMsg());
            }
            if (transInfo.transactionType != 16) {
                bundle.putString("printStatus", "unPrint");
            }
        } else {
            bundle.putString("resultInfo", result);
            reponseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transInfo.transactionType), params, originalPayResponse, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_N.getCode(), result);
        }
        // Every result, success or failure, carries deviceId and ums_response before going to the
        // one-argument overload.
        bundle.putString("deviceId", ScreenUtil2.getDeviceId());
        bundle.putString("ums_response", reponseJson);
        returnPayResultFromPage(bundle);
    }

    /**
     * 添加一行信息
     */
    private void addRemarkRow(LinearLayout rootLayout, SignRemarkInfo info) {
        // Remarks with an empty value produce no row.
        if (StringUtils2.isNotEmpty(info.value) == false) {
            return;
        }

        ViewGroup group = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.umsmpospi_electric_voucher_item, null);
        // The item layout must have the key TextView as child 0 and the value TextView as child 1.
        TextView key = (TextView) group.getChildAt(0);
        key.setText(info.name);

        TextView value = (TextView) group.getChildAt(1);
        String memoFlag = info.fontStyle;
        // fontStyle letters combine. For example, "BH" makes the value both bold and colored.
        if (memoFlag != null && memoFlag.indexOf("B") != -1) {
            value.getPaint().setFakeBoldText(true);
        }
        //字体样式含H时更改颜色
        if (memoFlag != null && memoFlag.indexOf("H") != -1) {
            value.setTextColor(MyApplication.getAppResources().getColor(R.color.umsmpospi_revoking_transaction));
        }
        value.setText(info.value);
        // Key and value share one pixel size, taken from the pad or the normal dimension.
        if (DeviceConfig.isPad) {

            float size = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_pad_nomal_size);
            key.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } else {
            float size = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_normal_text_size);
            key.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        rootLayout.addView(group);
    }

    /**
     * 加载备注信息
     */
    private void applyRemarks(PayResponse response) {
        // Keeps remarks with a non-empty value whose isMemoFlag is not "3", and maps certain ids
        // into originalPayResponse. dealTime is appended to whatever dealDate holds at that
        // moment, so the result reads "date time" only when the dealDate remark comes earlier in
        // the list.
        List<SignRemarkInfo> remarks = response.remarks;
        if (remarks != null && remarks.size() > 0) {
            for (int i = 0; i < response.remarks.size(); i++) {
                SignRemarkInfo info = response.remarks.get(i);
//				若收到细体消息样式isMemoFlag==3,不显示出来
                if (!"3".equals(info.isMemoFlag) && !TextUtils.isEmpty(info.value)) {
                    remarkList.add(info);
                }
                if (originalPayResponse != null) {
                    if ("dealDate".equals(info.id)) {
                        originalPayResponse.dealDate = info.value;
                    }
                    if ("dealTime".equals(info.id)) {
                        originalPayResponse.dealDate = originalPayResponse.dealDate + " " + info.value;
                    }
                    if ("expireDate20".equals(info.id)) {
                        originalPayResponse.expireDate = info.value;
                    }
                    if ("merOrderId".equals(info.id)) {
                        originalPayResponse.merOrderId = info.value;
                    }
                    if ("operator".equals(info.id)) {
                        originalPayResponse.operator = info.value;
                    }
                    if ("merchantName".equals(info.id)) {
                        originalPayResponse.billsMercBranchName = info.value;
                        // In the local path, the merchant name was already applied in
                        // onActivityCreated, so only the inquiry path fills an empty billsMercName
                        // here.
                        if (!fromQuery && "".equals(originalPayResponse.billsMercName)) {
                            originalPayResponse.billsMercName = info.value;
                        }
                    }
                    if ("paySerialNum".equals(info.id)) {
                        originalPayResponse.paySerialNum = info.value;
                    }
                }
            }
        }

        // Only non-reprints of types 1 to 4 add the merchant's configured sign remarks after the
        // response remarks.
        if (isSignableType() && transInfo.isReprint == false) {
            loadSignRemarks();
        }
    }

    /**
     * 加载手机中配置的参数
     */
    private void loadSignRemarks() {

        try {
            // Sets the display name on the TermCapa remark object itself. Entries with empty
            // values are skipped, as are those already present by SignRemarkInfo.equals. An
            // exception stops the loop but keeps the remarks added so far.
            List<SignRemarkInfo> list = MerchantInfoHolder.getSignRemarks();
            for (int i = 0; i < list.size(); i++) {
                SignRemarkInfo info = list.get(i);
                // 设置终端类型名称
                if ("TermCapa".equals(info.id)) {
                    info.name = "TermCap";
                }
                if (!TextUtils.isEmpty(info.value) && !remarkList.contains(info)) {
                    remarkList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 加载放在列表中的信息
     */
    private void addAllRemarkRows(List<SignRemarkInfo> remarkList) {
        // Rows are added to basicDataLayout in list order; addRemarkRow drops those without a
        // value.
        for (int i = 0; i < remarkList.size(); i++) {
            SignRemarkInfo info = remarkList.get(i);
            addRemarkRow(basicDataLayout, info);
        }
    }


    /**
     * 读签名文件
     */
    private byte[] readSignatureBytes(String signFile) {
        // Re-encodes the stored signature as PNG so it can be Base64-encoded and hashed. Every
        // caller runs it inside a try block, so an exception here ends that caller's handling
        // without a page switch.
        Bitmap bitmap = SignFileManager.getInstance().loadBitmap(signFile);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        byte[] bytes = out.toByteArray();

        try {
            out.close();
        } catch (IOException ignored) {

        }
        return bytes;
    }

}
