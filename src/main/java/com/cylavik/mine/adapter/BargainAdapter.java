/*
 * Feeds an AdapterView with one row per BargainModel.ListBean. Each row shows the car source's
 * title, details, price and picture, the offer price and highest price with their tags, and two
 * action buttons whose listeners the host supplies. Rows are inflated once and reused through a
 * ViewHolder kept in the view's tag, so bindItem resets every view on each bind. Select mode
 * switches row taps from opening the car detail to toggling each bean's isChecked flag. Checked
 * beans feed buildDeleteRequest, and each toggle posts a ChangeEvent. A long press asks to confirm
 * deleting a single row.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.profile.CellDeleteEvent;
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.BargainModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainOnSaleItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.R;

import java.util.List;

public class BargainAdapter extends BaseAdapter {
private final FeatureBaseFragment fragment;
    private final Activity activity;

    /**
     * When true, rows show a check image and taps toggle isChecked; when false, bindItem and
     * setSelectMode clear every check.
     */
    private boolean selectMode;

    /**
     * The two button listeners are attached at bind time only if they are non-null, so rows bound
     * before a setter call get them on their next bind.
     */
    private View.OnClickListener increaseClickListener;
    private View.OnClickListener interviewClickListener;

    /**
     * The adapter reads these beans and also writes their isChecked flags; getCount treats null as
     * an empty list.
     */
    private List<BargainModel.ListBean> beans;
    /**
     * Shown only above the row at position 0, and only when it is non-empty.
     */
    private String wholeDesc;


    public BargainAdapter(Activity activity, FeatureBaseFragment fragment, List<BargainModel.ListBean> beans, String desc) {
        this.activity = activity;
        this.fragment = fragment;
        this.beans = beans;
        this.wholeDesc = desc;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isListEmpty(){
        return Utils.isListEmpty(beans);
    }

    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public BargainModel.ListBean getItem(int position) {
        // No range check; positions are expected to stay below getCount.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates without a parent and stores the new holder in the tag, so recycled views
            // skip every findViewById call.
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_bargain, null);
            holder = new ViewHolder();
            initViewHolder(holder, convertView);
            convertView.setTag(holder); // 绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BargainModel.ListBean bean = this.getItem(position);
        bindItem(position, bean, holder);

        // Views are recycled, so the description must be hidden explicitly on the other rows;
        // otherwise a reused first-row view would still show it.
        if (position == 0 && !TextUtils.isEmpty(wholeDesc)) {
            holder.wholeDesc.setText(wholeDesc);
            holder.wholeDesc.setVisibility(View.VISIBLE);
        } else {
            holder.wholeDesc.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setInterviewClickListener(View.OnClickListener interviewClickListener) {
        this.interviewClickListener = interviewClickListener;
    }

    public void setIncreaseClickListener(View.OnClickListener increaseClickListener) {
        this.increaseClickListener = increaseClickListener;
    }

    /**
     * Builds one entry per checked bean that has a car source. For example, two checked beans give
     * two objects of the form {"method":"DELETE","clue_id":id}. With nothing checked, the result
     * is an empty array.
     */
    public JSONArray buildDeleteRequest() {
        JSONArray array = new JSONArray();
        JSONObject object;
        for (BargainModel.ListBean bean : beans) {
            if (bean.isChecked && null != bean.car_source) {
                object = new JSONObject();
                object.put("method", "DELETE");
                object.put("clue_id", bean.car_source.clue_id);
                array.add(object);
            }
        }
        return array;
    }

    /**
     * Sets or resets every view for this bean, because a recycled row still carries the previous
     * bean's state.
     */
    private void bindItem(int position, BargainModel.ListBean data, ViewHolder holder) {
        holder.stickyTips.setText(data.tips);
        // Tips and commands start hidden and are shown again only when the car status is none of
        // the three listed values.
        holder.tipsLayout.setVisibility(View.GONE);
        holder.commandLayout.setVisibility(View.GONE);
        // For these three statuses the row shows the status label instead of the tips and action
        // buttons.
        if ("已定".equals(data.car_source.car_status) ||
                "已售".equals(data.car_source.car_status) ||
                "已下架".equals(data.car_source.car_status)
                ) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusTip.setText(data.car_source.car_status);
        } else {
            holder.statusLayout.setVisibility(View.GONE);
            holder.tipsLayout.setVisibility(View.VISIBLE);
            holder.commandLayout.setVisibility(View.VISIBLE);
        }


        if (isSelectMode()) {
            // The tag holds the bean itself, which toggleChecked accepts when the check image is
            // tapped.
            holder.selectImage.setTag(data);
            holder.selectImage.setVisibility(View.VISIBLE);
            holder.selectImage.setImageResource(data.isChecked ? R.drawable.ic_sel : R.drawable.ic_unsel);
            ((RelativeLayout) holder.selectImage.getParent()).setPadding(DisplayUtil.dip2px(activity, 0.0F), 0, 0, 0);
        } else {
            // Outside select mode the check is also cleared as each row is rebound.
            data.isChecked = false;
            ((RelativeLayout) holder.selectImage.getParent()).setPadding(DisplayUtil.dip2px(activity, 16.0F), 0, 0, 0);
            holder.selectImage.setVisibility(View.GONE);
        }

        if (null != holder.carPicture) {
            // Clears the previous picture before the new URI is set below.
            holder.carPicture.setImageBitmap(null);
        }
        // One model is shared by the row and both buttons, so each listener can recover the
        // position and bean from the view's tag.
        ItemClickModel model = new ItemClickModel(position, data);
        holder.itemView.setTag(model);
        holder.itemView.setOnClickListener(new ItemClickListener());
        holder.itemView.setOnLongClickListener(new ItemLongClickListener());

        holder.carBrand.setText(data.car_source.title);

        // 车牌日期 里程
        StringBuffer msgSb = new StringBuffer();
        // Joins the license date and road haul with "/" only when both are present; for example
        // "A" and "B" give "A/B", while only "B" gives "B".
        if (!TextUtils.isEmpty(data.car_source.license_date)) {
            msgSb.append(data.car_source.license_date);
        }
        if (!TextUtils.isEmpty(data.car_source.road_haul)) {
            if (!TextUtils.isEmpty(msgSb)) {
                msgSb.append("/");
                msgSb.append(data.car_source.road_haul);
            } else {
                msgSb.append(data.car_source.road_haul);
            }
        }
        if (!TextUtils.isEmpty(msgSb)) {
            holder.carMessage.setText(msgSb);
        } else {
            holder.carMessage.setText("");
        }

        // 城市
        if (!TextUtils.isEmpty(data.car_source.city_name)) {
            holder.carLocation.setText(data.car_source.city_name);
        } else {
            holder.carLocation.setText("");
        }

        // 价格
        if (!TextUtils.isEmpty(data.car_source.price)) {
            holder.carPrice.setText(data.car_source.price);
        } else {
            holder.carPrice.setText("");
        }

        // 图片
        if (!TextUtils.isEmpty(data.car_source.thumb_img)) {
            Uri uri = Uri.parse(data.car_source.thumb_img);
            holder.carPicture.setImageURI(uri);
        } else {
            holder.carPicture.setImageURI((Uri) null);
        }

        // New标识
        if (1 == data.car_source.new_post) {
            holder.newTagImage.setVisibility(View.VISIBLE);
        } else {
            holder.newTagImage.setVisibility(View.GONE);
        }

        // 过户XXX
        if (!TextUtils.isEmpty(data.car_source.car_city_name) && !"0".equals(data.car_source.car_city_name)) {
            holder.remoteTag.setVisibility(View.VISIBLE);
            holder.remoteTag.setText(data.car_source.car_city_name + "过户");
        } else {
            holder.remoteTag.setVisibility(View.GONE);
        }

        // 原价
        if (!TextUtils.isEmpty(data.car_source.original_price)) {
            holder.originalPriceLayout.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(data.car_source.original_price);
        } else {
            holder.originalPriceLayout.setVisibility(View.GONE);
        }

        // 出价
        holder.offerPrice.setText(data.offer_price + "万");
        // The tag must be non-null here. An empty tag hides the icon, "高" shows the high icon, and
        // any other value, including "低", shows the low icon.
        if (data.offer_price_tag.equals("")) {
            holder.offerPriceTag.setVisibility(View.GONE);
        } else {
            if (data.offer_price_tag.equals("低")) {
                holder.offerPriceTag.setImageResource(R.drawable.ic_low);
            } else if (data.offer_price_tag.equals("高")) {
                holder.offerPriceTag.setImageResource(R.drawable.ic_high);
            } else {
                holder.offerPriceTag.setImageResource(R.drawable.ic_low);
            }
            holder.offerPriceTag.setVisibility(View.VISIBLE);
        }
        // 发布天数
        holder.pubDay.setText(String.valueOf(data.pub_day)+"天");
        // 最高价
        holder.topPrice.setText(data.top_price + "万");
        // Unlike the offer tag, any non-empty value other than "低" shows the high icon here.
        if (data.top_price_tag.equals("")) {
            holder.topPriceTag.setVisibility(View.GONE);
        } else {
            if (data.top_price_tag.equals("低")) {
                holder.topPriceTag.setImageResource(R.drawable.ic_low);
            } else {
                holder.topPriceTag.setImageResource(R.drawable.ic_high);
            }
            holder.topPriceTag.setVisibility(View.VISIBLE);
        }
        // x人出过价
        holder.offerPriceNum.setText(data.offer_price_num + "人");

        // 面谈价格
        holder.interviewButton.setTag(model);
        // With a null listener the button keeps whatever listener the recycled view already had.
        if (null != interviewClickListener) {
            holder.interviewButton.setOnClickListener(interviewClickListener);
        }

        // 我还想涨
        holder.increaseButton.setTag(model);
        if (null != increaseClickListener) {
            holder.increaseButton.setOnClickListener(increaseClickListener);
        }
    }

    /**
     * Records the click with the row position and clue id before opening the car detail for the
     * bean's puid.
     */
    private void onItemClicked(View v) {
        ItemClickModel model = (ItemClickModel) v.getTag();

        //埋点
        BargainOnSaleItemClickTrack track = new BargainOnSaleItemClickTrack(fragment);
        track.withCarIdIndex(model.position, model.bean.car_source.clue_id);
        track.asyncCommit();

        DetailUtil.openDetail(activity, model.bean.car_source.puid);
    }

    /**
     * Leaving select mode clears every check, and notifyDataSetChanged then rebinds all rows in
     * the new mode.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode && beans != null) {
            for (BargainModel.ListBean bean : beans) {
                bean.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    private void initViewHolder(ViewHolder holder, View convertView) {
        holder.wholeDesc = (TextView) convertView.findViewById(R.id.tv_whole_desc);

        holder.tipsLayout = (RelativeLayout) convertView.findViewById(R.id.layout_tips);
        holder.stickyTips = (TextView) convertView.findViewById(R.id.tv_stickey_tips);

        holder.selectImage = (ImageView) convertView.findViewById(R.id.img_sel);
        // Attached once per inflated view, since the tag it reads is refreshed on every bind.
        holder.selectImage.setOnClickListener(new SelectViewClickListener());

        holder.carPicture = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_pic);
        holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.layout_status);
        holder.statusTip = (TextView) convertView.findViewById(R.id.tv_status_tip);
        holder.carBrand = (TextView) convertView.findViewById(R.id.tv_car_brand);
        holder.carMessage = (TextView) convertView.findViewById(R.id.tv_car_msg);
        holder.carLocation = (TextView) convertView.findViewById(R.id.tv_car_loc);
        holder.carPrice = (TextView) convertView.findViewById(R.id.tv_car_price);
        holder.remoteTag = (TextView) convertView.findViewById(R.id.tv_remote_tag);
        holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.layout_tag);
        holder.newTagImage = (ImageView) convertView.findViewById(R.id.iv_new_tag);

        holder.itemView = convertView.findViewById(R.id.list_item);

        holder.originalPriceLayout = (LinearLayout) convertView.findViewById(R.id.layout_original_price);
        holder.originalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);

        holder.offerPrice = (TextView) convertView.findViewById(R.id.tv_offer_price);
        holder.offerPriceTag = (ImageView) convertView.findViewById(R.id.iv_offer_price);
        holder.pubDay = (TextView) convertView.findViewById(R.id.tv_pub_day);
        holder.topPrice = (TextView) convertView.findViewById(R.id.tv_top_price);
        holder.topPriceTag = (ImageView) convertView.findViewById(R.id.iv_top_price);
        holder.offerPriceNum = (TextView) convertView.findViewById(R.id.tv_offer_price_num);

        holder.commandLayout = (LinearLayout) convertView.findViewById(R.id.layout_command);
        holder.increaseButton = (TextView) convertView.findViewById(R.id.tv_i_want_increase);
        holder.interviewButton = (TextView) convertView.findViewById(R.id.tv_interview_price);
    }

    /**
     * Accepts both tag shapes: an ItemClickModel from a row tap or a bean from the check image.
     * Any other tag changes nothing, but the ChangeEvent is still posted and the list still
     * refreshes.
     */
    private void toggleChecked(View v) {
        BargainModel.ListBean bean = null;
        if (v.getTag() instanceof ItemClickModel) {
            bean = ((ItemClickModel) v.getTag()).bean;
        } else if (v.getTag() instanceof BargainModel.ListBean) {
            bean = (BargainModel.ListBean) v.getTag();
        }

        if (null != bean) {
            bean.isChecked = !bean.isChecked;
        }

        EventBusService.getInstance().post(new ChangeEvent());
        notifyDataSetChanged();
    }

    /**
     * Confirming marks this bean as checked, so it then counts as checked, for example in
     * buildDeleteRequest, and posts a CellDeleteEvent; cancelling changes nothing.
     */
    private void showDeleteDialog(final ItemClickModel model) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
        builder.setType(2);
        builder.setTitle(activity.getString(R.string.collection_tip));
        builder.setMessage(activity.getString(R.string.bargain_msg));
        builder.setPositiveButton(activity.getString(R.string.collection_btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.bean.isChecked = true;
                EventBusService.getInstance().post(new CellDeleteEvent());
            }
        });
        builder.setNegativeButton(activity.getString(R.string.collection_btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        SimpleDialog dialog = builder.build();
        dialog.show();
    }

    public interface BargainAdapterViewListener {
    }

    /**
     * In select mode a row tap toggles its check; otherwise it opens the car detail.
     */
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isSelectMode()) {
                toggleChecked(v);
            } else {
                onItemClicked(v);
            }
        }
    }

    class SelectViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            toggleChecked(v);
        }
    }

    private class ItemLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            showDeleteDialog((ItemClickModel) v.getTag());
            // Consumed, so the row's click does not also fire after the dialog opens.
            return true;
        }
    }

    /**
     * Pairs a row's position with its bean; stored as the tag of the row and its buttons.
     */
    public class ItemClickModel {
        public int position;
        public BargainModel.ListBean bean;

        public ItemClickModel(int position, BargainModel.ListBean bean) {
            this.position = position;
            this.bean = bean;
        }
    }

    /**
     * Caches the row's child views so each bind can reach them without another lookup.
     */
    final class ViewHolder {
        // 整体提示
        TextView wholeDesc;

        // 提示抬头
        RelativeLayout tipsLayout;
        TextView stickyTips;

        // 车图片 状态 标题 选中状态 New标签
        ImageView selectImage;
        View itemView;

        SimpleDraweeView carPicture;
        RelativeLayout statusLayout;
        TextView statusTip;
        TextView carBrand;
        TextView carMessage;
        TextView carLocation;
        TextView carPrice;
        TextView remoteTag;
        LinearLayout tagLayout;
        ImageView newTagImage;

        // 原价 出价
        LinearLayout originalPriceLayout;
        TextView originalPrice;
        TextView offerPrice;
        ImageView offerPriceTag;
        TextView pubDay;
        TextView topPrice;
        ImageView topPriceTag;
        TextView offerPriceNum;

        // 操作按钮
        LinearLayout commandLayout;
        TextView increaseButton;
        TextView interviewButton;
    }

}
