/*
 * Lists each non-null package entry from PackageManager.getPackageAndVersion with its status,
 * version, archive and folder sizes, and cached resource counts by file type. On each view
 * creation, loadData rebuilds mPackageDebugList, using getMapJsons for the counts, and hands the
 * list to the adapter. Tapping a row opens PackageDetailTabFragment for that package only when its
 * status is 1; any other status shows a toast instead. The adapter holds the fragment through a
 * weak reference, so rows can navigate without keeping it reachable.
 */
package com.cylavik.android.wvcachetools.hint_analyze;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.android.wvcachetools.R;
import com.cylavik.android.wvcachetools.TitleBar;
import com.cylavik.android.wvcachetools.base.BaseAdapter;
import com.cylavik.android.wvcachetools.base.BaseFragment;
import com.cylavik.android.wvcachetools.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.cylavik.component.wvcache.PackageManager;
import tech.cylavik.component.wvcache.WVCache;
import tech.cylavik.component.wvcache.monitor.H5ResourceEntity;
import tech.cylavik.component.wvcache.remote.model.PackageAndVersionEntity;
import tech.cylavik.component.wvcache.utils.FileUtil;

public class PackageListFragment extends BaseFragment {

    /**
     * Reused across loads: cleared and refilled by loadData, then passed to the adapter.
     */
    private final List<PackageDebugEntity> mPackageDebugList = new ArrayList<>();

    private PackageListAdapter packageListAdapter;

    @Override
    protected int onRequestLayout() {
        return R.layout.wvcache_debug_fragment_package_list;
    }

