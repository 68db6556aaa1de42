// Stand-in for the older app version's base library (common.*), which no registry serves, written from its callers in the app.
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view laid over a list item that shows the theme's touch feedback (the ripple of
 * selectableItemBackground) when the item is pressed. It takes its pressed state from its parent
 * and does not take clicks itself.
 */
public class RippleCoverView extends View {

    public RippleCoverView(Context context) {
        this(context, null);
    }

    public RippleCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            setBackground(a.getDrawable(0));
        } finally {
            a.recycle();
        }
        setDuplicateParentStateEnabled(true);
        setClickable(false);
        setFocusable(false);
    }
}
