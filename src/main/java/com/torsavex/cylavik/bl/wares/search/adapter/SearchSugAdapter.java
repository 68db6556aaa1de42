/*
 * Binds search suggestion rows. Each CarEntity becomes the row's binding model, and its
 * suggestionTagList is rebuilt as a horizontal strip of styled BorderTextView tags, each followed
 * by a 10dp spacer. Tag clicks go through dispatchCombinTagClick to an optional listener, along
 * with the row position and the tag's index. The context is held weakly, and tag building is
 * skipped once it is gone.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSugItemLayoutBinding;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.ui.BorderTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchSugAdapter extends SingleTypeAdapter<SearchService.CarEntity> {

    /**
     * Weak, so the adapter does not keep the context alive; bindCombinTags returns early when it
     * has been cleared.
     */
    private WeakReference<Context> contextRef;

    private OnCombinTagClickListener combinTagClickListener;

    public SearchSugAdapter(Context context) {
        super(context, R.layout.search_sug_item_layout);
        contextRef = new WeakReference<>(context);
    }



    /***
     * 绑定"联合-主题"标签。
     */
    private void bindCombinTags(int pos, SearchSugItemLayoutBinding binding, SearchService.CarEntity data) {
        if (binding == null || contextRef == null) {
            return;
        }

        Context context = contextRef.get();
        if (context == null) return;
        // A row with no tags has its strip emptied, so a recycled view does not show the previous
        // row's tags.
        if (data == null || EmptyUtil.isEmpty(data.suggestionTagList)) {
            binding.layoutCombination.removeAllViews();
            return;
        }

        List<SearchService.SuggestionTagModel> combinTags = data.suggestionTagList;
        binding.layoutCombination.removeAllViews();
        for (int i = 0; i < combinTags.size(); i++) {
            SearchService.SuggestionTagModel combinTag = combinTags.get(i);
            // Null or blank tags are skipped, but i still counts them, so pos2 is the index in
            // suggestionTagList, not the position in the strip.
            if (null == combinTag || TextUtils.isEmpty(combinTag.mText)) {
                continue;
            }

            BorderTextView combinItem = new BorderTextView(context);
            combinItem.setText(combinTag.mText);
            combinItem.setVisibility(View.VISIBLE);
            // Styling is set in code on each new tag: transparent paint, a light background, dark
            // 11sp text, 8 by 4 dp padding and a 12dp corner radius.
            combinItem.setPaintColor("#00000000");
            combinItem.setBgColor("#F5F7FA");
            combinItem.setTextColor(Color.parseColor("#303741"));
            combinItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
            combinItem.setPadding(ScreenUtil.dp2px(8.0F), ScreenUtil.dp2px(4.0F), ScreenUtil.dp2px(8.0F), ScreenUtil.dp2px(4.0F));
            combinItem.setGravity(Gravity.CENTER);
            combinItem.setRoundRadius(ScreenUtil.dp2px(12.0F));
            int finalI = i;
            combinItem.setOnClickListener((v) -> dispatchCombinTagClick(pos, data, finalI, combinTag, v));
            // 增加分割
            View divider = new View(context);
            // The spacer is 10dp wide with zero height and is added after every tag, including the
            // last.
            divider.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dp2px(10.0F), 0));
            binding.layoutCombination.addView(combinItem);
            binding.layoutCombination.addView(divider);
        }
    }

    /**
     * Ignores clicks while no listener is set.
     */
    private void dispatchCombinTagClick(int pos, SearchService.CarEntity entity, int pos2, SearchService.SuggestionTagModel tagModel, View v) {
        if (null != combinTagClickListener) {
            combinTagClickListener.onCombinTagClick(pos, entity, pos2, tagModel);
        }
    }

    @Override
    protected void convert(ViewHolder holder, SearchService.CarEntity data, int position) {
        if (holder == null || data == null) return;
        holder.setItem(data);
        SearchSugItemLayoutBinding binding = (SearchSugItemLayoutBinding) holder.getBinding();
        // Tags are rebuilt before the model is set, and executePendingBindings then applies the
        // model immediately.
        bindCombinTags(position, binding, data);
        binding.setModel(data);
        binding.executePendingBindings();

    }

    public void setCombinTagClickListener(OnCombinTagClickListener combinTagClickListener) {
        this.combinTagClickListener = combinTagClickListener;
    }

    /**
     * pos is the adapter position of the suggestion row; pos2 is the tag's index in its
     * suggestionTagList.
     */
    public interface OnCombinTagClickListener {
        void onCombinTagClick(int pos, SearchService.CarEntity entity, int pos2, SearchService.SuggestionTagModel tag);
    }
}
