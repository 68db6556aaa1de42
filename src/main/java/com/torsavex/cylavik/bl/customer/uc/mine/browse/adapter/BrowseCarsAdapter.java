/*
 * Binds each BrowseCar to a row of the browse list. For every row it stores the car on the holder
 * for clicks. It builds the top-left tag row, with an optional view-count tag first and then the
 * server's imageLeft tags. It sets a title that joins the brand name with its icons, and only
 * applies that title while the row still shows the same car.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.browse.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBrowseCarItemLayoutBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseModel;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowseCarsAdapter extends SingleTypeAdapter<BrowseModel.BrowseCar> {

    /**
     * Used to load the background drawable of the view-count tag.
     */
    private Context context;

    public BrowseCarsAdapter(final Context context, List<BrowseModel.BrowseCar> source, int itemLayout) {
        super(context, source, itemLayout);
        this.context = context;
    }

    public BrowseCarsAdapter(final Context context, int itemLayout) {
        super(context, itemLayout);
        this.context = context;
    }

    private static void bindTitle(MineBrowseCarItemLayoutBinding binding, SpannableStringBuilder sb) {
        binding.carTitleTv.setText(sb);
    }

    @Override
    protected void bindItem(ViewHolder holder, BrowseModel.BrowseCar carModel, int position) {
        // A null car leaves the row as it was last bound.
        if (holder == null || carModel == null) {
            return;
        }

        // The fragment's click listener and the title callback below both read this value.
        holder.setData(carModel);
        MineBrowseCarItemLayoutBinding binding = (MineBrowseCarItemLayoutBinding) holder.getBinding();
        binding.setBrowseCar(carModel);
        binding.setPos(position);

        List<FunctionTagModel> leftTopTags = new ArrayList<>();
        // 判断观看次数不为空的标签
        if (carModel.showViewTimes == 1) {
            FunctionTagModel functionTagModel = new FunctionTagModel();
            int browseCarViewTimes = Common.getService(BrowseService.class).getBrowseCarViewTimes(carModel.clueId);
            if (browseCarViewTimes > 0) {
                // Counts are capped for display: 5 gives "5次", 99 gives "99次", 150 gives "99+次".
                functionTagModel.text = browseCarViewTimes > 99 ? "99+次" : browseCarViewTimes + "次";
                functionTagModel.textColor = "#FFFFFFFF";
                functionTagModel.customBg = context.getResources().getDrawable(R.drawable.mine_browse_times_bg);
                leftTopTags.add(functionTagModel);
            }
        }
        if (!EmptyUtil.isEmpty(carModel.imageLeftTags)) {
            leftTopTags.addAll(carModel.imageLeftTags);
        }
        // True when any tag exists, including the case where only server tags are present and no
        // view-count tag was added.
        binding.setShowBrowseTimes(!EmptyUtil.isEmpty(leftTopTags));
        binding.leftTopIv.setTagList(leftTopTags);

        //填充标题
        String title = TextUtils.isEmpty(carModel.brandTagName) ? "" : carModel.brandTagName;
        // The title with its icons is set through a callback, which may come after this method
        // returns; it is skipped once the row has been rebound to another car.
        SpannableStringUtils.loadTagsWithImages(title, carModel.titleIcons, sb -> {
            // The comparison uses reference identity, so a different car object with equal fields
            // still counts as a rebound row.
            if (holder.getData() == carModel) {
                bindTitle(binding, sb);
            }
        });

        // Applies the binding changes immediately, so a recycled row does not briefly show the
        // previous car's data.
        binding.executePendingBindings();
    }
}
