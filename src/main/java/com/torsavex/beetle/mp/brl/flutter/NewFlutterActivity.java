/*
 * Shows a Flutter page, created through FlutterBoost from the route in the intent's "url" extra,
 * inside this native activity, with a full-screen voice input overlay on top. initViews builds the
 * view tree, merges the intent extras and the route's query parameters into the fragment's
 * parameters, and adds the fragment under a fixed tag. Most lifecycle and system callbacks are
 * then forwarded to that fragment, so it must exist before they run. The event bus links the two
 * sides: an "AiSearchChatEvent" opens the voice view, and a CloseFlutterPageEvent whose path
 * equals the route closes the page. Speech recognition is rebuilt on every onPostResume, and its
 * text goes back to Flutter as a bus event.
 */
package com.torsavex.beetle.mp.brl.flutter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.brl.flutter.event.CloseFlutterPageEvent;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.ai.VoiceAsrHelper;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceInputView;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmDefault;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * flutter页面容器，附带语音输入视图
 */
@Route(path = "/nc_flutter/page")
public class NewFlutterActivity extends GZBaseActivity
{
    public final static String TAG = "NewFlutterActivity";
    /**
     * Fixed fragment tag, so initViews can find a fragment the FragmentManager restored after the
     * activity was recreated.
     */
    public static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";
    /**
     * Set in initViews. The forwarding callbacks below dereference it without a null check.
     */
    private NcFlutterBoostFragment flutterFragment;
    /**
     * Full route URL, query included. It drives fragment creation, the close-event match and the
     * special handling of the select-role page.
     */
    private String route;
    private VoiceAsrHelper mVoiceAsrHelper;
    private VoiceInputView mVoiceInputView;
    private boolean needRemove;

    /**
     * Reads the current frame from the renderer of the shared FlutterBoost engine. removeFragment
     * uses it as a cover image.
     */
    private Bitmap captureFlutterView()
    {
        FlutterRenderer renderer = FlutterBoost.instance().getEngine().getRenderer();
        Bitmap bitmap = renderer.getBitmap();
        return bitmap;
    }

    /**
     * The reflected field is read from Bundle's superclass. The map returned is the Bundle's own
     * backing object, not a copy, so callers copy it with putAll. A null bundle makes field.get
     * throw, and the catch then returns an empty map.
     */
    public static Map<String, Object> generateMapParams(Bundle bundle)
    {
        // 通过反射读取Bundle内部的mMap
        Class<?> aClass = Bundle.class.getSuperclass();
        try
        {
            Field field = aClass.getDeclaredField("mMap");
            field.setAccessible(true);
            return (Map) field.get(bundle);
        }
        catch (Exception e)
        {
            LogHelper.i(TAG, e.getMessage());
        }
        return new HashMap<>();
    }

    private VoiceInputView getInputView()
    {
        VoiceInputView voiceInputView = new VoiceInputView(this);
        voiceInputView.setSourceFrom("source_flutter");
        voiceInputView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        voiceInputView.setVisibility(View.GONE);
        return voiceInputView;
    }

    /**
     * Runs from initViews and again on every onPostResume. The old helper is stopped before it is
     * replaced, so only one recognizer stays listening.
     */
    private void initAsr()
    {
        if (mVoiceAsrHelper != null)
        {
            mVoiceAsrHelper.stopRecognition();
        }
        mVoiceAsrHelper = new VoiceAsrHelper();
        mVoiceAsrHelper.initAsr(this);
        mVoiceAsrHelper.setInputView(mVoiceInputView);
        mVoiceAsrHelper.startListening(new VoiceAsrHelper.VoiceAsrListener()
        {
            @Override
            public void onResult2(String text)
            {
                // Recognized text goes back to the Flutter side as {"text": text} on the
                // "AiSearchVoiceCallbackEvent" bus event.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("text", text);
                Common.getService(ICHDBusService.class).dispatchEvent("AiSearchVoiceCallbackEvent", jsonObject.toString());
            }
        });
    }

