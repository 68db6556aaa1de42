/*
 * Shows one paged list of articles for a discovery tab, fetching the first page on the base
 * class's lazy-load step and appending pages on load-more. Requests go through a
 * DiscoveryViewModel owned by this fragment. Their results come back through the observer set up
 * in bindArticleList and are routed by status to the success, failure or loading handling. The
 * page counter mCurPage is shared state: loadMore raises it before a request, and a failed later
 * page lowers it again. When scrolling stops, visible items are passed to an activity-scoped
 * ArticleViewModel. Taps on items are tracked and open a detail fragment by route.
 */
package com.cylavik.discovery;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.discovery.ArticleListItemClickTrack;
import com.oblalor.android.statistic.track.discovery.ArticleTabBeseenTrack;
import com.oblalor.android.statistic.track.list_page.RefreshMoreTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.android.network.Model;
import com.cylavik.discovery.databinding.FragmentBaseArticleListBinding;
import com.cylavik.discovery.itemtype.MultiImgItemViewType;
import com.cylavik.discovery.itemtype.SingleImgBigItemViewType;
import com.cylavik.discovery.itemtype.SingleImgSmallItemViewType;
import com.cylavik.discovery.itemtype.TextItemViewType;
import com.cylavik.discovery.viewmodel.ArticleViewModel;
import com.cylavik.discovery.viewmodel.DiscoveryViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.List;
import java.util.Map;

/**
 * 说明  懒加载
 */

