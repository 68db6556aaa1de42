/*
 * Shows an array of page views as a horizontally paged RecyclerView whose height eases between
 * neighbouring pages' heights as the user swipes. init attaches a PagingScrollHelper, which snaps
 * scrolling to whole pages and calls onPageSelected when a settle animation ends, so the chosen
 * page gets onShow and every other page gets onHide. setContent must run before scrolling or page
 * queries. It stores the pages, records their heights through measurePages, installs the layout
 * manager and adapter, and adds one scroll listener that forwards events and resizes this view.
 * offsetX, pageHeights and the pages array are shared between that listener and the page
 * accessors.
 */
package com.cylavik.home.widget.goldpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.cylavik.home.entry.GridNavigationData;

import java.util.List;

/**
 * 金刚位外层容器控件，包含版式切换动画和内部元素的滑动效果等
 *
 */
public class GoldPagerView extends RecyclerView {
    /**
     * Snaps scrolling to page boundaries; its page index and page count drive the page accessors
     * and the height easing in setContent.
     */
    private final PagingScrollHelper pagingHelper = new PagingScrollHelper();
    private IContentPageView[] pages;
    private ContentPageAdapter adapter;
    /**
     * Running sum of every horizontal dx seen by the forwarding listener, returned by
     * getRecyclerViewOffsetX.
     */
    private int offsetX = 0;
    /**
     * Used as the width of one page when locating the current page's start in the scroll offset;
     * read again in setContent.
     */
    private int screenWidth;
    private ScrollProgressListener progressListener = null;
    private OnScrollListener scrollListener = null;
    private OnScrollListener upperScrollListener = null;
    /**
     * Per-page heights filled by measurePages: either a fixed height or the first positive
     * measured height, with 0 until it is known.
     */
    private int[] pageHeights;

    public GoldPagerView(@NonNull Context context) {
        super(context);
        init();
    }

