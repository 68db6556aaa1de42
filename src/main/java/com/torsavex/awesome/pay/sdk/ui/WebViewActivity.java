/*
 * Shows a web page in a single fragment beneath a navigation bar, and picks the theme from the pay
 * mode before the layout is built. init copies intent extras into the fragment's arguments and
 * reuses a fragment that is already in the container after recreation. Both the bar's back button
 * and the hardware back key go to the fragment, which steps back through web history or finishes
 * with RESULT_OK. A static counter finishes any instance that would be the sixth one alive. With
 * the finish-self extra set, returning after a stop finishes the activity with RESULT_OK after a
 * short delay.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.R;

public class WebViewActivity extends BaseUIActivity {

    /**
     * Read from the intent in init; only when it is true does onStop set hasStop.
     */
    private boolean needFinishSelf = false;
    public static final String KEY_NEED_FINISH_SELF = "need_finish_self_after_restart";

    /**
     * Shared by every instance: it goes up in init and down in onDestroy. With five instances
     * alive, a sixth is counted and finished at once, and its own onDestroy brings the count back
     * to five.
     */
    public static int count = 0;
    NavigationBar mNavBar;
    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so that views created afterwards use it. Mode
        // 1 gets the orange theme and every other mode gets green.
        if (PayManagerInner.getInstance().getPayMode() != 1) {
            setTheme(R.style.GreenTheme);
        } else {
            setTheme(R.style.OrangeTheme);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Set in onStop and consumed by the next onResume, so only a stop followed by a resume
     * triggers the delayed finish.
     */
    private boolean hasStop = false;
    @Override
    protected void onStop() {
        super.onStop();
        if (needFinishSelf) {
            hasStop = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasStop) {
            hasStop = false;
            // Posted on the decor view, so the finish with RESULT_OK and no data runs 200 ms after
            // the resume.
            getWindow().getDecorView().postDelayed(() ->{
                setResult(RESULT_OK);
                finish();
            }, 200);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_paysdk_webview;
    }

    @Override
    protected void init() {
        mNavBar = (NavigationBar) findViewById(R.id.nav_bar);
        count++;
        if (count > 5) {
            finish();
            return;
        }
        mNavBar.setBarContent(getString(R.string.cashier_desk), "", "", R.drawable.common_back, 0);
        mNavBar.setWhiteLineVisible(true);
        mNavBar.setOnLeftBtnClickListener(view -> onBack());
        Bundle bundle = new Bundle();
        needFinishSelf = getIntent().getBooleanExtra(KEY_NEED_FINISH_SELF, false);
        bundle.putString("web_title", getIntent().getStringExtra("web_title"));
        bundle.putString("url", getIntent().getStringExtra("url"));
        bundle.putBoolean("web_action", getIntent().getBooleanExtra("web_action", true));
        // After recreation the fragment manager restores the old fragment, so it is reused rather
        // than stacking a second one. The restored fragment keeps its saved arguments, and the
        // bundle built above goes unused.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_webview_container) instanceof WebViewFragment) {
            webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_webview_container);
            return;
        }
        webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_webview_container, webViewFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        count--;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default finishing never runs and the fragment
        // decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 返回事件处理
    private void onBack() {
        if (webViewFragment != null) {
            webViewFragment.goBackOrFinish();
        }
    }
}
