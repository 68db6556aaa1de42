/*
 * Lists the Bluetooth devices that BlueManager reports during a search and returns the chosen one
 * to the caller. A tap on a bonded device, or BlueManager's bonded callback, finishes with
 * RESULT_OK and the device under the device extra, the key HFPayActivity reads. The right title
 * button stops the current search and starts a new one through initData, which clears the shared
 * device list. onDestroy runs through the tracing wrapper and stops the search when the screen
 * goes away.
 */
package com.torsavex.awesome.pay.hf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.hf.R;
import com.torsavex.awesome.pay.hf.bean.SearchResult;
import com.torsavex.awesome.pay.hf.listener.OnSearchDeviceListener;
import com.torsavex.awesome.pay.hf.manager.BlueManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchDeviceActivity extends BaseUIActivity {

    private static final String TAG = "SearchDeviceActivity";

    /**
     * Status line for search progress and pairing messages, written only through sendMessage.
     */
    private TextView context;

    private DeviceListAdapter adapter;

    /**
     * The adapter is built on this same list, and initData clears it in place rather than
     * replacing it.
     */
    private List<SearchResult> mDevices = new ArrayList<>();

    private BlueManager blueManager;

    /**
     * Static descriptor of onDestroy, set once at class load.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchDeviceActivity.java", SearchDeviceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.torsavex.awesome.pay.hf.ui.SearchDeviceActivity", "", "", "", "void"), 146);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hfpay_search;
    }

    /**
     * blueManager must be fetched first because the title-button and item listeners use it; the
     * search listener is registered and BlueManager initialised before initData starts the first
     * search.
     */
    @Override
    protected void init() {
        blueManager = BlueManager.getInstance(this);
        final NavigationBar titleBar = (NavigationBar) findViewById(R.id.nav_bar);
        titleBar.showLeftBtn(true);
        titleBar.setTitle("搜索设备");

        titleBar.setRightTvText("重新搜索");
        titleBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDeviceActivity.this.finish();
            }
        });
        titleBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueManager.stopSearch();
                SearchDeviceActivity.this.initData();
            }
        });

        this.context = findViewById(R.id.context);
        this.adapter = new DeviceListAdapter(mDevices, this);
        ListView blueDeviceList = findViewById(R.id.blue_rv);
        blueDeviceList.setAdapter(this.adapter);
        blueDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(TAG,"device:" + mDevices.get(i).toString());
                // Bonded devices are returned at once; others start system pairing, and
                // onDeviceBonded then returns them.
                if(mDevices.get(i).isBond()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device",mDevices.get(i));
                    intent.putExtras(bundle);
                    SearchDeviceActivity.this.setResult(RESULT_OK,intent);
                    finish();
                }else {
                    blueManager.bondDevice(mDevices.get(i).getDevice());
                    SearchDeviceActivity.this.sendMessage("设备配对中，请等待系统配对");
                }
            }
        });
        this.initListener();
        this.initData();
    }

    /**
     * Clears the list and refreshes the view before starting, so rows from an earlier search do
     * not remain.
     */
    private void initData(){
        SearchDeviceActivity.this.mDevices.clear();
        SearchDeviceActivity.this.adapter.setDevices(this.mDevices);
        SearchDeviceActivity.this.adapter.notifyDataSetChanged();
        this.blueManager.startSearch();
    }

    private void initListener(){
        OnSearchDeviceListener onSearchDeviceListener = new OnSearchDeviceListener() {
            @Override
            public void onSearchStart() {
                sendMessage("正在搜索设备...");
            }

            @Override
            public void onNewDeviceFound(SearchResult result) {
                android.util.Log.d(TAG, "new device: " + result.getName() + " " + result.getAddress());
                // Each report is appended with no check for an address already listed, so a device
                // reported twice shows twice.
                SearchDeviceActivity.this.mDevices.add(result);
                SearchDeviceActivity.this.adapter.setDevices(SearchDeviceActivity.this.mDevices);
                SearchDeviceActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onDeviceBonded(SearchResult device) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("device",device);
                intent.putExtras(bundle);
                SearchDeviceActivity.this.setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onSearchFinished() {
                sendMessage("搜索完成，点击列表进行配对连接");
            }

            @Override
            public void onSearchError(Exception e) {
                sendMessage("搜索失败");
            }
        };
        this.blueManager.setOnSearchDeviceListener(onSearchDeviceListener);
        this.blueManager.init();
    }

    /**
     * The superclass destroy runs first, then the search is stopped; the counter increment and the
     * decrement in finally stay balanced if either step throws.
     */
    static final void onDestroy_aroundBody0(SearchDeviceActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onDestroy();
            activity.blueManager.stopSearch();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Traced method: outside a traced call the body runs through the tracing aspect, inside one it runs directly
    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundActivityMethod(new SearchDeviceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody0(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Posts the text to the UI thread, so callers on any thread can use it.
     */
    private void sendMessage(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SearchDeviceActivity.this.context.setText(msg);
            }
        });
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, through an unchecked cast, which
     * lets onDestroy write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body call the superclass onDestroy, which it cannot reach with super.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }
}
