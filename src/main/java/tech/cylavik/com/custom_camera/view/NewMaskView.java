/*
 * Draws a capture-guide overlay. A mask image is scaled into a centred rectangle, then a
 * translucent colour covers the whole view except a rounded hole over that rectangle, and a white
 * rounded border is drawn around it. The rectangle's height is the preview height minus a dp
 * margin at top and bottom, and its width follows the mask's own aspect ratio. updateLightRect
 * must provide sizes and the entity before drawing. The bitmap is loaded on a worker thread at the
 * first draw, which then triggers a redraw.
 */
package tech.cylavik.com.custom_camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import tech.cylavik.com.custom_camera.R;
import tech.cylavik.com.custom_camera.model.MaskEntity;
import tech.cylavik.com.custom_camera.utils.BitmapUtils;
import tech.cylavik.com.custom_camera.utils.DisplayUtil;

public class NewMaskView extends View {

    public NewMaskView(Context context) {
        super(context);
    }

    public NewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int previewWidth;
    int previewHeight;
    int maskWidth;
    int maskHeight;
    MaskEntity maskEntity;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until updateLightRect has supplied an entity.
        if (maskEntity == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int marginTopBottom = DisplayUtil.dip2px(getContext(), maskEntity.getMarginTopBottom());
        // Example: preview height 1440 with a 20dp margin at density 3 gives 60px, so the height
        // is 1320. A 3:4 mask then gives width 1320*3/4 = 990.
        maskHeight = previewHeight - 2 * marginTopBottom;
        maskWidth = maskHeight * maskEntity.getMaskWidth() / maskEntity.getMaskHeight();
        // The rectangle is centred in this view's own width and height, not in the preview size. A
        // 1080-wide view gives a left edge of 45.
        int maskLeft = (width - maskWidth) / 2;
        int maskTop = (height - maskHeight) / 2;

        // The first draw only starts the load and returns, so the overlay appears after
        // postInvalidate redraws.
        if (bitmap == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmap = BitmapUtils.efficientScaleImg(getContext(),
                            maskEntity.getMaskId(), maskWidth, maskHeight);
                    postInvalidate();
                }
            }).start();
            return;
        }
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // width - maskLeft and height - maskTop give the right and bottom edges that mirror the
        // centred left and top.
        Rect dec = new Rect(maskLeft, maskTop, width - maskLeft, height - maskTop);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, src, dec, paint);

        // The offscreen layer keeps the CLEAR below from erasing the mask bitmap already drawn. It
        // cuts the hole only in the overlay colour.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        paint.setColor(getResources().getColor(R.color.preview_mock));
        canvas.drawRect(0, 0, width, height, paint);

        RectF rect = new RectF(maskLeft, maskTop, width - maskLeft, height - maskTop);
        paint.setAntiAlias(true);
        // Under CLEAR the paint colour does not reach any pixels; the rounded rectangle's area
        // just becomes transparent in the layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.parseColor("#FF0000"));
        float radius = maskEntity.getRadius();
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The transfer mode is reset so the border that follows draws normally.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);

        //绘制canvas中的边框
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // 设置画笔样式
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        int line_width = getResources().getDimensionPixelOffset(R.dimen.line_width);
        paint.setStrokeWidth(line_width);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    Bitmap bitmap;

    public void updateLightRect(int previewWidth, int previewHeight, MaskEntity maskEntity) {
        this.previewHeight = previewHeight;
        this.previewWidth = previewWidth;
        // The entities are compared by reference. A different entity drops the cached bitmap,
        // while the same instance keeps it even if the preview size changed.
        if (this.maskEntity != maskEntity) {
            bitmap = null;
        }
        this.maskEntity = maskEntity;
    }
}
