// Stand-in for the row holder of the older base library's common.adapter.recycler package, written from its caller
// ArticleListWithTabBarFragment (com.oblalor.android.haoche_c.ui.discovery): the left tab bar's click listener reads the
// row's data item with getItemData() and casts it to CategoryItemModel (null-checked). The newer version of this library
// in the build, common.adapter.recyclerview, keeps the item on its ViewHolder (getItem()); this is a view of that holder.
package common.adapter.recycler;

public class ViewHolder {
    private final common.adapter.recyclerview.ViewHolder holder;

    public ViewHolder(common.adapter.recyclerview.ViewHolder holder) {
        this.holder = holder;
    }

    /** The data item stored on the row; null when none was stored. */
    public <T> T getItemData() {
        return holder.getItem();
    }
}
