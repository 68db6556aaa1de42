/*
 * Shows the body of one article as a vertical list by turning the article's HTML content into list
 * items. onCreateImpl reads the article from the arguments and sets up the like flag and count.
 * onViewCreatedImpl wires the data binding, parses the content with Jsoup into mModels and passes
 * them to showNetworkData. Top-level p, a, img and car elements become text items (type 1), image
 * items (type 2) or car card items (type 3), appended as they are visited. Tapping the like view
 * updates the flag and count at once and asks the view model to record the like; the article is
 * marked liked when the observed result has status 2.
 */
package com.cylavik.discovery.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.oblalor.android.network.model.ArticleContentItemModel;
import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.statistic.track.discovery.ArticleDetailLikeClickTrack;
import com.oblalor.android.statistic.track.discovery.CarCardShowTrack;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.FragmentArticleContentBinding;
import com.cylavik.discovery.detail.itemtype.CarCardViewType;
import com.cylavik.discovery.detail.itemtype.ImageItemViewType;
import com.cylavik.discovery.detail.itemtype.TextItemViewType;
import com.cylavik.discovery.viewmodel.DiscoveryViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * 资讯详情内容
 */
public class ArticleContentFragment extends BaseListFragment<ArticleContentItemModel> {

    /**
     * Created in generateRootLayout; onViewCreatedImpl needs it to be set by then.
     */
    private FragmentArticleContentBinding mFragmentArticleContentBinding;

    /**
     * Reused if it already exists, so later calls keep the same adapter instance.
     */
    private MultiTypeAdapter<ArticleContentItemModel> mAdapter;

    /**
     * Holds the items produced by parsing; it is cleared before each parse and then handed to
     * showNetworkData.
     */
    private final List<ArticleContentItemModel> mModels = new ArrayList<>();

    private ArticleDetailModel.Article mArticle;

    /**
     * Scoped to this fragment through ViewModelProviders.of(this).
     */
    private DiscoveryViewModel mDiscoveryViewModel;
    // 文章中是否解析出车源卡片
    private boolean isHasCarTag;
    // 是否点赞
    private final ObservableBoolean mIsLike = new ObservableBoolean(false);
    // 点赞次数
    private final ObservableField<Integer> mLikeCount = new ObservableField<>(0);


