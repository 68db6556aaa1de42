/*
 * Shows the agreement page in a WebView under a title bar whose return button closes the screen.
 * onCreate packs its arguments into a closure for TraceActivity's advice, and the closure calls
 * onCreate_aroundBody0. That method runs the activity's own onCreate and then initView, which
 * binds the views and starts the page load.
 */
package com.ralvevan.jianyansdk.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.sdk.base.framework.utils.e.a;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class JianYanWebViewActivity extends Activity {

    private WebView webView;
    private Button returnButton;
    private TextView titleView;

    private void initView() {
        setContentView(a.a(this,"layout","jysdk_acitvity_webview"));
        webView =  (WebView) findViewById(a.a(this,"id","jy_webview"));
        titleView = (TextView) findViewById(a.a(this,"id","jysdk_title_name_text"));
        returnButton = (Button) findViewById(a.a(this,"id","jysdk_title_return_button"));

        // INVISIBLE hides the title text but keeps its space in the layout.
        titleView.setVisibility(View.INVISIBLE);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The page is requested with hidetop=true in its query.
        webView.loadUrl("https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any load that meets a certificate error, so such a
                // page shows no content.
                handler.cancel();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint makeJP = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TraceActivity aspectOf = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, makeJP};
            JianYanWebViewActivity$OnCreateClosure jianYanWebViewActivity$OnCreateClosure = new JianYanWebViewActivity$OnCreateClosure(state);
            aspectOf.activityOnXXXAdvice(jianYanWebViewActivity$OnCreateClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * This is set only by initJoinPoints in the static block. Every onCreate call passes it to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static final void onCreate_aroundBody0(final JianYanWebViewActivity own, final Bundle savedInstanceState, JoinPoint joinpoint) {
        // The activity's own onCreate must run before initView, because setContentView and
        // findViewById need it.
        own.superOnCreate(savedInstanceState);
        own.initView();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", JianYanWebViewActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralvevan.jianyansdk.activity.JianYanWebViewActivity", "android.os.Bundle", "arg0", "", "void"), 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being declared. The return
        // type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
