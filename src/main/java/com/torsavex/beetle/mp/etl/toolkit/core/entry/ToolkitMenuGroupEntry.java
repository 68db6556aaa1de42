/*
 * Describes one menu group (name, key, order, description, display limits and list of menu items)
 * and lets it be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same eight fields in the same order, and the nested items are written and
 * read through ToolkitMenuItemEntry's own CREATOR.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 菜单分类实体
 */
public class ToolkitMenuGroupEntry implements Parcelable {
    /**
     * 分类ID
     */
    private int groupId;
    /**
     * 分类名称
     */
    private String groupName;
    /**
     * 分类KEY
     */
    private String groupKey;
    /**
     * 分类排序
     */
    private int groupOrder;
    /**
     * 分类描述
     */
    private String groupDesc;
    /**
     * Items of this group; a null list is written by writeTypedList as a marker and comes back as
     * null after unparceling.
     */
    private List<ToolkitMenuItemEntry> menus;
    /**
     * 最大展示行数
     */
    private int groupMaxDisplayRows = 1;
    /**
     * 每行最大展示列数
     */
    private int groupMaxColumnsPerRow = 4;

    /**
     * Keeps the field defaults of one display row and four columns per row; the Parcel constructor
     * instead takes both values from the parcel.
     */
    public ToolkitMenuGroupEntry() {
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public int getGroupMaxColumnsPerRow() {
        return groupMaxColumnsPerRow;
    }

    public int getGroupMaxDisplayRows() {
        return groupMaxDisplayRows;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public List<ToolkitMenuItemEntry> getMenus() {
        return menus;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setGroupMaxColumnsPerRow(int groupMaxColumnsPerRow) {
        this.groupMaxColumnsPerRow = groupMaxColumnsPerRow;
    }

    public void setGroupMaxDisplayRows(int groupMaxDisplayRows) {
        this.groupMaxDisplayRows = groupMaxDisplayRows;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setMenus(List<ToolkitMenuItemEntry> menus) {
        this.menus = menus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: any field added, removed or moved must change the
     * Parcel constructor the same way, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupKey);
        dest.writeInt(this.groupOrder);
        dest.writeString(this.groupDesc);
        dest.writeTypedList(this.menus);
        dest.writeInt(this.groupMaxDisplayRows);
        dest.writeInt(this.groupMaxColumnsPerRow);
    }

    /**
     * Boxed overload of setGroupId; passing null throws a NullPointerException when the value is
     * unboxed.
     */
    public void setGroupId(Integer id) {
        this.groupId = id;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; used by
     * CREATOR.createFromParcel.
     */
    protected ToolkitMenuGroupEntry(Parcel in) {
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.groupKey = in.readString();
        this.groupOrder = in.readInt();
        this.groupDesc = in.readString();
        this.menus = in.createTypedArrayList(ToolkitMenuItemEntry.CREATOR);
        this.groupMaxDisplayRows = in.readInt();
        this.groupMaxColumnsPerRow = in.readInt();
    }

    /**
     * Lets Parcel rebuild instances, including when this group sits inside a typed list or array.
     */
    public static final Creator<ToolkitMenuGroupEntry> CREATOR = new Creator<ToolkitMenuGroupEntry>() {
        @Override
        public ToolkitMenuGroupEntry createFromParcel(Parcel source) {
            return new ToolkitMenuGroupEntry(source);
        }

        @Override
        public ToolkitMenuGroupEntry[] newArray(int size) {
            return new ToolkitMenuGroupEntry[size];
        }
    };
}
