/*
 * Describes device information as a list of groups. Each group has a title, a text for when it has
 * no items, a list of name and value items, and a span count. Every field is a plain mutable
 * property with no checks, so lists may be null and are kept as given. Groups default to a span
 * count of 1 and items to a span occupy of -1, and the two-argument item constructor also passes
 * -1.
 */
package com.torsavex.beetle.mp.etl.toolkit.entry;

import java.util.List;

/**
 * ToolkitDeviceInfoModel
 *
 */
public class ToolkitDeviceInfoModel {
    private List<DeviceInfoGroupModel> groups;

    public List<DeviceInfoGroupModel> getGroups() {
        return groups;
    }

    public void setGroups(List<DeviceInfoGroupModel> groups) {
        this.groups = groups;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through here.
     */
    public ToolkitDeviceInfoModel(List<DeviceInfoGroupModel> groups) {
        this.groups = groups;
    }

    public ToolkitDeviceInfoModel() {
    }

    public static class DeviceInfoGroupModel {
        private String title;
        private String emptyDesc;
        private List<DeviceInfoItemModel> items;
        private int spanCount = 1;

        public String getEmptyDesc() {
            return emptyDesc;
        }

        public List<DeviceInfoItemModel> getItems() {
            return items;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public String getTitle() {
            return title;
        }

        public void setEmptyDesc(String emptyDesc) {
            this.emptyDesc = emptyDesc;
        }

        public void setItems(List<DeviceInfoItemModel> items) {
            this.items = items;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DeviceInfoItemModel {
        private String name;
        private String value;
        /**
         * Because both this initializer and the two-argument constructor use -1, every item built
         * without an explicit span occupy holds -1.
         */
        private int spanOccupy = -1;

        public String getName() {
            return name;
        }

        public int getSpanOccupy() {
            return spanOccupy;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpanOccupy(int spanOccupy) {
            this.spanOccupy = spanOccupy;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public DeviceInfoItemModel(String name, String value) {
            this(name, value, -1);
        }

        public DeviceInfoItemModel(String name, String value, int spanOccupy) {
            this.name = name;
            this.value = value;
            this.spanOccupy = spanOccupy;
        }

        public DeviceInfoItemModel() {
        }
    }
}
