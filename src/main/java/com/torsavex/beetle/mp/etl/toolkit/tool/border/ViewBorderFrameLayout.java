/*
 * FrameLayout that, after each layout pass, walks its own subtree and attaches or detaches border
 * frames. Views recognised as Flutter, RN or web containers get that kind's tag and border frames
 * and are not descended into. Every other view gets the plain layout frame, and view groups are
 * walked child by child. Each frame decides through isEnabled whether to attach or detach.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.base.IBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.FlutterBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.FlutterTagFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.LayoutBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.RnBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.RnTagFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.WebBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.WebTagFrame;

public class ViewBorderFrameLayout extends FrameLayout {
    IBorderFrame layoutFrame = new LayoutBorderFrame();

    IBorderFrame flutterTagFrame = new FlutterTagFrame();
    IBorderFrame flutterBorderFrame = new FlutterBorderFrame();

    IBorderFrame rnTagFrame = new RnTagFrame();
    IBorderFrame rnBorderFrame = new RnBorderFrame();

    IBorderFrame webTagFrame = new WebTagFrame();
    IBorderFrame webBorderFrame = new WebBorderFrame();

    public ViewBorderFrameLayout(@NonNull Context context) {
        super(context);
        setId(R.id.toolkit_view_border_id);
    }

    public ViewBorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.toolkit_view_border_id);
    }

    public ViewBorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.toolkit_view_border_id);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super so that children already have their final bounds; any requestLayout,
        // including the one from LayoutBorderManager.disable, ends up here.
        applyBordersRecursively(this);
    }

    /**
     * Checks run in the order Flutter, RN, web, and the first match wins and skips its subtree, so
     * a web container nested inside a Flutter container gets only the Flutter frames. The first
     * call passes this wrapper, which also gets the layout frame unless a tag frame claims it.
     */
    private void applyBordersRecursively(View parent) {
        if (flutterTagFrame.isTarget(parent)) {
            applyBorderFrame(flutterTagFrame, parent);
            applyBorderFrame(flutterBorderFrame, parent);
            return;
        }
        if (rnTagFrame.isTarget(parent)) {
            applyBorderFrame(rnTagFrame, parent);
            applyBorderFrame(rnBorderFrame, parent);
            return;
        }
        if (webTagFrame.isTarget(parent)) {
            applyBorderFrame(webTagFrame, parent);
            applyBorderFrame(webBorderFrame, parent);
            return;
        }
        if (parent instanceof ViewGroup) {
            applyBorderFrame(layoutFrame, parent);
            ViewGroup vg = (ViewGroup) parent;
            int childrenCount = vg.getChildCount();
            if (childrenCount != 0) {
                for (int i = 0; i < childrenCount; i++) {
                    View child = vg.getChildAt(i);
                    applyBordersRecursively(child);
                }
            }
        } else {
            applyBorderFrame(layoutFrame, parent);
        }
    }

    /**
     * Runs on every layout pass for every visited view, so a frame receives attach or detach
     * repeatedly for the same view.
     */
    private void applyBorderFrame(IBorderFrame frame, View contentView) {
        if (frame.isEnabled()) {
            frame.attach(contentView);
        } else {
            frame.detach(contentView);
        }
    }

}
