/*
 * Declares tab keys and an event carrying badge texts for the home, buy, sale, collection and mine
 * tabs; the event either replaces all five texts, updates one tab named by tabKey, clears them
 * all, or sets only the collection text.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 首页数字小圆点调整系列Service
 */

public interface CollectionService extends Service {

    String TAB_INDEX_KEY = "index"; //首页
    String TAB_BUY_KEY = "buy"; //浏览车源
    String TAB_SALE_KEY = "sale";
    String TAB_COLLECT_KEY = "collection";//我的收藏
    String TAB_MINE_KEY = "mine"; //我的

    /**
     * The constructor used decides which fields mean anything; the rest stay null and isUpdateOne
     * stays false.
     */
    class CollectionUpdateNumEvent {
        public String mIndexDes;
        public String mBuyDes;
        public String mSaleDes;
        public String mCollectionDes;
        public String mMineDes;
        public String tabKey; //更新其中一个line
        public String tabDes; //更新其中一个line 的值传入数字或者 ""
        public boolean isUpdateOne; //是否去更新其中一个line

        public CollectionUpdateNumEvent(String indexDes, String buyDes, String saleDes , String collectionDes, String mineDes) {
            mIndexDes = indexDes;
            mBuyDes = buyDes;
            mSaleDes = saleDes;
            mCollectionDes = collectionDes;
            mMineDes = mineDes;
        }

        public CollectionUpdateNumEvent(boolean isUpdate, String key, String des) {
            isUpdateOne = isUpdate;
            tabKey = key;
            tabDes = des;
        }

        /**
         * With isClear false, every text stays null instead of empty.
         */
        public CollectionUpdateNumEvent(boolean isClear) {
            if (isClear) {
                mIndexDes = "";
                mBuyDes = "";
                mSaleDes = "";
                mCollectionDes = "";
                mMineDes = "";
            }
        }
        public CollectionUpdateNumEvent(String des) {
            mCollectionDes = des;
        }
    }

}
