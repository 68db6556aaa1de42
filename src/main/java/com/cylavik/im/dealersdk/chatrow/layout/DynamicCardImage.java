/*
 * Renders an image component of a dynamic card. The inflated layout is attached once at
 * construction, and each updateComponent call applies vertical padding, image height and scale
 * type from the item's style. String content is resolved through StorageHelper.getPrivateUrl, and
 * the object name from its callback is loaded into the image with a placeholder. A tap sends the
 * item's first event to the delegate with code 0. With no events, the tap resolves the URL again
 * and sends a new event, carrying the resolved name as its action, with code 3.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.CollectionUtil;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.helper.StorageHelper;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

public class DynamicCardImage extends DynamicCardComponent {
    private View mView;
    private Context mContext;
    private LinearLayout bgView;
    private ImageView contentImg;

    public DynamicCardImage(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Passing this as the root with attachToRoot false builds layout params for the inflated
        // view from its XML; the explicit addView below then attaches it.
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_image, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        contentImg = mView.findViewById(R.id.content_img);
        addView(mView);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text such as "12px",
     * so both cases return the fallback. Callers screen out empty strings before they call it.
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
        // 设置组件样式，比如 margin、padding 等
        float padding = mContext.getResources().getDisplayMetrics().density;
        // Style values are in dp and are multiplied by the density and rounded, e.g. at density
        // 2.75 the default 5 gives 14 px.
        int marginTop = Math.round(5 * padding);
        int marginBottom = Math.round(5 * padding);
        int imgHeight = Math.round(100 * padding);
        // This is the inflated view's current laid-out width, which is 0 until the first layout
        // pass has run.
        int imgWidth = mView.getWidth();
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginTop())) {
            marginTop = Math.round(parseIntOr(item.getStyle().getMarginTop(), 5) * padding);
        }
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginBottom())) {
            marginBottom = Math.round(parseIntOr(item.getStyle().getMarginBottom(), 5) * padding);
        }
        // Example: a height of "120" at density 2.0 gives 240 px, while "abc" falls back to 100
        // dp.
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getHeight())) {
            imgHeight = Math.round(parseIntOr(item.getStyle().getHeight(), 100) * padding);
        }
        bgView.setPadding(0, marginTop, 0, marginBottom);

        ViewGroup.LayoutParams params = contentImg.getLayoutParams();
        // The params are changed in place and then set again, because setLayoutParams is what
        // requests the new layout.
        params.height = imgHeight;
        contentImg.setLayoutParams(params);

        // A model other than the three names, such as "fill", gives FIT_CENTER. A null style or
        // null model leaves the scale type from any earlier update unchanged.
        if (item.getStyle() != null && item.getStyle().getModel() != null) {
            if (item.getStyle().getModel().equals("fitXY")) {
                contentImg.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item.getStyle().getModel().equals("centerCrop")) {
                contentImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (item.getStyle().getModel().equals("fitLeft")) {
                contentImg.setScaleType(ImageView.ScaleType.FIT_START);
            } else {
                contentImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        // Content that is null or not a String leaves the current image and click listener
        // untouched.
        if (item.getContent() != null && item.getContent() instanceof String) {
            String url = (String) item.getContent();
            // imgHeight is reassigned above, so the anonymous callback can only capture this
            // effectively final copy.
            int finalImgHeight = imgHeight;
            StorageHelper.getPrivateUrl(url, new StorageHelper.Callback() {
                @Override
                public void onFinished(boolean status, String objectName) {
                    // The status flag is not read; the object name is handed to the loader
                    // whatever the outcome.
                    ImageManager.loadImageWithPlaceholder(mContext, objectName, contentImg, imgWidth, finalImgHeight, R.drawable.icon_card_placeholder);
                }
            });
            contentImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The events are read at tap time, so the item's event list as it stands then
                    // decides which branch runs.
                    if (!CollectionUtil.isEmpty(item.getEvents())) {
                        delegate.onEvent(0, item.getEvents().get(0));
                    } else {
                        // Each tap without events resolves the URL again rather than reusing the
                        // name from the load above.
                        StorageHelper.getPrivateUrl(url, new StorageHelper.Callback() {
                            @Override
                            public void onFinished(boolean status, String objectName) {
                                DynamicCardMessage.Event event = new DynamicCardMessage.Event();
                                event.setAction(objectName);
                                delegate.onEvent(3, event);
                            }
                        });
                    }
                }
            });
        }
    }

    public DynamicCardImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
