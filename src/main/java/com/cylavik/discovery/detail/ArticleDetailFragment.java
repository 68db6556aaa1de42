/*
 * Shows one article's detail screen: it reads the article id from the arguments, observes an
 * activity-scoped article view model and a fragment-scoped recommendation view model, and turns
 * their results into child fragments stacked in a vertical content layout. The recommendation
 * observer is registered when the view is created, but the recommendation load is started only
 * from the article success path, after the article content frame has been added. Article success
 * also fills the shared share data and starts an image fetch whose outcome sets the share
 * thumbnail and makes the share button visible. The lazy-load hook registers the article observer
 * and then starts the first load; on failure a retry reloads through that same observer.
 */
package com.cylavik.discovery.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.discovery.ArticleDetailShareClickTrack;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.android.network.Model;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.FragmentArticleDetailBinding;
import com.cylavik.discovery.viewmodel.ArticleViewModel;
import com.cylavik.discovery.viewmodel.RelevantRecommendViewModel;
import com.cylavik.framework.core.service.SocializeService;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

/**
 * 文章详情
 */
public class ArticleDetailFragment extends BaseUiFragment {

    /**
     * Argument key under which addArticleContentFragment parcels the article for
     * ArticleContentFragment.
     */
    public static final String ARTICLE = "article";

    /**
     * Argument key under which addRelevantRecommend parcels the recommendation block for
     * RelevantRecommendFragment.
     */
    public static final String RECOMMEND = "recommend";

    /**
     * Argument key that RelevantCarFragment reads its brand list from, so whoever builds that
     * fragment's arguments must use this key.
     */
    public static final String ABOUT_CAR = "about_car";

    /**
     * Argument key that RelevantArticleFragment reads its article list from.
     */
    public static final String ABOUT_ARTICLE = "about_article";

    public static final String ABOUT_CAR_TAG = "about_car_tag";

    public static final long SHARE_BITMAP_SIZE = 32 * 1024;

    //文章Id
    private String mArticleId;

    //文章详情数据
    private ArticleDetailModel mArticleDetailModel;
    //文章详情
    private ArticleViewModel mArticleViewModel;
    //相关推荐
    private RelevantRecommendViewModel mRelevantRecommendViewModel;

    /**
     * Set only in onCreateViewImpl. setArticle and addSubView dereference it, so the view must
     * exist before the article result arrives.
     */
    private FragmentArticleDetailBinding mFragmentArticleDetailBinding;
    //分享数据
    private SocializeService.ShareData sd;

