/*
 * Binds a recycler row that shows one or two recommended cars side by side, taken from a List
 * whose first element is a RecommendCar. isForViewType picks this type for such lists, and
 * bindView fills the two included car bindings with the car, the label style, the thumbnail and
 * the click handlers. Each click goes to RecommendItemClickListener with the group position, an
 * isFirst flag and the car. Pending bindings are run at the end of bindView, so the views are
 * correct before the row is shown.
 */
package com.cylavik.home.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.utils.Utils;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemHomeNewRecommendBinding;
import com.cylavik.home.databinding.ItemNewRecommendCarBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class RecommendCarItemViewType implements ItemViewType {

    /**
     * Receives every item and similar-button click from both slots of the row.
     */
    private final RecommendItemClickListener clickListener;

    public RecommendCarItemViewType(RecommendItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_new_recommend;
    }

    @Override
    public boolean isForViewType(Object object, int position) {
        // Only the first element is checked, so a list that starts with a RecommendCar is accepted
        // whatever the later elements are. An empty list or a null list is rejected.
        return object instanceof List
                && !Utils.isEmpty((List) object)
                && ((List<Object>) object).get(0) instanceof RecommendListModel.RecommendCar;
    }

    @Override
    public void bindView(ViewHolder viewHolder, Object object, final int groupPos) {
        // This repeats the isForViewType test, so a null holder, a non-list or a list of the wrong
        // type leaves the row untouched.
        if (viewHolder == null || !(object instanceof List)) {
            return;
        }
        List<Object> dataList = (List<Object>) object;
        if (Utils.isEmpty(dataList) || !(dataList.get(0) instanceof RecommendListModel.RecommendCar)) {
            return;
        }
        RecommendListModel.RecommendCar car1 = (RecommendListModel.RecommendCar) dataList.get(0);
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).setFirstCar(car1);
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).setSimilarEnabled(AbTestService.getInstance().isRecommendSimilarity());
        bindLabel(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstItem, car1);
        // The thumbnail is requested with the "big@list" type and keyed by the car's clue id.
        DraweeViewBindingAdapter.loadImageWithType(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstItem.sdvImage, car1.getThumbImg(), 0, "big@list", car1.clueId, 1);
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstItem.getRoot().setOnClickListener((view) -> handleItemClick(groupPos,car1,view));
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstItem.tvSimilar.setOnClickListener((view) -> handleFirstSimilarClick(groupPos,car1,view));
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstItem.tvSimilarNew.setOnClickListener((view) -> handleFirstSimilarTagClick(groupPos,car1,view));

        // Only indexes 0 and 1 are shown, and any later elements are ignored. The second element
        // is cast without a check, so it must be a RecommendCar. With a single car the second slot
        // becomes INVISIBLE, not GONE, so the first slot keeps its width.
        if (dataList.size() > 1) {
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem.getRoot().setVisibility(View.VISIBLE);
            RecommendListModel.RecommendCar car2 = (RecommendListModel.RecommendCar) dataList.get(1);
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).setSecondCar(car2);
            bindLabel(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem, car2);
            DraweeViewBindingAdapter.loadImageWithType(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem.sdvImage, car2.getThumbImg(), 0, "big@list", car2.clueId, 1);
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem.getRoot().setOnClickListener((view) -> handleSecondItemClick(groupPos,car2,view));
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem.tvSimilar.setOnClickListener((view) -> handleSecondSimilarClick(groupPos,car2,view));
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem.tvSimilarNew.setOnClickListener((view) -> handleSecondSimilarTagClick(groupPos,car2,view));
        } else {
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondItem.getRoot().setVisibility(View.INVISIBLE);
        }
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).executePendingBindings();
    }
    /**
     * Passes isFirst = true so the listener knows the left slot was tapped.
     */
    private void handleItemClick(int groupPos, RecommendListModel.RecommendCar car, View view) {
        clickListener.onRecommendItemClick(groupPos, true, car);
    }
    private void handleFirstSimilarClick(int groupPos, RecommendListModel.RecommendCar car, View view) {
        clickListener.onSimilarButtonClick(groupPos, true, car);
    }
    private void handleFirstSimilarTagClick(int groupPos, RecommendListModel.RecommendCar car, View view) {
        clickListener.onSimilarButtonClick(groupPos, true, car);
    }
    /**
     * Passes isFirst = false for a tap on the right slot.
     */
    private void handleSecondItemClick(int groupPos,  RecommendListModel.RecommendCar car, View view) {
        if (null != clickListener) clickListener.onRecommendItemClick(groupPos, false, car);
    }
    private void handleSecondSimilarClick(int groupPos, RecommendListModel.RecommendCar car, View view) {
        clickListener.onSimilarButtonClick(groupPos, true, car);
    }
    private void handleSecondSimilarTagClick(int groupPos, RecommendListModel.RecommendCar car, View view) {
        clickListener.onSimilarButtonClick(groupPos, true, car);
    }

    /**
     * Label type 2 gets the similarity background in non-compact spacing, and type 3 gets the
     * trapezoid background in compact spacing. Any other type, or a missing tag, leaves the
     * background and compact flag from an earlier bind of a recycled view.
     */
    private void bindLabel(ItemNewRecommendCarBinding binding, RecommendListModel.RecommendCar car) {
        TextView tvLabel = binding.tvTag;
        if(car !=null && car.mTags != null ) {
            if(car.mTags.mType == 2) {
                tvLabel.setBackgroundResource(R.drawable.label_detail_similarity_car);
                binding.setCompact(false);
            } else if(car.mTags.mType == 3) {
                tvLabel.setBackgroundResource(R.drawable.trapezoid_big);
                binding.setCompact(true);
            }
        }
    }

    public interface RecommendItemClickListener {
        void onRecommendItemClick(int groupPosition, boolean isFirst, RecommendListModel.RecommendCar car);
        void onSimilarButtonClick(int groupPosition, boolean isFirst, RecommendListModel.RecommendCar car);
    }
}
