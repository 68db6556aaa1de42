/*
 * Grid of device-info items. Each item is bound to its model through data binding. Tapping a row
 * copies its displayed value to the clipboard and confirms with a toast.
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewDeviceInfoItem1Binding;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoItemCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ToolkitDeviceInfoModel.DeviceInfoItemModel> items = new ArrayList<>();

    /**
     * The list is cleared first. Null or empty input leaves it empty, and the whole grid is
     * redrawn.
     */
    public void setItems(List<ToolkitDeviceInfoModel.DeviceInfoItemModel> items) {
        this.items.clear();
        if (!EmptyUtil.isEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, so every position reports type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemView1Holder) {
            ((ItemView1Holder) holder).bind(items.get(position));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // default is placed next to case 0, so any view type inflates the same item layout.
        switch (viewType) {
            default:
            case 0:
                return new ItemView1Holder(ToolkitViewDeviceInfoItem1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public static class ItemView1Holder extends RecyclerView.ViewHolder {
        ToolkitViewDeviceInfoItem1Binding binding;

        public ItemView1Holder(@NonNull ToolkitViewDeviceInfoItem1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is set once in the constructor. It reads the text shown at tap time, so
            // it stays correct after the holder is rebound.
            this.binding.getRoot().setOnClickListener(this::copyValue);
        }

        private void copyValue(View v) {
            String value = binding.tvValue.getText().toString().trim();
            // Blank values and the placeholder "-" are not copied, and no toast is shown for them.
            if (TextUtils.isEmpty(value) || "-".equals(value)) {
                return;
            }

            // The clipboard service comes from the application context, so it does not depend on
            // the view's activity.
            ClipboardManager cmb = (ClipboardManager) Common.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            Log.d("ClipboardManager", "DeviceInfoItemCardAdapter get ClipboardManager");
            // The clip label is null; only the trimmed text is stored.
            cmb.setPrimaryClip(ClipData.newPlainText(null, value));
            ToastUtil.show("已复制到剪切板：" + value);
        }

        public void bind(ToolkitDeviceInfoModel.DeviceInfoItemModel itemModel) {
            binding.setModel(itemModel);
        }
    }
}
