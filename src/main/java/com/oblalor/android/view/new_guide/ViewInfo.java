/*
 * Highlight rectangle in screen pixels for one guide target.
 */
package com.oblalor.android.view.new_guide;

public class ViewInfo {
    public int width;
    public int height;
    public int x;
    public int y;
    public boolean onTop;
}
