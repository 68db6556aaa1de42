/*
 * Feeds a ListView with bargain rows, one per ListBean, and recycles row views through a
 * ViewHolder kept in each view's tag. The select icon's tag is the ListBean itself. The row and
 * its two buttons share an ItemClickModel tag holding position and bean, and the click handlers
 * read these tags to find their bean. Edit mode shows the select icons and turns row taps into
 * check toggles, each of which posts a ChangeEvent. Beans ticked in edit mode or confirmed in the
 * long-press delete dialog are what getCheckedClueIds turns into a JSON array of DELETE entries.
 */
package com.oblalor.android.haoche_c.ui.adapter;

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
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.more.FeatureBaseFragment;
import com.oblalor.android.network.model.BargainModel.ListBean;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainOnSaleItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;

import java.util.List;

public class BargainAdapter extends BaseAdapter {
    // 布局上下文
    private final Activity mActivity;
    /**
     * Passed to the click track so the item click is recorded against this fragment.
     */
    private final FeatureBaseFragment mFragment;
    /**
     * Kept by reference, not copied, so the caller's later changes appear on the next
     * notifyDataSetChanged. It may be null, which getCount treats as empty.
     */
    private List<ListBean> mList;
    private boolean mEditMode;
    /**
     * Text shown above the first row only; empty or null hides it.
     */
    private String mWholeDesc;
    /**
     * Attached to each row's increaseText button when not null.
     */
    private View.OnClickListener mDeleteClickListener;
    private View.OnClickListener mInterviewClickListener;

