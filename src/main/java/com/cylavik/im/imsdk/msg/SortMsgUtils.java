/*
 * Sorts message lists in place, using comparators that tolerate null entries; a null or empty list
 * is left unchanged. sortMsgsByAsc orders by server id, then creation time, with nulls last.
 * sortCopyListMsgsByAsc orders by creation time only: it sorts an array copy and then refills the
 * list. sortMsgsByDesc orders by creation time from newest to oldest, with nulls first.
 */
package com.cylavik.im.imsdk.msg;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortMsgUtils {

    private SortMsgUtils() {
    }

    public static SortMsgUtils getInstance() {
        return SortMsgUtils.SingletonHolder.INSTANCE;
    }


    private static class SingletonHolder {
        public static final SortMsgUtils INSTANCE = new SortMsgUtils();
    }

    /**
     * 按SvrId从低到高排列，SvrId相同时按CreateTime从低到高排列
     */
    public void sortMsgsByAsc(List<ChatMsgEntity> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // Example: (id 5, t 20), (id 5, t 10), (id 3, t 30) sorts to (3, 30), (5, 10), (5, 20);
        // ties on both keys keep their order because the sort is stable.
        Collections.sort(msgList, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity first, ChatMsgEntity second) {
                //两个都为null 返回0
                if (first == null && second == null) {
                    return 0;
                }
                //null排在后面
                if (first == null) {
                    return 1;
                }
                if (second == null) {
                    return -1;
                }
                //SvrID大的排在后面
                if (first.getMsgSvrId() > second.getMsgSvrId()) {
                    return 1;
                } else if (first.getMsgSvrId() == second.getMsgSvrId()) {
                    if (first.getCreateTime() > second.getCreateTime()) {
                        return 1;
                    } else if (first.getCreateTime() == second.getCreateTime()) {
                        return 0;
                    }
                }
                // Reached when the first entry has the smaller server id, or when the ids are
                // equal and the first entry was created earlier.
                return -1;
            }
        });
    }

    public void sortCopyListMsgsByAsc(List<ChatMsgEntity> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // The list must allow clear and addAll, because the sorted array is written back into the
        // same list object.
        ChatMsgEntity[] copyMsgList = msgList.toArray(new ChatMsgEntity[msgList.size()]);

        Arrays.sort(copyMsgList, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity first, ChatMsgEntity second) {
                //两个都为null 返回0
                if (first == null && second == null) {
                    return 0;
                }
                //null排在后面
                if (first == null) {
                    return 1;
                }
                if (second == null) {
                    return -1;
                }
                //CreateTime大的排在后面
                if (first.getCreateTime() > second.getCreateTime()) {
                    return 1;
                } else if (first.getCreateTime() == second.getCreateTime()) {
                    return 0;
                }
                return -1;
            }
        });
        msgList.clear();
        msgList.addAll(Arrays.asList(copyMsgList));
    }

    /**
     * 按CreateTime从高到低排列
     */
    public void sortMsgsByDesc(List<ChatMsgEntity> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // Nulls go first here, the opposite of both ascending sorts.
        Collections.sort(msgList, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity first, ChatMsgEntity second) {
                //两个都为null 返回0
                if (first == null && second == null) {
                    return 0;
                }
                //null排在前面
                if (first == null) {
                    return -1;
                }
                if (second == null) {
                    return 1;
                }
                //CreateTime大的排在前面
                if (first.getCreateTime() < second.getCreateTime()) {
                    return 1;
                } else if (first.getCreateTime() == second.getCreateTime()) {
                    return 0;
                }
                return -1;
            }
        });
    }

}
