/*
 * Shows a microphone volume bar whose filled height follows the volume. setupVolumeDrawable puts a
 * layered drawable on the inflated image view: a transparent rounded background under a white
 * rounded rectangle clipped from the bottom. setVolumeLevel sets that drawable's level.
 * Construction applies a default 12×22 size with radius 6.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveMicVolumeViewLayoutBinding;

public class MicVolumeView extends FrameLayout {
    private LiveMicVolumeViewLayoutBinding binding;

    public MicVolumeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MicVolumeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MicVolumeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null context nothing is inflated and no drawable is set up.
        if (context == null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_mic_volume_view_layout, this, true);
        setupVolumeDrawable(12, 22, 6);
    }

    /**
     * 更新语音动画
     *
     * @param level 音量等级
     */
    public void setVolumeLevel(int level) {
        // Reads whatever drawable is currently on the image view, so the bar only reacts after
        // setupVolumeDrawable has installed the layered one.
        Drawable drawable = binding.ivVolume.getDrawable();
        if (drawable == null) {
            return;
        }
        // Drawable levels run from 0 to 10000, so levels 0–100 span empty to full. The layer
        // drawable passes the level on to its clip layer: level 30 becomes 3000 and shows the
        // bottom 30% of the white bar.
        drawable.setLevel(level * 100);
    }

    /**
     * 设置动态ui的宽高和圆角
     *
     * @param width  宽
     * @param height 高
     * @param radius 圆角
     */
    public void setupVolumeDrawable(int width, int height, int radius) {
        // Each argument is halved before ScreenUtil.a, so the defaults 12, 22 and 6 are passed as
        // 6, 11 and 3.
        int widthPx = ScreenUtil.a(width / 2.0f);//要显示的宽度
        int heightPx = ScreenUtil.a(height / 2.0f);//要显示的高度
        int radiusPx = ScreenUtil.a(radius / 2.0f);//圆角
        // New layout params replace any from the layout, sizing the image view to the same box as
        // both drawables.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
        binding.ivVolume.setLayoutParams(layoutParams);
        //四角圆角处理
        float[] cornerRadii = new float[]{
                radiusPx, radiusPx,
                radiusPx, radiusPx,
                radiusPx, radiusPx,
                radiusPx, radiusPx};
        GradientDrawable inner = new GradientDrawable();
        inner.setShape(GradientDrawable.RECTANGLE);
        inner.setColor(Color.WHITE);
        inner.setSize(widthPx, heightPx);
        inner.setCornerRadii(cornerRadii);
        //背景
        GradientDrawable outer = new GradientDrawable();
        outer.setColor(Color.TRANSPARENT);
        outer.setShape(GradientDrawable.RECTANGLE);
        outer.setSize(widthPx, heightPx);
        outer.setCornerRadii(cornerRadii);
        //从底部向上按level裁剪显示
        ClipDrawable progress = new ClipDrawable(inner, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        LayerDrawable volumeDrawable = new LayerDrawable(new Drawable[]{outer, progress});
        volumeDrawable.setId(0, android.R.id.background);
        volumeDrawable.setId(1, android.R.id.progress);
        binding.ivVolume.setImageDrawable(volumeDrawable);
    }
}
