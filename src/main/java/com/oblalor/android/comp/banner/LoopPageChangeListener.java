/*
 * Sits between the looping pager and the user's listener: each callback turns the inner position
 * into a real one through the pager's loop adapter, then forwards it. innerPosition keeps the last
 * selected or settled inner page, so the idle state can tell when the pager rests on a boundary
 * copy. previousOffset lets onPageScrolled see that the pager has settled.
 */
package com.oblalor.android.comp.banner;

import android.support.v4.view.ViewPager;

/**
 * Internal page listener of CBLoopViewPager: reports real positions to the user's listener and,
 * once the pager settles on a boundary copy, jumps without animation to the real page it copies.
 */
public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {

    private final CBLoopViewPager pager;
    private float previousOffset = -1;
    private float previousPosition = -1;
    private int innerPosition = -1;

    public LoopPageChangeListener(CBLoopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.loopAdapter == null) {
            return;
        }
        innerPosition = position;
        int realPosition = pager.loopAdapter.toRealPosition(position);
        // Selection is forwarded only when the real page changes, so the silent jump from a
        // boundary copy to its twin does not report the same page twice.
        if (previousPosition != realPosition) {
            previousPosition = realPosition;
            if (pager.userPageListener != null) {
                pager.userPageListener.onPageSelected(realPosition);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realPosition = position;
        if (pager.loopAdapter != null) {
            realPosition = pager.loopAdapter.toRealPosition(position);
            // Both this offset and the previous one must be zero, which means the pager has
            // stopped, before the jump is made without animation.
            if (positionOffset == 0 && previousOffset == 0
                    && (position == 0 || position == pager.loopAdapter.getCount() - 1)) {
                pager.setCurrentItem(realPosition, false);
            }
            if (positionOffset == 0) {
                innerPosition = position;
            }
        }
        previousOffset = positionOffset;
        if (pager.userPageListener != null) {
            // On the last real page the offset toward the wrap-around copy is not passed on: past
            // halfway it reports page 0, otherwise the last page with no offset. This branch also
            // runs when there is no loop adapter.
            if (pager.loopAdapter != null && realPosition != pager.loopAdapter.getRealCount() - 1) {
                pager.userPageListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            } else if (positionOffset > .5) {
                pager.userPageListener.onPageScrolled(0, 0, 0);
            } else {
                pager.userPageListener.onPageScrolled(realPosition, 0, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.loopAdapter != null) {
            int position = innerPosition;
            int realPosition = pager.loopAdapter.toRealPosition(position);
            // Only an idle pager jumps; jumping mid-drag would cut the user's gesture short.
            if (state == ViewPager.SCROLL_STATE_IDLE
                    && (position == 0 || position == pager.loopAdapter.getCount() - 1)) {
                pager.setCurrentItem(realPosition, false);
            }
        }
        if (pager.userPageListener != null) {
            pager.userPageListener.onPageScrollStateChanged(state);
        }
    }
}
