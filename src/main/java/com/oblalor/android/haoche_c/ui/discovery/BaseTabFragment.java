/*
 * Shows one category's articles as a paged list. initArticleCategoryData copies category settings
 * from mResult into the query fields, getArticleList sends the current page to the fragment-scoped
 * DiscoveryViewModel, and the observer set up in bindArticleList renders each result, handles
 * loading states and rolls the page back on failure. mCurPage is the shared paging state: loadMore
 * advances it, the first load and the retry use page 1, and hasMore uses the page size to decide
 * whether another page may exist. Item clicks report the category and article ids through mParams
 * and hand the article url to s.a, while idle scrolls pass visible article ids to the
 * activity-scoped ArticleViewModel.
 */
package com.oblalor.android.haoche_c.ui.discovery;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.c.a.h.e;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.u;
import com.oblalor.android.haoche_c.ui.discovery.a.d;
import com.oblalor.android.haoche_c.ui.discovery.viewmodel.ArticleViewModel;
import com.oblalor.android.haoche_c.ui.discovery.viewmodel.DiscoveryViewModel;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.utils.aa;
import com.oblalor.android.utils.l;
import com.oblalor.android.utils.s;

import common.a.a.f;
import common.a.a.k;
import common.mvvm.view.BaseListFragment;

import java.util.List;
import java.util.Map;

/**
 * 文章列表基类
 */
public class BaseTabFragment extends BaseListFragment<ArticleModel.ArticleItemModel> {
    public static final String TITLE = "title";
    public static final String CATEGORY_ID = "category_id";
    public static final String TAG_IDS = "tag_ids";
    public static final String ORDER = "order";
    /**
     * Serves as both the page size sent with each request and the threshold in hasMore, so a page
     * of fewer than 15 items ends paging.
     */
    public static final int PAGE_SIZE = 15;

    protected String mTitle;
    protected String mCategoryId;
    protected String mTagIds;
    protected String mOrder;
    /**
     * 1-based page of the latest request; it is advanced before a load-more request and
     * decremented again if that request fails.
     */
    protected int mCurPage = 1;
    /**
     * Passed to every item delegate when the adapter is built; initArticleCategoryData overwrites
     * it from the category attributes.
     */
    protected int mImageType = 1;
    /**
     * Bound into the root layout in generateRootLayout; initArticleCategoryData sets it true only
     * for category model type 3.
     */
    private final ObservableBoolean mIsShowLeftTabBar = new ObservableBoolean(false);

    protected u mFragmentBaseArticleListBinding;

    /**
     * Article of the last clicked item, read by generateItemClickParams.
     */
    protected ArticleModel.ArticleItemModel mArticleItemModel;
    protected ArticleCategoryModel.Result mResult;
    /**
     * One map is reused for every click, so keys from earlier calls stay in it and are overwritten
     * rather than cleared.
     */
    protected final Map<String, String> mParams = new android.support.v4.util.ArrayMap<>();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Paging restarts from page 1 each time the fragment is created.
        mCurPage = 1;

        clearFlags(2048);
        addFlags(131072);

        // Scoped to this fragment, so each tab has its own list request and observer, while the
        // ArticleViewModel below is scoped to the activity and shared with other fragments of that
        // activity.
        mDiscoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        mArticleViewModel = ViewModelProviders.of(getActivity()).get(ArticleViewModel.class);
        setOnLoadMoreListener(this::loadMore);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        bindArticleList();

        onScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Visible ids are reported only while the shared ArticleViewModel's b() returns
                // true.
                if (!mArticleViewModel.b())
                    return;

