/*
 * Holds car service progress as Serializable objects: a task list plus a top-level URL. Each task
 * carries an id, a description, a state text, expandable progress items and its own jump URL.
 * Every nested class implements Serializable too, because Java serialization of the whole tree
 * needs each object in it to be serializable.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * DESC: 车服务进度模型
 */

public class CarServiceProgressModel implements Serializable {
    @JSONField(name = "task_list")
    public List<CarServiceProgressTask> carServiceProgressTaskList;    // 一个任务列表，有多个进度信息
    @JSONField(name = "url")
    public String url;                                                 // 用于跳转车服务界面

    public static class CarServiceProgressTask implements Serializable {
        @JSONField(name = "task_id")
        public String task_id;              //任务id
        @JSONField(name = "task_desc")
        public String taskDesc;             // 任务描述
        @JSONField(name = "task_state_desc")
        public String taskStateDesc;        // 服务进度：进行中，已完成
        @JSONField(name = "items")
        public List<ProgressInfo> progressInfos;            //展开后的具体内容
        @JSONField(name = "url")
        public String url;                                  //用于服务进度展开后个人中心列表内车源进行的跳转。
    }


    /**
     * One progress entry's title and content, one of the items listed under a task.
     */
    public static class ProgressInfo implements Serializable {
        @JSONField(name = "title")
        public String title;                // 进度信息标题
        @JSONField(name = "content")
        public String content;              // 进度信息内容
    }
}
