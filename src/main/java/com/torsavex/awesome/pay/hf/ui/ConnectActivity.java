/*
 * Runs one payment over a Bluetooth link. Startup reads the order and device details from the
 * launching intent, shows them, registers three listeners with the instance from
 * BlueManager.getInstance and connects to the device address. When the connection succeeds the pay
 * data is sent, and the reply received over the link is posted to the handler, which parses it as
 * JSON and reports the outcome through HFPayManager. The listener callbacks in this file update
 * views only by posting through sendMessage, so the handler does the text updates on its own
 * thread. The re-pay button clears both logs and calls connect again, which restarts the same
 * sequence.
 */
package com.torsavex.awesome.pay.hf.ui;

import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.base.util.PayConvertUtil;
import com.torsavex.awesome.pay.hf.HFPayManager;
import com.torsavex.awesome.pay.hf.R;
import com.torsavex.awesome.pay.hf.bean.HFPayResponseBean;
import com.torsavex.awesome.pay.hf.bean.MessageBean;
import com.torsavex.awesome.pay.hf.listener.OnConnectListener;
import com.torsavex.awesome.pay.hf.listener.OnReceiveMessageListener;
import com.torsavex.awesome.pay.hf.listener.OnSendMessageListener;
import com.torsavex.awesome.pay.hf.manager.BlueManager;

public class ConnectActivity extends BaseUIActivity {

    private String payData;
    private String deviceName;
    private String deviceAddress;
    private String amount;
    private String orderId;
    private BlueManager blueManager;
    private OnConnectListener onConnectListener;
    private OnSendMessageListener onSendMessageListener;
    private OnReceiveMessageListener onReceiveMessageListener;
    private TextView tv_device_data, tv_send_state, tv_response_data, tv_order_data;
    private RelativeLayout loading_layout;
    private Button btn_search;
    private static final String TAG = ConnectActivity.class.getSimpleName();
    private boolean isPaying;

