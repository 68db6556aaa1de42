/*
 * Lets one view act as a handle that drags a floating window, moving the target's WindowManager
 * layout position through the floating manager's WindowManager. Gesture state lives in instance
 * fields, so every listener installed by the same instance shares it.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;

public class WindowDragUtil {

    private int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging = false;


    public WindowDragUtil(Context context){
        // Distance in pixels a finger must travel before a gesture counts as a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void enableDrag(final View touch, final View target){
        touch.setOnTouchListener(new View.OnTouchListener() {

            private int startX;
            private int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                // Targets not laid out as a window are ignored, and the current dragging flag is
                // returned.
                if (layoutParams instanceof WindowManager.LayoutParams){
                    WindowManager.LayoutParams wmParams = (WindowManager.LayoutParams) layoutParams;
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            startX = wmParams.x;
                            startY = wmParams.y;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            dragging = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            // Example: down at raw x 100 and up at raw x 130 with a slop of 16
                            // gives 30 > 16, so the gesture counts as a drag.
                            dragging = Math.abs(lastRawX - downRawX) > touchSlop
                                    || Math.abs(lastRawY - downRawY) > touchSlop;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The new position is the window's start plus the finger's raw offset.
                            // Start x 20, down at 100 and now at 130 gives x 50.
                            wmParams.x = startX + (int)(event.getRawX() - downRawX);
                            wmParams.y = startY + (int)(event.getRawY() - downRawY);
                            ToolkitFloatingManager.getInstance().getWindowManager().updateViewLayout(target, wmParams);
                            break;
                    }
                }

                // Returning false on down and after a tap lets the view's own handling, such as
                // clicks, proceed. Returning true after a drag consumes the up event.
                return dragging;
            }
        });
    }

}
