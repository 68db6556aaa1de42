/*
 * Holds the shared constants for car list screens. They include the load result codes, the page
 * size of 20 and the refresh modes (normal, pull down, pull up), the keys for filter parameters
 * such as series, price, order and city, the request and result codes for the region filter page,
 * and the keys for extras such as clicked car type and search intention.
 */
package com.torsavex.cylavik.bls.api;

public interface CarListConfigService {
    /**
     * Success is -1, which sits apart from the failure codes 101 and 102, so the sign alone
     * separates success from failure.
     */
    int BACK_SUCCESS = -1;

    /**
     * 没有数据
     */
    int BACK_NO_DATA = 101;

    /**
     * 请求失败
     */
    int BACK_FAILED = 102;

    /**
     * 分页加载数据
     */
    int PAGE_SIZE = 20;

    /**
     * 没有传参数初始化值
     */
    int DEFAULT_POST_LIST_SIZE = -2;

    /**
     * 普通刷新
     */
    int NORMAL_REFRESH = 0;

    /**
     * 下拉刷新pull down
     */
    int PULLDOWN_REFRESH = 1;

    /**
     * 上拉请求数据pull up
     */
    int PULLUP_REFRESH = 2;

    /**
     * 车系
     */
    String VEHICLE = "vehicle";

    /**
     * 车系id
     */
    String CAR_VEHICLE = "car_id";

    /**
     * 车年款
     */
    String CAR_YEARS = "car_year";

    /**
     * 车系标签
     */
    String CAR_TAGS = "tag";

    /**
     * 价格
     */
    String PRICE = "price";

    /**
     * 价格
     */
    String PRICE_RANGE = "priceRange";

    /**
     * 车系筛选--标记色
     */
    String MINOR = "minor";

    /**
     * 标签
     */
    String DEMIO = "xuanzechexi";

    /**
     * Same value as CAR_TAGS, so both constants address the same key in any map or bundle.
     */
    String TYPE_DEMIO = "tag";

    /**
     * 车系name 搜索关键字 排序名称
     */
    String ORDER = "order";

    String KEYWORD = "key_word";

    /**
     * A key string like ORDER and KEYWORD, used next to the request and result codes of the region
     * filter page.
     */
    String CITY_FILTER = "city_filter";

    /**
     * 地区筛选页请求码
     */
    int FILTER_REQUEST_CODE = 1001;

    /**
     * 地区筛选页返回码
     */
    int FILTER_RESULT_CODE = 1002;

    /**
     * 默认值-1
     */
    String DEFAULT_VALUE = "-1";

    String KEY_CAR_TYPE_CLICK_POS = "key_car_type_click_pos";

    String KEY_CAR_TYPE = "key_car_type";

    /**
     * 寻车意图参数
     */
    String INTENTION_OPTIONS = "intention_options";

    String BRA_RECOMMEND_PARAMS_KEY = "index_recommend_params_key";

    String BRA_RECOMMEND_PARAMS_NAME = "index_recommend_params_name";

    String SEARCH_TAG_TYPES = "search_tag_types";
}
