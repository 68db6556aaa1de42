/*
 * Shows a bottom sheet listing cars related to a video, 70% of the screen high, and reports
 * exposure and click events for it. show() builds the content view, dialog, list and adapter and
 * stores them in fields that the click callbacks later read, so onClick and onItemClick rely on
 * show() having run. Tapping a car row opens its detail page, the close icon dismisses the sheet,
 * and divider entries in the same list use a second view type and are skipped when counting
 * exposures.
 */
package com.cylavik.home.video_look;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.network.model.home.VideoAllBean.VideoListBean.RelatedBean;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.home.HomeVideoLookListFragment;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemRelateCarLayoutBinding;
import com.cylavik.home.databinding.LayoutRelateCarViewBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.MultiTypeAdapter;

import java.util.List;

public class VideoRelateCarDialog implements View.OnClickListener, MultiTypeAdapter.OnItemClickListener {

    private Context context;
    private LayoutRelateCarViewBinding binding;
    private MultiTypeAdapter adapter;
    private DialogPlus dialog;

    public void show(Activity activity, List<VideoAllBean.VideoListBean.RelatedBean> carList, boolean hasCurTag) {
        // A null list or a finishing activity means nothing is built and no events are sent.
        if (carList == null || activity == null || activity.isFinishing()) {
            return;
        }
        // The application context, not the activity, is kept for the layout manager, the adapter,
        // the title icon and opening detail pages.
        context = activity.getApplicationContext();
        View contentView = activity.getLayoutInflater().inflate(R.layout.layout_relate_car_view, null);
        binding = LayoutRelateCarViewBinding.bind(contentView);

        DialogPlusBuilder builder = DialogPlus
                .newDialog(activity)
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.BOTTOM)
                .b(false);
        // Height is 70% of the screen height, truncated: a 2000 px screen gives 1400 px.
        dialog = builder
                .setContentHeight((int) (ScreenUtil.getScreenHeight(activity) * 0.7))
                .setOnCancelListener(VideoRelateCarDialog::onDialogCancel)
                .create();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.relateCarList.setLayoutManager(layoutManager);
        // createAdapter also stores the adapter in its field, which the scroll listener and the
        // item click handler read; it must run before setOnItemClickListener below.
        binding.relateCarList.setAdapter(createAdapter(hasCurTag));

