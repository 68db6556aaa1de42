/*
 * Adds similar-car recommendation handling and new-item counts on top of the base mine fragment.
 * After the lazy load it observes two view-model streams. Similar cars are stored in the view
 * model, after which recommendations are turned off and the page is refreshed. New-number results
 * have their items passed to PersonDataHelper. Each time the fragment becomes visible while the
 * parent MainFragment is on tab 3, history counts are refreshed, and except on the first such time
 * a logged-in user also triggers a new-number fetch.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.CylavikRecommendSwitchEvent;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.cylavik.framework.core.preference.SharePreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class MoreBuyerFragment extends BaseMineFragment {

    private boolean firstShow = true;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // openUserRecommended and viewModel come from the base class; when recommendations are
        // off, the view model is told so here.
        if (!openUserRecommended) {
            viewModel.setRecommendEnabled(false);
        }
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Acts only when the fragment is visible and the parent MainFragment's current tab is 3.
        if (visibility == View.VISIBLE && getParentFragment() instanceof MainFragment && ((MainFragment) getParentFragment()).getCurrentTab() == 3) {
            // The first visible pass skips the fetch; firstShow is cleared after it, so later
            // passes fetch for logged-in users.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()
                    && !firstShow && viewModel != null) {
                viewModel.fetchCheckNewNumber();
            }
            // History counts are refreshed on every qualifying pass, logged in or not.
            PersonDataHelper.refreshHistoryCount();
            firstShow = false;
        }

    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Both observers are registered at lazy load rather than at creation.
        setupDebugFloat();

        setupScrollListener();
    }

    private void setupDebugFloat() {
        viewModel.observeSimilarCars(this, new BaseObserver<Resource<Model<List<BaseCarSourceModel>>>>() {
            @Override
            protected void onValue(Resource<Model<List<BaseCarSourceModel>>> resource) {
                // Only status 2 is acted on; any other status is ignored.
                if (resource.status == 2) {
                    List<BaseCarSourceModel> carSourceList = resource.data.data;
                    viewModel.setSimilarCars(carSourceList);
                    viewModel.setRecommendEnabled(false);
                    refresh();
                }
            }
        });
    }

    private void setupScrollListener() {
        viewModel.observeCheckNewNumber(this, new BaseObserver<Resource<Model<CheckNewNumberModel>>>() {

            @Override
            protected void onValue(Resource<Model<CheckNewNumberModel>> resource) {
                // Checks that data and its inner data are present before the items are handed to
                // updateNewNumbers.
                if (resource.status == 2 && resource.data != null && resource.data.data != null) {
                    PersonDataHelper.updateNewNumbers(resource.data.data.items);
                }
            }
        });

    }

    @Override
    public void handleRecommendSwitch(CylavikRecommendSwitchEvent switchEvent) {
        // Reads the preference with a default of true. Clearing openUserRecommended makes this run
        // at most once, so later events with the preference still off change nothing.
        if (!SharePreferenceManager.getInstance(getCurrentActivity())
                .getBoolean("sp_key_open_user_recommended", true)
                && openUserRecommended) {
            viewModel.setSimilarCars(new ArrayList<BaseCarSourceModel>());
            viewModel.setRecommendEnabled(false);
            openUserRecommended = false;
        }
    }
}
