/*
 * Shows a server-configured list of permission groups, each with its current grant state, limited
 * to the groups this app requests in its manifest. onCreate sets up the title, the loading/error
 * helper and the RecyclerView, then loadData fetches the configuration. The response segments are
 * turned into header rows (type 1) and group rows (type 2) and placed in the adapter. Tapping a
 * status row opens a system settings page and sets a flag through the handler. On the next
 * onResume the flag makes every group row be checked again, changes are tracked and the list is
 * redrawn. Subclasses can add rows through appendCustomList and react to clicks through the
 * onCustom hooks.
 */
package com.torsavex.awesome.permission.runtime.ui.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.checker.PermissionChecker;
import com.torsavex.awesome.permission.checker.StandardChecker;
import com.torsavex.awesome.permission.runtime.Permission;
import com.torsavex.awesome.permission.runtime.setting.NotifySettingPage;
import com.torsavex.awesome.permission.runtime.ui.LayoutLoadingHelper;
import com.torsavex.awesome.permission.runtime.ui.detail.PermissionDetailActivity;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionGroupItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionDetailModel;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionListModel;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionService;
import com.torsavex.awesome.permission.statistic.PermissionTrack;
import com.torsavex.awesome.permission.util.BuildUtils;
import com.torsavex.awesome.permission.util.DisplayUtil;
import com.torsavex.awesome.permission.util.JSONHandler;
import com.torsavex.awesome.permission.util.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionListActivity extends FragmentActivity {

    /**
     * One static checker is shared by every instance of this activity and backs all group status
     * checks.
     */
    private static final PermissionChecker PERMISSION_CHECKER = new StandardChecker();
    /**
     * Message code posted by onPermissionStatusClick; only the handler turns it into the settings
     * flag.
     */
    private static final int MSG_WHAT_ENTER_NATIVE_SETTING = 1;
    protected PermissionAdapter mAdapter;
    protected LayoutLoadingHelper mLayoutLoadingHelper;
    private int mAppId;
    private String mAppVersion;
    private TextView mTitleView;
    /**
     * Filled in onCreate before loadData runs, so the manifest filter used by
     * translatePermissionSegment is ready before any response arrives.
     */
    private List<String> registerPermissionGroupCodes = new ArrayList<>();
    /**
     * Cleared in onResume as soon as the re-check starts, so later resumes skip the re-check until
     * settings are opened again.
     */
    private boolean hasStartNativeSetting = false;   // 是否进入过系统设置界面
    /**
     * A Handler built without a Looper binds to the creating thread's looper, which is the main
     * thread here; onDestroy drops its pending messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WHAT_ENTER_NATIVE_SETTING) {
                hasStartNativeSetting = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        setContentView(R.layout.permissionsdk_activity_permission_list);
        this.findViewById(R.id.permissionTitleBackIV).setOnClickListener(new FinishClickListener());
        mTitleView = findViewById(R.id.permissionTitleTV);
        // Switches between the list, error and loading views inside the decor view; ReloadCommand
        // lets the error view's retry call loadData again.
        mLayoutLoadingHelper = new LayoutLoadingHelper(
                getWindow().getDecorView(),
                R.id.permissionAcList, R.id.permissionAcErrorLayout, R.id.permissionAcLoadingLayout,
                new ReloadCommand());

        registerPermissionGroupCodes = loadPermissionGroupsFromManifest();
        mAppId = GzPermission.getAppId();
        mAppVersion = BuildUtils.getVersionName(this);
        initRecyclerView();
        loadData();
    }

    /**
     * Shows the loading view, then requests the list for this app id and version name; the
     * callback decides the title and whether content, an error or a no-data message is shown.
     */
    final void loadData() {
        mLayoutLoadingHelper.showLoading();
        PermissionService.createApi().getConfigList(mAppId, this.mAppVersion)
                .enqueue(new ResponseCallback<BaseResponse<PermissionListModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<PermissionListModel> result) {
                        // A response without data is treated like a failure: default title, server
                        // message, retry offered.
                        if (result.data == null) {
                            mTitleView.setText(getString(R.string.permission_page_list));
                            mLayoutLoadingHelper.showError(result.message);
                        } else {
                            mTitleView.setText(TextUtils.isEmpty(result.data.pageTitle) ?
                                    getString(R.string.permission_page_list) : result.data.pageTitle);
                            List<PermissionItem> allList = translate(result.data);
                            // Rows go in front of whatever the adapter already holds.
                            mAdapter.prependItems(allList);
                            // No segments, or every group filtered out, leaves an empty list, so a
                            // no-data message is shown without retry.
                            if (allList.isEmpty()) {
                                mLayoutLoadingHelper.showErrorWithoutRetry(getString(R.string.permission_page_no_data));
                            } else {
                                mLayoutLoadingHelper.showContent();
                            }
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMessage) {
                        mTitleView.setText(getString(R.string.permission_page_list));
                        mLayoutLoadingHelper.showError(errorMessage);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks only after a settings page was opened from this list and rows exist. The flag
        // is cleared first, so one return from settings triggers exactly one pass.
        if (hasStartNativeSetting && mAdapter != null && mAdapter.getItemCount() > 0) {
            hasStartNativeSetting = false;
            boolean isRefreshUi = false;
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                Object itemData = mAdapter.getItemData(i);
                if (!(itemData instanceof PermissionGroupItem)) continue;
                PermissionGroupItem pgItem = (PermissionGroupItem) itemData;
                // Notification rows read the system notification setting; other rows need a
                // groupModel and go through the checker. Rows with neither are left unchanged.
                if ("notification".equalsIgnoreCase(pgItem.code)) {
                    boolean isEnable = NotifySettingPage.areNotificationsEnabled(PermissionListActivity.this);
                    if (pgItem.status != isEnable) {    // 权限结果发生了变化
                        pgItem.status = isEnable;
                        // A tracking event is sent only when a row's status actually changed.
                        PermissionTrack.sendNotifyResult(PermissionListActivity.this, pgItem, isEnable);
                        isRefreshUi = true;
                    }
                } else if (pgItem.groupModel != null) {
                    boolean isEnable = checkGroupPermission(pgItem.groupModel);
                    if (isEnable != pgItem.status) {
                        pgItem.status = isEnable;
                        PermissionTrack.sendRequestResult(PermissionListActivity.this, pgItem, isEnable);
                        isRefreshUi = true;
                    }
                }
            }
            // One full redraw covers any number of changed rows.
            if (isRefreshUi) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a queued settings message so the handler does not act after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.permissionAcList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 6dp gap, converted to pixels, below every row.
                outRect.bottom = DisplayUtil.dip2px(PermissionListActivity.this, 6.0F);
            }
        });

        mAdapter = new PermissionAdapter();
        mAdapter.setOnItemClickListener((PermissionAdapter adapter, View view, int position) -> {
            onCustomItemClick(adapter, view, position);
        });
        // Dispatches child clicks by view id and row type; the custom hook then runs for every
        // child click, including ones already handled above.
        mAdapter.setOnItemChildClickListener((PermissionAdapter adapter, View view, int position) -> {
            int viewId = view.getId();
            Object itemData = adapter.getItemData(position);
            if (viewId == R.id.permissionStatusTv && itemData instanceof PermissionGroupItem) {
                onPermissionStatusClick((PermissionGroupItem) itemData);
            } else if (viewId == R.id.permissionSwitchStatusIv && itemData instanceof PermissionSwitchItem) {
                onSwitchClick(adapter, position, (PermissionSwitchItem) itemData);
            } else if (viewId == R.id.permissionSwitchEnterDetailTv || viewId == R.id.permissionEnterDetailTv) {
                onEnterDetailClick(adapter, position, itemData, null);
            }
            onCustomItemChildClick(adapter, view, position);
        });
        recyclerView.setAdapter(mAdapter);
    }

    private List<String> loadPermissionGroupsFromManifest() {
        // The full name is needed because java.lang.Runtime is imported implicitly and would
        // otherwise clash with the SDK's Runtime class.
        return Permission.getGroupCodes(com.torsavex.awesome.permission.runtime.Runtime.getRequestedPermissions(this));
    }

    /**
     * Template 1 gives one header row and template 2 gives zero or more group rows; other
     * templates are skipped. Custom rows go last. Example: a header segment plus a segment with
     * camera and location (both requested) gives [header, camera, location] followed by the custom
     * rows.
     */
    protected List<PermissionItem> translate(PermissionListModel data) {
        List<PermissionItem> allModels = new ArrayList<>();
        if (data.segments == null) return allModels;
        for (int i = 0; i < data.segments.size(); i++) {
            PermissionListModel.Segment segment = data.segments.get(i);
            switch (segment.template) {
                case 1:
                    PermissionListModel.HeaderSegment headerSegment = JSONHandler.convertObject(segment.data,
                            PermissionListModel.HeaderSegment.class);
                    allModels.add(translateHeaderSegment(headerSegment));
                    break;

                case 2:
                    PermissionListModel.PermissionSegment permissionSegment = JSONHandler.convertObject(segment.data,
                            PermissionListModel.PermissionSegment.class);
                    allModels.addAll(translatePermissionSegment(permissionSegment));
                    break;
            }
        }
        allModels.addAll(appendCustomList());
        return allModels;
    }

    protected PermissionItem translateHeaderSegment(PermissionListModel.HeaderSegment segModel) {
        // The header row is keyed by the header's code and carries its content.
        return new PermissionItem(1, segModel.header.code, segModel.header.content);
    }

    protected List<PermissionItem> translatePermissionSegment(PermissionListModel.PermissionSegment segModel) {
        List<PermissionItem> itemList = new ArrayList<>();
        if (segModel == null || segModel.list == null) return itemList;

        for (int i = 0, size = segModel.list.size(); i < size; i++) {
            PermissionGroupItem groupItem = segModel.list.get(i);
            // Entries without a code are skipped, since the code drives both filtering and the
            // detail page.
            if (groupItem == null || TextUtils.isEmpty(groupItem.code)) continue;
            // Notification is shown whatever the manifest says, and its status comes from the
            // system notification setting, not from the checker.
            if (groupItem.code.equalsIgnoreCase("notification")) {
                groupItem.status = NotifySettingPage.areNotificationsEnabled(this);
                itemList.add(new PermissionItem(2, groupItem.code, groupItem));
                continue;
            }
            // Groups not requested in the manifest are dropped, as are codes that map to no known
            // group.
            if (!registerPermissionGroupCodes.contains(groupItem.code)) continue;
            groupItem.groupModel = Permission.PermissionGroup.getGroupBasedOnCode(groupItem.code);  // 权限分组
            if (groupItem.groupModel == null) continue;
            groupItem.status = checkGroupPermission(groupItem.groupModel);    // 当前权限状态
            // The groupModel set above is what onResume and onPermissionStatusClick later use to
            // recognise a group row.
            itemList.add(new PermissionItem(2, groupItem.code, groupItem));
        }
        return itemList;
    }

    private boolean checkGroupPermission(Permission.PermissionGroup model) {
        return PERMISSION_CHECKER.checkGroup(PermissionListActivity.this, model);
    }

    protected void appendCustomList(List<PermissionItem> allList) {
        // Adds the given rows at the end of the adapter's current list.
        mAdapter.appendItems(allList);
    }

    /**
     * Subclass hook whose rows are appended after all server rows in translate; the default adds
     * none.
     */
    protected List<PermissionItem> appendCustomList() {
        List<PermissionItem> customList = new ArrayList<>();
        return customList;
    }

    /**
     * Empty by default; subclasses override it to handle whole-row clicks.
     */
    protected void onCustomItemClick(PermissionAdapter adapter, View view, int position) {
    }

    /**
     * Empty by default; called after the built-in child-click handling.
     */
    protected void onCustomItemChildClick(PermissionAdapter adapter, View view, int position) {
    }

    private void onSwitchClick(PermissionAdapter adapter, int position, PermissionSwitchItem itemData) {
        // Only the local flag is toggled and tracked; payload 1 goes to the adapter with the
        // change notice for this one position.
        itemData.selected = !itemData.selected;
        adapter.notifyItemChanged(position, 1);
        PermissionTrack.sendSwitchChange(PermissionListActivity.this, itemData);
    }


    /**
     * A subclass may pass a detail model of its own (for a row of its own that the server knows no
     * detail for); the detail page then shows it instead of loading one.
     */
    protected void onEnterDetailClick(PermissionAdapter adapter, int position, Object itemData, PermissionDetailModel model) {
        // The row object's toString() is the tracking label.
        PermissionTrack.sendDetailEnter(PermissionListActivity.this, itemData.toString());
        Intent intent = new Intent(this, PermissionDetailActivity.class);
        // The detail page receives the row's tag from the adapter under "permission_code".
        intent.putExtra("permission_code", adapter.getItemTag(position));
        if (model != null) {
            intent.putExtra(PermissionDetailActivity.KEY_PERMISSION_DETAIL, model);
        }
        startActivity(intent);
    }

    private void onPermissionStatusClick(PermissionGroupItem itemData) {
        PermissionTrack.sendSettingClick(PermissionListActivity.this, itemData);
        // Queued before the settings page opens, so the flag is set by the time onResume runs on
        // return.
        mHandler.sendEmptyMessage(MSG_WHAT_ENTER_NATIVE_SETTING);
        // A group row opens the app settings page with 40; a notification row opens the
        // notification settings page with 41.
        if (itemData.groupModel != null) {
            GzPermission.showSettingPage(PermissionListActivity.this, 40);
        } else if ("notification".equalsIgnoreCase(itemData.code)) {
            GzPermission.showNotifySettingPage(PermissionListActivity.this, 41);
        }
    }

    /**
     * Back arrow in the title bar; closes the list.
     */
    private class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Retry action handed to the loading helper; it simply reruns loadData.
     */
    private class ReloadCommand implements LayoutLoadingHelper.Command {
        @Override
        public void exe() {
            loadData();
        }
    }


}
