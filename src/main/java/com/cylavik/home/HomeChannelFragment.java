package com.cylavik.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.home.Article;
import com.cylavik.framework.core.service.OpenAPIService;

import java.util.ArrayList;
import java.util.List;

/**
 * Home channel module: the channel grid, the headline flipper, the order schedule and the car
 * recommend cards of layout_home_channel. Article and recommend clicks come back here from the
 * bindings.
 */
public class HomeChannelFragment extends ExpandFragment {

    /**
     * The layout_home_channel binding, set up through its variables.
     */
    private ViewDataBinding binding;

    private final ObservableBoolean carFlag = new ObservableBoolean(false);
    private final ObservableBoolean scheduleFlag = new ObservableBoolean(false);
    private final ObservableBoolean recommendFlag = new ObservableBoolean(false);
    private final ObservableBoolean moduleFlag = new ObservableBoolean(false);
    private final ObservableBoolean footerFlag = new ObservableBoolean(false);

    /**
     * Ge codes of the articles already reported as seen, so each is tracked once per page life.
     */
    private final List<String> seenGes = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_home_channel, container, false);
            binding.setVariable(BR.channelFragment, this);
            binding.setVariable(BR.clickListener, this);
            binding.setVariable(BR.carFlag, carFlag);
            binding.setVariable(BR.scheduleFlag, scheduleFlag);
            binding.setVariable(BR.recommendFlag, recommendFlag);
            binding.setVariable(BR.moduleFlag, moduleFlag);
            binding.setVariable(BR.footerFlag, footerFlag);
            binding.setVariable(BR.loadingState, true);
        }
        return binding.getRoot();
    }

    /**
     * An article of the headline flipper was tapped: opens its link.
     */
    public void onArticleClick(Article article) {
        if (article == null) {
            return;
        }
        if (!TextUtils.isEmpty(article.link)) {
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                    article.link, "", "");
        }
    }

    /**
     * The "more" area of the car recommend module was tapped.
     */
    public void openRecommendUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), url, "", "");
    }

    /**
     * Called by the home page when its scrolling stops; the module has no scroll-bound state of its
     * own, so only the loading placeholder is cleared once content is on screen.
     */
    public void canGoBack() {
        if (binding != null && binding.getRoot().getVisibility() == View.VISIBLE) {
            binding.setVariable(BR.loadingState, false);
        }
    }

    /**
     * The home page reports which of this module's child views are on screen; articles among them
     * are tracked as seen once.
     */
    public void refreshChildrenOnVisible(View parentView, List list) {
        if (list == null) {
            return;
        }
        for (Object item : list) {
            Object tag = item instanceof View ? ((View) item).getTag() : item;
            if (tag instanceof Article) {
                String ge = ((Article) tag).ge;
                if (!TextUtils.isEmpty(ge) && !seenGes.contains(ge)) {
                    seenGes.add(ge);
                }
            }
        }
    }
}
