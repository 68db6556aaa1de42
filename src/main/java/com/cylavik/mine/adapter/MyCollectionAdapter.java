/*
 * A list adapter that draws collected cars and supports a selection mode. updateData replaces the
 * rows and copies the tab status, editing flag and host activity from the owning fragment. In edit
 * mode, tapping a row or its checkbox toggles the bean's isSelected flag, with at most 30
 * selected, and posts the new count on the event bus. Outside edit mode a tap opens the car
 * detail. Long presses go to an optional listener. buildDeleteParams turns the selected beans into
 * a JSON array of DELETE entries, and removeSelected drops those beans from the list.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.CollectionDetailClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.mine.MyCollectionActivity;
import com.cylavik.mine.R;
import com.cylavik.mine.collection.BaseCollectionFragment;
import com.cylavik.mine.event.CollectSelectedCountEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private MyCollectionActivity activity;
    private Context context;

    /**
     * The adapter owns this list. updateData copies the entries in, so later changes to the
     * caller's list are not seen here.
     */
    private List<MyCollectionModel.DataBean> dataList = new ArrayList<>();
    private BaseCollectionFragment fragment;

    //判断当前是否是编辑状态，即控制checkbox显示
    private boolean editing;

    /**
     * Holds the array from the most recent buildDeleteParams call; each call replaces it.
     */
    private JSONArray selectedJson;
    private String tabStatus;
    private boolean batchEnabled;

    public MyCollectionAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * data must not be null, because addAll would throw. A null fragment keeps the earlier
     * fragment, activity, tabStatus and editing values. The fragment's mActivity must be a
     * MyCollectionActivity or the cast fails.
     */
    public void updateData(List<MyCollectionModel.DataBean> data, BaseCollectionFragment fragment) {
        dataList.clear();
        dataList.addAll(data);
        if (fragment != null) {
            this.fragment = fragment;
            activity = (MyCollectionActivity) this.fragment.mActivity;
            tabStatus = this.fragment.getTabStatus();
            editing = this.fragment.isEditing();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final MyCollectionModel.DataBean bean = dataList.get(i);
        ViewHolder holder;

        // A view is inflated only when none is recycled; a recycled view reuses the holder stored
        // in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_collection_layout, null);
            bindViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, bean);

        // Click binding follows the fragment's editing flag, whereas checkbox visibility in
        // bindSelection follows the adapter's own editing field.
        if (fragment != null) {
            if (fragment.isEditing()) {
                bindEditClick(convertView, bean);
            } else {
                bindItemClick(convertView, bean);
            }
        }

        // Long-click is bound in both modes.
        bindLongClick(convertView, bean);
        return convertView;
    }

    private void bindViews(ViewHolder holder, View convertView) {
        holder.checkBox = (ImageButton) convertView.findViewById(R.id.iv_collected);
        holder.carImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_img);
        holder.carName = (TextView) convertView.findViewById(R.id.tv_car_name);
        holder.dateRoad = (TextView) convertView.findViewById(R.id.tv_car_date_road);
        holder.city = (TextView) convertView.findViewById(R.id.tv_car_city);
        holder.price = (TextView) convertView.findViewById(R.id.tv_car_price);
        holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_car_old_price);
        holder.tagLayout = (LinearLayout) convertView.findViewWithTag(R.id.layout_tag);
        holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.layout_status);
        holder.statusTip = (TextView) convertView.findViewById(R.id.tv_status_tip);

    }

    private void bindItem(ViewHolder holder, MyCollectionModel.DataBean bean) {
        bindStatus(holder, bean);
        bindSelection(holder, bean);

        // An empty thumbnail sets a null URI, so a recycled row does not keep the previous car's
        // image.
        if (!TextUtils.isEmpty(bean.thumbImg)) {
            holder.carImage.setImageURI(Uri.parse(bean.thumbImg));
        } else {
            holder.carImage.setImageURI((Uri) null);
        }

        holder.carName.setText(bean.title);

        // Joins the license text, its unit string, a slash, the road-haul text and its unit
        // string.
        holder.dateRoad.setText(
                bean.licenseFormat + context.getString(R.string.license_format) + "/"
                        + bean.roadHaulFormat + context.getString(R.string.road_haul_format));

        holder.price.setText(bean.priceFormat);

        if (!TextUtils.isEmpty(bean.newPriceFormat)) {
            holder.oldPrice.setText(context.getResources().getString(R.string.new_car_price) + bean.newPriceFormat);
        } else {
            // Set to empty rather than skipped, so recycled rows lose the earlier price text.
            holder.oldPrice.setText("");
        }
    }

    private void bindSelection(ViewHolder holder, final MyCollectionModel.DataBean bean) {
        if (bean.isSelected) {
            holder.checkBox.setImageResource(R.drawable.ic_sel);
        } else {
            holder.checkBox.setImageResource(R.drawable.ic_unsel);
        }

        // In edit mode the checkbox shows with zero left padding on its parent. Otherwise it is
        // hidden and the parent gets a 16dp left inset.
        if (editing) {
            holder.checkBox.setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.checkBox.getParent()).setPadding(DisplayUtil.dip2px(context, 0.0F), 0, 0, 0);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelect(bean);
                }
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
            ((RelativeLayout) holder.checkBox.getParent()).setPadding(DisplayUtil.dip2px(context, 16.0F), 0, 0, 0);
        }
    }

    private void bindStatus(ViewHolder holder, MyCollectionModel.DataBean bean) {
        // Tab status "0" never shows a status strip. Other tabs show carStatus only when it is
        // non-empty.
        if ("0".equals(tabStatus)) {
            holder.statusLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(bean.carStatus)) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusTip.setText(bean.carStatus);
            } else {
                holder.statusLayout.setVisibility(View.GONE);
            }
        }
    }

    private void toggleSelect(MyCollectionModel.DataBean bean) {
        // activity is set only by updateData with a non-null fragment, so before that a tap does
        // nothing.
        if (activity != null) {
            bean.isSelected = !bean.isSelected;
            // The flag is flipped first and the selection counted afterwards. For example, with 30
            // selected, ticking a 31st gives 31 > 30, so the flag is flipped back, a warning shows
            // and no event is posted. Deselecting lowers the count and always passes.
            if (buildDeleteParams().size() > 30) {
                //批量最多删除30
                ToastUtil.showWarning(context.getString(R.string.limit_count_msg));
                bean.isSelected = !bean.isSelected;
            } else {
                CollectSelectedCountEvent event = new CollectSelectedCountEvent();
                event.count = buildDeleteParams().size();
                EventBusService.getInstance().post(event);
            }
            // The list is redrawn in both branches so the icons match the flags.
            notifyDataSetChanged();
        }
    }

    private void bindEditClick(View convertView, final MyCollectionModel.DataBean bean) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelect(bean);
            }
        });
    }

    private void bindItemClick(View convertView, final MyCollectionModel.DataBean bean) {
        convertView.setOnClickListener(view -> openDetail(bean, view));
    }

    private void openDetail(final MyCollectionModel.DataBean bean, View view) {
        // The cast needs context to be the MyCollectionActivity passed to the constructor.
        CollectionDetailClickTrack collectionDetailClickTrack = new CollectionDetailClickTrack((MyCollectionActivity) context);
        collectionDetailClickTrack.asyncCommit();
        DetailUtil.startDetail(context, bean.puid);

    }

    private OnItemLongClickListener itemLongClickListener;

    private void bindLongClick(final View itemView, final MyCollectionModel.DataBean bean) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    // The listener's return value decides whether the long press is consumed. With
                    // no listener it returns false.
                    return itemLongClickListener.onItemLongClick(itemView, bean);
                }
                return false;
            }
        });
    }

    public void removeSelected() {
        // Removing through the iterator lets entries be dropped while walking the list.
        Iterator<MyCollectionModel.DataBean> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelected) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Does nothing unless the adapter's own editing flag is set.
        if (!isEditing()) {
            return;
        }
        for (MyCollectionModel.DataBean bean : dataList) {
            if (bean.isSelected) {
                bean.isSelected = false;
            }
        }
    }

    /**
     * Each selected bean, in list order, becomes {"method":"DELETE","puid":...}. No selection
     * gives an empty array, whose size toggleSelect reads as the count.
     */
    public JSONArray buildDeleteParams() {
        selectedJson = new JSONArray();
        for (MyCollectionModel.DataBean bean : dataList) {
            if (bean.isSelected) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("method", "DELETE");
                jsonObj.put("puid", bean.puid);
                selectedJson.add(jsonObj);
            }
        }
        return selectedJson;
    }

    /**
     * Empties only the last array built; the next buildDeleteParams call creates a new one.
     */
    public void clearDeleteParams() {
        if (selectedJson != null) {
            selectedJson.clear();
        }
    }

    /**
     * Cached in each row view's tag so the child views are looked up once per inflated row.
     */
    static class ViewHolder {
        ImageButton checkBox;
        SimpleDraweeView carImage;
        TextView carName;
        TextView dateRoad;
        TextView city;
        TextView price;
        TextView oldPrice;
        LinearLayout tagLayout;
        RelativeLayout statusLayout;
        TextView statusTip;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isBatchEnabled() {
        return batchEnabled;
    }

    public void setBatchEnabled(boolean batchEnabled) {
        this.batchEnabled = batchEnabled;
    }

    /**
     * MyCollectionActivity sets itself as the listener each time it receives a request-status
     * event.
     */
    public final void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View itemView, MyCollectionModel.DataBean bean);
    }
}
