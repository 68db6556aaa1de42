/*
 * Shows the national purchase service module of a car detail page and reacts to its banner and
 * coupon taps. After the view is created, it takes the car detail view model from the parent
 * fragment and its own marketing campaign view model, then lets subclasses hook coupon data. On
 * lazy load and on every refresh it reads purchase data from the shared model and binds it. It
 * also fills a list whose rows lay out their values as flow labels, and marks the discount badge
 * when the discount is already drawn. Subclasses handle the coupon tap, and the fragment stays on
 * the event bus between create and destroy.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Dimension;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.NationalPurchase;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.RecyclerViewDivider;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutDetailNationalPurchaseListItemBinding;
import com.cylavik.detail.databinding.LayoutModuleDetailNationalPurchaseBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.detail.viewmodel.MarketingCampaignViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

/**
 * Subclasses must sit under a parent fragment, because the car detail view model is looked up
 * there and displayUI does nothing without it.
 */
public abstract class BaseNationalServiceFragment extends ExpandFragment {

    public LayoutModuleDetailNationalPurchaseBinding mModuleBinding;
    public CarDetailViewModel mCarDetailViewModel;
    public MarketingCampaignViewModel mMarketingCampaignViewModel;
    /**
     * Status value meaning the discount has been drawn; updateDrawStatus acts only on this value.
     */
    public static final int STATUS_DRAWED = 2;

