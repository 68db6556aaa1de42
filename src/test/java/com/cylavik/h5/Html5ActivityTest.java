package com.cylavik.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Html5ActivityTest {

    private static final String URL = "https://m.carsite.example/loan/apply?id=7";

    /** A web page opened through "/h5/index/activity" loads the url under the caller's title, then the page's own title. */
    @Test
    public void webPageLoadsTheUrlUnderItsTitle() throws Exception {
        Html5Activity page = open();
        WebView web = page.findViewById(R.id.webview);
        TextView title = page.findViewById(R.id.title_text);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(URL));
        assertEquals("Car loan", title.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.super_title_bar).getVisibility());

        Html5Fragment.SetTitleBarAction setTitle = page.mHtml5Fragment.titleBarAction; // the page calls setTitleBar
        setTitle.checkParams(new JSONObject("{\"title\":\"Loan terms\"}"));
        setTitle.asyncExecute(page, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Loan terms", title.getText().toString());
    }

    /** A failed load shows the error view and back closes the page; retry hides it and reloads. */
    @Test
    public void loadErrorShowsTheErrorViewRetryReloadsAndBackCloses() throws Exception {
        Html5Activity page = open();
        WebView web = page.findViewById(R.id.webview);
        View error = page.findViewById(R.id.error_layout);
        assertEquals(View.GONE, error.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", URL);
        assertEquals(View.VISIBLE, error.getVisibility());

        page.findViewById(R.id.refresh_button).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());

        back(page);
        assertTrue(page.isFinishing());
    }

    /** Once the page has loaded, back first asks the page for its history: the page closes only when it has none. */
    @Test
    public void backOnALoadedPageGoesBackInThePageFirst() throws Exception {
        Html5Activity page = open();
        WebView web = page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, web.getVisibility());

        back(page);
        assertEquals("javascript:hasBack();", shadowOf(web).getLastLoadedUrl());
        Object hasBack = shadowOf(web).getJavascriptInterface("hasBackObject");
        Method answer = hasBack.getClass().getMethod("hasBack", boolean.class);
        answer.setAccessible(true);
        answer.invoke(hasBack, true);
        assertFalse(page.isFinishing());
        answer.invoke(hasBack, false);
        assertTrue(page.isFinishing());
    }

    /** WeChat pay links go to the WeChat app, map links are dropped, other links load in the page. */
    @Test
    public void linkSchemesAreHandedOutDroppedOrLoaded() throws Exception {
        Html5Activity page = open();
        WebView web = page.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=5"));
        Intent wechat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals("weixin://wap/pay?prepayid=5", wechat.getDataString());

        String before = shadowOf(web).getLastLoadedUrl();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://ditu.amap.com/place/1"));
        assertEquals(before, shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.carsite.example/loan/terms"));
        assertEquals("https://m.carsite.example/loan/terms", shadowOf(web).getLastLoadedUrl());
    }

    /** A start without a url shows the invalid-url toast and opens no page. */
    @Test
    public void startWithoutAUrlOpensNoPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(Html5Manager.startH5Activity(app, "Car loan", null, ""));
        assertEquals(app.getString(com.oblalor.android.haoche_c.R.string.invalid_url), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Html5Activity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the manager navigates without one
        assertTrue(Html5Manager.startH5Activity(app, "Car loan", URL, "")); // as the pay bridge's createWebView
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), started.getComponent().getClassName());
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void back(Html5Activity page) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(60); // back is ignored within 50 ms of resume, measured on the wall clock
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
