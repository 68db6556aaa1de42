/*
 * Arranges visible children left to right in rows, wrapping a child onto a new row when it no
 * longer fits the width inside the padding, and lines each row up left, right, stretched to both
 * edges, or centred in equal cells. onMeasure measures every child, groups the children into rows,
 * and records each row's height, width, child count, spacing and start offset in five parallel
 * lists. onLayout then walks those lists in the same child order to place each view, so a layout
 * pass depends on the measure pass that ran just before it. GONE children are skipped in both
 * passes. maxLines only caps the measured height, and when flow is off only the first row sizes
 * the view; in both cases onLayout still places every recorded row.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流布局，可限制显示的行数
 * 同一行内支持以下对齐方式:
 * 1. 左对齐
 * 2. 左右两端对齐
 * 3. 右对齐
 * 4. 居中显示
 *
 * 子View支持layout_margin参数
 */
public class FlowLayoutWithFixdCellHeight extends ViewGroup {
    /**
     * 默认横向间距
     */
    public static final int DEFAULT_HORIZONTAL_SPACING = 16;
    /**
     * 默认竖向间距
     */
    public static final int DEFAULT_VERTICAL_SPACING = 10;
    /**
     * 默认连行
     */
    public static final boolean DEFAULT_FLOW = true;
    /**
     * 默认方向
     */
    public static final boolean DEFAULT_LTR = true;
    /**
     * 默认最大行
     */
    public static final int DEFAULT_MAX_ROWS = 1;
    /**
     * 同一行内的对齐方式
     * 左对齐
     */
    public static final int SPACING_MODE_LEFT = 0;
    /**
     * 同一行内的对齐方式
     * 左右两端对齐
     */
    public static final int SPACING_MODE_ALIGN = 1;
    /**
     * 同一行内的对齐方式
     * 右对齐
     */
    public static final int SPACING_MODE_RIGHT = 2;
    /**
     * 同一行内的对齐方式
     * 居中显示
     */
    public static final int SPACING_MODE_CENTER = 3;
    /**
     * 默认显示对齐方式
     */
    public static final int DEFAULT_SPACING_MODE = SPACING_MODE_LEFT;

    /**
     * Gap in pixels added between neighbours in a row while measuring; ALIGN mode adds the
     * leftover row width on top of it.
     */
    private int horizontalSpacing = DEFAULT_HORIZONTAL_SPACING;
    /**
     * Gap in pixels between rows. It is added between each pair of counted rows when computing
     * height, and after every row in onLayout.
     */
    private int verticalSpacing = DEFAULT_VERTICAL_SPACING;
    /**
     * When false, the measured size takes only the first row's width and height.
     */
    private boolean flow = DEFAULT_FLOW;
    // 显示的最大行数
    private int maxLines = DEFAULT_MAX_ROWS;
    //显示布方位，左右(ltr)/右左(rtl)
    private boolean ltr = DEFAULT_LTR;
    // 水平 的显示模式
    private int horizontalSpacingMode = DEFAULT_SPACING_MODE;

    /**
     * Per-row spacing from computeSpacing, used by onLayout as the step between children in LEFT,
     * RIGHT and ALIGN modes. Index i in all five lists always describes the same row, since addRow
     * appends to them together and onMeasure clears them together.
     */
    private List<Integer> rowSpacings = new ArrayList<>();
    /**
     * Row widths include child margins and the horizontalSpacing between children; only
     * computeWidth reads them, and only the first entry.
     */
    private List<Integer> rowWidths = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    /**
     * Number of visible children per row. onLayout consumes children in this order, so the child
     * list and visibilities must not change between measure and layout.
     */
    private List<Integer> childNumForRow = new ArrayList<>();
    /**
     * Left offset per row, nonzero only in RIGHT mode, where it pushes the row against the right
     * padding; it is ignored when ltr is false.
     */
    private List<Integer> leftStartForRow = new ArrayList<>();

    public FlowLayoutWithFixdCellHeight(Context context) {
        this(context, null);
    }

    public FlowLayoutWithFixdCellHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutWithFixdCellHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are resolved against the theme. Any exception while reading them is
        // swallowed, leaving the field defaults, and the TypedArray is recycled in finally either
        // way.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToolkitFlowLayout, 0, 0);
        try {
            flow = a.getBoolean(R.styleable.ToolkitFlowLayout_t_flow, DEFAULT_FLOW);
            ltr = a.getBoolean(R.styleable.ToolkitFlowLayout_t_ltr, DEFAULT_LTR);
            horizontalSpacingMode = a.getInt(R.styleable.ToolkitFlowLayout_t_horizontalSpacingMode, DEFAULT_SPACING_MODE);
            // Spacing attributes arrive as pixel sizes, and the fallback constants are likewise
            // used as raw pixels.
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.ToolkitFlowLayout_t_horizontalSpacing, DEFAULT_HORIZONTAL_SPACING);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.ToolkitFlowLayout_t_verticalSpacing, DEFAULT_VERTICAL_SPACING);
            // Without the attribute the fallback here is 10 rows, not DEFAULT_MAX_ROWS.
            maxLines = a.getInt(R.styleable.ToolkitFlowLayout_t_maxLines, 10);
        } catch (Exception e) {
            // ignore
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns the step between children in a finished row. LEFT and RIGHT use horizontalSpacing,
     * and CENTER or unknown modes give 0, because onLayout spaces centred rows by cells instead.
     * ALIGN splits the free width over the gaps and adds horizontalSpacing back, since rowWidth
     * already counts it. Example: width 300, rowWidth 240 for three children, spacing 16:
     * (300-240)/2 = 30, plus 16 is 46, and 208 px of children plus two gaps of 46 fill 300
     * exactly.
     */
    private int computeSpacing(int mode, int widthSize, int rowWidth, int childNum) {
        int spacing = 0;

        if (mode == SPACING_MODE_LEFT || mode == SPACING_MODE_RIGHT) {
            spacing = horizontalSpacing;
        } else if (mode == SPACING_MODE_ALIGN) {
            // A single-child row has no gaps, so the division is skipped and only
            // horizontalSpacing remains.
            if (childNum - 1 > 0) {
                spacing = (widthSize - rowWidth) / (childNum - 1);
            } else {
                spacing = 0;
            }
            spacing = spacing + horizontalSpacing;
        }
        return spacing;
    }

    /**
     * Only RIGHT mode shifts a row: the free width becomes its left offset, e.g. 300 - 240 = 60;
     * every other mode starts at 0.
     */
    private int computeLeftStart(int mode, int widthSize, int rowWidth) {
        int leftStart = 0;

        if (mode == SPACING_MODE_RIGHT) {
            leftStart = widthSize - rowWidth;
        }
        return leftStart;
    }

    /**
     * Height is usedHeight plus the gaps between counted rows plus vertical padding. When maxLines
     * is above 1, at most maxLines rows are counted, matching onMeasure, which only grows
     * usedHeight for rows up to maxLines; with maxLines of 1 or less every row counts. Example: 5
     * rows, maxLines 3, verticalSpacing 10: usedHeight covers rows 1 to 3, and 2 gaps add 20.
     */
    private int computeHeight(int usedHeight, int heightMode, int heightSize) {
        int height;
        int row = rowSpacings.size();
        if (flow) {
            row = maxLines > 1 ? Math.min(row, maxLines) : row;
            height = usedHeight + (row - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
        } else {
            height = rowHeights.size() > 0 ?
                    (rowHeights.get(0) + getPaddingTop() + getPaddingBottom()) :
                    getPaddingTop() + getPaddingBottom();
        }
        // Under EXACTLY or AT_MOST the result never exceeds the offered size; under EXACTLY
        // onMeasure later replaces it with the spec size anyway.
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, heightSize);
        }
        return height;
    }

    /**
     * Width is the widest row plus horizontal padding, or the first row's width when flow is off,
     * clamped like the height unless the spec is UNSPECIFIED.
     */
    private int computeWidth(int usedWidth, int widthMode, int widthSize) {
        int width;
        if (flow) {
            width = usedWidth + getPaddingLeft() + getPaddingRight();
        } else {
            width = rowWidths.size() > 0 ?
                    (rowWidths.get(0) + getPaddingLeft() + getPaddingRight()) :
                    getPaddingLeft() + getPaddingRight();
        }

        if (widthMode != MeasureSpec.UNSPECIFIED) {
            width = Math.min(width, widthSize);
        }
        return width;
    }

    /**
     * Sums the row heights from the last measure pass over every row, regardless of maxLines, and
     * leaves out verticalSpacing and padding.
     */
    public int getAllLinesHeight() {
        int height = 0;
        for (int i = 0; i < rowHeights.size(); i++) {
            height += rowHeights.get(i);
        }
        return height;
    }

    /**
     * Returns the internal list itself, which the next onMeasure clears and refills.
     */
    public List<Integer> getChildNumForRow() {
        return childNumForRow;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getHorizontalSpacingMode() {
        return horizontalSpacingMode;
    }

    public List<Integer> getLeftStartForRow() {
        return leftStartForRow;
    }

    /**
     * Number of rows from the last measure pass, before any maxLines cap.
     */
    public int getLines() {
        return rowHeights.size();
    }

    /**
     * Children inflated from XML get MarginLayoutParams, so their layout_margin values reach
     * onMeasure and onLayout.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Converts other params to MarginLayoutParams, carrying over only width and height, with
     * margins starting at zero.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;

        int paddingRight = getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // Width between the paddings, used only to size the equal cells of CENTER mode.
        int actualWidth = width - paddingLeft - paddingRight;

        int childIndex = 0;
        int rowNum = childNumForRow.size();

        // Top of the current row; it moves down by rowHeight plus verticalSpacing after each row.
        int startHeight = paddingTop;
        int startWidth;

        int top1;
        int bottom1;

        View child;
        for (int i = 0; i < rowNum; i++) {
            int leftStart = leftStartForRow.get(i);
            int fixSpacing = 0;
            startWidth = paddingLeft;

            int childNum = childNumForRow.get(i);
            int rowHeight = rowHeights.get(i);
            int rowSpacing = rowSpacings.get(i);
            // CENTER mode splits the row into equal cells, e.g. 300 px and 3 children give 100 px
            // cells.
            int cellSpacing = childNum > 0 ? actualWidth / childNum : actualWidth;
            // Left-to-right rows start at the left padding plus the row offset. Right-to-left rows
            // start at the right padding edge and advance leftward.
            if (ltr) {
                startWidth += leftStart;
            } else {
                startWidth = width - paddingRight;
            }
            // 隐藏的子View不计入该行的个数
            for (int j = 0; j < childNum; ) {
                child = getChildAt(childIndex);

                // childIndex carries across rows, so each row resumes at the child after the last
                // one the previous row consumed.
                childIndex++;

                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                int leftMargin = 0;
                int rightMargin = 0;
                int topMargin = 0;
                LayoutParams lp = child.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams mlp = (MarginLayoutParams) lp;
                    leftMargin = mlp.leftMargin;
                    rightMargin = mlp.rightMargin;
                    topMargin = mlp.topMargin;
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int childLeft;
                int childRight;
                if (horizontalSpacingMode == SPACING_MODE_CENTER) {
                    // The child is centred in its cell and the cursor moves by a whole cell,
                    // without applying margins. Example: a 100 px cell and a 60 px child give an
                    // offset of 20.
                    fixSpacing = (cellSpacing - childWidth) / 2;
                    if (ltr) {
                        childLeft = startWidth + fixSpacing;
                        childRight = childLeft + childWidth;
                        startWidth = startWidth + cellSpacing;
                    } else {
                        childRight = startWidth - fixSpacing;
                        childLeft = childRight - childWidth;
                        startWidth = startWidth - cellSpacing;
                    }
                } else if (ltr) {
                    childLeft = startWidth + leftMargin;
                    childRight = childLeft + childWidth;
                    // The cursor moves by the child's width, both margins and the row spacing,
                    // mirrored in the right-to-left branch below.
                    startWidth = startWidth + childWidth + rowSpacing
                            + leftMargin + rightMargin;
                } else {
                    childRight = startWidth - rightMargin;
                    childLeft = childRight - childWidth;
                    startWidth = startWidth - childWidth - rowSpacing
                            - leftMargin - rightMargin;
                }

                // Children are top-aligned in their row, offset only by the top margin, so a
                // shorter child leaves space below it.
                top1 = startHeight + topMargin;
                bottom1 = top1 + childHeight;
                child.layout(childLeft, top1, childRight, bottom1);
                j++;
            }
            startHeight = startHeight + rowHeight + verticalSpacing;
        }
    }

    /**
     * Passes the value through ScreenUtil.dp2px before storing it, whereas the constructor stores
     * pixel sizes directly. No relayout is requested, so the change shows on the next measure.
     */
    public void setHorizontalSpacing(float horizontalSpacing) {
        this.horizontalSpacing = ScreenUtil.dp2px(horizontalSpacing);
    }

    public void setHorizontalSpacingMode(int horizontalSpacingMode) {
        this.horizontalSpacingMode = horizontalSpacingMode;
    }

    /**
     * Stored as is; a value of 1 or less leaves the measured height uncapped.
     */
    public void setMaxLine(int max) {
        this.maxLines = max;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = ScreenUtil.dp2px(verticalSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size, which setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The lists are cleared first, so each pass rebuilds the rows from scratch.
        rowSpacings.clear();
        childNumForRow.clear();
        rowWidths.clear();
        rowHeights.clear();
        leftStartForRow.clear();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int usedWidth = 0;
        int usedHeight = 0;

        int childWidth = 0;
        int childHeight = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        // Wrapping is decided against the width inside the padding.
        int actualWidthSize = widthSize - getPaddingLeft() - getPaddingRight();

        View child;
        int childLeftMargin;
        int childRightMargin;
        int childTopMargin;
        int childBottomMargin;

        int maxItemWidth = 0;

        int otherVerticalSpace;

        int lineChildCount = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);

            childLeftMargin = 0;
            childRightMargin = 0;
            childTopMargin = 0;
            childBottomMargin = 0;

            boolean hasChildMargin = false;

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

            if (layoutParams instanceof MarginLayoutParams) {
                hasChildMargin = true;

                MarginLayoutParams mlp = (MarginLayoutParams) layoutParams;
                childLeftMargin = mlp.leftMargin;
                childRightMargin = mlp.rightMargin;
                childTopMargin = mlp.topMargin;
                childBottomMargin = mlp.bottomMargin;
            }

            otherVerticalSpace = 0;

            otherVerticalSpace += childTopMargin;
            otherVerticalSpace += childBottomMargin;

            if (hasChildMargin) {
                // Children with margin params are measured against the height already used by
                // finished rows, with the width used passed as 0.
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        heightMeasureSpec, usedHeight);
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }

            // From here on, widths and heights include the child's margins.
            childWidth = child.getMeasuredWidth() + childLeftMargin
                    + childRightMargin;
            childHeight = child.getMeasuredHeight() + otherVerticalSpace;

            // A new row starts when the child plus horizontalSpacing overflows the line, or in
            // CENTER mode when equal cells sized to the widest child would not fit.
            if (shouldWrap(horizontalSpacingMode, actualWidthSize, lineWidth,
                    lineChildCount, maxItemWidth, childWidth)) {
                // An oversized first child also triggers a wrap, but with no children pending no
                // row is recorded.
                if (lineChildCount > 0) {

                    int spacing = computeSpacing(horizontalSpacingMode,
                            actualWidthSize, lineWidth, lineChildCount);
                    int leftStart = computeLeftStart(horizontalSpacingMode,
                            actualWidthSize, lineWidth);

                    addRow(lineHeight, lineWidth, lineChildCount, spacing, leftStart);

                    // When maxLines is above 1, rows beyond it do not add to usedHeight.
                    if (flow && (maxLines <= 1 || rowSpacings.size() <= maxLines)) {
                        usedHeight += lineHeight;
                    }
                    usedWidth = Math.max(usedWidth, lineWidth);
                }

                lineChildCount = 1;

                lineHeight = childHeight;
                maxItemWidth = childWidth;
                lineWidth = childWidth;
            } else {
                lineChildCount++;

                // 设置maxItemWidth
                if (lineChildCount != 1) {
                    // Each child after the first in a row adds one horizontalSpacing gap to the
                    // row width.
                    lineWidth += horizontalSpacing;
                    maxItemWidth = Math.max(maxItemWidth, childWidth);
                } else {
                    maxItemWidth = childWidth;
                }
                lineHeight = Math.max(childHeight, lineHeight);
                lineWidth += childWidth;
            }
        }

        // The last row never meets a wrap, so it is closed here in the same way.
        if (lineChildCount > 0) {

            int spacing = computeSpacing(horizontalSpacingMode, actualWidthSize,
                    lineWidth, lineChildCount);
            int leftStart = computeLeftStart(horizontalSpacingMode,
                    actualWidthSize, lineWidth);

            addRow(lineHeight, lineWidth, lineChildCount, spacing, leftStart);

            if (flow && (maxLines <= 1 || rowSpacings.size() <= maxLines)) {
                usedHeight += lineHeight;
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }

        int measuredWidth = computeWidth(usedWidth, widthMode, widthSize);
        int measuredHeight = computeHeight(usedHeight, heightMode, heightSize);

        // An EXACTLY spec wins outright; otherwise the computed size, already clamped to any
        // AT_MOST limit, is used.
        widthSize = (widthMode == MeasureSpec.EXACTLY) ? widthSize
                : measuredWidth;
        heightSize = (heightMode == MeasureSpec.EXACTLY) ? heightSize
                : measuredHeight;
        setMeasuredDimension(widthSize, heightSize);
    }

    private void addRow(int height, int width, int childNum, int spacing, int leftStart) {
        rowHeights.add(height);
        rowWidths.add(width);
        childNumForRow.add(childNum);
        rowSpacings.add(spacing);
        leftStartForRow.add(leftStart);
    }

    private boolean shouldWrap(int horizontalSpacingMode, int widthSize, int lineWidth, int lineChildNum, int maxItemWidth, int childWidth) {
        boolean result = lineWidth + childWidth + horizontalSpacing > widthSize;
        if (result) {
            return true;
        }
        if (horizontalSpacingMode == SPACING_MODE_CENTER
                && (Math.max(maxItemWidth, childWidth) + horizontalSpacing) * (lineChildNum + 1) > widthSize) {
            return true;
        }
        return false;
    }
}
