/*
 * Stores two values through SharePreferenceManager: a count of second-page feed loads, raised only
 * for logged-in users, and a flag set once the experience feedback has been handled. The feedback
 * item, type 126, is kept while the flag is unset and the count is at least 3. Otherwise
 * removeTypeItem126 strips it from feed lists. The single instance comes from a Singleton holder.
 */
package com.cylavik.home.helper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.UserService;
import com.cylavik.home.entry.FeedInfoData;

import java.util.Iterator;
import java.util.List;

public class ExperienceShowHelper {
    private static final Singleton<ExperienceShowHelper> instanceHolder
            = new Singleton<ExperienceShowHelper>() {
        @Override
        protected ExperienceShowHelper create() {
            return new ExperienceShowHelper();
        }
    };

    public static ExperienceShowHelper getInstance() {
        // 实现单例
        return instanceHolder.get();
    }

    // 瀑布流刷新的次数
    public static final String SP_KEY_FEED_LOAD_SECOND_COUNT = "sp_key_feed_load_second_count";

    // 瀑布流中的体验反馈是否操作过了，true，已经操作过了
    public static final String SP_KEY_EXPERIENCE_FEEDBACK = "sp_key_experience_feedback";

    /**
     * 获取瀑布流每次加载第二页的次数
     */
    public int getFeedLoadSecondCount() {
        int count = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getInt(SP_KEY_FEED_LOAD_SECOND_COUNT, 0);
        return count;
    }

    public boolean isExperienceFeedbackDone() {
        boolean isDone = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getBooleanWithDefault(SP_KEY_EXPERIENCE_FEEDBACK, false);
        return isDone;
    }

    /**
     * For example, a count of 2 gives false and a count of 3 gives true. Once the flag is set, the
     * result stays false whatever the count.
     */
    public boolean shouldShowExperienceFeedback() {
        if (isExperienceFeedbackDone()) {
            return false;
        }

        int second = getFeedLoadSecondCount();
        if (second >= 3) {
            return true;
        }

        return false;
    }

    /**
     * 增加feed的加载次数
     */
    public void incrementFeedLoadCount() {
        UserService userService = Common.getService(UserService.class);
        // Loads while logged out are not counted, so the threshold of 3 counts logged-in loads
        // only.
        if (!userService.getUserData().isLoggedIn()) {
            return;
        }
        int count = getFeedLoadSecondCount();
        count++;
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putInt3(SP_KEY_FEED_LOAD_SECOND_COUNT, count);
    }

    public void markExperienceFeedbackDone() {
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putBoolean3(SP_KEY_EXPERIENCE_FEEDBACK, true);
    }

    /**
     * Returns the same list, changed in place, and a null or empty list comes back as is. Only the
     * first item of type 126 is removed. Items with a null type are skipped, which avoids unboxing
     * null.
     */
    public List<FeedInfoData.Item> removeTypeItem126(List<FeedInfoData.Item> itemList) {
        if (EmptyUtil.isEmpty(itemList)) {
            return itemList;
        }
        boolean ret = shouldShowExperienceFeedback();
        // 需要展示，直接返回
        if (ret) {
            return itemList;
        }

        // 剔除
        try {
            FeedInfoData.Item itemType126 = null;
            Iterator<FeedInfoData.Item> iterator = itemList.iterator();
            while (iterator.hasNext()) {
                FeedInfoData.Item item = iterator.next();
                if (item.getItemType() == null) {
                    continue;
                }
                if (item.getItemType() == 126) {
                    itemType126 = item;
                    break;
                }
            }

            // 把itemType126删除掉
            if (itemType126 != null) {
                itemList.remove(itemType126);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemList;
    }

}
