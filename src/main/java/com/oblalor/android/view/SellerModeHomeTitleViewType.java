/*
 * Recycler item type that renders a title row from a non-empty String map. convert picks a layout
 * by the map's size. Two or more entries show a tab bar with selling and sold tabs and forward the
 * selected position to TitleChangeListener. Exactly one entry shows a single title, taken from
 * tag_selling or, if that is empty, from tag_sold. The externally set iconUrl appears as the image
 * in single mode and as the sold tab's icon in multi mode.
 */
package com.oblalor.android.view;

import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemSellerModeTitleLayoutBinding;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SellerModeHomeTitleViewType implements ItemViewType {
    private final static String TAG = "SellerModeHomeTitleViewType";

    /**
     * Read each time a row is bound, so it must be set before convert runs; when empty, the
     * single-mode image is hidden.
     */
    public String iconUrl;

    private TitleChangeListener titleChangeListener;

    public SellerModeHomeTitleViewType(TitleChangeListener titleChangeListener) {
        this.titleChangeListener = titleChangeListener;
    }


    /**
     * Matches any non-empty Map whatever its keys or values are.
     */
    @Override
    public boolean isForViewType(Object o, int position) {
        if (o instanceof Map) {
            Map data = (Map) o;
            return !Utils.isMapEmpty((Map<String, String>) data);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seller_mode_title_layout;
    }

    @Override
    public void convert(ViewHolder vh, Object o, int position) {
        if (vh != null && o != null) {
            if (o instanceof Map) {
                Map<String, String> data = (Map) o;
                if (!Utils.isMapEmpty(data)) {
                    // The map is stored as the holder's tag.
                    vh.setTag(data);
                    ItemSellerModeTitleLayoutBinding binding = (ItemSellerModeTitleLayoutBinding) vh.getBinding();
                    // Example: {tag_selling: "A", tag_sold: "B"} gives two tabs; {tag_sold: "B"}
                    // gives the single title "B". A single entry with neither key gives a null
                    // text, and showSingleTitle then changes nothing.
                    if (data.size() > 1) {
                        showMultiTitle(binding, data);
                    } else if (data.size() == 1) {
                        String tagText = TextUtils.isEmpty(data.get("tag_selling")) ?
                                data.get("tag_sold") :
                                data.get("tag_selling");
                        showSingleTitle(binding, tagText);
                    }
                    // Runs after either branch, including when showSingleTitle made no changes.
                    binding.c();
                }
            }
        }
    }

    private void showSingleTitle(ItemSellerModeTitleLayoutBinding binding, String titleText) {
        DLog.log(TAG, "showSingleTitle");
        if (binding != null && !TextUtils.isEmpty(titleText)) {
            SimpleDraweeView iconImage = binding.ivTitleIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageURI(iconUrl);
            } else {
                iconImage.setVisibility(View.GONE);
            }
            binding.tabTitle.setVisibility(View.GONE);
            binding.singleTitleLayout.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(titleText);
            binding.multiTitleView.setVisibility(View.GONE);
        }
    }

    private void showMultiTitle(ItemSellerModeTitleLayoutBinding binding, Map<String, String> data) {
        if (binding != null && !Utils.isMapEmpty(data)) {
            DLog.log(TAG, "showMultiTitle");
            binding.tabTitle.setVisibility(View.VISIBLE);
            binding.singleTitleLayout.setVisibility(View.GONE);
            binding.multiTitleView.setVisibility(View.VISIBLE);
            // Tab order is fixed: position 0 is selling with no icon, position 1 is sold with
            // iconUrl, and the listener receives these positions. A missing key gives a null tab
            // text.
            List<TabBarView.SimpleTabData> datas = new ArrayList<>();
            datas.add(new TabBarView.SimpleTabData(data.get("tag_selling"), ""));
            datas.add(new TabBarView.SimpleTabData(data.get("tag_sold"), iconUrl));
            binding.tabTitle.setTabs(datas);
            // The listener is set again on each bind; with a null titleChangeListener, selections
            // are ignored.
            binding.tabTitle.setOnSelectListener(position -> {
                if (titleChangeListener != null) {
                    titleChangeListener.onSelectChange(position);
                }
            });
        }
    }


    public interface TitleChangeListener {
        void onSelectChange(int position);
    }
}
