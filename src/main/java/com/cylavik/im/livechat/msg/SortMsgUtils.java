/*
 * Sorts chat message lists in place by server message id, with creation time breaking ties,
 * through one lazily created shared instance. The two ascending methods give the same order: one
 * sorts a copied array and writes it back into the list, the other sorts the list directly. The
 * descending method reverses both keys. Null entries never throw: they go last in ascending order
 * and first in descending order.
 */
package com.cylavik.im.livechat.msg;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortMsgUtils {

    /**
     * Holder-class idiom: INSTANCE is built only when getInstance first touches SingletonHolder,
     * and class initialization guarantees that happens once even across threads.
     */
    public static SortMsgUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final SortMsgUtils INSTANCE = new SortMsgUtils();
    }

    /**
     * Private so the shared instance from getInstance is the only one.
     */
    private SortMsgUtils() {

    }

    /**
     * Sorts an array copy, then clears and refills the same list, so the list must be mutable.
     * Callers holding the reference see the new order. A null or empty list is left untouched.
     * Example: (id 5, time 20), (id 3, time 9), (id 5, time 10) becomes (3,9), (5,10), (5,20).
     */
    public void sortCopyListMsgsByAsc(List<ChatMsgEntity> chatMsgEntities){
        if(chatMsgEntities == null || chatMsgEntities.isEmpty())
            return;
        ChatMsgEntity[] chatMsgCopyEntities = chatMsgEntities.toArray(new ChatMsgEntity[chatMsgEntities.size()]);
        Arrays.sort(chatMsgCopyEntities, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
                // Treating null as larger pushes nulls to the end instead of throwing
                // NullPointerException on getMsgSvrId.
                if(o1 == null && o2 == null) {
                    return 0;
                } else if(o1 == null) {
                    return 1;
                } else if(o2 == null) {
                    return -1;
                } else {
                    // Explicit comparisons rather than subtracting longs avoid an overflow that
                    // could flip the sign of the result.
                    long serverId1 = o1.getMsgSvrId();
                    long serverId2 = o2.getMsgSvrId();
                    if (serverId1 > serverId2) {
                        return 1;
                    } else if(serverId1 == serverId2) {
                        // Only reached on equal server ids. Equal id and time returns 0, and the
                        // stable object sort keeps such messages in input order.
                        long serverTime1 = o1.getCreateTime();
                        long serverTime2 = o2.getCreateTime();
                        if (serverTime1 > serverTime2) {
                            return 1;
                        } else if(serverTime1 == serverTime2) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                }
            }
        });
        // Clear must come before addAll, or the list would hold every message twice.
        chatMsgEntities.clear();
        chatMsgEntities.addAll(Arrays.asList(chatMsgCopyEntities));
    }

    /**
     * Same ordering as sortCopyListMsgsByAsc, but Collections.sort rewrites the list through its
     * iterator, so an unmodifiable list throws UnsupportedOperationException.
     */
    public void sortMsgsByAsc(List<ChatMsgEntity> chatMsgEntities) {
        if(chatMsgEntities == null || chatMsgEntities.isEmpty())
            return;
        Collections.sort(chatMsgEntities, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
                if(o1 == null && o2 == null) {
                    return 0;
                } else if(o1 == null) {
                    return 1;
                } else if(o2 == null) {
                    return -1;
                } else {
                    long serverId1 = o1.getMsgSvrId();
                    long serverId2 = o2.getMsgSvrId();
                    if (serverId1 > serverId2) {
                        return 1;
                    } else if(serverId1 == serverId2) {
                        long serverTime1 = o1.getCreateTime();
                        long serverTime2 = o2.getCreateTime();
                        if(serverTime1 > serverTime2) {
                            return 1;
                        } else if(serverTime1 == serverTime2){
                            return 0;
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                }
            }
        });
    }

    /**
     * Both keys are inverted, so ids 3 and 5 come out as 5 then 3. Equal ids are ordered newest
     * creation time first.
     */
    public void sortMsgsByDesc(List<ChatMsgEntity> chatMsgEntities) {
        if(chatMsgEntities == null || chatMsgEntities.isEmpty())
            return;
        Collections.sort(chatMsgEntities, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
                if(o1 == null && o2 == null) {
                    return 0;
                } else if(o1 == null) {
                    // Reversed null handling here places null entries at the front of the list.
                    return -1;
                } else if(o2 == null) {
                    return 1;
                } else {
                    long serverId1 = o1.getMsgSvrId();
                    long serverId2 = o2.getMsgSvrId();
                    if (serverId1 < serverId2) {
                        return 1;
                    } else if(serverId1 == serverId2) {
                        long serverTime1 = o1.getCreateTime();
                        long serverTime2 = o2.getCreateTime();
                        if (serverTime1 < serverTime2) {
                            return 1;
                        } else if (serverTime1 == serverTime2) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                }
            }
        });
    }
}
