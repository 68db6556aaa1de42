/*
 * Collects int codes that identify push providers and string keys that name fields in push
 * payloads. The int codes skip values and are not declared in numeric order, so code that maps
 * them cannot rely on a dense range.
 */
package com.torsavex.awesome.push;

public class PushConstant {
    public static final int MIPUSH = 2;
    public static final int JIPUSH = 3;
    public static final int HUAWEI = 4;
    public static final int VIVOPUSH = 5;
    public static final int GETUIPUSH = 9;
    public static final int HONORPUSH = 10;
    public static final int OPPOPUSH = 8;
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";
    public static final String TIME_INTERVAL = "time_interval";
    public static final String PUSH_CONTENT = "content";
    public static final String PUSH_TYPE = "source_type";
    public static final String PUSH_BADGE = "badge";
    public static final String KEY_MIPUSH_REGID = "MIPUSH_REGID";

    /**
     * These keys name extra fields carried with a push message, alongside the payload keys above.
     */
    public static final String PUSH_DATA = "push_data";
    public static final String PUSH_MESSAGE_ID= "push_message_id";
    public static final String PUSH_TIMESTAMP= "push_timestamp";
    public static final String PUSH_TASK_DES = "task_des";


}