    /**
     * Called from both preHandle and initViews. Each call overwrites route and needRemove from the
     * current intent, and without extras both keep their previous values.
     */
    private Bundle initRoutes()
    {
        Bundle extras = null;
        if (getIntent() != null)
        {
            extras = getIntent().getExtras();
        }
        if (extras != null)
        {
            route = extras.getString("url", "");
            try
            {
                // A route that is null, or has no parseable query, lands in the catch and leaves
                // needRemove unchanged.
                needRemove = "1".equals(Uri.parse(route).getQueryParameter("needRemove"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return extras;
    }

    /**
     * eventData is optional JSON with "pageType" and "pageKey". The view is shown even when that
     * JSON is empty or parses to null, just without page info.
     */
    private void voiceInput(String eventData)
    {
        if (mVoiceInputView == null)
        {
            return;
        }
        mVoiceInputView.setSourceFrom("source_flutter");
        mVoiceInputView.setMaxInputLimit(150);
        if (!TextUtils.isEmpty(eventData))
        {
            JSONObject jsonObject = JSON.parseObject(eventData);
            if (jsonObject != null)
            {
                String pageType = jsonObject.getString("pageType");
                String pageKey = jsonObject.getString("pageKey");
                mVoiceInputView.setPageInfo(pageType,pageKey);
            }
        }

        mVoiceInputView.setVisibility(View.VISIBLE);
    }

    /**
     * The fragment is removed, behind a screenshot cover, before the activity finishes.
     */
    @Override
    public void finish() {
        removeFragment();
        super.finish();
        // Only the select-role route closes with no transition animation, matching the opening
        // done in preHandle.
        if ("cylavik://router/home_main/selectRolePage".equals(route)) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus()
    {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    /**
     * Child order sets the z-order. The voice view is added last, so it draws over both containers
     * when visible. It starts GONE.
     */
    protected View getMainView()
    {
        FrameLayout flContainer = new FrameLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flContainer.setLayoutParams(layoutParams);
        // Gives the root the platform's primary id. The main container holds the Flutter fragment,
        // and the sub container is the id returned by getSubContainerId.
        flContainer.setId(android.R.id.primary);

        FrameLayout flMainContainer = new FrameLayout(this);
        flMainContainer.setId(R.id.main_container);
        flContainer.addView(flMainContainer);

        FrameLayout flSubContainer = new FrameLayout(this);
        flSubContainer.setId(R.id.sub_container);
        flContainer.addView(flSubContainer);

        mVoiceInputView = getInputView();
        flContainer.addView(mVoiceInputView);
        return flContainer;
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra()
    {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey()
    {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti()
    {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType()
    {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin()
    {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    public String getRoute()
    {
        return route;
    }

    @Override
    protected int getSubContainerId()
    {
        return R.id.sub_container;
    }

    /**
     * The content view is set before the fragment transaction, so R.id.main_container exists when
     * the fragment is added.
     */
    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(getMainView());

        Bundle extras = initRoutes();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        flutterFragment = (NcFlutterBoostFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        // After process death the restored fragment is thrown away and a new one is built, so the
        // page always starts from the current intent.
        if (savedInstanceState != null)
        {
            //app被回收
            Log.d(TAG, "NewFlutterActivity initViews savedInstanceState != null");
            Log.d(TAG, "NewFlutterActivity initViews flutterFragment是否为空" + (flutterFragment == null));
            flutterFragment = null;
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
            if (fragment != null)
            {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
        if (flutterFragment == null)
        {
            Map<String, Object> param = new HashMap<>();
            //intent extras中的参数
            param.putAll(generateMapParams(extras));
            //路由url上的query参数
            param.putAll(generateMapParams(route));
            flutterFragment = (NcFlutterBoostFragment) new FlutterBoostFragment.CachedEngineFragmentBuilder(NcFlutterBoostFragment.class)
                    .url(route).urlParams(param).build();
            fragmentManager.beginTransaction().add(R.id.main_container, flutterFragment, TAG_FLUTTER_FRAGMENT).commit();
        }
        initAsr();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result for request code 1313, by dismissing the app-update service's
        // dialog.
        if (requestCode == 1313) {
            IAppUpdateService appUpdateService = Common.getService(IAppUpdateService.class);
            appUpdateService.dismissDialog();
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        if (!"cylavik://router/home_main/selectRolePage".equals(route)) {
            flutterFragment.onBackPressed();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Leaves the event bus while it is being destroyed, before ASR recognition stops.
        EventBusService.getInstance().unregister(this);
        if(mVoiceAsrHelper != null){
            mVoiceAsrHelper.stopRecognition();
        }
        super.onDestroy();
    }

    /**
     * Compares the whole route string, query included. For example, route "p?a=1" is not closed by
     * an event for "p".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseFlutterPageEvent event) {
        if (event == null) {
            return;
        }
        String eventRoutePath = event.routePath;
        if (TextUtils.isEmpty(eventRoutePath)) {
            return;
        }
        if (eventRoutePath.equals(route)) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // While the voice view is showing, back only hides it and is consumed, so the page stays.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (mVoiceInputView != null && mVoiceInputView.isShowing()) {
               mVoiceInputView.hide();
               return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent)
    {
        super.onNewIntent(intent);
        flutterFragment.onNewIntent(intent);
    }

    @Override
    public void onPostResume()
    {
        super.onPostResume();
        flutterFragment.onPostResume();
        initAsr();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        flutterFragment.onTrimMemory(level);
    }

    @Override
    public void onUserLeaveHint()
    {
        flutterFragment.onUserLeaveHint();
    }

    @Override
    protected void preHandle()
    {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
        EventBusService.getInstance().registerIfAbsent(this);
        initRoutes();
        if ("cylavik://router/home_main/selectRolePage".equals(route)) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Any exception, including a null fragment, is caught and printed, so finish still goes on to
     * super.finish.
     */
    public void removeFragment()
    {
        try
        {
            // 移除前用当前画面截图盖住容器，避免闪白
            Bitmap bitmap = captureFlutterView();
            if (bitmap != null)
            {
                FrameLayout container = findViewById(R.id.main_container);
                Drawable foreground = new BitmapDrawable(bitmap);
                container.setForeground(foreground);
            }
            getSupportFragmentManager().beginTransaction()
                    .remove(flutterFragment).commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage()
    {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICHDBusService.CHDBusEvent event){
        String eventName = event.eventName;
        String eventData = event.eventData;
        // Ignores every bus event other than "AiSearchChatEvent".
        if("AiSearchChatEvent".equals(eventName)){
            voiceInput(eventData);
        }
    }

    /**
     * Null or empty input gives an empty map. For a repeated name, getQueryParameter keeps only
     * the first value, so "p?x=1&x=2" gives x="1". URIs whose query can't be read, such as opaque
     * ones, land in the catch and return an empty map.
     */
    public static Map<String, Object> generateMapParams(String url)
    {
        try
        {
            Map<String, Object> param = new HashMap<>();
            if (url != null && !url.isEmpty())
            {
                Uri uri = Uri.parse(url);
                for (String name : uri.getQueryParameterNames())
                {
                    param.put(name, uri.getQueryParameter(name));
                }
            }
            return param;
        }
        catch (Exception e)
        {
            LogHelper.i(TAG, e.getMessage());
            return new HashMap<>();
        }
    }
}
