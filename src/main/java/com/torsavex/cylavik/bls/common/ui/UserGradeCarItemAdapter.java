/*
 * Binds grade car models into data binding rows for a list. Each row gets its model, first and
 * last flags, a fixed width on its left and right parts, and a click handler that reports the
 * model and position to the listener. The list is kept both in the adapter base and in data, and
 * data is used only to find the last row.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.UserGradeInfo;
import com.torsavex.cylavik.bls.common.ui.databinding.ItemUserGradeWithCarBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class UserGradeCarItemAdapter extends SingleTypeAdapter<UserGradeInfo.GradeCarModel> {

    private int itemWidth;
    /**
     * Held weakly. Once the context has been cleared, rows stop after setting their flags.
     */
    private WeakReference<Context> contextRef;
    private OnItemClickListener listener;
    private List<UserGradeInfo.GradeCarModel> data;

    public UserGradeCarItemAdapter(Context context, int itemLayoutId, int itemWidth) {
        super(context, itemLayoutId);
        this.contextRef = new WeakReference<>(context);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(ViewHolder holder, final UserGradeInfo.GradeCarModel model, final int position) {
        if (holder == null || model == null) {
            return;
        }

        ItemUserGradeWithCarBinding realBinding = (ItemUserGradeWithCarBinding) holder.getBinding();
        if (realBinding == null) {
            return;
        }

        holder.setItem(model);
        realBinding.setIsFirst(position == 0);
        // isLast uses the list given to setData. If no list was given, no row is marked last.
        if (!EmptyUtil.isEmpty(data)) {
            realBinding.setIsLast(position == data.size() - 1);
        } else {
            realBinding.setIsLast(false);
        }

        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        realBinding.setCarModel(model);

        // A layout params cast that does not match is caught and logged, and the widths from the
        // layout stay in place.
        try {
            LinearLayout.LayoutParams leftViewParams = (LinearLayout.LayoutParams) realBinding.leftView.getLayoutParams();
            leftViewParams.width = itemWidth;
            realBinding.leftView.setLayoutParams(leftViewParams);
            LinearLayout.LayoutParams rightViewParams = (LinearLayout.LayoutParams) realBinding.rightView.getLayoutParams();
            rightViewParams.width = itemWidth;
            realBinding.rightView.setLayoutParams(rightViewParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The position is captured at bind time and reported unchanged on click.
        realBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model, position);
                }
            }
        });
        // Applies the new variables now rather than on the next frame, so recycled rows do not
        // show old values.
        realBinding.executePendingBindings();
    }

    public void setData(List<UserGradeInfo.GradeCarModel> data) {
        // Keeps this copy in step with the base adapter's items, so isLast sees the same size.
        this.data = data;
        setItems(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(UserGradeInfo.GradeCarModel model, int position);
    }

}
