/*
 * A FrameLayout loading indicator whose hide sets it GONE so it leaves the layout; the shorter
 * constructors chain to the three-argument form with no default style.
 */
package common.mvvm.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {

    }

    public void hide() {
        setVisibility(GONE);
    }
}
