/*
 * Shows one article's detail screen. It loads the article by the id argument through an
 * activity-scoped ArticleViewModel, switches between loading, empty and failure states, and stacks
 * child fragments into containers it creates at run time. Loading is lazy: onLazyLoadImpl
 * registers the detail observer and then requests the article. When an article arrives, its
 * content fragment is added first, then the title and share data are set, and only then are
 * related recommendations requested, so their fragment lands in a later container below the
 * content. The share icon is fetched through the Fresco image pipeline, and the share menu button
 * is made visible only after a share bitmap has been set.
 */
package com.oblalor.android.haoche_c.ui.discovery.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.t;
import com.oblalor.android.haoche_c.ui.discovery.viewmodel.ArticleViewModel;
import com.oblalor.android.haoche_c.ui.discovery.viewmodel.RelevantRecommendViewModel;
import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.utils.x;
import com.oblalor.android.view.SuperTitleBar;

import common.b.k;
import common.mvvm.a.e;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

public class ArticleDetailFragment extends BaseUiFragment {
    public static final String ABOUT_ARTICLE = "about_article";
    public static final String ABOUT_CAR = "about_car";
    public static final String ABOUT_CAR_TAG = "about_car_tag";
    /**
     * Key for the recommendation block passed to RelevantRecommendFragment.
     */
    public static final String RECOMMEND = "recommend";
    /**
     * Key under which the article is passed to ArticleContentFragment, which reads it with this
     * same constant.
     */
    public static final String ARTICLE = "article";
    private t mFragmentArticleDetailBinding;
    private String mArticleId;
    private ArticleViewModel mArticleViewModel;
    private RelevantRecommendViewModel mRelevantRecommendViewModel;

    private ArticleDetailModel mArticleDetailModel;
    /**
     * Filled by initShareData and getShareBitmap, and passed to the share helper when the menu
     * button is tapped. It stays unfilled when the article has no usable share info.
     */
    private x.c_2 mShareData;
    private x mShareHelper;

    public static final long SHARE_BITMAP_SIZE = 32768L;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        addFlags(272);
        mShareHelper = new x();
        mShareData = new x.c_2();

        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity. The recommendation view model below is scoped to this fragment.
        mArticleViewModel = ViewModelProviders.of(getActivity())
                               .get(ArticleViewModel.class);
        mRelevantRecommendViewModel = ViewModelProviders.of(this)
                                         .get(RelevantRecommendViewModel
                                                    .class);

        // With no arguments the id stays null and is still passed to the view models.
        if (getArguments() != null) {
            mArticleId = getArguments()
                          .getString("id");
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentArticleDetailBinding = t.a(inflater);
        return mFragmentArticleDetailBinding.g();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        ((SuperTitleBar) getTitleBar()).getBackBtn()
                .setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> finish());
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setImageResource(R.drawable.article_share);
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setOnClickListener(v -> {
            // A tap first runs the h.b_2 request with the article id, then hands the activity and
            // the current share data to the share helper.
            new com.oblalor.android.c.a.h.b_2(this).a(mArticleId).a();
            mShareHelper.a(getSafeActivity(), mShareData, null);
        });

