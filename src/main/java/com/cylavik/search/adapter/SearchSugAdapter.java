/*
 * Binds search suggestion rows. Each CarEntity goes through data binding, and its suggestion tags
 * are rebuilt as styled BorderTextViews in combinationLayout. An A/B flag, read on each bind,
 * picks one of two tag styles. Tag clicks reach the optional OnCombinTagClickListener with the row
 * position, the entity, the tag index and the tag.
 */
package com.cylavik.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.ui.BorderTextView;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.bls.wares.model.SuggestionTagModel;
import com.torsavex.cylavik.mp.api.ABService;
import com.cylavik.search.R;
import com.cylavik.search.databinding.SearchSugItemLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchSugAdapter extends SingleTypeAdapter<CarEntity> {

    /**
     * Held weakly: once the context is gone, bindTags returns early and leaves combinationLayout
     * as it was.
     */
    private WeakReference<Context> contextRef;
    private OnCombinTagClickListener combinTagClickListener;

    public SearchSugAdapter(Context context) {
        super(context, R.layout.search_sug_item_layout);
        contextRef = new WeakReference<Context>(context);
    }

    public void setCombinTagClickListener(OnCombinTagClickListener combinTagClickListener) {
        this.combinTagClickListener = combinTagClickListener;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final CarEntity item, final int position) {
        if (viewHolder == null || item == null) {
            return;
        }
        viewHolder.setItem(item);
        SearchSugItemLayoutBinding binding = (SearchSugItemLayoutBinding) viewHolder.getBinding();
        // Tags are built before the entity is set on the binding; bindTags tolerates a null
        // binding or context by returning.
        bindTags(position, binding, item);
        binding.setCarEntity(item);
        binding.executePendingBindings();
    }

    private void bindTags(final int position, SearchSugItemLayoutBinding binding, final CarEntity carEntity) {
        if (binding == null ||contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Clearing here keeps a recycled row from showing the previous item's tags when the new
        // item has none.
        if (carEntity == null || EmptyUtil.isEmpty(carEntity.suggestionTagList)) {
            binding.combinationLayout.removeAllViews();
            return;
        }
        // Read on every bind, so a change in the flag takes effect on the next bind.
        boolean isLabelStyle = Common.getInstance().getService(ABService.class).isAbTestEnabled("associativeWordLabelStyle");
        final List<SuggestionTagModel> tagList = carEntity.suggestionTagList;
        binding.combinationLayout.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            SuggestionTagModel tag = tagList.get(i);
            // Null or blank tags are skipped, but i still counts them, so the index given to the
            // listener is the position in the full list: for [null, "A"], tag "A" reports index 1.
            if (tag != null && !TextUtils.isEmpty(tag.mText)) {
                BorderTextView tagView = new BorderTextView(context);
                tagView.setText(tag.mText);
                tagView.setVisibility(View.VISIBLE);
                tagView.setPaintColor("#00000000");
                tagView.setBgColor("#F5F7FA");
                tagView.setTextColor(Color.parseColor("#303741"));
                // The label style uses 11 sp text, 5 dp vertical padding and a 12 dp radius;
                // otherwise 12 sp, 6 dp and 4 dp.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLabelStyle ? 11.0F : 12.0F);
                tagView.setPadding(ScreenUtil.dip2px(8.0F), ScreenUtil.dip2px(isLabelStyle ? 5.0F : 6.0F), ScreenUtil
                        .dip2px(8.0F), ScreenUtil.dip2px(isLabelStyle ? 5.0F : 6.0F));
                tagView.setGravity(Gravity.CENTER);
                tagView.setRoundRadius(ScreenUtil.dip2px(isLabelStyle ? 12.0F : 4.0F));
                final int finalI = i;
                final SuggestionTagModel finalTag = tag;
                tagView.setOnClickListener(v -> onTagClick(position, carEntity, finalI, finalTag, v));
                binding.combinationLayout.addView(tagView);
            }
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private void onTagClick(int position, CarEntity carEntity, int i, SuggestionTagModel tag, View view) {
        if (combinTagClickListener != null) {
            combinTagClickListener.onCombinTagClick(position, carEntity, i, tag);
        }
    }

    /**
     * itemPosition is the adapter position captured at bind time, and tagPosition is the index in
     * suggestionTagList.
     */
    public interface OnCombinTagClickListener {
        void onCombinTagClick(int itemPosition, CarEntity carEntity, int tagPosition, SuggestionTagModel tag);
    }
}
