/*
 * Wraps a RecyclerView item view with three things: a per-id view cache, the data-binding object
 * when the layout has one, and a tag that doubles as the bound data item. Holders come from
 * create, or from inflateWithCover. That method inflates a layout and can lay a RippleCoverView
 * with id cover_view over it. When the root is not a FrameLayout or RelativeLayout, it first wraps
 * the root in a new FrameLayout.
 */
package common.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import common.widget.R;
import common.widget.RippleCoverView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views found by getView, keyed by view id and filled lazily on first lookup.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private ViewDataBinding binding;
    private Object tag = null;

    private ViewHolder(Context context, View itemView) {
        super(itemView);
        try {
            // DataBindingUtil.bind throws IllegalArgumentException for a view that is not the root
            // of a data-binding layout; binding then stays null and getBinding returns null.
            binding = DataBindingUtil.bind(itemView);
        } catch (IllegalArgumentException e) {
            // not a data binding layout
        }
    }

    public static ViewHolder create(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public <T extends View> T getItemView() {
        return (T) itemView;
    }

    /**
     * The other names of setTag and getTag: the data item bound to this holder.
     */
    public ViewHolder setItem(Object item) {
        return setTag(item);
    }

    public <T> T getItem() {
        return getTag();
    }

    public <T> T getTag() {
        return (T) tag;
    }

    public <T extends View> T getView(int viewId) {
        // A null from findViewById is stored but still reads as a miss here, so an id absent from
        // the layout is searched again on every call.
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (T) v;
    }

    public static ViewHolder inflate2(Context context, ViewGroup parent, int res) {
        // Same as inflateWithCover with the cover turned off.
        return inflateWithCover(context, parent, res, false);
    }

    public static ViewHolder inflateWithCover(Context context, ViewGroup parent, @LayoutRes int res, boolean addCoverView) {
        // Inflates against the parent for its layout params but with attachToRoot false, leaving
        // the RecyclerView to attach the view itself.
        View itemView = LayoutInflater.from(context).inflate(res, parent, false);
        if (!addCoverView) {
            return new ViewHolder(context, itemView);
        }
        View v = new RippleCoverView(context);
        v.setId(R.id.cover_view);
        // These layouts let children overlap, so the cover is added straight to the root as its
        // last child and drawn on top; any other root is wrapped instead.
        if (itemView instanceof FrameLayout || itemView instanceof RelativeLayout) {
            ((ViewGroup) itemView).addView(v);
        } else  {
            FrameLayout viewGroup = new FrameLayout(context);
            viewGroup.addView(itemView);
            viewGroup.addView(v);
            try {
                // Binds the original root and stores the result on the wrapper under the
                // data-binding library's tag id; a layout without data binding throws and the tag
                // is left unset.
                viewGroup.setTag(com.android.databinding.library.R.id.dataBinding, DataBindingUtil.bind(itemView));
            } catch (IllegalArgumentException e) {
                // not a data binding layout
            }
            itemView = viewGroup;
        }
        return new ViewHolder(context, itemView);
    }

    public <T extends ViewDataBinding> T getBinding() {
        return (T) binding;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ViewHolder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

}
