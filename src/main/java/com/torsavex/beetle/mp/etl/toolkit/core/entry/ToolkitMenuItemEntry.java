/*
 * Describes one toolkit menu item (its id, name, platform, enabled and release flags, order, icon,
 * route, description and key) as a plain bean that can travel in a Parcel. It is the element type
 * of a group's menu list, and the group entry reads it through this class's CREATOR, so both
 * classes must keep their parcel layouts intact.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Toolkit菜单项的实体类
 */
public class ToolkitMenuItemEntry implements Parcelable {
    /**
     * 菜单项ID
     */
    private int menuId;
    /**
     * 菜单项名称
     */
    private String menuName;
    /**
     * 支持的平台
     */
    private String menuSupportPlatform;
    /**
     * 菜单有效性
     */
    private int menuEnabled;
    /**
     * 菜单排序
     */
    private int menuOrder;
    /**
     * 正式版本是否可用
     */
    private int menuReleaseEnabled;
    /**
     * 菜单图标
     */
    private String menuIcon;
    /**
     * 路由路径
     */
    private String menuRouter;
    /**
     * 描述
     */
    private String menuDesc;
    /**
     * 菜单KEY
     */
    private String menuKey;

    /**
     * All fields start at Java defaults, 0 for the int flags and order and null for the strings,
     * until a setter or the Parcel constructor fills them.
     */
    public ToolkitMenuItemEntry() {
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    /**
     * Returned as a raw int; this class attaches no meaning to particular values and performs no
     * range checks on them.
     */
    public int getMenuEnabled() {
        return menuEnabled;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuOrder() {
        return menuOrder;
    }

    public int getMenuReleaseEnabled() {
        return menuReleaseEnabled;
    }

    public String getMenuRouter() {
        return menuRouter;
    }

    public String getMenuSupportPlatform() {
        return menuSupportPlatform;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public void setMenuEnabled(int menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuOrder(int menuOrder) {
        this.menuOrder = menuOrder;
    }

    public void setMenuReleaseEnabled(int menuReleaseEnabled) {
        this.menuReleaseEnabled = menuReleaseEnabled;
    }

    public void setMenuRouter(String menuRouter) {
        this.menuRouter = menuRouter;
    }

    public void setMenuSupportPlatform(String menuSupportPlatform) {
        this.menuSupportPlatform = menuSupportPlatform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten fields in a fixed order, four ints and six strings interleaved; the Parcel
     * constructor must read them back in this same sequence, since a Parcel carries no field
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.menuId);
        dest.writeString(this.menuName);
        dest.writeString(this.menuSupportPlatform);
        dest.writeInt(this.menuEnabled);
        dest.writeInt(this.menuOrder);
        dest.writeInt(this.menuReleaseEnabled);
        dest.writeString(this.menuIcon);
        dest.writeString(this.menuRouter);
        dest.writeString(this.menuDesc);
        dest.writeString(this.menuKey);
    }

    /**
     * Mirrors writeToParcel field by field; null strings written there come back as null here.
     */
    protected ToolkitMenuItemEntry(Parcel in) {
        this.menuId = in.readInt();
        this.menuName = in.readString();
        this.menuSupportPlatform = in.readString();
        this.menuEnabled = in.readInt();
        this.menuOrder = in.readInt();
        this.menuReleaseEnabled = in.readInt();
        this.menuIcon = in.readString();
        this.menuRouter = in.readString();
        this.menuDesc = in.readString();
        this.menuKey = in.readString();
    }

    /**
     * Used by Parcel directly and by createTypedArrayList in the group entry to rebuild each item
     * of a group's menu list.
     */
    public static final Creator<ToolkitMenuItemEntry> CREATOR = new Creator<ToolkitMenuItemEntry>() {
        @Override
        public ToolkitMenuItemEntry createFromParcel(Parcel source) {
            return new ToolkitMenuItemEntry(source);
        }

        @Override
        public ToolkitMenuItemEntry[] newArray(int size) {
            return new ToolkitMenuItemEntry[size];
        }
    };
}
