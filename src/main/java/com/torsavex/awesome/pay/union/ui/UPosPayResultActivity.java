/*
 * Shows the payment result screen, where the back icon and the finish button close it and the
 * print button sends a request through UmsPayManager. The request is built from the launching
 * Intent's extras, and the plugin's reply arrives in a listener that shows a toast only on
 * success.
 */
package com.torsavex.awesome.pay.union.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.awesome.pay.union.R;
import com.chinaums.mposplugin.aar.IUmsPayListener;
import com.chinaums.mposplugin.aar.UmsPayManager;

public class UPosPayResultActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_pos_result);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pay_result);
        findViewById(R.id.btn_print).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_print) {
            signOrder();
        } else if (viewId == R.id.btn_finish){
            finish();
        }
    }

    /**
     * 签名
     */
    public void signOrder(){
        Bundle parameters = new Bundle();
        // The launching Intent must carry the bills_mid, bills_tid and pay_order_id extras; any
        // that is absent is put into the request as null.
        parameters.putString("billsMID", getIntent().getStringExtra("bills_mid"));
        parameters.putString("billsTID", getIntent().getStringExtra("bills_tid"));

        parameters.putString("orderId",  getIntent().getStringExtra("pay_order_id"));
        parameters.putString("salesSlipType", "0");

        parameters.putString("functionType", "ums.trade.resupply.voucher.57pxfv4r");

        UmsPayManager.getInstance().handleRequest(this, parameters, new IUmsPayListener() {
            @Override
            public void onResult(Bundle result) {
                // The reply can come after the screen has closed, so a destroyed activity is
                // skipped; runOnUiThread puts the toast on the main thread whichever thread
                // delivers the result.
                if (!isDestroyed()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any other status, including a missing one, shows nothing.
                            if ("success".equals(result.getString("resultStatus"))) {
                                Toast.makeText(UPosPayResultActivity.this, "已签名", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });
    }
}
