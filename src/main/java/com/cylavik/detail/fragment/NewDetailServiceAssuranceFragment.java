/*
 * Builds the service-guarantee module of the detail page: a row of item views, one per service
 * description, and under it a detail area with the tags of the selected item. displayUI reads the
 * detail model from the parent fragment's shared CarDetailViewModel and hides the root when there
 * is no guarantee detail. Otherwise it clears both containers before rebuilding them, so repeated
 * refreshes do not stack views. selectedPos is shared by the item click listeners, by
 * refreshSelectedView and by the description-container click, which opens the selected item's
 * link. Each item view's child index equals its position in serviceDescs, so one index picks both
 * the view and its data.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ServiceGuaranteeDetailModel;
import com.oblalor.android.statistic.track.car_detail_page.ServiceAssuranceNewClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemServiceAssuranceDetailNewLayoutBinding;
import com.cylavik.detail.databinding.ItemServiceProgressLayoutBinding;
import com.cylavik.detail.databinding.LayoutModuleServiceIntroduceNewBinding;
import com.cylavik.detail.view.NewServiceAssurancecItemView;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

/**
 * 详情页-服务保障入口
 */

public class NewDetailServiceAssuranceFragment extends ExpandFragment {

    /**
     * Inflated anew on every onCreateViewImpl call; unlike the sibling modules, this binding is
     * not reused.
     */
    private LayoutModuleServiceIntroduceNewBinding mModuleBinding;
    private CarDetailsModel model;
    /**
     * Index of the selected service item, shared by the tab clicks and the detail click; it is
     * reset to 0 each time the items are rebuilt.
     */
    private int selectedPos = 0;
    /**
     * Holds the negation of model.checkStringLength for the charge description and is bound as the
     * layout's expanded state.
     */
    private boolean mIsTwoLine = false;
    private CarDetailViewModel mCarDetailViewModel;


