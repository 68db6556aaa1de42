/*
 * Collects payment arguments from the launching Intent, lets the user pick a Bluetooth device, and
 * hands a payment request string plus that device to ConnectActivity. The two static
 * startActivityForResult helpers fill the extras that initArgs reads: one passes a ready pos_url,
 * the other the pieces from which the pay button builds a payment URI. A device pick returns
 * through onActivityResult with REQUEST_CODE_SEARCH_DEVICE and sets deviceName and deviceAddress,
 * which the pay button needs and then clears. An OK result from ConnectActivity is passed back to
 * the caller and ends this screen. Resume, permission-result and activity-result handling each run
 * inside the TraceActivity tracing wrapper.
 */
package com.torsavex.awesome.pay.hf.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.base.util.PayConvertUtil;
import com.torsavex.awesome.pay.hf.R;
import com.torsavex.awesome.pay.hf.bean.SearchResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HFPayActivity extends BaseUIActivity {

    /**
     * Extra keys shared by initArgs and the static launch helpers; the same literal strings amount
     * and order_id are also used as bundle keys sent to ConnectActivity.
     */
    public static final String KEY_ARGS_AMOUNT = "amount";
    public static final String KEY_ARGS_ORDER_ID = "order_id";
    public static final String KEY_ARGS_POS_URL = "pos_url";


    /**
     * Keys for the URI-building mode; pay_channel and amount are required there, and the others
     * are appended only when non-empty.
     */
    public static final String KEY_ARGS_PAY_CHANNEL = "pay_channel";
    public static final String KEY_ARGS_NOTIFY_URL = "notify_url";
    public static final String KEY_ARGS_OPR_ID = "opr_id";
    public static final String KEY_ARGS_MEMBER_ID = "member_id";

    /**
     * Request codes that onActivityResult uses to tell the connect screen's result from the device
     * picker's.
     */
    private static final int REQUEST_CODE_CONNECT = 1;
    private static final int REQUEST_CODE_SEARCH_DEVICE = 2;
    /**
     * Matched in the permission-result body; any other request code is ignored there.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 0x10001;
    /**
     * Copied from the Intent by initArgs; any of them may be null when its extra is absent, and
     * the pay button treats null like empty.
     */
    private String amount;
    private String orderId;
    private String posUrl;

    private String payChannel;
    private String notifyUrl;
    private String merOperId;
    private String memberId;

    /**
     * Set only from a device-picker result and reset to empty after each pay attempt is launched,
     * so every payment needs a fresh pick.
     */
    private String deviceName,deviceAddress;
    /**
     * Shows the picked device name; it is assigned in init because onActivityResult and the pay
     * button both write to it.
     */
    private EditText etDeviceData;

    /**
     * Static descriptors of the three traced methods, filled once at class load and passed to
     * Factory.makeJP on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HFPayActivity.java", HFPayActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.torsavex.awesome.pay.hf.ui.HFPayActivity", "", "", "", "void"), 169);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRequestPermissionsResult", "com.torsavex.awesome.pay.hf.ui.HFPayActivity",
                "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 196);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.torsavex.awesome.pay.hf.ui.HFPayActivity",
                "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 208);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hfpay_main;
    }

    /**
     * Wires the back button, fills the amount and order fields from the Intent extras, then
     * attaches the device and pay listeners; initArgs must run before the fields are filled.
     */
    @Override
    protected void init() {
        final NavigationBar titleBar = (NavigationBar) findViewById(R.id.nav_bar);
        titleBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HFPayActivity.this.finish();
            }
        });
        titleBar.showLeftBtn(true);
        titleBar.setTitle("汇付支付");
        EditText etAmount = (EditText) findViewById(R.id.et_pay_amt);
        EditText etOrderId = (EditText) findViewById(R.id.et_pay_orderId);
        this.initArgs();
        // A non-empty amount must be a whole-number string because Long.valueOf parses it before
        // formatting; null or empty leaves the field blank.
        if(!TextUtils.isEmpty(this.amount)) {
            etAmount.setText(PayConvertUtil.formatAmount(Long.valueOf(this.amount)));
        }
        etOrderId.setText(this.orderId);
        etDeviceData = findViewById(R.id.et_device_data);
        this.initListener();

    }

    /**
     * Missing extras leave the matching field null.
     */
    private void initArgs(){
        Intent intent = this.getIntent();
        this.amount = intent.getStringExtra(KEY_ARGS_AMOUNT);
        this.orderId = intent.getStringExtra(KEY_ARGS_ORDER_ID);
        this.posUrl = intent.getStringExtra(KEY_ARGS_POS_URL);
        this.notifyUrl = intent.getStringExtra(KEY_ARGS_NOTIFY_URL);
        this.memberId = intent.getStringExtra(KEY_ARGS_MEMBER_ID);
        this.merOperId = intent.getStringExtra(KEY_ARGS_OPR_ID);
        this.payChannel = intent.getStringExtra(KEY_ARGS_PAY_CHANNEL);
    }

    private void initListener(){
        // Opens the device picker; its answer arrives in onActivityResult under
        // REQUEST_CODE_SEARCH_DEVICE.
        findViewById(R.id.btn_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HFPayActivity.this, SearchDeviceActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_DEVICE);
            }
        });

        // Builds the payment string and launches the connect screen; the values come from the
        // launching Intent, not from the edit fields.
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data;
                // A non-empty posUrl is sent as-is and skips every check below except the device
                // check.
                if(TextUtils.isEmpty(HFPayActivity.this.posUrl)){
                    if(TextUtils.isEmpty(HFPayActivity.this.payChannel)){
                        Toast.makeText(HFPayActivity.this,"请选择支付方式",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    data = "payment://com.pnr.pospp/payment?channelId=" + HFPayActivity.this.payChannel;
                    // The channel is checked first, so a missing channel is reported even when the
                    // amount is also missing.
                    if(TextUtils.isEmpty(HFPayActivity.this.amount)){
                        Toast.makeText(HFPayActivity.this,"请先输入金额",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    data += "&ordAmt=" + HFPayActivity.this.amount;
                    if(!TextUtils.isEmpty(HFPayActivity.this.orderId)){
                        data += "&merOrdId=" + HFPayActivity.this.orderId;
                    }
                    if(!TextUtils.isEmpty(HFPayActivity.this.memberId)){
                        data+= "&memberId=" + HFPayActivity.this.memberId;
                    }
                    if(!TextUtils.isEmpty(HFPayActivity.this.merOperId)){
                        data += "&merOperId=" + HFPayActivity.this.merOperId;
                    }
                    if(!TextUtils.isEmpty(HFPayActivity.this.notifyUrl)){
                        data += "&bgRetUrl=" + HFPayActivity.this.notifyUrl;
                    }
                }else{
                    data = HFPayActivity.this.posUrl;
                }

                // The device check comes after the string is built, so channel and amount errors
                // are shown first.
                if(TextUtils.isEmpty(HFPayActivity.this.deviceName) || TextUtils.isEmpty(HFPayActivity.this.deviceAddress)){
                    Toast.makeText(HFPayActivity.this,"请先选择设备",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(HFPayActivity.this, ConnectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("payData", data);
                bundle.putString("deviceAddress", HFPayActivity.this.deviceAddress);
                bundle.putString("deviceName", HFPayActivity.this.deviceName);
                bundle.putString("order_id", HFPayActivity.this.orderId);
                bundle.putString("amount", HFPayActivity.this.amount);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_CONNECT);
                // Because the selection is cleared after launch, a retry after the connect screen
                // returns without OK needs a new device pick.
                HFPayActivity.this.deviceName = "";
                HFPayActivity.this.deviceAddress = "";
                HFPayActivity.this.etDeviceData.setText("");
            }
        });
    }

    /**
     * Holds the actual onResume work: superclass resume, then the permission check. The counter
     * increment and the decrement in finally stay balanced even if either step throws.
     */
    static final void onResume_aroundBody0(HFPayActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onResume();
            activity.initPermission();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Traced method: outside a traced call the body runs through the tracing aspect, inside one it runs directly
    @Override
    protected void onResume() {
        try {
            // The join point is built on every call, even when the body then runs directly.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundActivityMethod(new HFPayActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onResume_aroundBody0(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs on every resume, so while the permission is still missing the prompt reappears each
     * time the screen comes back; below API 23 nothing is checked.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("应用需要定位权限");
                builder.setMessage("请允许使用定位权限以便于蓝牙连接");
                builder.setPositiveButton(android.R.string.ok, null);
                // The request fires on dismiss, so closing the dialog any way, not just with OK,
                // leads to the system permission prompt.
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                PERMISSION_REQUEST_COARSE_LOCATION);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Same wrapping as onResume, with the arguments boxed into both the join point and the closure
     * state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, Conversions.intObject(requestCode), permissions, grantResults, point};
                aspect.aroundActivityMethod(new HFPayActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onRequestPermissionsResult_aroundBody2(this, requestCode, permissions, grantResults, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onRequestPermissionsResult_aroundBody2(HFPayActivity activity, int requestCode,
            String[] permissions, int[] grantResults, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            switch (requestCode) {
                case PERMISSION_REQUEST_COARSE_LOCATION: {
                    // An empty grant array, as returned for an interrupted request, counts as
                    // denial and closes the screen, since device search needs location.
                    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(activity, "搜索蓝牙需要定位权限", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "已授权定位权限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Handles results from both child screens after the superclass call; other request codes do
     * nothing here.
     */
    static final void onActivityResult_aroundBody4(HFPayActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onActivityResult(requestCode, resultCode, data);
            if(requestCode == REQUEST_CODE_SEARCH_DEVICE){
                if(data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        SearchResult device = bundle.getParcelable("device");
                        // Without a device extra the previous selection is kept, yet the field is
                        // still refreshed with the current name.
                        if (device != null) {
                            activity.deviceName = device.getName();
                            activity.deviceAddress = device.getAddress();
                        }
                    }
                    activity.etDeviceData.setText(activity.deviceName);
                }
            }else if(requestCode == REQUEST_CODE_CONNECT){
                // Only RESULT_OK ends this screen and passes OK to the caller; a cancel or failure
                // leaves the user here to pick a device and try again.
                if(resultCode == Activity.RESULT_OK){
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
                aspect.aroundActivityMethod(new HFPayActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onActivityResult_aroundBody4(this, requestCode, resultCode, data, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Launches in pos_url mode: the pay button sends posUrl unchanged and ignores the URI-building
     * extras.
     */
    public static void startActivityForResult(Activity activity, String amount, String orderId,
                                              String posUrl,  int requestCode){
        Intent intent = new Intent(activity, HFPayActivity.class);
        intent.putExtra(KEY_ARGS_AMOUNT,amount);
        intent.putExtra(KEY_ARGS_ORDER_ID,orderId);
        intent.putExtra(KEY_ARGS_POS_URL,posUrl);
        activity.startActivityForResult(intent,requestCode);

    }

    /**
     * Launches in URI-building mode; payChannel and amount must be non-empty, or the pay button
     * stops with a toast.
     */
    public static void startActivityForResult(Activity activity, String amount, String orderId, String notifyUrl,
                                              String memberId, String merOperId, String payChannel,  int requestCode){
        Intent intent = new Intent(activity, HFPayActivity.class);
        intent.putExtra(KEY_ARGS_AMOUNT,amount);
        intent.putExtra(KEY_ARGS_ORDER_ID,orderId);
        intent.putExtra(KEY_ARGS_NOTIFY_URL,notifyUrl);
        intent.putExtra(KEY_ARGS_MEMBER_ID,memberId);
        intent.putExtra(KEY_ARGS_OPR_ID,merOperId);
        intent.putExtra(KEY_ARGS_PAY_CHANNEL,payChannel);
        activity.startActivityForResult(intent,requestCode);

    }

    /**
     * Throws any Throwable unchanged, checked ones included, because the cast to T is unchecked.
     * The RuntimeException return type lets callers write throw rethrow$(e) so the catch block is
     * seen to end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges to the superclass methods, since the static body methods cannot use super.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
