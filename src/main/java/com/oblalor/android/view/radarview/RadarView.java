/*
 * Turns a list of detail-page entries into parallel title and level lists, then draws the chart
 * from them in onDraw. The web rings and spokes come first, titles beyond the spoke ends, and the
 * level polygon last so it lies over the web. The number of axes is the smaller of count and the
 * parsed entries. count is taken from the first non-empty data set unless setCount gives it.
 */
package com.oblalor.android.view.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.oblalor.android.network.model.detail.CarArchivesModel;
import com.oblalor.android.network.model.detail.VehicleParameterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart of the detail page: one axis per entry, a web of five rings, and the entries' levels
 * (1 to 5) joined as a filled polygon, with the entry names at the axis ends. The radar takes
 * radarPercent of the smaller side of the view.
 */
public class RadarView extends View {

    private static final int LEVELS = 5;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Parallel lists filled by setGraphData: index i holds axis i's title, which may be null, and
     * its level in 0..5.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Float> levels = new ArrayList<>();
    /**
     * Number of axes to draw, 0 until setCount or setGraphData gives it a value.
     */
    private int count;
    private float radarPercent = 0.7f;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(0xFFDDDDDD);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(0x6622AC38);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /**
     * Entries are VehicleParameterModel.GraphModel or CarArchivesModel.FiveWayDiagram; a level that
     * is not a number counts as 0.
     */
    public void setGraphData(List<?> data) {
        titles.clear();
        levels.clear();
        if (data != null) {
            for (Object item : data) {
                String title = null;
                String level = null;
                // Entries of other types still add an axis, with no title and level 0.
                if (item instanceof VehicleParameterModel.GraphModel) {
                    title = ((VehicleParameterModel.GraphModel) item).mName;
                    level = ((VehicleParameterModel.GraphModel) item).mLevel;
                } else if (item instanceof CarArchivesModel.FiveWayDiagram) {
                    title = ((CarArchivesModel.FiveWayDiagram) item).mTitle;
                    level = ((CarArchivesModel.FiveWayDiagram) item).mLevel;
                }
                titles.add(title);
                levels.add(parseLevel(level));
            }
        }
        // Fills count only while it is 0, so later data sets keep the earlier axis count, and
        // extra entries are not drawn.
        if (count == 0) {
            count = titles.size();
        }
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setRadarPercent(float radarPercent) {
        this.radarPercent = radarPercent;
        invalidate();
    }

    private static float parseLevel(String level) {
        try {
            // Clamps to 0..5: "7" gives 5, "-2" gives 0, and null or "abc" give 0.
            return level == null ? 0f : Math.max(0f, Math.min(LEVELS, Float.parseFloat(level)));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = Math.min(count, levels.size());
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 600x400 view at 0.7 gives radius 140, so the five rings are at 28, 56, 84, 112 and
        // 140.
        float radius = Math.min(getWidth(), getHeight()) / 2f * radarPercent;
        for (int ring = 1; ring <= LEVELS; ring++) {
            canvas.drawPath(polygon(n, cx, cy, radius * ring / LEVELS, null), webPaint);
        }
        for (int i = 0; i < n; i++) {
            double angle = angle(i, n);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), webPaint);
            String title = titles.get(i);
            if (title != null) {
                float tx = cx + (float) ((radius + textPaint.getTextSize()) * Math.cos(angle));
                // Labels sit one text size past the spoke end. The baseline is lowered by a third
                // of the text size so the text roughly centres on that point.
                float ty = cy + (float) ((radius + textPaint.getTextSize()) * Math.sin(angle)) + textPaint.getTextSize() / 3f;
                canvas.drawText(title, tx, ty, textPaint);
            }
        }
        canvas.drawPath(polygon(n, cx, cy, radius, levels), areaPaint);
    }

    private static double angle(int i, int n) {
        // Axis 0 points straight up and later axes go clockwise, since screen y grows downward.
        // With n = 5, axis 1 is at -18 degrees.
        return -Math.PI / 2 + 2 * Math.PI * i / n;
    }

    private static Path polygon(int n, float cx, float cy, float radius, List<Float> scale) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            // With no scale every vertex is at radius, which draws a web ring. Otherwise vertex i
            // is at radius * level / 5, so level 3 at radius 140 gives 84.
            float r = scale == null ? radius : radius * scale.get(i) / LEVELS;
            float x = cx + (float) (r * Math.cos(angle(i, n)));
            float y = cy + (float) (r * Math.sin(angle(i, n)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
