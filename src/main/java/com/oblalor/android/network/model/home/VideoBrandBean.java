/*
 * Holds video brands grouped under letter keys, plus a hot entry, and rebuilds them into a sorted
 * list of Common groups. preHandleData is the only code that fills mCommonList, so getCommonList
 * returns an empty list until it runs. cloneCarWithOutNonlimitTag copies a brand without its "-1"
 * tag.
 */
package com.oblalor.android.network.model.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoBrandBean {
    public String text;
    public Map<String, List<CarBean>> list = new HashMap<>();
    public HotBean hot;
    private ArrayList<Common> mCommonList = new ArrayList<>();

    public VideoBrandBean() {
    }

    /**
     * 从接口拿到的数据结构不太方便排序，重新组合.
     */
    public void preHandleData() {
        if (list == null) {
            return;
        }
        // Copies the map entries so they can be sorted by key in ascending String order; keys "b"
        // and "a" become groups "A" then "B", since names are upper-cased after sorting.
        List<Map.Entry<String, List<CarBean>>> entryList = new ArrayList<>(list.entrySet());
        Collections.sort(entryList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
        for (Map.Entry<String, List<CarBean>> entry : entryList) {
            Common common = new Common();
            common.mCommonName = entry.getKey().toUpperCase();
            common.mCarList = entry.getValue();
            // Appends; mCommonList is not cleared here, so a second call adds the groups again.
            mCommonList.add(common);
        }
    }

    public static class HotBean {
        public String name;
        public boolean sel;

    }

    public class Common {
        public String mCommonName;
        public List<CarBean> mCarList = new ArrayList<>();

    }

    /**
     * 存在一个类似于不限的标签:
     * The id of the label that is not limited is -1.
     * 该方法去除无限标签.
     */
    public static CarBean cloneCarWithOutNonlimitTag(CarBean source) {
        CarBean result = new CarBean();
        result.mCommonName = source.mCommonName;
        result.id = source.id;
        result.image = source.image;
        result.name = source.name;
        result.pinyin = source.pinyin;
        // Builds a new list that drops each tag whose id is "-1"; kept tags are the same objects
        // as in source, and selTagId and sel are not copied, so they start as null and false.
        // source.tags and every tag id must be non-null.
        result.tags = new ArrayList<>();
        for (int i = 0; i < source.tags.size(); i++) {
            if (!source.tags.get(i).id.equals("-1")) {
                result.tags.add(source.tags.get(i));
            }
        }
        return result;
    }

    public static class CarBean {
        public String selTagId;
        public String mCommonName;
        public String id;
        public String image;
        public String name;
        public String pinyin;
        public boolean sel;
        public List<TagsBean> tags;

        public static class TagsBean {
            public String id;
            public String image;
            public String name;
            public boolean sel;
            public String mCarName;
            public String mCarDisplayName;
        }
    }

    public ArrayList<Common> getCommonList() {
        return mCommonList;
    }

}
