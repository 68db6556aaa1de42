/*
 * Bottom-sheet dialog that lists online-banking banks and starts payment for the chosen one. Its
 * arguments carry the requestSn and a parcelable bank list, which loadBanks converts into
 * CashierGwData for EBankPayAdapter. After the first layout the view is capped to 60% of the
 * screen height. Picking a bank submits a track event and then requests an order off the main
 * thread; on success it opens EBankResultActivity from the host activity and dismisses itself.
 * Pending requests are held in a CompositeDisposable that is cleared in onDestroy.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.pay.base.network.BaseRespData;
import com.torsavex.awesome.pay.base.network.RemoteResponse;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.bean.CashierGwData;
import com.torsavex.awesome.pay.sdk.bean.CashierGwDataParcelable;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderData;
import com.torsavex.awesome.pay.sdk.bean.EBankOrderReqData;
import com.torsavex.awesome.pay.sdk.controller.PayRequest;
import com.torsavex.awesome.pay.sdk.track.BaseClickTrack;
import com.torsavex.awesome.pay.sdk.track.BaseShowTrack;
import com.torsavex.awesome.pay.sdk.track.BaseStatisticTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EBankPayFragment extends DialogFragment {
    private View rootView;

    private static final String TAG = EBankPayFragment.class.getSimpleName();
    private EBankPayAdapter bankAdapter;
    /**
     * Host activity captured in onAttach and passed to every track event.
     */
    private FragmentActivity activity;
    /**
     * Event code of the most recent track event; each new event overwrites it.
     */
    private String statisticKey = "";
    /**
     * Order serial read from the arguments in loadBanks; empty until then.
     */
    private String requestSn = "";
    private RecyclerView bankList;
    /**
     * Height cap in pixels, 60% of the screen height, computed in onCreateView.
     */
    private int maxHeight;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Clearing pending subscriptions keeps an order response from reaching a destroyed
        // fragment.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // Pins the dialog to the bottom edge, with a transparent window background and the custom
        // window animation.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.myWindowAnimation);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Stretches the dialog to full width; its height stays as laid out.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ebank_pay, container, false);
        // Order matters: initRecyclerView creates bankAdapter, which loadBanks fills and
        // initListeners attaches to, and loadBanks sets requestSn before the show event below uses
        // it.
        initRecyclerView();
        loadBanks();
        initListeners();
        // Example: on a screen 2000 px tall, maxHeight is 1200.
        maxHeight = (int)(0.6f * getScreenHeight(getContext()));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that the cap is applied only after the first
                // layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (rootView.getMeasuredHeight() > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The measured height is clamped to maxHeight: on that screen 1500 becomes
                    // 1200, while 800 stays 800.
                    layoutParams.height = rootView.getMeasuredHeight() > maxHeight ? maxHeight : rootView.getMeasuredHeight();
                    rootView.setLayoutParams(layoutParams);
                    rootView.requestLayout();
                }
            }
        });
        // Records that the bank list popup was shown, tagged with requestSn.
        BaseShowTrack baseShowTrack = new BaseShowTrack(activity);
        statisticKey = BaseStatisticTrack.buildEventCode("pop", "bank_list", "null");
        baseShowTrack.putCommonParams(requestSn, statisticKey);
        baseShowTrack.submit();
        return rootView;
    }

    private void loadBanks() {
        // Arguments must be set before the view is created; requestSn is read even when the bank
        // list is absent.
        Bundle bundle = getArguments();
        requestSn = bundle.getString("requestSn");
        ArrayList<CashierGwData> banks = new ArrayList<>();
        ArrayList<CashierGwDataParcelable> arrayList = bundle.getParcelableArrayList("EBankList");
        // With no list, the adapter keeps its empty list and the dialog shows no banks.
        if (arrayList == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            CashierGwDataParcelable cashierGwDataParcelable = arrayList.get(i);
            // Null entries are skipped, and the rest are copied field by field into CashierGwData.
            if (cashierGwDataParcelable != null) {
                CashierGwData cashierGwData = new CashierGwData();
                cashierGwData.order = cashierGwDataParcelable.orderPar;
                cashierGwData.bankCode = cashierGwDataParcelable.bankCodePar;
                cashierGwData.bankName = cashierGwDataParcelable.bankNamePar;
                cashierGwData.iconUrl = cashierGwDataParcelable.iconUrlPar;
                cashierGwData.slogan = cashierGwDataParcelable.sloganPar;
                cashierGwData.terminalType = cashierGwDataParcelable.terminalTypePar;
                banks.add(cashierGwData);
            }
        }

        bankAdapter.setBanks(banks);
    }

    private void initRecyclerView() {
        bankAdapter = new EBankPayAdapter(getContext());

        bankList = rootView.findViewById(R.id.recycler_view_bank_list);
        // The cast expects RecyclerView's default animator; turning off change animations stops a
        // rebound row from cross-fading.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) bankList.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        bankList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bankList.setAdapter(bankAdapter);
    }

    private void initListeners() {
        ImageView imageView = rootView.findViewById(R.id.iv_back_cross);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then records the close click.
                dismiss();
                BaseClickTrack baseClickTrack = new BaseClickTrack(activity);
                statisticKey = BaseStatisticTrack.buildEventCode("pop", "close", "null");
                baseClickTrack.putCommonParams(requestSn, statisticKey);
                baseClickTrack.submit();
            }
        });

        this.bankAdapter.setOnBankItemClickListener((bankItem) -> {
            onBankSelected(bankItem);
        });
    }

    private void onBankSelected(CashierGwData bankItem) {
        Map<String, String> paramsTrackInfo = new HashMap<>();
        paramsTrackInfo.put("bank", bankItem.bankName);
        JSONObject jsonTrackInfo = new JSONObject(paramsTrackInfo);

        BaseClickTrack baseClickTrack = new BaseClickTrack(activity);
        // The event code carries the bank's list position from findBankPosition, and the bank name
        // goes into the extra info JSON.
        statisticKey = BaseStatisticTrack.buildEventCode("pop", "bank", bankAdapter.findBankPosition(bankItem.bankCode));
        baseClickTrack.putCommonParamsWithInfo(requestSn, statisticKey, jsonTrackInfo);
        baseClickTrack.submit();

        // 透传appId，埋点使用
        BaseStatisticTrack.setAppId(statisticKey);

        // 创建网银支付订单
        EBankOrderReqData params = new EBankOrderReqData();
        params.requestSn = requestSn;
        params.deviceInfo = PayManagerInner.getInstance().getClientId();
        // Fixed request values: payment type "212" and a loopback client IP; bankCode selects the
        // bank.
        params.paymentType = "212";
        params.spbillCreateIp = "127.0.0.1";
        params.bankCode = bankItem.bankCode;
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // handlers can touch views and start activities; the subscription is kept so onDestroy can
        // clear it.
        disposables.add(PayRequest.getInstance().createEBankOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        remoteResponse -> {
                            onOrderResponse(remoteResponse);
                        },
                        throwable -> {
                            onOrderError(throwable);
                        }));
    }

    private void onOrderResponse(RemoteResponse<BaseRespData<ChannelOrderData>> response) throws Exception {
        // Navigation happens only when the transport code and the inner response code are both 0
        // and order data is present; otherwise the dialog stays open.
        if (response.code == 0) {
            BaseRespData<ChannelOrderData> data = response.data;
            if (data != null && data.code == 0 && data.data != null) {
                // 跳转网银支付页面
                Intent intent = new Intent(getActivity(), EBankResultActivity.class);
                intent.putExtra("appData", data.data.appData);
                intent.putExtra("requestBankSn", requestSn);
                // Started from the host activity, so the result for request code 18 goes to the
                // activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, 18);
                // The dialog is dismissed once the payment screen has been launched.
                dismiss();
            }
        }
    }

    private void onOrderError(Throwable error) throws Exception {
        // Logs the full stack trace before telling the user that the jump to online banking
        // failed.
        Log.e(TAG, Log.getStackTraceString(error));
        showToast("网银支付跳转异常");

    }

    /**
     * Builds a long custom toast: the alert icon and white text side by side, centred, on the
     * custom toast background, with the text 12dp from the icon.
     */
    public void showToast(String msg) {
        Context context = getContext();
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.toast_alert_icon);
        TextView text = new TextView(context);
        text.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (getResources().getDimension(R.dimen.dimen_12dp));
        text.setLayoutParams(params);
        text.setText(msg);
        LinearLayout rootLayout = new LinearLayout(context);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG); //设置时长
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_toast_bg));
        rootLayout.addView(icon);
        rootLayout.addView(text);
        toast.setView(rootLayout);
        toast.show();
    }

    /**
     * Reads the full pixel height of the default display; used only to derive maxHeight.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