public class BaseTabFragment extends BaseListFragment<ArticleModel.ArticleItemModel> {
    /**
     * Page length sent with each request; hasMore also compares against it to decide whether
     * another page may exist.
     */
    public final static int PAGE_SIZE = 15;
    public static final String CATEGORY_ID = "category_id";
    public static final String TAG_IDS = "tag_ids";
    public static final String ORDER = "order";
    public static final String TITLE = "title";
    /**
     * One-based page number of the latest request; reset to 1 on creation and on retry.
     */
    protected int mCurPage = 1;
    protected MultiTypeAdapter<ArticleModel.ArticleItemModel> mAdapter;
    protected DiscoveryViewModel mDiscoveryViewModel;
    protected ArticleViewModel mArticleViewModel;
    /**
     * Item of the most recent tap, kept in a field so generateItemClickParams can read it.
     */
    protected ArticleModel.ArticleItemModel mArticleItemModel;
    protected String mCategoryId;
    protected String mTagIds;
    protected String mOrder;
    protected String mTitle;
    /**
     * Image type handed to every item view type in generateAdapter; initArticleCategoryData
     * overwrites it from category attributes.
     */
    protected int mImageType = 1;
    /**
     * Bound to the layout's visible variable; set to true only when the category's model type is
     * 3.
     */
    private final ObservableBoolean mIsShowLeftTabBar = new ObservableBoolean(false);
    /**
     * Category data; while null, click tracking and tab exposure tracking are skipped and
     * initArticleCategoryData leaves the defaults.
     */
    protected ArticleCategoryModel.Result mResult;
    protected FragmentBaseArticleListBinding mFragmentBaseArticleListBinding;
    /**
     * One map reused for every click track; keys are overwritten on each call and never removed.
     */
    protected final Map<String, String> mParams = new ArrayMap<>();
    /**
     * True while a first-page load is in flight; any finished request clears it.
     */
    protected boolean mDataLoading = false;
    protected String TAG = BaseTabFragment.class.getSimpleName();

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Registers the result observer once the view exists, with this fragment as lifecycle
        // owner.
        bindArticleList();
        onScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Preloading stops here whenever ensureInjected on the article model returns
                // false.
                if (!(mArticleViewModel.ensureInjected())) {
                    return;
                }
                // Only the idle state triggers preloading, so rows passed over during a fling or
                // drag are not requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handlePreLoadData();
                }
            }

        });
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        mCurPage = 1;
        clearFlags(2048);
        addFlags(131072);
        // The list model is scoped to this fragment while the article model is scoped to the host
        // activity, so every fragment of that activity gets the same ArticleViewModel instance.
        mDiscoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        mArticleViewModel = ViewModelProviders.of(getActivity()).get(ArticleViewModel.class);
        // Each load-more event goes through loadMore, which advances the page before requesting.
        setOnLoadMoreListener(() -> loadMore());
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // Acts only when a first-page load was still pending as the view is torn down.
        if (mDataLoading) {
            mDiscoveryViewModel.ensureInjected();
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        // Uses whatever mCurPage holds, which is 1 after onCreateImpl.
        getArticleList();
    }

    @Override
    protected MultiTypeAdapter<ArticleModel.ArticleItemModel> generateAdapter() {
        // The adapter is created on the first call and reused afterwards.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter<>(getContext());
        }
        // All four view types receive the same image type, so mImageType must be set before this
        // runs to affect them.
        mAdapter.addItemViewType(new SingleImgSmallItemViewType(mImageType));
        mAdapter.addItemViewType(new SingleImgBigItemViewType(mImageType));
        mAdapter.addItemViewType(new MultiImgItemViewType(mImageType));
        mAdapter.addItemViewType(new TextItemViewType(mImageType));
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, ViewHolder holder, int position) {
                        // The holder's tag carries the bound item; a row without one does nothing
                        // on tap.
                        mArticleItemModel = (ArticleModel.ArticleItemModel) holder.getTag();
                        if (mArticleItemModel != null) {
                            // Tracking needs category data, but navigation below runs regardless.
                            if (mResult != null) {
                                ArticleListItemClickTrack track = new ArticleListItemClickTrack(BaseTabFragment.this);
                                track.putParams(generateItemClickParams());
                                track.asyncCommit();
                            }
                            // The detail fragment is resolved by route path and receives the
                            // article id under the key id.
                            Postcard postcard = ARouter.getInstance().build("/discovery/detail");
                            postcard.withString("id", mArticleItemModel.id);
                            ExpandFragment fragment = (ExpandFragment) postcard.navigation();
                            showFragment(fragment);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
        return mAdapter;
    }

    /**
     * 构造条目点击打点参数
     */
    protected Map<String, String> generateItemClickParams() {
        // Example: with a category id of 7 and a tapped article id of 42, the map holds id=7 and
        // article_id=42; a later call with a null item keeps article_id=42.
        if (mResult != null) {
            mParams.put("id", mResult.id);
        }
        if (mArticleItemModel != null) {
            mParams.put("article_id", mArticleItemModel.id);
        }

        return mParams;
    }

    @Override
    protected View generateNoMoreDataTips() {
        // Footer for when hasMore reports no further pages: full width, 40dp tall, grey 12sp text
        // centered on white.
        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(getResource().getColor(R.color.white));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(40));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(param);
        textView.setTextColor(Color.parseColor("#8F96A0"));
        textView.setTextSize(12);
        textView.setText("更多文章敬请期待");
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    @Override
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        // Divider drawn in color_divider with a 20dp inset passed for each side.
        return new RecyclerViewDivider(getContext(), 0, 1, ContextCompat.getColor(getContext(), R.color.color_divider),
                DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(20));

    }

    protected void bindArticleList() {
        mDiscoveryViewModel.observeArticles(this, new BaseObserver<Resource<Model<ArticleModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ArticleModel>> resource) {
                // 2: 成功, -1: 失败, 1: 加载中
                switch (resource.status) {
                    case 2:
                        // Success and failure both clear the flag, whatever the page.
                        mDataLoading = false;
                        handleGetArticleListSuccess(resource);
                        break;
                    case -1:
                        mDataLoading = false;
                        handleGetArticleListFail();
                        break;
                    case 1:
                        // The overlay and the flag are set only for the first page; later pages
                        // show no full-screen loading.
                        if (mCurPage == 1) {
                            mDataLoading = true;
                            getLoadingView().show();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 预加载当前可见条目的文章数据
     */
    private void handlePreLoadData() {
        // These are adapter positions that include headers, so the header count is subtracted
        // below to index the data list.
        int firstVisibleItem = getFirstVisibleItemPosition();
        int lastVisibleItemPosition = getLastVisibleItemPosition();
        // Covers positions from the first visible up to, but not including, the last visible one.
        for (int i = firstVisibleItem; i < lastVisibleItemPosition; i++) {
            // Header, footer and load-more rows have no article behind them and are skipped.
            if (!(isHeaderViewPos(i) || isFooterViewPos(i) || isLoadMoreViewPos(i))) {
                ArticleModel.ArticleItemModel articleItemModel = mAdapter.getItem(i - getHeadersCount());
                if (articleItemModel != null) {
                    mArticleViewModel.loadArticle(articleItemModel.id);
                }
            }
        }
    }

    private void handleGetArticleListFail() {
        // A first-page failure replaces the list with an empty view whose retry restarts from page
        // 1.
        if (mCurPage == 1) {
            getLoadingView().hide();
            getEmptyView().showEmpty(4, "加载失败");
            getEmptyView().setRetryListener(v -> {
                mCurPage = 1;
                getLoadingView().show();
                getArticleList();
            });
        } else {
            ToastUtil.showFailToast("请检查网络");
            // Undoes the increment made in loadMore; for example, a failed page 3 leaves mCurPage
            // at 2, so the next loadMore asks for page 3 again.
            mCurPage--;
            if (isLoadingMore()) {
                stopLoadMore();
            }
        }
    }

    private void handleGetArticleListSuccess(Resource<Model<ArticleModel>> resource) {
        // Both overlays are hidden even when the response carries no data block.
        getLoadingView().hide();
        getEmptyView().hideEmpty();
        // With no data block, showNetworkData is not called at all.
        if (resource.data.data != null) {
            showNetworkData(resource.data.data.list);
        }
        // Only a first-page result scrolls back to the top, so appended pages keep the user's
        // position.
        if (mCurPage == 1) {
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    protected void getArticleList() {
        // Page and page size are sent as strings, and isCacheList's value is passed through as the
        // last argument.
        mDiscoveryViewModel.loadArticleList(mCategoryId, mTagIds, String.valueOf(mCurPage), String.valueOf(PAGE_SIZE), mOrder, isCacheList());
    }

    @Override
    protected boolean hasMore(List<ArticleModel.ArticleItemModel> list) {
        // Example: a page of 15 items gives true, 14 gives false, and null gives false.
        return list != null && list.size() >= PAGE_SIZE;
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // Inflates with no parent, binds the left tab bar visibility observable and hands the
        // binding's stickLayout to the base class as root.
        mFragmentBaseArticleListBinding = FragmentBaseArticleListBinding.inflate(LayoutInflater.from(getContext()));
        mFragmentBaseArticleListBinding.setVisible(mIsShowLeftTabBar);
        return mFragmentBaseArticleListBinding.stickLayout;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    protected void loadMore() {
        // Records a refresh-more event before the page number is advanced.
        new RefreshMoreTrack(BaseTabFragment.this, PageType.DISCOVERY, "1").asyncCommit();
        mCurPage++;
        getArticleList();
    }

    protected void initArticleCategoryData() {
        // Without category data the defaults stay: image type 1, left bar hidden, and null query
        // parameters.
        if (mResult == null) {
            return;
        }
        if (mResult.attributes != null) {
            mImageType = mResult.attributes.imageType;
            // Model type 3 shows the left tab bar; any other value hides it.
            if (mResult.attributes.modelType == 3) {
                mIsShowLeftTabBar.set(true);
            } else {
                mIsShowLeftTabBar.set(false);
            }
        }

        if (mResult.defaultParams != null) {
            // These replace the category, tag and order values that getArticleList sends.
            mCategoryId = mResult.defaultParams.categoryId;
            mTagIds = mResult.defaultParams.tagIds;
            mOrder = mResult.defaultParams.order;
        }
    }

    protected boolean isCacheList() {
        // Subclasses return true to change the last argument passed to loadArticleList.
        return false;
    }


    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // An exposure event is sent each time the tab becomes visible, but only when category data
        // is present.
        if (visibility == View.VISIBLE && mResult != null) {
            ArticleTabBeseenTrack track = new ArticleTabBeseenTrack(this);
            track.setId(String.valueOf(mResult.id));
            track.asyncCommit();
        }
    }
}
