package common.adapter.recyclerview;

import android.view.View;

/**
 * Default answers of the optional item-view-type methods, for view types that implement only the
 * layout, the match and the binding: no ready-made item view, inflate by layout id, clickable,
 * not fixed and not spanning the full row.
 */
public final class ItemViewTypeHelper {

    private ItemViewTypeHelper() {
    }

    public static boolean hasItemView(Object itemViewType) {
        return false;
    }

    public static boolean useItemView(Object itemViewType) {
        return false;
    }

    public static boolean defaultHasItemView(Object itemViewType) {
        return false;
    }

    public static View getItemView(Object itemViewType) {
        return null;
    }

    public static View defaultItemView(Object itemViewType) {
        return null;
    }

    public static View createItemView(Object itemViewType) {
        return null;
    }

    public static View createView(Object itemViewType) {
        return null;
    }

    public static boolean hasCustomView(Object itemViewType) {
        return false;
    }

    public static boolean useCustomView(Object itemViewType) {
        return false;
    }

    public static View getCustomView(Object itemViewType) {
        return null;
    }

    public static boolean useCoverView(Object itemViewType) {
        return false;
    }

    public static boolean isFixed(Object itemViewType) {
        return false;
    }

    public static boolean isFullSpan(Object itemViewType) {
        return false;
    }

    public static boolean isClickEnabled(Object itemViewType) {
        return true;
    }

    /** No layout: the view type supplies its own item view. */
    public static int getLayoutId(Object itemViewType) {
        return 0;
    }

    /** Binds nothing. */
    public static void convert(Object itemViewType, ViewHolder holder, Object item, int position) {
    }
}
