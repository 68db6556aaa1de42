/*
 * A CardView whose four corners can each have their own radius, read from the RadiusCardView
 * attributes. The constructor sets the CardView radius to zero and replaces the background with a
 * plain ColorDrawable. onDraw then clips the canvas to a rounded rectangle built from the four
 * radii before the normal drawing runs.
 */
package com.cylavik.h5.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.torsavex.cylavik.bls.common.ui.R;

/**
 * 自定义圆角的 卡片
 */
public class HalfWebviewRadiusCardView extends CardView {

    /**
     * 左上角圆角半径
     */
    private float cornerTopLeft;

    /**
     * 右上角圆角半径
     */
    private float cornerTopRight;

    /**
     * 右下角圆角半径
     */
    private float cornerBottomRight;

    /**
     * 左下角圆角半径
     */
    private float cornerBottomLeft;

    public HalfWebviewRadiusCardView(Context context) {
        this(context, null);
    }

    public HalfWebviewRadiusCardView(Context context, AttributeSet attrs) {
        // Uses materialCardViewStyle as the default style, so the shorter constructors share the
        // attribute reading below.
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public HalfWebviewRadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(0.0f);  // CardView 圆角不可单独设置， 首先需要把 CardView 的圆角置为 0

        // An unset corner attribute defaults to 0, which gives a square corner.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        cornerTopLeft = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_top_left, 0f);
        cornerTopRight = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_top_right, 0f);
        cornerBottomRight = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_bottom_right, 0f);
        cornerBottomLeft = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_bottom_left, 0f);
        final Drawable drawable = new ColorDrawable();
        // Replaces the card background with a ColorDrawable that has no colour set.
        setBackground(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 圆角矩形的方式
        Path path = new Path();

        RectF rectF = getRectF();
        // addRoundRect takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. Each corner gets the same value twice, so its arc is
        // circular.
        float[] rids = new float[8];

        // 左上角
        rids[0] = cornerTopLeft;
        rids[1] = cornerTopLeft;

        // 右上角
        rids[2] = cornerTopRight;
        rids[3] = cornerTopRight;

        // 右下角
        rids[4] = cornerBottomRight;
        rids[5] = cornerBottomRight;

        // 左下角
        rids[6] = cornerBottomLeft;
        rids[7] = cornerBottomLeft;
        path.addRoundRect(rectF, rids, Path.Direction.CW); //  加入到对应的路径里面

        canvas.clipPath(path, Region.Op.INTERSECT);  //canvas 路径相交
        super.onDraw(canvas);
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the scroll offset, so the clip follows the visible area of the
        // view.
        getDrawingRect(rect);
        return new RectF(rect);
    }
}
