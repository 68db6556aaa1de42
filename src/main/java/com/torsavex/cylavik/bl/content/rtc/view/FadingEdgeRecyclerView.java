/*
 * A RecyclerView subclass that keeps the parent's top fading edge but turns off the bottom one, so
 * only the top of the list can fade.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.cylavik.im.ui.base.widget.FetchUpRecyclerView;

public class FadingEdgeRecyclerView extends FetchUpRecyclerView {
    public FadingEdgeRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // A strength of 0 draws no fade at the bottom edge, whatever the scroll position.
        return 0.0F;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    public FadingEdgeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingEdgeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
