/*
 * Shows a full-screen popup grid of colour options, lets the user toggle several of them and
 * writes the choice into a filter parameter map. The selection is kept in two forms that must stay
 * in step: a boolean array indexed like colorItems, which controls how each cell is drawn, and a
 * list of chosen items, which is used to build the result. The "car_color" entry encodes the
 * choice as comma-joined ids in value and matching names in name; initData and updateParams parse
 * it in, and submit writes it back.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.listenner.OptionsSubmitListener;
import com.oblalor.android.network.model.options.ColorOptionModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;

import common.base.Common;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 颜色筛选
 *
 */
public class ColorPop extends PopupWindow implements View.OnClickListener {

    private View contentView;

    private TextView backButton;
    private TextView actionButton;
    private TextView okButton;
    private TextView titleText;
    private GridView gridView;
    private ViewHolder viewHolder = null;
    private LayoutInflater inflater;
    private ColorAdapter adapter;

    private ColorOptionModel colorOptionModel;
    private List<ColorOptionModel.ColorItem> colorItems = new ArrayList<>();
    private List<ColorOptionModel.ColorItem> selectedItems = new ArrayList<>();

    private OptionsSubmitListener submitListener;

    /**
     * One flag per entry of colorItems, at the same index. It is sized once in initData, so later
     * code assumes the option list keeps that length.
     */
    private boolean[] selected;

    /**
     * submit edits whichever map this field holds, and updateParams replaces it with the map it is
     * given.
     */
    private HashMap<String, NValue> params = Options.getInstance().cloneParams();

