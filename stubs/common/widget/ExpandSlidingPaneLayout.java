// Stand-in for the older app version's base library (common.*), which no registry serves, written from its callers in the app.
package common.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import common.utils.ReflectionUtils;

/**
 * SlidingPaneLayout that removes the overhang and starts a slide only from the left edge.
 */
public class ExpandSlidingPaneLayout extends SlidingPaneLayout {

    public ExpandSlidingPaneLayout(Context context) {
        super(context);
        disableOverhang();
    }

    public ExpandSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableOverhang();
    }

    public ExpandSlidingPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableOverhang();
    }

    /**
     * 关闭支持导航边栏
     */
    private void disableOverhang() {
        // Sets the private overhang field to 0 by reflection so the sliding pane covers the full
        // width.
        ReflectionUtils.setFieldValue(ReflectionUtils.findField(SlidingPaneLayout.class, "mOverhangSize"), this, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only touches within 60dp of the left edge can start a slide; touches elsewhere go to the
        // children.
        float edge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        if (ev.getX() <= edge) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
