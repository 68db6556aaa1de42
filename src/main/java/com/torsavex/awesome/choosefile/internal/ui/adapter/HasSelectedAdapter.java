/*
 * Adapter for a RecyclerView strip of thumbnails backed by a shared SelectedItemCollection, from
 * which the count, the bound Item and the loaded Uri are all read by index. Each bind checks heap
 * use and picks a thumbnail size that shrinks as the heap fills. It then loads the image, and
 * retries at half size after a Canvas or out-of-memory failure. One index, selectedPosition, gets
 * a green frame when showSelection is on. Clicks and removals go to a single listener.
 */
package com.torsavex.awesome.choosefile.internal.ui.adapter;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.choosefile.R;
import com.torsavex.awesome.choosefile.internal.entity.Item;
import com.torsavex.awesome.choosefile.internal.entity.SelectionSpec;
import com.torsavex.awesome.choosefile.internal.model.SelectedItemCollection;
import com.torsavex.awesome.choosefile.internal.utils.UIUtils;

public class HasSelectedAdapter extends RecyclerView.Adapter<HasSelectedAdapter.SelectItemViewHolder> {

    public interface OnSelectedItemClick {
        void onItemClick(Item item);

        void onItemRemove(Item item);
    }

    /**
     * Read by index on each bind, and the adapter keeps no copy.
     */
    private final SelectedItemCollection selectedItems;
    private OnSelectedItemClick itemClickListener;

    /**
     * -1 means no highlight, since no bound index equals it.
     */
    private int selectedPosition = -1;
    private boolean showSelection ;

    public HasSelectedAdapter(SelectedItemCollection selectedItems, boolean showSelection) {
        this.selectedItems = selectedItems;
        this.showSelection = showSelection;
    }

    public int getItemPosition(Item item) {
        int position = selectedItems.e(item);
        // A result above 0 is lowered by one, while 0 and negatives pass through: 3 becomes 2, and
        // 0 stays 0.
        return position > 0 ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        return selectedItems.f();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectItemViewHolder holder, int i) {
        Context context = holder.getThumbnail().getContext();
        // The heap is checked on every bind, before the thumbnail size is chosen.
        trimMemoryIfNeeded(context);

        // bind only sets click handlers, and captures the listener held at this moment.
        holder.bind((Item) selectedItems.b().get(i), itemClickListener);
        // Items and Uris are read at the same index i, so both lists must match in order and
        // length.
        Uri item = (Uri) selectedItems.d().get(i);
        Point thumbnailSize = calculateThumbnailSize(holder.getThumbnail().getContext());

        // 带异常处理的图片加载
        try {
            // Catching Throwable also covers OutOfMemoryError. A failure that is neither OOM nor
            // mentions Canvas is swallowed with no retry.
            SelectionSpec.b().imageEngine.d(holder.getThumbnail().getContext(),
                    thumbnailSize.x,
                    thumbnailSize.y,
                    holder.getThumbnail(), item);
        } catch (Throwable e) {
            // 处理Canvas相关和OutOfMemory错误
            if (e.getMessage() != null && e.getMessage().contains("Canvas") ||
                    e instanceof OutOfMemoryError) {
                // 降级处理
                collectGarbage(holder.getThumbnail().getContext());
                // The retry uses half size, so 96 becomes 48. A second failure is dropped, and the
                // view keeps whatever it already showed.
                try {
                    SelectionSpec.b().imageEngine.d(holder.getThumbnail().getContext(),
                            thumbnailSize.x/2,
                            thumbnailSize.y/2,
                            holder.getThumbnail(), item);
                } catch (Throwable ignored) {
                    // 降级加载也失败时忽略
                }
            }
        }

        // Both branches set the background, so a recycled view never keeps an old green frame.
        if (showSelection && selectedPosition == i) {
            holder.getForeground().setBackgroundResource(R.drawable.bg_rect_green);
        } else {
            holder.getForeground().setBackgroundResource(android.R.color.transparent);
        }
    }

    @NonNull
    @Override
    public SelectItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed for layout params, but the view is not attached, as RecyclerView
        // expects.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chossefile_item_selected, viewGroup, false);
        return new SelectItemViewHolder(view);
    }

    /**
     * This always subtracts one, so 0 becomes -1, unlike getItemPosition. It does not notify the
     * adapter, so the frame moves only when the caller triggers a rebind.
     */
    public int updateSelectedPosition(Item item) {
        selectedPosition = selectedItems.e(item);
        selectedPosition--;//0 base,minus one
        return selectedPosition;
    }

    public static class SelectItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private ImageView removeButton;
        private FrameLayout foreground;

        SelectItemViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.iv_container);
            removeButton = (ImageView) view.findViewById(R.id.iv_remove);
            foreground = (FrameLayout) view.findViewById(R.id.fl_fg);
        }

        FrameLayout getForeground() {
            return foreground;
        }

        ImageView getThumbnail() {
            return thumbnail;
        }

        /**
         * With a null listener, the click does nothing.
         */
        private static void dispatchClick(OnSelectedItemClick listener, Item item, View view) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        private static void dispatchRemove(OnSelectedItemClick listener, Item item, View view) {
            if (listener != null) {
                listener.onItemRemove(item);
            }
        }

        /**
         * The lambdas capture item and listener at bind time, and a rebind replaces them.
         */
        public void bind(final Item item, final OnSelectedItemClick listener) {
            thumbnail.setOnClickListener(v -> dispatchClick(listener, item, v));
            removeButton.setOnClickListener(v -> dispatchRemove(listener, item, v));
        }
    }




    /**
     * 内存使用率过高时尝试清理
     */
    private void trimMemoryIfNeeded(Context context) {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();

        // This is the fraction of the max heap in use. For example, 400 MB used of 512 MB is about
        // 0.78, which requests no GC.
        float memoryUsage = (float) (totalMemory - freeMemory) / maxMemory;

        if (memoryUsage > 0.8f) {
            // 内存使用率超过80%时，尝试清理
            System.gc();
            
            // Above 0.9, a second GC and finalization request follows the first.
            if (memoryUsage > 0.9f) {
                // 内存使用率超过90%时，进行深度清理
                collectGarbage(context);
            }
        }
    }

    /**
     * 垃圾回收辅助方法
     */
    private void collectGarbage(Context context) {
        try {
            System.gc();
            System.runFinalization();
        } catch (Exception ignored) {
            // 忽略GC异常
        }
    }

    /**
     * 计算缩略图目标尺寸，避免过大的位图
     */
    private Point calculateThumbnailSize(Context context) {
        // 获取可用内存信息
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        
        // 计算内存使用率
        float memoryUsage = (float) (totalMemory - freeMemory) / maxMemory;
        
        // 基于内存使用率动态调整缩略图尺寸
        int baseSize = UIUtils.a(context, 64);
        
        // With a base of 192, usage above 0.9 gives 96, above 0.8 gives 144 (the cast truncates),
        // and otherwise 192.
        if (memoryUsage > 0.9f) {
            // 内存紧张，使用更小的尺寸
            baseSize = baseSize / 2;
            return new Point(baseSize, baseSize);
        } else if (memoryUsage > 0.8f) {
            // 内存一般，适度缩小
            baseSize = (int) (baseSize * 0.75);
            return new Point(baseSize, baseSize);
        }
        
        return new Point(baseSize, baseSize);
    }

    /**
     * Sets the highlight without notifying, so the caller must redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Only holders bound after this call get the new listener.
     */
    public void setItemClickListener(OnSelectedItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
