/*
 * Fades the layout's children to transparent across the rightmost 30dp. dispatchDraw draws the
 * children into an offscreen layer and then, once onSizeChanged has built the gradient shader,
 * masks that layer with a DST_IN rectangle. Before the first nonzero size there is no shader, so
 * children draw unmasked.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class AlphaGradientLinearLayout extends LinearLayout {
    private Paint paint;
    private Shader gradientShader;
    private float fadeWidth; // 渐变区域宽度

    public AlphaGradientLinearLayout(Context context) {
        super(context);
        initPaint();
    }

    public AlphaGradientLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AlphaGradientLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        fadeWidth = ScreenUtil.dp2px(30.0F); // 渐变区域宽度 30dp
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 保存图层
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(),
                null, Canvas.ALL_SAVE_FLAG);

        // 先绘制子 View
        super.dispatchDraw(canvas);

        // 绘制渐变遮罩
        if (null != gradientShader) {
            // DST_IN keeps drawn pixels scaled by the paint's alpha, so only the gradient's alpha
            // matters, not its red color. Content stays opaque left of the gradient start and
            // falls to zero at the right edge.
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }

        // 恢复图层
        canvas.restoreToCount(layerId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // For example, a width of 200px with a fadeWidth of 90px gives a gradient from 110 to
            // 200, and CLAMP keeps everything left of 110 fully opaque. A view narrower than
            // fadeWidth starts the fade at 0.
            float startX = Math.max(0, w - fadeWidth);
            float endX = w;
            // 创建水平线性渐变（右侧从不透明到透明）
            gradientShader = new LinearGradient(
                    startX, 0, endX, 0,
                    new int[]{0xffFF0000, 0x00000000},
                    null,
                    Shader.TileMode.CLAMP
            );
            paint.setShader(gradientShader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
    }
}
