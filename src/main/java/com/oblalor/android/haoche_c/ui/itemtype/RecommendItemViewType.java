/*
 * Binds recommended-car items into the item_new_recommend_car layout for a recycler adapter.
 * bindView fills the data binding, loads the thumbnail, styles the tag and sizes the card and
 * image from the screen width. Clicks on both the button and the card go to openSimilarCar, which
 * commits a click track and then opens the item's URL.
 */
package com.oblalor.android.haoche_c.ui.itemtype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

/**
 *  好车推荐的Item rvAdapter 适配器
 */
public class RecommendItemViewType implements ItemViewType<RecommendListModel.RecommendCar> {

    @Override
    public int getLayoutId() {
        return R.layout.item_new_recommend_car;
    }

    @Override
    public boolean isForViewType(RecommendListModel.RecommendCar item, int position) {
        // Any non-null car matches, so this type claims every non-null item it is asked about.
        return item != null;
    }

    @Override
    public void bindView(ViewHolder holder, final RecommendListModel.RecommendCar recommendCar,final int position) {
        // A null holder or car returns at once and leaves the view untouched, including its
        // earlier click listeners.
        if (holder == null || recommendCar == null) {
            return;
        }

        holder.setItem(recommendCar);
        ((ItemNewRecommendCarBinding) holder.getBinding()).setCar(recommendCar);

        ((ItemNewRecommendCarBinding)holder.getBinding()).setRecommendSimilarity(AbTestService.getInstance().isRecommendSimilarity());
        DraweeViewBindingAdapter.loadImage(((ItemNewRecommendCarBinding) holder.getBinding()).carImage, recommendCar.getThumbImg(), 2, "big@list", recommendCar.clueId, 1);

        bindTagStyle(((ItemNewRecommendCarBinding) holder.getBinding()), recommendCar);
        ((ItemNewRecommendCarBinding) holder.getBinding()).carButton.setOnClickListener(v -> onClickCarButton(recommendCar, position, v));

        ((ItemNewRecommendCarBinding) holder.getBinding()).carCard.setOnClickListener(v -> onClickCarCard(recommendCar, position, v));

        // Sizing runs on every bind, so the widths always follow the current screen width.
        setLeftCardWidth(((ItemNewRecommendCarBinding) holder.getBinding()).cardLayout);
        setRightCardWidth(((ItemNewRecommendCarBinding) holder.getBinding()).carImage);

        ((ItemNewRecommendCarBinding) holder.getBinding()).executePendingBindings();
    }

    private void onClickCarButton(RecommendListModel.RecommendCar item, int position, View view) {
        openSimilarCar(view, item, position);
    }

    private void onClickCarCard(RecommendListModel.RecommendCar item, int viewPosition, View view) {
        openSimilarCar(view, item, viewPosition);
    }

    // 打开相似好车界面
    private void openSimilarCar(View view, RecommendListModel.RecommendCar item, int index) {
        // A null item does nothing: no track is committed and no page opens.
        if (item==null){
            return;
        }

        // The click track records the adapter position and clue id before navigation starts. The
        // page class comes from the currently resumed activity.
        new CommonClickTrack(PageType.INDEX, Common.getInstance().getResumedActivity().getClass()).putParams("position", String.valueOf(index)).
                putParams("carid", item.getClueId()).setEventId("901545642775").asyncCommit();

        OpenPageHelper.open(view.getContext(), item.mUrl, "相似好车", null);
    }

    /**
     * 绑定标签样式
     */
    private void bindTagStyle(ItemNewRecommendCarBinding binding, RecommendListModel.RecommendCar car) {
        TextView tvTag = binding.tagText;

        if (car == null || car.mTags == null) {
            return;
        }

        // Type 2 gets the similarity label without the trapezoid, and type 3 gets the trapezoid
        // background. Any other type leaves the background and the trapezoid flag as they were.
        if (car.mTags.mType == 2) {
            tvTag.setBackgroundResource(R.drawable.label_detail_similarity_car);
            binding.setTrapezoidTag(false);
        } else if (car.mTags.mType == 3) {
            tvTag.setBackgroundResource(R.drawable.trapezoid_big);
            binding.setTrapezoidTag(true);
        }
    }

    // 卡片宽度按屏幕宽度的 335/750 计算
    private void setLeftCardWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        // Integer math truncates: on a 1080-pixel-wide screen, 1080 * 335 / 750 = 482.4, which
        // gives 482.
        params.width = DisplayUtil.getScreenWidth() * 335 / 750;

        view.setLayoutParams(params);
    }

    // 图片宽度按屏幕宽度的 320/750 计算，高度为宽度的 2/3
    private void setRightCardWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        params.width = DisplayUtil.getScreenWidth() * 320 / 750;
        // Height follows the truncated width: 1080 * 320 / 750 gives 460, and 460 * 2 / 3 gives
        // 306.
        params.height = params.width * 2 / 3;
        view.setLayoutParams(params);
    }
}
