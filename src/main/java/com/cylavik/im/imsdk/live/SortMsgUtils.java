/*
 * Orders lists of live-room chat messages in place by server message id, breaking ties by creation
 * time. There are two ascending forms: one sorts the list directly, while the other sorts an array
 * copy and then clears and refills the given list, which needs a list that supports clear and
 * addAll. The descending form reverses both keys and also moves null entries to the front. Null or
 * empty lists are left untouched, and every method is reached through a lazily created singleton
 * that holds no state.
 */
package com.cylavik.im.imsdk.live;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 直播间消息排序
 */
public class SortMsgUtils {

    private SortMsgUtils(){}

    private static class SingletonHolder {
        public static final SortMsgUtils INSTANCE = new SortMsgUtils();
    }

    public static SortMsgUtils getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Nulls sort to the end, and equal id and time compare as 0; the library sort is stable, so
     * such entries keep their input order. Example: (id 5, time 20), (3, 10), (5, 15) becomes (3,
     * 10), (5, 15), (5, 20).
     */
    public void sortMsgsByAsc(List<ChatMsgEntity> msgs){
        if(msgs != null && !msgs.isEmpty()){
            Collections.sort(msgs, new Comparator<ChatMsgEntity>() {
                @Override
                public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
                    if(o1 == null && o2 == null){
                        return 0;
                    }
                    if(o1 == null){
                        return 1;
                    }
                    if(o2 == null){
                        return -1;
                    }
                    long msgSvrId1 = o1.getMsgSvrId();
                    long msgSvrId2 = o2.getMsgSvrId();
                    if(msgSvrId1 > msgSvrId2){
                        return 1;
                    }else if(msgSvrId1 == msgSvrId2){
                        long createTime1 = o1.getCreateTime();
                        long createTime2 = o2.getCreateTime();
                        if(createTime1 > createTime2){
                            return 1;
                        }else if(createTime1 == createTime2){
                            return 0;
                        }else{
                            return -1;
                        }

                    }else{
                        return -1;
                    }
                }
            });
        }
    }

    /**
     * Gives the same ordering as sortMsgsByAsc, nulls last included; Arrays.sort on objects is
     * also stable.
     */
    public void sortCopyListMsgsByAsc(List<ChatMsgEntity> msgs){
        if(msgs != null && !msgs.isEmpty()){
            ChatMsgEntity[] entities = new ChatMsgEntity[msgs.size()];
            entities = msgs.toArray(entities);
            Arrays.sort(entities, new Comparator<ChatMsgEntity>() {
                @Override
                public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
                    if(o1 == null && o2 == null){
                        return 0;
                    }
                    if(o1 == null){
                        return 1;
                    }
                    if(o2 == null){
                        return -1;
                    }
                    long msgSvrId1 = o1.getMsgSvrId();
                    long msgSvrId2 = o2.getMsgSvrId();
                    if(msgSvrId1 > msgSvrId2){
                        return 1;
                    }else if(msgSvrId1 == msgSvrId2){
                        long createTime1 = o1.getCreateTime();
                        long createTime2 = o2.getCreateTime();
                        if(createTime1 > createTime2){
                            return 1;
                        }else if(createTime1 == createTime2){
                            return 0;
                        }else{
                            return -1;
                        }

                    }else{
                        return -1;
                    }
                }
            });

            // Refilling changes the content of the given list object, so every holder of that list
            // sees the sorted order, with the same element references.
            msgs.clear();
            msgs.addAll(Arrays.asList(entities));
        }
    }

    /**
     * Reverses the ascending order and puts nulls first: (5, 20), (3, 10), (5, 15) becomes (5,
     * 20), (5, 15), (3, 10).
     */
    public void sortMsgsByDesc(List<ChatMsgEntity> msgs){
        if(msgs != null && !msgs.isEmpty()){
            Collections.sort(msgs, new Comparator<ChatMsgEntity>() {
                @Override
                public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
                    if(o1 == null && o2 == null){
                        return 0;
                    }
                    if(o1 == null){
                        return -1;
                    }
                    if(o2 == null){
                        return 1;
                    }
                    long msgSvrId1 = o1.getMsgSvrId();
                    long msgSvrId2 = o2.getMsgSvrId();
                    if(msgSvrId1 < msgSvrId2){
                        return 1;
                    }else if(msgSvrId1 == msgSvrId2){
                        long createTime1 = o1.getCreateTime();
                        long createTime2 = o2.getCreateTime();
                        if(createTime1 < createTime2){
                            return 1;
                        }else if(createTime1 == createTime2){
                            return 0;
                        }else{
                            return -1;
                        }
                    }else{
                        return -1;
                    }
                }
            });
        }
    }
}
