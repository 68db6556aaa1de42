/*
 * Shows a list of price-cut reminders, each a ListBean wrapping a car_source, and lets the user
 * pick entries to delete. getView reuses row views through a ViewHolder, and bindHolder fills
 * every field of a row from its bean on each bind. The editMode flag decides what a tap does: in
 * edit mode a row or its select icon flips the bean's isChecked, otherwise a row tap logs a track
 * event and opens the car detail. The isChecked flags on the beans are the selection state that
 * buildDeleteParams reads.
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
import com.oblalor.android.network.model.PriceCutModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindOnSaleItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.HotTagsUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

import java.util.Iterator;
import java.util.List;

public class PriceCutAdapter extends BaseAdapter {
    private final Activity activity;
    private final FeatureBaseFragment fragment;
    /**
     * Held by reference from the constructor; the adapter changes each bean's isChecked flag in
     * place.
     */
    private List<PriceCutModel.ListBean> items;
    private boolean editMode;
    /**
     * Shown above the first row only; null or empty hides it.
     */
    private String headerTip;

    public PriceCutAdapter(Activity a, FeatureBaseFragment b, List<PriceCutModel.ListBean> items) {
        this.activity = a;
        this.fragment = b;
        this.items = items;
    }

    public Object getItem(int position) {
        return getBean(position);
    }

    public int getCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public PriceCutModel.ListBean getBean(int position) {
        // No bounds check; the ListView only asks for positions 0 to getCount()-1.
        return items.get(position);
    }

    public long getItemId(int paramInt) {
        // The position is used as the id, so ids change when rows move.
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ViewHolder localViewHolder;
        // A row is inflated only when no recycled view is offered; the holder is stored as the
        // view's tag so later binds skip the findViewById lookups.
        if (paramView == null) {
            paramView = LayoutInflater.from(this.activity).inflate(R.layout.item_price_cut, null);
            localViewHolder = new ViewHolder();
            initViews(localViewHolder, paramView);
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder) paramView.getTag();
        }
        // Binding runs for new and recycled views alike, so bindHolder sets every field in both
        // branches to replace values left from an earlier row.
        bindHolder(paramInt, getBean(paramInt), localViewHolder);
        return paramView;
    }

    private void bindHolder(int paramInt, PriceCutModel.ListBean model, ViewHolder paramViewHolder) {
        // The tip shows only at position 0 with a non-empty headerTip: with headerTip "x", row 0
        // shows "x" and row 1 hides the tip.
        if ((paramInt == 0) && (!TextUtils.isEmpty(this.headerTip))) {
            paramViewHolder.tipView.setVisibility(View.VISIBLE);
            paramViewHolder.tipView.setText(this.headerTip);
        } else {
            paramViewHolder.tipView.setVisibility(View.GONE);
        }
        paramViewHolder.dateView.setText(model.create_time);
        // A promote_price that is null, empty or "0" means no cut and gets a plain grey label; any
        // other value, such as "1.2", is formatted into text_price_cut on the orange tag
        // background.
        if ((TextUtils.isEmpty(model.car_source.promote_price)) || ("0".equals(model.car_source.promote_price))) {
            paramViewHolder.priceTagView.setText("暂未降价");
            paramViewHolder.priceTagView.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
            paramViewHolder.priceTagView.setTextColor(this.activity.getResources().getColor(R.color.color_666));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the label is 14dp in both states.
            paramViewHolder.priceTagView.setTextSize(1, 14.0F);
        } else {
            paramViewHolder.priceTagView.setText(String.format(this.activity.getResources().getString(R.string.text_price_cut), new Object[]{model.car_source.promote_price}));
            paramViewHolder.priceTagView.setBackgroundResource(R.drawable.ic_cut_tag);
            paramViewHolder.priceTagView.setTextColor(this.activity.getResources().getColor(R.color.color_ff7e00));
            paramViewHolder.priceTagView.setTextSize(1, 14.0F);
        }
        if (this.editMode) {
            // The bean goes on the select icon's tag so toggleChecked can find it when the icon
            // itself is tapped.
            paramViewHolder.selectView.setTag(model);
            paramViewHolder.selectView.setVisibility(View.VISIBLE);
            paramViewHolder.selectView.setImageResource(model.isChecked ? R.drawable.ic_sel : R.drawable.ic_unsel);
            ((RelativeLayout) paramViewHolder.selectView.getParent()).setPadding(DisplayUtil.a(this.activity, 0.0F), 0, 0, 0);
        } else {
            // Outside edit mode each row clears its bean's selection when it is bound, so only
            // rebound rows lose a stale check.
            model.isChecked = false;
            ((RelativeLayout) paramViewHolder.selectView.getParent()).setPadding(DisplayUtil.a(this.activity, 16.0F), 0, 0, 0);
            paramViewHolder.selectView.setVisibility(View.GONE);
        }
        paramViewHolder.dividerView.setVisibility(View.GONE);
        // Only these three status strings show the status overlay; any other car_status, null
        // included, hides it.
        if (("已定".equals(model.car_source.car_status)) || ("已售".equals(model.car_source.car_status)) || ("停售".equals(model.car_source.car_status))) {
            paramViewHolder.statusLayout.setVisibility(View.VISIBLE);
            paramViewHolder.statusView.setText(model.car_source.car_status);
        } else {
            paramViewHolder.statusLayout.setVisibility(View.GONE);
        }
        // Drops the previous row's bitmap before the new URI is set below.
        if (paramViewHolder.carPicView != null) {
            paramViewHolder.carPicView.setImageBitmap(null);
        }
        // A new ItemClickModel is built on each bind with the current position, so the click
        // handlers read position and bean from the tag rather than from fixed values.
        ItemClickModel localItemClickModel = new ItemClickModel(paramInt, model);
        paramViewHolder.itemView.setTag(localItemClickModel);
        paramViewHolder.itemView.setOnClickListener(new ItemClickListener());
        paramViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener());
        paramViewHolder.brandView.setText(model.car_source.title);
        // Joins license_date and road_haul with "/": "A" and "B" give "A/B", only road_haul "B"
        // gives "B", and neither gives empty text.
        StringBuffer localStringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(model.car_source.license_date)) {
            localStringBuffer.append(model.car_source.license_date);
        }
        if (!TextUtils.isEmpty(model.car_source.road_haul)) {
            if (!TextUtils.isEmpty(localStringBuffer.toString())) {
                localStringBuffer.append("/");
                localStringBuffer.append(model.car_source.road_haul);
            } else {
                localStringBuffer.append(model.car_source.road_haul);
            }
        }
        if (!TextUtils.isEmpty(localStringBuffer.toString())) {
            paramViewHolder.msgView.setText(localStringBuffer);
        } else {
            paramViewHolder.msgView.setText("");
        }
        if (!TextUtils.isEmpty(model.car_source.city_name)) {
            paramViewHolder.locView.setText(model.car_source.city_name);
        } else {
            paramViewHolder.locView.setText("");
        }
        if (!TextUtils.isEmpty(model.car_source.price)) {
            paramViewHolder.priceView.setText(model.car_source.price);
        } else {
            paramViewHolder.priceView.setText("");
        }
        if (!TextUtils.isEmpty(model.car_source.thumb_img)) {
            Uri localUri = Uri.parse(model.car_source.thumb_img);
            paramViewHolder.carPicView.setImageURI(localUri);
        } else {
            paramViewHolder.carPicView.setImageURI((Uri) null);
        }
        // Only new_post equal to 1 shows the new tag.
        if (1 == model.car_source.new_post) {
            paramViewHolder.newTagView.setVisibility(View.VISIBLE);
        } else {
            paramViewHolder.newTagView.setVisibility(View.GONE);
        }
        // A car_city_name that is non-empty and not "0" shows the remote tag, with the city name
        // followed by "过户".
        if ((!TextUtils.isEmpty(model.car_source.car_city_name)) && (!"0".equals(model.car_source.car_city_name))) {
            paramViewHolder.remoteTagView.setVisibility(View.VISIBLE);
            paramViewHolder.remoteTagView.setText(model.car_source.car_city_name + "过户");
        } else {
            paramViewHolder.remoteTagView.setVisibility(View.GONE);
        }
        HotTagsUtil.a(this.activity, paramViewHolder.tagLayout, model.car_source.hot_params);
    }

    /**
     * Does not refresh the list; the tip appears when row 0 is bound next.
     */
    public void setHeaderTip(String paramString) {
        this.headerTip = paramString;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Runs once per inflated row; the select icon's listener is set here because it finds its bean
     * through the tag that each bind refreshes.
     */
    private void initViews(ViewHolder paramViewHolder, View paramView) {
        paramViewHolder.tipView = (TextView) paramView.findViewById(R.id.tv_tips);
        paramViewHolder.dateView = (TextView) paramView.findViewById(R.id.stickey_header);
        paramViewHolder.priceTagView = (TextView) paramView.findViewById(R.id.stickey_tips);
        paramViewHolder.selectView = (ImageView) paramView.findViewById(R.id.img_sel);
        paramViewHolder.selectView.setOnClickListener(new SelectViewClickListener());
        paramViewHolder.carPicView = ((SimpleDraweeView) paramView.findViewById(R.id.iv_car_pic));
        paramViewHolder.statusLayout = ((RelativeLayout) paramView.findViewById(R.id.layout_status));
        paramViewHolder.statusView = ((TextView) paramView.findViewById(R.id.tv_status_tip));
        paramViewHolder.brandView = ((TextView) paramView.findViewById(R.id.tv_car_brand));
        paramViewHolder.msgView = ((TextView) paramView.findViewById(R.id.tv_car_msg));
        paramViewHolder.locView = ((TextView) paramView.findViewById(R.id.tv_car_loc));
        paramViewHolder.priceView = ((TextView) paramView.findViewById(R.id.tv_car_price));
        paramViewHolder.remoteTagView = ((TextView) paramView.findViewById(R.id.tv_remote_tag));
        paramViewHolder.tagLayout = ((FlowLayoutWithFixdCellHeight) paramView.findViewById(R.id.layout_tag));
        paramViewHolder.newTagView = ((ImageView) paramView.findViewById(R.id.iv_new_tag));
        paramViewHolder.itemView = paramView.findViewById(R.id.list_item);
        paramViewHolder.dividerView = paramView.findViewById(R.id.div_line);
    }

    /**
     * Redraws all visible rows so select icons, padding and checked flags follow the new mode.
     */
    public void setEditMode(boolean paramBoolean) {
        this.editMode = paramBoolean;
        notifyDataSetChanged();
    }

    public boolean isListEmpty() {
        return Utils.a(this.items);
    }

    /**
     * Builds one {"method":"DELETE","clue_id":...} object per checked bean that has a car_source,
     * in list order. For example, three beans with the second and third checked give a two-element
     * array, and none checked gives an empty array.
     */
    public JSONArray buildDeleteParams() {
        JSONArray localJSONArray = new JSONArray();
        Iterator localIterator = items.iterator();
        while (localIterator.hasNext()) {
            PriceCutModel.ListBean localBean = (PriceCutModel.ListBean) localIterator.next();
            JSONObject localJSONObject;
            if (localBean.isChecked && localBean.car_source != null) {
                localJSONObject = new JSONObject();
                localJSONObject.put("method", "DELETE");
                localJSONObject.put("clue_id", (Object) localBean.car_source.clue_id);
                localJSONArray.add(localJSONObject);
            }
        }
        return localJSONArray;
    }

    /**
     * A row view carries an ItemClickModel tag and the select icon carries the ListBean itself, so
     * both shapes are accepted.
     */
    private void toggleChecked(View paramView) {
        PriceCutModel.ListBean localBean = null;
        if ((paramView.getTag() instanceof PriceCutAdapter.ItemClickModel)) {
            localBean = ((PriceCutAdapter.ItemClickModel) paramView.getTag()).bean;
        } else if ((paramView.getTag() instanceof PriceCutModel.ListBean)) {
            localBean = (PriceCutModel.ListBean) paramView.getTag();
        }
        // Flips the flag, posts a ChangeEvent through EventBusService, then redraws so the select
        // icons match.
        localBean.isChecked = (!localBean.isChecked);
        EventBusService.a().c(new ChangeEvent());
        notifyDataSetChanged();
    }

    /**
     * The tag must be the ItemClickModel set by bindHolder; the click is tracked with its position
     * and clue_id before CarDetailsActivity starts with the car's puid.
     */
    private void openCarDetail(View paramView) {
        PriceCutAdapter.ItemClickModel localItemClickModel = (PriceCutAdapter.ItemClickModel) paramView.getTag();
        new PriceCutRemindOnSaleItemClickTrack(this.fragment).
                a(localItemClickModel.position, localItemClickModel.bean.car_source.clue_id).a();
        CarDetailsActivity.start(this.activity, localItemClickModel.bean.car_source.puid);
    }

    /**
     * Confirming marks only this bean checked and posts a CellDeleteEvent; the adapter itself
     * removes nothing from the list. Cancel does nothing.
     */
    private void showDeleteDialog(final PriceCutAdapter.ItemClickModel paramItemClickModel) {
        new SimpleDialog.Builder(this.activity).
                a(2).a(this.activity.getString(R.string.collection_tip)).
                b(this.activity.getString(R.string.price_cut_msg)).
                a(this.activity.getString(R.string.collection_btn_ok), new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {
                        paramItemClickModel.bean.isChecked = true;
                        EventBusService.a().c(new CellDeleteEvent());
                    }
                }).b(this.activity.getString(R.string.collection_btn_cancel), new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
            }
        }).a().show();
    }

    /**
     * Tag payload for a row view, pairing the row position with its bean.
     */
    public class ItemClickModel {
        public int position;
        public PriceCutModel.ListBean bean;

        public ItemClickModel(int position, PriceCutModel.ListBean bean) {
            this.position = position;
            this.bean = bean;
        }
    }

    private class ItemLongClickListener implements View.OnLongClickListener {
        private ItemLongClickListener() {
        }

        /**
         * Returns true, so the long press is consumed and the row's click does not also fire.
         */
        public boolean onLongClick(View paramView) {
            PriceCutAdapter.this.showDeleteDialog((PriceCutAdapter.ItemClickModel) paramView.getTag());
            return true;
        }
    }

    class ItemClickListener implements View.OnClickListener {
        ItemClickListener() {
        }

        /**
         * The mode is read when the tap happens, not when the row was bound.
         */
        public void onClick(View paramView) {
            if (PriceCutAdapter.this.isEditMode()) {
                PriceCutAdapter.this.toggleChecked(paramView);
            } else {
                PriceCutAdapter.this.openCarDetail(paramView);
            }
        }
    }

    class SelectViewClickListener implements View.OnClickListener {
        SelectViewClickListener() {
        }

        public void onClick(View paramView) {
            PriceCutAdapter.this.toggleChecked(paramView);
        }
    }

    /**
     * Caches a row's child views; there is one per inflated row, kept as that row's tag.
     */
    final class ViewHolder {
        TextView tipView;
        View itemView;
        View dividerView;
        TextView dateView;
        TextView priceTagView;
        ImageView selectView;
        TextView statusView;
        SimpleDraweeView carPicView;
        RelativeLayout statusLayout;
        TextView brandView;
        TextView msgView;
        TextView locView;
        TextView priceView;
        ImageView newTagView;
        TextView remoteTagView;
        FlowLayoutWithFixdCellHeight tagLayout;

        ViewHolder() {
        }
    }
}
