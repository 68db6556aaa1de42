/*
 * Runs one payment over a Bluetooth link: init reads the pay data, device address, order id and
 * amount from the intent extras, shows the device and order, registers three listeners on the
 * shared BlueManager and starts connecting. Once connected, payData is sent to the device, and the
 * first full reply line is parsed to report the outcome to HFPayManager. Every listener callback
 * goes through sendMessage, so all view updates run on the handler's thread, with the what code
 * choosing the target. initListener has to run before connectAndPay because it is the only place
 * blueManager is assigned.
 */
package com.cylavik.hfpay.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.hfpay.HFPayManager;
import com.cylavik.hfpay.R;
import com.cylavik.hfpay.bean.HFPayResponseBean;
import com.cylavik.hfpay.bean.MessageBean;
import com.cylavik.hfpay.listener.OnConnectListener;
import com.cylavik.hfpay.listener.OnReceiveMessageListener;
import com.cylavik.hfpay.listener.OnSendMessageListener;
import com.cylavik.hfpay.manager.BlueManager;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;

public class ConnectActivity extends BaseUIActivity {
    private static final String TAG = ConnectActivity.class.getSimpleName();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // Dispatches on the what code. 0 (connection progress) and 1 (send result) both append a
        // line to the send-state view, 2 appends receive status to the response view, and 3 passes
        // the whole received line to parseResponse. Any other code is ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tv_send_state.setText(tv_send_state.getText().toString() + "\n" + msg.obj);
                    break;
                case 1:
                    tv_send_state.setText(tv_send_state.getText().toString() + "\n" + msg.obj);
                    break;
                case 2:
                    tv_response_data.setText(tv_response_data.getText().toString() + "\n" + msg.obj);
                    break;
                case 3:
                    parseResponse(String.valueOf(msg.obj));
                    break;
                default:
                    break;
            }
        }

    };
    private TextView tv_device_data;// 设备信息
    private TextView tv_send_state;// 发送状态
    private TextView tv_response_data;// 返回数据
    private TextView tv_order_data;// 订单信息
    /**
     * Forwarded unchanged as the body of the MessageBean sent to the device after connecting.
     */
    private String payData;// 获取到的支付数据
    /**
     * amount is a string of cents, parsed with Long.valueOf in init, so a missing or non-numeric
     * value throws there.
     */
    private String amount, orderId;
    private RelativeLayout loading_layout;
    private BlueManager blueManager;
    private OnConnectListener onConnectListener;
    private OnSendMessageListener onSendMessageListener;
    private OnReceiveMessageListener onReceiveMessageListener;
    private Button btn_search;//查询
    private boolean isPaying = false;

    private String deviceName;// 设备名称
    private String deviceAddress;// 设备MAC地址

    /**
     * Two-character codes compared with the reply's responseCode; any other code falls through to
     * the unknown-error text, with the code and tips appended.
     */
    private interface HFResponseCode {
        String SUCCESS = "00";
        String PARAMS_ERROR = "PE";
        String TRADING = "TP";
        String LOGIN_ERROR = "UL";
        String ORDER_QUERY_ERROR = "UF";
        String FAIL = "TF";
    }

    /**
     * Hides the loading overlay, then maps the reply. Success reports 0 to HFPayManager, sets
     * RESULT_OK and closes the screen. Every other outcome, including the in-progress code,
     * reports -1 and leaves the screen open with the reason shown, so the user can retry.
     */
    private void parseResponse(String response) {
        stopLoading();
        // A reply that cannot be parsed or parses to null falls to the generic failure branch at the end.
        HFPayResponseBean responseBean;
        try {
            responseBean = JSON.parseObject(response, HFPayResponseBean.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "parse response failed", e);
            responseBean = null;
        }
        if (responseBean != null) {
            if (HFResponseCode.SUCCESS.equals(responseBean.responseCode)) {
                tv_response_data.setText("支付成功");
                // The result is reported before finish(), so the listener in HFPayManager hears
                // about it before the activity goes away.
                HFPayManager.getInstance().onUposDone(0);
                setResult(RESULT_OK);
                finish();
            } else {
                HFPayManager.getInstance().onUposDone(-1);
                if (HFResponseCode.FAIL.equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败 " + responseBean.messageTips);
                } else if (HFResponseCode.FAIL.equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败 " + responseBean.messageTips);
                } else if (HFResponseCode.LOGIN_ERROR.equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败:未登录或者取消登录 " + responseBean.messageTips);
                } else if (HFResponseCode.ORDER_QUERY_ERROR.equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败:未查询到订单 " + responseBean.messageTips);
                } else if (HFResponseCode.PARAMS_ERROR.equals(responseBean.responseCode)) {
                    tv_response_data.setText("支付失败:入参错误 " + responseBean.messageTips);
                } else if (HFResponseCode.TRADING.equals(responseBean.responseCode)) {
                    tv_response_data.setText("交易中 " + responseBean.messageTips);
                } else {
                    // Code and tips are joined with no separator, e.g. code "XY" and tips "abc"
                    // show as "...XYabc".
                    tv_response_data.setText("支付失败，未知错误"
                            + responseBean.responseCode + responseBean.messageTips);
                }
            }
        } else {
            HFPayManager.getInstance().onUposDone(-1);
            tv_response_data.setText("支付失败，未知错误");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hfpay_connect;
    }

    @Override
    protected void init() {
        tv_device_data = (TextView) findViewById(R.id.tv_device_data);
        tv_send_state = (TextView) findViewById(R.id.tv_send_state);
        tv_response_data = (TextView) findViewById(R.id.tv_response_data);
        tv_order_data = (TextView) findViewById(R.id.tv_order_data);
        loading_layout = (RelativeLayout) findViewById(R.id.rl_loading);
        btn_search = (Button) findViewById(R.id.tv_query);

        // Lets both logs scroll once appended lines overflow the view height.
        tv_send_state.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_response_data.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_search.setVisibility(View.INVISIBLE);

        NavigationBar mNavigationBar = (NavigationBar) findViewById(R.id.nav_bar);
        mNavigationBar.setTitle("汇付支付");
        mNavigationBar.setLeftBtnVisible(true);
        mNavigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // These keys must match the ones the launching screen puts in the extras; a missing key
        // gives null here.
        payData = getIntent().getExtras().getString("payData");
        deviceName = getIntent().getExtras().getString("deviceName");
        deviceAddress = getIntent().getExtras().getString("deviceAddress");
        orderId = getIntent().getExtras().getString("order_id");
        amount = getIntent().getExtras().getString("amount");
        String deviceNameStr = deviceName;
        tv_device_data.setText("\n" + "名称：" + deviceNameStr + "\n\n" + "");

        StringBuilder sb = new StringBuilder("\n");
        sb.append("金额(元): ");
        // For example, "1234" is parsed to 1234L before formatting; an empty or non-numeric amount
        // throws NumberFormatException and stops init.
        sb.append(PayConvertUtil.formatCentsToYuan(Long.valueOf(amount)));
        sb.append("\n");
        sb.append("\n");
        sb.append("订单号: ");
        sb.append(orderId);
        sb.append("\n");
        sb.append("\n");
        tv_order_data.setText(sb);
        // Order matters: initListener assigns blueManager, which connectAndPay dereferences, and
        // the loading overlay shows before the connection attempt starts.
        initListener();
        startLoading();
        connectAndPay();

        // Retry clears both logs and reconnects using the listeners already registered; the
        // loading overlay is not shown again.
        findViewById(R.id.btn_rePay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_send_state.setText("");
                tv_response_data.setText("");
                connectAndPay();
            }
        });
    }

    private void startLoading() {
        loading_layout.setVisibility(View.VISIBLE);
        loading_layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Posts through runOnUiThread, so it can be called from any thread; on the main thread it runs
     * at once.
     */
    private void stopLoading() {
        runOnUiThread(new Runnable() {
            public void run() {
                loading_layout.setVisibility(View.GONE);
            }
        });
    }

    public void connectAndPay() {
        blueManager.connectDevice(deviceAddress);
    }


    public void initListener() {

        // On a successful connect, payData is sent immediately, so the payment goes out without
        // further user action.
        onConnectListener = new OnConnectListener() {

            @Override
            public void onConectSuccess(String blueName) {
                sendMessage(0, "连接成功 MAC: " + blueName);
                Log.i("blue", "onConectSuccess");
                MessageBean bean = new MessageBean(payData);
                bean.text = payData;
                blueManager.sendMessage(bean, true);
            }

            @Override
            public void onConnectting() {
                sendMessage(0, "正在连接..");
                Log.i("blue", "onConnectting");
            }

            @Override
            public void onError(Exception e) {
                sendMessage(0, "连接异常！");
                Log.i("blue", "onError");
            }

            @Override
            public void onConnectFailed() {
                sendMessage(0, "连接失败！");
                Log.i("blue", "onConnectFailed");
            }

            @Override
            public void onConnectStart() {
                sendMessage(0, "开始连接");
                Log.i("blue", "onConnectStart");
            }
        };

        onSendMessageListener = new OnSendMessageListener() {

            @Override
            public void onSuccess(int jsondatasize, String jsondatastr) {
                sendMessage(1, "发送成功！");
                Log.i("blue", "send message is success ! ");
            }

            @Override
            public void onError(Exception e) {
                sendMessage(1, "发送失败！");
                Log.i("blue", "send message is onError ! ");
            }

            @Override
            public void onConnectionLost(Exception e) {
                sendMessage(1, "连接断开！");
                Log.i("blue", "send message is onConnectionLost ! ");
            }
        };

        // onNewLine queues the parse (3) before the status line (2), and the handler runs them in
        // that order. It then closes the device, so only the first complete line of each
        // connection is handled.
        onReceiveMessageListener = new OnReceiveMessageListener() {

            @Override
            public void onNewLine(String jsondatastr) {
                sendMessage(3, jsondatastr);
                sendMessage(2, "接收完成");
                blueManager.closeDevice();
            }

            @Override
            public void onError(Exception e) {
                sendMessage(2, "接收失败");
                Log.i("blue", "receive message is onError ! ");
            }

            @Override
            public void onConnectionLost(Exception e) {
                sendMessage(2, "连接断开");
                Log.i("blue", "receive message is onConnectionLost ! ");
            }
        };

        // Listeners are attached to the shared instance before Bluetooth enabling is requested, so
        // callbacks from the first connect reach this screen.
        blueManager = BlueManager.getInstance(this);
        blueManager.setOnConnectListener(onConnectListener);
        blueManager.setOnSendMessageListener(onSendMessageListener);
        blueManager.setOnReceiveMessageListener(onReceiveMessageListener);
        blueManager.requestEnableBt();

    }

    /**
     * Wraps the text in a Message carrying the what code, so whatever thread a callback runs on,
     * the view change happens on the handler's thread.
     */
    public void sendMessage(int what, String msg) {
        if (handler != null) {
            Message mmsg = handler.obtainMessage();
            mmsg.what = what;
            mmsg.obj = msg;
            handler.sendMessage(mmsg);
        }
    }
}
