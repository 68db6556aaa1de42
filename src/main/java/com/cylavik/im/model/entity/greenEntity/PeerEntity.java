/*
 * Base for entries in an expandable adapter list: users, departments, groups, official groups,
 * micro apps and group robots. Subclasses supply name, type code, entity id, category name and
 * pinyin. This class holds shared display and search state: avatar, matched text, section title,
 * has-more flag, tree level, search mode and offline flag. getItemType returns 0 unless a subclass
 * overrides it.
 */
package com.cylavik.im.model.entity.greenEntity;

import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class PeerEntity extends AbstractExpandableItem<PeerEntity> implements Parcelable, MultiItemEntity {
    /**
     * Type codes returned by getType; GroupRobotEntity starts its type at TYPE_GROUP_ROBOT (6).
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_DEPARTMENT = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_OFFICIAL_GROUP = 4;
    public static final int TYPE_MICRO_APP = 5;
    public static final int TYPE_GROUP_ROBOT = 6;

    /**
     * Values for searchMode; they share numbers with the type codes, so the two sets must not be
     * mixed.
     */
    public static final int SEARCH_CONTACT_NAME = 1;
    public static final int SEARCH_GROUP_NAME = 2;
    public static final int SEARCH_GROUP_MEMBER = 3;


    private String avatar;
    private String matchedStr;
    private boolean mHasMore;
    private String mTitle;
    /**
     * Tree depth given to the expandable adapter through getLevel; 0 is the top level.
     */
    private int level = 0;
    private int searchMode;
    private boolean isOffline;

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public boolean getHasMore() {
        return mHasMore;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Returns the same flag as getHasMore.
     */
    public boolean isHasMore() {
        return mHasMore;
    }

    public abstract String getName();

    public abstract int getType();

    public abstract long getEntityId();

    public String getMatchedStr() {
        return matchedStr;
    }

    public void setMatchedStr(String matchedStr) {
        this.matchedStr = matchedStr;
    }

    public abstract String getCategoryName();

    public abstract String getNamePinYin();

    public abstract void setNamePinYin(String pinYin);

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
