/*
 * Binds the header row of the recommendation area from a non-empty map of titles keyed "tag_car"
 * and "tag_video". With more than one entry it shows a tab bar, car tab first and video tab
 * second, with the icon in imageUri on the video tab, and forwards tab selections to the listener
 * given at construction. With one entry it hides the tab bar and shows that title as plain text.
 * imageUri is public and read at bind time, so a change shows on the next bind.
 */
package com.cylavik.detail.adapter.itemtype;

import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemRecommendTitleLayoutBinding;
import com.oblalor.android.view.TabBarView;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewRecommendTitleViewType implements ItemViewType {
    public String imageUri;
    private final NewRecommedItemClick itemClick;

    public NewRecommendTitleViewType(NewRecommedItemClick itemClick, String uri) {
        this.itemClick = itemClick;
        this.imageUri = uri;
    }

    public interface NewRecommedItemClick {
        void onSelectChange(int position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof Map && !Utils.isMapEmpty((Map) item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_title_layout;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        if (holder != null && item != null && item instanceof Map && !Utils.isMapEmpty((Map) item)) {
            Map map = (Map) item;
            holder.setTag(map);
            ItemRecommendTitleLayoutBinding binding = ((ItemRecommendTitleLayoutBinding) holder.getBinding());
            if (map.size() > 1) {
                bindTabTitle(binding, map);
            } else if (map.size() == 1) {
                // With one entry, tag_car is used when it holds a non-empty value, otherwise
                // tag_video; values are cast to CharSequence and String, so map values must be
                // strings.
                String key = TextUtils.isEmpty((CharSequence) map.get("tag_car")) ? "tag_video" : "tag_car";
                bindSingleTitle(binding, (String) map.get(key));
            }
            binding.executePendingBindings();
        }
    }

    private void bindSingleTitle(ItemRecommendTitleLayoutBinding binding, String title) {
        if (binding == null || TextUtils.isEmpty(title)) {
            return;
        }

        // Only this literal title controls the icon: it shows imageUri when that is set and hides
        // the icon otherwise. Other titles leave the icon's visibility as it was.
        if ("同款视频".equals(title)) {
            SimpleDraweeView imageView = binding.titleIcon;
            if (!TextUtils.isEmpty(imageUri)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageURI(imageUri);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        binding.tabBar.setVisibility(View.GONE);
        binding.singleTitleLayout.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(title);
    }

    private void bindTabTitle(ItemRecommendTitleLayoutBinding binding, Map<String, String> map) {
        if (binding == null || Utils.isMapEmpty(map)) {
            return;
        }

        binding.tabBar.setVisibility(View.VISIBLE);
        binding.singleTitleLayout.setVisibility(View.GONE);
        binding.titleLayout.setVisibility(View.VISIBLE);
        // Both tabs are always added; if a key is absent, map.get gives null and that tab's
        // constructor receives a null title.
        List<TabBarView.SimpleTabData> mList = new ArrayList<>();
        mList.add(new TabBarView.SimpleTabData(map.get("tag_car"), ""));
        mList.add(new TabBarView.SimpleTabData(map.get("tag_video"), imageUri));
        binding.tabBar.setTabs(mList);
        // The select listener is replaced on each bind; itemClick is final, so the null check
        // covers only a null passed to the constructor.
        binding.tabBar.setOnSelectListener(position -> {
            if (NewRecommendTitleViewType.this.itemClick != null) {
                itemClick.onSelectChange(position);
            }
        });
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is given.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * The adapter adds no row click; any clicks are set up on the row's own views.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