    /**
     * Both are filled by displayUI from the shared view model and stay null until the first
     * successful display, so the click and tracking paths check them.
     */
    public NationalPurchase mNationalPurchase;
    public CarDetailsModel model;
    public String mCouponClicked;

    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.national_purchase_banner) {
            // This local model shadows the car model field, which is why the click track reads
            // this.model for the clue id.
            BannerService.AdModel model = mNationalPurchase != null ? mNationalPurchase.getBanner() : null;
            if (model != null) {
                new CommonClickTrack(PageType.DETAIL, BaseNationalServiceFragment.class)
                        .putParams("carid", this.model != null ? this.model.mClueId : null)
                        .setEventId(model.ge)
                        .asyncCommit();
                // Opens the banner link with its title and an empty third argument, after the
                // click has been tracked.
                Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), model.link,
                        model.title, "");
            }
        } else if (v.getId() == R.id.btn_coupon) {
            drawCouponClick();
        }
        // Returns true for every view, including ids not handled here.
        return true;
    }

    public abstract void drawCouponClick();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Paired with the unregister in onDestroyImpl.
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same root, so the binding is
        // reused when the view is rebuilt.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_detail_national_purchase, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Leaves the event bus on destroy.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
    }

    /**
     * Empty hook called at the end of onViewCreatedImpl, after both view models are set, so
     * subclasses can bind coupon data.
     */
    public void bindDrawCouponData() {
    }

    @Override
    public void onRefreshImpl() {
        // Re-runs the same display path as the lazy load, re-reading purchase data from the view
        // model.
        displayUI();
    }

    /**
     * Stops at the first missing piece and rebinds nothing in that case: no view model (view not
     * created or no parent), no detail model, or no purchase data.
     */
    private void displayUI() {
        if (mCarDetailViewModel == null) {
            return;
        }

        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        // Caching the model and purchase in fields lets clicks and tracking use the latest data.
        mNationalPurchase = model.mNationalPurchase;

        if (mNationalPurchase == null) {
            return;
        }

        mModuleBinding.setPurchase(mNationalPurchase);
        mModuleBinding.setClickListener(this);
        // The list is set up only when there are items; with none, the recycler keeps whatever it
        // had before.
        if (!Utils.isListEmpty(mNationalPurchase.mItems)) {
            mModuleBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                    getSafeActivity(),
                    0, 1,
                    getResource().getColor(R.color.dialog_no_click_stroke_color)));
            mModuleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeActivity()));
            mModuleBinding.recyclerView.setNestedScrollingEnabled(false);
            // A new adapter on each pass replaces the previous one and receives the full item
            // list.
            MultiTypeAdapter mAdapter = new ServiceAdapter(getSafeActivity(), R.layout.layout_detail_national_purchase_list_item);
            mModuleBinding.recyclerView.setAdapter(mAdapter);
            mAdapter.setData(mNationalPurchase.mItems);
        }
        // Passes the stored status and text, so an already drawn discount is shown again on every
        // display.
        updateDrawStatus(mNationalPurchase.mStatus, mNationalPurchase.mServiceDiscountText);
    }

    /**
     * Inner class so rows can reach displayItems and the fragment's resources.
     */
    class ServiceAdapter extends SingleTypeAdapter<NationalPurchase.ServiceItem> {

        public ServiceAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, NationalPurchase.ServiceItem item, int index) {
            // Null holders or items leave the row as it was.
            if (holder == null || item == null) {
                return;
            }
            LayoutDetailNationalPurchaseListItemBinding binding = (LayoutDetailNationalPurchaseListItemBinding) holder.getBinding();
            binding.setServiceItem(item);

            final FlowLayoutWithFixdCellHeight flowLayout = ((LayoutDetailNationalPurchaseListItemBinding) holder.getBinding()).flowLayout;
            displayItems(flowLayout, item);
        }
    }

    private void displayItems(FlowLayoutWithFixdCellHeight flowLayout, NationalPurchase.ServiceItem item) {
        // Clears old labels first, because recycled rows still hold the previous item's views.
        flowLayout.removeAllViews();
        if (Utils.isListEmpty(item.value)) {
            return;
        }
        // Creates one single-line, end-ellipsized 12sp label per value.
        final int size = item.value.size();
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(getSafeActivity());
            textView.setTextColor(getResource().getColor(R.color.color_5f6670));
            textView.setTextSize(Dimension.SP, 12);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // type 1: gray dot separator, type 2: purchase icon separator, otherwise html text
            if (item.type == 1) {
                // The separator icon is drawn left of every label except the first. For values A,
                // B, C of type 1, the row shows A, then dot B, then dot C.
                if (i > 0) {
                    textView.setCompoundDrawablePadding(UiUtils.dp2px(6));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gray_spot, 0, 0, 0);
                }
                textView.setText(item.value.get(i));
            } else if (2 == item.type) {
                if (i > 0) {
                    textView.setCompoundDrawablePadding(UiUtils.dp2px(6));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_purchase_item, 0, 0, 0);
                }
                textView.setText(item.value.get(i));
            } else {
                TextViewBindingAdapter.setHtmlText(textView, item.value.get(i));
            }
            flowLayout.addView(textView);
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Without a parent fragment, neither view model is set and the coupon hook is skipped,
        // which leaves displayUI as a no-op.
        if (getParentFragment() == null) {
            return;
        }

        // Scoped to the parent so this fragment reads the same detail model the parent holds; the
        // campaign model is scoped to this fragment alone.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mMarketingCampaignViewModel = ViewModelProviders.of(this).get(MarketingCampaignViewModel.class);
        bindDrawCouponData();
    }

    public void postBeseenTrack() {
        // Returns quietly before the view has been inflated.
        if (mModuleBinding == null) {
            return;
        }
        boolean isBeseen = ViewExposureUtils.c(mModuleBinding.discountView);
        // Sends an exposure track tagged with the car info fragment class and the clue id.
        if (isBeseen) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarInfoFragment.class)
                    .putParams("carid", this.model != null ? this.model.mClueId : null)
                    .setEventId("901545643896")
                    .asyncCommit();
        }
    }

    /**
     * Only records and shows a status that is drawn and has text; any other status, or empty text,
     * leaves both the model and the view unchanged.
     */
    public void updateDrawStatus(int status, String text) {
        if (model == null
                || model.mNationalPurchase == null) {
            return;
        }

        if (TextUtils.isEmpty(text)
                || status != STATUS_DRAWED) {
            return;
        }

        // Written back into the shared model so a later displayUI pass restores the drawn look.
        model.mNationalPurchase.mStatus = status;
        model.mNationalPurchase.mServiceDiscountText = text;
        mModuleBinding.discountView.setText(text);
        mModuleBinding.discountView.setBackground(getResource().getDrawable(R.drawable.bg_button_subsidy_drawed_new));
    }
}
