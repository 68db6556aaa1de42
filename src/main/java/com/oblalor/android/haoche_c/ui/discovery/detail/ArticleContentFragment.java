/*
 * Turns one article's markup into a flat list of text and image items and shows them in a vertical
 * list, along with a like flag and counter. The article arrives as a parcelable argument in
 * onCreateImpl. generateRootLayout creates the binding that onViewCreatedImpl then fills.
 * analyzeArticleModel then walks the parsed top-level elements, and the parse methods append to
 * mModels in document order. Items built with type 1 carry text and items built with type 2 carry
 * an image. The like state lives in two observables handed to the binding, and a like tap reaches
 * the view model through postNewsLike.
 */
package com.oblalor.android.haoche_c.ui.discovery.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.s;
import com.oblalor.android.haoche_c.ui.discovery.viewmodel.DiscoveryViewModel;
import com.oblalor.android.network.model.ArticleContentItemModel;
import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.network.retrofit.ModelNoData;
import com.oblalor.android.utils.ac;
import com.oblalor.android.view.FullyLinearLayoutManager;

import common.a.a.f;
import common.a.a.k;
import common.mvvm.a.e;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.a.c.g;

public class ArticleContentFragment extends BaseListFragment<ArticleContentItemModel> {
    private DiscoveryViewModel mDiscoveryViewModel;
    private ArticleDetailModel.Article mArticle;
    private s mFragmentArticleContentBinding;
    /**
     * Filled only by the parse methods, which only append, and cleared in onViewCreatedImpl before
     * each parse.
     */
    private final List<ArticleContentItemModel> mModels = new ArrayList<>();
    /**
     * Created once and then kept across later generateAdapter calls.
     */
    private f<ArticleContentItemModel> mAdapter;

    /**
     * Both observables are handed to the binding in onViewCreatedImpl. The count starts at 0 and
     * stays there when the article's likes text is empty or not a number.
     */
    private final ObservableBoolean mIsLike = new ObservableBoolean(false);
    private final ObservableField<Integer> mLikeCount = new ObservableField<>(0);

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        mDiscoveryViewModel = ViewModelProviders.of(this)
                               .get(DiscoveryViewModel.class);

        // Without arguments mArticle stays null, and the null checks below skip the like and
        // parsing work.
        if (getArguments() != null) {
            mArticle = getArguments()
                       .getParcelable(ArticleDetailFragment.ARTICLE);
        }

