/*
 * Binds one recommended-car entry in a recycler list. bindView attaches the car to the row's data
 * binding, sizes the card and image from the screen width, loads the thumbnail, and styles the tag
 * label by its type. It also wires the card and its detail view to one handler, which records a
 * click track with the position and car id and then opens the car's URL.
 */
package com.cylavik.home.recommend.itemtype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.RecommendListModel.RecommendCar;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.home.HomePageFragment;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemNewRecommendCarBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public class RecommendItemViewType implements ItemViewType<RecommendCar> {

    @Override
    public int getLayoutId() {
        return R.layout.item_new_recommend_car;
    }

    @Override
    public void bindView(ViewHolder holder, RecommendCar recommendCar, int position) {
        // A missing holder or car returns at once and leaves the row as it was.
        if (holder == null || recommendCar == null) {
            return;
        }

        holder.setItem(recommendCar);
        ((ItemNewRecommendCarBinding) holder.getBinding()).setCar(recommendCar);
        ((ItemNewRecommendCarBinding) holder.getBinding()).setNewRecommendStyle(AbTestService.getInstance().isNewRecommendStyle());

        applyCoverLayout(((ItemNewRecommendCarBinding) holder.getBinding()).cardLayout);
        applyBannerLayout(((ItemNewRecommendCarBinding) holder.getBinding()).carImage);
        DraweeViewBindingAdapter.loadImage(((ItemNewRecommendCarBinding) holder.getBinding()).carImage, recommendCar.getThumbImg(), 2, "big@list", recommendCar.clueId, 1);
        applyTagStyle((ItemNewRecommendCarBinding) holder.getBinding(), recommendCar);
        ((ItemNewRecommendCarBinding) holder.getBinding()).cardView.setOnClickListener(view -> onCardClick(recommendCar, position, view));
        ((ItemNewRecommendCarBinding) holder.getBinding()).detailView.setOnClickListener(view -> onDetailClick(recommendCar, position, view));

        ((ItemNewRecommendCarBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * Card clicks and detail clicks take the same path through openCarDetail.
     */
    private void onCardClick(RecommendCar recommendCar, int position, View view) {
        openCarDetail(view, recommendCar, position);
    }

    private void onDetailClick(RecommendCar recommendCar, int position, View view) {
        openCarDetail(view, recommendCar, position);
    }

    private void openCarDetail(View view, RecommendCar recommendCar, int position) {
        if (recommendCar == null) {
            return;
        }

        // The click track is committed before navigation and carries the adapter position as a
        // string and the car's clue id.
        new CommonClickTrack(PageType.INDEX, HomePageFragment.class).putParams("position", String.valueOf(position))
                .putParams("carid", recommendCar.getClueId()).setEventId("901545642775").asyncCommit();

        OpenPageHelper.openPage(view.getContext(), recommendCar.mUrl, "相似好车", null);
    }

    private void applyTagStyle(ItemNewRecommendCarBinding binding, RecommendCar car) {
        TextView tags = binding.tagText;
        if (car == null || car.mTags == null) {
            return;
        }
        // Only tag types 2 and 3 change the style. Any other type keeps whatever background and
        // trapezoid flag the view already had, which matters for reused rows.
        if (car.mTags.mType == 2) {
            tags.setBackgroundResource(R.drawable.label_detail_similarity_car);
            binding.setTrapezoidTag(false);
        } else if (car.mTags.mType == 3) {
            tags.setBackgroundResource(R.drawable.trapezoid_big);
            binding.setTrapezoidTag(true);
        }
    }

    private void applyCoverLayout(View imgCover) {
        ViewGroup.LayoutParams coverLayoutParams = imgCover.getLayoutParams();
        // The card width is 335/750 of the screen width. Multiplying before dividing keeps integer
        // precision: 1080 px gives 361800 / 750 = 482.
        coverLayoutParams.width = DisplayUtil.getScreenWidth() * 335 / 750;
        imgCover.setLayoutParams(coverLayoutParams);
    }

    private void applyBannerLayout(View sdvBanner) {
        ViewGroup.LayoutParams bannerLayoutParams = sdvBanner.getLayoutParams();
        // The image width is 320/750 of the screen and its height is two thirds of that width. For
        // example, 1080 px gives a width of 460 and a height of 920 / 3 = 306.
        bannerLayoutParams.width = DisplayUtil.getScreenWidth() * 320 / 750;
        bannerLayoutParams.height = bannerLayoutParams.width * 2 / 3;
        sdvBanner.setLayoutParams(bannerLayoutParams);
    }

    /**
     * Any non-null car matches, so this type serves every non-null entry of the list it is
     * registered for.
     */
    @Override
    public boolean isForViewType(RecommendCar recommendCar, int position) {
        return recommendCar != null;
    }
}
