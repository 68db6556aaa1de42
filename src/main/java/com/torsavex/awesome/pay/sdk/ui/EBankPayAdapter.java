/*
 * Lists online-banking banks for the user to pick from. setBanks copies the given banks into the
 * adapter's own list and refreshes the view. Each row shows the bank's remote icon, its name and
 * an optional slogan, and a click passes that bank to the registered OnBankItemClickListener.
 * findBankPosition maps a bank code back to its row index for tracking.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.bean.CashierGwData;

import java.util.ArrayList;

public class EBankPayAdapter extends RecyclerView.Adapter {
    private ArrayList<CashierGwData> banks;
    /**
     * Context handed to Glide for image loading; supplied once at construction.
     */
    private Context context;

    private OnBankItemClickListener itemClickListener;

    public EBankPayAdapter(Context context) {
        this.context = context;
        banks = new ArrayList<>();
    }

    public interface OnBankItemClickListener {
        void onBankItemClick(CashierGwData bankItem);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBankViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders are only made by createBankViewHolder.
        bindBankViewHolder((EBankPayAdapter.ViewHolder) holder, position);
    }

    public void setBanks(ArrayList<CashierGwData> bankList) {
        this.banks.clear();
        // Elements are copied, so later additions to or removals from bankList do not change the
        // displayed rows.
        this.banks.addAll(bankList);
        // 刷新UI
        notifyDataSetChanged();
    }

    public ViewHolder createBankViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ebank_channel_item, parent, false);
        return new EBankPayAdapter.ViewHolder(itemView);
    }

    public void bindBankViewHolder(@NonNull ViewHolder holder, int position) {
        final CashierGwData bankItem = banks.get(position);
        // The icon is loaded asynchronously from iconUrl with Glide, scoped to the adapter's
        // context.
        Glide.with(context).load(bankItem.iconUrl).into(holder.bankIcon);
        holder.bankName.setText(bankItem.bankName);
        // The slogan view is hidden when the slogan is null or empty.
        holder.sloganText.setVisibility(TextUtils.isEmpty(bankItem.slogan) ? View.GONE : View.VISIBLE);
        holder.sloganText.setText(bankItem.slogan);
        holder.jumpIcon.setImageResource(R.drawable.icon_jump);
        // The listener is reset on each bind so that a recycled row reports its current bank.
        holder.itemView.setOnClickListener(view -> onBankClicked(bankItem, view));
    }

    private void onBankClicked(CashierGwData bankItem, View view) {
        if (itemClickListener != null) {
            itemClickListener.onBankItemClick(bankItem);
        }
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /**
     * Returns, as a string, the index of the last bank whose bankCode equals the argument, and "0"
     * when none matches; with codes A,B,A, the code "A" gives "2".
     */
    public String findBankPosition(String bankCode) {
        int bankIndex = 0;
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).bankCode.equals(bankCode)) {
                bankIndex = i;
            }
        }
        return Integer.toString(bankIndex);
    }

    public void setOnBankItemClickListener(OnBankItemClickListener onBankItemClickListener) {
        this.itemClickListener = onBankItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bankIcon;
        ImageView recommendIcon;
        ImageView jumpIcon;
        TextView bankName;
        TextView sloganText;

        public ViewHolder(final View itemView) {
            super(itemView);
            bankIcon = itemView.findViewById(R.id.iv_channel);
            recommendIcon = itemView.findViewById(R.id.iv_recommend);
            jumpIcon = itemView.findViewById(R.id.iv_bank_jump);
            bankName = itemView.findViewById(R.id.tv_chanel);
            sloganText = itemView.findViewById(R.id.tv_channel_slogan);

        }
    }
}
