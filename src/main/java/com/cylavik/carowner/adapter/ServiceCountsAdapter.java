/*
 * BaseAdapter that shows TextItemModel entries in item_service_count rows and reuses row views,
 * keeping each row's binding in its tag. When an item has a non-empty marker, the marker text is
 * shown in newAddCountView and a delayed task hides it again. An empty marker hides that view at
 * once.
 */
package com.cylavik.carowner.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblalor.android.network.model.owner.TextItemModel;
import com.cylavik.carowner.R;
import com.cylavik.carowner.databinding.ItemServiceCountBinding;

import java.util.List;

/**
 * @Description 车主卡片数据列表adapter
 */
public class ServiceCountsAdapter extends BaseAdapter {
    private final List<TextItemModel> items;
    private Context context;

    public ServiceCountsAdapter(Context context, List<TextItemModel> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null at every position; the items are read only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ItemServiceCountBinding binding;
        if (convertView == null) {
            binding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_service_count, null, false);
            view = binding.getRoot();
            // Stores the binding as the view's tag so a recycled convertView can return it.
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemServiceCountBinding) convertView.getTag();
        }

        final TextItemModel model = items.get(position);
        // The model is bound even when it is null; the marker logic below is then skipped, and
        // newAddCountView keeps its previous visibility.
        binding.setItem(model);

        if (model != null) {
            // A reused row must have newAddCountView hidden here, or a marker from an earlier item
            // would stay visible.
            if (TextUtils.isEmpty(model.marker)) {
                binding.newAddCountView.setVisibility(View.GONE);
            } else {
                binding.newAddCountView.setVisibility(View.VISIBLE);
                binding.newAddCountView.setText(model.marker);
                // hide the marker again after five seconds
                new Handler().postDelayed(() -> {
                    if (context != null && binding != null && binding.newAddCountView != null) {
                        binding.newAddCountView.setVisibility(View.GONE);
                    }
                }, 5 * 1000);
            }
        }
        return view;
    }
}
