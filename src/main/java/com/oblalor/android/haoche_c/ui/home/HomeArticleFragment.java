/*
 * Lists home-page headline articles taken from an ArticleModule stored in the fragment arguments
 * under "key_data". displayUI() runs on view creation and on every refresh. It copies the articles
 * and the module's ge into fields, styles and binds the module title, and installs a new adapter.
 * Those fields are shared with the rest of the class. postExposureListTrack() converts visible
 * list positions into article exposure entries, and the adapter's row click opens
 * "/discovery/detail" with the article id. The click is then tracked with the module ge, or with
 * the article's own ge if the module's is empty. A "more" tap on the title opens the module's more
 * URL.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentHomeArticleBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeSchoolItemBinding;
import com.oblalor.android.network.model.home.Article;
import com.oblalor.android.network.model.home.ArticleModule;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.home_page.ArticleItemBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.ArticleMoreClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.PlaceholderDrawable;

import common.base.Common;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头条
 */
public class HomeArticleFragment extends BaseUiFragment {

    /**
     * The binding is set in onCreateViewImpl. Every other method dereferences it, so they may run
     * only after the view is created.
     */
    private FragmentHomeArticleBinding mModuleBinding;

    /**
     * This holds the same list the adapter was built with. It stays null until displayUI() finds a
     * module, and the exposure code indexes into it.
     */
    private List<Article> mArticles;
    /**
     * A reusable buffer that is cleared at the start of each exposure pass and rebuilt from
     * scratch.
     */
    private final List<String> mArticlesForTrack = new ArrayList<>();
    /**
     * The module-level event id. When it is non-empty, openArticle uses it in preference to each
     * article's own ge.
     */
    private String mEventId;

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_article, container, false);

        // The list is registered for scrolling only when the parent is a HomePageFragment; any
        // other parent gets no registration.
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).regScrollingView(mModuleBinding.schoolList);
        }

        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        // A refresh re-reads the same arguments and rebuilds the adapter, so it shows only data
        // already stored in the Bundle.
        displayUI();
    }

    private void displayUI() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            ArticleModule articleModule = bundle.getParcelable("key_data");
            if (articleModule != null) {
                mArticles = articleModule.articles;
                mEventId = articleModule.ge;

                // The cast assumes the title sits inside a LinearLayout. The margin sets only the
                // left inset, to 20dp, and zeroes the others.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mModuleBinding.moduleTitle.title.getLayoutParams();
                params.setMargins(DisplayUtil.dip2px(20.0F), 0, 0, 0);
                mModuleBinding.moduleTitle.title.setLayoutParams(params);
                mModuleBinding.moduleTitle.title.setTextColor(getResource().getColor(R.color.common_sub_title));
                mModuleBinding.moduleTitle.title.getPaint().setFakeBoldText(true);

                // The fragment is the click listener, so taps on the title's more view arrive in
                // onClickImpl.
                mModuleBinding.moduleTitle.setClickListener(this);
                mModuleBinding.moduleTitle.setModule(articleModule);

                ListAapter adapter = new ListAapter(mArticles);
                mModuleBinding.schoolList.setAdapter(adapter);
            }
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        switch (v.getId()) {
            // The view's tag must be a BaseModuleItem, and its more field is dereferenced without
            // a null check.
            case R.id.used_car_more: {
                Object object = v.getTag();
                if (object instanceof BaseModuleItem) {
                    new ArticleMoreClickTrack(getParentFragment()).commit();

                    BaseModuleItem item = (BaseModuleItem) object;
                    OpenPageHelper.open(getSafeActivity(), item.more.url, item.more.name, "");
                }
                break;
            }
            default: {
                break;
            }
        }
        // Every click, handled or not, is also passed to the base implementation, and its result
        // is returned.
        return super.onClickImpl(v);
    }

    /**
     * 曝光埋点上报
     */
    public void postExposureListTrack(View view, List<Integer> visibleItemPositions) {
        // 确保曝光区域与本部分Item所在ListView是同一个
        if (view != mModuleBinding.schoolList) {
            // Identity comparison: exposure calls for other scrolling views registered with the
            // parent are ignored.
            return;
        }

        // 当前ListView没有数据，或者曝光的Item为空
        if (Utils.isEmpty(mArticles) || visibleItemPositions == null || visibleItemPositions.size() == 0
                || mModuleBinding.schoolList.getAdapter().getCount() == 0) {
            // This check must come before getAdapter(): a non-empty mArticles means displayUI()
            // has already installed an adapter.
            return;
        }

        // Header rows shift positions. With 1 header, 3 articles and visible positions [0,1,2,3],
        // the real positions are -1 (skipped), 0, 1 and 2.
        int headerViewCount = mModuleBinding.schoolList.getHeaderViewsCount();
        mArticlesForTrack.clear();
        for (int i = 0; i < visibleItemPositions.size(); i++) {
            // 计算出相对于当前列表来说的实际位置
            int realPosition = visibleItemPositions.get(i) - headerViewCount;
            // Out-of-range positions, such as headers or footers, are dropped instead of throwing.
            if (realPosition >= 0 && realPosition < mArticles.size()) {
                mArticlesForTrack.add(ArticleItemBeSeenTrack.formatItem(mArticles.get(realPosition).id, realPosition));
            }
        }
        // A track is committed only when at least one visible position mapped to an article.
        if (!Utils.isEmpty(mArticlesForTrack)) {
            new ArticleItemBeSeenTrack(getParentFragment()).setItems(mArticlesForTrack).commit();
        }
    }

    /**
     * Builds each row from the article list it was given.
     */
    private final class ListAapter extends BaseAdapter {

        private final List<Article> articles;
        private final LayoutInflater inflater;
        /**
         * This holds only the binding of the row most recently bound; getView reassigns it on
         * every call.
         */
        private LayoutHomeSchoolItemBinding binding;

        @Override
        public Object getItem(int position) {
            return getArticle(position);
        }

        ListAapter(List<Article> articles) {
            this.articles = articles;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // A null or empty list reports zero rows.
            return !Utils.isEmpty(articles) ? articles.size() : 0;
        }

        public Article getArticle(int position) {
            // There is no bounds check here; callers must pass a position below getCount().
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // New rows store their binding in the view tag, and recycled rows read it back, so the
            // layout is inflated once per row view.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_home_school_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);

            } else {
                binding = (LayoutHomeSchoolItemBinding) convertView.getTag();
            }
            // A new rounded (radius 6), FIT_XY hierarchy with a placeholder is built and set on
            // every bind, including for recycled rows.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(6);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getApplication().getResources())
                    .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getApplication()))
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setRoundingParams(roundingParams)
                    .build();
            binding.image.setHierarchy(hierarchy);

            Article article = getArticle(position);
            binding.setArticle(article);
            binding.category.setBgColor("#EFF2F6");
            binding.category.setPaintColor("#EFF2F6");
            // The listener is replaced on each bind, so a recycled row always opens the article
            // for its current position.
            binding.getRoot().setOnClickListener(v -> openArticle(article));
            return convertView;
        }

        private void openArticle(Article article) {
            if (null != article) {
                // The router result is cast to ExpandFragment and shown before any click tracking
                // happens.
                ExpandFragment fragment = (ExpandFragment) ARouter.getInstance()
                        .build("/discovery/detail")
                        .withString("id", article.id)
                        .navigation();
                showFragment(fragment);
                String eventId;
                // Module id first: if mEventId is empty and the article's ge is not, the article's
                // value is used.
                if (!TextUtils.isEmpty(mEventId)) {
                    eventId = mEventId;
                } else {
                    eventId = article.ge;
                }

                // If both ids are empty, no click track is sent.
                if (!TextUtils.isEmpty(eventId)) {
                    // This needs a parent fragment, because its class is passed to the track.
                    new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                            .setEventId(eventId)
                            .commit();
                }
            }
        }
    }
}
