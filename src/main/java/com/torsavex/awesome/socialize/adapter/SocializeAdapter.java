/*
 * Binds a list of share actions to RecyclerView cells, each showing a label and a round icon, and
 * reports taps to an OnItemClickListener. An action with no text takes its label from
 * SocializeConfig's table for its type, and its placeholder icon comes from the icon table by the
 * same rule. RecyclerItemDecoration pads grid cells so that outer columns get edge spacing and
 * inner gaps are split evenly between neighbours.
 */
package com.torsavex.awesome.socialize.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsavex.awesome.socialize.R;
import com.torsavex.awesome.socialize.base.SocializeConfig;
import com.torsavex.awesome.socialize.listener.OnItemClickListener;
import com.torsavex.awesome.socialize.model.SocializeModel;
import com.torsavex.awesome.socialize.view.CircleImageView;

import java.util.List;

public class SocializeAdapter extends RecyclerView.Adapter<SocializeAdapter.ViewHolder> {

    /**
     * The list is held by reference and read at bind time; setModels does not notify the adapter,
     * so a refresh has to be triggered separately.
     */
    private List<SocializeModel.ActionModel> models;
    private int selectedPosition = -1;
    private Context context;
    private OnItemClickListener itemClickListener;

    public SocializeAdapter(Context mContext, OnItemClickListener click) {
        this.context = mContext;
        this.itemClickListener = click;
    }

    public void setModels(List<SocializeModel.ActionModel> models) {
        this.models = models;
    }

    public void setSelectedPosition(int selectedPos) {
        this.selectedPosition = selectedPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet_action_dialog, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against binding before any models are set; getItemCount already returns 0 in that
        // case.
        if (models == null || models.size() <= 0) return;
        final SocializeModel.ActionModel actionModel = models.get(position);
        if (actionModel == null) return;
        // The table label is used only when text is empty and the type has an entry; otherwise
        // text is shown as is, so an unknown type with no text shows an empty label.
        if (TextUtils.isEmpty(actionModel.text) && SocializeConfig.labelByType.containsKey(actionModel.type))
            holder.textView.setText(SocializeConfig.labelByType.get(actionModel.type));
        else
            holder.textView.setText(actionModel.text);
        int resId;
        // Types missing from iconResByType, such as custom, fall back to the custom drawable.
        if (SocializeConfig.iconResByType.containsKey(actionModel.type))
            resId = SocializeConfig.iconResByType.get(actionModel.type);
        else resId = R.drawable.custom;
        RequestOptions requestOptions = new RequestOptions().placeholder(resId);
        // The type icon serves only as a placeholder while Glide loads actionModel.icon into the
        // view.
        Glide.with(context).load(actionModel.icon).apply(requestOptions).into(holder.iconView);
        // The lambda captures the position given at bind time, and that is the value the listener
        // receives.
        holder.actionLayout.setOnClickListener(v -> dispatchItemClick(actionModel, position, v));
    }

    private void dispatchItemClick(SocializeModel.ActionModel actionModel, int position, View view) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(actionModel, position);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iconView;
        TextView textView;
        LinearLayout actionLayout;

        public ViewHolder(View view) {
            super(view);
            iconView = (CircleImageView) view.findViewById(R.id.icon);
            textView = (TextView) view.findViewById(R.id.tv);
            actionLayout = (LinearLayout) view.findViewById(R.id.ll_action);
        }
    }

    public static class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

        private int edgeSpacing;
        private int spacing;
        private int spanCount;

        public RecyclerItemDecoration(int edgeSpacing, int spacing, int spanCount) {
            this.edgeSpacing = edgeSpacing;
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With spanCount 4, spacing 10 and edgeSpacing 16, position 0 gets left 16 and right
            // 5, position 3 gets left 5 and right 16, and positions 1 and 2 get 5 on both sides.
            // With spanCount 1 the first branch always applies. Odd spacing loses a pixel to
            // integer division, so spacing 11 gives 5 per side.
            int childPosition = parent.getChildAdapterPosition(view);
            if (parent.getChildCount() > 0) {
                if (childPosition % spanCount == 0) {
                    outRect.left = edgeSpacing;
                    outRect.right = spacing / 2;
                } else if (childPosition % spanCount == (spanCount - 1)) {
                    outRect.left = spacing / 2;
                    outRect.right = edgeSpacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }
        }
    }

}
