// Stand-in for the shrunk common.a.a.f of the older base library: the multi-type list adapter, written from its callers in
// com.oblalor.android.haoche_c.ui.discovery (BaseTabFragment, ArticleContentFragment, RelevantArticleFragment,
// RelevantCarFragment, RelevantCarTagFragment). They return it from BaseListFragment.generateAdapter(), which the build's
// common.mvvm.view.BaseListFragment declares as common.adapter.recyclerview.MultiTypeAdapter, so it is that adapter
// under its shrunk name: new f<>(context); a(itemViewType) registers a row type (the callers pass their item views, one
// per row layout); a(listener) sets the row click listener, whose callbacks get the row as a k holder; e(position)
// answers the data item at that position (BaseTabFragment null-checks it).
package common.a.a;

import android.content.Context;
import android.view.View;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

public class f<T> extends MultiTypeAdapter<T> {

    /** Row click callbacks, as the callers implement them. */
    public interface a_2 {
        void onItemClick(View view, k holder, int position);

        boolean onItemLongClick(View view, k holder, int position);
    }

    public f(Context context) {
        super(context);
    }

    /** Registers a row type. */
    public f<T> a(ItemViewType<T> itemViewType) {
        addItemViewType(itemViewType);
        return this;
    }

    /** Sets the row click listener; null removes it. */
    public void a(final a_2 listener) {
        if (listener == null) {
            setOnItemClickListener(null);
            return;
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                listener.onItemClick(view, new k(viewHolder), position);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return listener.onItemLongClick(view, new k(viewHolder), position);
            }
        });
    }

    /** The data item at position, or null when position is outside the list. */
    public T e(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return getItem(position);
    }
}
