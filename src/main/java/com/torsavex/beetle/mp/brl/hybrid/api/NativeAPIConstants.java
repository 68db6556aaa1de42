/*
 * Names that the four native API classes return from getName, one constant per class.
 */
package com.torsavex.beetle.mp.brl.hybrid.api;

public interface NativeAPIConstants {

    /**
     主动拉起地图app进行导航
     */
    String NAME_START_THIRD_PART_NAVIGATION = "startThirdPartDriveNavigation";
    /**
     * 拉起外部应用
     */
    String NAME_TURN_TO_OUTSIDE_APP = "turnToOutsideApp";
    /**
     * 获取手机当前的地理坐标(纬度、经度)
     */
    String NAME_GET_CURRENT_LOCATION = "getCurrentLocation";
    /**
     * 从手机最近的列表中选取文件 pdf 和  图片
     */
    String NAME_SELECT_FILE_FROM_RECENT = "selectFileFromRecent";
}
