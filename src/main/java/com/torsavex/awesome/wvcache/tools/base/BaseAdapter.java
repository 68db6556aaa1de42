/*
 * Holds the items for a RecyclerView adapter and routes binding to onBindItem for holders of type
 * BaseViewHolder.
 */
package com.torsavex.awesome.wvcache.tools.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类：持有数据，onBindItem绑定一条
 *
 * @param <VH> ViewHolder类型
 * @param <T>  条目数据类型
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * The adapter's own list; setData copies into it, so later changes to the caller's list do not
     * show until setData is called again.
     */
    private final List<T> data = new ArrayList<>();

    /**
     * 替换全部数据并刷新
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live internal list; changes made through it need a notify call to appear.
        return data;
    }

    public T getItem(int position) {
        // Out of range gives null rather than throwing, for example position -1 when a holder has
        // no position.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Other holder types get no binding unless a subclass overrides this method.
        if (holder instanceof BaseViewHolder) {
            onBindItem((BaseViewHolder) holder, position);
        }
    }

    /**
     * 绑定一条数据；子类覆盖此方法或onBindViewHolder
     */
    public void onBindItem(BaseViewHolder holder, int position) {
    }
}