        if (mArticle != null) {
            // Example: likes "12" sets the count to 12, while likes "abc" makes parseInt throw;
            // the exception is swallowed and the count keeps its earlier value.
            if (!TextUtils.isEmpty(mArticle.likes)) {
                try {
                    mLikeCount.set(Integer.parseInt(mArticle.likes));
                } catch (Exception ignored) {

                }
            }
            // The boolean the view model returns for this article id seeds the like flag before
            // any view exists.
            mIsLike.set(mDiscoveryViewModel.c(mArticle.id));
        }
    }

    @Override
    protected f<ArticleContentItemModel> generateAdapter() {
        // The adapter object is reused, but each call registers the two item delegates and the
        // click listener on it.
        if (mAdapter == null) {
            mAdapter = new f<>(getContext());
        }

        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.detail.a.b_2());
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.detail.a.a_2());
        mAdapter.a(new f.a_2() {
            @Override
            public boolean onItemLongClick(View view, k holder, int position) {
                // Returning false leaves long presses unhandled here.
                return false;
            }

            @Override
            public void onItemClick(View view, k holder, int position) {
                ArticleContentItemModel model = (ArticleContentItemModel) holder.A();

                if (model == null) {
                    return;
                }

                // Only image items react to a tap, and only when they carry an imageLink.
                // parseATag and parsePTag set it only for images wrapped in a link, so bare images
                // have none.
                if (model.type == 2) {
                    if (!TextUtils.isEmpty(model.imageLink)) {
                        com.oblalor.android.utils.s.a(getContext(), model.imageLink, "", "");
                    }
                }
            }
        });

        return mAdapter;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Registers the like-response observer each time the view is created.
        bindNewsLikeData();

        mFragmentArticleContentBinding.d_24.setNestedScrollingEnabled(false);
        mFragmentArticleContentBinding.a(mArticle);
        mFragmentArticleContentBinding.a(this);
        mFragmentArticleContentBinding.a(mIsLike);

        if (mArticle != null) {
            // If the view model reports the article for this id, the shown count becomes the
            // article's likes plus one: likes "12" shows 13 here, while onCreateImpl had set 12.
            if (mDiscoveryViewModel.c(mArticle.id) && !TextUtils.isEmpty(mArticle.likes)) {
                try {
                    mLikeCount.set(Integer.parseInt(mArticle.likes) + 1);
                } catch (Exception ignored) {

                }
            }
        }
        // The count observable is handed to the binding only after the adjustment above.
        mFragmentArticleContentBinding.a(mLikeCount);

        // Clearing first keeps repeated view creation from duplicating items, since the parse
        // methods only append.
        mModels.clear();
        analyzeArticleModel(mArticle);
        // Parsing runs synchronously, so the whole list is shown at once.
        showNetworkData(mModels);
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // This is the only place the binding field is assigned, and onViewCreatedImpl needs it to
        // have run.
        mFragmentArticleContentBinding = s.a(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentArticleContentBinding.g();
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.b(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        return false;
    }

    @Override
    protected boolean hasMore(List<ArticleContentItemModel> lists) {
        // Always false, so the parsed list is treated as one complete page.
        return false;
    }

    @Override
    public boolean onClickImpl(View v) {
        // A like tap sets the flag and shows likes plus one before the view model call in
        // postNewsLike. The count is recomputed from the article's likes text, so likes "12" shows
        // 13 however many times the button is tapped.
        if (v.getId() == R.id.iv_like) {
            mIsLike.set(true);

            if (mArticle != null) {
                new com.oblalor.android.c.a.h.a_2(this)
                    .a(mArticle.id)
                    .a();

                if (!TextUtils.isEmpty(mArticle.likes)) {
                    try {
                        mLikeCount.set(Integer.parseInt(mArticle.likes) + 1);
                    } catch (Exception ignored) {

                    }
                }
            }
            postNewsLike();
        }

        // Every click, including a like tap, still goes on to the base class handler.
        return super.onClickImpl(v);
    }

    private void postNewsLike() {
        if (mArticle != null) {
            mDiscoveryViewModel.a(mArticle.id);
        }
    }

    private void bindNewsLikeData() {
        // The observer is tied to this fragment. Only a status of 2 triggers the view model's b
        // call with the article id; other statuses are ignored here.
        mDiscoveryViewModel.d(this, new common.mvvm.viewmodel.a_2<e<ModelNoData>>() {
            @Override
            protected void a(@NonNull e<ModelNoData> data) {
                if (data.a == 2) {
                    if (mArticle != null) {
                        mDiscoveryViewModel.b(mArticle.id);
                    }
                }
            }
        });
    }

    /**
     * Returns without adding items when the article or its content is missing, or when ac.a
     * reports the top-level element list as empty.
     */
    private void analyzeArticleModel(ArticleDetailModel.Article article) {
        if (article == null) {
            return;
        }

        if (TextUtils.isEmpty(article.content)) {
            return;
        }

        // Only the content's top-level elements are visited here. Deeper tags are reached only
        // through the p and a handlers.
        org.a.e.a_2 elements = org.a.a_2.a(article.content).b().r();

        if (ac.a(elements)) {
            return;
        }

        // Elements whose n() is not p, a or img add nothing.
        for (g element : elements) {
            if (element.n()
                       .equals("p")) {
                parsePTag(element);
            } else if (element.n()
                              .equals("a")) {
                parseATag(element);
            } else if (element.n()
                              .equals("img")) {
                parseImgTag(element);
            }
        }
    }

    /**
     * An a element with no children becomes a clickable text item whose texts and html both hold
     * e(). One with children becomes an image item only if its first child is an img with a
     * non-empty src, and its href then becomes the tap target.
     */
    private void parseATag(g elementA) {
        if (elementA == null) {
            return;
        }

        if (elementA.r() == null || elementA.r()
                                            .size() == 0) {
            if (!TextUtils.isEmpty(elementA.t())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 1;
                model.isClickable = true;
                model.texts.add(elementA.e());
                model.html = elementA.e();
                mModels.add(model);
            }

        } else {
            g imgElement = elementA.a(0);
            if (imgElement != null) {
                String link = elementA.c("href");

                // Only the first child is checked, so later children of the link add nothing.
                if (imgElement != null && "img".equals(imgElement.n())) {
                    String imageLink = imgElement.c("src");

                    if (!TextUtils.isEmpty(imageLink)) {
                        ArticleContentItemModel model = new ArticleContentItemModel();
                        model.type = 2;
                        model.image = imgElement.c("src");
                        model.imageLink = link;
                        mModels.add(model);
                    }
                }
            }
        }
    }

    /**
     * A paragraph that ac.a reports as childless becomes one non-clickable text item from t(), or
     * nothing when t() is empty.
     */
    private void parsePTag(g elementA) {
        if (elementA == null) {
            return;
        }

        if (ac.a(elementA.r())) {
            if (!TextUtils.isEmpty(elementA.t())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 1;
                model.content = elementA.t();
                model.isClickable = false;
                mModels.add(model);
            }
        } else {
            // Images found directly in the paragraph or inside its a children are gathered here,
            // so they can be added as a block ahead of the paragraph's text item.
            List<ArticleContentItemModel> images = new ArrayList<>();
            for (g element : elementA.r()) {
                if (element != null) {
                    // Inside a link only an img first child counts, and the link's href becomes
                    // imageLink for the tap handler.
                    if ("a".equals(element.n())) {
                        if (element.r()
                                   .size() > 0 && element.a(0) != null && "img".equals(element.a(0)
                                                                                              .n())) {

                            g imgElement = element.a(0);
                            if (imgElement != null && !TextUtils.isEmpty(imgElement.c("src"))) {
                                ArticleContentItemModel model = new ArticleContentItemModel();
                                model.type = 2;
                                model.image = imgElement.c("src");
                                model.imageLink = element.c("href");
                                images.add(model);
                                // B() runs only for elements that produced an image item, before
                                // r() is read again below.
                                element.B();
                            }
                        }
                    } else if ("img".equals(element.n())) {
                        if (!TextUtils.isEmpty(element.c("src"))) {
                            ArticleContentItemModel model = new ArticleContentItemModel();
                            model.type = 2;
                            model.image = element.c("src");
                            images.add(model);
                            element.B();
                        }
                    }
                }
            }

            // A paragraph's images precede its text item: two images plus text yield image, image,
            // text.
            if (images.size() > 0) {
                mModels.addAll(images);
            }

            // r() is read again after the B() calls above, so which branch runs depends on what it
            // returns now.
            if (!ac.a(elementA.r())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                // The clickable item keeps each node's toString as a separate texts entry, with
                // u() as html. An empty node list, by ac.a, stops here and adds no text item.
                List<org.a.c.k> nodes = elementA.x();
                if (ac.a(nodes)) {
                    return;
                }

                for (org.a.c.k node : nodes) {
                    model.texts.add(node.toString());
                }
                model.type = 1;
                model.html = elementA.u();
                model.isClickable = true;
                mModels.add(model);
            } else if (!TextUtils.isEmpty(elementA.t())) {
                ArticleContentItemModel model = new ArticleContentItemModel();
                model.type = 1;
                model.content = elementA.t();
                model.isClickable = false;
                mModels.add(model);
            }
        }
    }

    /**
     * A top-level img becomes an image item only with a non-empty src, and it carries no link.
     */
    private void parseImgTag(g elementImg) {
        if (elementImg == null) {
            return;
        }
        if (!TextUtils.isEmpty(elementImg.c("src"))) {
            ArticleContentItemModel model = new ArticleContentItemModel();
            model.type = 2;
            model.image = elementImg.c("src");
            mModels.add(model);
        }
    }
}