    @Override
    public boolean onClickImpl(View view) {
        // The description container always opens the item that is currently selected.
        if (view.getId() == R.id.service_item_desc_container) {
            openServiceItemDetail(selectedPos);
        }
        return true;
    }


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater,
                R.layout.layout_module_service_introduce_new, viewGroup, false);
        return mModuleBinding.getRoot();
    }


    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // Data is bound as soon as the view exists, not on lazy load.
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();

    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
    }


    private void displayUI() {
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        // With no model or no guarantee detail the whole module is hidden and nothing is rebuilt.
        if (model == null || model.mServiceGuaranteeDetail == null) {
            mModuleBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        mModuleBinding.getRoot().setVisibility(View.VISIBLE);
        // This must run before the rebuild, because showServiceInfo only appends views with
        // addView; without it every refresh would duplicate the items.
        reset();
        mModuleBinding.setCarDetails(model);
        mModuleBinding.setClickHandler(this);
        initServiceData();
    }

    private void initServiceData() {
        if (model == null) {
            return;
        }
        showServiceInfo();
        showTitle();
    }


    private boolean isShowTitleMore() {
        // The "more" link on the title shows only when a service security page URL is present.
        return model.mService != null && !TextUtils.isEmpty(model.mService.service_security_page);
    }

    private boolean isServiceUpgrade() {
        return model.mServiceCharge.service_upgrade == 1;
    }

    /**
     * 展示基本服务数据
     */
    private void showServiceInfo() {
        if (isHasServiceDesc()) {
            // Views are added in list order, so child i always maps to serviceDescs.get(i); the
            // click and refresh code depend on that mapping.
            for (int i = 0; i < model.mServiceGuaranteeDetail.serviceDescs.size(); i++) {
                ServiceGuaranteeDetailModel.ServiceDesc desc = model.mServiceGuaranteeDetail.serviceDescs.get(i);
                NewServiceAssurancecItemView view = new NewServiceAssurancecItemView(getSafeActivity());
                view.bindData(desc, model.isSupportQualityRevolution());
                mModuleBinding.mServiceTags.addView(view);
            }
        }
        // Runs even when there are no descriptions; then the loop has no children to visit and
        // refreshSelectedView only resets state.
        initUpgradeService();
    }

    private void initNotUpgradeService() {
        resetItemViewStatus();
        mModuleBinding.mPriceContainer.setVisibility(View.GONE);
    }

    /**
     * 为各服务项设置点击切换，并默认选中第一项
     */
    private void initUpgradeService() {
        for (int i = 0; i < mModuleBinding.mServiceTags.getChildCount(); i++) {
            NewServiceAssurancecItemView child = (NewServiceAssurancecItemView) mModuleBinding.mServiceTags.getChildAt(i);
            // The stored index is read back in the click listener to find the matching
            // description.
            child.setTag(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (model.mServiceGuaranteeDetail != null && !Utils.isListEmpty(model.mServiceGuaranteeDetail.serviceDescs)) {
                        // Clicking the item that is already selected does nothing: no tracking and
                        // no redraw.
                        if (v.getTag() != null && selectedPos != (int) v.getTag()) {
                            selectedPos = (int) v.getTag();
                            ServiceGuaranteeDetailModel.ServiceDesc desc = model.mServiceGuaranteeDetail.serviceDescs.get(selectedPos);
                            if (desc != null && !TextUtils.isEmpty(desc.eventId)) {
                                ServiceAssuranceNewClickTrack track = new ServiceAssuranceNewClickTrack(NewDetailServiceAssuranceFragment.this);
                                // A tab switch is tracked with click type "0", while opening the
                                // item link in openServiceItemDetail uses "1".
                                track.setClickType("0");
                                track
                                        .setEventId(desc.eventId)
                                        .asyncCommit();
                            }
                            refreshSelectedView();
                        }
                    }
                }
            });
        }
        // After each rebuild the first item is selected by default.
        selectedPos = 0;
        refreshSelectedView();
    }


    /**
     * Clears every item to state 0, rebuilds the detail area from the selected description, then
     * marks the selected view with state 1.
     */
    public void refreshSelectedView() {
        resetItemViewStatus();
        if (isHasServiceDesc()) {
            ServiceGuaranteeDetailModel.ServiceDesc desc = model.mServiceGuaranteeDetail.serviceDescs.get(selectedPos);
            changeDescModel(desc);
        }
        // The bound check skips the highlight when there are fewer views than the index; for
        // example, with 0 children and selectedPos 0 nothing is cast.
        if (mModuleBinding.mServiceTags.getChildCount() > selectedPos) {
            ((NewServiceAssurancecItemView) mModuleBinding.mServiceTags.getChildAt(selectedPos)).setState(1);
        }
    }

    /**
     * Rebuilds the detail container with one inflated row per non-null tag; a null description
     * leaves the previous rows untouched.
     */
    public void changeDescModel(ServiceGuaranteeDetailModel.ServiceDesc desc) {
        if (desc == null) {
            return;
        }
        mModuleBinding.mPriceContainer.removeAllViews();
        if (!Utils.isListEmpty(desc.tags)) {
            for (int i = 0; i < desc.tags.size(); i++) {
                ServiceGuaranteeDetailModel.ServiceDesc.Tag tag = desc.tags.get(i);
                if (tag == null) {
                    continue;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_service_assurance_detail_new_layout, null);
                // The 25 dp top gap depends on the list index, not on the rows actually added, so
                // if tag 0 is null, tag 1 still gets the gap.
                if (i != 0) {
                    view.setPadding(0, UiUtils.dp2px(25), 0, 0);
                } else {
                    view.setPadding(0, 0, 0, 0);
                }
                final ItemServiceAssuranceDetailNewLayoutBinding itemBinding = DataBindingUtil.bind(view);
                itemBinding.descText.setText(tag.title);
                itemBinding.titleText.setText(tag.desc);
                // With progress steps, a horizontal step list takes the place of titleText;
                // without them, titleText is shown and the list is hidden.
                if (!Utils.isListEmpty(tag.progress)) {
                    itemBinding.recyclerView.setVisibility(View.VISIBLE);
                    itemBinding.titleText.setVisibility(View.GONE);
                    itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeActivity(), LinearLayoutManager.HORIZONTAL, false));
                    // Inside onBindItem, model is the step string, which shadows the
                    // CarDetailsModel field.
                    itemBinding.recyclerView.setAdapter(new SingleTypeAdapter<String>(getSafeActivity(), tag.progress,
                            R.layout.item_service_progress_layout) {
                        @Override
                        protected void onBindItem(ViewHolder viewHolder, String model, int position) {
                            if (viewHolder == null || TextUtils.isEmpty(model)) {
                                return;
                            }
                            // The arrow icon belongs to the enclosing row binding, so each bind
                            // sets it: position 0 shows it and any later position hides it.
                            if (position == 0) {
                                itemBinding.arrowIcon.setVisibility(View.VISIBLE);
                            } else {
                                itemBinding.arrowIcon.setVisibility(View.INVISIBLE);
                            }
                            viewHolder.setTag(model);
                            ItemServiceProgressLayoutBinding binding = (ItemServiceProgressLayoutBinding) viewHolder.getBinding();
                            if (binding == null) {
                                return;
                            }
                            // The next-step icon is hidden only after the last step; with three
                            // steps it shows after steps 0 and 1 and is hidden after step 2.
                            if (position == (tag.progress.size() - 1)) {
                                binding.ivProgressNextIcon.setVisibility(View.GONE);
                            } else {
                                binding.ivProgressNextIcon.setVisibility(View.VISIBLE);
                            }
                            binding.tvProgress.setText(model);
                        }
                    });
                } else {
                    itemBinding.recyclerView.setVisibility(View.GONE);
                    itemBinding.titleText.setVisibility(View.VISIBLE);
                }
                mModuleBinding.mPriceContainer.addView(view);
            }
        }
    }

    /**
     * Empties both the item row and the detail container.
     */
    private void reset() {
        mModuleBinding.mServiceTags.removeAllViews();
        mModuleBinding.mPriceContainer.removeAllViews();
    }

    private boolean isHasServiceDesc() {
        return model != null && model.mServiceGuaranteeDetail != null
                && !Utils.isListEmpty(model.mServiceGuaranteeDetail.serviceDescs);
    }

    /**
     * State 0 is the unselected look; refreshSelectedView applies state 1 to one child afterwards.
     */
    public void resetItemViewStatus() {
        for (int i = 0; i < mModuleBinding.mServiceTags.getChildCount(); i++) {
            NewServiceAssurancecItemView child = (NewServiceAssurancecItemView) mModuleBinding.mServiceTags.getChildAt(i);
            child.setState(0);
        }
    }


    /**
     * 设置标题
     */
    private void showTitle() {
        // Uses the guarantee name as the title when one is present, otherwise the
        // service_introduction string resource.
        if (model.mServiceGuaranteeDetail != null && !TextUtils.isEmpty(model.mServiceGuaranteeDetail.name)) {
            mModuleBinding.setTitle(model.mServiceGuaranteeDetail.name);
        } else {
            mModuleBinding.setTitle(getResource().getString(R.string.service_introduction));
        }

        // The charge title view is measured only when the service status is 0 and a total
        // description exists; in every other case it is hidden and not expanded.
        if (model.mServiceStatus == 0 && model.mServiceCharge != null
                && !TextUtils.isEmpty(model.mServiceCharge.total_desc)) {
            mIsTwoLine = !model.checkStringLength(mModuleBinding.mTitleView, model.mServiceCharge.total_desc);
        } else {
            mIsTwoLine = false;
            mModuleBinding.mTitleView.setVisibility(View.GONE);
        }
        mModuleBinding.setExpanded(mIsTwoLine);
        mModuleBinding.setHasRecommendation(isShowTitleMore());
    }

    /**
     * pos comes from selectedPos. The method tracks click type "1" when the description has an
     * event id and opens its URL only when that URL is non-empty.
     */
    private void openServiceItemDetail(int pos) {
        if (model.mServiceGuaranteeDetail != null && !Utils.isListEmpty(model.mServiceGuaranteeDetail.serviceDescs)) {
            ServiceGuaranteeDetailModel.ServiceDesc desc = model.mServiceGuaranteeDetail.serviceDescs.get(pos);
            if (desc == null) {
                return;
            }
            if (!TextUtils.isEmpty(desc.eventId)) {
                ServiceAssuranceNewClickTrack track = new ServiceAssuranceNewClickTrack(this);
                track.setClickType("1");
                track
                        .setEventId(desc.eventId)
                        .asyncCommit();
            }
            if (!TextUtils.isEmpty(desc.url)) {
                Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), desc.url, "", "");
            }
        }
    }

    /**
     * Lets callers show or hide the module's root directly.
     */
    public void setVisibility(int visible) {
        mModuleBinding.getRoot().setVisibility(visible);
    }

}
