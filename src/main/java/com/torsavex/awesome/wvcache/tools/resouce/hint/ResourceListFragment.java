/*
 * Shows one package's cached resources, filtered by whether they have been hit. onCreate reads the
 * IS_HINT flag, which defaults to true, and the package name from the arguments. onCreateView
 * inflates the list and creates its adapter. onViewCreated then looks the package up in
 * PackageManager.getResourceMap. It keeps entries with a positive hintCount when isHint is true,
 * or a zero hintCount when it is false. A missing name or map leaves the list empty.
 */
package com.torsavex.awesome.wvcache.tools.resouce.hint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.wvcache.PackageManager;
import com.torsavex.awesome.wvcache.monitor.H5ResourceEntity;
import com.torsavex.awesome.wvcache.tools.R;
import com.torsavex.awesome.wvcache.tools.base.BaseAdapter;
import com.torsavex.awesome.wvcache.tools.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ResourceListFragment extends Fragment {
    private boolean isHint = true;
    private String packageName;

    /**
     * Reused across view creations; cleared and refilled in onViewCreated, then handed to the
     * adapter.
     */
    private final List<H5ResourceEntity> resourceEntities = new ArrayList<>();

    private PackageDetailAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing IS_HINT key falls back to true, so without that key the page lists hit
            // resources.
            isHint = bundle.getBoolean("IS_HINT", true);
            packageName = bundle.getString("OFFLINE_PACKAGE_NAME");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wvcache_debug_fragment_resource_list, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.resourceListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new PackageDetailAdapter();
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // The cast assumes the map's value for a package is a HashMap of resources; the order of
        // entries follows that map, not the hit counts.
        HashMap<String, H5ResourceEntity> mapData = (HashMap) PackageManager.getResourceMap().get(packageName);
        if (null == mapData) {
            return;
        }

        // Cleared before refilling so a recreated view does not duplicate entries.
        resourceEntities.clear();
        for (H5ResourceEntity entity : mapData.values()) {
            if (entity == null) {
                continue;
            }

            // A hintCount of 3 lands in the hit page and 0 in the not-hit page; a negative count
            // would match neither filter.
            if (isHint ? entity.hintCount.get() > 0 : entity.hintCount.get() == 0) {
                resourceEntities.add(entity);
            }
        }

        adapter.setData(resourceEntities);
    }

    private static class PackageDetailAdapter extends BaseAdapter<BaseViewHolder<H5ResourceEntity>, H5ResourceEntity> {
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        @NonNull
        @Override
        public BaseViewHolder<H5ResourceEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder<>(parent, R.layout.wvcache_debug_item_package_detail);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            H5ResourceEntity dataEntity = getItem(position);

            viewHolder.setText(R.id.packageDetailItemKeyTv, String.format("[h5链接]: %s", dataEntity.h5Url));
            viewHolder.setText(R.id.packageDetailItemValueTv, String.format("[本地链接]: %s", dataEntity.localPath));

            // The hit row is shown for any non-zero count and hidden otherwise, which also resets
            // recycled rows.
            boolean isHint = dataEntity.hintCount.get() != 0;
            viewHolder.setVisible(R.id.packageDetailItemHintTv, isHint);
            if (isHint) {
                // hintCount is printed through its string form, and lastHintTimestamp is read as
                // epoch milliseconds and shown as yyyy-MM-dd HH:mm:ss in the device's default
                // locale.
                viewHolder.setText(R.id.packageDetailItemHintTv, String.format("[命中次数]: %s, [最近命中]：%s", dataEntity.hintCount, dateFormat.format(new Date(dataEntity.lastHintTimestamp))));
            }
        }
    }
}
