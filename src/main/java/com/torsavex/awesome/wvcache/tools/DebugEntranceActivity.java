/*
 * Debug home screen with a title bar whose back button leaves the screen, a master switch for the
 * offline feature, and three entries that open the package list, timing analysis and file browser
 * in CommonActivity. The switch first shows WvCacheDebugHelper's state. A click writes the
 * inverted state to shared preferences and reads it back. Only when the stored value actually
 * changed does it update the helper and start or stop WVCache.
 */
package com.torsavex.awesome.wvcache.tools;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.tools.base.BaseActivity;
import com.torsavex.awesome.wvcache.tools.file_explorer.FileExplorerFragment;
import com.torsavex.awesome.wvcache.tools.float_extension.floatview.WvCacheDebugHelper;
import com.torsavex.awesome.permission.util.ViewClickDoubleChecker;
import com.torsavex.awesome.wvcache.tools.resouce.hint.PackageListFragment;
import com.torsavex.awesome.wvcache.tools.timing_analyze.TimingListFragment;
import com.torsavex.awesome.wvcache.tools.uitls.SharedPreferenceUtil;

/**
 * 调试界面入口
 *
 */
public class DebugEntranceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wvcache_debug_activity_entrance);

        TitleBar headerLayout = findViewById(R.id.debugEntranceHeaderLayout);
        headerLayout.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBack() {
                // The back button follows the normal system back behaviour.
                DebugEntranceActivity.this.onBackPressed();
            }

            // Right-side text is not used on this screen, so its click does nothing.
            @Override
            public void onRightClick() {

            }
        });

        SwitchCompat totalSwitch = findViewById(R.id.debugTotalFuncSwitch);
        totalSwitch.setChecked(WvCacheDebugHelper.getInstance().isEnabled());
        //点击离线功能总开关
        totalSwitch.setOnClickListener(view -> {
            // Rapid repeat clicks are ignored before any state is touched.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }
            boolean lastStatus = totalSwitch.isChecked();
            boolean changeStatus = toggleTotalFuncSwitch();
            // On success the toast reports the switch's current checked state. Otherwise the
            // switch is set back to the value read at the start of this handler.
            if (changeStatus) {
                String hint = String.format("离线功能：%s", totalSwitch.isChecked() ? "开启" : "关闭");
                Toast.makeText(view.getContext(), hint, Toast.LENGTH_SHORT).show();
            } else {
                totalSwitch.setChecked(lastStatus);
            }
        });

        //离线包列表
        findViewById(R.id.debugHintTv).setOnClickListener(view -> {
            // Each entry passes only a fragment class; CommonActivity builds and shows the screen.
            CommonActivity.startWith(view.getContext(), PackageListFragment.class);
        });
        //点击耗时分析
        findViewById(R.id.debugTimingTv).setOnClickListener(view -> {
            CommonActivity.startWith(view.getContext(), TimingListFragment.class);
        });
        //文件浏览
        findViewById(R.id.debugFileExplorerTv).setOnClickListener(view -> {
            CommonActivity.startWith(view.getContext(), FileExplorerFragment.class);
        });
    }

    /**
     * 切换离线功能总开关
     *
     * @return 开关状态是否已切换
     */
    public boolean toggleTotalFuncSwitch() {
        // The value to invert comes from the helper, not from the stored preference.
        boolean oldStatus = WvCacheDebugHelper.getInstance().isEnabled();
        //反向
        SharedPreferenceUtil.getInstance(this).putString("total_switch_on", String.valueOf(!oldStatus));
        //读取写入后的值
        boolean newStatus = "true".equals(SharedPreferenceUtil.getInstance(this).getString("total_switch_on", String.valueOf(oldStatus)));
        // Example: an old value of true writes "false" and reads "false" back, so newStatus
        // differs, the helper is disabled, WVCache is stopped and true is returned. If the read
        // returns the old value, nothing changes and false is returned.
        if (oldStatus != newStatus) {
            //更新开关
            WvCacheDebugHelper.getInstance().setEnabled(newStatus);
            if (newStatus) {
                // Turning on calls start; turning off goes through stopByJsBridge.
                WVCache.getInstance().start();
            } else {
                WVCache.getInstance().stopByJsBridge();
            }
            return true;
        }
        return false;
    }
}
