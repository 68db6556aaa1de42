// Stand-in for the multi-type adapter of the older base library's common.adapter.recycler package, written from its
// caller ArticleListWithTabBarFragment (com.oblalor.android.haoche_c.ui.discovery): new MultiTypeAdapter<>(context),
// addItemViewDelegate(itemView) once per row type (title rows and child rows), setData(list), notifyDataSetChanged(),
// setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {...}), and it is set on a RecyclerView. The same
// screen in the newer app version (com.cylavik.discovery.ArticleListWithTabBarFragment) does the same with the build's
// common.adapter.recyclerview.MultiTypeAdapter, passing its row types (ItemViewType) to addItemViewType, so this is that
// adapter under the older names.
package common.adapter.recycler;

import android.content.Context;
import android.view.View;

import common.adapter.recyclerview.ItemViewType;

public class MultiTypeAdapter<T> extends common.adapter.recyclerview.MultiTypeAdapter<T> {

    /** Row click callbacks, as the caller implements them. */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    public MultiTypeAdapter(Context context) {
        super(context);
    }

    /** Registers a row type. */
    public MultiTypeAdapter<T> addItemViewDelegate(ItemViewType<T> itemViewType) {
        addItemViewType(itemViewType);
        return this;
    }

    /** Sets the row click listener; null removes it. */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            setOnItemClickListener((common.adapter.recyclerview.MultiTypeAdapter.OnItemClickListener) null);
            return;
        }
        setOnItemClickListener(new common.adapter.recyclerview.MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, common.adapter.recyclerview.ViewHolder viewHolder, int position) {
                listener.onItemClick(view, new ViewHolder(viewHolder), position);
            }

            @Override
            public boolean onItemLongClick(View view, common.adapter.recyclerview.ViewHolder viewHolder,
                                           int position) {
                return listener.onItemLongClick(view, new ViewHolder(viewHolder), position);
            }
        });
    }
}
