/*
 * Shifts a view and then has each partly visible LithoView nested inside it recompute its visible
 * bounds, and delivers a named event to a LithoView through a ComponentContext stored in its tags.
 * The offset helpers recurse through nested ViewGroups but stop descending at each LithoView.
 */
package com.torsavex.awesome.gzflexbox.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Px;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.R;
import com.cylavik.gzflexbox.render.litho.component.RootComponentSpec;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.LithoView;

public class GZFlexBoxUtils {
    private static final String TAG = "GZFlexBoxUtils";

    /**
     * offset children in horizontal
     *
     * @param v    scrollView
     * @param dist distance in px
     */
    public static void offsetChildrenHorizontal(View v, @Px int dist) {
        if (v == null) return;
        v.offsetLeftAndRight(dist);

        // Runs after the move so getLocalVisibleRect measures the shifted positions.
        offsetViewGroup(v);
    }

    /**
     * offset children in vertical
     *
     * @param v    scrollView
     * @param dist distance in px
     */
    public static void offsetChildrenVertical(View v, @Px int dist) {
        if (v == null) return;
        v.offsetTopAndBottom(dist);

        offsetViewGroup(v);

    }

    /**
     * Walks children depth-first: a LithoView is notified when any part shows and is not descended
     * into, any other ViewGroup is recursed, and plain views are ignored; v itself is never
     * notified, even if it is a LithoView.
     */
    private static void offsetViewGroup(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            int childCount = vp.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = vp.getChildAt(i);
                if (child instanceof LithoView) {
                    // A LithoView with no part on screen is skipped; the rest of this group is
                    // still walked.
                    if (!child.getLocalVisibleRect(new Rect())) {
                        continue;
                    }
                    ((LithoView) child).notifyVisibleBoundsChanged();
                } else if (child instanceof ViewGroup) {
                    offsetViewGroup(child);
                }
            }

        }

    }

    /**
     * Does nothing unless litoView is a LithoView; the handler comes from the ComponentContext
     * stored under R.id.trigger_context, and without one only an error is logged.
     */
    public static void triggerEvent(View litoView, String event) {
        Object tag;
        if (litoView instanceof LithoView) {
                tag = ((LithoView) litoView).getTag(R.id.trigger_context);
                EventHandler eventHandler = null;
                if (tag instanceof ComponentContext) {
                    final ComponentContext scopedContext = (ComponentContext) tag;
                    eventHandler = RootComponentSpec.getBackupEventHandler(scopedContext);
                }
                // A null handler from getBackupEventHandler falls through to the same error log as
                // a missing or non-ComponentContext tag.
                if (eventHandler != null) {
                    RootComponentSpec.dispatchBackupEvent(eventHandler, event);
                } else {
                    GZFlexBox.logger.e("GZFlexBox::", "no event handler has been register");
                }
            }

    }

}
