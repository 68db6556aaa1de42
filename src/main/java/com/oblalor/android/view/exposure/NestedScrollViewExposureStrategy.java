/*
 * Finds the child indexes of a container that lie fully inside the viewport of a scrolling view
 * implementing INestScrollView. The container's top is summed through its parents up to that
 * scroller and then shifted by scrollY. Each child's on-screen top is then tested against the
 * viewport height. Both scans read the fields assigned at the start of getExposurePositions, so
 * they rely on those being set first.
 */
package com.oblalor.android.view.exposure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class NestedScrollViewExposureStrategy implements IExposureStrategy {
    private INestScrollView scrollView;
    private ViewGroup container;
    private int headerCount = 0;

    @Override
    public List<Integer> getExposurePositions(View scrollView, View container) {
        // The casts throw ClassCastException unless the scroller implements INestScrollView and
        // the target is a ViewGroup.
        this.scrollView = (INestScrollView) scrollView;
        this.container = (ViewGroup) container;
        List<Integer> list = new ArrayList<>();
        int start = findTopVisibleIndex();
        int end = findBottomVisibleIndex();
        // Both scans apply the same test to the same children, so either both find a child or both
        // return -1; in the latter case start becomes 0, end stays -1 and the list is empty.
        if (start < 0) {
            start = 0;
        }
        // The values are child indexes within the container, not adapter positions; for a ListView
        // with headers they start at headerCount.
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        return list;

    }

    private int findTopVisibleIndex() {
        int topHeight = computeContainerOffset();
        int scrollTop = this.scrollView.getScrollY();
        if (container instanceof ListView) {
            // Subtracts the summed heights of the first headerCount children, which the code
            // treats as the headers, from the offset.
            headerCount = ((ListView) container).getHeaderViewsCount();
            if (headerCount > 0) {
                int allHeaderHeight = 0;
                for (int i = 0; i < headerCount; i++) {
                    allHeaderHeight += ((ListView) container).getChildAt(i).getHeight();
                }
                topHeight = topHeight - allHeaderHeight;
            }
        }
        // Example: offset 1200, scrollY 200 and viewport 800 give 1000 > 800, so the container
        // starts below the viewport and no child is checked.
        if (topHeight - scrollTop > scrollView.getHeight()) {
            return -1;
        }
        if (container != null) {
            for (int i = headerCount; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                // A child counts when its on-screen top is at least 0 and its bottom fits in the
                // viewport. Example: offset 300, scrollY 100, viewport 800, child top 500 and
                // height 200 give top 700, above the limit 600, so it is skipped.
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
            // Scans from the last child down to headerCount, so the last fully visible child is
            // returned.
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
     * Adds getTop of the container and of each ancestor until an INestScrollView is met; the
     * scroller's own top is not added, which gives the container's offset inside the scroller's
     * content.
     */
    private int computeContainerOffset() {
        if (container == null) {
            return 0;
        }
        int top = container.getTop();
        View parent = (View) container.getParent();
        while (parent != null) {
            if (parent instanceof INestScrollView) {
                break;
            }
            top += parent.getTop();
            parent = (View) parent.getParent();
        }
        return top;
    }
}
