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
     * Draws source scaled to fit inside a width x height canvas, clipped to a circle, then adds a
     * white ring circleWidth pixels wide. For example, a 200x100 source on a 100x100 canvas scales
     * by 0.5 to 100x50 and is placed at top 25.
     */
    public static Bitmap cropCircleBitmap(Bitmap source, int width, int height, int circleWidth) {
        //设置图片输出格式
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画圆形遮罩
        paint.setColor(Color.BLACK);
        //圆心
        float cx = (float) width / 2;
        float cy = (float) height / 2;
        // The radius comes from the shorter side, so a non-square canvas still gets a full circle.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 再画出图片,SRC_IN(取两层绘制交集，显示上层)。
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Taking the smaller ratio keeps the aspect ratio and fits the whole image; parts outside
        // the circle are cut off by SRC_IN.
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        int targetWidth = (int) (source.getWidth() * scale);
        int targetHeight = (int) (source.getHeight() * scale);
        // 居中放置目标图片
        int left = (width - targetWidth) / 2;
        int top = (height - targetHeight) / 2;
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
