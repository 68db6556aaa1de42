/*
 * A bottom sheet that shows the quick-login provider info from UserService and edits two on/off
 * switches, Mob and JG, kept in a private SharedPreferences file. onViewCreated reads both flags,
 * treating a missing value as on, and checks the matching radio button in each group. The confirm
 * button maps the checked buttons back to booleans, writes both flags through saveSwitches and
 * then dismisses the sheet. The file name and keys are public constants, so other code can read
 * the same settings.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.tools.developer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 一键登录的底部弹窗
 */
public class QuickLoginSettingFragment extends BottomSheetDialogFragment {
    /**
     * Name of the SharedPreferences file; onViewCreated and saveSwitches both open this same file.
     */
    public static final String KEY_QUICK_LOGIN_CONFIG_FILE = "key_quick_login";
    /**
     * Boolean key for the Mob switch; a missing entry is read as true.
     */
    public static final String KEY_MOB_OPEN = "key_mob_open";
    /**
     * Boolean key for the JG switch; a missing entry is read as true.
     */
    public static final String KEY_JG_OPEN = "key_jg_open";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container but not attached, because the dialog fragment
        // places the returned view itself.
        return inflater.inflate( R.layout.fragment_quick_login_config, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 信息展示
        Common.getInstance();
        ((TextView)view.findViewById( R.id.tv_info)).setText(
                "一键登录供应商: " + Common.getService(UserService.class).getLoginInfo(requireActivity()));

        // 配置展示
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(KEY_QUICK_LOGIN_CONFIG_FILE, Context.MODE_PRIVATE);
        // Until a value has been saved, both switches read as true, so the sheet first shows both
        // providers on.
        boolean isMobOpen = sharedPreferences.getBoolean(KEY_MOB_OPEN, true);
        boolean isJgOpen = sharedPreferences.getBoolean(KEY_JG_OPEN, true);
        RadioGroup radioGroupMob = view.findViewById( R.id.radioGroupMob);
        RadioGroup radioGroupJG = view.findViewById( R.id.radioGroupJG);
        Button button = view.findViewById(R.id.buttonConfirm);
        // Button 1 of each group means on and button 2 means off; the confirm handler uses the
        // same mapping, so the two must be kept in step.
        radioGroupMob.check(isMobOpen ? R.id.radioButtonMob1 : R.id.radioButtonMob2);
        radioGroupJG.check(isJgOpen ? R.id.radioButtonJG1 : R.id.radioButtonJG2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked; the final else maps
                // that to true, matching the default used when reading.
                int checkedMobButtonId = radioGroupMob.getCheckedRadioButtonId();
                boolean isOpenMob;
                if (checkedMobButtonId == R.id.radioButtonMob1) {
                    isOpenMob = true;
                } else if (checkedMobButtonId == R.id.radioButtonMob2){
                    isOpenMob = false;
                }else {
                    isOpenMob = true;
                }
                int checkedJGButtonId = radioGroupJG.getCheckedRadioButtonId();
                boolean isOpenJG;
                if (checkedJGButtonId == R.id.radioButtonJG1) {
                    isOpenJG = true;
                } else if (checkedJGButtonId == R.id.radioButtonJG2){
                    isOpenJG = false;
                }else {
                    isOpenJG = true;
                }
                // The values are saved before dismiss, because saveSwitches calls requireActivity,
                // which needs the fragment still attached.
                saveSwitches(isOpenMob, isOpenJG);
                QuickLoginSettingFragment.this.dismiss();
            }
        });
    }

    /**
     * 保存一键登录开关
     * @param isMobOpen 是否打开Mob
     * @param isJgOpen 是否打开JG
     */
    private void saveSwitches(boolean isMobOpen, boolean isJgOpen) {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(KEY_QUICK_LOGIN_CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_MOB_OPEN, isMobOpen);
        editor.putBoolean(KEY_JG_OPEN, isJgOpen);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads in this process see the new flags immediately.
        editor.apply();
    }

}
