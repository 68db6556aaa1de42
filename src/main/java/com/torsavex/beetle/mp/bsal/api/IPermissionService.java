package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.List;

/**
 * Permission request and query service covering both platform permissions and the ext.*
 * extensions.
 */
public interface IPermissionService extends Service {

    /**
     * 权限请求结果回调
     */
    interface RequestPermissionListener {
        /**
         * @param permissions 权限数组
         * @param isPass 权限是否检查通过
         * @param denyShouldShow 权限检查未通过的权限
         * 各种形式的权限检测结果
         */
        void onRequestResult(@NonNull String[] permissions, List<String> isPass, List<String> denyShouldShow);

        /**
         * @param permissions 权限数组
         * @param deny 权限检查未通过的权限
         * deny去settings中补申请的权限数量：permissions-(isPass+denyShouldShow) = deny，如果不为0，则会通过该回调方法回传
         */
        void onPermissionDenied(@NonNull String[] permissions,List<String> deny);
    }

    /**
     * 权限设置返回回调
     */
    interface SettingPermissionListener {
        /**
         * setting权限设置返回
         */
        void onSettingReturned();
        /**
         * 权限终止
         */
        void onCancel();
    }

    /**
     * 权限弹窗前判断回调
     * TYPE_REQUEST_SHOW_SYSTEM 权限首次提醒弹窗 ，此时项目自定义权限弹窗不需要弹出 ，等待系统权限弹窗确认点击同意之后继续请求。
     * TYPE_REQUEST_SHOW_CUSTOM 权限重复提醒弹窗+setting补申请弹窗，此时需要项目IM自定义弹窗
     */
    interface OnRequestShowListener {
        /**
         * These two values are passed to onShowType. Callers branch on them, so keep them
         * distinct.
         */
        int TYPE_REQUEST_SHOW_SYSTEM = 1;
        int TYPE_REQUEST_SHOW_CUSTOM = 2;

        void onShowType(int type);
    }

    /**
     * 权限service处理常量定义
     */
    class Permission {
        /**
         * 新权限的key定义，必须扩展原生的权限，避免和系统申请弹窗冲突
         */
        public static final String BACKGROUND_POP = "ext.android.permission.BACKGROUND_POP";

        /**
         * Uses the "ext." prefix so it cannot collide with a platform permission name.
         */
        public static final String BACKGROUND_RUN = "ext.android.permission.BACKGROUND_RUN";

        /**
         * Same prefix rule as BACKGROUND_POP and BACKGROUND_RUN.
         */
        public static final String POWER_SAVE_MODE = "ext.android.permission.POWER_SAVE_MODE";

    }

    /**
     * 权限请求的model，用于传递
     */
    class PermissionModel implements Serializable {
        //权限名称 如，BACKGROUND_POP
        public String name;
        //权限弹窗title
        public String title;
        //权限拒绝后rationale
        public String rationale;
        //默认为强制检测
        public boolean isForceCheck = true;

        /**
         * Forced checking stays on (true) unless setForceCheck is called after construction.
         */
        public PermissionModel(String name, String title, String rationale) {
            this.name = name;
            this.title = title;
            this.rationale = rationale;
        }

        /**
         * 检查入参是否完整
         */
        public boolean check() {
            // Rejects null or empty text in any of the three fields. For example, a model with an
            // empty title fails even when name and rationale are set.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(title) || TextUtils.isEmpty(rationale)) {
                return false;
            }
            return true;
        }

        /**
         * Overrides the default of true. Set it to false to skip the forced check for this model.
         */
        public void setForceCheck(boolean isForceCheck) {
            this.isForceCheck = isForceCheck;
        }
    }


    /**
     * 请求权限
     */
    void requestPermissionsSimple(FragmentActivity activity, String[] permissions, RequestPermissionListener requestListener);

    /**
     * 请求权限,回调返回所有权限的验证结果
     * @param activity 上下文
     * @param permissions 权限数组
     * @param requestListener 权限请求回调接口
     * @param settingListener setting权限补申请回调接口
     */
    void    requestPermissions(FragmentActivity activity, String[] permissions, RequestPermissionListener requestListener, SettingPermissionListener settingListener);


    /**
     * 请求权限,支持新扩展的权限
     * @param activity 上下文
     * @param permissions 权限数组
     * @param requestListener 权限请求回调接口
     * @param settingListener setting权限补申请回调接口
     * @param showListener  判断权限请求前集合中权限是否需要提示弹窗
     */
    void    requestPermissionModels(FragmentActivity activity, PermissionModel[] permissions, RequestPermissionListener requestListener, SettingPermissionListener settingListener, OnRequestShowListener showListener);


    /**
     *  请求权限
     * @param activity 上下文
     * @param name 权限名称
     * @param isMain 是否是主权限
     * @param title  弹窗的title
     * @param reason 弹窗提示的ration
     * @param requestListener 权限对外请求回调接口
     */
    void requestPermissionWithRationale(FragmentActivity activity, String name, Boolean isMain, String title, String reason, RequestPermissionListener requestListener);

    /**
     * 在用户拒绝后，又想在业务页面重新请求某个权限
     * @param activity 上下文
     * @param permission 权限
     * @param requestListener  权限请求回调接口
     * @param settingListener setting权限补申请回调接口
     */
    void requestPermissionModelsAndSettings(FragmentActivity activity,PermissionModel[] permission,RequestPermissionListener requestListener, SettingPermissionListener settingListener);


    /*------------自动返回setting补申请的权限逻辑----------------*/
    /**
     * 弹窗的权限申请结果回调，主要用于返回补申请的权限结果
     */
    void onPermissionResult(int requestCode, String permission);


    /**
     * 是否允许后台弹窗权限
     *
     * @return true：允许，false：不允许
     */
    boolean isBackgroundPopAllowed();

    /**
     * 是否是省电模式
     */
    boolean isPowerSaveModeOn();

    /**
     * 主动检测所有权限集合状态
     *
     * @param permissions 权限集合
     */
    void checkPermissionModels(List<PermissionModel> permissions);

    /*------------权限页面的信息获取----------------*/
    /**
     * 获取指定权限的状态
     *  @param permission 要检测的权限名称
     */
    String getPermissionStatus(Context context, String permission);


    /**
     * Shows the permission guide; which permissions it covers is decided by the implementation.
     */
    void showPermissionGuide(Context context);

    /**
     * 跳转到权限设置
     */
    void openPermissionSettings(Context context);

    /**
     * 取消权限弹窗
     */
    void dismissPermissionDialog();


    /*------------Manifest简单的权限申请方式-----------------*/
    boolean hasPermissions(Context context, String... permissions);

}
