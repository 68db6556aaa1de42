/*
 * Finds the child indexes of a container that sit fully inside the viewport of an
 * ExposureScrollView. The container's offset is found by walking its parents up to the nearest
 * ScrollView, and scrollY is taken off it. Each child's resulting top must be at least 0 and its
 * bottom must fit within the scroller's height. The two scans share this offset logic and read
 * fields assigned at the start of getExposurePositions.
 */
package com.oblalor.android.view.exposure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.oblalor.android.view.ExposureScrollView;

import java.util.ArrayList;
import java.util.List;

public class ScrollViewExposureStrategy implements IExposureStrategy {
    private ExposureScrollView scrollView;
    private ViewGroup container;
    private int headerCount = 0;

    @Override
    public List<Integer> getExposurePositions(View scrollView, View container) {
        // These casts throw ClassCastException unless the scroller is an ExposureScrollView and
        // the target is a ViewGroup.
        this.scrollView = (ExposureScrollView) scrollView;
        this.container = (ViewGroup) container;
        List<Integer> list = new ArrayList<>();
        int start = findTopVisibleIndex();
        int end = findBottomVisibleIndex();
        // The top and bottom scans test the same children the same way, so both return -1
        // together; start is then clamped to 0 while end stays -1, which leaves the list empty.
        if (start < 0) {
            start = 0;
        }
        // The list covers every child index from the first to the last fully visible child; these
        // are positions inside the container, not adapter positions.
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        return list;

    }

    private int findTopVisibleIndex() {
        int topHeight = computeContainerOffset();
        int scrollTop = this.scrollView.getScrollY();
        if (container instanceof ListView) {
            // When the container is a ListView, the heights of its first headerCount children are
            // subtracted from the offset.
            headerCount = ((ListView) container).getHeaderViewsCount();
            if (headerCount > 0) {
                int allHeaderHeight = 0;
                for (int i = 0; i < headerCount; i++) {
                    allHeaderHeight += ((ListView) container).getChildAt(i).getHeight();
                }
                topHeight = topHeight - allHeaderHeight;
            }
        }
        // Example: offset 900, scrollY 0 and viewport 600 give 900 > 600, so the whole container
        // lies below the viewport and -1 is returned at once.
        if (topHeight - scrollTop > scrollView.getHeight()) {
            return -1;
        }
        if (container != null) {
            for (int i = headerCount; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                // Example: offset 200, scrollY 50, viewport 600, child top 100 and height 300 give
                // top 250 and limit 300; 250 lies in 0..300, so this child is fully visible.
                int top = topHeight + child.getTop() - scrollTop;
                int bottom = scrollView.getHeight() - child.getHeight();
                if (top >= 0 && top <= bottom) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int findBottomVisibleIndex() {
        int topHeight = computeContainerOffset();
        int scrollTop = this.scrollView.getScrollY();
        if (container instanceof ListView) {
            headerCount = ((ListView) container).getHeaderViewsCount();
            if (headerCount > 0) {
                int allHeaderHeight = 0;
                for (int i = 0; i < headerCount; i++) {
                    allHeaderHeight += ((ListView) container).getChildAt(i).getHeight();
                }
                topHeight = topHeight - allHeaderHeight;
            }
        }
        if (topHeight - scrollTop > scrollView.getHeight()) {
            return -1;
        }
        if (container != null) {
            // Walks from the last child down to headerCount and stops at the first one that fits,
            // which is the last fully visible child.
            for (int i = container.getChildCount() - 1; i >= headerCount; i--) {
                View child = container.getChildAt(i);
                int top = topHeight + child.getTop() - scrollTop;
                int bottom = scrollView.getHeight() - child.getHeight();
                if (top >= 0 && top <= bottom) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Sums getTop of the container and of each ancestor until a ScrollView ancestor is reached;
     * that ScrollView's own top is excluded, so the result is the container's position in the
     * scrolled content.
     */
    private int computeContainerOffset() {
        if (container == null) {
            return 0;
        }
        int top = container.getTop();
        View parent = (View) container.getParent();
        while (parent != null) {
            if (parent instanceof ScrollView) {
                break;
            }
            top += parent.getTop();
            parent = (View) parent.getParent();
        }
        return top;
    }
}
