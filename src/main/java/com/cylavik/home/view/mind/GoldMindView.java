/*
 * Shows a home-page floor as one of three panels: collapsed (vSmall), expanded (vExpand) or
 * default fallback (vDef). bindData turns the item in the data map into a GoldMindInfo through a
 * Gson round trip. It then picks a display state from the static displayState and lastSwitchTime
 * fields, which all instances share, and from a per-version expand count stored through
 * DataRecordHelper. switchPanel applies that state by toggling visibility and sizing the root
 * container. State 2 shows the collapsed panel first and animates to expanded after 500 ms. Clicks
 * send a tracking event and open a URL, and clicking the expanded panel collapses it one second
 * later.
 */
package com.cylavik.home.view.mind;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.gson.Gson;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeGoldMindViewBinding;
import com.cylavik.home.entry.GoldMindInfo;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.view.GridNavigationViewImpl;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 金刚位-心智
 */
public class GoldMindView extends FrameLayout implements View.OnClickListener {
    private ViewHomeGoldMindViewBinding binding;
    /**
     * Defaults to 10 and is replaced by the router's floorMargin query value. It is passed to each
     * panel's bindData.
     */
    private int floorMargin = 10;
    private GoldMindInfo mindInfo = null;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean exposed = new AtomicBoolean(false);
    /**
     * Static, so the two-minute collapse timer and the display state outlive any single view
     * instance.
     */
    private static long lastSwitchTime = 0L;
    private static int displayState = 0; // 0:未初始化, 1:展开, 2:待动画展开, 3:收起, 4:兜底展示

    /**
     * The report callback is not stored. initViews must run before bindData because bindData reads
     * the binding.
     */
    public GoldMindView(@NonNull Context context,
                        @Nullable Map<String, Object> data,
                        @NonNull Function1<? super View, Unit> report) {
        super(context);
        initViews(context);
        bindData(data);
    }

