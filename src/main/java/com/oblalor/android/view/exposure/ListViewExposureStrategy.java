package com.oblalor.android.view.exposure;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports adapter positions of list rows lying fully within the list bounds; targetView is
 * ignored.
 */
public class ListViewExposureStrategy implements IExposureStrategy {
    private ListView listView;

    @Override
    public List<Integer> getExposurePositions(View contentView, View targetView) {
        listView = (ListView) contentView;
        List<Integer> list = new ArrayList<>();
        int start = findTopVisiblePosition();
        int end = findBottomVisiblePosition();
        // With no fully visible row start is first position minus one, clamped to 0, while end is
        // also that value, so the loop adds nothing.
        if (start < 0) {
            start = 0;
        }
        // Example: first visible 10, fully visible children 1..4 give positions 11..14.
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        return list;

    }

    /**
     * Finds the position of the first child (after the headers) that lies fully inside the list.
     *
     * @return The first visible position plus the child index, or the first visible position minus one
     * if no child is fully visible.
     */
    private int findTopVisiblePosition() {
        int size = listView.getHeight();
        int index = -1;
        // Skips only the header children that are still among the visible children.
        int headersOnScreen = Math.max(0,
                listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        for (int i = headersOnScreen; i < listView.getChildCount(); ++i) {
            View child = listView.getChildAt(i);
            int top = child.getTop();
            int bottom = child.getBottom();
            if (top >= 0 && bottom <= size) {
                //直到出先一个完全在可见范围内的item，记此item position为TOP
                index = i;
                break;
            }
        }
        return listView.getFirstVisiblePosition() + index;
    }

    /**
     * Finds the position of the last child (before the footers) that lies fully inside the list.
     *
     * @return The first visible position plus the child index, or the first visible position minus one
     * if no child is fully visible.
     */
    private int findBottomVisiblePosition() {
        int size = listView.getHeight();
        int index = -1;
        // Starts at the last non-footer child, skipping only the footers currently on screen.
        int firstFooterPosition = listView.getCount() - listView.getFooterViewsCount();
        int footersOnScreen = Math.max(0,
                listView.getFirstVisiblePosition() + listView.getChildCount() - firstFooterPosition);
        for (int i = listView.getChildCount() - footersOnScreen - 1; i >= 0; --i) {
            View child = listView.getChildAt(i);
            int top = child.getTop();
            int bottom = child.getBottom();
            if (top >= 0 && bottom <= size) {
                //直到出先一个完全在可见范围内的item，记此item position为BOTTOM
                index = i;
                break;
            }
        }
        return listView.getFirstVisiblePosition() + index;
    }

}
