// Stand-in for the shrunk common.a.a.j of the older base library: the single-layout adapter, written from its callers
// RelevantCarFragment and RelevantCarTagFragment (com.oblalor.android.haoche_c.ui.discovery.detail). They create it as
// new j<Item>(context, layoutId) { protected void a(k holder, Item item, int position) {...} }, return it as an f, and
// bind every row in a(): every item uses the one layout, and a() is called for each bound row with its position. Works
// as the build's common.adapter.recyclerview.SingleTypeAdapter does.
package common.a.a;

import android.content.Context;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public abstract class j<T> extends f<T> {

    public j(Context context, final int layoutId) {
        super(context);
        a(new ItemViewType<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int adapterPosition) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T item, int adapterPosition) {
                a(new k(holder), item, adapterPosition);
            }
        });
    }

    /** Binds one row: holder of the row, its data item, its adapter position. */
    protected abstract void a(k holder, T item, int position);
}
