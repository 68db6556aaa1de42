/*
 * Shows one GIF image centred within a bar item's area and hides itself a fixed time after being
 * bound. bindGif sets the image URL through data binding, sizes the image and its container,
 * installs this view as the click handler and starts the hide timer. Clicks are passed to the
 * onBarGifClickListener with the position given to the latest bindGif. logGifEvent hands a page
 * name and result to BarGifUtil.
 */
package com.torsavex.cylavik.app.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.BarGifViewLayoutBinding;
import com.torsavex.cylavik.app.home.util.BarGifUtil;

/**
 * 首页-Bar顶部Gif
 */
public class BarGifView extends FrameLayout implements View.OnClickListener {
    private BarGifViewLayoutBinding binding;
    private int position;
    /**
     * A main-looper handler, so the delayed hide changes the view on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private onBarGifClickListener clickListener;

    public BarGifView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BarGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.bar_gif_view_layout, this, true);
    }

    public void autoHide() {
        // Each call posts its own runnable, which sets the view GONE after 4200 ms (3000 + 1200).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 3000 + 1200);
    }

    public void bindGif(String url, int width, int height, int containerWidth, int containerHeight, int position) {
        if (this.binding == null) {
            return;
        }
        this.position = position;
        this.binding.setImageUrl(url);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.binding.sdvImage.getLayoutParams();
        params.width = width;
        params.height = height;
        // Centres the image. For example, a 100 px container and a 60 px image give a 20 px
        // margin. An image larger than the container gives a negative margin, clamped to 0 below,
        // so the image starts at the container's top-left edge.
        int leftMargin = (containerWidth - width) / 2;
        int topMargin = (containerHeight - height) / 2;
        params.leftMargin = Math.max(0, leftMargin);
        params.topMargin = Math.max(0, topMargin);
        this.binding.sdvImage.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) this.binding.llGif.getLayoutParams();
        // The container takes the full given area, so the margins above are measured inside it.
        params1.width = containerWidth;
        params1.height = containerHeight;
        this.binding.llGif.setLayoutParams(params1);
        // Applies the pending URL binding now rather than on the next frame.
        this.binding.executePendingBindings();

        // Every bind installs this view as the click handler; the listener receives whatever
        // position is stored at click time.
        this.binding.setOnClickListener(this);
        autoHide();
    }

    public void logGifEvent(String pageName, String result) {
        BarGifUtil.recordGifShow(pageName, result);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setClickListener supplies a listener.
        if (clickListener != null) {
            clickListener.onBarGifClick(position);
        }
    }

    public void setClickListener(onBarGifClickListener listener) {
        this.clickListener = listener;
    }

    public interface onBarGifClickListener {
        void onBarGifClick(int position);
    }
}
