/*
 * Draws a price gauge: a background bitmap centred at the top, four price labels placed on a
 * circle around it, and a pointer bitmap rotated about the middle of the background's bottom edge
 * to show where the current price falls. Callers pass the five prices as strings through the
 * setters, and onDraw reads them on the next pass. onDraw first recomputes the shared geometry
 * that every draw step relies on (radius, centre, background offset, text baseline shift), then
 * draws the background, the labels and finally the pointer. A price that is null or cannot be
 * parsed as a float leaves the pointer undrawn, while the labels are still drawn.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.DisplayUtil;

public class PriceAnalysisImageView extends View {
    private float centerX;
    private float radius;

    private Paint textPaint = new Paint();
    /**
     * Shift from a vertical centre to the text baseline, so each label is vertically centred on
     * the y it is given.
     */
    private float textOffsetY;

    private Bitmap bgBitmap;
    private Bitmap pointerBitmap;

    private Rect bgSrcRect;
    private Rect bgDestRect;
    private int bgOffsetX;

    private Rect pointerSrcRect;
    private Rect pointerDestRect;

    private String newPrice;
    private String sellerPrice;
    private String topPrice;
    private String lowPrice;
    private String price;

    public PriceAnalysisImageView(Context context) {
        this(context, null);
    }

    public PriceAnalysisImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceAnalysisImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        textPaint.setColor(getResources().getColor(R.color.color_price_analysis_price));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dpToPx(10.0f));
        textPaint.setAntiAlias(true);

        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_price_analysis);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_price_analysis_pointer);

        bgSrcRect = new Rect();
        bgDestRect = new Rect();
        pointerSrcRect = new Rect();
        pointerDestRect = new Rect();
    }

    /**
     * Width takes whatever the spec allows (0 when unspecified); height asks for the background
     * height plus half the pointer bitmap's width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec),
                resolveSize(bgBitmap.getHeight() + pointerBitmap.getWidth() / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius is half the background width, and the circle's centre is at (centerX,
        // background height).
        radius = bgBitmap.getWidth() / 2.0f;
        centerX = getWidth() / 2.0f;
        bgOffsetX = getWidth() / 2 - bgBitmap.getWidth() / 2;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Half the font's full height minus its descent; adding this to a y puts the text's visual
        // centre on that y.
        textOffsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        drawBackground(canvas);
        drawNewPrice(canvas);
        drawSellerPrice(canvas);
        drawTopPrice(canvas);
        drawLowPrice(canvas);
        drawPointer(canvas);
    }

    private void drawBackground(Canvas canvas) {
        bgSrcRect.set(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
        bgDestRect.set(bgOffsetX, 0, bgOffsetX + bgBitmap.getWidth(), 0 + bgBitmap.getHeight());

        canvas.drawBitmap(bgBitmap, bgSrcRect, bgDestRect, textPaint);
    }

    private void drawNewPrice(Canvas canvas) {
        String newPriceStr = getResources().getString(R.string.analysis_new_price, String.valueOf(newPrice));
        // The label sits on the background's bottom line, 10 px right of its right edge.
        float indicatorY = bgBitmap.getHeight() + textOffsetY;

        canvas.drawText(newPriceStr, bgOffsetX + bgBitmap.getWidth() + 10, indicatorY, textPaint);
    }

    private void drawSellerPrice(Canvas canvas) {
        String sellerPriceStr = getResources().getString(R.string.analysis_seller_price, String.valueOf(sellerPrice));
        // A point on the circle 67.5 degrees (0.375 pi) from vertical, measured from the centre on
        // the background's bottom edge; the label starts 10 px to its right.
        float y = (float) (bgBitmap.getHeight() - radius * Math.cos(Math.PI * 0.375f));
        float x = (float) (centerX + radius * Math.sin(Math.PI * 0.375f));

        canvas.drawText(sellerPriceStr, x + 10, y + textOffsetY, textPaint);
    }

    private void drawTopPrice(Canvas canvas) {
        String topPriceStr = getResources().getString(R.string.price_wan, String.valueOf(topPrice));
        // Same placement as the seller label, but at 45 degrees on the right side.
        float y = (float) (bgBitmap.getHeight() - radius * Math.cos(Math.PI * 0.25f));
        float x = (float) (centerX + radius * Math.sin(Math.PI * 0.25f));

        canvas.drawText(topPriceStr, x + 10, y + textOffsetY, textPaint);
    }

    private void drawLowPrice(Canvas canvas) {
        String lowPriceStr = getResources().getString(R.string.price_wan, String.valueOf(lowPrice));
        // Mirrors the top label at 45 degrees on the left; subtracting the text width right-aligns
        // it 10 px left of that point.
        int textWidth = DisplayUtil.getTextWidth(textPaint, lowPriceStr);

        float y = (float) (bgBitmap.getHeight() - radius * Math.cos(Math.PI * 0.25f));
        float x = (float) (centerX - radius * Math.sin(Math.PI * 0.25f));

        canvas.drawText(lowPriceStr, x - 10 - textWidth, y + textOffsetY, textPaint);
    }

    private void drawPointer(Canvas canvas) {
        int pointerWidth = pointerBitmap.getWidth();
        int pointerHeight = pointerBitmap.getHeight();

        pointerSrcRect.set(0, 0, pointerBitmap.getWidth(), pointerBitmap.getHeight());
        // The pointer's bottom rests on the view's bottom, horizontally centred.
        int bottom = getHeight() - pointerBitmap.getHeight();
        int left = (int) (centerX - pointerWidth / 2);
        pointerDestRect.set(left, bottom, left + pointerWidth, bottom + pointerHeight);

        // Enables anti-aliasing and bitmap filtering so the rotated pointer bitmap is smoothed.
        canvas.setDrawFilter(
                new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        float degree;
        // Float.valueOf throws NumberFormatException on bad text and NullPointerException on a
        // null string; either one skips the pointer for this frame.
        try {
            degree = getPointerAngle();
        } catch (NumberFormatException e) {
            return;
        } catch (NullPointerException e) {
            return;
        }
        // Subtracting 90 means an angle of 90 leaves the bitmap unrotated; the rotation pivots on
        // the circle's centre and is not restored, so any later drawing on this canvas would also
        // be rotated.
        canvas.rotate(degree - 90, centerX, bgBitmap.getHeight());
        canvas.drawBitmap(pointerBitmap, pointerSrcRect, pointerDestRect, textPaint);
    }

    // 获取指针指向的角度
    private float getPointerAngle() throws NumberFormatException {
        // Maps the price onto a piecewise scale: below low gives 22.5, low to top spans 45 to 135,
        // top to seller spans 135 to 157.5, seller to new spans 157.5 to 180, and above new gives
        // 180. Example: low 10, top 20 and price 15 give 45 + 90/10*5 = 90. All five strings are
        // parsed first, so every one must be a valid number.
        float angle = 22.5f;
        float price = Float.valueOf(this.price);
        float lowPrice = Float.valueOf(this.lowPrice);
        float topPrice = Float.valueOf(this.topPrice);
        float sellerPrice = Float.valueOf(this.sellerPrice);
        float newPrice = Float.valueOf(this.newPrice);

        // price值：（0，最低价）
        if (price < lowPrice) {
            angle = 22.5f;
            return angle;
        }
        // price值：（最低价，最高价）
        else if (price <= topPrice) {
            angle = 45.0f + 90.0f / (topPrice - lowPrice) * (price - lowPrice);
            return angle;
        }
        // price值：（最高价，卖家出价）
        else if (price <= sellerPrice) {
            angle = 135.0f + 22.5f / (sellerPrice - topPrice) * (price - topPrice);
            return angle;
        }
        // price值：（卖家出价，最新价）
        else if (price <= newPrice) {
            angle = 157.5f + 22.5f / (newPrice - sellerPrice) * (price - sellerPrice);
            return angle;
        }
        // price值： > 最新价
        else {
            angle = 180.0f;
            return angle;
        }
    }

    // 将dp转换为px
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * These setters only store the value without invalidating the view, so a change shows on the
     * next draw.
     */
    public void setmNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setmSellerPrice(String sellerPrice) {
        this.sellerPrice = sellerPrice;
    }

    public void setmTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    public void setmLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setmPrice(String price) {
        this.price = price;
    }
}