        // The recommendation observer is registered here, before any request. getRelevantRecommend
        // runs only after article content has arrived.
        bindRelevantRecommend();
    }

    @Override
    protected void onLazyLoadImpl() {
        // Binding before requesting puts the observer in place before the first result.
        bindArticleDetail();
        getArticleDetail();
    }

    @Override
    protected int getLazyLoadDelayedTime() {
        return 200;
    }

    private void getArticleDetail() {
        mArticleViewModel.a(mArticleId);
    }

    private void bindArticleDetail() {
        mArticleViewModel.a(mArticleId, this, new common.mvvm.viewmodel.a_2<e<Model<ArticleDetailModel>>>() {

            @Override
            protected void a(@NonNull e<Model<ArticleDetailModel>> data) {
                // Status 1 shows loading and 2 applies the result. Any other value hides loading
                // and shows a failure view whose retry requests the article again.
                switch (data.a) {
                    default:
                        getLoadingView().b();
                        getEmptyView().a(4, "加载失败");
                        getEmptyView().setRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getArticleDetail();
                            }
                        });
                        break;

                    case 1:
                        getLoadingView().a();
                        break;

                    case 2:
                        getLoadingView().b();
                        getEmptyView().b();

                        // A null payload leaves the loading and empty views hidden and adds
                        // nothing.
                        if (data.d.data != null) {
                            mArticleDetailModel = data.d.data;

                            // A payload without an article shows the empty view with its
                            // no-content text instead.
                            if (mArticleDetailModel.article != null) {
                                mFragmentArticleDetailBinding.a(mArticleDetailModel.article);
                                // The content fragment is added before getRelevantRecommend runs,
                                // so its container comes before the recommendation container.
                                addChildFragment(mArticleDetailModel);

                                ((SuperTitleBar) getTitleBar()).setTitle(mArticleDetailModel.article.category);
                                // Share data is prepared before recommendations are requested, and
                                // getShareBitmap decides when the menu button appears.
                                initShareData();
                                getRelevantRecommend();
                            } else {
                                getEmptyView().a(0, "当前暂无内容~");
                            }
                        }
                        break;
                }
            }
        });
    }

    private void getRelevantRecommend() {
        mRelevantRecommendViewModel.a(mArticleId);
    }

    private void bindRelevantRecommend() {
        mRelevantRecommendViewModel.a(this,
                new common.mvvm.viewmodel.a_2<e<Model<ArticleAboutRecommendModel>>>() {
                    @Override
                    protected void a(@NonNull e<Model<ArticleAboutRecommendModel>> data) {
                        if (data.a == 2) {
                            if (data.d.data != null) {
                                // Each status-2 result with data appends another container and
                                // fragment; nothing here removes earlier ones.
                                addRelevantRecommend(data.d.data.commends);
                            }
                        }
                    }
                });
    }

    private void addChildFragment(ArticleDetailModel articleDetailModel) {
        addArticleContentFragment(articleDetailModel.article);
    }

    private void addArticleContentFragment(ArticleDetailModel.Article article) {
        int parent = addSubView();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARTICLE, article);

        ArticleContentFragment contentFragment = (ArticleContentFragment) ExpandFragment.newFragment(getContext(), ArticleContentFragment.class, bundle);
        showChildFragment(contentFragment, parent);
    }

    private void addRelevantRecommend(ArticleAboutRecommendModel.Commends recommend) {
        int parent = addSubView();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RECOMMEND, recommend);

        RelevantRecommendFragment relevantRecommendFragment = (RelevantRecommendFragment) ExpandFragment.newFragment(getContext(), RelevantRecommendFragment.class, bundle);
        showChildFragment(relevantRecommendFragment, parent);
    }

    /**
     * Builds a full-width, wrap-content FrameLayout, gives it an id from k.a(), appends it to the
     * binding's c container and returns that id so a child fragment can be placed in it.
     * Containers stack in call order.
     */
    private int addSubView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(k.a());
        mFragmentArticleDetailBinding.c.addView(frameLayout, params);
        return frameLayout.getId();
    }

    /**
     * 初始化分享数据
     */
    private void initShareData() {
        // With no share block, or with an empty title or url, the share data is left untouched and
        // getShareBitmap is not called, so this code never shows the menu button.
        if (mArticleDetailModel.article.share == null) {
            return;
        }

        if (TextUtils.isEmpty(mArticleDetailModel.article.share.title) || TextUtils.isEmpty(mArticleDetailModel.article.share.url)) {
            return;
        }

        // An empty image url is allowed here; getShareBitmap then falls back to the bundled icon.
        mShareData.a(mArticleDetailModel.article.share.imgUrl);
        mShareData.b(mArticleDetailModel.article.share.title);
        mShareData.d(mArticleDetailModel.article.share.url);
        getShareBitmap();
    }

    /**
     * 获取分享图标
     */
    private void getShareBitmap() {
        // An empty image url skips the fetch and uses the bundled icon at once.
        if (TextUtils.isEmpty(mShareData.a())) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
            mShareData.a(bitmap);
            ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
            return;
        }

        try {
            // The image is requested at 50 by 50 pixels without progressive rendering. If
            // Uri.parse or the builder throws, the catch below uses the bundled icon.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mShareData.a()))
                                                      .setResizeOptions(new ResizeOptions(50, 50))
                                                      .setProgressiveRenderingEnabled(false)
                                                      .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    imagePipeline.fetchDecodedImage(request, getContext());
            // Callbacks run on the UI thread through UiThreadImmediateExecutorService.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // The bitmap is copied here, while the pipeline still holds it. The rest runs
                    // through common.base.r.b, and the menu button is then shown through
                    // common.base.r.a. The getActivity() check skips work once the fragment is
                    // detached.
                    Bitmap copy = null;
                    // A null or recycled result leaves copy null, and so does a failing copy;
                    // either way the bundled icon is chosen later.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        try {
                            copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        } catch (Throwable throwable) {
                            copy = null;
                        }
                    }
                    final Bitmap resultBitmap = copy;
                    common.base.r.b(() -> {
                        // When the activity is gone or there is no copy, the else branch stores
                        // the bundled icon instead.
                        if (getActivity() != null && resultBitmap != null) {
                            try {
                                // The copy is stored; the original stays with the pipeline.
                                mShareData.a(resultBitmap);
                            } catch (Throwable throwable) {
                                Bitmap loadImagError = BitmapFactory.decodeResource(getResource(), R
                                        .drawable.cylavik_icon);
                                mShareData.a(loadImagError);
                            }
                        } else {
                            Bitmap loadImagError = BitmapFactory.decodeResource(getResource(), R
                                    .drawable.cylavik_icon);
                            mShareData.a(loadImagError);
                        }
                        common.base.r.a(() -> {
                            ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
                        });
                    });
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // No clean up is required here.
                    // 图片获取失败由使用默认图代替
                    Bitmap defaultBitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
                    mShareData.a(defaultBitmap);
                    ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        } catch (Exception e) {
            // Any exception while building or starting the request also ends with the bundled icon
            // and a visible menu button.
            Bitmap bitmap = BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_icon);
            mShareData.a(bitmap);
            ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
        }
    }
}
