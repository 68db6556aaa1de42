/*
 * Draws a radar chart as a custom view: layered background bands, an optional web outline, spokes
 * ending in dots, and a data polygon whose vertices sit at fractions of the radius along each
 * spoke. The constructor reads styled attributes into fields and paints and starts the grow-in
 * animation. onSizeChanged fixes the radius and center, and onDraw stacks the layers in a fixed
 * order so later ones cover earlier ones. Data comes in through setGraphData, which turns level
 * strings into clamped fractions, or through setPercents. The drawing methods read percents by
 * index up to count, and animProgress scales each data vertex. Vertex i sits at angle angleStep *
 * i + π/2 with y flipped, so index 0 is straight above the center and later indices run
 * counterclockwise on screen.
 */
package com.oblalor.android.view.radarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.detail.CarArchivesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 雷达图
 */
public class ArchivesRadarView extends View {
    /* 自定义属性 */
    /**
     * 雷达覆盖的区域颜色
     */
    private int singleColor;
    /**
     * 每个数据项的颜色
     */
    private int[] colors;
    /**
     * Built in onLayout from gradientColors and gradientPositions once those are set, then kept
     * and reused.
     */
    private Shader gradientShader;
    /**
     * 渐变阴影区域的颜色
     */
    private int[] gradientColors;
    /**
     * 渐变阴影区域颜色的位置
     */
    private float[] gradientPositions;
    /**
     * 正边形的个数
     */
    private int count = 5;
    /**
     * 蜘蛛网每层间距是 半径/蜘蛛网层数
     */
    private int layerCount = 4;
    /**
     * 文本大小
     */
    private int dataSize = 30;
    /**
     * 最大半径所占View宽度半径(短的那个)的比例
     */
    private float radarPercent = 0.8f;
    /**
     * 数据名称
     */
    private List<String> titles;
    /**
     * 中心坐标
     */
    private int centerX, centerY, innerOffset;
    /**
     * 成绩百分比：根据实际数据和最大值计算出百分比
     */
    private List<Float> percents;
    /**
     * 每一个角的弧度
     */
    private float angleStep;
    /**
     * 最大半径
     */
    private float radius;
    /**
     * 五个图的值。
     */
    private List<String> valueList;
    /**
     * 数值文本
     */
    private CharSequence[] valueTexts;
    /**
     * 渲染--蜘蛛网
     */
    private Paint cobwebPaint;
    /**
     * 渲染--单线条
     */
    private Paint linePaint;
    /**
     * 渲染--覆盖的区域
     */
    private Paint regionPaint;
    /**
     * 渲染--图形纯色区域--
     */
    private Paint singlePaint;
    /**
     * 渲染--标题文本--
     */
    private TextPaint titlePaint;
    /**
     * Sub-title and value paints both take dataSize as their text size; of the two, only the value
     * paint is fake-bold.
     */
    private TextPaint subTitlePaint;
    private TextPaint valuePaint;
    /**
     * 渲染--图形渐变区域--
     */
    private Paint layerPaint;
    /**
     * 渲染--图形顶点的点--
     */
    private Paint pointPaint;
    /**
     * 渲染--半径线--
     */
    private Paint radiusPaint;
    /**
     * 渲染--底边框--
     */
    private Paint borderPaint;
    /**
     * Fills the small dots that drawRadius places just beyond the end of each spoke.
     */
    private Paint vertexPaint;
    /**
     * 保存文本绘制的位置Rect对象
     */
    private List<Rect> titleRects, subTitleRects, valueRects;
    /**
     * 是否启用顶点动画
     */
    private boolean enabledAnimation = true;
    /**
     * 是否启用点圆圈
     */
    private boolean enabledShowPoint = false;
    /**
     * 是否启用里面的多边形
     */
    private boolean enabledPolygon = true;
    /**
     * 是否启用阴影
     */
    private boolean enabledShade = false;
    /**
     * 是否启用外面的半径
     */
    private boolean enabledRadius = true;
    /**
     * 是否启用文字
     */
    private boolean enabledText = true;
    /**
     * 是否启用渐变阴影效果
     */
    private boolean enabledRegionShader = false;
    /**
     * 是否启用圆
     */
    private boolean enabledCircle = false;
    /**
     * 是否启用底边框
     */
    private boolean enabledBorder = true;
    /**
     * 动画进度
     */
    private float animProgress;
    /**
     * 动画的默认执行时间
     */
    private int animDuration = 800;

