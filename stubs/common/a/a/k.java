// Stand-in for the shrunk common.a.a.k of the older base library (the row holder handed out by common.a.a.f), written
// from its callers in com.oblalor.android.haoche_c.ui.discovery (BaseTabFragment, ArticleContentFragment and the
// Relevant*Fragment lists): b(item) stores the row's data item on the holder while binding, A() reads it back in the
// click listener (the callers cast it to their item type and null-check it), z() gives the row's data binding (the
// callers cast it to the row layout's generated binding class). It is a view of the build's
// common.adapter.recyclerview.ViewHolder, which keeps the item and the binding.
package common.a.a;

import android.databinding.ViewDataBinding;

import common.adapter.recyclerview.ViewHolder;

public class k {
    private final ViewHolder holder;

    public k(ViewHolder holder) {
        this.holder = holder;
    }

    /** The data item stored by b(); null when none was stored. */
    public <T> T A() {
        return holder.getItem();
    }

    /** Stores the row's data item on the holder. */
    public k b(Object item) {
        holder.setItem(item);
        return this;
    }

    /** The row's data binding; null for a layout without data binding. */
    public <T extends ViewDataBinding> T z() {
        return holder.getBinding();
    }
}
