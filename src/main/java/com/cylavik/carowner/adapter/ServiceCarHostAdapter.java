/*
 * BaseAdapter that shows OptionModel entries in item_service_layout rows and reports row clicks
 * through OnCarHostServiceListener. The constructor also commits one show-tracking event per
 * option that has a non-empty eventId, under page type CAR_OWNER and CarOwnerHostServiceFragment.
 * Exposures are therefore reported once for each adapter built, not once per getView. Row views
 * are reused through convertView, with each row's binding kept in the view's tag.
 */
package com.cylavik.carowner.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.carowner.R;
import com.cylavik.carowner.card.CarOwnerHostServiceFragment;
import com.cylavik.carowner.databinding.ItemServiceLayoutBinding;

import java.util.List;

/**
 * @Description 车主服务列表适配器
 */
public class ServiceCarHostAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so no row is requested and getView never reads it.
     */
    private final List<OptionModel> options;
    private Context context;

    public interface OnCarHostServiceListener {
        void onItemClick(OptionModel model);
    }

    private final OnCarHostServiceListener listener;

    public ServiceCarHostAdapter(Context context, List<OptionModel> options, OnCarHostServiceListener listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
        // Runs on every construction, so building a second adapter over the same list reports the
        // same exposures again.
        trackEvents(options);
    }

    @Override
    public int getCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null at every position, so callers must read options themselves, as getView
        // does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemServiceLayoutBinding layoutBinding;
        if (convertView == null) {
            layoutBinding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_service_layout, null, false);
            view = layoutBinding.getRoot();
            // Stores the binding as the view's tag, which is how a recycled convertView hands it
            // back below.
            view.setTag(layoutBinding);
        } else {
            view = convertView;
            // Assumes every convertView was created by this adapter and carries an
            // ItemServiceLayoutBinding as its tag.
            layoutBinding = (ItemServiceLayoutBinding) convertView.getTag();
        }

        final OptionModel model = options.get(position);
        layoutBinding.setOption(model);
        // Reset on each call, so a reused row reports the model at its current position.
        layoutBinding.rootLayout.setOnClickListener( v -> {
            if (null != listener) {
                listener.onItemClick(model);
            }
        });
        return view;
    }

    /**
     * 批量上报曝光事件
     */
    private void trackEvents(List<OptionModel>options) {
        if (options == null) {
            return;
        }

        // Every element must be non-null, since its eventId is read directly.
        for (OptionModel option : options) {
            if (!TextUtils.isEmpty(option.eventId)) {
                new CommonShowTrack(PageType.CAR_OWNER, CarOwnerHostServiceFragment.class)
                    .setEventId(option.eventId)
                    .asyncCommit();
            }
        }
    }
}
