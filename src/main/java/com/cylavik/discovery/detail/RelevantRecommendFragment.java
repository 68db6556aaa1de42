/*
 * Builds the related-content section from a single "recommend" model passed in the arguments. For
 * each non-empty list in that model (brands, tags, articles), it appends a new container to the
 * binding's linear layout and shows a child fragment inside it, passing the list under the key
 * that child reads. onCreateImpl reads the model, onCreateViewImpl inflates the layout, and
 * onViewCreatedImpl adds the children, so the layout exists before any container is added to it.
 * Sections always appear in the order brands, tags, articles; an empty or null list gets no
 * container at all.
 */
package com.cylavik.discovery.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.oblalor.android.network.model.ArticleModel;
import com.cylavik.discovery.databinding.FragmentRelevantRecommendBinding;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class RelevantRecommendFragment extends BaseUiFragment {
    private ArticleAboutRecommendModel.Commends mRecommendModel;
    private FragmentRelevantRecommendBinding mFragmentRelevantRecommendBinding;

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        if (getArguments() != null) {
            // Stays null when the arguments lack this entry, and initRevantRecommendData then adds
            // nothing.
            mRecommendModel = getArguments().getParcelable("recommend");
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container passed in are not used; the layout is inflated from the
        // fragment's context without a parent.
        mFragmentRelevantRecommendBinding = FragmentRelevantRecommendBinding.inflate(LayoutInflater.from(getContext()));
        return mFragmentRelevantRecommendBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initRevantRecommendData();
    }

    /**
     * Containers are appended in call order, so this sequence fixes the on-screen order of the
     * sections.
     */
    private void initRevantRecommendData() {
        if (mRecommendModel != null) {
            if (!Utils.isListEmpty(mRecommendModel.aboutBrand)) {
                addRelevantCarFragment(mRecommendModel.aboutBrand);
            }
            if (!Utils.isListEmpty(mRecommendModel.aboutTag)) {
                addRelevantCarTagFragment(mRecommendModel.aboutTag);
            }
            if (!Utils.isListEmpty(mRecommendModel.aboutArticle)) {
                addRelevantArticleFragment(mRecommendModel.aboutArticle);
            }
        }
    }

    /**
     * Each call creates a new full-width, wrap-content FrameLayout with a freshly generated id and
     * returns that id. Because every id is distinct, each child fragment gets its own frame when
     * showChildFragment places it.
     */
    private int addSubView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(ViewCompat.generateViewId());
        mFragmentRelevantRecommendBinding.linearLayout.addView(frameLayout, params);
        return frameLayout.getId();
    }

    private void addRelevantCarFragment(List<ArticleAboutRecommendModel.Commends.AboutBrand> brands) {
        int frameId = addSubView();
        Bundle bundle = new Bundle();
        // The cast only succeeds if the list is an ArrayList at runtime; otherwise it throws
        // ClassCastException.
        bundle.putParcelableArrayList("about_car", (ArrayList<? extends Parcelable>) brands);
        showChildFragment(ExpandFragment.newFragment(getContext(), RelevantCarFragment.class, bundle), frameId);
    }

    private void addRelevantCarTagFragment(List<ArticleAboutRecommendModel.Commends.AboutTag> aboutTags) {
        int frameId = addSubView();
        Bundle bundle = new Bundle();
        // This key matches the one RelevantCarTagFragment.onCreateImpl reads its tags from.
        bundle.putParcelableArrayList("about_car_tag", (ArrayList<? extends Parcelable>) aboutTags);
        showChildFragment(ExpandFragment.newFragment(getContext(), RelevantCarTagFragment.class, bundle), frameId);
    }

    private void addRelevantArticleFragment(List<ArticleModel.ArticleItemModel> articleItemModelList) {
        int frameId = addSubView();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("about_article", (ArrayList<? extends Parcelable>) articleItemModelList);
        showChildFragment(ExpandFragment.newFragment(getContext(), RelevantArticleFragment.class, bundle), frameId);
    }
}
