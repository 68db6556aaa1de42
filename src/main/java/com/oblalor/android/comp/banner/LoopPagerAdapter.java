package com.oblalor.android.comp.banner;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the real adapter of CBLoopViewPager with one extra page at each end: inner page 0 shows the
 * last real page and inner page count+1 the first, so the pager can wrap around.
 */
public class LoopPagerAdapter extends PagerAdapter {

    private final PagerAdapter realAdapter;
    private SparseArray<Object> toDestroy = new SparseArray<>();
    private boolean boundaryCaching;

    public LoopPagerAdapter(PagerAdapter adapter) {
        this.realAdapter = adapter;
    }

    /**
     * With caching on, the two boundary pages are kept instead of destroyed, so the jump from an
     * end page to its real twin reuses the view.
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    @Override
    public void notifyDataSetChanged() {
        toDestroy = new SparseArray<>();
        super.notifyDataSetChanged();
    }

    /**
     * Inner position to real position: inner 0 is the last real page, inner count+1 the first.
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    private int getRealFirstPosition() {
        return 1;
    }

    private int getRealLastPosition() {
        return getRealFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        return realAdapter.getCount() + 2;
    }

    public int getRealCount() {
        return realAdapter.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return realAdapter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        if (boundaryCaching) {
            Object cached = toDestroy.get(position);
            if (cached != null) {
                toDestroy.remove(position);
                return cached;
            }
        }
        return realAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realFirst = getRealFirstPosition();
        int realLast = getRealLastPosition();
        int realPosition = toRealPosition(position);
        if (boundaryCaching && (position == realFirst || position == realLast)) {
            toDestroy.put(position, object);
        } else {
            realAdapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        realAdapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return realAdapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        realAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return realAdapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        realAdapter.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        realAdapter.setPrimaryItem(container, position, object);
    }
}