    @Override
    public String getPageName() {
        return PageType.ARTICLE_DETAIL.getPageType();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        addFlags(272);

        // One share-data object lives for the fragment's lifetime. initShareData and
        // getShareBitmap fill it in, and the share click hands over this same object. A click
        // before the article has loaded therefore passes it with only the scene set here.
        sd = new SocializeService.ShareData();
        sd.setScene(3);
        // The article view model comes from the activity, so it can be shared with other fragments
        // of the same activity. The recommendation view model is scoped to this fragment alone.
        mArticleViewModel = ViewModelProviders.of(getActivity()).get(ArticleViewModel.class);
        mRelevantRecommendViewModel = ViewModelProviders.of(this).get(RelevantRecommendViewModel.class);
        // Without arguments mArticleId stays null, and that null is what observeArticle and
        // loadArticle receive.
        if (getArguments() != null) {
            mArticleId = getArguments().getString("id");
        }
    }


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentArticleDetailBinding = FragmentArticleDetailBinding.inflate(inflater);
        return mFragmentArticleDetailBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        //返回按钮
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> {
            finish();
        });
        //分享
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setImageResource(R.drawable.article_share);
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setOnClickListener(v -> {
            // The click is tracked with the current article id before the share service is called
            // with the activity and the shared data.
            ArticleDetailShareClickTrack track = new ArticleDetailShareClickTrack(this);
            track.setArticleId(mArticleId);
            track.asyncCommit();
            ((SocializeService) Common.getInstance().getService(SocializeService.class))
                    .share(getSafeActivity(),sd);
        });
        //相关推荐
        bindRelevantRecommend();
    }

    /**
     * Observation is registered before loadArticle is called, so the result of this first load
     * reaches the observer.
     */
    @Override
    protected void onLazyLoadImpl() {
        //文章详情
        bindArticleDetail();
        //获取文章详情
        getArticleDetail();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // A page-load event is committed on every change to visible, so showing the fragment
        // several times logs several events.
        if (visibility == View.VISIBLE) {
            new DefaultPageLoadTrack(PageType.DISCOVERY, this).asyncCommit();
        }
    }

    @Override
    protected int getLazyLoadDelayedTime() {
        return 200;
    }

    /**
     * 绑定文章详情
     */
    private void bindArticleDetail() {
        mArticleViewModel.observeArticle(mArticleId, this, new BaseObserver<Resource<Model<ArticleDetailModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ArticleDetailModel>> value) {
                // Status 1 shows the loading view and status 2 binds the result. Any other status
                // value, including unexpected ones, is handled as a failure with a retry.
                switch (value.status) {
                    case 1:
                        getLoadingView().show();
                        break;
                    case 2:
                        getLoadingView().hide();
                        getEmptyView().hide();
                        // If the response carries no data, the loading and empty views are hidden
                        // and nothing else is shown.
                        if (value.data.data != null) {
                            mArticleDetailModel = value.data.data;
                            // The article body is required: only with it are the content fragment,
                            // the title, the share data and the recommendation load set up.
                            if (mArticleDetailModel.article != null) {
                                //文章内容绑定
                                mFragmentArticleDetailBinding.setArticle(mArticleDetailModel.article);
                                //添加子fragment
                                addChildFragment(mArticleDetailModel);
                                //设置标题
                                ((SuperTitleBar) getTitleBar()).setTitle(mArticleDetailModel.article.category);
                                //初始化分享数据
                                initShareData();
                                //相关推荐
                                getRelevantRecommend();
                            } else {
                                // A detail model without an article shows the empty message rather
                                // than the failure view, so no retry is offered.
                                getEmptyView().showEmptyMessage(0, "当前暂无内容~");
                            }
                        }
                        break;
                    default:
                        getLoadingView().hide();
                        getEmptyView().showEmptyMessage(4, "加载失败");
                        // Retry only calls loadArticle again. The observer from bindArticleDetail
                        // stays registered, so re-binding here would register a second one.
                        getEmptyView().setRetryListener(v -> {
                            getArticleDetail();
                        });
                        break;
                }
            }
        });
    }

    /**
     * 相关推荐
     */
    private void bindRelevantRecommend() {
        mRelevantRecommendViewModel.observeRecommend(this, new BaseObserver<Resource<Model<ArticleAboutRecommendModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ArticleAboutRecommendModel>> resource) {
                // Only status 2 is handled. Loading and failure of recommendations change nothing
                // on screen, so the section simply does not appear.
                switch (resource.status) {
                    case 2:
                        // A success without data adds no recommendation container.
                        if (resource.data.data != null) {
                            addRelevantRecommend(resource.data.data.commends);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 获取文章详情
     */
    private void getArticleDetail() {
        mArticleViewModel.loadArticle(mArticleId);
    }

    /**
     * 分享数据
     */
    private void initShareData() {
        // Share fields are filled only when the share block has both a non-empty title and a
        // non-empty url. Otherwise getShareBitmap is not called and this class never makes the
        // share button visible. An empty image url still passes this check and ends in
        // getShareBitmap's icon fallback.
        if (mArticleDetailModel.article.share != null && !TextUtils.isEmpty(mArticleDetailModel.article.share.title) &&
                !TextUtils.isEmpty(mArticleDetailModel.article.share.url)) {
            sd.setImageUrl(mArticleDetailModel.article.share.imgUrl);
            sd.setTitle(mArticleDetailModel.article.share.title);
            sd.setWebpageUrl(mArticleDetailModel.article.share.url);
            //异步获取分享图片
            getShareBitmap();
        }
    }

    /**
     * 获取相关推荐
     */
    private void getRelevantRecommend() {
        mRelevantRecommendViewModel.loadRecommend(mArticleId);
    }

    /**
     * 异步获取分享图片
     */
    private void getShareBitmap() {
        // 判断图片的Url是否为null或者为空
        if (!TextUtils.isEmpty(sd.getImageUrl())) {
            try {
                // Asks the pipeline to downsample to about 50 by 50, which is enough for a share
                // thumbnail. With progressive rendering off, the subscriber gets only the final
                // decoded image and no partial ones.
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(sd.getImageUrl()))
                        .setResizeOptions(new ResizeOptions(50, 50))
                        .setProgressiveRenderingEnabled(false)
                        .build();
                // Callbacks run on UiThreadImmediateExecutorService, so onNewResultImpl and
                // onFailureImpl both start on the UI thread. This is why the failure path can
                // touch the title bar directly.
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        // The bitmap is copied here, while the pipeline still holds it. The rest
                        // happens off the UI thread, and the button change is then posted back.
                        Bitmap copy = null;
                        // A null or recycled bitmap leaves copy null, which leads to the icon
                        // fallback below.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            try {
                                // Any exception from copying also leaves copy null.
                                copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                            } catch (Exception e) {
                                copy = null;
                            }
                        }
                        final Bitmap thumbnail = copy;
                        ThreadManager.runInBackground(() -> {
                            // If the fragment has no activity anymore, or there is no copy, the
                            // app icon is decoded and used as the thumbnail.
                            if (getActivity() != null && thumbnail != null) {
                                try {
                                    // The copy is stored; the original stays with the pipeline.
                                    sd.setThumbnail(thumbnail);
                                } catch (Exception e) {
                                    // If storing the copy throws, the app icon is stored instead,
                                    // so the thumbnail is still set.
                                    Bitmap iconBitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
                                    sd.setThumbnail(iconBitmap);
                                }
                            } else {
                                Bitmap iconBitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
                                sd.setThumbnail(iconBitmap);
                            }
                            // Every branch of getShareBitmap ends by showing the share button.
                            // Here the change is posted back because this lambda runs on a
                            // background thread.
                            ThreadManager.runOnUiThread(() -> {
                                ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
                            });
                        });
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        // Fetch failure falls back to the app icon and shows the share button
                        // straight away, since this callback already runs on the UI thread.
                        Bitmap iconBitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
                        sd.setThumbnail(iconBitmap);
                        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            } catch (Exception e) {
                // Any exception while building the request or subscribing takes the same icon
                // fallback.
                Bitmap iconBitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
                sd.setThumbnail(iconBitmap);
                ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null image url never reaches the pipeline: the icon is used and the
            // button is shown at once.
            Bitmap iconBitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
            sd.setThumbnail(iconBitmap);
            ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a new full-width, wrap-height FrameLayout with a freshly generated id to the bottom
     * of contentLayout and returns that id as a fragment container. Each call adds one more
     * container, so the call order decides the vertical order of the child fragments.
     */
    private int addSubView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(ViewCompat.generateViewId());
        LinearLayout linearLayout = mFragmentArticleDetailBinding.contentLayout;
        linearLayout.addView(frameLayout, params);
        return frameLayout.getId();
    }

    /**
     * Only the article content fragment is added from the detail model. Recommendations arrive
     * separately through bindRelevantRecommend.
     */
    private void addChildFragment(ArticleDetailModel detailModel) {
        //文章内容
        addArticleContentFragment(detailModel.article);
    }

    /**
     * The recommendation block is parceled under RECOMMEND and shown in a new container below any
     * that were added earlier.
     */
    private void addRelevantRecommend(ArticleAboutRecommendModel.Commends commends) {
        int contentId = addSubView();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RECOMMEND, commends);
        RelevantRecommendFragment relevantRecommendFragment = (RelevantRecommendFragment) ExpandFragment.newFragment(getContext(),
                RelevantRecommendFragment.class, bundle);
        showChildFragment(relevantRecommendFragment, contentId);
    }

    /**
     * 文章内容
     */
    private void addArticleContentFragment(ArticleDetailModel.Article article) {
        // The article is parceled under ARTICLE and shown in its own new container in
        // contentLayout.
        int contentId = addSubView();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARTICLE, article);
        ArticleContentFragment articleContentFragment = (ArticleContentFragment) ExpandFragment.newFragment(getContext(),
                ArticleContentFragment.class, bundle);
        showChildFragment(articleContentFragment, contentId);
    }

}
