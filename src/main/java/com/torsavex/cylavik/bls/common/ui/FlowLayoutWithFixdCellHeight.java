/*
 * Arranges visible children in rows, wrapping when the next child plus horizontal spacing would
 * pass the width inside padding, and in center mode also when equal-width cells for the row would
 * no longer fit. onMeasure measures the children, groups them into rows, and records five facts
 * for each row in parallel lists: height, width, child count, gap and start offset. onLayout then
 * reads those lists to place each child, so it depends on a measure pass having run over the same
 * children first. The spacing mode chooses left, justified, right-aligned or evenly celled
 * placement, and the flow flag with maxLines limits how many rows add to the measured height.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutWithFixdCellHeight extends ViewGroup {

    /**
     * Defaults in pixels, used when the matching XML attribute is absent.
     */
    public static final int DEFAULT_HORIZONTAL_SPACING = 16;
    public static final int DEFAULT_VERTICAL_SPACING = 10;

    public static final boolean DEFAULT_FLOW = true;

    public static final int DEFAULT_MAX_ROWS = 1;
    public static final boolean DEFAULT_LTR = true;
    public static final int DEFAULT_SPACING_MODE = 0;

    /**
     * Values of horizontalSpacingMode, compared against the integer read from the
     * horizontalSpacingMode attribute; any other value falls into the same layout path as left
     * mode with a zero gap.
     */
    public static final int SPACING_MODE_LEFT = 0;
    public static final int SPACING_MODE_ALIGN = 1;
    public static final int SPACING_MODE_RIGHT = 2;
    public static final int SPACING_MODE_CENTER = 3;


    private int horizontalSpacing = DEFAULT_HORIZONTAL_SPACING;
    private int verticalSpacing = DEFAULT_VERTICAL_SPACING;
    private boolean flow = DEFAULT_FLOW;

    /**
     * Parallel per-row lists, all cleared at the start of onMeasure and appended together by
     * addLineInfo, so index i in each one describes row i.
     */
    private List<Integer> lineHeights = new ArrayList<>();
    private List<Integer> lineWidths = new ArrayList<>();
    /**
     * Gap placed after each child in a row during layout: horizontalSpacing for left and right
     * modes, a stretched gap for align mode, and 0 for center mode.
     */
    private List<Integer> rowSpacing = new ArrayList<>();
    private List<Integer> childNumForRow = new ArrayList<>();
    /**
     * Start offset of each row in pixels; it is non-zero only in right mode, where it equals the
     * row's free space.
     */
    private List<Integer> leftStartForRow = new ArrayList<>();

    /**
     * The three-argument constructor, which every constructor chains to, overwrites this with the
     * maxLines attribute or 10.
     */
    private int maxLines = DEFAULT_MAX_ROWS;
    private boolean ltr = DEFAULT_LTR;

    private int horizontalSpacingMode = DEFAULT_SPACING_MODE;


    public FlowLayoutWithFixdCellHeight(Context context) {
        this(context, null);
    }

    public FlowLayoutWithFixdCellHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutWithFixdCellHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes come from the FlowLayout styleable; the finally block recycles the array even
        // if reading fails.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                com.torsavex.cylavik.bls.common.R.styleable.FlowLayout, 0, 0);

        try {
            flow = a.getBoolean(com.torsavex.cylavik.bls.common.R.styleable.FlowLayout_flow, DEFAULT_FLOW);
            ltr = a.getBoolean(com.torsavex.cylavik.bls.common.R.styleable.FlowLayout_ltr, DEFAULT_LTR);
            horizontalSpacingMode = a.getInt(com.torsavex.cylavik.bls.common.R.styleable.FlowLayout_horizontalSpacingMode,
                    DEFAULT_SPACING_MODE);
            horizontalSpacing = a.getDimensionPixelSize(
                    com.torsavex.cylavik.bls.common.R.styleable.FlowLayout_horizontalSpacing,
                    DEFAULT_HORIZONTAL_SPACING);
            verticalSpacing = a.getDimensionPixelSize(com.torsavex.cylavik.bls.common.R.styleable.FlowLayout_verticalSpacing,
                    DEFAULT_VERTICAL_SPACING);
            maxLines = a.getInt(com.torsavex.cylavik.bls.common.R.styleable.FlowLayout_maxLines, 10);
        } catch (Exception e) {
        } finally {
            a.recycle();
        }
    }

    /**
     * Margin params are needed because both measure and layout read child margins; children
     * inflated from XML get theirs from their own attributes.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 获取多行总高度
     */
    public int getAllLinesHeight() {
        // Sums the row heights from the last measure, without vertical spacing or padding, and
        // counts every recorded row even beyond maxLines.
        int height = 0;
        for (int i = 0; i < lineHeights.size(); i++) {
            int h = lineHeights.get(i);
            height += h;
        }
        return height;
    }

    /**
     * 获取每行的有效数量
     */
    public List<Integer> getChildNumForRow() {
        // Returns the internal list itself, which every measure pass clears and refills.
        return childNumForRow;
    }

    public int getHorizontalSpacingMode() {
        return horizontalSpacingMode;
    }

    public List<Integer> getLeftStartForRow() {
        // Offsets are non-zero only in right mode.
        return leftStartForRow;
    }

    public int getLines() {
        // Counts every row recorded by the last measure, including rows that maxLines kept out of
        // the height.
        return lineHeights.size();
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    /**
     * Places every recorded row, consuming children by index in order. Each row's top is the top
     * padding plus the earlier row heights and verticalSpacing gaps, and children sit top-aligned
     * with their top margin added; bottom margins are not used here.
     */
    @Override
    protected void onLayout(boolean sizeChanged, int l, int t, int r, int b) {
        final int width = r - l;
        final int left = getPaddingLeft();
        final int right = getPaddingRight();
        final int mWidth = width - left - right;

        int accumulateHeight = getPaddingTop();

        final int lineCount = childNumForRow.size();

        int viewIndex = 0;
        for (int i = 0; i < lineCount; i++) {
            final int startPosition = leftStartForRow.get(i);
            final int count = childNumForRow.get(i);
            final int lineHeight = lineHeights.get(i);
            final int rowSpacing = this.rowSpacing.get(i);

            int startOffset = 0;
            // Equal cell width, used only by center mode; with 300 px inside padding and 3
            // children, each cell is 100 px.
            int childWidth = mWidth;
            if (count > 0) {
                childWidth = mWidth / count;
            }

            // Position the children for this line
            if (ltr) {
                // In right mode the offset moves the row over by its free space; for example, a
                // 240 px row in 300 px starts 60 px past the left padding. Right-to-left rows
                // start at the right padding edge instead and ignore the offset.
                startOffset = startPosition + left;
            } else {
                // Reset right to starting position
                startOffset = width - right;
            }

            // j advances only for visible children while viewIndex advances for every child,
            // matching onMeasure, where GONE children were left out of the row counts.
            for (int j = 0; j < count; ) {
                final View view = getChildAt(viewIndex++);

                if (view.getVisibility() == GONE) {
                    continue;
                }

                j++;

                final LayoutParams layoutParams = view.getLayoutParams();
                final MarginLayoutParams lp = layoutParams instanceof MarginLayoutParams
                        ? (MarginLayoutParams) layoutParams : null;

                final int leftMargin = lp != null ? lp.leftMargin : 0;
                final int rightMargin = lp != null ? lp.rightMargin : 0;
                final int topMargin = lp != null ? lp.topMargin : 0;

                final int childWidthActual = view.getMeasuredWidth();
                final int childHeightActual = view.getMeasuredHeight();

                if (horizontalSpacingMode == SPACING_MODE_CENTER) {
                    // Centers the child in its cell; for a 100 px cell and a 60 px child,
                    // localSpacing is 20, so the child spans 20 to 80 within the cell and the
                    // offset then moves another 80 to the next cell at 100. Margins are not
                    // applied in this mode.
                    int localSpacing = (childWidth - childWidthActual) / 2;
                    // Increment left offset if left to right, decrement otherwise
                    if (ltr) {
                        startOffset += localSpacing;
                        view.layout(
                                startOffset,
                                accumulateHeight + topMargin,
                                startOffset + childWidthActual,
                                accumulateHeight + topMargin + childHeightActual
                        );
                        startOffset += (childWidth - localSpacing);
                    } else {
                        startOffset -= localSpacing;
                        view.layout(
                                startOffset - childWidthActual,
                                accumulateHeight + topMargin,
                                startOffset,
                                accumulateHeight + topMargin + childHeightActual
                        );
                        startOffset -= (childWidth - localSpacing);
                    }
                } else {
                    // Increment left offset if left to right, decrement otherwise
                    if (ltr) {
                        startOffset += leftMargin;
                        view.layout(
                                startOffset,
                                accumulateHeight + topMargin,
                                startOffset + childWidthActual,
                                accumulateHeight + topMargin + childHeightActual
                        );
                        // Moves past the child, the row gap and the right margin; the next child's
                        // left margin is added at its own step.
                        startOffset += childWidthActual + rowSpacing + rightMargin;
                    } else {
                        startOffset -= rightMargin;
                        view.layout(
                                startOffset - childWidthActual,
                                accumulateHeight + topMargin,
                                startOffset,
                                accumulateHeight + topMargin + childHeightActual
                        );
                        startOffset -= childWidthActual + rowSpacing + leftMargin;
                    }
                }
            }

            // Accumulate height
            accumulateHeight += lineHeight + verticalSpacing;
        }
    }

    /**
     * Rebuilds the rows from scratch on each pass. Rows are closed as they wrap, and the last open
     * row is closed after the loop.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rowSpacing.clear();
        childNumForRow.clear();
        lineWidths.clear();
        lineHeights.clear();
        leftStartForRow.clear();

        // Initialize variables
        int lineHeight = 0;
        int accumulatedHeight = 0;
        int accumulatedWidth = 0;

        // Get size specs
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();

        // Measure
        final int childCount = getChildCount();
        int maxLineWidth = 0;
        int maxItemWidthForRow = 0;

        int accumulateChildNumInLine = 0;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = 0;
            int childHeight = 0;
            int childMarginTop = 0;
            int childMarginBottom = 0;
            int childMarginLeft = 0;
            int childMarginRight = 0;

            final LayoutParams lp = child.getLayoutParams();

            if (lp instanceof MarginLayoutParams) {
                // widthUsed is 0, so each child may measure as wide as the full parent, while
                // heightUsed shrinks the height offered to children as counted rows add up.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, accumulatedHeight);
                final MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
                childMarginLeft = marginLayoutParams.leftMargin;
                childMarginRight = marginLayoutParams.rightMargin;
                childMarginTop = marginLayoutParams.topMargin;
                childMarginBottom = marginLayoutParams.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }

            // Margins are part of a child's width and height, so wrap checks, row widths and row
            // heights all include them.
            childWidth = (childMarginLeft + childMarginRight + child.getMeasuredWidth());
            childHeight = (childMarginTop + childMarginBottom + child.getMeasuredHeight());

            // For example, with maxWidth 300 and horizontalSpacing 16, a row at 200 px wraps
            // before a 90 px child because 200 + 16 + 90 = 306 exceeds 300.
            if (shouldWrapLine(horizontalSpacingMode, maxWidth, accumulatedWidth, accumulateChildNumInLine,
                    maxItemWidthForRow, childWidth)) {

                // If the very first child is already too wide, no row is open yet, so nothing is
                // recorded and that child simply starts the first row.
                if (accumulateChildNumInLine > 0) { // 用于处理上次的余量

                    addLineInfo(lineHeight, accumulatedWidth, accumulateChildNumInLine,
                            computeSpacing(horizontalSpacingMode, maxWidth, accumulatedWidth,
                                    accumulateChildNumInLine),
                            computeRightOffset(horizontalSpacingMode, maxWidth, accumulatedWidth));

                    if (flow && maxLines > 0) {
                        // Size is checked after the add, so rows up to maxLines count toward the
                        // height; with maxLines of 0 or less no height is ever added.
                        if (rowSpacing.size() <= maxLines) {
                            accumulatedHeight += lineHeight;
                        }
                    }
                    // The widest row sets the measured width in flow mode.
                    maxLineWidth = Math.max(maxLineWidth, accumulatedWidth);
                }

                // Start a new line with the current child
                accumulateChildNumInLine = 1;
                accumulatedWidth = childWidth;
                maxItemWidthForRow = childWidth;
                lineHeight = childHeight;
            } else if (++accumulateChildNumInLine == 1) {
                // First child of the first line
                accumulatedWidth = childWidth;
                maxItemWidthForRow = childWidth;
                lineHeight = childHeight;
            } else {
                // Add a child to an existing line
                maxItemWidthForRow = Math.max(maxItemWidthForRow, childWidth);
                lineHeight = Math.max(childHeight, lineHeight);

                // Row width includes the spacing between children; two children of 100 px with 16
                // px spacing give 216.
                accumulatedWidth += horizontalSpacing + childWidth;
            }
        }


        // Closes the final row, which the loop never wraps, using the same steps as a wrap.
        if (accumulateChildNumInLine > 0) {
            // 用于处理遍历结束后的余量
            addLineInfo(lineHeight, accumulatedWidth, accumulateChildNumInLine,
                    computeSpacing(horizontalSpacingMode, maxWidth, accumulatedWidth,
                            accumulateChildNumInLine),
                    computeRightOffset(horizontalSpacingMode, maxWidth, accumulatedWidth));

            if (flow && maxLines > 0) {
                if (rowSpacing.size() <= maxLines) {
                    accumulatedHeight += lineHeight;
                }
            }
            maxLineWidth = Math.max(maxLineWidth, accumulatedWidth);
        }

        // Get the final view dimensions based of measurement data
        int width = widthMode != MeasureSpec.EXACTLY ? measureWidth(maxLineWidth, widthMode, widthSize) : widthSize;
        int height = heightMode != MeasureSpec.EXACTLY ? measureHeight(accumulatedHeight, heightMode,
                heightSize) : heightSize;
        setMeasuredDimension(width, height);
    }

    // 是否需要产生新行
    private boolean shouldWrapLine(int horizontalSpacingMode, int maxWidth, int accumulatedWidth, int accumulateChild, int maxChildWidth, int currentChildWidth) {
        // horizontalSpacing is added even when the row is empty, so a lone child wraps when it is
        // wider than maxWidth minus the spacing.
        int newWidth = accumulatedWidth + horizontalSpacing + currentChildWidth;
        boolean shouldWrap = newWidth > maxWidth;
        if (shouldWrap) { // 超过宽度进行换行
            return true;
        } else if (horizontalSpacingMode == SPACING_MODE_CENTER) { // 居中对齐特殊处理，没有超过宽度，但按最大宽度等分放不下时也换行
            maxChildWidth = Math.max(maxChildWidth, currentChildWidth);
            // Center mode checks whether every cell, sized to the widest child plus spacing, still
            // fits; with a widest child of 80 px, spacing of 16 and 3 children already in the row,
            // (80 + 16) * 4 = 384 exceeds 300, so the row wraps.
            int newContWidth = (maxChildWidth + horizontalSpacing) * (accumulateChild + 1); // 按照后增加的孩子和最大的宽度算
            return newContWidth > maxWidth;
        }
        return false;
    }

    // 计算总宽度
    private int measureWidth(int maxLineWidth, int widthMode, int widthSize) {
        // Flow mode uses the widest row; otherwise only the first row's width counts. Both add
        // horizontal padding.
        int width = 0;
        if (flow) {
            width = maxLineWidth + getPaddingLeft() + getPaddingRight();
        } else {
            width = lineWidths.size() > 0 ? (lineWidths.get(0) + getPaddingLeft() + getPaddingRight())
                    : getPaddingLeft() + getPaddingRight();
        }
        // Under AT_MOST the result is clamped to the spec size.
        return widthMode != MeasureSpec.UNSPECIFIED ? Math.min(width, widthSize) : width;
    }

    /**
     * 根据行数与行间距计算总高度
     */
    private int measureHeight(int accumulatedHeight, int heightMode, int heightSize) {
        // Flow mode adds a gap between counted rows; for 3 rows of 40 px, maxLines 2 and
        // verticalSpacing 10, this gives 80 + 10 = 90 plus padding. Otherwise only the first row's
        // height counts.
        int height = 0;
        if (flow) {
            int lines = rowSpacing.size();
            if (maxLines > 0) {
                // Height counts at most maxLines spacing gaps only when maxLines > 0; otherwise
                // every row adds a gap.
                lines = Math.min(rowSpacing.size(), maxLines);
            }
            height = accumulatedHeight + (lines - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
        } else {
            height = lineHeights.size() > 0 ? lineHeights.get(0) + getPaddingTop() + getPaddingBottom() : getPaddingTop() + getPaddingBottom();
        }

        return heightMode != MeasureSpec.UNSPECIFIED ? Math.min(height, heightSize) : height;
    }

    /**
     * Right mode shifts the row by its free space; a 240 px row in a 300 px width yields 60.
     */
    private int computeRightOffset(int mode, int maxWidth, int totalWidth) {
        int rightOffset = 0;

        if (mode == SPACING_MODE_RIGHT) {
            rightOffset = maxWidth - totalWidth;
        }

        return rightOffset;
    }

    /**
     * Align mode spreads the free space over the gaps; for maxWidth 300, a 240 px row and 4
     * children, it computes 60 / 3 = 20, giving a 36 px gap, so the children fill the width. A
     * single-child row keeps plain horizontalSpacing, and an unknown mode returns 0.
     */
    private int computeSpacing(int mode, int maxWidth, int totalWidth, int count) {
        int spacing = 0;

        switch (mode) {
            case SPACING_MODE_LEFT:
            case SPACING_MODE_RIGHT:
                spacing = horizontalSpacing;
                break;

            case SPACING_MODE_ALIGN:
                final int diff = maxWidth - totalWidth;
                count -= 1;
                if (count > 0) {
                    spacing = diff / count;
                }
                spacing += horizontalSpacing;
                break;

            case SPACING_MODE_CENTER:
                spacing = 0;
                break;
        }

        return spacing;
    }

    private void addLineInfo(int childHeight, int totalWidth, int count, int spacing, int rightOffset) {
        // All five lists grow together so their indices stay aligned; the stored width includes
        // inter-child spacing and margins.
        lineHeights.add(childHeight);
        lineWidths.add(totalWidth);
        childNumForRow.add(count);
        rowSpacing.add(spacing);
        leftStartForRow.add(rightOffset);
    }

    public void setHorizontalSpacing(float horizontalSpacingDp) {
        // Runs the value through ScreenUtil.dip2px before storing it; the new spacing applies on
        // the next measure and layout pass.
        this.horizontalSpacing = ScreenUtil.dip2px(horizontalSpacingDp);
    }

    public void setHorizontalSpacingMode(int horizontalSpacingMode) {
        this.horizontalSpacingMode = horizontalSpacingMode;
    }

    public void setMaxLine(int maxLine) {
        // Applies on the next measure; values of 0 or below lift the row limit on height.
        this.maxLines = maxLine;
    }

    public void setVerticalSpacing(float verticalSpacingDp) {
        this.verticalSpacing = ScreenUtil.dip2px(verticalSpacingDp);
    }

}