    public BargainAdapter(Activity activity, FeatureBaseFragment fragment, List<ListBean> list, String wholeDesc) {
        mActivity = activity;
        mFragment = fragment;
        mList = list;
        mWholeDesc = wholeDesc;
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public void setInterviewClickListener(View.OnClickListener interviewClickListener) {
        mInterviewClickListener = interviewClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getBean(i);
    }

    public ListBean getBean(int i) {
        // No bounds or null check: the list must be non-null and i must be within it.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_bargain, null);
            holder = new ViewHolder();
            findViews(holder, convertView);
            // The holder rides in the view's tag, so a recycled view skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ListBean bean = getBean(position);
        bindItem(position, bean, holder);
        // Every bind sets this visibility, so a recycled view first used for row 0 does not keep
        // showing the description in later rows.
        if (position == 0 && !TextUtils.isEmpty(mWholeDesc)) {
            holder.wholeDesc.setText(mWholeDesc);
            holder.wholeDesc.setVisibility(View.VISIBLE);
        } else {
            holder.wholeDesc.setVisibility(View.GONE);
        }
        return convertView;
    }


    private void bindItem(int position, ListBean bean, ViewHolder holder) {
        final boolean editMode = isEditMode();
        holder.stickyTips.setText(bean.tips);
        // Both are hidden first and shown again only for rows not in a listed status, so a
        // recycled view does not keep the previous row's state.
        holder.tipsLayout.setVisibility(View.GONE);
        holder.commandLayout.setVisibility(View.GONE);
        // car_source must be non-null here, and every later read assumes the same. Any of the
        // three listed status strings shows the status banner with that text, in place of the tips
        // and command buttons.
        if ("已定".equals(bean.car_source.car_status) || "已售".equals(bean.car_source.car_status)
                || "停售".equals(bean.car_source.car_status)) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusTip.setText(bean.car_source.car_status);
        } else {
            holder.statusLayout.setVisibility(View.GONE);
            holder.tipsLayout.setVisibility(View.VISIBLE);
            holder.commandLayout.setVisibility(View.VISIBLE);
        }

        if (editMode) {
            // The select icon's tag is the bean itself, a form toggleChecked accepts alongside
            // ItemClickModel.
            holder.selectImage.setTag(bean);
            holder.selectImage.setVisibility(View.VISIBLE);
            // In edit mode the icon shows the check state and its parent's left padding is 0.
            // Outside edit mode the padding becomes 16dp and the icon is hidden.
            holder.selectImage.setImageResource(bean.isChecked ? R.drawable.ic_sel : R.drawable.ic_unsel);
            ((RelativeLayout) holder.selectImage.getParent()).setPadding(DisplayUtil.dip2px(mActivity, 0.0F), 0, 0, 0);
        } else {
            // Outside edit mode the check is also cleared as each row is rebound.
            bean.isChecked = false;
            ((RelativeLayout) holder.selectImage.getParent()).setPadding(DisplayUtil.dip2px(mActivity, 16.0F), 0, 0, 0);
            holder.selectImage.setVisibility(View.GONE);
        }

        //清理缓存
        if (holder.carPic != null) {
            // Clears the previous row's picture before the new URI is set, so a recycled view
            // starts blank.
            holder.carPic.setImageBitmap(null);
        }

        // A fresh ItemClickModel and fresh listener objects on every bind. The model is shared by
        // the row and both buttons, so all three resolve to the same position and bean.
        ItemClickModel clickModel = new ItemClickModel(position, bean);
        holder.listItem.setTag(clickModel);
        holder.listItem.setOnClickListener(new ItemClickListener());
        holder.listItem.setOnLongClickListener(new ItemLongClickListener());

        //车名
        holder.carBrand.setText(bean.car_source.title);

        //车况
        StringBuffer carMsg = new StringBuffer();
        // Joins license date and road haul with a slash. Both present gives "date/haul", only one
        // present gives that value alone, and neither gives empty text.
        if (!TextUtils.isEmpty(bean.car_source.license_date)) {
            carMsg.append(bean.car_source.license_date);
        }
        if (!TextUtils.isEmpty(bean.car_source.road_haul)) {
            if (!TextUtils.isEmpty(carMsg)) {
                carMsg.append("/");
                carMsg.append(bean.car_source.road_haul);
            } else {
                carMsg.append(bean.car_source.road_haul);
            }
        }
        if (!TextUtils.isEmpty(carMsg)) {
            holder.carMsg.setText(carMsg);
        } else {
            holder.carMsg.setText("");
        }

        //车辆位置
        if (!TextUtils.isEmpty(bean.car_source.city_name)) {
            // Missing city, price or picture sets an empty value, so a recycled view does not show
            // the previous row's data.
            holder.carLocation.setText(bean.car_source.city_name);
        } else {
            holder.carLocation.setText("");
        }

        //车价格
        if (!TextUtils.isEmpty(bean.car_source.price)) {
            holder.carPrice.setText(bean.car_source.price);
        } else {
            holder.carPrice.setText("");
        }

        // 车头图
        if (!TextUtils.isEmpty(bean.car_source.thumb_img)) {
            Uri uri = Uri.parse(bean.car_source.thumb_img);
            holder.carPic.setImageURI(uri);
        } else {
            holder.carPic.setImageURI((Uri) null);
        }

        //new 标志位
        if (1 == bean.car_source.new_post) {
            // Only new_post equal to 1 shows the tag; any other value hides it.
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        //远程过户
        if (!TextUtils.isEmpty(bean.car_source.car_city_name) && !"0".equals(bean.car_source.car_city_name)) {
            // Shown when car_city_name is non-empty and not "0"; the text is the city name
            // followed by a fixed suffix.
            holder.remoteTag.setVisibility(View.VISIBLE);
            holder.remoteTag.setText(bean.car_source.car_city_name + "过户");
        } else {
            holder.remoteTag.setVisibility(View.GONE);
        }

        //原价
        if (!TextUtils.isEmpty(bean.car_source.original_price)) {
            holder.originalPriceLayout.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(bean.car_source.original_price);
        } else {
            holder.originalPriceLayout.setVisibility(View.GONE);
        }

        //要价
        holder.offerPrice.setText(bean.offer_price + "万");

        // offer_price_tag must be non-null. Empty hides the icon, the high string picks ic_high,
        // and the low string or any other value picks ic_low.
        if (bean.offer_price_tag.equals("")) {
            holder.offerPriceTag.setVisibility(View.GONE);
        } else {
            if (bean.offer_price_tag.equals("低")) {
                holder.offerPriceTag.setImageResource(R.drawable.ic_low);
            } else if (bean.offer_price_tag.equals("高")) {
                holder.offerPriceTag.setImageResource(R.drawable.ic_high);
            } else {
                holder.offerPriceTag.setImageResource(R.drawable.ic_low);
            }
            holder.offerPriceTag.setVisibility(View.VISIBLE);
        }

        //发布天数
        holder.pubDay.setText(String.valueOf(bean.pub_day) + "天");

        //最低价
        holder.topPrice.setText(bean.top_price + "万");

        // Same rule for top_price_tag except the default: the low string picks ic_low and any
        // other non-empty value picks ic_high.
        if (bean.top_price_tag.equals("")) {
            holder.topPriceTag.setVisibility(View.GONE);
        } else {
            if (bean.top_price_tag.equals("低")) {
                holder.topPriceTag.setImageResource(R.drawable.ic_low);
            } else {
                holder.topPriceTag.setImageResource(R.drawable.ic_high);
            }
            holder.topPriceTag.setVisibility(View.VISIBLE);
        }

        //竞价人数
        holder.offerPriceNum.setText(bean.offer_price_num + "人");

        //面议按钮
        holder.interviewText.setTag(clickModel);
        // Listeners are set only when provided. The shared ItemClickModel tag lets the listener
        // read position and bean from the tapped view.
        if (mInterviewClickListener != null) {
            holder.interviewText.setOnClickListener(mInterviewClickListener);
        }

        //我要涨价按钮
        holder.increaseText.setTag(clickModel);
        // The increase button is wired to mDeleteClickListener.
        if (mDeleteClickListener != null) {
            holder.increaseText.setOnClickListener(mDeleteClickListener);
        }
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public boolean isListEmpty() {
        return Utils.isEmpty(mList);
    }

    public void setEditMode(boolean editMode) {
        // Leaving edit mode clears every bean's check, so no old selection reaches
        // getCheckedClueIds; entering edit mode keeps existing checks.
        mEditMode = editMode;
        if (!editMode && mList != null) {
            for (ListBean bean : mList) {
                bean.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    public JSONArray getCheckedClueIds() {
        // mList must be non-null; nothing checked gives an empty array. Example: checked beans
        // with clue ids 5 and 9 give two objects, each with method DELETE and the matching
        // clue_id. A checked bean without car_source is skipped.
        JSONArray array = new JSONArray();

        for (ListBean bargainModel : mList) {
            if (bargainModel.isChecked && bargainModel.car_source != null) {
                JSONObject bootJson = new JSONObject();
                bootJson.put("method", "DELETE");
                bootJson.put("clue_id", bargainModel.car_source.clue_id);
                array.add(bootJson);
            }
        }
        return array;
    }

    private void findViews(ViewHolder holder, View convertView) {
        //整体描述
        holder.wholeDesc = (TextView) convertView.findViewById(R.id.tv_whole_desc);
        //置顶项信息
        holder.tipsLayout = (RelativeLayout) convertView.findViewById(R.id.layout_tips);
        holder.stickyTips = (TextView) convertView.findViewById(R.id.tv_stickey_tips);
        //选中状态
        holder.selectImage = (ImageView) convertView.findViewById(R.id.img_sel);
        // One listener per holder, attached when the view is created; it depends on the bean tag
        // that bindItem sets in edit mode.
        holder.selectImage.setOnClickListener(new SelectViewClickListener());
        //车源图片
        holder.carPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_pic);
        //车辆售出状态
        holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.layout_status);
        holder.statusTip = (TextView) convertView.findViewById(R.id.tv_status_tip);
        //车辆信息
        holder.carBrand = (TextView) convertView.findViewById(R.id.tv_car_brand);
        holder.carMsg = (TextView) convertView.findViewById(R.id.tv_car_msg);
        holder.carLocation = (TextView) convertView.findViewById(R.id.tv_car_loc);
        holder.carPrice = (TextView) convertView.findViewById(R.id.tv_car_price);
        //远程过户/新标签
        holder.remoteTag = (TextView) convertView.findViewById(R.id.tv_remote_tag);
        holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.layout_tag);
        holder.newTag = (ImageView) convertView.findViewById(R.id.iv_new_tag);
        //item
        holder.listItem = convertView.findViewById(R.id.list_item);
        //竞价描述信息
        holder.originalPriceLayout = (LinearLayout) convertView.findViewById(R.id.layout_original_price);
        holder.originalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
        holder.offerPrice = (TextView) convertView.findViewById(R.id.tv_offer_price);
        holder.offerPriceTag = (ImageView) convertView.findViewById(R.id.iv_offer_price);
        holder.pubDay = (TextView) convertView.findViewById(R.id.tv_pub_day);
        holder.topPrice = (TextView) convertView.findViewById(R.id.tv_top_price);
        holder.topPriceTag = (ImageView) convertView.findViewById(R.id.iv_top_price);
        holder.offerPriceNum = (TextView) convertView.findViewById(R.id.tv_offer_price_num);
        //我想涨价和面议按钮
        holder.commandLayout = (LinearLayout) convertView.findViewById(R.id.layout_command);
        holder.increaseText = (TextView) convertView.findViewById(R.id.tv_i_want_increase);
        holder.interviewText = (TextView) convertView.findViewById(R.id.tv_interview_price);
    }

    class SelectViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            toggleChecked(v);
        }
    }

