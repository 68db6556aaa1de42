/*
 * Chained request: permissions are appended with permission or permissionIf, each returning the
 * request, then start runs it and reports granted and denied lists.
 */
package com.torsavex.awesome.permission.runtime;

import com.torsavex.awesome.permission.Action;
import com.torsavex.awesome.permission.Action2;

import java.util.List;

/**
 * 被允许被追加的权限申请
 */
public interface PermissionRequest {
    PermissionRequest permission(String... permission);

    /**
     * 当前条件为真，则允许添加
     */
    PermissionRequest permissionIf(boolean condition, String permission);

    /**
     * 申请权限（允许在之前使用permission追加权限）
     *
     * @param granted 授权成功的回调
     * @param denied  授权失败的回调
     */
    void start(Action<List<String>> granted, Action2<List<String>> denied);
}
