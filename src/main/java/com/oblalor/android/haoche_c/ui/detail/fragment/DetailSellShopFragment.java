/*
 * Shows the car-detail section for a partner shop: its address and distance, a horizontal row of
 * recommended cars and up to four advantage labels. onCreateImpl reads the shop, phone and clue
 * fields from the CarDetailViewModel shared with the parent fragment. onViewCreatedImpl then
 * decides visibility, computes the distance and calls initAdapter and initAdvantageViews, so both
 * helpers run only when the shop and its name are present. Clicks on the appointment button start
 * an IM session through ImService, and clicks on the place row open the shop link. Clicks on a
 * recommended car either refresh the parent page or open a new CarDetailsActivity.
 */
package com.oblalor.android.haoche_c.ui.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemBaomaiAdvantageBinding;
import com.oblalor.android.haoche_c.databinding.ItemBaomaiCarRecommendBinding;
import com.oblalor.android.haoche_c.databinding.LayoutModuleSellInsurancePlaceBinding;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.detail.viewmodel.CarDetailViewModel;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.home.CylavikShop;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.car_detail_page.AddressDetailCallClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.BaomaiPlaceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.BaomaiRecommendCarClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.FullyLinearLayoutManager;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.BaseUiFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailSellShopFragment extends BaseUiFragment {

    private static final String DYNAMIC400_POSITION = "7";

    private CarDetailViewModel mCarDetailViewModel;

    private LayoutModuleSellInsurancePlaceBinding mPlaceBinding;

    private SingleTypeAdapter<CarModel> mAdapter;

    private CylavikShop mCylavikShop;
    private CarDetailsModel mModel;

    /**
     * Cap on advantage labels; initAdvantageViews also uses it to fix the gap divisor at 3,
     * whatever number of labels is shown.
     */
    private static final int BAOMAI_ADVANTAGE_COUNT = 4;

    /**
     * Advantage views built by initAdvantageViews, kept so their margins can be set once the total
     * label width is known.
     */
    private final List<View> mViews = new ArrayList<>();

    private String mPhone;
    private String mClueId;
    private String mPhoneType;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // The provider is scoped to the parent fragment, so this fragment gets the same
        // CarDetailViewModel instance the parent holds.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mModel = mCarDetailViewModel.getModel();
        // If the model is null, mCylavikShop stays null, and onViewCreatedImpl hides the whole
        // block.
        if (mModel != null) {
            mCylavikShop = mModel.mCylavikShop;

            mPhone = mModel.mPhone;
            mClueId = mModel.mPhoneType;
            mPhoneType = mModel.mClueId;
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the framework adds the returned root itself; mPlaceBinding must
        // be set here because onViewCreatedImpl and both helpers use it.
        mPlaceBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_sell_insurance_place, container, false);
        return mPlaceBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The binding routes clicks to this fragment, where they end in onClickImpl.
        mPlaceBinding.setClickListener(this);
        // The section is shown only with a shop, its info and a non-empty shop name; otherwise it
        // is GONE and neither helper runs, so both may assume mCylavikShop and its info are
        // non-null.
        if (mCylavikShop != null && mCylavikShop.mShopInfo != null && !TextUtils.isEmpty(mCylavikShop.mShopInfo.mShopName)) {
            mPlaceBinding.getRoot().setVisibility(View.VISIBLE);

            // 设置地图上点的距离
            mCylavikShop.mShopInfo.mDistance = getService(CylavikCityService.class)
                    .getDistance(new LatLng(mCylavikShop.mShopInfo.mLat, mCylavikShop.mShopInfo.mLng));
            // The raw distance is written back onto the shop info before binding, so the layout
            // shows the formatted text from the same object passed to setShopInfo.
            mCylavikShop.mShopInfo.mFormatDistance = getService(CylavikCityService.class)
                    .formatDistance(mCylavikShop.mShopInfo.mDistance);

            // Falls back to the baomai_title string when the shop has no title.
            if (!TextUtils.isEmpty(mCylavikShop.mTitle)) {
                mPlaceBinding.setAddress(mCylavikShop.mTitle);
            } else {
                mPlaceBinding.setAddress(getResource().getString(R.string.baomai_title));
            }
            mPlaceBinding.setShopInfo(mCylavikShop.mShopInfo);
            initAdapter();
            initAdvantageViews();
        } else {
            mPlaceBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // With no recommended cars the list is hidden and mAdapter stays null.
        if (Utils.isEmpty(mCylavikShop.mCars)) {
            mPlaceBinding.recommendList.setVisibility(View.GONE);
            return;
        }
        mPlaceBinding.recommendList.setVisibility(View.VISIBLE);
        mAdapter = new SingleTypeAdapter<CarModel>(getContext(), R.layout.item_baomai_car_recommend) {
            @Override
            protected void convert(ViewHolder holder, CarModel item, int position) {
                if (holder == null || item == null) {
                    return;
                }

                // Padding gives a 20dp outer edge at both ends of the row and 10dp between items;
                // with a single car the first branch wins, so its right padding is 10dp, not 20dp.
                if (position == 0) {
                    ((ItemBaomaiCarRecommendBinding) holder.getBinding()).getRoot()
                            .setPadding(UiUtils.dpToPx(20.0F), 0, UiUtils.dpToPx(10.0F), 0);
                } else if (position == mCylavikShop.mCars.size() - 1) {
                    ((ItemBaomaiCarRecommendBinding) holder.getBinding()).getRoot()
                            .setPadding(0, 0, UiUtils.dpToPx(20.0F), 0);
                } else {
                    ((ItemBaomaiCarRecommendBinding) holder.getBinding()).getRoot()
                            .setPadding(0, 0, UiUtils.dpToPx(10.0F), 0);
                }

                // The item is stored on the holder so the click listener can read it back with
                // getItem.
                holder.setItem(item);
                ((ItemBaomaiCarRecommendBinding) holder.getBinding()).setCarModel(item);
            }
        };

        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                CarModel carModel = (CarModel) holder.getItem();
                if (carModel != null) {
                    // The click is tracked before the parent check, so the event is sent even when
                    // no navigation follows.
                    new BaomaiRecommendCarClickTrack(DetailSellShopFragment.this).send();
                    if (getParentFragment() == null) {
                        return;
                    }
                    // The parent is cast to CarDetailPageFragment, so this fragment must be hosted
                    // by one. If the page came from a detail view it reloads in place with the new
                    // puid; otherwise a new CarDetailsActivity starts. Both paths pass the clue id
                    // of the current model.
                    if (((CarDetailPageFragment) getParentFragment()).isFromDetail()) {
                        ((CarDetailPageFragment) getParentFragment()).refreshPage(carModel.mPuid, mModel.mClueId);
                    } else {
                        CarDetailsActivity.start(getSafeActivity(), carModel.mPuid, mModel.mClueId);
                    }
                }
            }
        });

        // Nested scrolling is turned off so the horizontal list does not take part in scrolling
        // with its scrolling parent.
        mPlaceBinding.recommendList.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPlaceBinding.recommendList.setLayoutManager(layoutManager);
        // Items are set before the adapter is attached, so the first layout pass already has the
        // full list.
        mAdapter.setItems(mCylavikShop.mCars);
        mPlaceBinding.recommendList.setAdapter(mAdapter);
    }

    private void initAdvantageViews() {
        if (Utils.isEmpty(mCylavikShop.mText)) {
            return;
        }

        // count is the smaller of the label list size and 4; for example, 6 labels give 4 and 3
        // labels give 3.
        int count = BAOMAI_ADVANTAGE_COUNT;

        if (mCylavikShop.mText.size() <= BAOMAI_ADVANTAGE_COUNT) {
            count = mCylavikShop.mText.size();
        }

        int advantageWidth = 0;
        mViews.clear();

        for (int i = 0; i < count; i++) {
            // Inflated without a parent, so the LayoutParams passed to addView below decide its
            // size and margins.
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_baomai_advantage, null);
            ItemBaomaiAdvantageBinding binding = DataBindingUtil.bind(convertView);

            // Empty labels are skipped, so mViews can hold fewer than count views, and their
            // widths are not added.
            if (!TextUtils.isEmpty(mCylavikShop.mText.get(i))) {
                binding.setText(mCylavikShop.mText.get(i));

                // A label's width is its text width plus the drawable padding plus the width of
                // the left compound drawable; index 0 is read without a null check, so the item
                // layout must set a left drawable.
                advantageWidth += (int) binding.textView.getPaint().measureText(mCylavikShop.mText.get(i))
                        + binding.textView.getCompoundDrawablePadding() + binding.textView.getCompoundDrawables()[0].getBounds().width();
                mViews.add(convertView);
            }

        }

        // 剩余宽度平均分配给各项之间的间距
        int margin = (DisplayUtil.getScreenWidth() - advantageWidth - UiUtils.dpToPx(20.0F) * 2) / (BAOMAI_ADVANTAGE_COUNT - 1);

        // The gap computed above divides the leftover width by 3 whatever the label count: on a
        // 1080px screen with 600px of labels and 20dp as 60px, the gap is (1080 - 600 - 120) / 3 =
        // 120px.
        int size = mViews.size();

        for (int i = 0; i < size; i++) {
            View view = mViews.get(i);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first label gets no left margin so the row starts at the container edge; each
            // later label is pushed right by the computed gap.
            if (i == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(margin, 0, 0, 0);
            }
            mPlaceBinding.advantageLayout.addView(view, layoutParams);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // The appointment button tracks the click and starts an IM session only when a parent
        // fragment exists; the parent's hashCode is passed along with mModel.
        if (v.getId() == R.id.tv_appointment) {
            new AddressDetailCallClickTrack(getSafeActivity()).send();
            if(getParentFragment()!= null) {
                ImService.getInstance()
                        .startIm(getSafeActivity(), "app_detail_appoinment_look_car_bottom", mModel,
                                getParentFragment().hashCode(), getKeyboardHelper(), null);
            }
        } else if (v.getId() == R.id.rl_baomai_place || v.getId() == R.id.iv_baomai_place) {
            new BaomaiPlaceClickTrack(this).send();
            // Without a shop name nothing is opened and the base handler decides the result.
            if (mCylavikShop == null || mCylavikShop.mShopInfo == null || TextUtils.isEmpty(mCylavikShop.mShopInfo.mShopName)) {
                return super.onClickImpl(v);
            }
            OpenPageHelper.open(getContext(), mCylavikShop.mShopInfo.mShopLink, "", "");
        }
        // Every path ends in the base onClickImpl, so its return value is this method's result.
        return super.onClickImpl(v);
    }

    @Override
    protected Animation generateAnimationIn() {
        // Both directions return null, so no Animation object is supplied on entry or exit.
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}
