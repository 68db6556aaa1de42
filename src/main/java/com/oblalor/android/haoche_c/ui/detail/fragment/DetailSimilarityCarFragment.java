/*
 * Shows the similar-cars module of a car detail page. initViews sets up a two-column grid and its
 * adapter. displayUI gets the CarDetailViewModel scoped to the parent fragment, keeps its
 * CarDetailsModel in a field, and binds the title, the more flag and the car list. Item clicks and
 * clicks on the more icon read that stored model, send a tracking event and open a URL when one is
 * present.
 */
package com.oblalor.android.haoche_c.ui.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemDetailSimilarityCardBinding;
import com.oblalor.android.haoche_c.databinding.LayoutModuleDetailSimilarityCarBinding;
import com.oblalor.android.haoche_c.ui.detail.viewmodel.CarDetailViewModel;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.SimilarityModel;
import com.oblalor.android.statistic.track.car_detail_page.DetailSimilarityMoreClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailSimilaritySourceClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.binding.TextViewBindingAdapter;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.BaseUiFragment;

/**
 *  详情页相似车源模块
 */
public class DetailSimilarityCarFragment extends BaseUiFragment
        implements MultiTypeAdapter.OnItemClickListener {

    private LayoutModuleDetailSimilarityCarBinding mModuleBinding;

    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Snapshot taken in displayUI. The click handlers read it later, so they re-check it for null.
     */
    private CarDetailsModel model;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_detail_similarity_car, container, false);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        initViews();
        displayUI();
    }

    private void initViews() {
        // Sets a two-column grid. Nested scrolling is turned off so the enclosing NestedScrollView
        // handles the scrolling.
        mModuleBinding.recyclerView.setLayoutManager(new GridLayoutManager(
                getSafeActivity(), 2));
        mModuleBinding.recyclerView.setNestedScrollingEnabled(false);
        // The adapter is set once here. showSimilarityInfo casts getAdapter() back to
        // SimilarityCarAdapter, which relies on this.
        mModuleBinding.recyclerView.setAdapter(new SimilarityCarAdapter(getSafeActivity(), R.layout.item_detail_similarity_card));
        ((SimilarityCarAdapter) mModuleBinding.recyclerView.getAdapter()).setOnItemClickListener(this);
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
        // Without a parent fragment there is no ViewModel scope, so nothing is bound.
        if (null == getParentFragment()) {
            return;
        }
        // Scoping to the parent fragment shares one CarDetailViewModel instance with the parent
        // and any siblings that use the same scope.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getCarDetailsModel();
        // An early return also skips setting the click listener, so the more icon does nothing in
        // this case.
        if (null == model || null == model.mSimilarityModel) {
            return;
        }
        mModuleBinding.setClickListener(this);
        showSimilarityInfo();
    }

    private void showSimilarityInfo() {
        SimilarityModel.TitleModel mTitleModel = model.mSimilarityModel.mTitleModel;
        if (mTitleModel != null) {
            mModuleBinding.setTitleModel(mTitleModel);
            // Sets the title at once, without waiting for the binding's deferred rebind.
            TextViewBindingAdapter.setText(mModuleBinding.titleText,mTitleModel.mTitle);
        }
        // The more icon becomes visible only when the more URL is non-empty; see isHasMore.
        mModuleBinding.setHasMore(isHasMore());
        if (model.mSimilarityModel == null || Utils.isEmpty(model.mSimilarityModel.mSimilarityCarList)) {
            // An empty car list hides the grid's scroll view, while the title row stays as bound
            // above.
            mModuleBinding.scrollView.setVisibility(View.GONE);
            return;
        }
        ((SimilarityCarAdapter) mModuleBinding.recyclerView.getAdapter()).setData(model.mSimilarityModel.mSimilarityCarList);
        // A full refresh is needed because setData replaces the adapter's list.
        mModuleBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns true only when the whole chain down to mMoreUrl is non-null and the URL is
     * non-empty; for example, mMoreUrl "" gives false. onClickImpl relies on this check before it
     * dereferences the chain.
     */
    public boolean isHasMore() {
        return null != model && null != model.mSimilarityModel
                && null != model.mSimilarityModel.mTitleModel && !TextUtils.isEmpty(model.mSimilarityModel.mTitleModel.mMoreUrl);
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // Ignores positions outside the current list, for example a click that arrives after the
        // list has shrunk.
        if (null == model
                || null == model.mSimilarityModel
                || Utils.isEmpty(model.mSimilarityModel.mSimilarityCarList)
                || position >= model.mSimilarityModel.mSimilarityCarList.size()) {
            return;
        }
        SimilarityModel.SimilarityCarSource source = model.mSimilarityModel.mSimilarityCarList.get(position);
        if (null != source && null != source.mCarSourceModel) {
            SimilarityModel.SimilarityCarSource.CarSourceModel carSourceModel = source.mCarSourceModel;

            // The tracking event is sent even when the open URL is empty.
            new DetailSimilaritySourceClickTrack(getSafeActivity(), position, carSourceModel.mSimilar, carSourceModel.mPriceMoney, carSourceModel.mCarId).commit();

            if (!TextUtils.isEmpty(source.mCarSourceModel.mOpenUrl)) {
                OpenPageHelper.open(getContext(), source.mCarSourceModel.mOpenUrl, "", "");
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        return false;
    }

    @Override
    public boolean onClickImpl(View v) {
        // The more-click event is tracked on every click, but a page opens only when isHasMore is
        // true.
        if (v.getId() == R.id.iv_similarity_car_more) {

            new DetailSimilarityMoreClickTrack(getSafeActivity()).commit();
            if (isHasMore()) {
                OpenPageHelper.open(getContext(), model.mSimilarityModel.mTitleModel.mMoreUrl, "", "");
            }
        }
        return true;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    public class SimilarityCarAdapter extends SingleTypeAdapter<SimilarityModel.SimilarityCarSource> {

        public SimilarityCarAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(ViewHolder holder, SimilarityModel.SimilarityCarSource item, int position) {
            if (null == holder || null == item) {
                return;
            }
            // The item is attached to the holder before the binding is checked, so it is stored
            // even when the binding is null.
            holder.setItem(item);
            ItemDetailSimilarityCardBinding itemBinding = (ItemDetailSimilarityCardBinding) holder.getBinding();
            if (null == itemBinding) {
                return;
            }
            if(item.mCarSourceModel != null){
                if(item.mCarSourceModel.mTagModel != null){
                    itemBinding.setTagModel(item.mCarSourceModel.mTagModel);
                    TextViewBindingAdapter.setText(itemBinding.tagText,item.mCarSourceModel.mTagModel.mText);
                }
                ViewGroup.LayoutParams layoutParams = itemBinding.carImage.getLayoutParams();
                // Width is 32/75 of the screen, and height is 213/320 of that width, using integer
                // math that multiplies before dividing. For example, a 1080 px screen gives
                // 1080*32/75 = 460 and 460*213/320 = 306.
                layoutParams.width = DisplayUtil.getScreenWidth() * 32 / 75;
                layoutParams.height = layoutParams.width * 213 / 320;
                itemBinding.carImage.setLayoutParams(layoutParams);

                // The image URL is bound only when it is non-empty.
                if(!TextUtils.isEmpty(item.mCarSourceModel.mImageUrl)){
                    itemBinding.setImageUrl(item.mCarSourceModel.mImageUrl);
                }
                TextViewBindingAdapter.setText(itemBinding.titleText,item.mCarSourceModel.mCarTitle);
                TextViewBindingAdapter.setText(itemBinding.priceText,item.mCarSourceModel.mPrice);
            }
            // The bottom description is optional and bound only when present.
            if(item.mBottomDescModel != null){
                itemBinding.setBottomDescModel(item.mBottomDescModel);
                TextViewBindingAdapter.setText(itemBinding.descText,item.mBottomDescModel.mDesc);
            }
        }
    }

}
