/*
 * Hosts a WebViewFragment under a cashier-desk navigation bar and passes the Intent's URL, title
 * and action flag on as fragment arguments. The theme is chosen from the pay type before the base
 * onCreate, and both the bar's back button and the hardware back key go to the fragment's onBack.
 * A static count of live instances makes a sixth or later copy finish at once.
 */
package com.cylavik.im.paysdk.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.cylavik.im.paysdk.paybase.baseui.widget.NavigationBar;

public class WebViewActivity extends BaseUIActivity {
    private WebViewFragment webViewFragment;
    NavigationBar mNavBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_paysdk_webview;
    }

    @Override
    protected void init() {
        mNavBar = (NavigationBar) findViewById(R.id.nav_bar);

        // Incremented even for an instance that then finishes, because onDestroy decrements for
        // every instance; with 5 live, the next makes 6 and closes, bringing the count back to 5.
        count++;
        if (count > 5) {
            finish();
            return;
        }

        mNavBar.setupNavigation(getString(R.string.cashier_desk), "", "", R.drawable.common_back, 0);
        mNavBar.setNavBarEnabled(true);
        mNavBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        Bundle args = new Bundle();
        args.putString("web_title", getIntent().getStringExtra("web_title"));
        args.putString("url", getIntent().getStringExtra("url"));
        // web_action is true when the extra is absent.
        args.putBoolean("web_action", getIntent().getBooleanExtra("web_action", true));

        // After recreation the fragment manager already holds the restored fragment, so it is
        // reused instead of adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_webview_container) instanceof WebViewFragment) {
            webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_webview_container);
            return;
        }
        webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_webview_container, webViewFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the layout inflates with it; pay type 1 gets
        // orange, any other value green.
        if (PayManagerInner.getInstance().getPayType() != 1) {
            setTheme(R.style.GreenTheme);
        } else {
            setTheme(R.style.OrangeTheme);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the activity does not close by itself; what happens is left to
        // the fragment's onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        if (webViewFragment != null) {
            webViewFragment.onBack();
        }
    }

    public static int count = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        count--;
    }
}
