/*
 * Keeps user display names in two places: an in-memory map owned by DataManager, and a database
 * table reached through UserNameDaoUtil. Reads use only the DataManager lookup.
 * insertUserNameFromMap updates the cached entity, or creates and caches a new one, and then
 * always writes it to the database, tagged with a source type.
 */
package com.cylavik.im.imsdk.msg;

import android.text.TextUtils;

import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.model.local.greenopt.util.UserNameDaoUtil;
import com.cylavik.im.wrapper.util.TypeConvert;

import java.util.List;

public class UserNameInfoUtils {

    public static UserNameInfoUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UserNameInfoUtils INSTANCE = new UserNameInfoUtils();
    }

    public UserNameEntity getNameFromMap(long uid) {
        return DataManager.getInstance().getUserName(uid);
    }

    public void insertAll(List<UserNameEntity> nameList) {
        if (nameList == null || nameList.isEmpty()) {
            return;
        }
        UserNameDaoUtil.insertAll(nameList);
    }

    public void insert(UserNameEntity message) {
        if (message == null) {
            return;
        }
        UserNameDaoUtil.insert(message);
    }

    public void addToMap(UserNameEntity name) {
        if (name == null) {
            return;
        }
        // The key is the uid string parsed with Long.valueOf, which throws on a non-numeric uid;
        // an existing entry with the same uid is replaced.
        DataManager.getInstance().getUserNameMap().put(Long.valueOf(name.getUid()), name);
    }

    /**
     * A null entity skips both steps, because each one has its own null check.
     */
    public void addBoth(UserNameEntity name) {
        addToMap(name);
        insert(name);
    }

    /**
     * 将名字（name）插入本地  如果name为空或name=uid  则不插入名字
     */
    public void insertUserNameFromMap(String name, String uid, int type) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Skips a name that is just the uid (name "1001" for uid "1001"), so an id shown as a
        // fallback is never stored as a real name.
        if (TextUtils.equals(name, uid)) {
            return;
        }
        UserNameEntity eName = UserNameInfoUtils.getInstance().getNameFromMap(TypeConvert.parseLong(uid));
        // A new entity is put into the map. An existing one is changed in place, so the map
        // already sees the new name without another put.
        if (eName == null) {
            eName = new UserNameEntity();
            eName.setUid(uid);
            eName.setName(name);
            UserNameInfoUtils.getInstance().addToMap(eName);
        } else {
            eName.setName(name);
        }
        // The type is stored as text; for example, 3 becomes "3".
        eName.setFromSource("" + type);
        UserNameInfoUtils.getInstance().insert(eName);
    }

}