    public ColorPop(LayoutInflater inflater, ListSelectOptionsModel model) {

        this.inflater = inflater;

        contentView = this.inflater.inflate(R.layout.pop_color, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.findViewById(R.id.top_title).setPadding(0, 0, 0, 0);

        setFocusable(true);
        // A non-null background together with setFocusable lets the popup react to back presses
        // and touches outside it on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(contentView);

        // initViews must run before initData, because initData binds the adapter to gridView;
        // listeners are attached last.
        initViews();
        initData(model);
        bindListeners();

    }

    @Override
    public void onClick(View v) {

        // The back button closes the popup without saving, OK saves and closes, and the action
        // button only clears the selection.
        switch (v.getId()) {
            case R.id.btn_title_back:
                dismiss();
                break;
            case R.id.tv_ok:
                submit();
                break;
            case R.id.tv_action:
                clearSelection();
                break;
            default:
                break;
        }
    }

    /**
     * 清除已选中的筛选项
     */
    private void clearSelection() {

        // Only local state is reset here. params keeps its "car_color" entry until submit, which
        // then removes it because the list is empty.
        selectedItems.clear();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                selected[i] = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void bindListeners() {

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    private void initViews() {

        titleText = (TextView) contentView.findViewById(R.id.tv_title_name);
        backButton = (TextView) contentView.findViewById(R.id.btn_title_back);
        actionButton = (TextView) contentView.findViewById(R.id.tv_action);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        titleText.setText("选择颜色");
        gridView = (GridView) contentView.findViewById(R.id.gv_color);
    }

    /**
     * 展示弹窗
     */
    public void show(View parent) {
        // The popup is anchored on the parent's own parent, so parent must sit inside a view
        // group. It is placed at the bottom and raised by the status bar height.
        View back = (View) parent.getParent();
        showAtLocation(back, Gravity.BOTTOM, 0, SystemBarUtils.getStatusBarHeight());
    }

    public void setSubmitListener(OptionsSubmitListener submitListener) {

        this.submitListener = submitListener;
    }

    private void initData(ListSelectOptionsModel moreModel) {
        this.colorOptionModel = moreModel.getMoreModel().mColorOptionModel;
        this.colorItems = colorOptionModel.mColorItemList;

        //初始化已选中颜色列表
        NValue color = params.get("car_color");
        if (color != null && !TextUtils.isEmpty(color.value) && !TextUtils.isEmpty(color.name)) {
            // Ids and names pair up by position: for example, a value of "a,b" and a name of "x,y"
            // produce the items (a, x) and (b, y).
            String[] colors = color.value.split(",");
            String[] colorSigns = color.name.split(",");
            for (int i = 0; i < colors.length; i++) {
                ColorOptionModel.ColorItem colorItem = new ColorOptionModel.ColorItem();
                colorItem.mColorId = colors[i];
                colorItem.mColorName = colorSigns[i];
                selectedItems.add(colorItem);
            }
        }

        selected = new boolean[colorItems.size()];
        if (selectedItems.size() > 0) {
            for (int i = 0; i < colorItems.size(); i++) {
                // contains relies on ColorItem.equals, because the rebuilt items are new objects
                // and not the ones held in colorItems.
                if (selectedItems.contains(colorItems.get(i))) {
                    selected[i] = true;
                }
            }
        }

        // The first call creates and binds the adapter; later calls only refresh it.
        if (adapter == null) {
            adapter = new ColorAdapter();
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    class ColorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return colorItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the ColorItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ColorOptionModel.ColorItem colorItem = colorItems.get(position);
            // A holder is inflated and tagged only for a new cell; recycled cells reuse their
            // tagged holder. It is stored in the shared viewHolder field, which each call
            // overwrites.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_filter_color, null);

                viewHolder = new ViewHolder();
                viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll_color);
                viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.image_left);
                viewHolder.colorName = (TextView) convertView.findViewById(R.id.tv_color);
                viewHolder.flag = (ImageView) convertView.findViewById(R.id.iv_flag);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Items without an icon hide the image view, so a recycled cell does not keep another
            // item's picture.
            if(!TextUtils.isEmpty(colorItem.mColorIcon)){
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.image.setImageURI(Uri.parse(colorItem.mColorIcon));
            }else{
                viewHolder.image.setVisibility(View.GONE);
            }

            viewHolder.colorName.setText(colorItem.mColorName);

            // Both branches set the background, text colour and flag, so a recycled cell never
            // keeps another item's look.
            if (selected[position]) {
                viewHolder.layout.setBackground(Common.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.default_corner_button_selected));
                viewHolder.colorName.setTextColor(Common.getInstance().getContext().getResources()
                        .getColor(R.color.color_22ac38));
                viewHolder.flag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layout.setBackground(Common.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.default_corner_button_normal));
                viewHolder.colorName.setTextColor(Common.getInstance().getContext().getResources()
                        .getColor(R.color.color_666));
                viewHolder.flag.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the list entry are flipped together so the two forms stay in
                    // step, and then the whole grid is redrawn.
                    if (selected[position]) {
                        selected[position] = false;
                        removeSelected(colorItem);
                    } else {
                        selected[position] = true;
                        addSelected(colorItem);
                    }
                    ColorAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }

    class ViewHolder {
        LinearLayout layout;
        SimpleDraweeView image;
        TextView colorName;
        ImageView flag;
    }

    private void removeSelected(ColorOptionModel.ColorItem color) {
        // List.remove drops the first item that is equal to color, relying on ColorItem.equals in
        // the same way as the contains check.
        selectedItems.remove(color);
    }

    private void addSelected(ColorOptionModel.ColorItem color) {
        selectedItems.add(color);
    }

    /**
     * 更新颜色参数
     */
    public void updateParams(HashMap<String, NValue> params) {
        // Rebuilds the selection from the given map, which also becomes the map that submit writes
        // to.
        selectedItems.clear();
        this.params = params;
        NValue color = this.params.get("car_color");
        if (color != null) {
            String[] colors = color.value.split(",");
            String[] colorSigns = color.name.split(",");
            for (int i = 0; i < colors.length; i++) {
                ColorOptionModel.ColorItem colorItem = new ColorOptionModel.ColorItem();
                colorItem.mColorId = colors[i];
                colorItem.mColorName = colorSigns[i];
                selectedItems.add(colorItem);
            }
        }
        if (selectedItems.size() > 0) {
            for (int i = 0; i < colorItems.size(); i++) {
                // Every flag is recomputed, so items missing from the new entry become unselected.
                // selected still has the length set in initData.
                selected[i] = selectedItems.contains(colorItems.get(i));
            }
        } else {
            for (int i = 0; i < colorItems.size(); i++) {
                selected[i] = false;
            }
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    private void submit() {

        // With nothing chosen, the entry is removed and the loop below adds nothing, so the map is
        // left with no colour filter.
        if (selectedItems.size() == 0) {
            params.remove("car_color");
        }

        NValue colorParams = new NValue();
        String colorNames = "";
        String colorSigns = "";
        // For example, the items (a, x) and (b, y) give "a,b," and "x,y,"; the trailing commas are
        // trimmed below.
        for (int i = 0; i < selectedItems.size(); i++) {
            ColorOptionModel.ColorItem color = selectedItems.get(i);
            colorNames += (color.mColorId + ",");
            colorSigns += (color.mColorName + ",");
        }

        // colorNames is non-empty only when at least one item was chosen. Both strings then drop
        // their last comma, for example becoming "a,b", and replace the old entry.
        if (!TextUtils.isEmpty(colorNames)) {
            colorNames = colorNames.substring(0, colorNames.length() - 1);
            colorSigns = colorSigns.substring(0, colorSigns.length() - 1);

            colorParams.value = colorNames;
            colorParams.name = colorSigns;
            params.put("car_color", colorParams);
        }

        // The listener receives no data. It is called after params has been updated, and then the
        // popup closes.
        if (this.submitListener != null) {
            this.submitListener.onSubmit();
        }
        ColorPop.this.dismiss();
    }

}
