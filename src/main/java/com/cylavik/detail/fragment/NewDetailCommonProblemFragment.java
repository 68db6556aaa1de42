/*
 * Shows a consultant card with a grid of common questions on the car-detail page, reading the
 * detail model from a view model scoped to the parent fragment. displayUI runs on lazy load and on
 * refresh: it hides the whole module when there is no consultant, otherwise binds the consultant
 * and fills the grid through GridAdapter, and tapping a question opens its URL in a web view.
 * Tapping the consult button sends two click tracks, then either starts IM or, for a logged-out
 * user when the A/B service requires login first, asks the parent to open login. Login success or
 * one-key-login failure events from the consultant source then start IM. Event bus registration
 * happens in onLazyLoadImpl and removal in onDestroyImpl.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ProblemItemModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewProblemConsultantClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ProblemConsultantClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarCommonProblemNewBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDetailCommonProblemFragment extends ExpandFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private CarDetailViewModel mCarDetailViewModel;

    private LayoutModuleCarCommonProblemNewBinding mModuleBinding;
    /**
     * Cached by displayUI; the click, grid and login handlers read the clue id and question list
     * from it, and it stays null until displayUI has reached the view model.
     */
    private CarDetailsModel model;

    /**
     * Looks up the shared view model on every call and returns without changing visibility when
     * there is no parent fragment.
     */
    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }

        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);

        if (mCarDetailViewModel == null) {
            return;
        }

        mModuleBinding.setClickListener(this);
        model = mCarDetailViewModel.getDetailModel();

        // Without a model or a consultant the whole module is hidden.
        if (model == null || model.mConsultant == null) {
            mModuleBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        mModuleBinding.getRoot().setVisibility(View.VISIBLE);

        mModuleBinding.setConsultant(model.mConsultant);

        initProblemList();

        // 没有意向banner时，有顶部广告则上间距3dp，否则6dp
        if (!model.hasIntetionBanner()) {
            if (mCarDetailViewModel.getTopAd() != null) {
                mModuleBinding.getRoot().setPadding(0, UiUtils.dp2px(3), 0, 0);
            } else {
                mModuleBinding.getRoot().setPadding(0, UiUtils.dp2px(6), 0, 0);
            }
        }
    }

    /**
     * An empty or missing list leaves the grid without an adapter. The adapter is also stored as
     * the grid's tag.
     */
    private void initProblemList() {
        if (model == null || Utils.isListEmpty(model.mProblemModel)) {
            return;
        }
        GridAdapter adapter = new GridAdapter(model.mProblemModel);
        mModuleBinding.gridView.setAdapter(adapter);
        mModuleBinding.gridView.setOnItemClickListener(this);
        mModuleBinding.gridView.setTag(adapter);
    }

    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.tv_consultation) {
            // Both click tracks are sent before the login state is checked, so every tap is
            // tracked.
            new ProblemConsultantClickTrack(this).asyncCommit();

            BaseStatisticTrack track = new NewProblemConsultantClickTrack(this);
            track.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
            track.setMti("5.5.39.c2c-common_direct-appoint.87.1");
            track.asyncCommit();

            // A logged-out user is sent to login only when the A/B service asks for it, tagged
            // with the consultant source; IM then starts from the login event handlers. In every
            // other case IM starts at once.
            if (!UserHelper.getInstance().isLoggedIn()) {

                if (AbTestServiceImpl.getInstance().needLoginBeforeIm()) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof NewCarDetailPageFragment) {
                        ((NewCarDetailPageFragment) parentFragment).appointJumpLoginActivity(LoginSourceConfig.DETAIL_CONSULTANT);
                    }
                } else {
                    ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_consultant", getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.1");
                }

            } else {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_consultant", getKeyboardHelper(),"5.5.39.c2c-common_direct-appoint.87.1");
            }
        }

        return super.onClickImpl(v);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused if the view is created again.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_common_problem_new, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();

        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_CONSULTANT == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_consultant", getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.1");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (model == null || Utils.isListEmpty(model.mProblemModel)) {
            return;
        }

        // The position indexes the same list the adapter was built from.
        ProblemItemModel item = model.mProblemModel.get(position);
        Common.getInstance().getService(OpenAPIService.class).openWebView(getSafeActivity(), item.mUrl, item.mTitle, "");
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Registering here rather than at view creation means login events are only received once
        // the fragment has lazily loaded.
        EventBusService.getInstance().register(this);

        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * Cached in each row's tag so a recycled row skips the findViewById lookup.
     */
    final class ChildItemViewHolder {
        public TextView problemName;
    }

    class GridAdapter extends BaseAdapter {
        private List<ProblemItemModel> problems;

        GridAdapter(List<ProblemItemModel> problems) {
            this.problems = problems;
        }

        @Override
        public int getCount() {
            return problems != null ? problems.size() : 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A null item sets empty text so a recycled row does not keep an earlier title.
            ChildItemViewHolder holder = null;
            if (convertView == null) {
                holder = new ChildItemViewHolder();

                convertView = View.inflate(getContext(), R.layout.item_car_detail_common_problem_list_new, null);
                holder.problemName = (TextView) convertView.findViewById(R.id.problem_name);
                convertView.setTag(holder);

            } else {
                holder = (ChildItemViewHolder) convertView.getTag();
            }
            ProblemItemModel item = getItem(position);

            if (item != null) {
                holder.problemName.setText(item.mTitle);
            } else {
                holder.problemName.setText("");
            }

            return convertView;
        }

        @Override
        public ProblemItemModel getItem(int position) {
            // Called only for positions below getCount, which is 0 when the list is null.
            return problems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_CONSULTANT == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_consultant", getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.1");
        }
    }
}