    // what: 0/1 connection and send state, 2 receive state, 3 raw payment response
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Cases 0 and 1 differ only in origin (connect versus send listener) and write to the
            // same log. Any other what value is ignored.
            switch (msg.what){
                case 0:
                    // Appending to the current text keeps a running log, e.g. "开始连接" then "正在连接.."
                    // shows as two lines under whatever was there.
                    tv_send_state.setText(tv_send_state.getText().toString() + "\n" + msg.obj);
                    break;
                case 1:{
                    tv_send_state.setText(tv_send_state.getText().toString() + "\n" + msg.obj);
                    break;
                }
                case 2:{
                    tv_response_data.setText(tv_response_data.getText().toString() + "\n" + msg.obj);
                    break;
                }
                case 3:{
                    parseResponse(String.valueOf(msg.obj));
                    break;
                }
            }
        }
    };

    /**
     * Turns the device reply into an outcome. "00" reports 0, sets RESULT_OK and closes the
     * screen. Any other code, or a reply that can't be parsed, reports -1 and stays open with a
     * message chosen by code, so the re-pay button can be used.
     */
    private void parseResponse(String obj) {
        // Runs first so the overlay goes away whatever the parse result.
        stopLoading();
        HFPayResponseBean responseBean = null;
        // A malformed reply is only logged; responseBean stays null and lands in the generic
        // failure branch below.
        try {
            responseBean = JSON.parseObject(obj, HFPayResponseBean.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "parse response failed", e);
        }
        if(responseBean != null){
            if("00".equals(responseBean.responseCode)) {
                tv_response_data.setText("支付成功");
                HFPayManager.getInstance().dispatchPayDone(0);
                setResult(RESULT_OK);
                finish();
            }else{
                HFPayManager.getInstance().dispatchPayDone(-1);
                // Each known code adds its own prefix to messageTips, e.g. "UL" shows the
                // not-logged-in text. "TP" still reports -1 even though its text says the trade is
                // in progress.
                if("TF".equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败 " + responseBean.messageTips);
                }else if("TF".equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败 " + responseBean.messageTips);
                }else if("UL".equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败:未登录或者取消登录 " + responseBean.messageTips);
                }else if("UF".equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败:未查询到订单 " + responseBean.messageTips);
                }else if("PE".equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败:入参错误 " + responseBean.messageTips);
                }else if("TP".equals(responseBean.responseCode)) {
                    tv_response_data.setText("交易中 " + responseBean.messageTips);
                }else{
                    tv_response_data.setText("支付失败，未知错误" + responseBean.responseCode + responseBean.messageTips);
                }
            }
        }else{
            HFPayManager.getInstance().dispatchPayDone(-1);
            tv_response_data.setText("支付失败，未知错误");
        }
    }

    /**
     * Posts through runOnUiThread, so it can be called from any thread; on the UI thread it runs
     * at once.
     */
    private void stopLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading_layout.setVisibility(View.GONE);
            }
        });

    }

    private void startLoading(){
        loading_layout.setVisibility(View.VISIBLE);
        loading_layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hfpay_connect;
    }

    @Override
    protected void init() {
        tv_device_data = findViewById(R.id.tv_device_data);
        tv_send_state = findViewById(R.id.tv_send_state);
        tv_response_data = findViewById(R.id.tv_response_data);
        tv_order_data = findViewById(R.id.tv_order_data);
        loading_layout = findViewById(R.id.rl_loading);
        btn_search = findViewById(R.id.tv_query);
        tv_send_state.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_response_data.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_search.setVisibility(View.INVISIBLE);
        NavigationBar navBar = findViewById(R.id.nav_bar);
        navBar.setTitle("汇付支付");
        navBar.showLeftButton(true);
        navBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All five values come from the launching intent's extras under these keys.
        payData = getIntent().getExtras().getString("payData");
        deviceName = getIntent().getExtras().getString("deviceName");
        deviceAddress = getIntent().getExtras().getString("deviceAddress");
        orderId = getIntent().getExtras().getString("order_id");
        amount = getIntent().getExtras().getString("amount");
        String deviceNameStr = deviceName;
        tv_device_data.setText("\n名称：" + deviceNameStr + "\n\n");
        // The amount extra is a string parsed as a long before PayConvertUtil formats it for
        // display.
        String order_amount = PayConvertUtil.formatAmount(Long.valueOf(amount))
                + "";
        tv_order_data.setText("\n"
                + "金额(元): " + order_amount + "\n"
                + "\n"
                + "订单号: " + orderId + "\n"
                + "\n");
        initListener();
        startLoading();
        connectAndPay();
        // Reconnecting reuses the listeners registered in initListener, so a retry follows the
        // same connect-send-receive path.
        findViewById(R.id.btn_rePay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_send_state.setText("");
                tv_response_data.setText("");
                connectAndPay();
            }
        });

    }

    /**
     * Creates the connect, send and receive listeners, attaches them to the BlueManager instance
     * and then calls its init. Each callback turns its event into a log line through sendMessage.
     */
    public void initListener() {

        onConnectListener = new OnConnectListener() {
            @Override
            public void onConnectStart() {
                sendMessage(0, "开始连接");
                Log.i("blue", "onConnectStart");
            }

            @Override
            public void onConnecting() {
                sendMessage(0, "正在连接..");
                Log.i("blue", "onConnectting");
            }

            @Override
            public void onConnectFailed() {
                sendMessage(0, "连接失败！");
                Log.i("blue", "onConnectFailed");
            }

            // The only place the pay data leaves the app: once connected, payData is wrapped in a
            // MessageBean and handed to blueManager.
            @Override
            public void onConnectSuccess(String address) {
                sendMessage(0, "连接成功 MAC: " + address);
                Log.i("blue", "onConectSuccess");
                MessageBean messageBean = new MessageBean(payData);
                messageBean.text = payData;
                blueManager.sendMessage(messageBean, true);

            }

            @Override
            public void onError(Exception e) {
                sendMessage(0, "连接异常！");
                Log.i("blue", "onError");
            }
        };

        this.onSendMessageListener = new OnSendMessageListener() {
            @Override
            public void onSuccess(int sendCount, String text) {
                sendMessage(1, "发送成功！");
                Log.i("blue", "send message is success ! ");
            }

            @Override
            public void onConnectionLost(Exception e) {
                sendMessage(1, "连接断开！");
                Log.i("blue", "send message is onConnectionLost ! ");
            }

            @Override
            public void onError(Exception e) {
                sendMessage(1, "发送失败！");
                Log.i("blue", "send message is onError ! ");
            }
        };

        this.onReceiveMessageListener = new OnReceiveMessageListener() {
            @Override
            public void onSuccess(String data) {
                sendMessage(3, data);
                sendMessage(2, "接收完成");
                blueManager.close();
            }

            @Override
            public void onConnectionLost(Exception e) {
                sendMessage(2, "连接断开");
                Log.i("blue", "receive message is onConnectionLost ! ");
            }

            @Override
            public void onError(Exception e) {
                sendMessage(2, "接收失败");
                Log.i("blue", "receive message is onError ! ");
            }
        };

        this.blueManager = BlueManager.getInstance(this);
        blueManager.setOnConnectListener(this.onConnectListener);
        blueManager.setOnSendMessageListener(this.onSendMessageListener);
        blueManager.setOnReceiveMessageListener(this.onReceiveMessageListener);
        blueManager.init();
    }


    /**
     * Only starts the connection; the payment itself is sent later from onConnectSuccess.
     */
    public void connectAndPay(){
        blueManager.connect(deviceAddress);
    }

    /**
     * Wraps a text in a handler Message whose what code picks the handler case: 0 or 1 for the
     * send log, 2 for the response log, 3 for parsing.
     */
    public void sendMessage(int what,String obj) {
        if (handler != null){
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

}
