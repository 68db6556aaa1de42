/*
 * Builds the menu entries for a long-press on a message. Each id constant maps to a MenuBean
 * carrying that id and its Chinese label, and getMenuList turns a sequence of ids into beans in
 * the order given. The single instance lives in a holder class and is created when getInstance is
 * first called.
 */
package com.cylavik.im.dealersdk.helper;

import com.cylavik.im.dealersdk.entity.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class LongTextMsgHelper {
    public static final int MSG_COPY = 0;            //复制
    public static final int MSG_FORWARD = 1;         //转发
    public static final int MSG_QUOTE =  2;          //引用
    public static final int MSG_RECALL =  3;         //撤回
    public static final int MSG_MORE =  4;           //更多
    public static final int MSG_DELETE =  5;         //删除
    public static final int MSG_COLLECT =  6;        //收藏
    public static final int MSG_TRANSLATE =  7;      //转换为文字（仅普通话）
    private static final String TAG = LongTextMsgHelper.class.getSimpleName();

    private LongTextMsgHelper() {
    }

    public static LongTextMsgHelper getInstance() {
        return LongTextMsgHelperHolder.sInstance;
    }

    public MenuBean getMenuBean(int itemId){
        // A new bean is built on every call, so callers can change it without affecting other
        // menus.
        MenuBean menuBean = new MenuBean();
        switch(itemId) {
            case MSG_COPY :
                menuBean.setItemId(MSG_COPY);
                menuBean.setItemName("复制");
                break;
            case MSG_FORWARD :
                menuBean.setItemId(MSG_FORWARD);
                menuBean.setItemName("转发");
                break;
            case MSG_QUOTE :
                menuBean.setItemId(MSG_QUOTE);
                menuBean.setItemName("引用");
                break;
            case MSG_RECALL :
                menuBean.setItemId(MSG_RECALL);
                menuBean.setItemName("撤回");
                break;
            case MSG_MORE :
                menuBean.setItemId(MSG_MORE);
                menuBean.setItemName("更多");
                break;
            case MSG_DELETE :
                menuBean.setItemId(MSG_DELETE);
                menuBean.setItemName("删除");
                break;
            case MSG_COLLECT :
                menuBean.setItemId(MSG_COLLECT);
                menuBean.setItemName("收藏");
                break;
            case MSG_TRANSLATE :
                menuBean.setItemId(MSG_TRANSLATE);
                menuBean.setItemName("转换为文字（仅普通话）");
                break;
            // An unknown id returns a bean with neither id nor name set, not null, so getMenuList
            // still adds it to the list.
            default:
                break;
        }
        return menuBean;
    }

    public List getMenuList(int... ids){
        List list = new ArrayList();
        // A null or empty argument gives an empty list, never null.
        if(ids== null || ids.length<=0){
           return list;
        }

        // Duplicates are kept, so ids (0, 1, 0) give copy, forward, copy.
        for(int i=0; i<ids.length;i++){
            list.add(getMenuBean(ids[i]));
        }
        return list;
    }
    private static class LongTextMsgHelperHolder{
        private static LongTextMsgHelper sInstance = new LongTextMsgHelper();
    }

}
