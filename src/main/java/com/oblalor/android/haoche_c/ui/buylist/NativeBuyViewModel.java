/*
 * Holds the buy list's filter state (hot-only flag, selected tags, sort and search) and forwards
 * user actions to a BuyListView, which does the actual reloading. setView must be called before
 * toggleHotOnly, clearSelection or either applyFilters method, since each of them dereferences
 * view. Filter changes reach the view first and are then copied into tagFilter only for a
 * logged-in user. It also keeps a banner model that callers set and read.
 */
package com.oblalor.android.haoche_c.ui.buylist;

import android.app.Application;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.buylist.filter.SearchFilter;
import com.oblalor.android.haoche_c.ui.buylist.filter.SortFilter;
import com.oblalor.android.haoche_c.ui.buylist.filter.TagFilter;
import com.oblalor.android.haoche_c.ui.buylist.state.HotOnlyState;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.statistic.track.buylist.HotOnlyClickTrack;
import com.oblalor.android.user.UserHelper;

import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.HashMap;

public class NativeBuyViewModel extends BaseViewModel {

    private BuyListView view;

    public final HotOnlyState hotOnlyFilter = new HotOnlyState();

    public final TagFilter tagFilter = new TagFilter();

    public final SortFilter sortFilter = new SortFilter();

    public final SearchFilter searchFilter = new SearchFilter();

    private BuyListViewBannerModel bannerModel;

    public NativeBuyViewModel(@NonNull Application application) {
        super(application);
    }

    public void setView(BuyListView view) {
        this.view = view;
    }

    public void toggleHotOnly() {
        // Flips the stored flag and passes the new value on, e.g. unchecked becomes true, and both
        // the view and the click track receive true.
        boolean newValue = !hotOnlyFilter.checked.get();
        hotOnlyFilter.checked.set(newValue);
        view.onHotOnlyChanged(newValue);
        new HotOnlyClickTrack(view.getTrackContext(), newValue).send();
    }

    public void clearSelection() {
        tagFilter.selectedTags.clear();
        view.onSelectionCleared();
    }


    public void applyFilters(HashMap<String, NValue> filters) {
        this.view.onFiltersChanged(filters);
        syncFiltersForUser(filters);
    }

    /**
     * Same as applyFilters, but the view also gets the hot-only flag from the caller rather than
     * from hotOnlyFilter.
     */
    public void applyFiltersWithFlag(HashMap<String, NValue> filters, boolean hotOnly) {
        this.view.onFiltersChanged(filters, hotOnly);
        syncFiltersForUser(filters);
    }

    /**
     * For a logged-out user tagFilter is left unchanged, so its tags can differ from the filters
     * the view just received.
     */
    public void syncFiltersForUser(HashMap<String, NValue> filters) {
        if (UserHelper.getInstance().isLogin()) {
            tagFilter.updateTags(filters);
        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void setBannerModel(BuyListViewBannerModel bannerModel) {
        this.bannerModel = bannerModel;
    }

    public BuyListViewBannerModel getBannerModel() {
        return this.bannerModel;
    }
}
