package com.cylavik.message.base;

/**
 * 消息版本配置，如果不需要特殊处理，就配置版本->类型对应关系就okay
 */
public class MessageConfig {
    /**
     * Used as the view type; must stay unique across all configs and clear of codes 0 to 3.
     */
    public int code = 0;// each config's code.
    public String version = null;
    public Class bodyClass = null;
    public Class showClass = null;

    /**
     * @param code      消息类型，根据版本排序
     * @param version   版本号
     * @param bodyClass 消息体类
     * @param showClass 消息样式类
     */
    public MessageConfig(int code, String version, Class bodyClass, Class showClass) {
        this.code = code;
        this.version = version;
        this.bodyClass = bodyClass;
        this.showClass = showClass;
    }
}
