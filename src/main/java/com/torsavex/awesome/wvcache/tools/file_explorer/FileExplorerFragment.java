/*
 * Browses the offline-package cache folder in a list. It starts at WVCache's cache directory, and
 * tapping a folder lists that folder's children. The back key climbs one level at a time until the
 * starting folder is reached, after which BaseActivity handles back normally. current tracks the
 * folder shown and is changed only by show.
 */
package com.torsavex.awesome.wvcache.tools.file_explorer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.tools.R;
import com.torsavex.awesome.wvcache.tools.base.BaseAdapter;
import com.torsavex.awesome.wvcache.tools.base.BaseFragment;
import com.torsavex.awesome.wvcache.tools.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件浏览：列出离线包缓存目录，点击目录进入，返回键回到上一级
 */
public class FileExplorerFragment extends BaseFragment {

    private final FileAdapter adapter = new FileAdapter();
    /**
     * Starting folder; the back key never climbs above it.
     */
    private File root;
    private File current;

    @Override
    protected int getLayoutId() {
        return R.layout.wvcache_debug_fragment_resource_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.resourceListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A null cache directory gives an empty list.
        root = WVCache.getCacheDir();
        show(root);
    }

    @Override
    protected boolean onBackPressed() {
        // Goes up one level only while below the root; at the root, or without a parent, the back
        // key is left to the activity.
        if (current != null && root != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
            return true;
        }
        return false;
    }

    private void show(File dir) {
        current = dir;
        List<File> files = new ArrayList<>();
        // listFiles gives null for a path that is not a directory or cannot be read, which shows
        // as an empty list; entries keep the order the file system returns.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
        }
        adapter.setData(files);
    }

    private class FileAdapter extends BaseAdapter<BaseViewHolder<File>, File> {

        @Override
        public BaseViewHolder<File> onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder<File> holder = new BaseViewHolder<>(parent, R.layout.wvcache_debug_item_package_list);
            // The position is read at click time because rows are reused. A holder no longer bound
            // gives -1, getItem returns null and the tap is ignored, as are taps on plain files.
            holder.itemView.setOnClickListener(v -> {
                File file = getItem(holder.getAdapterPosition());
                if (file != null && file.isDirectory()) {
                    show(file);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<File> holder, int position) {
            // Binding goes straight to onBindItem because the holder here is always a
            // BaseViewHolder.
            onBindItem(holder, position);
        }

        @Override
        public void onBindItem(BaseViewHolder holder, int position) {
            File file = getItem(position);
            if (file == null) {
                return;
            }
            holder.setText(R.id.itemPackageListTitleTv, file.getName());
            holder.setText(R.id.itemPackageListStatusTv, file.isDirectory() ? "目录" : "文件");
            // Size is shown in plain bytes, such as 2048B; folders show no size.
            holder.setText(R.id.itemPackageListFileSizeTv, file.isDirectory() ? "" : file.length() + "B");
        }
    }
}