    public GoldPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoldPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * Exceptions from the page callbacks, or a null pages array before setContent, are swallowed
     * so one failing page does not stop the loop in onPageSelected.
     */
    private void setPageActive(int position, boolean isActive) {
        try {
            if (isActive) {
                pages[position].onShow();
            } else {
                pages[position].onHide();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void init() {
        screenWidth = ScreenUtil.getScreenWidth();
        // No layout manager exists yet here, so the helper's updateOrientation keeps its default
        // horizontal mode; attaching also routes the helper's scroll listener into the
        // addOnScrollListener override below.
        pagingHelper.attachToRecyclerView(this);
        pagingHelper.setPageChangeListener(this::onPageSelected);
    }

    /**
     * 求页内第一个子view的左右margin之和
     * @return
     */
    private int getPageMargin(int pageIndex) {
        try {
            ViewGroup pageView = null;
            // Reads the page's first child, which must carry LinearLayout params; any cast or null
            // failure yields a margin of 0.
            pageView = (ViewGroup) adapter.pages[pageIndex].getView();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pageView.getChildAt(0).getLayoutParams();
            return layoutParams.getMarginStart() + layoutParams.getMarginEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 求一整页可用的空间，去掉了margin和padding
     * @return
     */
    private int getPageContentWidth(int pageIndex) {
        try {
            View totalPageView = adapter.pages[pageIndex].getView();
            // Only the left padding is subtracted, plus the first child's margins: a measured
            // width of 1080 with padding 24 and margins 16+16 gives 1024. A failure returns -1,
            // which the easing clamps to zero progress.
            return totalPageView.getMeasuredWidth() - totalPageView.getPaddingLeft() - getPageMargin(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 求页高度
     * @return
     */
    private int getPageHeight(int pageIndex) {
        try {
            // A recorded height wins; while it is still 0, the page's current measured height is
            // used, and a failure such as a call before setContent gives -1.
            int fixHeight = pageHeights[pageIndex];
            if (fixHeight > 0) {
                return fixHeight;
            }
            View totalPageView = adapter.pages[pageIndex].getView();
            return totalPageView.getMeasuredHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Called by the helper with the page index it settled on.
     */
    private void onPageSelected(int position) {
        for (int i = 0; i < pages.length; i++) {
            setPageActive(i, (i == position));
        }
    }

    /**
     * Keeps listeners rather than registering them. The first call fills scrollListener, and each
     * later call replaces upperScrollListener. The forwarding listener added in setContent calls
     * both. PagingScrollHelper's own scroll listener lands here from init, because
     * attachToRecyclerView calls this override.
     */
    @Override
    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        if (this.scrollListener == null) {
            this.scrollListener = listener;
        } else {
            this.upperScrollListener = listener;
        }
    }

    /**
     * 当前页索引
     * @return
     */
    public int getCurrentPageIndex() {
        // Rounds the helper's live scroll position to the nearest page, so once a swipe passes
        // halfway the next page already counts as current.
        return pagingHelper.getCurrentPage();
    }

    /**
     * 当前页元素
     * @return
     */
    public IContentPageView getCurrentPageView() {
        try {
            int currentIndex = pagingHelper.getCurrentPage();
            // An out-of-range index, or no pages yet, yields null through the catch.
            return pages[currentIndex];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 下一页元素
     * @return
     */
    public IContentPageView getNextPageView() {
        try {
            // Null on the last page, since nextIndex then equals pages.length.
            int nextIndex = pagingHelper.getCurrentPage() + 1;
            if (nextIndex >= 0 && nextIndex < pages.length) {
                return pages[nextIndex];
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * 滚动位移
     * @return
     */
    public int getRecyclerViewOffsetX() {
        return offsetX;
    }

    public void setProgressListener(ScrollProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Keeps the page object next to its view; the holder's view is the page's own prebuilt view.
     */
    static class ContentPageViewHolder extends ViewHolder {
        private IContentPageView page;
        public ContentPageViewHolder(@NonNull IContentPageView pageView) {
            super(pageView.getView());
            page = pageView;
        }
    }

    /**
     * Serves the prebuilt page views as items. Because getItemViewType returns the position, every
     * position has its own view type, so onCreateViewHolder wraps exactly that position's page and
     * no binding is needed.
     */
    static class ContentPageAdapter extends RecyclerView.Adapter<ContentPageViewHolder> {
        IContentPageView[] pages;

        public ContentPageAdapter(IContentPageView[] pages) {
            super();
            this.pages = pages;

        }

        @Override
        public void onBindViewHolder(@NonNull ContentPageViewHolder holder, int position) {
        }

        @NonNull
        @Override
        public ContentPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType equals the position, so this picks the page for that slot.
            return new ContentPageViewHolder(pages[viewType]);
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


    /**
     * Needs pages to be assigned first; it reallocates pageHeights on each call.
     */
    public void measurePages() {
        pageHeights = new int[pages.length];
        for(int pageIndex=0; pageIndex < pages.length; pageIndex++) {
            final View view = pages[pageIndex].getView();
            int fixHeight = pages[pageIndex].getFixedHeight();
            if(fixHeight > 0) {
                // 使用固定高度
                pageHeights[pageIndex] = fixHeight;
                // 这个地方，应该做成动态的，后续再确认
                if(pageIndex == 0) {
                    // The first page's fixed height also becomes this view's starting height,
                    // since the list opens on position 0.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = fixHeight;
                    setLayoutParams(params);
                }
            }else {
                // 需要动态测量布局的高度
                final int index = pageIndex;
                // The listener reads the pageHeights field, so it writes into whichever array is
                // current. It records the first positive measured height and then pins the page
                // view's layout height to it; it stays registered and returns early after that.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if(pageHeights[index] > 0) {
                            // 只做一次
                            return;
                        }
                        pageHeights[index] = view.getMeasuredHeight();
                        if(pageHeights[index] > 0) {
                            // 只设置有效的
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            params.height = pageHeights[index];
                            view.setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Calling this again replaces the content and rebuilds the layout manager, the adapter and the
     * forwarding listener.
     */
    public void setContent(final IContentPageView[] pages) {
        screenWidth = ScreenUtil.getScreenWidth();
        this.pages = pages;

        for(int i=0; i < pages.length; i ++) {
            measurePages();
        }
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ContentPageAdapter(this.pages);
        setAdapter(adapter);
        // Clearing through super drops a listener added by an earlier setContent; the helper's
        // listener survives because it was captured in scrollListener rather than registered.
        super.clearOnScrollListeners();
        // Registered through super so the override does not capture it; this is the only listener
        // RecyclerView itself calls.
        super.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private void setHeight(int height) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
                if (upperScrollListener != null) {
                    upperScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offsetX += dx;
                // 这里的两个通知listener，是给上层界面使用的，外面也能看到滚动，方便动效
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                if (upperScrollListener != null) {
                    upperScrollListener.onScrolled(recyclerView, dx, dy);
                }

                int totalPage = pagingHelper.getPageCount();
                // With one page there is no neighbour to blend toward, so the height is left as it
                // is.
                if (totalPage == 1) {
                    // 只有一页，就不用考虑页交界时非等长的动画效果了
                    return;
                }

                // 下面是多页，动画只要两页进行过度效果即可
                int currentPage = pagingHelper.getCurrentPage();
                int startPage = 0;
                int endPage = 0;
                // Picks the pair of pages to blend. The first page blends with page 1 and the last
                // page with the one before it; otherwise the sign of dx chooses the previous or
                // the next neighbour of the current page.
                if (currentPage == 0) {
                    startPage = 0;
                    endPage = 1;
                } else if (currentPage == totalPage - 1) {
                    endPage = totalPage -1;
                    startPage = endPage - 1;
                } else if (dx < 0) {
                    endPage = currentPage;
                    startPage = endPage - 1;
                } else {
                    startPage = currentPage;
                    endPage = startPage + 1;
                }

                // 页的高度，不一样要缓变
                int startPageHeight = getPageHeight(startPage);
                int endPageHeight = getPageHeight(endPage);


                // Distance into the current page: with screenWidth 1080, page 1 and an offset of
                // 1350 this is 270, and when the offset is not past the page start the raw offset
                // is used. Dividing by a content width of 1000 gives progress 0.27, clamped to the
                // range 0 to 1.
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                int currentPageStart = screenWidth * currentPage;
                int offsetPage = scrollOffset > currentPageStart ? scrollOffset - currentPageStart : scrollOffset;
                int pageWidth = getPageContentWidth(startPage);
                float progress = offsetPage * 1f / pageWidth;
                if (progress < 0) {
                    progress = 0f;
                } else if (progress > 1) {
                    progress = 1f;
                }
                // Moves from the start height toward the end height by progress: a start of 400,
                // an end of 300 and progress 0.27 give a change of 27 and a height of 373; a
                // taller end page adds the change instead.
                int changeHeightDp = (int)(Math.abs(startPageHeight - endPageHeight) * progress);
                if (progressListener != null) {
                    progressListener.onScroll(currentPage, totalPage, progress);
                }
                int disHeight = startPageHeight - endPageHeight;
                int scaledHeight = disHeight > 0 ? startPageHeight - changeHeightDp : startPageHeight + changeHeightDp;
                // The new height is applied on a later main-thread pass rather than inside the
                // scroll callback.
                post(() -> {
                    setHeight(scaledHeight);
                });
            }
        });
    }

    /**
     * recylerview滚动变化监听
     */
    public interface ScrollProgressListener {
        void onScroll(int currentPage, int totalPage, float progress);
    }

    /**
     * Contract for a page: getView supplies the single view the adapter shows, onShow and onHide
     * follow page selection, and a getFixedHeight above 0 skips dynamic measuring.
     */
    public static abstract class IContentPageView {

        public  int getFixedHeight() {
            return -1;
        }

        public abstract View getView();

        public abstract int getIndex();

        public abstract void onShow();

        public abstract void onHide();

        public abstract List<GridNavigationData.GridItem> getGridItems();
    }
}
