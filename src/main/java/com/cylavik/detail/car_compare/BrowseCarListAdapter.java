/*
 * Shows browsed car listings as selectable rows for a comparison screen. getView inflates a row or
 * reuses it through a ViewHolder kept in the view's tag, then bindHolder fills it from a
 * BrowseCarSourceModel. The selected look comes from the owning BrowseCarListActivity's mModels,
 * and puids passed in at construction are shown disabled and cannot be toggled. Tapping the row or
 * its select icon runs toggleSelection, which records a click track, flips the model's flag, posts
 * a SelectedCountEvent and redraws the list.
 */
package com.cylavik.detail.car_compare;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.car_compare.SelectedCountEvent;
import com.oblalor.android.network.model.BrowseCarSourceModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.compare.BrowserCarClickTrack;
import com.oblalor.android.view.RotateTextView;
import com.cylavik.detail.R;

import java.util.ArrayList;
import java.util.List;

public class BrowseCarListAdapter extends BaseAdapter {

    /**
     * Rows shown by the adapter, in display order; setModels replaces the whole contents.
     */
    private final List<BrowseCarSourceModel> models = new ArrayList<>();

    private Context context;

    /**
     * Private copy of the puids that cannot be toggled, so later changes to the caller's list do
     * not reach the adapter.
     */
    private final List<String> disabledPuids = new ArrayList<>();

    /**
     * Passed to BrowserCarClickTrack on every accepted toggle; stays 0 until setClickSource is
     * called.
     */
    private int clickSource = 0;