    /**
     * The tag is either an ItemClickModel (row taps in edit mode) or the bean itself (select
     * icon). Any other tag leaves bean null, and the toggle throws NullPointerException.
     */
    private void toggleChecked(View v) {
        ListBean bean = null;
        if (v.getTag() instanceof ItemClickModel) {
            ItemClickModel listItem = (ItemClickModel) v.getTag();
            bean = listItem.bean;
        } else if (v.getTag() instanceof ListBean) {
            bean = (ListBean) v.getTag();
        }
        bean.isChecked = !bean.isChecked;

        /** 更改选中状态后发送consume ChangeEvent*/
        EventBusService.getInstance().post(new ChangeEvent());
        // Full refresh, so the toggled row's select icon is redrawn.
        notifyDataSetChanged();
    }

    class ItemClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // In edit mode a row tap toggles the check, just as the select icon does; otherwise it
            // opens the car details.
            if (isEditMode()) {
                toggleChecked(v);
            } else {
                onItemClick(v);
            }
        }
    }

    private void onItemClick(View v) {
        // Logs the click with position and clue id, then starts the detail screen for the car's
        // puid.
        ItemClickModel listItem = (ItemClickModel) v.getTag();
        //item事件统计
        BargainOnSaleItemClickTrack track = new BargainOnSaleItemClickTrack(mFragment);
        track.setItemInfo(listItem.position, listItem.bean.car_source.clue_id).commit();
        CarDetailsActivity.start(mActivity, listItem.bean.car_source.puid);
    }

    private class ItemLongClickListener implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            showDeleteDialog((ItemClickModel) v.getTag());
            // Consumed, so the row's click does not also fire after the dialog opens.
            return true;
        }
    }

    /**
     * 删除提示
     *
     * @param model ItemClickModel
     */
    private void showDeleteDialog(final ItemClickModel model) {
        // Type 2 dialog. Confirm only marks the bean checked and posts CellDeleteEvent; the
        // adapter neither removes the row nor refreshes. Any removal is left to whoever handles
        // that event, which can find the bean through getCheckedClueIds.
        SimpleDialog dialog = new SimpleDialog.Builder(mActivity)
                .setType(2)
                .setTitle(mActivity.getString(R.string.collection_tip))
                .setMessage(mActivity.getString(R.string.bargain_msg))
                .setPositiveButton(mActivity.getString(R.string.collection_btn_ok), new View.OnClickListener() {
                    public void onClick(View view) {
                        model.bean.isChecked = true;
                        EventBusService.getInstance().post(new CellDeleteEvent());
                    }
                })
                .setNegativeButton(mActivity.getString(R.string.collection_btn_cancel), new View.OnClickListener() {
                    // Cancel leaves the bean's check as it was.
                    public void onClick(View view) {
                    }
                })
                .create()
                ;
        dialog.show();
    }

    final class ViewHolder {
        TextView wholeDesc;//整体描述
        RelativeLayout tipsLayout;//置顶项提示
        TextView stickyTips;//置顶项提示内容
        ImageView selectImage;//车辆勾选状态
        SimpleDraweeView carPic;//车辆图片
        RelativeLayout statusLayout;//车辆售卖状态
        TextView statusTip;//车辆售卖状态文案
        TextView carBrand;//车辆名称
        TextView carMsg;//车辆信息栏
        TextView carLocation;//车辆位置
        TextView carPrice;//车辆价格
        TextView remoteTag;//远程过户tag
        LinearLayout tagLayout;//标签集合
        ImageView newTag;//new的标签
        View listItem;//item
        LinearLayout originalPriceLayout;//原价的LinearLayout
        TextView originalPrice;//原价
        TextView offerPrice;//要价
        ImageView offerPriceTag;//要价标签
        TextView pubDay;//发布天数
        TextView topPrice;//最低价
        ImageView topPriceTag;//最低价标签
        TextView offerPriceNum;//竞价人数
        LinearLayout commandLayout;//指令布局
        TextView increaseText;//我要涨价
        TextView interviewText;//面议
    }

    /**
     * Tag value pairing a row's adapter position at bind time with its bean; set on the row and
     * both buttons.
     */
    public class ItemClickModel {
        public int position;
        public ListBean bean;

        public ItemClickModel(int position, ListBean bean) {
            this.position = position;
            this.bean = bean;
        }
    }
}
