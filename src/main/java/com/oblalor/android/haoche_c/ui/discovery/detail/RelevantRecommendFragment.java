/*
 * Builds a page of related sections from the Commends parcelable stored under "recommend".
 * onCreateImpl reads the model, onCreateViewImpl inflates the binding, and onViewCreatedImpl calls
 * initRevantRecommendData. That method adds the car, tag and article sections in that order, each
 * only when ac.a returns false for its list. For each section it appends a new FrameLayout to the
 * binding's container c and shows a child fragment from ExpandFragment.newFragment in it. The list
 * goes into a Bundle under the key that the child fragment reads back in its onCreateImpl.
 */
package com.oblalor.android.haoche_c.ui.discovery.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.a.aj;
import com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends;
import com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutBrand;
import com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutTag;
import com.oblalor.android.network.model.ArticleModel.ArticleItemModel;
import com.oblalor.android.utils.ac;

import common.b.k;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class RelevantRecommendFragment extends BaseUiFragment {
    private aj mFragmentRelevantRecommendBinding;
    /**
     * Stays null when there are no arguments, and then no section is added.
     */
    private Commends mRecommendModel;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        if (getArguments() != null) {
            mRecommendModel = getArguments().getParcelable("recommend");
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Runs after onCreateViewImpl, so the container that addSubView appends to exists by now.
        initRevantRecommendData();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentRelevantRecommendBinding = aj.a(LayoutInflater.from(getContext()));
        return mFragmentRelevantRecommendBinding.g();
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    private void initRevantRecommendData() {
        // Without a model, the page stays with no sections.
        if (mRecommendModel == null) {
            return;
        }
        // The order of these checks fixes the on-screen order of the sections: cars, then tags,
        // then articles.
        if (!ac.a(mRecommendModel.aboutBrand)) {
            addRelevantCarFragment(mRecommendModel.aboutBrand);
        }
        if (!ac.a(mRecommendModel.aboutTag)) {
            addRelevantCarTagFragment(mRecommendModel.aboutTag);
        }
        if (!ac.a(mRecommendModel.aboutArticle)) {
            addRelevantArticleFragment(mRecommendModel.aboutArticle);
        }
    }

    private void addRelevantCarFragment(List<AboutBrand> aboutBrands) {
        int id = addSubView();
        Bundle bundle = new Bundle();
        // The cast requires the model's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("about_car", (ArrayList<? extends Parcelable>) aboutBrands);
        showChildFragment(ExpandFragment.newFragment(getContext(), RelevantCarFragment.class, bundle), id);
    }

    private void addRelevantCarTagFragment(List<AboutTag> aboutTags) {
        int id = addSubView();
        Bundle bundle = new Bundle();
        // The key must match the "about_car_tag" key that RelevantCarTagFragment reads.
        bundle.putParcelableArrayList("about_car_tag", (ArrayList<? extends Parcelable>) aboutTags);
        showChildFragment(ExpandFragment.newFragment(getContext(), RelevantCarTagFragment.class, bundle), id);
    }

    private void addRelevantArticleFragment(List<ArticleItemModel> articleItemModels) {
        int id = addSubView();
        Bundle bundle = new Bundle();
        // The key must match the "about_article" key that RelevantArticleFragment reads.
        bundle.putParcelableArrayList("about_article", (ArrayList<? extends Parcelable>) articleItemModels);
        showChildFragment(ExpandFragment.newFragment(getContext(), RelevantArticleFragment.class, bundle), id);
    }

    /**
     * Each call appends one full-width, wrap-content FrameLayout whose ID comes from
     * common.b.k.a(). The view is added before its ID is returned, so showChildFragment targets a
     * view that already exists.
     */
    private int addSubView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(k.a());
        mFragmentRelevantRecommendBinding.c.addView(frameLayout, lp);
        return frameLayout.getId();
    }
}
