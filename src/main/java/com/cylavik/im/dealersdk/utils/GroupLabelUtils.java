package com.cylavik.im.dealersdk.utils;

import android.text.TextUtils;

import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.entity.GroupLable;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

/**
 * Finds the label a group carries: the group's label id looked up in the dealer's label list.
 */
public class GroupLabelUtils {

    private GroupLabelUtils() {
    }

    public static GroupLabelUtils getInstance() {
        return GroupLabelUtilsHolder.sInstance;
    }

    private static class GroupLabelUtilsHolder {
        private static final GroupLabelUtils sInstance = new GroupLabelUtils();
    }

    /**
     * @return the label, or null when the group is unknown or has no (known) label
     */
    public GroupLable getGroupLabel(long groupId) {
        GroupEntity group = DataManager.getInstance().getGroup(groupId);
        if (group == null || TextUtils.isEmpty(group.getGroupLabel())) {
            return null;
        }
        try {
            return DealerManager.getInstance().getLabelById(Integer.parseInt(group.getGroupLabel().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
