/*
 * Renders a Markdown component. Each update applies vertical padding from the style. For string
 * content, it then builds a Markwon instance with the core plugin and a plugin that colors links
 * blue without an underline. That plugin also routes link taps to the delegate as events with code
 * 2, with the link target as the action. The content is then rendered into contentTv.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.LinkResolver;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;

// 处理 Markdown
public class DynamicCardMarkdown extends DynamicCardComponent {
    private View mView;
    private Context mContext;
    private LinearLayout bgView;
    private TextView contentTv;

    public DynamicCardMarkdown(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_markdown, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        contentTv = mView.findViewById(R.id.content_tv);
        addView(mView);
    }

    /**
     * Returns the fallback for null or non-numeric text, such as "8dp", because Integer.parseInt
     * throws NumberFormatException for both.
     */
    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void updateComponent(DynamicCardMessage.Component item) {
        // The base class update runs before this class applies its own padding and content.
        super.updateComponent(item);
        // 设置组件样式，比如 margin、padding 等
        float padding = mContext.getResources().getDisplayMetrics().density;
        int marginTop = Math.round(5 * padding);
        int marginBottom = Math.round(5 * padding);
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginTop())) {
            // Example: a marginTop of "10" at density 3.0 becomes 30 px of top padding.
            marginTop = Math.round(parseIntOr(item.getStyle().getMarginTop(), 5) * padding);
        }
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginBottom())) {
            marginBottom = Math.round(parseIntOr(item.getStyle().getMarginBottom(), 5) * padding);
        }
        bgView.setPadding(0, marginTop, 0, marginBottom);

        // Non-string content skips rendering, so the text from any previous update stays shown.
        if (item.getContent() != null && item.getContent() instanceof String) {
            String html = (String) item.getContent();
            // A new Markwon instance is built on every update that has string content, so each
            // rendered text gets its own link resolver and theme.
            Markwon markwon = Markwon.builder(mContext).usePlugin(CorePlugin.create())
                    .usePlugin(new AbstractMarkwonPlugin() {
                        @Override
                        public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                            super.configureConfiguration(builder);
                            // Links in the rendered text call this resolver instead of Markwon's
                            // default one, so a tap opens nothing itself and only reports the
                            // target.
                            builder.linkResolver(new LinkResolver() {
                                @Override
                                public void resolve(@NonNull View view, @NonNull String s) {
                                    // getDelegate is read when the link is tapped, not when the
                                    // text is rendered. If no delegate is set at that moment, the
                                    // tap does nothing.
                                    if (getDelegate() != null) {
                                        DynamicCardMessage.Event event = new DynamicCardMessage.Event();
                                        event.setAction(s);
                                        getDelegate().onEvent(2, event);
                                    }
                                }
                            });
                        }
                        @Override
                        public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                            super.configureTheme(builder);
                            builder.linkColor(ContextCompat.getColor(mContext, R.color.blue));
                            // The link color is read from resources through ContextCompat, so it
                            // follows the app's color resource for blue.
                            builder.isLinkUnderlined(false);
                        }
                    })
                    .build();
            markwon.setMarkdown(contentTv, html);
        }
    }

    public DynamicCardMarkdown(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardMarkdown(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardMarkdown(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
