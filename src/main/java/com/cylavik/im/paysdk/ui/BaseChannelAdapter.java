/*
 * Shows payment modes in a RecyclerView that can start collapsed, showing only the leading items
 * whose fold is zero followed by one extra "more" row. setPayModes copies the given list,
 * recomputes visibleCount and expanded, then refreshes the whole view. Tapping the more row
 * switches to the full list, and tapping a channel row passes its PayModeData to the registered
 * listener. Item count, view type and binding all derive from expanded and visibleCount, so both
 * must be set before notifying.
 */
package com.cylavik.im.paysdk.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.bean.PayModeData;
import com.cylavik.im.paysdk.util.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseChannelAdapter extends RecyclerView.Adapter<BaseChannelAdapter.ViewHolder> {

    /**
     * Adapter-owned list; setPayModes replaces its contents instead of keeping the caller's list.
     */
    private List<PayModeData> payModes = new ArrayList<>();
    private boolean expanded;
    private int visibleCount;
    private OnItemClickListener itemClickListener;

    // Counts the leading unfolded items; the list is shown in full when none or all are unfolded.
    private void computeVisibleCount(List<PayModeData> payModes) {
        visibleCount = 0;
        for (PayModeData item : payModes) {
            if (item.fold != 0)
                break;
            visibleCount++;
        }
        // For fold values [0,0,1,0], visibleCount is 2, so the list starts collapsed with 3 rows.
        // For [1,0], visibleCount is 0 and the full list is shown.
        expanded = visibleCount == 0 || visibleCount == this.payModes.size();
    }

    public void setPayModes(List<PayModeData> payModes) {
        this.payModes.clear();
        this.payModes.addAll(payModes);
        computeVisibleCount(this.payModes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // While collapsed, the count is the leading unfolded items plus one trailing more row.
        return expanded ? payModes.size() : visibleCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the more row (type 1), and only while collapsed. Every row is
        // type 0 once expanded.
        return !expanded && position >= getItemCount() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_chanel_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_more_item, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // While collapsed, type 0 positions are below visibleCount, so this index stays within
            // payModes.
            PayModeData item = payModes.get(position);
            holder.channelIcon.setImageResource(ChannelUtil.getInstance().getIcon(item.payType));
            holder.channelName.setText(item.payDesc);
            holder.recommendIcon.setVisibility(item.recommend == 1 ? View.VISIBLE : View.GONE);
            holder.selectIcon.setImageResource(item.isSelect ? R.drawable.icon_s : R.drawable.icon_n);
            // The slogan is hidden when it is null or empty.
            holder.sloganText.setVisibility(TextUtils.isEmpty(item.slogan) ? View.GONE : View.VISIBLE);
            holder.sloganText.setText(item.slogan);
            holder.itemView.setOnClickListener(v -> {
                // The listener is read at click time, so one set after binding still gets the
                // click. With no listener the click does nothing.
                OnItemClickListener listener = itemClickListener;
                if (listener != null)
                    listener.onItemClick(item);
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                // The list stays expanded until the next setPayModes call recomputes the state.
                expanded = true;
                notifyDataSetChanged();
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PayModeData item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView channelIcon;
        ImageView recommendIcon;
        ImageView selectIcon;
        TextView channelName;
        TextView sloganText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            channelIcon = (ImageView) itemView.findViewById(R.id.iv_channel);
            recommendIcon = (ImageView) itemView.findViewById(R.id.iv_recommend);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_channel_select);
            channelName = (TextView) itemView.findViewById(R.id.tv_chanel);
            sloganText = (TextView) itemView.findViewById(R.id.tv_chanel_slogan);
        }
    }
}
