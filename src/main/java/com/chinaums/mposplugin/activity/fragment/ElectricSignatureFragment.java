/*
 * Collects a handwritten signature for a completed transaction and moves on to the page that
 * prints or sends the slip. Views are bound in onPageViewCreated, while onActivityCreated reads
 * TransactionInfo from the arguments, adjusts the title, amount and back button, and adds a
 * PaintView to the container; clicks rely on both having run. Confirming saves a scaled PNG under
 * a random name, optionally derives a digest tying it to a verification number, and passes the
 * updated TransactionInfo on. Back either pops the page or, for a reprint without the voucher
 * page, returns a cancel result to the caller.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Base64Encoder;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.CrashHandler;
import com.chinaums.mposplugin.SignFileManager;
import com.chinaums.mposplugin.Md5Util;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.mposplugin.view.PaintView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class ElectricSignatureFragment extends BaseFragment implements View.OnClickListener {

    private PaintView signaturePad;

    private FrameLayout signatureContainer;

    private TextView signHintView;

    private TextView desc1View;

    private TextView desc2View;

    /**
     * 标题栏xx元
     */
    private TextView yuanView;

    /**
     * 消费金额
     */
    private TextView accountView;

    private ImageView closeButton;

    private ImageView backButton;

    private ImageView okButton;

    private TransactionInfo transactionInfo;

    /**
     * Debounce flag: cleared by each handled click and set again by a timer 1.5 seconds later, so
     * taps inside that window are ignored.
     */
    private boolean clickEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Tablets get their own layout; both layouts have to contain the same view ids bound in
        // onPageViewCreated.
        if (DeviceConfig.isPad) {
            view = inflater.inflate(R.layout.umsmpospi_fragment_electric_sign_pad, container, false);
        } else {
            view = inflater.inflate(R.layout.umsmpospi_fragment_electric_sign, container, false);
        }
        MySlf4jLog.debug(LOG, "##签名页面->准备签名。");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");

        // 电子签名标题栏
        if (transactionInfo.transactionType == 22
                || transactionInfo.transactionType == 10) {
            desc1View.setVisibility(View.GONE);
            desc2View.setVisibility(View.GONE);
            yuanView.setText(R.string.umsmpospi_refund_success_);
        }
        desc2View.setText(transactionInfo.siginTitle);

        //电子签名消费金额
        if (StringUtils2.isNotEmpty(transactionInfo.payResponse.amount)) {
            String amountTemp = transactionInfo.amount + "";
            amountTemp = StringUtils2.formatAmount(amountTemp, 1);
            accountView.setText(amountTemp);
        }

        //返回按钮
        if (transactionInfo.isShowEVoucherPage || !StringUtils2.isSaleType(transactionInfo.transactionType) || transactionInfo.transactionType == 3) {

        } else {
            backButton.setVisibility(View.INVISIBLE);
            backButton.setEnabled(false);
        }
        // The pad is created in code with the hint view and added to the container from the
        // layout.
        signaturePad = new PaintView(MyApplication.getContext(), null, signHintView);
        signatureContainer.addView(signaturePad);
    }

    @Override
    public void onClick(final View view) {
        if (!clickEnabled) {
            return;
        }
        clickEnabled = false;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1500);

        if (R.id.signature_close == view.getId()) {
            MySlf4jLog.debug(LOG, "##签名页面->清空签名。");
            signaturePad.clear();
            // drawn is reset by hand after clearing, so a later confirm without new strokes shows
            // the empty-signature hint.
            signaturePad.drawn = false;
        } else if (R.id.dzqm_back == view.getId()) {
            MySlf4jLog.debug(LOG, "##签名页面->返回。");
            // When the voucher page is shown or this is not a reprint, the page is popped; a
            // reprint without the voucher page ends with a cancel result instead.
            if (transactionInfo.isShowEVoucherPage || !transactionInfo.isReprint) {
                getSwitcher().popPage();
            } else {
                returnCancelResult();
            }
        } else if (R.id.dzqm_signature_ok == view.getId()) {
            if (signaturePad.drawn) {
                try {
                    // The OK view is disabled before saving so a second tap cannot start another
                    // save.
                    view.setEnabled(false);
                    String signFileName = UUID.randomUUID().toString() + ".png";
                    // The drawing is scaled to a fixed 237 by 119 bitmap before being saved as the
                    // sign file.
                    Bitmap bitmap = Bitmap.createScaledBitmap(signaturePad.getBitmap(), 237, 119, true);
                    SignFileManager.getInstance().saveBitmap(bitmap, signFileName);
                    // After saving, the pad's bitmaps and the scaled copy are recycled to free
                    // memory; later steps work from the saved file name only.
                    signaturePad.release();
                    List<Bitmap> bitmaps = signaturePad.getBitmapList();
                    if (bitmaps.size() != 0) {
                        for (Bitmap b : bitmaps) {
                            b.recycle();
                        }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    Bundle bundle = new Bundle();
                    transactionInfo.signFile = signFileName;

                    // 计算签名文件与验签随机数的摘要
                    if (transactionInfo.verifySignNumber != null) {
                        String signatureMD5 = Md5Util.md5(Base64Encoder.encode(signatureBytes(signFileName)));
                        String signAndRandomNumMD5Str = signatureMD5 + transactionInfo.verifySignNumber;
                        transactionInfo.signAndRandomNumMD5Data = Md5Util.md5(signAndRandomNumMD5Str);
                    }

                    // The updated transaction, now carrying signFile, is the only argument passed
                    // to the next page.
                    bundle.putParcelable("TransactionInfo", transactionInfo);
                    MySlf4jLog.debug(LOG, "##签名页面->签名保存完毕，准备进入打印（发送短信签购单）页面。");
                    openPage2("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);

                } catch (Exception ex) {
                    MySlf4jLog.debug(LOG, "##签名页面->保存签名失败。");
                    CrashHandler.handleException(ex);
                }
            } else {
                // Without strokes nothing is saved and only a hint is shown.
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_sign_empty), getPageName());
            }
        } else {
            MySlf4jLog.warn(LOG, "不存在此按钮 id=" + view.getId());
        }
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // The back key is always consumed: outside the reprint case it does nothing, so the key
        // cannot leave the page; a reprint without the voucher page returns a cancel result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (transactionInfo.isShowEVoucherPage || !transactionInfo.isReprint) {

            } else {
                returnCancelResult();
            }
            return true;
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public String getHeadTitle() {
        return "";
    }

    @Override
    public void onPageViewCreated(View view) {
        signHintView = ((TextView) view.findViewById(R.id.sign_hint));
        signatureContainer = (FrameLayout) view.findViewById(R.id.dzqm_view);
        desc1View = ((TextView) view.findViewById(R.id.tv_des1));
        desc2View = ((TextView) view.findViewById(R.id.tv_des2));
        yuanView = (TextView) view.findViewById(R.id.tv_yuan);
        accountView = (TextView) view.findViewById(R.id.dzqm_account);

        closeButton = (ImageView) view.findViewById(R.id.signature_close);
        closeButton.setOnClickListener(this);
        backButton = (ImageView) view.findViewById(R.id.dzqm_back);
        backButton.setOnClickListener(this);
        okButton = (ImageView) view.findViewById(R.id.dzqm_signature_ok);
        okButton.setOnClickListener(this);
    }

    /**
     * 在用户主动取消交易时，给第三方应用返回一个结果
     */
    private void returnCancelResult() {
        // The cancel result carries unPrint and unUpload statuses plus a ums_response built as a
        // business error with the CANCEL_OTHER sub code for the resupply-voucher transaction.
        Bundle bundle = new Bundle();
        bundle.putString("printStatus", "unPrint");
        bundle.putString("signatureStatus", "unUpload");
        bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_userCancel));

        ResponseParam params = new ResponseParam();
        params.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        String response = ResponseBuilder.build(Const.Transaction.UMS_TRADE_RESUPPLY_VOUCHER, params, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_OTHER.getCode(), Const.SUB.CANCEL_OTHER.getMsg());
        bundle.putString("ums_response", response);
        returnPayResultFromPage(bundle);
    }

    private byte[] signatureBytes(String fileName) {
        Bitmap bm = SignFileManager.getInstance().loadBitmap(fileName);
        // 对签名文件按png格式转byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The loaded bitmap is re-encoded as PNG; the quality value is ignored for lossless PNG,
        // and these bytes are what the digest covers.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] image = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException ex) {
        }
        return image;
    }
}
