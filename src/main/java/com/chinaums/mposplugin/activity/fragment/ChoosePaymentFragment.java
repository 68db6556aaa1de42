/*
 * Offers two ways to pay for the transaction passed in the page arguments under "TransactionInfo".
 * One opens the swipe-card page with the same arguments; the other shows a confirm dialog with the
 * order's packetNo and, on confirm, returns success with that packetNo to the caller.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.model.TransactionInfo;

/**
 * 支付方式
 */
public class ChoosePaymentFragment extends BaseFragment {

    private View yposView;

    private View qmfView;

    private TransactionInfo transactionInfo;

    @Override
    public String getHeadTitle() {
        // The transaction is read in onPageViewCreated, so before that the title is empty.
        if (transactionInfo != null)
            return transactionInfo.title;
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_znqk_payment, container, false);
    }

    @Override
    public void onPageViewCreated(View view) {
        yposView = view.findViewById(R.id.rl_ypos);
        qmfView = view.findViewById(R.id.rl_qmf);
        // Read before the listeners are attached, so both click paths see it set.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        yposView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSwipeCard();
            }
        });
        qmfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmPayment();
            }
        });
    }

    /*
     * 跳转刷卡页面
     *
     */
    public void goToSwipeCard() {
        // The original arguments are passed on unchanged, so the swipe page receives the same
        // TransactionInfo.
        openPage2("page_swipe_card", arguments, PageSwitcherConst.AnimType.NONE);
    }

    /**
     * <p>
     * 弹出订单号确认框，确认后返回结果
     * </p>
     */
    public void showConfirmPayment() {
        String title = "" + getText(R.string.umsmpospi_znqk_qmf_pay);
        String message = "" + getText(R.string.umsmpospi_znqk_entry_orderId_toPay);
        // The dialog text is the prompt followed by the packet number; only confirming returns a
        // result from here.
        new DialogHelper.ConfirmDialog(activity, title, message + transactionInfo.payResponse.packetNo, new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "success");
                bundle.putString("resultInfo", "success");
                // packetNo is returned next to the status so the caller can identify the order.
                bundle.putString("packetNo", transactionInfo.payResponse.packetNo);
                ChoosePaymentFragment.this.returnPayResultFromPage(bundle);
            }
        }).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