        // Once scrolling stops, report an exposure for every visible car item
        binding.relateCarList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    binding.relateCarList != null &&
                    binding.relateCarList.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)binding.relateCarList.getLayoutManager();
                    int firstVisibleItemPosition = linearLayoutManager.p();
                    int lastVisibleItemPosition = linearLayoutManager.r();
                    // An inverted range sends no events.
                    if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            // Both row types hold RelatedBean entries, so the cast holds for every
                            // position; dividers are filtered by the flag check below.
                            RelatedBean relateBean = (RelatedBean)adapter.getItem(i);
                            if (relateBean != null && !relateBean.isDivider) {
                                // Every visible car row sends the same exposure event with no
                                // parameters, so an idle state with four car rows on screen sends
                                // four events.
                                new CommonBeseenTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                                    .setEventId("901545642343")
                                    .asyncCommit();
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(this);
        // Positions follow carList order, so with hasCurTag the first entry is the one tagged as
        // current.
        adapter.setData(carList);
        binding.ivRelateClose.setOnClickListener(this);
        dialog.show();
        // One exposure event is sent when the sheet opens, apart from the per-row events sent when
        // scrolling settles; it carries the same event id.
        new CommonBeseenTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
            .setEventId("901545642343")
            .asyncCommit();
    }

    /**
     * Uses no instance state; it runs when DialogPlus reports the sheet as cancelled and only
     * sends a click event.
     */
    private static void onDialogCancel(DialogPlus dialog) {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
            .setEventId("901545642338")
            .asyncCommit();
    }

    private MultiTypeAdapter createAdapter(boolean hasCurTag) {
        adapter = new MultiTypeAdapter(context);
        adapter.addItemViewType(new RelateItemViewType(hasCurTag));
        adapter.addItemViewType(new RelateDividerItemViewType());
        return adapter;
    }

    @Override
    public void onClick(View view) {
        // The close icon sends its own click event and then dismisses the sheet through the dialog
        // stored by show().
        if (view.getId() == R.id.iv_relate_close) {
            new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                .setEventId("901545642337")
                .asyncCommit();
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View view, common.adapter.recyclerview.ViewHolder holder, int position) {
        // Positions at or past the adapter's item count are ignored.
        if (position < adapter.getItemCount()) {
            RelatedBean relateBean = (RelatedBean)adapter.getItem(position);
            if (relateBean != null) {
                // Only the detail url is passed; the title and last argument are null.
                OpenPageHelper.open(context, relateBean.mAppDetailUrl, null, null);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, common.adapter.recyclerview.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Draws a car row: title with an optional leading icon, a subtitle from mLicenseDate and
     * mRoadHaulText, price, struck-through newPrice and an optional tag.
     */
    private class RelateItemViewType implements ItemViewType<RelatedBean> {
        private boolean hasCurrentCarTag;

        private RelateItemViewType(boolean hasCurTag) {
            this.hasCurrentCarTag = hasCurTag;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_relate_car_layout;
        }

        @Override
        public boolean isForViewType(RelatedBean item, int position) {
            // Any non-divider entry is a car row, so this type and the divider type split the list
            // by isDivider alone.
            return item != null && !item.isDivider;
        }

        @Override
        public void bindView(common.adapter.recyclerview.ViewHolder holder, RelatedBean item, int position) {
            if (holder == null || item == null) {
                return;
            }
            holder.setItem(item);
            ItemRelateCarLayoutBinding itemBinding = (ItemRelateCarLayoutBinding) holder.getBinding();
            itemBinding.setRelatedBean(item);
            // Joined with a slash, so values A and B show as A/B; a null value prints as the text
            // null.
            itemBinding.subTitleText.setText(String.format("%s/%s",
                item.mLicenseDate,
                item.mRoadHaulText));
            itemBinding.priceText.setText(item.mPriceText);
            itemBinding.totalPriceText.setText(item.newPrice);
            // The flag is OR-ed into the existing paint flags, so other flags are kept.
            itemBinding.totalPriceText.setPaintFlags(itemBinding.totalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The leading space is a placeholder: when mIsBaomai is 1 the icon span replaces that
            // first character, otherwise it shows as a blank before the title.
            SpannableString spanString = new SpannableString(" " + item.title);
            if (item.mIsBaomai == 1) {
                ImageSpan imageSpan = new ImageSpan(context, R.drawable.icon_is_baomai);
                spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            itemBinding.titleText.setText(spanString);
            // With hasCurrentCarTag, row 0 always gets the current-car tag and no divider,
            // whatever its own text; later rows show the divider and their own tag text if any.
            if (hasCurrentCarTag) {
                if (position == 0) {
                    itemBinding.tagText.setVisibility(View.VISIBLE);
                    itemBinding.tagText.setText("当前");
                    itemBinding.dividerView.setVisibility(View.GONE);
                    itemBinding.tagText.setBackgroundResource(R.drawable.icon_cur_car_tag_bg);
                } else {
                    itemBinding.dividerView.setVisibility(View.VISIBLE);
                    // Rows are recycled, so visibility is set on both paths; an empty text hides a
                    // tag left over from an earlier bind.
                    if (TextUtils.isEmpty(item.text)) {
                        itemBinding.tagText.setVisibility(View.GONE);
                    } else {
                        itemBinding.tagText.setVisibility(View.VISIBLE);
                        itemBinding.tagText.setBackgroundResource(R.drawable.icon_car_tag_bg);
                        itemBinding.tagText.setText(item.text);
                    }
                }
            } else {
                if (TextUtils.isEmpty(item.text)) {
                    itemBinding.tagText.setVisibility(View.GONE);
                } else {
                    itemBinding.tagText.setVisibility(View.VISIBLE);
                    itemBinding.tagText.setBackgroundResource(R.drawable.icon_car_tag_bg);
                    itemBinding.tagText.setText(item.text);
                }
            }
            itemBinding.executePendingBindings();
        }
    }

    /**
     * Rows flagged isDivider use this separate layout.
     */
    private class RelateDividerItemViewType implements ItemViewType<RelatedBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_relate_divider_layout;
        }

        @Override
        public boolean isForViewType(RelatedBean item, int position) {
            return item != null && item.isDivider;
        }
    }
}
