/*
 * Shows the home page's article module as a titled list, taking its data from the HomeViewModel it
 * shares with the parent fragment. createContentView inflates the layout, hands the list to a
 * HomePageFragment parent for exposure watching and resolves the view model. refreshArticles runs
 * on lazy load and on doRefresh; it reads the article module, styles the module title and installs
 * a new adapter. The articles field and beSeenTrackList are shared by refresh and the two exposure
 * methods, which map list positions to article indices by subtracting the header count. Tapping an
 * item pushes an article detail fragment and may send a click track.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.network.model.home.Article;
import com.oblalor.android.network.model.home.ArticleModule;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.statistic.track.home_page.ArticleItemBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.ArticleMoreClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.FragmentHomeArticleBinding;
import com.cylavik.home.databinding.LayoutHomeSchoolItemBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleFragment extends ExpandFragment {

    private FragmentHomeArticleBinding binding;

    private HomeViewModel viewModel;
    /**
     * Replaced on each refresh that finds a module and stays null until then, which is why both
     * exposure methods check it for emptiness first.
     */
    private List<Article> articles;
    /**
     * Reused key buffer that each exposure pass clears before filling, so it only ever holds the
     * keys of the current pass.
     */
    private final List<String> beSeenTrackList = new ArrayList<>();

    private String trackGe; // 模块的ge，点击埋点时优先于Article.ge使用

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_article, container, false);
        // Only a HomePageFragment parent receives the list for exposure watching; under any other
        // parent no list is registered here.
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).addExposureListView(binding.schoolList);
        }
        initViewModel();
        return binding.getRoot();
    }

    /**
     * The view model is scoped to the parent fragment, so this fragment reads the same
     * HomeViewModel instance that the parent and its other modules use; a parent must exist when
     * this runs.
     */
    private void initViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshArticles();
    }

    @Override
    public void doRefresh() {
        refreshArticles();
    }

    private void refreshArticles() {
        // An absent module leaves the views and any earlier adapter untouched. Both binding and
        // viewModel must already be set by createContentView.
        ArticleModule articleModule = viewModel.getArticles();
        if (articleModule == null) return;

        articles = articleModule.articles;
        trackGe = articleModule.ge;

        // 调整module title位置
        LinearLayout.LayoutParams moduleParams = (LinearLayout.LayoutParams) binding.moduleTitle.titleText.getLayoutParams();
        // Sets a 20dp left margin, converted to pixels, and zeroes the other three margins of the
        // title text.
        moduleParams.setMargins(DisplayUtil.dp2px(20.0F), 0, 0, 0);
        binding.moduleTitle.titleText.setLayoutParams(moduleParams);
        binding.moduleTitle.titleText.setTextColor(getResources2().getColor(R.color.common_sub_title));
        binding.moduleTitle.titleText.getPaint().setFakeBoldText(true);
        // Title clicks go to onSafeClick below, which expects the clicked more view to carry a
        // BaseModuleItem tag.
        binding.moduleTitle.setClickListener(this);
        binding.moduleTitle.setModuleItem(articleModule);

        // A new adapter is built on every refresh, over the same list object that the articles
        // field now holds.
        ListAapter listAapter = new ListAapter(articles);
        binding.schoolList.setAdapter(listAapter);
    }

    @Override
    public boolean onSafeClick(View v) {
        // Only the more view is handled, and only when its tag is a BaseModuleItem; every click
        // still falls through to the base class.
        if (v.getId() == R.id.used_car_more) {
            Object object = v.getTag();
            if (object instanceof BaseModuleItem) {
                // 埋点 主页 - 文章 - 查看更多
                new ArticleMoreClickTrack(getParentFragment()).commit();

                BaseModuleItem item = (BaseModuleItem) object;
                // Hands the url and name of the module's more entry to the shared OpenAPIService
                // page opener.
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(
                        getCurrentActivity(), item.more.url, item.more.name, "");
            }
        }
        return super.onSafeClick(v);
    }

    /**
     * 收集可见条目的曝光数据
     *
     * @param host       添加到的容器
     * @param indexLists 可见条目的位置
     */
    public void trackItemsBeSeen(View host, List<Integer> indexLists) {
        // Calls for any other host view, or before any article or row exists, send no track.
        if (host != binding.schoolList) return;
        if (EmptyUtil.isEmpty(articles)) return;
        if (indexLists == null || indexLists.size() == 0) return;
        if (binding.schoolList.getAdapter().getCount() == 0) return;

        // 埋点：首页-文章 - 主页 - 文章 - 曝光
        int headerViewsCount = binding.schoolList.getHeaderViewsCount();
        beSeenTrackList.clear();
        for (int i = 0; i < indexLists.size(); i++) {
            final int index = indexLists.get(i);
            // indexLists holds list positions that count header views; with one header, position 3
            // maps to article 2, and position 0, the header, gives -1 and is skipped.
            final int actualIndex = index - headerViewsCount;
            if (actualIndex < 0 || actualIndex >= articles.size()) {
                continue;
            }
            // Each key combines the article id with its index in the article list.
            beSeenTrackList.add(ArticleItemBeSeenTrack.buildArticleKey(articles.get(actualIndex).id, actualIndex));
        }
        if (!EmptyUtil.isEmpty(beSeenTrackList)) {
            new ArticleItemBeSeenTrack(getParentFragment()).addArticles(beSeenTrackList).commit();
        }
    }

    /**
     * Binds one article per row and keeps its own reference to the list given at construction.
     * itemBinding is reassigned in every getView call, so it only refers to the row currently
     * being bound.
     */
    private final class ListAapter extends BaseAdapter {
        private final List<Article> articles;
        private final LayoutInflater inflater;
        private LayoutHomeSchoolItemBinding itemBinding;

        ListAapter(List<Article> articles) {
            this.articles = articles;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows.
            return !EmptyUtil.isEmpty(articles) ? articles.size() : 0;
        }

        public Article getArticle(int position) {
            return articles.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getArticle(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row stores its binding in the view tag so a recycled row can fetch it instead
            // of inflating again.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_school_item, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (LayoutHomeSchoolItemBinding) convertView.getTag();
            }

            // The image hierarchy is rebuilt on every bind, recycled rows included, with a corner
            // radius of 6 (Fresco reads it in pixels), a placeholder and FIT_XY scaling.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(6.0F);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getAppContext().getResources())
                    .setPlaceholderImage(
                            new PlaceholderDrawable(Common.getInstance().getAppContext()))
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setRoundingParams(roundingParams)
                    .build();
            itemBinding.imageView.setHierarchy(hierarchy);
            final Article article = getArticle(position);
            itemBinding.setArticle(article);
            // Background and paint of the category view get the same color.
            itemBinding.categoryView.setBgColor("#EFF2F6");
            itemBinding.categoryView.setPaintColor("#EFF2F6");
            // The listener is replaced on each bind so a recycled row opens the article now shown
            // at its position.
            itemBinding.getRoot().setOnClickListener(v -> onArticleClick(article, v));
            return convertView;
        }

        private void onArticleClick(final Article article, View v) {
            openArticleDetail(article);
        }

        private void openArticleDetail(Article article) {
            // A null article opens nothing and sends no track.
            if (article != null) {
                ExpandFragment articleDetailFragment = (ExpandFragment) ARouter.getInstance()
                        .build("/discovery/detail")
                        .withString("id", article.id)
                        .navigation();
                addSubFragment2(articleDetailFragment);
                String ge;
                // Module ge wins whenever it is non-empty; with a module ge of "" and an article
                // ge of "x", the track uses "x", and with both empty no track is sent.
                if (!TextUtils.isEmpty(trackGe)) {
                    ge = trackGe;
                } else {
                    ge = article.ge;
                }
                if (!TextUtils.isEmpty(ge)) {
                    new CommonClickTrack(PageType.INDEX, getParentFragment().getClass()).setGe(ge).commit();
                }
            }
        }
    }

    /**
     * Returns nothing; it only resends exposure for the rows currently visible.
     */
    public void canGoBack() {
        trackVisibleItemsBeSeen();
    }

    /**
     * 自定义item的埋点
     */
    public void trackVisibleItemsBeSeen() {
        // Unlike trackItemsBeSeen, works out the visible positions itself and counts a row only
        // when its view is exposed.
        beSeenTrackList.clear();
        int firstVisible = binding.schoolList.getFirstVisiblePosition();
        int headerViewsCount = binding.schoolList.getHeaderViewsCount();
        for (int i = firstVisible;
             i <= binding.schoolList.getLastVisiblePosition(); i++) {
            int actualIndex = i - headerViewsCount;
            if (EmptyUtil.isEmpty(articles) || actualIndex < 0 || actualIndex >= articles.size()) {
                continue;
            }
            // Child views are indexed from the first visible position; with first visible 5,
            // position 7 is child 2.
            View view = binding.schoolList.getChildAt(i - firstVisible);
            if (view != null && ViewExposureUtils.isViewExposed(view)) {
                beSeenTrackList.add(ArticleItemBeSeenTrack.buildArticleKey(articles.get(actualIndex).id, actualIndex));
            }
        }
        if (!EmptyUtil.isEmpty(beSeenTrackList)) {
            new ArticleItemBeSeenTrack(getParentFragment()).addArticles(beSeenTrackList).commit();
        }
    }
}
