/*
 * Overlay that dims the whole view, cuts a transparent circle through the dimming and draws a
 * white ring around the hole. Nothing extra is drawn until addMask supplies a nonzero width and
 * height, which also triggers a redraw. The radius is a third of the given width. The circle is
 * centred horizontally, and vertically it sits a third of the way down a band of the given height
 * centred in the canvas.
 */
package tech.cylavik.com.aqvideoV3record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {

    private Paint paint;
    private int textureWidth;
    private int textureHeight;

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (textureHeight != 0 && textureWidth != 0) {
            paint = new Paint();
            paint.setAntiAlias(true);
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // 保存图层
            int layerId = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            int r = textureWidth / 3; // 圆的半径
            paint.setColor(0xFFFFCC44);
            canvas.drawColor(Color.parseColor("#B3161515"));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(0xFF66AAFF);
            int center_x = width / 2;
            // Example: canvas height 2000 with addMask(900, 1200) gives band top (2000-1200)/2 =
            // 400, centre y 400 + 1200/3 = 800 and radius 300.
            int center_y = (height - textureHeight) / 2 + textureHeight / 3;
            canvas.drawCircle(center_x, center_y, r, paint); // 绘制圆形
            paint.setXfermode(null); // 去除xfermode
            // The xfermode is cleared first and the ring is drawn only after the layer is
            // restored, so the ring is painted normally instead of being erased.
            canvas.restoreToCount(layerId); // 还原图层
            paint.setStrokeWidth(10);
            paint.setColor(0xFFFF_FFFF);

            // 画圆边框
            paint.setStyle(Paint.Style.STROKE);
            // Same circle in stroke style; the 10-pixel white stroke straddles the edge of the
            // hole.
            canvas.drawCircle(center_x, center_y, r, paint); // 绘制圆形
        }
    }

    public void addMask(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        invalidate();
    }
}
