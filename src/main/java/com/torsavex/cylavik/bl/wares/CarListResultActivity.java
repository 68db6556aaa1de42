/*
 * Hosts the search result list, reading keyword and scope extras and embedding either a Flutter
 * search-result container or the native list fragment, depending on an AB key. initViews fixes
 * mListScopeKey before showCarList uses it. showCarList snapshots the existing selection into
 * oldParams and, on the native path, replaces it with the keyword alone. onBackPressedImpl undoes
 * that replacement from the cached options or from oldParams, and onDestroy discards the scoped
 * Options instance.
 */
package com.torsavex.cylavik.bl.wares;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route(path = "/buy/car/listSearchResult")
public class CarListResultActivity extends GZBaseActivity {
    public static final String KEY_KEY_WORD = "keyWord";
    public static final String KEY_SOURCE = "source";
    private static final String KEY_LIST_SCOPE = "key_list_scope";
    /**
     * Selection found in the scope when the page opened; restored on back unless the single-result
     * case uses the cached copy.
     */
    public HashMap<String, NValue> oldParams = new HashMap();
    public String mRecallScene;
    public String tkPMti;
    private ExpandFragment mNativeBuyFragment;
    private String mListScopeKey;

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        setSourceFromList(TYPE_COPY_LIST);
        setContentView(R.layout.activity_main);
        // Same process-wide footer default as the car list page, set before the fragment creates
        // its refresh layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new CustomClassicsFooter(context).setProgressResource(R.drawable.progressbar_pic)
                        .setPrimaryColor(0)
                        .setTextSizeTitle(2, 13.0F)
                        .setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            tkPMti = intent.getStringExtra("tk_p_mti");
            mRecallScene = intent.getStringExtra("recallScene");
            mListScopeKey = intent.getStringExtra(KEY_LIST_SCOPE);
        }
        // Falls back to car_list_result_activity_ plus a random UUID, a scope private to this
        // instance.
        if (EmptyUtil.isEmpty(mListScopeKey)) {
            mListScopeKey = "car_list_result_activity_" + UUID.randomUUID();
        }

        // Kept only while the page is visible: onStop clears this record and onStart writes it
        // back.
        TkPMtiRecordInstance.getInstance().putRecord("native_buy_list", tkPMti);
        EventBusService.getInstance().registerIfAbsent(this);

        showCarList();
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    private void showCarList() {
        Intent intent = getIntent();
        if (intent == null) return;
        IABService abService = Common.getService(IABService.class);
        // Read once here; on the Flutter path the Options selection is left untouched.
        boolean hasFlutterKey = abService.containsAbKey("sou_suo_wu_jie_guo_ai");
        LinkedHashMap<String, NValue> cacheParams = Options.getInstance(mListScopeKey).getSelectedOptions();
        if (!EmptyUtil.isEmptyMap(cacheParams)) {
            oldParams.putAll(cacheParams);
            // Only on the native path and when the helper reports a single result page is the
            // snapshot also stored as cached options for onBackPressedImpl.
            if (!hasFlutterKey && GzActivityHelper.getInstance().isSingleCarListResult()) {
                Options.getInstance(mListScopeKey).setCachedOptions(oldParams);
            }
        }

        String keyword = intent.getStringExtra(KEY_KEY_WORD);
        // Keywords arrive URL-encoded; decoding turns "a+b" into "a b" and percent escapes into
        // UTF-8 characters, while malformed input such as a lone "%" keeps the raw keyword.
        if (!TextUtils.isEmpty(keyword)) {
            try {
                keyword = URLDecoder.decode(keyword, "UTF-8");
            } catch (Exception e) {
                // 解码失败时沿用原始关键词
            }
        }

        if (!hasFlutterKey) {
            HashMap<String, NValue> params = new HashMap<>();
            // The map always holds this key_word entry, even for a null keyword, so on this path
            // the selection is always replaced by the keyword alone.
            params.put("key_word", new NValue(keyword, keyword));
            boolean isJumpFilter = !EmptyUtil.isEmptyMap(params);
            Options.getInstance(mListScopeKey).clearSelectedOptions();
            if (isJumpFilter) {
                Options.getInstance(mListScopeKey).putSelectedOptions(params);
            }
        }

        // Caller extras are forwarded as fragment arguments together with the keys added below.
        Bundle extras = intent.getExtras();
        Bundle fragmentArgs = (extras == null) ? new Bundle() : extras;
        // Both fragments get the market filter and from_source; key_show_back is the string "1"
        // for Flutter but a boolean for the native fragment.
        if (hasFlutterKey) {
            mNativeBuyFragment = new FlutterGestureContainerFragment();
            fragmentArgs.putString("url", "cylavik://router/wares/searchResult");
            fragmentArgs.putString("key_show_back", "1");
            fragmentArgs.putBoolean("key_show_market_filter", true);
            fragmentArgs.putString("from_source", "searchResultList");
        } else {
            mNativeBuyFragment = (ExpandFragment) ARouter.getInstance()
                    .build("/online_buy/index")
                    .navigation();
            fragmentArgs.putBoolean("key_show_back", true);
            fragmentArgs.putBoolean("key_show_market_filter", true);
            fragmentArgs.putString("from_source", "searchResultList");
        }
        fragmentArgs.putString("recallScene", mRecallScene);
        fragmentArgs.putString(KEY_LIST_SCOPE, mListScopeKey);
        // Set before showMainFragment because FlutterGestureContainerFragment reads url from its
        // arguments.
        mNativeBuyFragment.setArguments(fragmentArgs);
        showMainFragment(mNativeBuyFragment);
    }

    @Override
    public boolean onBackPressedImpl() {
        // On the Flutter path showCarList changed nothing in Options, so there is nothing to
        // restore.
        if (Common.getService(IABService.class).containsAbKey("sou_suo_wu_jie_guo_ai")) {
            return super.onBackPressedImpl();
        }
        // Single result page: put back the cached snapshot and clear it; otherwise put back
        // oldParams, dropping the keyword filter set on entry.
        if (GzActivityHelper.getInstance().isSingleCarListResult()) {
            //恢复进入前缓存的筛选条件
            Options.getInstance(mListScopeKey).clearSelectedOptions();
            Options.getInstance(mListScopeKey).putSelectedOptions(Options.getInstance(mListScopeKey).getCachedOptions());
            Options.getInstance(mListScopeKey).clearCachedOptions();
        } else {
            //恢复进入前的筛选条件
            Options.getInstance(mListScopeKey).clearSelectedOptions();
            Options.getInstance(mListScopeKey).putSelectedOptions(oldParams);
        }

        return super.onBackPressedImpl();
    }

    @Override
    protected void onDestroy() {
        EventBusService.getInstance().unregister(this);
        // Discards the scoped Options instance, including one whose key the caller supplied.
        Options.removeInstance(mListScopeKey);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TkPMtiRecordInstance.getInstance().putRecord("native_buy_list", tkPMti);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TkPMtiRecordInstance.getInstance().clearRecord("native_buy_list");
    }
}
