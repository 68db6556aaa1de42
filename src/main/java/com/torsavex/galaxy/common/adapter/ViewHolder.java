package com.torsavex.galaxy.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of the adapters in this package: wraps an item view, caches child views by id
 * and gives the item's data binding when its layout has one.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;
    private Object item;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public static ViewHolder createFromView(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    /**
     * Inflates the layout with the parent's layout params, without attaching it.
     */
    public static ViewHolder createFromLayout(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        return inflate(context, parent, layoutId, false);
    }

    public static ViewHolder inflate(Context context, ViewGroup parent, @LayoutRes int layoutId, boolean attachToRoot) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        return new ViewHolder(context, itemView);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The data item bound to this holder, kept for click handling.
     */
    public void setItem(Object item) {
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem() {
        return (T) item;
    }

    public void setModel(Object model) {
        setItem(model);
    }

    /**
     * The same as setItem.
     */
    public void bind(Object item) {
        setItem(item);
    }

    public <T> T getModel() {
        return getItem();
    }

    public void setData(Object data) {
        setItem(data);
    }

    public <T> T getData() {
        return getItem();
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The child view with this id, found once and cached.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The item view's data binding, bound on first use; null when the layout has none.
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getBinding() {
        T binding = (T) DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            try {
                binding = (T) DataBindingUtil.bind(convertView);
            } catch (IllegalArgumentException notADataBindingLayout) {
                return null;
            }
        }
        return binding;
    }
}
