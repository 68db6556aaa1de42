/*
 * Wraps one RecyclerView row inflated from a layout id and caches child views by id, so repeated
 * binds do not search the tree again; the setters return this so calls can be chained.
 */
package com.torsavex.awesome.wvcache.tools.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder：按布局创建条目，缓存子View
 *
 * @param <T> 条目数据类型
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by id, filled on the first getView for each id.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id yields null, and since a stored null reads back as absent it is
            // searched again on each call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is used.
        return (V) view;
    }

    public BaseViewHolder<T> setText(int id, CharSequence text) {
        View view = getView(id);
        // Views that are not TextViews, and missing ids, are skipped silently.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public BaseViewHolder<T> setVisible(int id, boolean visible) {
        View view = getView(id);
        if (view != null) {
            // Hidden views use GONE, so they take no space in the row.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }
}
