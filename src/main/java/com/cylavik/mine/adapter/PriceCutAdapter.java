/*
 * Backs a list of price-cut reminder rows, each showing a car source's reduction, sale status,
 * summary info, picture and tag chips, and each reacting to taps and long presses. getView
 * inflates a row or reuses a recycled one and caches its views in a ViewHolder, then bindItem
 * passes one ListBean through the bind helpers in turn. A shared selectMode flag decides whether a
 * tap opens the car detail page or toggles the bean's isChecked flag. getCheckedClueIds reads
 * those checked flags back. Selection changes post a ChangeEvent, and a confirmed delete posts a
 * CellDeleteEvent through the event bus for other code to act on.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.profile.CellDeleteEvent;
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.network.model.PriceCutModel;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindOnSaleItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.mine.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCutAdapter extends BaseAdapter {
    /**
     * Rows in display order. May be null, in which case getCount reports zero and no row is built.
     * The list is held by reference, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<PriceCutModel.ListBean> dataList;
    private final Activity activity;
    private final FeatureBaseFragment fragment;
    /**
     * Shown only above the first row, and only when non-empty.
     */
    private String tipText;
    /**
     * When true, rows show a check icon and taps toggle isChecked instead of opening the detail
     * page.
     */
    private boolean selectMode;

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so an id does not follow its bean when the list changes.
        return i;
    }

    public PriceCutAdapter(Activity activity, FeatureBaseFragment fragment,
                           List<PriceCutModel.ListBean> dataList) {
        this.activity = activity;
        this.fragment = fragment;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }


    public PriceCutModel.ListBean getBean(int i) {
        // There is no bounds or null check here; callers pass positions below getCount, which is
        // zero for a null list.
        return dataList.get(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder hold;
        // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_price_cut, null);
            hold = new ViewHolder();
            initViewHolder(hold, convertView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        // Every part of the row is rebound on each call, because a recycled row still carries the
        // previous bean's state.
        bindItem(position, getBean(position), hold);
        return convertView;
    }

    private void bindItem(int i, PriceCutModel.ListBean bean, ViewHolder hold) {
        // The else branch matters for recycling: a row that leaves position 0 and is reused
        // elsewhere must drop the tip.
        if (i == 0 && !TextUtils.isEmpty(tipText)) {
            hold.a.setVisibility(View.VISIBLE);
            hold.a.setText(tipText);
        } else {
            hold.a.setVisibility(View.GONE);
        }

        // hide the video icon
        hold.q.setVisibility(View.GONE);

        bindPriceCut(bean, hold);
        if (selectMode) {
            // Here the tag is the bean itself; onSelectToggle accepts this as well as the
            // ItemClickModel tag set on the row.
            hold.d.setTag(bean);
            hold.d.setVisibility(View.VISIBLE);
            // The check icon takes the place of the left inset, so the icon's parent gets 0 left
            // padding here and 16 dp in normal mode.
            hold.d.setImageResource(bean.isChecked ? R.drawable.ic_sel
                    : R.drawable.ic_unsel);
            ((RelativeLayout) hold.d.getParent()).setPadding(
                    DisplayUtil.dip2px(activity, 0), 0, 0, 0);
        } else {
            // Leaving select mode clears each bean's flag as its row is rebound, so a later
            // selection starts unchecked.
            bean.isChecked = false;
            ((RelativeLayout) hold.d.getParent()).setPadding(
                    DisplayUtil.dip2px(activity, 16), 0, 0, 0);
            hold.d.setVisibility(View.GONE);
        }

        hold.p.setVisibility(View.GONE);
        bindStatus(bean, hold);
        // Clears any bitmap left from the previous bean before bindImage loads the new URI.
        if (null != hold.f) {
            hold.f.setImageBitmap(null);
        }
        // A new click model and new listeners are made on every bind, so the tag always carries
        // the current position and bean.
        final ItemClickModel clickModel = new ItemClickModel(i, bean);
        hold.e.setTag(clickModel);
        hold.e.setOnClickListener(new ItemClickListener());
        hold.e.setOnLongClickListener(new ItemLongClickListener());
        bindInfo(bean, hold);
        bindImage(bean, hold);
        bindTags(bean, hold);
    }

    /**
     * bind price cut text
     */
    private void bindPriceCut(PriceCutModel.ListBean bean, ViewHolder hold) {
        hold.b.setText(bean.createTime);
        // An empty or "0" promotePrice means no reduction yet, shown as fixed grey text on a
        // transparent background. Both branches set background, color and size, so a recycled row
        // never keeps the other style.
        if (TextUtils.isEmpty(bean.carSourceData.promotePrice) || "0".equals(bean.carSourceData.promotePrice)) {
            hold.c.setText("暂未降价");
            hold.c.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            hold.c.setTextColor(activity.getResources().getColor(R.color.color_666));
            hold.c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            // The string resource is a format pattern, filled in with promotePrice.
            hold.c.setText(String.format(activity.getResources().getString(R.string.text_price_cut), bean.carSourceData.promotePrice));
            hold.c.setBackgroundResource(R.drawable.ic_cut_tag);
            hold.c.setTextColor(activity.getResources().getColor(R.color.color_ff7e00));
            hold.c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        }
    }


    private void bindStatus(PriceCutModel.ListBean bean, ViewHolder hold) {
        // Only these three exact status strings show the status overlay with the status text; any
        // other value hides it.
        if ("已定".equals(bean.carSourceData.carStatus) || "已售".equals(bean.carSourceData.carStatus)
                || "已下架".equals(bean.carSourceData.carStatus)) {
            hold.g.setVisibility(View.VISIBLE);
            hold.h.setText(bean.carSourceData.carStatus);
        } else {
            hold.g.setVisibility(View.GONE);
        }
    }

    private void bindInfo(PriceCutModel.ListBean bean, ViewHolder hold) {
        // Unlike the other bind helpers, this one tolerates a null bean or carSourceData, and in
        // that case it leaves the row's texts as they were.
        if (bean != null && bean.carSourceData != null) {
            hold.i.setText(bean.carSourceData.title);

            // Joins licenseDate and roadHaul, adding the slash only when both are present: "2018"
            // and "30000" give "2018/30000", "30000" alone gives "30000", and neither gives empty
            // text.
            final StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(bean.carSourceData.licenseDate)) {
                buffer.append(bean.carSourceData.licenseDate);
            }
            if (!TextUtils.isEmpty(bean.carSourceData.roadHaul)) {
                if (!TextUtils.isEmpty(buffer)) {
                    buffer.append("/");
                    buffer.append(bean.carSourceData.roadHaul);
                } else {
                    buffer.append(bean.carSourceData.roadHaul);
                }
            }

            // The null checks skip views the layout does not provide. Empty fields become empty
            // text, so values from a recycled row are cleared.
            if (null != hold.j) {
                hold.j.setText(TextUtils.isEmpty(buffer) ? "" : buffer);
            }
            if (null != hold.k) {
                hold.k.setText(!TextUtils.isEmpty(bean.carSourceData.cityName) ? bean.carSourceData.cityName : "");
            }
            if (null != hold.l) {
                hold.l.setText(!TextUtils.isEmpty(bean.carSourceData.price) ? bean.carSourceData.price : "");
            }
        }
    }

    private void bindImage(PriceCutModel.ListBean bean, ViewHolder hold) {
        // An empty URL sets a null URI, so the recycled drawee drops the old picture.
        if (!TextUtils.isEmpty(bean.carSourceData.imgUrl)) {
            Uri uri = Uri.parse(bean.carSourceData.imgUrl);
            hold.f.setImageURI(uri);
        } else {
            hold.f.setImageURI((Uri) null);
        }
    }

    /**
     * bind tags, label info and its style
     * 1. newness post
     * 2. transfer city
     * 3. other labels of the car source
     */
    private void bindTags(PriceCutModel.ListBean bean, ViewHolder hold) {
        // new tag
        if (1 == bean.carSourceData.newPost) {
            // Only the value 1 shows the new icon; any other value hides it.
            hold.o.setVisibility(View.VISIBLE);
        } else {
            hold.o.setVisibility(View.GONE);
        }
        // transfer city tag
        if (TextUtils.isEmpty(bean.carSourceData.carCityName) || "0".equals(bean.carSourceData.carCityName)) {
            // An empty or "0" carCityName hides the transfer chip; otherwise the chip shows the
            // city name followed by a fixed suffix.
            hold.m.setVisibility(View.GONE);
        } else {
            hold.m.setVisibility(View.VISIBLE);
            hold.m.setText(bean.carSourceData.carCityName + "过户");
        }
        // label list
        fillTags(activity, hold.n, bean.carSourceData.labelList);

    }

    /**
     * Static, so it needs no adapter instance. Rebuilds the chip row from scratch: chips left from
     * a recycled row are removed, entries with empty text are skipped, and each chip gets 2 dp
     * side and 1 dp vertical padding, 12 sp centred text, and border and text colour from
     * textColor. textColor must be a string Color.parseColor accepts, such as "#FF7E00"; otherwise
     * that call throws IllegalArgumentException.
     */
    public static void fillTags(Context context, FlowLayoutWithFixdCellHeight layout, List<HotParamsBean> tags) {
        // set label area visible or invisible
        if (EmptyUtil.isEmpty(tags)) {
            // Null or empty tags hide the layout and return before its old children are touched.
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);

        // remove all view in layout
        layout.removeAllViews();
        int sidePadding = DisplayUtil.dip2px(context, 2);
        int upPadding = DisplayUtil.dip2px(context, 1);

        for (int i = 0; i < tags.size(); ++i) {
            String value = tags.get(i).text;
            if (!TextUtils.isEmpty(value)) {
                BorderTextView textView = new BorderTextView(context);
                textView.setText(value);
                textView.setVisibility(View.VISIBLE);
                textView.setPaintColor(tags.get(i).textColor);
                textView.setTextColor(Color.parseColor(tags.get(i).textColor));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setPadding(sidePadding, upPadding, sidePadding, upPadding);
                textView.setGravity(Gravity.CENTER);
                layout.addView(textView);
            }
        }
    }


    /**
     * Takes effect the next time the first row is rebound; this setter does not refresh the list.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
    }


    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isDataEmpty() {
        return EmptyUtil.isEmpty(dataList);
    }

    /**
     * Collects clueId, in list order, from each checked bean that has carSourceData. Returns null
     * when the data list is null or empty, and an empty list when nothing is checked.
     */
    public List<String> getCheckedClueIds() {
        if (!EmptyUtil.isEmpty(dataList)) {
            List<String> clueIds = new ArrayList<>(dataList.size());
            for (int i = 0; i < dataList.size(); ++i) {
                PriceCutModel.ListBean clueInfo = dataList.get(i);
                PriceCutModel.ListBean.CarSourceBean carSource = clueInfo.carSourceData;
                if (clueInfo.isChecked && carSource != null) {
                    clueIds.add(carSource.clueId);
                }
            }
            return clueIds;
        }
        return null;
    }

    /**
     * 初始化viewholder
     */
    private void initViewHolder(ViewHolder hold, View view) {
        hold.a = (TextView) view.findViewById(R.id.tv_tips);
        hold.b = (TextView) view.findViewById(R.id.stickey_header);
        hold.c = (TextView) view.findViewById(R.id.stickey_tips);
        hold.d = (ImageView) view.findViewById(R.id.img_sel);
        // The listener is attached once per inflated row; the bean it toggles is read from the
        // view tag at click time.
        hold.d.setOnClickListener(new SelectViewClickListener());
        hold.f = (SimpleDraweeView) view.findViewById(R.id.iv_car_pic);

        // status
        hold.g = (RelativeLayout) view.findViewById(R.id.layout_status);
        hold.h = (TextView) view.findViewById(R.id.tv_status_tip);

        // car info
        hold.i = (TextView) view.findViewById(R.id.tv_car_brand);
        hold.j = (TextView) view.findViewById(R.id.tv_car_msg);
        hold.k = (TextView) view.findViewById(R.id.tv_car_loc);
        hold.l = (TextView) view.findViewById(R.id.tv_car_price);
        hold.m = (TextView) view.findViewById(R.id.tv_remote_tag);
        hold.n = (FlowLayoutWithFixdCellHeight) view.findViewById(R.id.layout_tag);
        hold.o = (ImageView) view.findViewById(R.id.iv_new_tag);
        hold.e = view.findViewById(R.id.list_item);
        hold.p = view.findViewById(R.id.div_line);
        hold.q = (SimpleDraweeView) view.findViewById(R.id.video_icon_sdv);

    }


    /**
     * Holds one row's views, filled once by initViewHolder from the row layout's ids.
     */
    final class ViewHolder {
        TextView a;
        TextView b;
        TextView c;
        ImageView d;
        View e;
        SimpleDraweeView f;
        RelativeLayout g;
        TextView h;
        TextView i;
        TextView j;
        TextView k;
        TextView l;
        TextView m;
        FlowLayoutWithFixdCellHeight n;
        ImageView o;
        View p;
        SimpleDraweeView q;

    }

    /**
     * Refreshes every row, so check icons and padding switch at once; turning the mode off also
     * clears checked flags as rows rebind.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Row tag that pairs the bound position with its bean, read by the click, long-click and
     * select handlers.
     */
    public class ItemClickModel {
        public ItemClickModel(int position, PriceCutModel.ListBean bean) {
            this.position = position;
            this.bean = bean;
        }

        public int position;
        public PriceCutModel.ListBean bean;
    }

    private void onSelectToggle(View view) {
        PriceCutModel.ListBean bean = null;
        // The tag type depends on the tapped view: the row carries an ItemClickModel, and the
        // check icon carries the bean directly.
        if (view.getTag() instanceof ItemClickModel) {
            ItemClickModel model = (ItemClickModel) view.getTag();
            bean = model.bean;
        } else if (view.getTag() instanceof PriceCutModel.ListBean) {
            bean = (PriceCutModel.ListBean) view.getTag();
        }
        if (null != bean) {
            bean.isChecked = !bean.isChecked;
        }

        // The ChangeEvent and the refresh happen even when no bean was found in the tag.
        EventBusService.getInstance().post(new ChangeEvent());
        notifyDataSetChanged();
    }

    private void onItemClick(View view) {
        // Reached only outside select mode. The row tag here is the ItemClickModel set in
        // bindItem.
        ItemClickModel model = (ItemClickModel) view.getTag();

        // click model event
        final PriceCutRemindOnSaleItemClickTrack track = new PriceCutRemindOnSaleItemClickTrack(fragment);
        // Records the row position and clue id before leaving for the detail page.
        track.setCarId(model.position, model.bean.carSourceData.clueId).commit();

        DetailUtil.openDetailByClueOrPuid(activity, model.bean.carSourceData.url, model.bean.carSourceData.puid);
    }

    private void showDeleteDialog(ItemClickModel model) {
        // The negative button has no listener, so only the positive button acts.
        android.app.Dialog dialogBuilder = new SimpleDialog.Builder(activity)
                .setType(2)
                .setTitle(activity.getString(R.string.collection_tip))
                .setMessage(activity.getString(R.string.price_cut_msg))
                .setPositiveButton(activity.getString(R.string.collection_btn_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onDeleteConfirm(model, view);
                            }
                        })
                .setNegativeButton(activity.getString(R.string.collection_btn_cancel),
                        null).create();
        dialogBuilder.show();
    }

    private static void onDeleteConfirm(ItemClickModel model, View view) {
        // Marks this row checked so getCheckedClueIds returns its clue id. Rows already checked
        // stay checked and are returned too.
        model.bean.isChecked = true;

        EventBusService.getInstance().post(new CellDeleteEvent());
    }


    private class ItemLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            showDeleteDialog((ItemClickModel) v.getTag());
            // Consumed, so the row's click does not also fire after the dialog opens.
            return true;
        }
    }

    class SelectViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            PriceCutAdapter.this.onSelectToggle(view);
        }
    }

    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // In select mode a row tap toggles selection the same way the check icon does;
            // otherwise it opens the detail page.
            if (PriceCutAdapter.this.isSelectMode()) {
                PriceCutAdapter.this.onSelectToggle(view);
            } else {
                PriceCutAdapter.this.onItemClick(view);
            }
        }
    }

}
