/*
 * Shows a list of payment channels that can start collapsed, with a trailing "more" row.
 * setPayModes copies the data and uses the leading fold flags to work out how many rows to show
 * while folded. getItemCount and getItemViewType then derive the visible rows from foldedCount and
 * expanded. Binding either fills a channel row or wires the "more" row to expand the list. Clicks
 * on channel rows are forwarded to the registered OnItemClickListener.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.bean.PayModeData;
import com.torsavex.awesome.pay.sdk.util.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付渠道列表的adapter
 */
public class BaseChannelAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list; setPayModes copies the caller's entries into it rather than keeping
     * the caller's list.
     */
    private List<PayModeData> payModes = new ArrayList<>();
    /**
     * Counted as the run of leading entries whose fold is 0; entries after the first non-zero fold
     * stay hidden until the list is expanded.
     */
    private int foldedCount; // 折叠时显示的数目
    private boolean expanded; // 是否已展开
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(PayModeData channelInfo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChannelViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is made by createChannelViewHolder.
        bindChannelViewHolder((BaseChannelAdapter.ViewHolder) holder, position);
    }

    public void setPayModes(List<PayModeData> payModes) {
        this.payModes.clear();
        this.payModes.addAll(payModes);
        // Must run before notifyDataSetChanged, because getItemCount reads the recomputed
        // foldedCount and expanded.
        updateFoldState(this.payModes);
        notifyDataSetChanged();
    }

    private void updateFoldState(List<PayModeData> payModes) {
        foldedCount = 0;
        // Example: fold flags 0,0,1,1 give foldedCount 2, so the collapsed list has three rows,
        // two channels and the "more" row.
        for (PayModeData channelInfo : payModes) {
            if (channelInfo.fold == 0) {
                foldedCount++;
            } else {
                break;
            }
        }

        // Folding only applies when some but not all entries lead with fold 0; an empty list also
        // counts as expanded and shows no rows.
        expanded = foldedCount == 0 || foldedCount == this.payModes.size();
    }

    public ViewHolder createChannelViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // View type 0 is a channel row, and any other value is the "more" row.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_chanel_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_more_item, parent, false);
        }
        return new BaseChannelAdapter.ViewHolder(itemView);
    }

    public void bindChannelViewHolder(@NonNull ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        if (type == 0) {
            final PayModeData channelInfo = payModes.get(position);
            holder.channelIcon.setImageResource(ChannelUtil.getInstance().getIcon(channelInfo.payType));
            holder.channelName.setText(channelInfo.payDesc);
            holder.recommendIcon.setVisibility(channelInfo.recommend == 1 ? View.VISIBLE : View.GONE);
            holder.selectIcon.setImageResource(channelInfo.isSelect ? R.drawable.icon_s : R.drawable.icon_n);
            holder.sloganText.setVisibility(TextUtils.isEmpty(channelInfo.slogan) ? View.GONE : View.VISIBLE);
            holder.sloganText.setText(channelInfo.slogan);
            // Listeners are set on every bind because holders are recycled between positions.
            holder.itemView.setOnClickListener(v -> onChannelClicked(channelInfo, v));
        } else {
            // Only reached while the list is collapsed, on its last visible row.
            holder.itemView.setOnClickListener(this::onMoreClicked);
        }
    }

    private void onChannelClicked(PayModeData channelInfo, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(channelInfo);
        }
    }

    private void onMoreClicked(View v) {
        // 展开
        expanded = true;
        // A full refresh is needed because getItemCount jumps from foldedCount + 1 to the full
        // size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // While collapsed, one extra row is appended for "more"; with four entries and foldedCount
        // 2 this returns 3.
        return expanded ? payModes.size() : foldedCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // When collapsed, only the last visible position is the "more" row; with 3 rows, position
        // 2 returns 1.
        if (expanded || position < getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    public String getPayType(int index) {
        // Returns "" for positions out of range and for the "more" row, which has no channel
        // behind it.
        if (index < 0 || index >= getItemCount() || getItemViewType(index) != 0) {
            return "";
        }

        PayModeData channelInfo = payModes.get(index);
        if (channelInfo != null) {
            return channelInfo.payType;
        }

        return "";
    }

    public void setOnItemClickListener(BaseChannelAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView channelIcon;
        ImageView recommendIcon;
        ImageView selectIcon;
        TextView channelName;
        TextView sloganText;

        public ViewHolder(final View itemView) {
            super(itemView);
            channelIcon = itemView.findViewById(R.id.iv_channel);
            recommendIcon = itemView.findViewById(R.id.iv_recommend);
            selectIcon = itemView.findViewById(R.id.iv_channel_select);
            channelName = itemView.findViewById(R.id.tv_chanel);
            sloganText = itemView.findViewById(R.id.tv_chanel_slogan);
        }
    }
}