    /* 自定义属性配置项--颜色 */
    /**
     * 渲染画笔--渐变阴影区域的起始色
     */
    private int startColor;
    /**
     * 渲染画笔--渐变阴影区域的终止色
     */
    private int endColor;
    /**
     * 渲染画笔蜘蛛网--颜色
     */
    private int cobwebColor;
    /**
     * 渲染画笔--线条颜色.
     */
    private int lineColor;
    /**
     * 渲染画笔--标题文本颜色
     */
    private int titleColor;
    /**
     * 渲染画笔--副标题文本颜色
     */
    private int subTitleColor;
    /**
     * 渲染画笔--数值文本颜色
     */
    private int valueColor;
    /**
     * 点颜色
     */
    private int pointColor;
    /**
     * 底边框颜色
     */
    private int borderColor;
    /**
     * 半径颜色
     */
    private int radiusColor;
    /**
     * 顶点颜色
     */
    private int vertexColor;
    /**
     * 边框线宽度
     */
    private int boundaryWidth;

    /**
     * 点半径
     */
    private int pointRadius;
    /**
     * 顶点半径
     */
    private int vertexRadius;
    /**
     * 顶点padding
     */
    private int vertexPadding;
    /**
     * Upper bound for level values in setGraphData; a clamped level divided by it gives the 0..1
     * fraction stored in percents, e.g. 3 / 4 = 0.75.
     */
    private int maxValue = 4;


    /**
     * Delegates with no attributes, so every styled value falls back to the defaults in the
     * three-argument constructor.
     */
    public ArchivesRadarView(Context context) {
        this(context, null);
    }

