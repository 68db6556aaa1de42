/*
 * Shifts a view by a pixel offset, then walks its descendants so that each visible LithoView is
 * told its visible bounds changed. triggerEvent sends a named event to a LithoView. It uses the
 * ComponentContext stored in the view's R.id.trigger_context tag to look up RootComponentSpec's
 * backup event handler.
 */
package com.cylavik.gzflexbox.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Px;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.LithoView;
import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.R;
import com.cylavik.gzflexbox.render.litho.component.RootComponentSpec;

public class GZFlexBoxUtils {
    private static final String TAG = "GZFlexBoxUtils";

    /**
     * A null view is ignored; dx is in pixels, with positive values moving the view right.
     */
    public static void offsetChildrenHorizontal(View view, @Px int dx) {
        if (view == null) {
            return;
        }
        view.offsetLeftAndRight(dx);
        offsetViewGroup(view);
    }

    /**
     * A null view is ignored; dy is in pixels, with positive values moving the view down.
     */
    public static void offsetChildrenVertical(View view, @Px int dy) {
        if (view == null) {
            return;
        }
        view.offsetTopAndBottom(dy);
        offsetViewGroup(view);
    }

    private static void offsetViewGroup(View view) {
        // A view that is not a ViewGroup has no children to notify, so only the offset applied by
        // the caller takes effect.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                // The LithoView test comes before the ViewGroup test, so a LithoView is notified
                // instead of having its own children walked.
                if (child instanceof LithoView) {
                    Rect rect = new Rect();
                    // getLocalVisibleRect returns false when no part of the child is visible on
                    // screen.
                    boolean visiable = child.getLocalVisibleRect(rect);
                    // A LithoView that is not visible is skipped; later siblings are still
                    // notified.
                    if (!visiable) {
                        continue;
                    }
                    ((LithoView)child).notifyVisibleBoundsChanged();
                } else if (child instanceof ViewGroup) {
                    // Plain ViewGroups are searched recursively, so LithoViews nested at any depth
                    // below non-Litho containers are reached.
                    offsetViewGroup(child);
                }
            }
        }
    }

    public static void triggerEvent(View view, String eventName) {
        // Views that are not LithoViews are ignored without any log.
        if (view instanceof LithoView) {
            EventHandler triggerEventHandler = null;
            // When the tag is missing or holds anything other than a ComponentContext, the handler
            // stays null and the error branch below logs instead of dispatching.
            Object componentContext = view.getTag(R.id.trigger_context);
            if (componentContext instanceof ComponentContext) {
                triggerEventHandler = RootComponentSpec
                    .getBackupEventHandler((ComponentContext)componentContext);
            }
            if (triggerEventHandler != null) {
                RootComponentSpec.dispatchBackupEvent(triggerEventHandler, eventName);
            } else {
                GZFlexBox.logger.e("GZFlexBox::", "no event handler has been register");
            }
        }
    }
}
