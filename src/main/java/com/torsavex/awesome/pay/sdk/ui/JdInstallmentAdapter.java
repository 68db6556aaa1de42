/*
 * Shows installment plans in a RecyclerView and keeps exactly one row highlighted. The selection
 * is held as an index into mData. setData resets the selection to the first plan, or to none when
 * the list is empty. A row click moves the selection and rebinds only the old and new rows. Each
 * time the selection changes, the registered listener gets the chosen plan, or null when there is
 * none.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.bean.JdbtCountFeeResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 京东白条分期列表适配器
 */
public class JdInstallmentAdapter extends RecyclerView.Adapter<JdInstallmentAdapter.ViewHolder> {

    private List<JdbtCountFeeResultData.StagesPlan> mData = new ArrayList<>();
    /**
     * A value of -1 means nothing is selected. Otherwise it is an index into mData.
     */
    private int mSelectedPosition = -1;
    private OnInstallmentSelectListener mListener;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns null when nothing is selected or the index falls outside the current list.
     */
    public JdbtCountFeeResultData.StagesPlan getSelectedItem() {
        if (mSelectedPosition >= 0 && mSelectedPosition < mData.size()) {
            return mData.get(mSelectedPosition);
        }
        return null;
    }

    /**
     * Replaces the contents and selects index 0 when the list is non-empty. The listener runs
     * before notifyDataSetChanged, so it must be set beforehand to receive this initial selection.
     */
    public void setData(List<JdbtCountFeeResultData.StagesPlan> data) {
        mData.clear();
        if (data == null || data.isEmpty()) {
            mSelectedPosition = -1;
            // A null or empty list clears the selection, and the listener is told with null.
            if (mListener != null) {
                mListener.onInstallmentSelect(null);
            }
        } else {
            mData.addAll(data);
            mSelectedPosition = 0;
            if (mListener != null) {
                mListener.onInstallmentSelect(data.get(0));
            }
        }
        notifyDataSetChanged();
    }

    public void setOnInstallmentSelectListener(OnInstallmentSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JdbtCountFeeResultData.StagesPlan plan = mData.get(position);
        // Selected rows use the green main color for both texts. Unselected rows use the
        // description color for the title and a separate color for the content line.
        boolean isSelected = (position == mSelectedPosition);
        Context context = holder.itemView.getContext();
        int mainColor = ContextCompat.getColor(context, R.color.pay_sdk_green);
        int descColor = ContextCompat.getColor(context, R.color.channel_desc);
        int unSelectDescColor = ContextCompat.getColor(context, R.color.un_select_desc_color);

        holder.tvEachAmount.setText(plan.title);
        holder.tvEachAmount.setTextColor(isSelected ? mainColor : descColor);

        // Empty or null content hides the second line entirely instead of leaving a blank gap.
        if (!TextUtils.isEmpty(plan.content)) {
            holder.tvInterestFree.setVisibility(View.VISIBLE);
            holder.tvInterestFree.setText(plan.content);
            holder.tvInterestFree.setTextColor(isSelected ? mainColor : unSelectDescColor);
        } else {
            holder.tvInterestFree.setVisibility(View.GONE);
        }

        holder.itemView.setSelected(isSelected);

        // The clicked row's position is read when the click happens, not from the bound position.
        // For example, moving the selection from row 0 to row 2 rebinds rows 0 and 2, so only row
        // 2 shows as selected.
        holder.itemView.setOnClickListener(v -> {
            int oldPosition = mSelectedPosition;
            mSelectedPosition = holder.getAdapterPosition();
            notifyItemChanged(oldPosition);
            notifyItemChanged(mSelectedPosition);

            if (mListener != null) {
                // The listener gets the plan captured at bind time for this row.
                mListener.onInstallmentSelect(plan);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jd_installment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the amount and interest-free text views so binding avoids repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEachAmount;
        TextView tvInterestFree;

        ViewHolder(View itemView) {
            super(itemView);
            tvEachAmount = itemView.findViewById(R.id.tv_each_amount);
            tvInterestFree = itemView.findViewById(R.id.tv_interest_free);
        }
    }

    public interface OnInstallmentSelectListener {
        void onInstallmentSelect(JdbtCountFeeResultData.StagesPlan stagesPlan);
    }
}
