/*
 * Draws a row of tab labels spread evenly across the view's width and reports the selected label's
 * slot to a listener, so a host can place an indicator behind it. setTexts stores the labels and
 * requests layout. onMeasure then measures each label and works out the shared spacing. onDraw
 * lays the labels out left to right and, for the selected one, calls notifySelected with its slot
 * bounds. onTouchEvent hit-tests the same slot layout, and setCurrent changes the selection by
 * redrawing. Both onDraw and onTouchEvent read textWidths and spacing, so they depend on a measure
 * pass having run after the last setTexts.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.torsavex.cylavik.bls.common.ui.guide.util.ScreenUtils;

public class RtcIntroduceTabView extends View {
    private Paint paint;

    private String[] texts;      // 要显示的文字内容
    /**
     * Rebuilt in onMeasure with the same length as texts; a null label gets width 0 there.
     */
    private float[] textWidths; // 用于存储每个文字的宽度
    /**
     * Half the gap between neighbouring labels: each label takes a slot of its own width plus
     * spacing on both sides, and spacing is 0 when the labels already fill the width.
     */
    private float spacing;      // 文字之间的间距
    private float totalTextWidth = 0; // 保存文字总长度
    private int selectedIndex = 0; // 选中的文字索引
    private onTabSelectListener listener;

    private Rect textBounds=new Rect();


    int selectedPaddingStart=0;
    int selectedPaddingEnd=0;
    int selectedPaddingTop=0;
    int selectedPaddingBottom=0;

    public interface onTabSelectListener{
        public void onTabSelected(int currentIndex, int preIndex, float targetLeft, float targetWidth, boolean fromUser);
    }

    /**
     * Widens the reported slot by spacing on each side, so the listener gets the whole slot and
     * not just the text. The second argument is stored as the selected index. Both callers pass
     * the newly chosen tab in that position and the old selection first, so the listener's
     * currentIndex carries the old selection and preIndex carries the chosen tab.
     */
    private void notifySelected(int currentIndex, int preIndex, float targetLeft, float targetWidth, boolean fromUser) {
        if (listener!=null){
            listener.onTabSelected(currentIndex,preIndex,targetLeft-spacing,targetWidth+spacing*2,fromUser);
        }
        selectedIndex = preIndex;
    }

    public RtcIntroduceTabView(Context context) {
        super(context);
        init();
    }

    public RtcIntroduceTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RtcIntroduceTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化 Paint 等对象
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())); // 默认字体大小
        paint.setColor(Color.WHITE); // 默认字体颜色
        paint.setFakeBoldText(true);

        selectedPaddingStart=ScreenUtils.dip2px(getContext(),10);
        selectedPaddingEnd=ScreenUtils.dip2px(getContext(),10);
        selectedPaddingTop=ScreenUtils.dip2px(getContext(),7);
        selectedPaddingBottom=ScreenUtils.dip2px(getContext(),7);
    }

    // 重写 onDraw 方法，绘制文字
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (texts == null || texts.length < 1) {
            return;
        }

        // Starts one spacing in from the left padding. The loop then advances by a label width
        // plus two spacings, matching the slots measured in onMeasure.
        float currentX = getPaddingLeft() + spacing; // 绘制文字的起始位置（x轴）
        float centerY = getHeight() / 2f; // 垂直中心线

        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            if (text == null) {
                continue;
            }
            float textWidth = textWidths[i];

            // 测量文本边界
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // The baseline below subtracts bounds.top, which is negative for glyphs above the
            // baseline, to centre the glyph box on centerY. For example, view height 100 with
            // bounds top -12 and bottom 3 gives baseline 50 - 7.5 + 12 = 54.5, so the glyphs span
            // 42.5 to 57.5.
            float textHeight = textBounds.height();

            // 计算文字的基线位置 (y 坐标)
            // 对于基线位置，需要考虑文字的高度一半和偏移量
            float baselineY = centerY - textHeight / 2f - textBounds.top;

            // 绘制文字
            canvas.drawText(text, currentX, baselineY, paint);

            // 选中状态处理
            if (i == selectedIndex) {
                // Runs on every draw of the selected label with fromUser false, so each redraw
                // sends its slot to the listener again. This is how setCurrent and the first
                // layout get the indicator placed.
                notifySelected(selectedIndex,i, currentX, textWidth,false);

                float selectedTextBackgroundTop=baselineY-selectedPaddingTop;
                float texTBottom=baselineY+textHeight;
                float selectedTextBackgroundBottom=texTBottom+selectedPaddingBottom;

                Log.d("VerticalCenterTextView","textTop: "+baselineY + ", selectedTextBackgroundTop: "+selectedTextBackgroundTop
                +", textTBottom: "+texTBottom + ", selectedTextBackgroundBottom: "+selectedTextBackgroundBottom);
            }
            // 更新下一个文字的起始位置
            currentX += textWidth + spacing * 2;
        }
    }



    // 测量尺寸
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (texts != null && texts.length > 0) {
            // Rebuilt on each measure so the widths follow the current texts and paint. With no
            // texts, the previous widths and spacing stay as they are.
            textWidths = new float[texts.length];
            // 计算每个文字的宽度和间距
            totalTextWidth = 0;
            for (int i = 0 ;i < texts.length ; i++) {

                String text = texts[i];
                if (text != null) {
                    textWidths[i] = paint.measureText(text);  // 计算文字宽度
                    totalTextWidth += textWidths[i]; // 累加所有文字的总宽度
                } else {
                    textWidths[i] = 0; // 空文本的宽度为0
                }
            }

            // 计算可用宽度（去掉左右内边距）
            int desiredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // Spreads the free width over two spacings per label. For example, 300 px available
            // and three labels totalling 120 px give (300 - 120) / 6 = 30, so each slot is its
            // label plus 60 px and the three slots fill exactly 300 px. If the labels need the
            // whole width or more, spacing is 0 and they sit edge to edge.
            if (totalTextWidth < desiredWidth) {
                // 计算每个文字之间的间距，确保均匀分布
                spacing =(desiredWidth - totalTextWidth) / (texts.length*2);
            }else {
                spacing=0;
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, and only once a measure pass has produced textWidths; other
        // events go to the default View handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && texts != null && textWidths != null) {
            float touchX = event.getX();
            float touchY = event.getY();

            float currentX = getPaddingLeft() + spacing;
            for (int i = 0; i < texts.length; i++){
                float textWidth = textWidths[i];

                float textHeight = textBounds.height();
                float baselineY = getHeight() / 2f - textBounds.top - textHeight / 2f;

                // A hit covers the whole slot, from one spacing before the label to one spacing
                // after it. Tapping the already selected tab consumes the event without notifying.
                if (touchX >= currentX - spacing && touchX <= currentX + textWidth + spacing) {
                    if (i != selectedIndex) {
                        notifySelected(selectedIndex,i,currentX, textWidth,true);
                    }
                    return true;
                }
                currentX += textWidth  + spacing * 2;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns early if the index is already selected; otherwise stores it and redraws, and onDraw
     * then reports the new slot with fromUser false. The index is not range-checked, and one
     * outside the labels simply matches none of them in onDraw.
     */
    public void setCurrent(int index) {
        if (index==this.selectedIndex){
            return;
        }
        this.selectedIndex = index;
        invalidate();
    }

    public void setOnTabSelectListener(onTabSelectListener listener) {
        this.listener = listener;
    }

    // 设置文字内容
    public void setTexts(String texts[]) {
        // Null or empty input is ignored and the previous labels stay. Otherwise requestLayout
        // makes onMeasure run before the next onDraw.
        if (texts==null || texts.length<1){
            return;
        }

        this.texts = texts;
        // 请求重新布局，触发 onMeasure 和 onDraw
        requestLayout();
    }
}
