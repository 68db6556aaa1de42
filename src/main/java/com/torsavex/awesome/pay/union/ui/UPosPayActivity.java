/*
 * Runs a card payment screen. onCreate checks the order id and amount from the intent, pads the id
 * and shows both. The device button asks UmsPayManager to connect a Bluetooth reader using the
 * merchant and terminal ids, and the pay button sends the caller's payment bundle. Results are
 * posted to the UI thread and dropped once the activity is destroyed. A successful payment
 * notifies UPosManager and opens UPosPayResultActivity, whose return finishes this screen with
 * RESULT_OK.
 */
package com.torsavex.awesome.pay.union.ui;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.awesome.pay.union.R;
import com.torsavex.awesome.pay.union.UPosManager;
import com.torsavex.awesome.pay.union.utils.Utils;
import com.chinaums.mposplugin.aar.IUmsPayListener;
import com.chinaums.mposplugin.aar.UmsPayManager;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * UPos 支付
 */
public class UPosPayActivity extends Activity implements View.OnClickListener {
    /**
     * Compared against the main_code field of the device connect response.
     */
    public static final String SUCCESS_CODE = "MC_110001";

    private String mOrderId;
    private String mPayAmount;
    private Bundle mPayBundle;
    private String mMid;
    private String mTid;
    private TextView mTvDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("pay_order_id");
        mPayAmount = intent.getStringExtra("pay_price");
        // If either value is missing or empty, the screen ends before any layout is set, so the
        // other fields stay null.
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mPayAmount)) {
            Toast.makeText(this, R.string.pay_number_error_or_order_empty, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        mPayBundle = intent.getBundleExtra("pay_info");
        mMid = intent.getStringExtra("bills_mid");
        mTid = intent.getStringExtra("bills_tid");
        // Padding happens here, so the screen shows the padded id rather than the one from the
        // intent.
        mOrderId = generateOrderId(mOrderId);
        setContentView(R.layout.pay_activity_pay_pos);
        initView();
    }

    private void initView() {

        findViewById(R.id.iv_left).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.pay_confirm);
        TextView tvAmount = findViewById(R.id.tv_amount);
        tvAmount.setText(mPayAmount + "元");
        TextView tvPayId = findViewById(R.id.tv_pay_id);
        tvPayId.setText(mOrderId);

        mTvDeviceId = findViewById(R.id.tv_device_id);
        findViewById(R.id.btn_choose_device).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.btn_choose_device) {
            setupDevice();
        } else if (id == R.id.btn_pay) {
            bookOrderAndPay();
        }
    }

    /**
     * 订单号前补0至11位
     *
     * @param orderId 订单号
     * @return 补0后的订单号
     */
    public String generateOrderId(String orderId) {

        StringBuilder numStr = new StringBuilder();
        // Adds 11 minus the length in zeros, so "123" gets eight and becomes "00000000123"; an id
        // of 11 or more characters comes back unchanged.
        for (int i = 0; i < 11 - orderId.length(); i++) {
            numStr.append("0");
        }
        numStr.append(orderId);
        return numStr.toString();

    }

    /**
     * 选择蓝牙连接
     */
    public void setupDevice() {
        // 检查蓝牙
        if (!Utils.ensureBluetoothEnabled(this)) {
            // If the Bluetooth check returns false, no connect request is sent.
            return;
        }
        // 开始连接
        Bundle bundle = new Bundle();
        bundle.putString("functionType", "ums.device.connect.iertsl9s");
        bundle.putString("billsMID", mMid);
        bundle.putString("billsTID", mTid);
        UmsPayManager.getInstance().handleRequest(this, bundle, new IUmsPayListener() {
            @Override
            public void onResult(Bundle bundle) {
                String response = bundle.getString("ums_response");
                if (response == null) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    final String mainCode = result.optString("main_code");
                    // View updates are posted to the UI thread, and the destroyed check skips them
                    // once the screen has gone.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (UPosPayActivity.this.isDestroyed()) {
                                return;
                            }
                            if (SUCCESS_CODE.equals(mainCode)) {
                                // The label shows the first device the bonded set's iterator
                                // returns; with no bonded devices it is left as it was.
                                Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter()
                                        .getBondedDevices();
                                Iterator<BluetoothDevice> iterator = bondedDevices.iterator();
                                if (iterator.hasNext()) {
                                    final BluetoothDevice each = iterator.next();
                                    mTvDeviceId.setText(each.getName());
                                }
                            } else {
                                mTvDeviceId.setText(R.string.pay_bind_service_fail);
                                showDialog(getString(R.string.pay_common_hit_text), getString(R.string.pay_bind_service_fail));
                            }
                            Log.e("upos", "[setDevice.umsServiceResult()] {" + mainCode + "}");
                        }
                    });
                } catch (Exception e) {
                    // A malformed JSON response is only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 预下单并支付
     */
    public void bookOrderAndPay() {
        //预下单
        try {
            // mPayBundle is passed through as given, so its keys come from the caller of
            // UPos.startPay.
            UmsPayManager.getInstance().handleRequest(this, mPayBundle, new IUmsPayListener() {
                @Override
                public void onResult(final Bundle bundle) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (UPosPayActivity.this.isDestroyed()) {
                                return;
                            }
                            String resultInfo = bundle.getString("resultInfo");
                            String payStatus = bundle.getString("payStatus");
                            // Only the exact string "success" counts; any other or missing status
                            // is a failure.
                            if ("success".equals(payStatus)) {
                                // 这时候来判断成功和失败了
                                UPosManager.getInstance().notifyPayDone(0);
                                // The listener is told 0 before the result screen runs, and the
                                // order id sent on comes from the response, not from mOrderId.
                                final String orderId = bundle.getString("orderId");
                                verifyPayResult(orderId);
                            } else {
                                // On failure the screen stays open so the user can pay again.
                                UPosManager.getInstance().notifyPayDone(-1);
                                showDialog("支付失败", "请重新支付:" + resultInfo);
                            }
                            Log.e("upos", "[umspay.umsServiceResult()] {" + resultInfo + "|" + payStatus + "}");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is sent land here; failures reported
            // through the callback take the branches above.
            Log.e("upos", "[bookOrderAndPay()] {" + e.getMessage() + "}");
        }
    }

    /**
     * 支付结果跳转
     *
     * @param orderId
     */
    public void verifyPayResult(String orderId) {
        Intent intent = new Intent(this, UPosPayResultActivity.class);
        intent.putExtra("bills_mid", mMid);
        intent.putExtra("bills_tid", mTid);
        intent.putExtra("pay_order_id", orderId);
        startActivityForResult(intent, 24);
    }

    /**
     * 展示对话框
     */
    public void showDialog(String title, String message) {
        Dialog dialog = new ConfirmDialog(this, title, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the result screen, including cancel, ends this screen with
        // RESULT_OK, and that is what the UPos.startPay caller receives.
        if (requestCode == 24) {
            setResult(RESULT_OK);
            finish();
        }
    }


}