    @Override
    protected boolean onBackPressed() {
        finish();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        TitleBar headerTb = (TitleBar) findViewById(R.id.packageListHeaderLayout);
        headerTb.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightTextClick() {
            }
        });
        // Must be created before loadData, which ends by calling setItems on it.
        packageListAdapter = new PackageListAdapter(this);
        RecyclerView packageListRecyclerView = (RecyclerView) findViewById(R.id.packageListRecyclerView);
        packageListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        packageListRecyclerView.setAdapter(packageListAdapter);

        loadData();
    }

    private void loadData() {
        mPackageDebugList.clear();
        // The loop calls getPackageAndVersion() again for the bound check and for each get instead
        // of holding one list.
        for (int i = 0; i < PackageManager.getPackageAndVersion().size(); i++) {
            PackageAndVersionEntity.PackageAndVersion packageAndVersion =
                (PackageAndVersionEntity.PackageAndVersion) PackageManager.getPackageAndVersion().get(i);
            // Null entries get no row, so the row count can be smaller than the source list size.
            if (packageAndVersion != null) {
                PackageDebugEntity entity = new PackageDebugEntity();
                entity.packageName = packageAndVersion.packageName;
                entity.version = packageAndVersion.version;
                entity.status = packageAndVersion.status;
                entity.statusContent = tech.cylavik.component.wvcache.remote.model.Package.getStatusContent(packageAndVersion.status);
                // Set to the time this list is built.
                entity.downloadTimestamp = System.currentTimeMillis();
                // The archive is at root/name.zip and the unpacked folder at root/name; for
                // example, root /data/wv and name home give /data/wv/home.zip and /data/wv/home.
                entity.zipSize = FileUtil.formatSize(String.format("%s/%s.zip",
                    WVCache.getLocalRootPath(), packageAndVersion.packageName));
                entity.dirSize = FileUtil.formatSize(String.format("%s/%s",
                    WVCache.getLocalRootPath(), packageAndVersion.packageName));
                // When the package has no entry in getMapJsons, all three counts keep their
                // default of 0.
                HashMap<String, H5ResourceEntity> resourceEntityMap =
                    (HashMap) PackageManager.getMapJsons().get(packageAndVersion.packageName);
                if (resourceEntityMap != null) {
                    int htmlCount = 0, jsCount = 0, otherCount = 0;
                    for (Map.Entry<String, H5ResourceEntity> entry : resourceEntityMap.entrySet()) {
                        // Entries with a null value or an empty localPath fall into no bucket.
                        if (entry != null && entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().localPath)) {
                            String localPath = entry.getValue().localPath;
                            // Matching is by case-sensitive suffix: app.js counts as js and
                            // page.html as html, while index.htm or APP.JS count as other.
                            if (localPath.endsWith(".js")) {
                                jsCount ++;
                            } else if (localPath.endsWith(".html")) {
                                htmlCount ++;
                            } else {
                                otherCount ++;
                            }
                        }
                    }
                    entity.htmlFileCount = htmlCount;
                    entity.jsFileCount = jsCount;
                    entity.otherFileCount = otherCount;
                }
                mPackageDebugList.add(entity);
            }
        }

        packageListAdapter.setItems(mPackageDebugList);
    }

    private static class PackageListAdapter extends BaseAdapter {
        /**
         * Weak, so a row kept by the adapter does not hold the fragment after it is gone.
         */
        private final WeakReference<BaseFragment> fragmentRef;

        public PackageListAdapter(BaseFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindItem((BaseViewHolder) holder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
            return createItemViewHolder(group, i);
        }

        public BaseViewHolder<PackageDebugEntity> createItemViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder<PackageDebugEntity> holder = new BaseViewHolder<>(
                parent, R.layout.wvcache_debug_item_package_list);
            // The position is read at click time, so the listener still finds the right item after
            // rows shift.
            holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
            return holder;
        }

        private void onItemClick(BaseViewHolder<PackageDebugEntity> holder, View view) {
            PackageDebugEntity entity = (PackageDebugEntity) getItem(holder.getAdapterPosition());
            // Uses the same status test as bindItem, which shows version, sizes and counts only
            // for status 1.
            if (entity.status == 1) {
                // Navigation is skipped if the fragment has already been collected.
                if (fragmentRef.get() != null) {
                    Bundle bundle = new Bundle();
                    // Key matches the one read in PackageDetailTabFragment.initData.
                    bundle.putString("OFFLINE_PACKAGE_NAME", entity.packageName);
                    fragmentRef.get().showContent(PackageDetailTabFragment.class, bundle);
                }
            } else {
                Toast.makeText(view.getContext(), "当前包未[启用]；", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Looks up the item by the holder's adapter position, not by the position argument.
            PackageDebugEntity entity = (PackageDebugEntity) getItem(holder.getAdapterPosition());
            holder.setViewText(R.id.itemPackageListTitleTv,
                String.format("[离线包名称]: %s", entity.packageName));
            holder.setViewText(R.id.itemPackageListStatusTv,
                String.format("[离线包状态]: %s", entity.statusContent));
            // Visibility is set on every bind because holders are recycled; hidden rows keep stale
            // text that is never shown.
            boolean enableStatus = entity.status == 1;
            holder.setViewVisible(R.id.itemPackageListVersionTv, enableStatus);
            holder.setViewVisible(R.id.itemPackageListFileSizeTv, enableStatus);
            holder.setViewVisible(R.id.itemPackageListFileCountTv, enableStatus);
            if (enableStatus) {
                holder.setViewText(R.id.itemPackageListVersionTv,
                    String.format("[离线包版本]: %s", entity.version));
                holder.setViewText(R.id.itemPackageListFileSizeTv,
                    String.format("[文件大小]: 压缩包: %s, 文件夹: %s", entity.zipSize, entity.dirSize));
                // Example: 2 html, 5 js and 1 other localPath give "2个html文件，5个js文件, 1个其他文件".
                holder.setViewText(R.id.itemPackageListFileCountTv,
                    String.format("[文件概述]: %s个html文件，%s个js文件, %s个其他文件", entity.htmlFileCount, entity.jsFileCount, entity.otherFileCount));
            }
        }
    }
}