    @Override
    protected boolean needShowNoMoreDataTips() {
        // Always false: every item comes from the one parse of the article content, so nothing
        // more is loaded.
        return false;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mDiscoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        if (getArguments() != null) {
            // The article arrives as a parcelable under the key "article". Without arguments
            // mArticle stays null, which leaves the list empty and the like data unset.
            mArticle = getArguments().getParcelable("article");
        }
        if (mArticle != null) {
            if (!TextUtils.isEmpty(mArticle.likes)) {
                // likes is a string. A value that does not parse as an integer is ignored and the
                // count stays 0; "12" gives 12.
                try {
                    mLikeCount.set(Integer.parseInt(mArticle.likes));
                } catch (Exception ignored) {
                }
            }
            mIsLike.set(mDiscoveryViewModel.isLiked(mArticle.id));
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The like result observer is registered before any like can be sent from a click.
        bindNewsLikeData();
        mFragmentArticleContentBinding.recyclerView.setNestedScrollingEnabled(false);
        mFragmentArticleContentBinding.setArticle(mArticle);
        mFragmentArticleContentBinding.setClickListener(this);
        mFragmentArticleContentBinding.setLikeState(mIsLike);
        // For an article liked before, the shown count is the stored likes plus one: "12" shows
        // 13.
        if (mArticle != null && mDiscoveryViewModel.isLiked(mArticle.id)) {
            if (!TextUtils.isEmpty(mArticle.likes)) {
                try {
                    mLikeCount.set(Integer.parseInt(mArticle.likes) + 1);
                } catch (Exception ignored) {
                }
            }
        }
        mFragmentArticleContentBinding.setLikeCount(mLikeCount);
        // Clearing first keeps the items from being added twice when the view is created again.
        mModels.clear();
        analyzeArticleModel(mArticle);
        showNetworkData(mModels);
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // The binding is inflated without a parent, and its root becomes the fragment's root
        // layout.
        mFragmentArticleContentBinding = FragmentArticleContentBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentArticleContentBinding.getRoot();
    }

    @Override
    protected boolean hasMore(List<ArticleContentItemModel> models) {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected MultiTypeAdapter<ArticleContentItemModel> generateAdapter() {
        // The adapter is created with the fragment's context the first time only.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter<>(getContext());
        }
        mAdapter.addItemViewType(new TextItemViewType());
        mAdapter.addItemViewType(new ImageItemViewType());
        mAdapter.addItemViewType(new CarCardViewType(this));
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The holder's tag carries the row's model; a missing tag makes the click a no-op.
                ArticleContentItemModel model = (ArticleContentItemModel) holder.getTag();
                if (model == null) {
                    return;
                }
                // Only image items with a non-empty link open a URL. Image items from a bare img
                // tag have no link, so tapping them does nothing.
                if (model.type == 2 && !TextUtils.isEmpty(model.imageLink)) {
                    Common.getInstance().getService(OpenAPIService.class)
                            .openUrl(getSafeActivity(), model.imageLink, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    /**
     * 解析文章数据
     */
    private void analyzeArticleModel(ArticleDetailModel.Article article) {
        // Null or empty content yields no items, but the car card check below still runs.
        if (article != null && !TextUtils.isEmpty(article.content)) {

            // Jsoup places the content under a body element, so only the body's direct children
            // are walked here; nested elements are handled by the per-tag parsers.
            Document document = Jsoup.parse(article.content);

            Element element = document.body();

            ArrayList<Element> tagChildren = element.children();

            if (!Utils.isListEmpty(tagChildren)) {

                for (Element tagChild : tagChildren) {

                    // Each child's tag name is matched against p, a, img and car. Any other value is
                    // dropped.
                    if (tagChild.tagName().equals("p")) {

                        parsePTag(tagChild);

                    } else if (tagChild.tagName().equals("a")) {

                        parseATag(tagChild);

                    } else if (tagChild.tagName().equals("img")) {

                        parseImgTag(tagChild);

                    } else if (tagChild.tagName().equals("car")) {

                        parseCarTag(tagChild);
                    }

                }

            }
        }

        // isHasCarTag is set only by a car card with at least one matched source, so the show
        // track is sent only when some card has data.
        if (isHasCarTag) {
            new CarCardShowTrack(this).asyncCommit();
        }
    }

    /**
     * 解析<p></p>标签
     */
    private void parsePTag(Element element) {
        if (element == null) {
            return;
        }

        // A paragraph without child elements becomes one plain, non-clickable text item, and only
        // if its text is non-empty.
        if (Utils.isListEmpty(element.children())) {

            // Example: <p>Hello</p> gives one type 1 item with content "Hello".
            if (!TextUtils.isEmpty(element.text())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 1;
                model.content = element.text();
                model.isClickable = false;
                mModels.add(model);
            }

        } else {
            //图文混排
            List<ArticleContentItemModel> tempImgs = new ArrayList<>();

            // Children are visited in order. Images are collected into tempImgs, but car tags are
            // added straight to mModels, so a car card lands before the paragraph's images, which
            // are added after the loop.
            for (Element tagChild : element.children()) {
                //<a><img/></a>图文混排标签
                if (tagChild == null) {
                    continue;
                }

                if ("a".equals(tagChild.tagName())) {

                    // Only a link whose first child is an img with a non-empty src becomes an
                    // image item carrying the link's href. Other links stay in the paragraph and
                    // end up in its clickable HTML item.
                    if (tagChild.children().size() > 0 && tagChild.child(0) != null && "img".equals(tagChild.child(0).tagName())) {
                        Node item = tagChild.child(0);
                        if (item != null && !TextUtils.isEmpty(item.attr("src"))) {
                            ArticleContentItemModel model = new ArticleContentItemModel();
                            model.type = 2;
                            model.image = item.attr("src");
                            model.imageLink = tagChild.attr("href");
                            tempImgs.add(model);
                            // A node that has been turned into an item is removed, so it
                            // does not appear again in the paragraph's remaining text.
                            tagChild.remove();
                        }
                    }

                } else if ("img".equals(tagChild.tagName())) {//<p></p>中的img

                    // A bare img with a src becomes an image item with no link; one without a src
                    // stays in the paragraph.
                    if (!TextUtils.isEmpty(tagChild.attr("src"))) {
                        ArticleContentItemModel model = new ArticleContentItemModel();
                        model.type = 2;
                        model.image = tagChild.attr("src");
                        tempImgs.add(model);
                        tagChild.remove();
                    }

                } else if ("car".equals(tagChild.tagName())) {
                    // 解析车源卡片
                    parseCarTag(tagChild);
                    // The car element is removed even when parseCarTag added nothing for it.
                    tagChild.remove();
                }
            }

            // Images are appended together, ahead of any remaining text of the paragraph. Example:
            // <p>Intro<img src="x"/></p> gives an image item for x, then a plain text item
            // "Intro", because removing the img leaves no child elements.
            if (!tempImgs.isEmpty()) {
                mModels.addAll(tempImgs);
            }

            // If child elements are still left after removal, the paragraph is kept as clickable
            // HTML with its child nodes as texts. It is dropped if it has none.
            if (!Utils.isListEmpty(element.children())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                // childNodes includes text nodes as well as elements, so each piece of the
                // paragraph becomes one entry in texts through toString, which gives its HTML.
                List<Node> textNodes = element.childNodes();
                if (!Utils.isListEmpty(textNodes)) {

                    for (Node textNode : textNodes) {
                        model.texts.add(textNode.toString());
                    }
                    model.type = 1;
                    model.html = element.html();
                    model.isClickable = true;
                    mModels.add(model);
                }
            } else if (!TextUtils.isEmpty(element.text())) {
                // 无其他元素，需要单独的添加text文本类型
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 1;
                model.content = element.text();
                model.isClickable = false;
                mModels.add(model);
            }

        }
    }

    /**
     * 解析<car></car>标签,车源卡片
     */
    private void parseCarTag(Element element) {
        // A car tag with no child elements adds nothing, not even an empty card.
        if (element == null || Utils.isListEmpty(element.children())) {
            return;
        }
        // 如果有车源卡片需要添加到MODEL中
        ArticleContentItemModel model = new ArticleContentItemModel();
        model.type = 3;
        for (Element tagChild : element.children()) {
            // Each child's text is used as a key into carSources. Keys that are empty or not found
            // are skipped.
            if (tagChild == null || TextUtils.isEmpty(tagChild.text())) {
                continue;
            }
            // 解析车源数据
            if (mArticle.carSources != null && mArticle.carSources.get(tagChild.text()) != null) {
                model.carSources.add(mArticle.carSources.get(tagChild.text()));
            }
        }
        // The card is added even when no key matched, leaving its carSources empty.
        mModels.add(model);
        if (model.carSources.size() > 0) {
            isHasCarTag = true;
        }
    }

    /**
     * 解析img标签
     */
    private void parseImgTag(Element element) {
        if (element == null) {
            return;
        }

        // An img without a src is dropped.
        if (!TextUtils.isEmpty(element.attr("src"))) {
            ArticleContentItemModel model = new ArticleContentItemModel();
            model.type = 2;
            model.image = element.attr("src");
            mModels.add(model);
        }
    }

    /**
     * 解析a标签
     */
    private void parseATag(Element element) {
        if (element == null) {
            return;
        }

        // A link without child elements becomes a clickable text item, with its outer HTML stored both as the
        // text and as the HTML.
        if (Utils.isListEmpty(element.children())) {

            // Example: <a href="u">Go</a> gives a type 1 item whose texts entry and html are both
            // that whole a element.
            if (!TextUtils.isEmpty(element.text())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 1;
                model.isClickable = true;
                model.texts.add(element.outerHtml());
                model.html = element.outerHtml();
                mModels.add(model);
            }

        } else {

            // Only the first child is checked. If it is not an img with a src, the link adds
            // nothing, even when it has text.
            Element imgElement = element.child(0);
            String href = element.attr("href");

            if (imgElement != null && "img".equals(imgElement.tagName()) && !TextUtils.isEmpty(imgElement.attr("src"))) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 2;
                model.image = imgElement.attr("src");
                model.imageLink = href;
                mModels.add(model);
            }

        }

    }

    private void bindNewsLikeData() {
        mDiscoveryViewModel.observeNoData(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                // Only a resource with status 2 marks the article liked in the view model; other
                // statuses are ignored here.
                if (resource.status == 2 && mArticle != null) {
                    mDiscoveryViewModel.markLiked(mArticle.id);
                }
            }
        });
    }

    private void postNewsLike() {
        if (mArticle != null) {
            // The result of this request reaches the observer set in bindNewsLikeData.
            mDiscoveryViewModel.likeArticle(mArticle.id);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // The like flag is set before the request is sent, so the view shows the like at once. The
        // count is set to likes plus one, not incremented, so with "12" repeated taps keep showing
        // 13.
        if (v.getId() == R.id.iv_like) {
            mIsLike.set(true);
            if (mArticle != null) {
                ArticleDetailLikeClickTrack track = new ArticleDetailLikeClickTrack(this);
                track.setArticleId(mArticle.id);
                track.asyncCommit();
                if (!TextUtils.isEmpty(mArticle.likes)) {
                    try {
                        mLikeCount.set(Integer.parseInt(mArticle.likes) + 1);
                    } catch (Exception ignored) {
                    }
                }
            }
            postNewsLike();
        }

        // Clicks on other views, and this one after it is handled, are passed on to the base
        // class.
        return super.onClickImpl(v);
    }

}
