package com.torsavex.cylavik.bl.content.rtc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BitmapUtils {
    /**
     * Draws source scaled to fit inside a size x size2 canvas, clipped to a circle, then adds a
     * white ring circleWidth pixels wide. For example, a 200x100 source on a 100x100 canvas scales
     * by 0.5 to 100x50 and is placed at top 25.
     */
    public static Bitmap cropCircleBitmap(Bitmap source, int size, int size2, int circleWidth) {
        //设置图片输出格式
        Bitmap canvasBitmap = Bitmap.createBitmap(size, size2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画圆形遮罩
        paint.setColor(Color.BLACK);
        //圆心
        float cx = (float) size / 2;
        float cy = (float) size2 / 2;
        // The radius comes from the shorter side, so a non-square canvas still gets a full circle.
        float radius = Math.min(size, size2) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 再画出图片,SRC_IN(取两层绘制交集，显示上层)。
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Taking the smaller ratio keeps the aspect ratio and fits the whole image; parts outside
        // the circle are cut off by SRC_IN.
        float scale = Math.min((float) size / source.getWidth(), (float) size2 / source.getHeight());
        int targetWidth = (int) (source.getWidth() * scale);
        int targetHeight = (int) (source.getHeight() * scale);
        // 居中放置目标图片
        int left = (size - targetWidth) / 2;
        int top = (size2 - targetHeight) / 2;
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(),
                source.getHeight()), new Rect(left, top, targetWidth + left, targetHeight + top), mPaint);
        //清空画笔
        mPaint.setXfermode(null);
        paint.setXfermode(null);
        // 画白色的圆环
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        // The radius is pulled in by half the stroke width so the ring stays inside the canvas
        // instead of being clipped at the edge.
        canvas.drawCircle(cx, cy, radius - (float) circleWidth / 2, paint);
        // Detaches the canvas from the bitmap before it is returned; canvasBitmap stays valid.
        canvas.setBitmap(null);
        return canvasBitmap;
    }

}
