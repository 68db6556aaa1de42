/*
 * Maps ViewPager's instantiateItem and destroyItem onto a ListView-style getView(position,
 * convertView, container) so page views can be reused. destroyItem detaches a page and files it in
 * the RecycleBin under its position and view type. instantiateItem asks the bin for a scrap view,
 * preferring one last used at the same position, and passes it on as convertView. Views typed
 * ITEM_VIEW_TYPE_IGNORE bypass the bin in both directions, and each page's key object is the View
 * itself.
 */
package com.zhihu.matisse.internal.ui.preview;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final RecycleBin                recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    /**
     * getViewTypeCount() runs from this constructor, so a subclass override executes before the
     * subclass's own fields are set and must not depend on them.
     */
    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        container.removeView(view);
        final int viewType = getItemViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        // convertView is null for ignored types or for an empty pile, and getView must then create
        // a view.
        final View view = getView(position,
                viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE ? recycleBin.getScrapView(position, viewType) : null, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // activeViews is still empty here, so the move step does nothing and pruning with a limit
        // of 0 clears every scrap pile: a pile of 3 loses all 3.
        recycleBin.moveActiveViewsToScrap();
        super.notifyDataSetChanged();
    }

    /**
     * Each pile is a SparseArray keyed by position, so it keeps at most one view per position and
     * type. Adding another view for the same position replaces the earlier one.
     */
    public static class RecycleBin {
        private int                        viewTypeCount;
        private SparseArray<View>          currentScrapViews;
        private SparseArray<View>[]        scrapViews;

        /**
         * Index-aligned: activeViewTypes[i] is the type of activeViews[i], and both start with
         * length 0.
         */
        private View[]                     activeViews    = new View[0];
        private int[]                      activeViewTypes = new int[0];

        public RecycleBin() {
        }

        /**
         * Must run before any get or add call, since those use the piles it creates;
         * RecyclingPagerAdapter's constructor makes this call. Values below 1 throw.
         */
        public void setViewTypeCount(int viewTypeCount) {
            if (viewTypeCount < 1) {
                throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
            }
            //noinspection unchecked
            SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
            for (int i = 0; i < viewTypeCount; i++) {
                scrapViews[i] = new SparseArray<>();
            }
            this.viewTypeCount = viewTypeCount;
            currentScrapViews = scrapViews[0];
            this.scrapViews = scrapViews;
        }

        View getScrapView(int position, int viewType) {
            // With one type the viewType argument is ignored. With several types, an out-of-range
            // type yields null rather than an exception.
            if (viewTypeCount == 1) {
                return retrieveFromScrap(currentScrapViews, position);
            } else if (viewType >= 0 && viewType < scrapViews.length) {
                return retrieveFromScrap(scrapViews[viewType], position);
            }
            return null;
        }

        void addScrapView(View view, int position, int viewType) {
            // Unlike getScrapView there is no range check, so with several types viewType must lie
            // in [0, viewTypeCount).
            if (viewTypeCount == 1) {
                currentScrapViews.put(position, view);
            } else {
                scrapViews[viewType].put(position, view);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                view.setAccessibilityDelegate(null);
            }
        }

        void moveActiveViewsToScrap() {
            final View[] activeViews = this.activeViews;
            final int[] activeViewTypes = this.activeViewTypes;
            final int count = activeViews.length;
            final boolean multipleScraps = viewTypeCount > 1;
            SparseArray<View> scrap = currentScrapViews;

            // Each moved entry is nulled and its type set to -1 so it cannot move twice, and an
            // invalid type discards the view without scrapping it. Views are filed by array index
            // i, not by adapter position.
            for (int i = count - 1; i >= 0; i--) {
                final View victim = activeViews[i];
                if (victim != null) {
                    final int whichScrap = activeViewTypes[i];
                    activeViews[i] = null;
                    activeViewTypes[i] = -1;

                    if (!isValidViewType(whichScrap)) {
                        continue;
                    }

                    if (multipleScraps) {
                        scrap = scrapViews[whichScrap];
                    }

                    scrap.put(i, victim);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
            pruneScrapViews();
        }

        /**
         * Trims every scrap pile down to the number of active views, dropping the
         * entries with the highest indices.
         */
        private void pruneScrapViews() {
            final int maxViews = activeViews.length;
            final int viewTypeCount = this.viewTypeCount;
            final SparseArray<View>[] scrapViews = this.scrapViews;

            for (int i = 0; i < viewTypeCount; ++i) {
                final SparseArray<View> scrapPile = scrapViews[i];
                int size = scrapPile.size();
                // Keys stay sorted, so removing from the end drops the highest ones. Keys 2, 5, 7
                // with a limit of 1 give extras 2, which removes 7 and then 5. A negative extras
                // skips the loop.
                final int extras = size - maxViews;
                size--;
                for (int j = 0; j < extras; j++) {
                    scrapPile.remove(scrapPile.keyAt(size--));
                }
            }
        }

        /**
         * Removes and returns the scrapped view kept for the given position, or else the
         * last one in the pile.
         *
         * @param scrapViews the scrap pile to take from
         * @param position   the position the view is wanted for
         * @return the view, ready to be reused, or null when the pile is empty
         */
        static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
            int size = scrapViews.size();
            if (size > 0) {
                // See if we still have a view for this position.
                for (int i = 0; i < size; ++i) {
                    int fromPosition = scrapViews.keyAt(i);
                    View view = scrapViews.get(fromPosition);
                    if (fromPosition == position) {
                        scrapViews.remove(fromPosition);
                        return view;
                    }
                }

                // No exact match, so the entry with the highest key is taken: asking for position
                // 4 from keys 1 and 6 gets the view stored at 6.
                size--;
                final View r = scrapViews.valueAt(size);
                scrapViews.remove(scrapViews.keyAt(size));
                return r;
            } else {
                return null;
            }
        }

        /**
         * Only negatives are rejected, so types at or above viewTypeCount must not reach
         * moveActiveViewsToScrap; subclasses may override this check.
         */
        protected boolean isValidViewType(int viewType) {
            return viewType >= 0;
        }
    }
}
