/*
 * Backs a list of compared cars, binding each CarCompareListModel.ListBean in an internal list to
 * a recycled row. A mode field switches between normal mode, where tapping an on-sale row toggles
 * its comparison flag isSelectedByNormal, and edit mode (any other value), where every row toggles
 * the separate deletion flag isSelectedByEdit. Both toggles post a CompareListEvent through
 * EventBusService and redraw the list. getSelectedClueIds and getSelectedNormalCount read the
 * normal flags, while collectDeleteBody, selectAll and removeSelected act on the edit flags, and
 * the delete bodies share one reused JSONArray.
 */
package com.cylavik.detail.car_compare;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.car_compare.CompareListEvent;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.CarCompareListModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.compare.CarChooseClickTrack;
import com.oblalor.android.statistic.track.compare.CompareToDetailClickTrack;
import com.oblalor.android.view.RotateTextView;
import com.cylavik.detail.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 车源对比列表Adapter
 */
public class CarCompareListAdapter extends BaseAdapter {
    //正常模式，其余为编辑模式
    private static final int NORMAL_MODE = 1002;

    /**
     * Long presses cast this to CarCompareListActivity, so the adapter must be built with that
     * activity or a long press in normal mode throws ClassCastException.
     */
    private Context context;
    /**
     * Only NORMAL_MODE is tested anywhere, so every other value behaves as edit mode.
     */
    private int mode = NORMAL_MODE; //默认是正常模式
    /**
     * One array reused by both delete-body builders; each build clears it, so an array returned
     * earlier changes on the next build.
     */
    private JSONArray pendingDeletes;//待删除的数据
    private final List<CarCompareListModel.ListBean> items = new ArrayList<>();

    public CarCompareListAdapter(Context context) {
        this.context = context;
        this.pendingDeletes = new JSONArray();
    }

    /**
     * Flags are kept across the switch; the redraw only swaps which flag each row shows and
     * whether the detail icon appears.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public List<CarCompareListModel.ListBean> getItems() {
        // Returns the live list, so changes made through it skip notifyDataSetChanged until
        // something else triggers a redraw.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it shifts when removeSelected drops earlier rows.
        return position;
    }

    /**
     * 清空暂存删除
     */
    public void clearPendingDeletes() {
        if (pendingDeletes != null) {
            pendingDeletes.clear();
        }
    }
    /**
     * 是否是尾节点
     */
    public boolean isLastPosition(int position) {
        // True only for the index one past the last item; with 3 items, position 3 gives true, and
        // getView would reject that index.
        return position == items.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CarCompareListModel.ListBean bean = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compare_list_layout, null);
            viewHolder = new ViewHolder();
            findViews(convertView, viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row keeps the state of whatever bean it showed before, so every bind must set
        // visibility and images in both branches; the image is cleared when thumbImg is empty.
        bindData(viewHolder, bean);
        bindClick(convertView, bean);
        bindLongClick(convertView, bean);
        return convertView;
    }