    public void onExposureChanged(@Nullable View host,
                                  int pos,
                                  @Nullable Map<String, Object> data,
                                  boolean visible,
                                  long timeDelta) {
        exposed.set(visible);
        // Stats are reported only when visible and data is bound. The status label maps 4 to
        // fallback, 3 to collapsed, and every other value, including 0 and 2, to expanded.
        if (visible && mindInfo != null) {
            String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                    "app_index",
                    "top",
                    "mind",
                    "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GridNavigationViewImpl.class.getName())
                    .put("type", "新版")
                    .put("status", displayState == 4 ? "兜底" : (displayState == 3 ? "收起" : "展开"))
                    .setMti(pageMti)
                    .getParams()
            );
        }
    }

    public void onReport(@NonNull String mti, @Nullable Map<String, Object> map) {

    }

    /**
     * With a null host it returns false without rebinding.
     */
    public boolean refreshData(@Nullable View host, @Nullable Map<String, Object> data) {
        if (host == null) return false;
        bindData(data);
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;
        int resId = view.getId();
        // Only a click on the expanded panel counts as a popup click, which schedules the delayed
        // collapse.
        boolean isPopupClick = resId == R.id.vExpand;
        String jumpUrl = "";
        try {
            // vDef opens the default data's URL and the other panels open serviceUrl. Any
            // exception, such as mindInfo being null, leaves jumpUrl empty, so trackAndOpen does
            // nothing.
            jumpUrl = (resId == R.id.vDef) ? mindInfo.getDefaultData().getJumpUrl() : mindInfo.getServiceUrl();
        } catch (Exception ignore) {
        }
        trackAndOpen(isPopupClick, jumpUrl);
    }


    // 点击埋点并跳转，展开态点击后延迟收起
    private void trackAndOpen(boolean isPopupClick, String jumpUrl) {
        // An empty URL skips tracking, navigation and the delayed collapse alike.
        if (TextUtils.isEmpty(jumpUrl)) return;
        if (isPopupClick) {
            // Posted on the view rather than on handler, so handler.removeCallbacksAndMessages in
            // bindData does not cancel it.
            postDelayed(this::dismissAndRecord, 1000);
        }
        String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                "app_index",
                "top",
                "mind",
                "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GridNavigationViewImpl.class.getName())
                .put("type", "新版")
                .put("status", displayState == 4 ? "兜底" : (displayState == 3 ? "收起" : "展开"))
                .setMti(pageMti)
                .getParams()
        );
        OpenAPIService service = Common.getService(OpenAPIService.class);
        // Navigation goes through the app's current activity and carries the same page MTI as the
        // tracking event.
        service.openNativePage(Common.getInstance().getCurrentActivity(), jumpUrl, "", "", pageMti);
    }

    private void startExpandAnimation() {
        // Both heights are read once, when the animation starts, and the animator runs from 0 to 1
        // over 500 ms.
        int sh = binding.vSmall.getViewHeight();
        int eh = binding.vExpand.getViewHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.addUpdateListener(valueAnimator -> applyAnimatedHeight(sh, eh, valueAnimator));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Both end and cancel settle on expanded state 1, but only a normal end increments
                // the stored expand count for this version.
                switchPanel(/*expand*/true, true);
                String ver = mindInfo == null ? null : mindInfo.getVersion();
                DataRecordHelper.INSTANCE.saveMindExpandCount(ver, DataRecordHelper.INSTANCE.getMindExpandCount(ver) + 1);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
                switchPanel(/*expand*/true, true);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        animator.start();
    }

    private void applyAnimatedHeight(int sh, int eh, @NonNull ValueAnimator animator) {
        float v = (float) animator.getAnimatedValue();
        // For example, sh=60, eh=200 and v=0.5 give 60+0.5*140=130. Because of abs, the height
        // always grows from sh even when eh is smaller.
        int h = (int) (sh + v * Math.abs(eh - sh));
        ViewGroup.LayoutParams lp = binding.rootContainer.getLayoutParams();
        if (null != lp) {
            lp.height = h;
            binding.rootContainer.setLayoutParams(lp);
        }
        // Every frame swaps to the expanded panel, so it is revealed as the container grows.
        binding.vSmall.setVisibility(GONE);
        binding.vExpand.setVisibility(VISIBLE);
    }

    // 切换面板
    private void switchPanel(/*null 兜底*/Boolean expand, boolean saveState) {
        if (saveState) {
            // With saveState false the shared state is left alone. This is how bindData shows the
            // collapsed look while keeping state 2 until the animation finishes.
            displayState = (expand == null) ? 4 : (expand ? 1 : 3);
        }
        ViewGroup.LayoutParams rlp = binding.rootContainer.getLayoutParams();
        // Without layout params the state may already be saved, but visibility and height stay
        // unchanged.
        if (null == rlp) return;
        if (expand == null) {
            // INVISIBLE rather than GONE keeps the hidden panels in layout, while the root height
            // follows only the shown panel.
            binding.vSmall.setVisibility(INVISIBLE);
            binding.vExpand.setVisibility(INVISIBLE);
            binding.vDef.setVisibility(VISIBLE);
            rlp.height = binding.vDef.getViewHeight();
        } else {
            if (expand) {
                binding.vSmall.setVisibility(INVISIBLE);
                binding.vExpand.setVisibility(VISIBLE);
                binding.vDef.setVisibility(INVISIBLE);
                rlp.height = binding.vExpand.getViewHeight();
            } else {
                binding.vSmall.setVisibility(VISIBLE);
                binding.vExpand.setVisibility(INVISIBLE);
                binding.vDef.setVisibility(INVISIBLE);
                rlp.height = binding.vSmall.getViewHeight();
            }
        }
        binding.rootContainer.setLayoutParams(rlp);
    }

    private void dismissAndRecord() {
        switchPanel(/*expand*/false, true);
        // 记录为上限，下次进来直接展示收起心智
        try {
            // Saving showNum as the count makes expandCount >= showNum on the next fresh
            // evaluation, so later binds start collapsed. The exception is swallowed if mindInfo
            // is null.
            DataRecordHelper.INSTANCE.saveMindExpandCount(mindInfo.getVersion(), mindInfo.getShowNum());
        } catch (Exception ignore) {
        }
    }

    // 解析楼层间距 floorMargin
    private void parseFloorMargin(Map<String, Object> data) {
        // Empty data keeps the current floorMargin.
        if (EmptyUtil.isEmpty(data)) return;
        try {
            // For example, a router of "...?floorMargin=16" gives 16, and a missing parameter
            // resets to 10. A non-numeric value or a non-string router is logged, and the previous
            // value is kept.
            Uri uri = Uri.parse((String) data.get("router"));
            String value = uri.getQueryParameter("floorMargin");
            if (TextUtils.isEmpty(value)) {
                floorMargin = 10;
            } else {
                floorMargin = Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化Views
    private void initViews(Context context) {
        binding = ViewHomeGoldMindViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Each panel's measured height is applied to its own layout params on a later post, and
        // only if it is at least 1.
        int eh = binding.vExpand.getViewHeight();
        applyHeightLater(binding.vExpand, eh);
        int sh = binding.vSmall.getViewHeight();
        applyHeightLater(binding.vSmall, sh);
        binding.vSmall.setOnClickListener(this);
        binding.vExpand.setOnClickListener(this);
        binding.vDef.setOnClickListener(this);
    }

    private static void setViewHeight(View v, int h) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (null != lp) {
            lp.height = h;
            v.setLayoutParams(lp);
        }
    }

    private void applyHeightLater(View v, int h) {
        if (v != null && h >= 1) {
            v.post(() -> {
                setViewHeight(v, h);
            });
        }
    }

    private void bindData(Map<String, Object> data) {
        // Runs before the empty check, so floorMargin can be updated even when the view is then
        // hidden.
        parseFloorMargin(data);
        if (EmptyUtil.isEmpty(data)) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        GoldMindInfo info = null;
        // Only a PageIndexData.Item produces info; any other value leads to the view being hidden.
        if (data.get("data") instanceof PageIndexData.Item) {
            PageIndexData.Item item = (PageIndexData.Item) data.get("data");
            if (item == null) {
                binding.getRoot().setVisibility(GONE);
                return;
            }
            // Serializing to JSON and parsing back converts the item's generic data into a
            // GoldMindInfo.
            info = new Gson().fromJson(new Gson().toJson(item.getData()), GoldMindInfo.class);
        }

        if (info == null) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        binding.getRoot().setVisibility(VISIBLE);
        // mindInfo is replaced only on a successful parse, so the hidden paths keep the previous
        // info.
        this.mindInfo = info;
        // 判断展示展开态或收起态
        if (info.getDefaultData() != null) {
            // Present default data forces the fallback state whatever the counts are.
            displayState = 4;
        } else {
            long now = android.os.SystemClock.elapsedRealtime();
            // A fresh evaluation happens only from state 0 or 4. With showNum=3, count 0 gives 2
            // (animate), count 1 or 2 gives 1 and saves count+1, and count 3 gives 3. A showNum of
            // 0 always gives 3.
            if (displayState == 0 || displayState == 4) {
                int showNum = info.getShowNum();
                int expandCount = DataRecordHelper.INSTANCE.getMindExpandCount(info.getVersion());
                if (expandCount >= showNum) {  // 上限优先
                    displayState = 3;
                } else if (expandCount < 1) { // 第一次延迟后动画展开
                    displayState = 2;
                } else { // 非第一次直接展开
                    displayState = 1;
                    DataRecordHelper.INSTANCE.saveMindExpandCount(info.getVersion(), expandCount + 1);
                }
                lastSwitchTime = now;
            } else {
                // Otherwise the state carries over between binds, and is forced to collapsed once
                // more than 120000 ms have passed since the last switch.
                if (now - lastSwitchTime > 120 * 1000L) { // 超过2分钟则收起
                    displayState = 3;
                    lastSwitchTime = now;
                }
            }
        }
        // 设置数据
        binding.vSmall.bindData(info, floorMargin, data);
        binding.vExpand.bindData(info, floorMargin, data);
        binding.vDef.bindData(info, floorMargin, data);
        // 展示视图
        if (info.getDefaultData() == null && displayState != 4) {
            // A missing location info collapses the view even when expansion was chosen, and saves
            // state 3.
            if (info.getLocationInfo() == null || displayState == 3) { // 兜底是收起
                switchPanel(/*expand*/false, true);
            } else {
                if (displayState == 2) {
                    // 收起在前
                    switchPanel(/*expand*/false, false);
                    // Clearing pending callbacks keeps at most one queued expand animation across
                    // repeated binds.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(this::startExpandAnimation, 500);
                } else {
                    switchPanel(/*expand*/displayState == 1, true);
                }
            }
        } else {
            // Reached only with default data present, since a fresh evaluation never leaves state
            // 4 when default data is absent.
            switchPanel(/*兜底*/null, true);
        }
    }

}
