/*
 * Adapter that lists car-viewing reminder entries, one row per bean: a header from the viewing day
 * and address, then the car's title, details, city, price, thumbnail, status overlay and tags.
 * getView inflates a row, or reuses a recycled one, keeping its child views in a ViewHolder stored
 * as the row's tag, and then bindItem fills those views from the bean at that position. Each row's
 * clickable view is tagged with an ItemClickModel holding the position and bean, so the single
 * listener given to the constructor can tell which entry was tapped.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.LookCarRemindModel;
import com.oblalor.android.utils.HotTagsUtil;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.mine.R;

import common.base.Common;

import java.util.List;

public class LookCarRemindAdapter extends BaseAdapter {
    private List<LookCarRemindModel.ListBean> items;
    private View.OnClickListener clickListener;
    /**
     * Taken from the app-wide Common instance when the adapter is built, not from the ListView
     * parent; it is used both to inflate rows and to bind hot tags.
     */
    private final Context context = Common.getInstance().getContext();

    /**
     * The list is kept by reference, so later changes to it by the caller show up once the adapter
     * is told its data changed.
     */
    public LookCarRemindAdapter(List<LookCarRemindModel.ListBean> items, View.OnClickListener onClickListener) {
        this.items = items;
        this.clickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getListBean(position);
    }

    /**
     * There is no range check here: position must lie in 0..getCount()-1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public LookCarRemindModel.ListBean getListBean(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder e;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.item_look_car_remind, null);
            e = new ViewHolder();
            initViews(e, v);
            v.setTag(e);
        } else {
            // A recycled row already carries its holder in its tag, which avoids repeating the
            // findViewById lookups.
            e = (ViewHolder) v.getTag();
        }
        bindItem(position, getListBean(position), e);

        // Only index 19, the 20th row, shows the notice, whose text states 20 records. Every other
        // row hides it, which also resets a recycled row that showed it before.
        if (position == 19) {
            e.hasShowAllRecords.setVisibility(View.VISIBLE);
            e.hasShowAllRecords.setText("已为您展示最近" + String.valueOf(20) + "条记录");
        } else {
            e.hasShowAllRecords.setVisibility(View.GONE);
        }
        return v;
    }

    private void bindItem(int position, LookCarRemindModel.ListBean bean, ViewHolder e) {
        StringBuilder text = new StringBuilder();
        // Day and address are joined by a single space, for example "D" and "A" become "D A".
        text.append(bean.see_car_day).append(" ").append(bean.see_car_address);
        e.stickyHeader.setText(text.toString());
        // The divider is hidden on every row.
        e.divLine.setVisibility(View.GONE);
        // The overlay appears only when car_status equals one of the three literal strings, and it
        // then shows that status as text. Any other value, null included, hides it.
        if ("已定".equals(bean.car_source.car_status)
                || "已售".equals(bean.car_source.car_status)
                || "停售".equals(bean.car_source.car_status)) {
            e.statusLayout.setVisibility(View.VISIBLE);
            e.statusTip.setText(bean.car_source.car_status);
        } else {
            e.statusLayout.setVisibility(View.GONE);
        }
        //清除被回收再复用的图片
        if (e.carPic != null) {
            e.carPic.setImageBitmap(null);
        }
        // A new model is built on every bind, so a recycled row's tag always points at the current
        // position and bean. The listener reads it back through the clicked view's getTag().
        LookCarRemindAdapter.ItemClickModel itemClickModel = new LookCarRemindAdapter.ItemClickModel(position, bean);
        e.listItem.setTag(itemClickModel);
        if (clickListener != null) {
            e.listItem.setOnClickListener(clickListener);
        }


        //品牌
        e.carBrand.setText(bean.car_source.title);
        //信息
        StringBuffer buffer = new StringBuffer();
        // Licence date and road haul are joined with "/" only when both are present: "A" and "B"
        // give "A/B", while only "B" gives "B".
        if (!TextUtils.isEmpty(bean.car_source.license_date)) {
            buffer.append(bean.car_source.license_date);
        }
        if (!TextUtils.isEmpty(bean.car_source.road_haul)) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append("/");
                buffer.append(bean.car_source.road_haul);
            } else {
                buffer.append(bean.car_source.road_haul);
            }
        }
        // The text is set to "" when there is nothing to show, so a recycled row never keeps the
        // previous car's text. The city and price branches below follow the same rule.
        if (!TextUtils.isEmpty(buffer)) {
            e.carMsg.setText(buffer);
        } else {
            e.carMsg.setText("");
        }
        //位置
        if (!TextUtils.isEmpty(bean.car_source.city_name)) {
            e.carLoc.setText(bean.car_source.city_name);
        } else {
            e.carLoc.setText("");
        }
        //价格
        if (!TextUtils.isEmpty(bean.car_source.price)) {
            e.carPrice.setText(bean.car_source.price);
        } else {
            e.carPrice.setText("");
        }
        //缩略图
        Uri uri;
        // A null URI is passed when there is no thumbnail, which clears any image left over from a
        // recycled row.
        if (!TextUtils.isEmpty(bean.car_source.thumb_img)) {
            uri = Uri.parse(bean.car_source.thumb_img);
            e.carPic.setImageURI(uri);
        } else {
            uri = null;
            e.carPic.setImageURI(uri);
        }

        //new
        if (1 == bean.car_source.new_post) {
            e.newTag.setVisibility(View.VISIBLE);
        } else {
            e.newTag.setVisibility(View.GONE);
        }

        // The tag is hidden when the city name is empty or the literal "0". Otherwise it shows the
        // name with a fixed suffix appended.
        if (TextUtils.isEmpty(bean.car_source.car_city_name) || "0".equals(bean.car_source.car_city_name)) {
            e.remoteTag.setVisibility(View.GONE);
        } else {
            e.remoteTag.setVisibility(View.VISIBLE);
            e.remoteTag.setText(bean.car_source.car_city_name + "过户");
        }
        // Tags are rebound on every call, so a recycled row's old tags are replaced by this bean's
        // tags.
        HotTagsUtil.bindHotTags(context, e.tagLayout, bean.car_source.hot_params);
    }

    /**
     * Called once per inflated row; binding afterwards works only on these cached references.
     */
    private void initViews(ViewHolder e, View v) {
        e.stickyHeader = (TextView) v.findViewById(R.id.stickey_header);
        e.carPic = (SimpleDraweeView) v.findViewById(R.id.iv_car_pic);
        e.statusLayout = (RelativeLayout) v.findViewById(R.id.layout_status);
        e.statusTip = (TextView) v.findViewById(R.id.tv_status_tip);
        e.carBrand = (TextView) v.findViewById(R.id.tv_car_brand);
        e.carMsg = (TextView) v.findViewById(R.id.tv_car_msg);
        e.carLoc = (TextView) v.findViewById(R.id.tv_car_loc);
        e.carPrice = (TextView) v.findViewById(R.id.tv_car_price);
        e.remoteTag = (TextView) v.findViewById(R.id.tv_remote_tag);
        e.tagLayout = (FlowLayoutWithFixdCellHeight) v.findViewById(R.id.layout_tag);
        e.newTag = (ImageView) v.findViewById(R.id.iv_new_tag);
        e.listItem = v.findViewById(R.id.list_item);
        e.hasShowAllRecords = (TextView) v.findViewById(R.id.tv_has_show_all_records);
        e.divLine = v.findViewById(R.id.div_line);
    }

    final class ViewHolder {
        //header
        TextView stickyHeader;
        //图片
        SimpleDraweeView carPic;
        View listItem;
        RelativeLayout statusLayout;
        TextView statusTip;
        //品牌
        TextView carBrand;
        //信息
        TextView carMsg;
        //位置
        TextView carLoc;
        //价格
        TextView carPrice;
        //标签
        TextView remoteTag;
        FlowLayoutWithFixdCellHeight tagLayout;
        //new
        ImageView newTag;
        TextView hasShowAllRecords;
        View divLine;
    }

    /**
     * The payload set as the clicked view's tag; position is the adapter index at bind time.
     */
    public class ItemClickModel {
        public int position;
        public LookCarRemindModel.ListBean bean;

        public ItemClickModel(int position, LookCarRemindModel.ListBean bean) {
            this.position = position;
            this.bean = bean;
        }
    }
}