    public ArchivesRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads each style from R.styleable.RadarView with its own default; radarPercent ends up 0.7
     * when the attribute is absent, replacing the field initializer's 0.8. All reads happen before
     * recycle, because a recycled TypedArray must not be read again.
     */
    public ArchivesRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarView, defStyleAttr, 0);
        count = typedArray.getInteger(R.styleable.RadarView_count, 5);
        layerCount = typedArray.getInteger(R.styleable.RadarView_layerCount, 4);
        dataSize = typedArray.getDimensionPixelSize(R.styleable.RadarView_dataSize, 30);
        radarPercent = typedArray.getFloat(R.styleable.RadarView_radarPercent, .7f);
        startColor = typedArray.getColor(R.styleable.RadarView_startColor, Color.parseColor("#80FFCC33"));
        endColor = typedArray.getColor(R.styleable.RadarView_endColor, Color.parseColor("#80FFFFCC"));
        cobwebColor = typedArray.getColor(R.styleable.RadarView_cobwebColor, Color.parseColor("#80444444"));
        lineColor = typedArray.getColor(R.styleable.RadarView_lineColor, Color.parseColor("#80999999"));
        singleColor = typedArray.getColor(R.styleable.RadarView_singleColor, Color.parseColor("#FFFFFFFF"));
        titleColor = typedArray.getColor(R.styleable.RadarView_titleColor, Color.parseColor("#FF303741"));
        subTitleColor = typedArray.getColor(R.styleable.RadarView_subTitleColor, Color.parseColor("#FF9198A1"));
        valueColor = typedArray.getColor(R.styleable.RadarView_valueColor, Color.parseColor("#FF22AC38"));
        pointColor = typedArray.getColor(R.styleable.RadarView_pointColor, Color.parseColor("#80333366"));
        borderColor = typedArray.getColor(R.styleable.RadarView_borderColor, Color.parseColor("#80333366"));
        radiusColor = typedArray.getColor(R.styleable.RadarView_radiusColor, Color.parseColor("#80CCCCCC"));
        vertexColor = typedArray.getColor(R.styleable.RadarView_vertexColor, Color.parseColor("#FF22AC38"));
        boundaryWidth = typedArray.getDimensionPixelSize(R.styleable.RadarView_boundaryWidth, ScreenUtil.a(1.0f));
        pointRadius = typedArray.getDimensionPixelSize(R.styleable.RadarView_pointRadius, 10);
        vertexRadius = typedArray.getDimensionPixelSize(R.styleable.RadarView_vertexRadius, ScreenUtil.a(3.0f));
        vertexPadding = typedArray.getDimensionPixelSize(R.styleable.RadarView_vertexPadding, ScreenUtil.a(6.0f));
        enabledBorder = typedArray.getBoolean(R.styleable.RadarView_enabledBorder, true);
        enabledAnimation = typedArray.getBoolean(R.styleable.RadarView_enabledAnimation, true);
        enabledShowPoint = typedArray.getBoolean(R.styleable.RadarView_enabledShowPoint, false);
        enabledPolygon = typedArray.getBoolean(R.styleable.RadarView_enabledPolygon, true);
        enabledShade = typedArray.getBoolean(R.styleable.RadarView_enabledShade, false);
        enabledText = typedArray.getBoolean(R.styleable.RadarView_enabledText, true);
        animDuration = typedArray.getInteger(R.styleable.RadarView_animDuration, 800);
        typedArray.recycle();

        titleRects = new ArrayList<>();
        subTitleRects = new ArrayList<>();
        valueRects = new ArrayList<>();

        // Pre-fills the three rect lists with count nulls so each holds one slot per vertex index.
        for (int i = 0; i < count; i++) {
            titleRects.add(null);
            subTitleRects.add(null);
            valueRects.add(null);
        }
        //等边n角形
        angleStep = (float) (Math.PI * 2 / count);
        //蜘蛛网画笔：空心的多边形
        cobwebPaint = new Paint();
        // Stroke-only paint: drawCobweb outlines each web layer without filling it, so the shade
        // bands beneath stay visible.
        cobwebPaint.setColor(cobwebColor);
        cobwebPaint.setAntiAlias(true);
        cobwebPaint.setStyle(Paint.Style.STROKE);
        //线条画笔：空心多边线
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        //覆盖区域画笔：实心多边形
        regionPaint = new Paint();
        // No color is set here because drawRegion assigns a fresh radial gradient shader before
        // each use.
        regionPaint.setAntiAlias(true);
        regionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //运动图形画笔：实心多边形
        singlePaint = new Paint();
        singlePaint.setColor(singleColor);
        singlePaint.setAntiAlias(true);
        singlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //标签名称画笔：实心图形
        titlePaint = new TextPaint();
        titlePaint.setTextSize(dataSize);
        titlePaint.setColor(titleColor);
        titlePaint.setFakeBoldText(true);
        titlePaint.setAntiAlias(true);

        subTitlePaint = new TextPaint();
        subTitlePaint.setTextSize(dataSize);
        subTitlePaint.setColor(subTitleColor);
        subTitlePaint.setAntiAlias(true);

        valuePaint = new TextPaint();
        valuePaint.setTextSize(dataSize);
        valuePaint.setColor(valueColor);
        valuePaint.setFakeBoldText(true);
        valuePaint.setAntiAlias(true);
        //阴影层画笔：实心多边形
        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        // drawShade sets this paint's color again for every band, so only style and anti-aliasing
        // are fixed here.
        layerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //顶点的点画笔：圆圈
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(pointColor);
        //半径线画笔
        radiusPaint = new Paint();
        // Style has no effect on drawLine; with the stroke width left at zero the spokes come out
        // as hairlines.
        radiusPaint.setStyle(Paint.Style.FILL);
        radiusPaint.setAntiAlias(true);
        radiusPaint.setColor(radiusColor);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        // This stroke width sets the thickness of the data outline drawn in drawBorder, taken from
        // boundaryWidth at construction.
        borderPaint.setStrokeWidth(boundaryWidth);

        vertexPaint = new Paint();
        vertexPaint.setColor(vertexColor);
        vertexPaint.setAntiAlias(true);
        vertexPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Runs after animDuration has been read above, so the animator gets the styled duration;
        // with animation off, animProgress is set straight to 1.
        startAnimation(enabledAnimation);

        // Per-index arrays are sized to the count read from the attributes; setGraphData and the
        // setters replace or refill these containers.
        colors = new int[count];
        titles = new ArrayList<>();
        percents = new ArrayList<>();
        valueTexts = new CharSequence[count];
    }

    /**
     * View变化调用此方法
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //短的那边作为半径
        radius = Math.min(h, w) / 2 * radarPercent;
        innerOffset = (int) (Math.max(h, w) * .4 * (1 - radarPercent));
        // Radius above comes from the shorter side with integer halving. For a 400x402 view it is
        // 400 / 2 * 0.7 = 140, centerX is 200, and centerY is 402 * 110 / 201 = 220, a little
        // below the middle.
        centerX = w / 2;
        centerY = h * 110 / 201;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given whatever their mode, so wrap_content gets the full size
        // the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient is created once, and only after gradientColors is set; its corners come
        // from getLeft, getTop, getRight and getBottom, which are in the parent's coordinates.
        if (gradientShader == null && gradientColors != null) {
            gradientShader = new LinearGradient(getLeft(), getTop(), getRight(), getBottom(), gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        }
    }

    /**
     * Paints back to front: background bands, web outline, spokes, titles, then the animated data
     * fill, vertex points and outline, so the data polygon covers the web. With shading off,
     * drawShade gets singleColor for both ends, so all bands share one color.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (enabledShade) {
            drawShade(canvas, startColor, endColor);
        } else {
            drawShade(canvas, singleColor, singleColor);
        }
        if (enabledPolygon) {
            drawCobweb(canvas);
        }
        if (enabledRadius) {
            drawRadius(canvas);
        }
        if (enabledText) {
            drawTitles(canvas);
        }
        drawRegion(canvas, animProgress);
        if (enabledShowPoint) {
            drawPoints(canvas, animProgress);
        }
        if (enabledBorder) {
            drawBorder(canvas, animProgress);
        }
    }

    /**
     * 绘制图形底边框线
     *
     * @param canvas
     * @param showPercent
     */
    private void drawBorder(Canvas canvas, float showPercent) {
        // Draws the data outline edge by edge, each vertex scaled by its percent and by the
        // animation progress; the loop joins vertex i to i + 1. percents must hold at least count
        // entries, which setGraphData guarantees by padding.
        if (EmptyUtil.isEmpty(percents)) {
            return;
        }
        for (int i = 0; i < count - 1; i++) {
            canvas.drawLine(
                    (float) (centerX + (radius * percents.get(i) * Math.cos(angleStep * i + Math.PI / 2) * showPercent)),
                    (float) (centerY - (radius * percents.get(i) * Math.sin(angleStep * i + Math.PI / 2) * showPercent)),
                    (float) (centerX + radius * percents.get(i + 1) * Math.cos(angleStep * (i + 1) + Math.PI / 2) * showPercent),
                    (float) (centerY - radius * percents.get(i + 1) * Math.sin(angleStep * (i + 1) + Math.PI / 2) * showPercent),
                    borderPaint);
        }
        // Closing edge from vertex count - 1 back to vertex 0, which the loop's count - 1 bound
        // leaves out.
        canvas.drawLine(
                (float) (centerX + (radius * percents.get(count - 1) * Math.cos(angleStep * (count - 1) + Math.PI / 2) * showPercent)),
                (float) (centerY - (radius * percents.get(count - 1) * Math.sin(angleStep * (count - 1) + Math.PI / 2) * showPercent)),
                (float) (centerX + radius * percents.get(0) * Math.cos(angleStep * 0 + Math.PI / 2) * showPercent),
                (float) (centerY - radius * percents.get(0) * Math.sin(angleStep * 0 + Math.PI / 2) * showPercent),
                borderPaint);
    }


    /**
     * Marks each data vertex with a circle of pointRadius; the int casts round coordinates the
     * same way drawRegion does, so the dots land on the region's corners.
     */
    private void drawPoints(Canvas canvas, float animPercent) {
        if (EmptyUtil.isEmpty(percents)) {
            return;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(
                    (int) (centerX + percents.get(i) * animPercent * radius * Math.cos(angleStep * i + Math.PI / 2)),
                    (int) (centerY - percents.get(i) * animPercent * radius * Math.sin(angleStep * i + Math.PI / 2)),
                    pointRadius, pointPaint);
        }
    }

    /**
     * 绘制外边框半径
     *
     * @param canvas
     */
    private void drawRadius(Canvas canvas) {
        // Spokes run past the outer web by ScreenUtil.a(11f), and each dot's center sits a further
        // vertexRadius out, so the dot's inner edge touches the spoke's end. With radius 140 and
        // vertexRadius 9, the top dot's center lies 149 px plus that extension above the center.
        float reqRadius = (radius + ScreenUtil.a(11f));
        for (int i = 0; i < count; i++) {
            canvas.drawLine(centerX, centerY,
                    (float) (centerX + reqRadius * Math.cos(angleStep * i + Math.PI / 2)),
                    (float) (centerY - reqRadius * Math.sin(angleStep * i + Math.PI / 2)),
                    radiusPaint);
            canvas.drawCircle(
                    (float) (centerX + (reqRadius + vertexRadius) * Math.cos(angleStep * i + Math.PI / 2)),
                    (float) (centerY - (reqRadius + vertexRadius) * Math.sin(angleStep * i + Math.PI / 2)),
                    vertexRadius, vertexPaint);
        }
    }

    /**
     * 绘制蜘蛛网
     *
     * @param canvas
     */
    private void drawCobweb(Canvas canvas) {
        Path path = new Path();
        // Layers are evenly spaced and drawn from the outside in: radius 140 with layerCount 4
        // gives outlines at 140, 105, 70 and 35. A single Path is reset and refilled for each
        // layer.
        float r = radius / layerCount;
        for (int i = layerCount; i >= 1; i--) {
            float curR = r * i;
            //绘制正多边形
            path.reset();
            if (enabledCircle) {
                path.addCircle(centerX, centerY, curR, Path.Direction.CW);
            } else {
                for (int j = 0; j < count; j++) {
                    if (j == 0) {
                        // Vertex 0 is placed directly, since cos(π/2) = 0 and sin(π/2) = 1 reduce
                        // the general formula to (centerX, centerY - curR).
                        path.moveTo(centerX, centerY - curR);
                    } else {
                        path.lineTo(
                                (float) (centerX + curR * Math.cos(angleStep * j + Math.PI / 2)),
                                (float) (centerY - curR * Math.sin(angleStep * j + Math.PI / 2)));
                    }
                }
                path.close();
            }
            canvas.drawPath(path, cobwebPaint);
        }
    }

    /**
     * 绘制阴影
     *
     * @param canvas
     */
    private void drawShade(Canvas canvas, int startColor, int endColor) {
        // Builds ring paths from the outside in, from i = layerCount down to 0, and draws each one
        // a step late, as pre, once the next smaller ring exists. Larger rings are filled first,
        // so each smaller ring covers the middle of the one before and leaves a band. The i == 0
        // ring has zero radius and is never drawn.
        float r = radius / (layerCount);
        Path pre = null;
        for (int i = layerCount; i >= 0; i--) {
            float curR = r * i;
            Path cur = new Path();
            for (int j = 0; j < count; j++) {
                if (enabledCircle) {
                    cur.addCircle(centerX, centerY, curR, Path.Direction.CW);
                } else {
                    if (j == 0) {
                        cur.moveTo(centerX, centerY - curR);
                    } else {
                        cur.lineTo(
                                (float) (centerX + curR * Math.cos(angleStep * j + Math.PI / 2)),
                                (float) (centerY - curR * Math.sin(angleStep * j + Math.PI / 2)));
                    }
                }
            }
            if (pre != null) {
                if (i != 0) {
                    int sA = Color.alpha(startColor);
                    int sR = Color.red(startColor);
                    int sG = Color.green(startColor);
                    int sB = Color.blue(startColor);
                    int eA = Color.alpha(endColor);
                    int eR = Color.red(endColor);
                    int eG = Color.green(endColor);
                    int eB = Color.blue(endColor);
                    // Band color is a per-channel linear blend at fraction i / layerCount,
                    // truncated to int. With layerCount 4, a start red of 0 and an end red of 200,
                    // the outer ring (drawn when i is 3) gets 150, the next rings get 100 and 50,
                    // and the innermost ring gets startColor, so 0.
                    int tA = (int) (sA + 1.0 * i * (eA - sA) / layerCount);
                    int tR = (int) (sR + 1.0 * i * (eR - sR) / layerCount);
                    int tG = (int) (sG + 1.0 * i * (eG - sG) / layerCount);
                    int tB = (int) (sB + 1.0 * i * (eB - sB) / layerCount);
                    layerPaint.setColor(Color.argb(tA, tR, tG, tB));
                    canvas.drawPath(pre, layerPaint);
                } else {
                    // Reached only at i == 0: the innermost ring, one layer step in radius, is
                    // closed and filled with the plain start color.
                    pre.close();
                    layerPaint.setColor(startColor);
                    canvas.drawPath(pre, layerPaint);
                }
            }
            pre = cur;
        }
    }

    private void drawTitles(Canvas canvas) {
        if (EmptyUtil.isEmpty(titles)) {
            return;
        }
    }

    /**
     * 绘制覆盖的区域
     *
     * @param canvas
     */
    private void drawRegion(Canvas canvas, float animPercent) {
        // Returns when there is no data. Otherwise it fills the data polygon as a fan of count
        // triangles, each from the center to two neighbouring vertices. A new radial gradient runs
        // from startColor at the center to endColor at the radius, so the color follows distance
        // from the center rather than the values.
        if (EmptyUtil.isEmpty(percents)) {
            return;
        }
        canvas.save();
        Shader shader = new RadialGradient(centerX, centerY, radius, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        regionPaint.setShader(shader);
        //顶点的位置
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Vertex i lies at fraction percents[i] of the radius, scaled by animPercent; percent
            // 0.75, progress 1 and radius 140 put vertex 0 at (centerX, centerY - 105).
            int pointX = (int) (centerX + percents.get(i) * animPercent * radius * Math.cos(angleStep * i + Math.PI / 2));
            int pointY = (int) (centerY - percents.get(i) * animPercent * radius * Math.sin(angleStep * i + Math.PI / 2));
            Point point = new Point();
            point.set(pointX, pointY);
            points.add(point);
        }
        Path linePath = new Path();
        // Triangles for the neighbouring pairs 0-1 up to (count - 2)-(count - 1); the wrap-around
        // pair is handled after the loop.
        for (int i = 0; i < points.size() - 1; i++) {
            linePath.reset();
            linePath.moveTo(centerX, centerY);
            linePath.lineTo(points.get(i).x, points.get(i).y);
            linePath.lineTo(points.get(i + 1).x, points.get(i + 1).y);
            linePath.lineTo(centerX, centerY);
            linePath.close();
            canvas.drawPath(linePath, regionPaint);
        }
        // Closing triangle joins the last vertex back to vertex 0.
        linePath.reset();
        linePath.moveTo(centerX, centerY);
        linePath.lineTo(points.get(points.size() - 1).x, points.get(points.size() - 1).y);
        linePath.lineTo(points.get(0).x, points.get(0).y);
        linePath.lineTo(centerX, centerY);
        linePath.close();
        canvas.drawPath(linePath, regionPaint);
        canvas.restore();
    }

    /**
     * 启动动画属性
     *
     * @param enableAnim true:默认动画时间,false:直接显示完整图形
     */
    public void startAnimation(boolean enableAnim) {
        // Without animation, progress jumps to 1 and the view redraws at full size. Otherwise a
        // ValueAnimator runs progress linearly from 0.1 to 1 over animDuration ms. Each update
        // stores the value and requests a redraw, so the data shapes grow from a tenth of their
        // size.
        if (!enableAnim) {
            animProgress = 1;
            invalidate();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(0.1f, 1);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(animDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    /**
     * 设置需要显示值
     */
    public void setPercents(List<Float> percents) {
        // Keeps the caller's list itself, not a copy; drawing indexes it up to count, so it must
        // hold at least count entries.
        this.percents = percents;
        invalidate();
    }

    public void setTitles(List<String> titles) {
        // Copies into the existing titles list, so the caller's list is not kept; a null argument
        // makes ArrayList.addAll throw.
        if (this.titles != null) {
            this.titles.clear();
            this.titles.addAll(titles);
        }
        invalidate();
    }

    public void setValues(CharSequence[] values) {
        // Stores the array reference as given; no copy is made.
        this.valueTexts = values;
        invalidate();
    }

    /**
     * 设置颜色
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setGraphData(List<CarArchivesModel.FiveWayDiagram> fiveWayDiagramList) {

        // Returns early when EmptyUtil.isEmpty reports the list empty, leaving the previous data
        // as drawn.
        if (EmptyUtil.isEmpty(fiveWayDiagramList)) {
            return;
        }

        if (titles == null) {
            titles = new ArrayList<String>();
        }
        // Lists are cleared and refilled in place; after setPercents, percents is the caller's
        // list, so clearing it empties that list too.
        titles.clear();
        if (valueList == null) {
            valueList = new ArrayList<String>();
        }
        valueList.clear();
        if (percents == null) {
            percents = new ArrayList<Float>();
        }
        percents.clear();

        for (CarArchivesModel.FiveWayDiagram diagram : fiveWayDiagramList) {

            // Null entries are skipped, so percents can end up shorter than the list passed in;
            // it is padded with zeros up to count below.
            if (diagram == null) {
                continue;
            }

            titles.add(TextUtils.isEmpty(diagram.mTitle)?"":diagram.mTitle);
            valueList.add(diagram.mValue);
            try {
                if (TextUtils.isEmpty(diagram.mLevel)) {
                    percents.add(0.0f);
                } else {
                    // Level text is parsed, clamped to [0, maxValue] and divided by maxValue. With
                    // maxValue 4, 3 gives 0.75, 6 clamps to 4 and gives 1.0, and -2 gives 0. Text
                    // that fails to parse throws and lands in the catch below as 0.
                    float progress = Float.parseFloat(diagram.mLevel);
                    if (progress > maxValue) {
                        progress = maxValue;
                    } else if (progress < 0) {
                        progress = 0;
                    }
                    float result = progress / maxValue;
                    percents.add(result);
                }

            } catch (Exception e) {
                percents.add(0.0f);
            }
        }
        // Pads with zeros so the draw loops, which read indexes 0 to count - 1, find a value for
        // every vertex even when the list was short or had null entries. A longer list is kept as
        // it is, and entries past count are not drawn.
        while (percents.size() < count) {
            percents.add(0.0f);
        }
        invalidate();
    }


    public int getCount() {
        return count;
    }

    /**
     * 设置数据个数
     *
     * @param count
     */
    public void setCount(int count) {
        // Recomputes angleStep for the new count, e.g. 6 gives π/3, or 60° between spokes;
        // percents must still hold at least the new count entries for drawing.
        this.count = count;
        angleStep = (float) (Math.PI * 2 / count);
        invalidate();
    }

    public int getLayerCount() {
        return layerCount;
    }

    /**
     * 设置蜘蛛网层数
     *
     * @param layerCount
     */
    public void setLayerCount(int layerCount) {
        // Read at draw time by drawShade and drawCobweb as the number of rings.
        this.layerCount = layerCount;
        invalidate();
    }

    public int getDataSize() {
        return dataSize;
    }

    /**
     * 设置绘制提示文本大小
     *
     * @param dataSize 单位px
     */
    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
        invalidate();
    }

    public float getRadarPercent() {
        return radarPercent;
    }

    /**
     * 设置雷达图半径占View宽度百分比(短的那个边)
     *
     * @param radarPercent 比例，0-1
     *                     0:不占用空间
     *                     1:铺满
     *                     0.8f:百分之八十
     */
    public void setRadarPercent(float radarPercent) {
        // radius is derived from this ratio only in onSizeChanged, so the new ratio shapes the
        // chart at the next size change.
        this.radarPercent = radarPercent;
        invalidate();
    }

    public int getStartColor() {
        return startColor;
    }

    /**
     * 设置渐变色的起始颜色
     *
     * @param startColor 16进制颜色
     */
    public void setStartColor(int startColor) {
        // Read at draw time by drawRegion's gradient and, with shading on, by drawShade.
        this.startColor = startColor;
        invalidate();
    }

    public int getEndColor() {
        return endColor;
    }

    /**
     * 设置渐变色的终点颜色
     *
     * @param endColor 16进制颜色
     */
    public void setEndColor(int endColor) {
        // Outer end of the same two blends that startColor begins.
        this.endColor = endColor;
        invalidate();
    }

    /**
     * 设置是否启用动画
     *
     * @param enabledAnimation true:启用,false:不启用
     */
    public void setEnabledAnimation(boolean enabledAnimation) {
        // Stored only; the constructor passes this flag to startAnimation, so replaying or
        // skipping the animation goes through startAnimation.
        this.enabledAnimation = enabledAnimation;
        invalidate();
    }

    /**
     * 设置顶部点是否启用圆圈,默认不启用
     */
    public void setEnabledShowPoint(boolean enabledShowPoint) {
        this.enabledShowPoint = enabledShowPoint;
        invalidate();
    }

    public int getCobwebColor() {
        return cobwebColor;
    }

    /**
     * 设置蜘蛛网颜色
     */
    public void setCobwebColor(int cobwebColor) {
        this.cobwebColor = cobwebColor;
        // The paint is updated as well as the field, because drawCobweb reads only the paint.
        cobwebPaint.setColor(this.cobwebColor);
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * 设置线的颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(this.lineColor);
        invalidate();
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * 设置标题文本颜色
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titlePaint.setColor(this.titleColor);
        invalidate();
    }

    public int getPointColor() {
        return pointColor;
    }

    /**
     * 设置绘制点的颜色
     */
    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        pointPaint.setColor(this.pointColor);
        invalidate();
    }

    public int getPointRadius() {
        return pointRadius;
    }

    /**
     * 设置绘制点的大小
     */
    public void setPointRadius(int pointRadius) {
        // Read at draw time by drawPoints as the circle radius of each vertex marker.
        this.pointRadius = pointRadius;
        invalidate();
    }

    public void setEnabledBorder(boolean enabledBorder) {
        this.enabledBorder = enabledBorder;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 底边框颜色
     *
     * @param borderColor
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // drawBorder reads only the paint, so its color is updated along with the field.
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public int getBoundaryWidth() {
        return boundaryWidth;
    }

    /**
     * 底边框线宽度
     *
     * @param boundaryWidth
     */
    public void setBoundaryWidth(int boundaryWidth) {
        this.boundaryWidth = boundaryWidth;
    }

    public void setEnabledPolygon(boolean enabledPolygon) {
        this.enabledPolygon = enabledPolygon;
        invalidate();
    }

    public int[] getColors() {
        return colors;
    }

    public void setCircle(boolean enabledCircle) {
        // Switches drawShade and drawCobweb from regular polygons to circles of the same radii.
        this.enabledCircle = enabledCircle;
        invalidate();
    }

    public void setEnabledShade(boolean enabledShade) {
        // With shading on, drawShade blends startColor to endColor across the bands; with it off,
        // every band uses singleColor.
        this.enabledShade = enabledShade;
        invalidate();
    }

    public void setEnabledRadius(boolean enabledRadius) {
        this.enabledRadius = enabledRadius;
        invalidate();
    }

    public void setEnabledText(boolean enabledText) {
        this.enabledText = enabledText;
        invalidate();
    }

    public int getSingleColor() {
        return singleColor;
    }

    public void setSingleColor(int singleColor) {
        this.singleColor = singleColor;
        // singleColor reaches the chart through drawShade's arguments when shading is off;
        // singlePaint is updated to match.
        singlePaint.setColor(singleColor);
        invalidate();
    }

    public void setEnabledRegionShader(boolean enabledRegionShader) {
        this.enabledRegionShader = enabledRegionShader;
        requestLayout();
        invalidate();
    }

    public RectF getPathRect() {
        // Returns null when there is no data. Otherwise it bounds the full-size data polygon,
        // using the same int-rounded vertices as drawRegion but without the animation factor, so
        // the result stays the same while the animation runs. With count 5, every percent 1,
        // radius 100 and center (200, 220), the result is RectF(104, 120, 295, 300).
        if (EmptyUtil.isEmpty(percents)) {
            return null;
        }
        //顶点的位置
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int pointX = (int) (centerX + percents.get(i) * radius * Math.cos(angleStep * i + Math.PI / 2));
            int pointY = (int) (centerY - percents.get(i) * radius * Math.sin(angleStep * i + Math.PI / 2));
            Point point = new Point();
            point.set(pointX, pointY);
            points.add(point);
        }
        Path linePath = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                linePath.moveTo(points.get(i).x, points.get(i).y);
            } else {
                linePath.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        linePath.close();
        RectF rect = new RectF();
        linePath.computeBounds(rect, true);
        return rect;
    }

    public void setMaxValue(int maxValue) {
        // Applies only to later setGraphData calls; fractions already in percents are not
        // rescaled.
        this.maxValue = maxValue;
    }

    public int getMaxValue() {
        return maxValue;
    }
}
