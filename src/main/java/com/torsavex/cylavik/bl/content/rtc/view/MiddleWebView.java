/*
 * Hosts a web page in the middle of the live room as a child fragment of a host fragment the
 * caller passes in. The first loadUrl schedules creation of the web fragment 500 ms later, and
 * later loads post a refresh event tagged with this view's source id instead of creating another.
 * loadUrlWithClueId first requires a clue id from RtcRoomManager and adds clue, room and store ids
 * to the URL. release detaches and forgets the fragment so the next load builds a new one, while
 * attachWebFragment re-adds one that is still held.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveMiddleWebViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;

import java.lang.ref.WeakReference;

public class MiddleWebView extends FrameLayout {

    private LiveMiddleWebViewLayoutBinding binding;
    /**
     * Host from the latest loadUrl with a non-empty URL; the delayed creation, attachWebFragment
     * and release use it.
     */
    private ExpandFragment                 hostFragment;
    /**
     * Assigned inside the delayed runnable, so it stays null for about 500 ms after the first
     * load, and a load in that window takes the create path again.
     */
    private ExpandFragment                 webFragment;
    /**
     * Raw URL of the latest loadUrl call, stored even when it is empty and the area is hidden.
     */
    private String                         webUrl;
    private WeakReference<Context>         contextRef;

    public MiddleWebView(@NonNull Context context) {
        this(context, null);
    }

    public MiddleWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.live_middle_web_view_layout, this, true);
    }

    // 获取当前线索id
    private String getWebClueIdParams() {
        // Prefers the clue id the room manager reports as currently being talked about, falling
        // back to the live info's clue id; returns null or empty when neither exists.
        String webClueId = RtcRoomManager.getInstance().getSayingClueId();
        if (TextUtils.isEmpty(webClueId)) {
            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
            webClueId = liveInfo != null ? liveInfo.clueId : null;
        }
        return webClueId;
    }

    // 添加线索id、场景id和车商id参数
    public String buildWebUrl(String url) {
        // Repeats the clue lookup of getWebClueIdParams; a URL gains a clueId parameter only when
        // a clue id is found, while sceneid and dealer_id are added from the room and store ids on
        // every call.
        if (TextUtils.isEmpty(url)) return null;
        String webClueId = RtcRoomManager.getInstance().getSayingClueId();
        if (TextUtils.isEmpty(webClueId)) {
            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
            webClueId = liveInfo != null ? liveInfo.clueId : null;
        }
        if (!TextUtils.isEmpty(webClueId)) {
            url = AddParamUtils.addQueryParam(url, "clueId", webClueId);
        }
        url = AddParamUtils.addQueryParam(url, "sceneid", RtcRoomManager.getInstance().getRoomId());
        url = AddParamUtils.addQueryParam(url, "dealer_id", RtcRoomManager.getInstance().getStoreId());
        return url;
    }

    /**
     * Takes the web fragment off its host when the room is left; the next load creates a new one.
     */
    public void release() {
        if (this.hostFragment != null && this.webFragment != null) {
            this.hostFragment.removeSubFragment(this.webFragment);
        }
        // Cleared even without a host, so the next loadUrl takes the create path.
        this.webFragment = null;
        this.webUrl = null;
    }

    public void attachWebFragment() {
        // Has no effect after release or before the delayed creation has run, because the fragment
        // is null then.
        if (this.hostFragment != null && this.webFragment != null) {
            this.hostFragment.addSubFragment2(this.webFragment);
        }
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public void loadUrl(ExpandFragment expandFragment, String url) {
        this.webUrl = url;
        // An empty URL or missing host only hides the area; an existing fragment is left in place.
        if (TextUtils.isEmpty(url) || expandFragment == null) {
            binding.llWebContent.setVisibility(View.GONE);
            return;
        }
        hostFragment = expandFragment;
        // extra_source 用于让刷新事件对准接收方
        String sourceId = "MiddleWebView" + this.hashCode();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("extra_source", sourceId);
        if (webFragment == null) {
            // 延迟创建并添加web fragment
            binding.llWebContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the bundle captured when the runnable was scheduled, so the page gets
                    // the URL of that call.
                    webFragment = (ExpandFragment) Common.getService(OpenAPIService.class).invokeService("/h5/newIndex/webkit", bundle);
                    hostFragment.addChildFragment(webFragment, binding.flMiddleWeb.getId());
                }
            }, 500);
        } else {
            EventBusService.getInstance().post(new HybridService.RefreshWebDataEvent(sourceId, bundle));
        }
        // Shown right away, before the delayed fragment exists.
        binding.llWebContent.setVisibility(View.VISIBLE);
    }

    /**
     * 线索id为空时不加载，否则拼接参数后加载
     */
    public void loadUrlWithClueId(ExpandFragment expandFragment, String url) {
        if (TextUtils.isEmpty(url) || expandFragment == null) {
            binding.llWebContent.setVisibility(View.GONE);
            return;
        }
        String oldClueId = getWebClueIdParams();
        if (TextUtils.isEmpty(oldClueId)) {
            binding.llWebContent.setVisibility(View.GONE);
            return;
        }
        // The clue lookup just returned a value, so the built URL carries the clueId parameter.
        loadUrl(expandFragment, buildWebUrl(url));

    }
}