    /**
     * Set order matters little, but each branch here writes both visible and hidden states so a
     * recycled row cannot keep the previous bean's look.
     */
    public void bindData(final ViewHolder viewHolder, final CarCompareListModel.ListBean bean) {
        bindStatus(viewHolder, bean);

        bindSelectStatus(viewHolder, bean);

        //设置图片和标签
        if (!TextUtils.isEmpty(bean.thumbImg)) {
            viewHolder.carImage.setImageURI(Uri.parse(bean.thumbImg));
        } else {
            viewHolder.carImage.setImageURI((Uri) null);
        }
        viewHolder.carName.setText(bean.title);
        // String concatenation turns a null field into the text "null"; e.g. date X and haul Y
        // show as "X/Y".
        viewHolder.carDateRoad.setText(bean.licenseDate + "/" + bean.roadHaul);
        viewHolder.carPrice.setText(bean.price);
        // With no msrp both the label and the struck-through new price are hidden rather than
        // shown empty.
        if (!TextUtils.isEmpty(bean.msrp)) {
            viewHolder.newPriceLabel.setVisibility(View.VISIBLE);
            viewHolder.newPrice.setVisibility(View.VISIBLE);
            viewHolder.newPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.newPrice.setText(bean.msrp);
        } else {
            viewHolder.newPriceLabel.setVisibility(View.GONE);
            viewHolder.newPrice.setVisibility(View.GONE);
        }
        // The detail shortcut exists only in normal mode; in edit mode a tap must mean select for
        // deletion.
        if (mode == NORMAL_MODE) {
            viewHolder.jumpDetailIcon.setVisibility(View.VISIBLE);
            viewHolder.jumpDetailIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CompareToDetailClickTrack(context).asyncCommit();
                    DetailUtil.openDetailByClueOrPuid(context, bean.url, bean.puid);
                }
            });
        } else {
            viewHolder.jumpDetailIcon.setVisibility(View.GONE);
        }
        //选择按钮
        viewHolder.selectStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(bean);
            }
        });
    }

    /**
     * In normal mode a car whose carStatus is not "在售" cannot be selected, so the failure text
     * replaces its button; in edit mode every row is selectable, including unsold ones.
     */
    private void bindSelectStatus(ViewHolder viewHolder, CarCompareListModel.ListBean bean) {
        if (mode == NORMAL_MODE) {
            if (!"在售".equals(bean.carStatus)) {
                //非在售
                viewHolder.selectStatusButton.setVisibility(View.GONE);
                viewHolder.failureText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectStatusButton.setVisibility(View.VISIBLE);
                if (bean.isSelectedByNormal) {
                    viewHolder.selectStatusButton.setImageResource(R.drawable.ic_sel);
                } else {
                    viewHolder.selectStatusButton.setImageResource(R.drawable.ic_unsel);
                }
                viewHolder.failureText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.selectStatusButton.setVisibility(View.VISIBLE);
            viewHolder.failureText.setVisibility(View.GONE);
            if (bean.isSelectedByEdit) {
                viewHolder.selectStatusButton.setImageResource(R.drawable.ic_sel);
            } else {
                viewHolder.selectStatusButton.setImageResource(R.drawable.ic_unsel);
            }
        }
    }

    /**
     * The status overlay carries the raw carStatus text and is shown for any status other than
     * "在售", including null.
     */
    private void bindStatus(ViewHolder viewHolder, CarCompareListModel.ListBean bean) {
        //非在售时显示状态
        if ("在售".equals(bean.carStatus)) {
            viewHolder.statusLayout.setVisibility(View.GONE);
        } else {
            viewHolder.statusLayout.setVisibility(View.VISIBLE);
            viewHolder.statusTip.setText(bean.carStatus);
        }
    }

    /**
     * Consuming the press in normal mode stops the click listener from also toggling the row.
     */
    private void bindLongClick(View convertView, final CarCompareListModel.ListBean bean) {
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mode == NORMAL_MODE) {
                    ((CarCompareListActivity) context).showCancelDialog(bean);
                    return true;
                }
                // In edit mode the long press is left unconsumed, so the row's normal click can
                // still fire.
                return false;
            }
        });
    }

    /**
     * The whole row acts as the selection button.
     */
    private void bindClick(View convertView, final CarCompareListModel.ListBean bean) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(bean);
            }
        });
    }

    private void toggleSelection(CarCompareListModel.ListBean bean) {
        //埋点
        new CarChooseClickTrack(context).asyncCommit();
        CompareListEvent event = new CompareListEvent();
        event.listBean = bean;
        if (mode == NORMAL_MODE) {
            // Tapping a car that is not on sale in normal mode changes no flag and posts no event.
            if ("在售".equals(bean.carStatus)) {
                bean.isSelectedByNormal = !bean.isSelectedByNormal;
                //通知选择变化
                EventBusService.getInstance().post(event);
                notifyDataSetChanged();
            }
        } else {
            bean.isSelectedByEdit = !bean.isSelectedByEdit;
            EventBusService.getInstance().post(event);
            notifyDataSetChanged();
        }
    }

    /**
     * 选中车源的clueId，以逗号分隔
     */
    public String getSelectedClueIds() {
        // Cars with clueIds 12 and 34 selected build "12,34," and the trailing comma is cut to
        // give "12,34"; with none selected the result is "".
        StringBuilder builder = new StringBuilder();
        for (CarCompareListModel.ListBean bean : items) {
            if (bean.isSelectedByNormal) {
                builder.append(bean.clueId).append(",");
            }
        }
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }

    /**
     * 获得选择条数
     */
    public int getSelectedNormalCount() {
        // Counts the normal flags only; edit flags are counted nowhere here.
        int count = 0;
        for (CarCompareListModel.ListBean bean : items) {
            if (bean.isSelectedByNormal) {
                count++;
            }
        }
        return count;
    }

    /**
     * 设置数据
     *
     * @param list 车辆列表新数据
     */
    public void setItems(List<CarCompareListModel.ListBean> list) {
        // A null or empty list is ignored, so the old items stay on screen; setItems cannot clear
        // the list.
        if (list == null || list.size() <= 0) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空选择状态
     */
    public void clearEditSelection() {
        // No redraw is requested here, so visible rows keep their old marks until the next
        // notifyDataSetChanged.
        for (CarCompareListModel.ListBean bean : items) {
            if (bean.isSelectedByEdit) {
                bean.isSelectedByEdit = false;
            }
        }
    }

    /**
     * 全选/取消
     *
     * @param isSelected true 全选，false取消全选
     */
    public int selectAll(final boolean isSelected) {
        for (CarCompareListModel.ListBean bean : items) {
            if (isSelected) {
                if (!bean.isSelectedByEdit) {
                    bean.isSelectedByEdit = true;
                }
            } else {
                if (bean.isSelectedByEdit) {
                    bean.isSelectedByEdit = false;
                }
            }
        }
        //通知数据改变
        notifyDataSetChanged();
        // The result is assumed from the request, not counted: items.size() when selecting all, 0
        // otherwise, and 0 both ways for an empty list.
        return isSelected ? items.size() : 0;
    }

    /**
     * 收集删除选中项的数据
     */
    public JSONArray collectDeleteBody() {
        // Clearing first keeps bodies from an earlier build out of this request; no selected items
        // give an empty array.
        clearPendingDeletes();

        // Each selected car becomes {"method":"DELETE","clue_id":clueId}, in list order.
        for (CarCompareListModel.ListBean bean : items) {
            if (bean.isSelectedByEdit) {
                JSONObject object = new JSONObject();
                object.put("method", "DELETE");
                object.put("clue_id", bean.clueId);
                pendingDeletes.add(object);
            }
        }
        return pendingDeletes;
    }

    /**
     * 单条删除的数据
     */
    public JSONArray singleDeleteBody(CarCompareListModel.ListBean selectItem) {
        // Builds the same one-element shape for a single car, ignoring its edit flag.
        clearPendingDeletes();
        JSONObject object = new JSONObject();
        object.put("method", "DELETE");
        object.put("clue_id", selectItem.clueId);
        pendingDeletes.add(object);
        return pendingDeletes;
    }

    /**
     * 移除选中项
     */
    public void removeSelected() {
        // Removal goes through the iterator so the for-each-free loop avoids
        // ConcurrentModificationException while shrinking the list.
        Iterator<CarCompareListModel.ListBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            CarCompareListModel.ListBean curBean = iterator.next();
            if (curBean.isSelectedByEdit) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Caches each row's views in the row's tag so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        LinearLayout selectStatusLayout;
        ImageButton selectStatusButton;
        TextView failureText;

        SimpleDraweeView carImage;
        RotateTextView soldLabel;
        RelativeLayout statusLayout;
        TextView statusTip;
        TextView carName;
        TextView carDateRoad;
        TextView carPrice;
        TextView newPriceLabel;
        TextView newPrice;

        ImageView jumpDetailIcon;
    }

    /**
     * Runs once per newly inflated row; the ids must exist in item_compare_list_layout or the
     * fields stay null and binding throws.
     */
    private void findViews(View convertView, ViewHolder viewHolder) {
        viewHolder.selectStatusLayout = (LinearLayout) convertView.findViewById(R.id.ll_select_status);
        viewHolder.selectStatusButton = (ImageButton) convertView.findViewById(R.id.iv_select_status);
        viewHolder.failureText = (TextView) convertView.findViewById(R.id.tv_failure);

        viewHolder.carImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_img);
        viewHolder.soldLabel = (RotateTextView) convertView.findViewById(R.id.tv_sold_label);
        viewHolder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.layout_status);
        viewHolder.statusTip = (TextView) convertView.findViewById(R.id.tv_status_tip);
        viewHolder.carName = (TextView) convertView.findViewById(R.id.tv_car_name);
        viewHolder.carDateRoad = (TextView) convertView.findViewById(R.id.tv_car_date_road);
        viewHolder.carPrice = (TextView) convertView.findViewById(R.id.tv_car_price);
        viewHolder.newPriceLabel = (TextView) convertView.findViewById(R.id.tv_car_new_price_label);
        viewHolder.newPrice = (TextView) convertView.findViewById(R.id.tv_car_new_price);
        viewHolder.jumpDetailIcon = (ImageView) convertView.findViewById(R.id.iv_jump_detail);
    }
}
