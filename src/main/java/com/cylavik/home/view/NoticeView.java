/*
 * Displays a one-line notice inside side padding and reports its exposure. Access to the generated
 * layout binding goes through a small proxy interface. initView creates the proxy, and bindNotice
 * then sets its title, the bar's visibility and padding, the stored item and focus.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.databinding.ViewNoticeLayout2Binding;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.ThemeConfig;

public class NoticeView extends LinearLayout {

    public NoticeView(Context context) {
        super(context);

        initView(context);
    }

    public NoticeView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);

        initView(context);
    }

    public NoticeView(Context context, @Nullable AttributeSet attr, int defAttr) {
        super(context, attr, defAttr);

        initView(context);
    }

    /**
     * Assigned in initView by every constructor, so bindNotice calls it without a null check.
     */
    private NoticeViewProxy proxy;

    private void initView(Context c) {
        ViewNoticeLayout2Binding binding = ViewNoticeLayout2Binding.inflate(LayoutInflater.from(c), this, true);
        proxy = new NoticeViewProxyImpl2(binding);
        // Focus goes to the layout's noticeLayout child right after inflation and again after each
        // bind.
        proxy.requestFocus();

        // Initial side padding of ScreenUtil.a(10); bindNotice replaces it.
        int padding = ScreenUtil.a(10);
        setPadding(padding, 0, padding, 0);
    }

    public void requestProxyFocus() {
        if (proxy != null) {
            proxy.requestFocus();
        }
    }

    public void bindNotice(ChannelData.NoticeModule info, int margin) {
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }

        // Empty content hides the bar, but the title is still set below, so old notice text is
        // replaced by the empty one.
        if (TextUtils.isEmpty(info.getContent())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        proxy.setTitle(info.getContent());

        // Exposure is reported on each bind with non-empty content, using the app_index/top/news
        // identifiers.
        if (!TextUtils.isEmpty(info.getContent())) {
            String ecn = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "news", "");
            ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", NoticeView.class.getSimpleName())
                    .setMti(ecn);
            TrackingHelper.trackExposure(paramsBuilder.build());
        }

        // A positive margin is used as given and anything else falls back to 16: margin 12 gives
        // ScreenUtil.a(12), and margin 0 gives ScreenUtil.a(16f).
        int padding = ScreenUtil.a(margin > 0 ? margin : 16f);
        setPadding(padding, 0, padding, 0);
        // Reapplies the item last passed to setItem, or null if none, so the proxy stays in step
        // after each bind.
        setItem(item);
        requestProxyFocus();
    }

    /**
     * Kept so that bindNotice can pass it to the proxy again.
     */
    private ThemeConfig.Item item;

    public void setItem(ThemeConfig.Item item) {
        this.item = item;
        if (this.proxy != null) {
            this.proxy.bindItem(item);
        }
    }

    /**
     * Separates the view from the generated binding; NoticeViewProxyImpl2 is the one
     * implementation here.
     */
    interface NoticeViewProxy {

        void setTitle(String str);

        void bindItem(ThemeConfig.Item item);

        void requestFocus();
    }

    static class NoticeViewProxyImpl2 implements NoticeViewProxy {

        private final ViewNoticeLayout2Binding binding;

        public NoticeViewProxyImpl2(ViewNoticeLayout2Binding binding) {
            this.binding = binding;
        }

        @Override
        public void setTitle(String str) {
            binding.setTitle(str);
        }

        @Override
        public void bindItem(ThemeConfig.Item item) {

        }

        @Override
        public void requestFocus() {
            // Gives focus to noticeLayout inside the inflated layout.
            binding.noticeLayout.requestFocus();
        }
    }
}