                // scroll state idle
                if (newState == 0) {
                    int firstPos = getFirstVisibleItemPosition();
                    int lastPos = getLastVisibleItemPosition();

                    for (int i = firstPos; i < lastPos; i++) {
                        if (!isHeaderViewPos(i) && !isFooterViewPos(i) && !isLoadMoreViewPos(i)) {
                            // Adapter positions include header views, so the header count is
                            // subtracted to index the data; with one header, position 3 maps to
                            // data item 2.
                            ArticleModel.ArticleItemModel model = mAdapter.e(i - getHeadersCount());
                            if (model != null) {
                                mArticleViewModel.a(model.id);
                            }
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void onVisibilityImpl(final int visibility) {
        super.onVisibilityImpl(visibility);
        // Nothing is reported until a category has been set, and the report carries the category
        // id as a string.
        if (visibility == View.VISIBLE && mResult != null) {
            new e(BaseTabFragment.this)
                    .a(String.valueOf(mResult.id)).a();
        }
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // The flag is bound before the root, the binding's field c, is returned, so the layout
        // follows later changes of mIsShowLeftTabBar.
        mFragmentBaseArticleListBinding = u.a(LayoutInflater.from(getContext()));
        mFragmentBaseArticleListBinding.a(mIsShowLeftTabBar);
        return mFragmentBaseArticleListBinding.c;
    }

    @Override
    protected void onLazyLoadImpl() {
        // The first page is requested from the lazy-load hook rather than at creation; mCurPage is
        // still 1 here.
        getArticleList();
    }

    @Override
    protected f<ArticleModel.ArticleItemModel> generateAdapter() {
        // An existing adapter is kept, but the four item delegates are added on each call, each
        // built with the current mImageType, so a later change of mImageType does not reach
        // delegates already added.
        if (mAdapter == null) {
            mAdapter = new f<>(getContext());
        }
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.a.c_2(mImageType));
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.a.b_2(mImageType));
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.a.a_2(mImageType));
        mAdapter.a(new d(mImageType));

        mAdapter.a(new f.a_2() {
            @Override
            public void onItemClick(View view, k holder, int position) {
                // The holder's A() gives the bound item. Null items are ignored, and when no
                // category is set the report via d is skipped but the url still goes to s.a.
                mArticleItemModel = (ArticleModel.ArticleItemModel) holder.A();
                if (mArticleItemModel != null) {
                    if (mResult != null) {
                        new com.oblalor.android.c.a.h.d(BaseTabFragment.this)
                                .a(generateItemClickParams()).a();
                    }
                    s.a(getContext(), mArticleItemModel.url, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, k holder, int position) {
                return false;
            }
        });

        return mAdapter;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.ItemDecoration generateItemDecoration() {
        return new com.oblalor.android.view.g(getContext(), 0,
                1,
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_divider),
                l.a(20.0F), l.a(20.0F));
    }

    @Override
    protected View generateNoMoreDataTips() {
        // Footer saying that more articles are coming, built in code with a height of l.a(40.0F)
        // and centered grey text.
        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(getResource().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.a(40.0F));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.parseColor("#8F96A0"));
        textView.setTextSize(12);
        textView.setText("更多文章敬请期待");
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    @Override
    protected boolean hasMore(List<ArticleModel.ArticleItemModel> data) {
        // Only a full page means another may exist: 15 items gives true, while 14 items or null
        // gives false. A total that is an exact multiple of 15 therefore costs one more request.
        return data != null && data.size() >= PAGE_SIZE;
    }

    protected void loadMore() {
        // Incremented before the request so the observer's failure branch can roll back by one: if
        // page 2 fails, mCurPage returns to 1 and the next load-more asks for page 2 again.
        mCurPage++;
        getArticleList();
    }

    protected void getArticleList() {
        // Page and size are sent as strings, with isCacheList as the last argument.
        mDiscoveryViewModel.a(mCategoryId, mTagIds, String.valueOf(mCurPage), String.valueOf(PAGE_SIZE), mOrder, isCacheList());
    }

    protected DiscoveryViewModel mDiscoveryViewModel;
    protected ArticleViewModel mArticleViewModel;
    protected f<ArticleModel.ArticleItemModel> mAdapter;

    protected void bindArticleList() {
        // Observer for the request started by getArticleList: status 1 arrives before data, status
        // 2 carries data, and every other status is treated as a failure.
        mDiscoveryViewModel.c(this, new common.mvvm.viewmodel.a_2<common.mvvm.a.e<Model<ArticleModel>>>() {
            @Override
            protected void a(@NonNull common.mvvm.a.e<Model<ArticleModel>> resource) {
                switch (resource.a) {
                    case 1:
                        // The loading view's a() is called only for page 1, so a load-more request
                        // leaves the list as it is.
                        if (mCurPage == 1)
                            getLoadingView().a();
                        break;
                    case 2:
                        getLoadingView().b();
                        getEmptyView().b();
                        // A response without data still clears the loading and empty views but
                        // adds nothing to the list.
                        if (resource.d.data != null) {
                            showNetworkData(resource.d.data.list);
                        }

                        if (mCurPage == 1) {
                            // After a first-page load, the list scrolls back to its top.
                            getRecyclerView().smoothScrollToPosition(0);
                        }

                        break;
                    default:
                        // A failed first page switches to the empty view with a retry that
                        // restarts from page 1. A failed later page calls aa.a, undoes the
                        // increment made by loadMore and ends the load-more state.
                        if (mCurPage == 1) {
                            getLoadingView().b();
                            getEmptyView().a(4, "加载失败");
                            getEmptyView().setRetryListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCurPage = 1;
                                    getLoadingView().a();
                                    getArticleList();
                                }
                            });

                        } else {
                            aa.a("请检查网络");
                            mCurPage--;
                            if (isLoadingMore())
                                stopLoadMore();
                        }
                        break;
                }
            }
        });
    }

    protected void initArticleCategoryData() {
        // Without a category nothing changes, and the defaults stay: image type 1 and null query
        // fields.
        if (mResult == null)
            return;

        if (mResult.attributes != null) {
            mImageType = mResult.attributes.imageType;

            // Model type 3 matches DiscoveryFragment.ARTICLE_LIST_WITH_TAB_BAR_TYPE, and any other
            // value hides the left tab bar; a missing attributes object leaves both the image type
            // and the bar as they were.
            if (mResult.attributes.modelType == 3) {
                mIsShowLeftTabBar.a(true);
            } else {
                mIsShowLeftTabBar.a(false);
            }
        }

        // The query fields are replaced only when defaultParams is present; otherwise
        // getArticleList sends whatever they held before.
        if (mResult.defaultParams != null) {
            mCategoryId = mResult.defaultParams.categoryId;
            mTagIds = mResult.defaultParams.tagIds;
            mOrder = mResult.defaultParams.order;
        }
    }

    protected Map<String, String> generateItemClickParams() {
        // The category id goes under id and the clicked article id under article_id; a null source
        // leaves any earlier value under that key.
        if (mResult != null) {
            mParams.put("id", mResult.id);
        }
        if (mArticleItemModel != null) {
            mParams.put("article_id", mArticleItemModel.id);
        }

        return mParams;
    }

    /**
     * Subclasses override this to change the last argument of the list request.
     */
    protected boolean isCacheList() {
        return false;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }
}
