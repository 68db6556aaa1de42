/*
 * Groups the string keys and fixed values of the IM client into nested interfaces by area: account
 * data, organization-tree sync, and the file-transfer conversation. Interface fields are
 * implicitly public static final, so every one of them is a constant shared by all callers.
 */
package com.cylavik.im.model.comm.account;

public interface Constants {

    /**
     * Account keys and defaults; the keys are plain strings, so a changed value no longer matches
     * entries written under the old string.
     */
    public interface Account {

        /**
         * Fallbacks for a missing account: DEFAULT_UID is the string "0" while DEFAULT_UIN is the
         * number 0, so each must be compared with a value of its own type.
         */
        public static final String DEFAULT_ACCOUNT_NAME = "unknown";
        public static final long DEFAULT_UIN = 0;
        public static final String DEFAULT_UID = "0";

        public static final String DEFAULT_STRING = "";

        public static final String CONFIG_FILE = "config_file";
        public static final String LOGIN_STATE = "login_state";
        public static final String CONFIG_LAST_MSG_ID = "config_last_msg_id";

        public static final String DEVICE_ID = "device_id";

        public static final String LOGIN_ACCOUNT = "login_account";
        public static final String LOGIN_NAME = "login_name";

        public static final String AUTH_TOKEN = "auth_token";
        public static final String AUTH_TOKEN_TIME = "auth_token_time";
        public static final String AUTH_UIN = "auth_uin";

        /**
         * IM服务分配给客户端的jwt_token
         */
        public static final String JWT_TOKEN ="jwt_token";

        /**
         * 人员类型
         */
        public static final String PERSON_TYPE ="person_type";

        /**
         * 显示当前城市的cityId
         */
        public static final String CITY_ID = "city_id";

        /**
         * 显示当前城市的cityName
         */
        public static final String CITY_NAME = "city_name";

        public static final String CUR_ROOT_DEPARTMENT_ID_SET = "cur_root_department_id_set";
        /**
         * 测试环境长链接host配置
         */
        public static final String TEST_LONG_LINK_HOST = "test_longlink_host";
        /**
         * 测试环境长链接port配置
         */
        public static final String TEST_LONG_LINK_PORT = "test_longlink_port";



    }

    /**
     * Keys for the locally kept organization-tree versions and pull flags, plus director type
     * codes that are held as strings, so they are compared as text and not as numbers.
     */
    public interface Org {
        /**
         * 本地存储组织架构数据版本
         */
        public static final String LAST_NEW_ORG_DATA_VERSION = "last_new_org_data_version";

        /**
         * 本地存储组织架构的db版本
         */
        public static final String LAST_NEW_ORG_DB_VERSION = "last_new_org_db_version";

        /**
         * 本地存储部门全量更新版本
         */
        public static final String LAST_DEPARTMENT_ALL_UPDATE_VERSION = "last_department_all__update_version";

        /**
         * 本地存储员工全量更新版本
         */
        public static final String LAST_STAFF_ALL_UPDATE_VERSION = "last_staff_all_update_version";

        /**
         * 是否第一次登陆并检查升级
         */
        public static final String KEY_IS_FIRST_LOGIN_AND_CHECK_UPGRADE = "key_is_first_login_and_check_upgrade";

        /**
         * 是否拉新的组织架构数据的标志
         */
        public static final String KEY_IS_PULL_NEW_ORG_TREE_ALL_EMP_FLAG = "key_is_pull_new_org_tree_all_emp_flag";

        /**
         * 是否拉增量组织架构数据的标志
         */
        public static final String KEY_IS_PULL_INCREMENT_ORG_TREE_FLAG = "key_is_pull_increment_org_tree_flag";

        /**
         * 全量刷新导致的各大总监变化标志
         */
        public static final String LAST_ORGTREE_UPDATE_DIRECTORS = "last_orgtree_update_directors";

        /**
         * 区域总监
         */
        public static final String DIRECTOR_OUTER = "5";

        /**
         * 区域、大区总监
         */
        public static final String DIRECTOR_INNER_OUTER = "6";

        /**
         * 刮刮的UIN
         */
        public static final String GUAGUA_UIN_STR = "218995";
    }

    /**
     * Fixed identity of the built-in file-transfer conversation: the id is the long 123, and the
     * name is a Chinese display string meaning file transfer assistant.
     */
    public interface FileTransfer {
        public static final String FILE_TRANSFER = "file_transfer";
        public static final String CONV_NAME = "文件传输助手";
        public static final long CONV_ID = 123;
    }
}
