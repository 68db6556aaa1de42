package com.torsavex.awesome.push;

import java.io.Serializable;
import java.util.Map;

/**
 * Plain holder for one push message; every field is public and may be null, and extr carries extra
 * key-value pairs.
 */
public class MessageData implements Serializable {
    /**
     * message_id : 甩武是的
     * data : 打斗受打击
     * extr : config_id:啦啦啦啦,message_id:测试，business_type:imCluePush,action:
     * title : 就是个复合符合有速度
     * content : 送达号手多撒
     * bubble : 瞬间爆炸
     */
    public  String messageId;
    public  String title;
    public  String content;
    public  String data;
    public  String bubble;

    public Map<String, String> extr;
}