    /**
     * The context must be a BrowseCarListActivity, because isModelSelected casts it to read
     * mModels; a null disabledPuids list fails at addAll.
     */
    public BrowseCarListAdapter(Context context, List<String> disabledPuids) {
        this.context = context;
        this.disabledPuids.clear();
        this.disabledPuids.addAll(disabledPuids);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a car once setModels reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BrowseCarSourceModel model = models.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means no parent layout params are applied to the row
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_browse_list_layout, null);
            holder = new ViewHolder();
            bindViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set again on each call, because a recycled row still holds the previous
        // car's image, texts and visibility.
        bindHolder(holder, model);
        // The listener is replaced on every bind so that a recycled row toggles its current model
        // rather than the one it showed before.
        setItemClick(convertView, model);
        return convertView;
    }

    private void setItemClick(View convertView, final BrowseCarSourceModel model) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(model);
            }
        });
    }

    /**
     * The list is not redrawn here, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setModels(List<BrowseCarSourceModel> models) {
        this.models.clear();
        this.models.addAll(models);
    }

    private void bindViews(View root, ViewHolder holder) {
        holder.selectStatusLayout = (LinearLayout) root.findViewById(R.id.ll_select_status);
        holder.selectStatusIcon = (ImageButton) root.findViewById(R.id.iv_select_status);
        holder.failureText = (TextView) root.findViewById(R.id.tv_failure);

        holder.carImage = (SimpleDraweeView) root.findViewById(R.id.iv_car_img);
        holder.soldLabel = (RotateTextView) root.findViewById(R.id.tv_sold_label);
        holder.statusLayout = (RelativeLayout) root.findViewById(R.id.layout_status);
        holder.statusTip = (TextView) root.findViewById(R.id.tv_status_tip);
        holder.carName = (TextView) root.findViewById(R.id.tv_car_name);
        holder.carDateRoad = (TextView) root.findViewById(R.id.tv_car_date_road);
        holder.carPrice = (TextView) root.findViewById(R.id.tv_car_price);
        holder.carNewPrice = (TextView) root.findViewById(R.id.tv_car_new_price);
    }

    //适配选中图标的显示
    private void updateSelectIcon(ViewHolder holder, BrowseCarSourceModel model) {
        // The flag is rewritten on each bind from whether the activity's mModels holds the same
        // puid, so a flip made in toggleSelection only lasts if mModels changes to match.
        if (isModelSelected(model)) {
            holder.selectStatusIcon.setImageResource(R.drawable.ic_sel);
            model.isSelected = true;
        } else {
            holder.selectStatusIcon.setImageResource(R.drawable.ic_unsel);
            model.isSelected = false;
        }
    }

    private void updateCheckIcon(ViewHolder holder, BrowseCarSourceModel model) {
        // Runs after updateSelectIcon, so a disabled puid always shows the disabled box whatever
        // its selection flag.
        if (isPuidDisabled(model.puid)) {
            holder.selectStatusIcon.setImageResource(R.drawable.checkbox_disabled);
        } else if (model.isSelected) {
            holder.selectStatusIcon.setImageResource(R.drawable.ic_sel);
        } else {
            holder.selectStatusIcon.setImageResource(R.drawable.ic_unsel);
        }
    }

    private boolean isModelSelected(BrowseCarSourceModel model) {
        // Cars are matched by puid rather than by object identity; this is a linear scan of the
        // activity's list for each bound row.
        for (BrowseCarSourceModel sourceModel : ((BrowseCarListActivity) context).mModels) {
            if (sourceModel.puid.equals(model.puid)) {
                return true;
            }
        }
        return false;
    }

    public void setClickSource(int source) {
        clickSource = source;
    }

    public void bindHolder(ViewHolder holder, final BrowseCarSourceModel model) {
        //根据当前选中的Puid列表判断是选中还是未选中
        updateSelectIcon(holder, model);
        // Must follow updateSelectIcon, which sets the isSelected value this method reads.
        updateCheckIcon(holder, model);
        if (!TextUtils.isEmpty(model.thumbImg)) {
            holder.carImage.setImageURI(Uri.parse(model.thumbImg));
        } else {
            // A null URI clears the image left over from a recycled row when the car has no
            // thumbnail.
            holder.carImage.setImageURI((Uri) null);
        }

        holder.carName.setText(model.title);
        // Joined as licenseFormat, then the license_format string, then "/", then roadHaulFormat.
        holder.carDateRoad.setText(model.licenseFormat + context.getString(R.string.license_format) +
                "/" + model.roadHaulFormat);
        holder.carPrice.setText(model.priceFormat);
        if (!TextUtils.isEmpty(model.newPriceFormat)) {
            holder.carNewPrice.setVisibility(View.VISIBLE);
            holder.carNewPrice.setText(context.getResources().getString(R.string.new_car_price) + model.newPriceFormat);
        } else {
            // GONE rather than INVISIBLE, so the row takes up no space for a missing new-car
            // price.
            holder.carNewPrice.setVisibility(View.GONE);
        }

        //选择图标的点击事件
        holder.selectStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(model);
            }
        });
    }

    private void toggleSelection(BrowseCarSourceModel model) {
        //通过isPuidDisabled判断图标可用还是不可用
        if(isPuidDisabled(model.puid)){
            // Disabled cars return before tracking, flipping or posting, so they produce no event.
            return;
        }
        new BrowserCarClickTrack(context, clickSource).asyncCommit();
        // XOR with true flips the flag; the event below carries the model with this flipped value.
        model.isSelected ^= true;

        SelectedCountEvent event = new SelectedCountEvent();
        event.carSource = model;
        EventBusService.getInstance().post(event);
        // Triggers getView again for visible rows, which reads the selected look back from
        // mModels.
        notifyDataSetChanged();
    }

    private boolean isPuidDisabled(String puid){
        if(disabledPuids.contains(puid)){
            return true;
        }
        return false;
    }

    /**
     * Caches the findViewById results once per inflated row, so rebinding does not look the views
     * up again.
     */
    static class ViewHolder {
        LinearLayout selectStatusLayout;
        ImageButton selectStatusIcon;
        TextView failureText;

        SimpleDraweeView carImage;
        RotateTextView soldLabel;
        RelativeLayout statusLayout;
        TextView statusTip;
        TextView carName;
        TextView carDateRoad;
        TextView carPrice;
        TextView carNewPrice;
    }
}
