/*
 * Renders favorites whose car is no longer available, claiming items with a non-zero status and a
 * non-empty clueId. convert binds the item and adds a top margin to the first row. It then builds
 * the title with its tag logo, asks the shared FavoritesItemListener whether the position is
 * selected, and picks a status icon. Two taps are handled, each followed by a click track on the
 * NEW_FAVORITES page: the row opens item.url and the jump text opens item.button.url.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.FavoritesCFragment;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.ItemCFavoritesInvalidLayoutBinding;

public class FavoritesInvalidItemCViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    /**
     * Consulted on every bind through isItemSelected, so convert expects it to be non-null.
     */
    FavoritesItemCViewType.FavoritesItemListener listener;
    ExpandFragment fragment;
    /**
     * Supplies the resources for the status icons and the context for opening pages.
     */
    private Activity activity;

    public FavoritesInvalidItemCViewType(ExpandFragment fragment, Activity activity,
                                         FavoritesItemCViewType.FavoritesItemListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_c_favorites_invalid_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        // Any non-zero status qualifies. Statuses outside 1, 2, 3 and 5 still match and get the
        // fallback icon in convert.
        return item != null && item.status != 0 && !TextUtils.isEmpty(item.clueId);
    }

    @Override
    public void convert(ViewHolder holder, NewFavoritesModel.DataBean item, int position) {
        if (holder == null || item == null) {
            return;
        }

        holder.setModel(item);
        ItemCFavoritesInvalidLayoutBinding binding = (ItemCFavoritesInvalidLayoutBinding) holder.getBinding();
        binding.setFavoritesItem(item);

        //顶部间距
        if (position == 0) {
            // Only a row bound at position 0 gets the 10dp top margin, converted to pixels by
            // DisplayUtil.dip2px. The cast assumes contentLayout sits in a parent with margin
            // layout params.
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
            param.topMargin = DisplayUtil.dip2px(10f);
            binding.contentLayout.setLayoutParams(param);
        }

        // Uses the titleTag as the logo with the literal values 4, 48 and 18. This callback writes
        // the title without checking which item the binding currently holds.
        SpannableStringUtils.setSpannableTextWithLogo(
                item.titleTag,
                item.title,
                4,
                48,
                18,
                spannableStringBuilder -> setTitleText(binding, spannableStringBuilder)
        );
        // The listener's selection answer for this position becomes the layout's invalid variable.
        binding.setInvalid(listener.isItemSelected(position));

        // Maps status to an icon: 1 gives ordered, 2 sold, 3 shelves and 5 verify. Any other
        // non-zero value falls through to the shelves icon as well.
        if (item.status == 1) {
            binding.picIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_ordered));
        } else if (item.status == 3) {
            binding.picIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_shelves));
        } else if (item.status == 2) {
            binding.picIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_sold));
        } else if (item.status == 5) {
            binding.picIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_verify));
        } else {
            binding.picIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_shelves));
        }

        // One listener serves both tap targets and dispatches on the view id; other ids do
        // nothing.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item_ll) {
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, item.url, "", "");

                    // The status is turned into a string by concatenation, so status 2 is sent as
                    // "2".
                    new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                            .putParams("car_status", item.status + "")
                            .putParams("carid", item.clueId)
                            .setEventId("901577075514")
                            .commit();
                } else if (v.getId() == R.id.jump_tv) {
                    // Without a button, a jump tap neither navigates nor sends a track.
                    if (item.button == null) {
                        return;
                    }

                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, item.button.url, "", "");

                    // The suffix is the position minus one, appended as text; for example, a row
                    // bound at position 3 appends "2", and position 0 appends "-1".
                    String mti = MtiTrackCarExchangeConfig.INVALID_SIMILAR + (position - 1);
                    new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                            .setMti(mti)
                            .putParams("car_status", item.status + "")
                            .putParams("pos", "0")
                            .putParams("carid", item.clueId)
                            .putParams("title", item.carType + "")
                            .setEventId("901577075509")
                            .commit();
                }
            }
        });
        binding.executePendingBindings();
    }

    private static void setTitleText(ItemCFavoritesInvalidLayoutBinding binding, SpannableStringBuilder spannableStringBuilder) {
        binding.titleText.setText(spannableStringBuilder);
    }
}
