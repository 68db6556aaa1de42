/*
 * Holds shared string constants for car filtering: request keys such as emission, gearbox and
 * price ranges, Chinese display labels for brand, series, model and history selection, the single
 * and multi selection modes, and the key for locally saved filter conditions. Keys are plain
 * lowercase identifiers, while labels are text shown to users.
 */
package com.torsavex.cylavik.bl.wares;

public class CarFilter {

    /**
     * A base key with a "_1" variant; TAG_TYPES and TAG_TYPES_1 below follow the same pattern.
     */
    public static final String DIFF_CITY = "diff_city";
    // 跨城
    public static final String DIFF_CITY_1 = "diff_city_1";
    // 车辆级别
    public static final String CAR_ID_CHELIANGJIBIE = "cheliangjibie";
    // 进气形式
    public static final String CARID_JINQIXINGSHI = "carid_jinqixingshi";
    // 汽缸数
    public static final String CARID_QIGANGSHU = "carid_qigangshu";
    public static final String TAG_TYPES = "tag_types";
    public static final String TAG_TYPES_1 = "tag_types_1";

    /**
     * Display text meaning "no limit", used as a label rather than as a request key.
     */
    public static final String ANY = "不限";

    // 筛选key
    // 车籍
    public static final String COUNTY = "guobie";
    // 选车
    public static final String TAG_NAME = "车系";
    /**
     * CAR_ID_NAME and BRAND_NAME are display labels, unlike the brand request keys further down.
     */
    public static final String CAR_ID_NAME = "车型";
    public static final String BRAND_NAME = "品牌";
    // 历史筛选
    public static final String HISTORY_SELECT_NAME = "历史筛选";
    /**
     * Default prompt text shown before any brand or series is chosen.
     */
    public static final String BRANK_DEFAULT = "选择品牌车系";

    // 排放标准
    public static final String EMISSION_STANDARD = "emission";
    //变速箱类型
    public static final String GEARBOX_TYPE = "gearbox";
    //燃料种类
    public static final String FUEL_TYPE = "fuel_type";
    //排量
    public static final String AIR_DISPLACEMENT = "air_displacement";
    //车辆类型
    public static final String AUTO_TYPE = "auto_type";
    //价格区间
    public static final String PRICE_RANGE = "priceRange";
    //首付区间
    public static final String INITIAL_PRICE_RANGE = "initialPriceRange";
    //月付区间
    public static final String MONTHLY_PRICE_RANGE = "monthlyPriceRange";
    //金融方案 | 购车方案
    public static final String FINANCE_TYPES = "finance_types";
    //公里数
    public static final String ROAD_HAUL = "road_haul";
    //上牌时间
    public static final String LICENSE_DATE = "license_date";
    /**
     * A separate key from LICENSE_DATE.
     */
    public static final String CAR_YEAR = "car_year";
    //驱动方式
    public static final String DRIVING_TYPE = "driving_type";
    //车身颜色, 座位数, 过户次数
    public static final String CAR_COLOR = "car_color";
    public static final String SEAT_COUNT = "seat";
    public static final String TRANSFER_NUM = "transfer_num";
    // 买车用途
    public static final String BUY_CAR_PURPOSE = "buy_car_purpose";
    // 亮点配置 | 配置亮点
    public static final String EQUIPMENT = "bright_spot_config";
    /**
     * Request keys for the brand picker levels, apart from the Chinese labels above.
     */
    public static final String BRAND_CAR_ID = "car_id";
    public static final String BRAND_TAG = "tag";
    public static final String BRAND_MINOR = "minor";
    // 多选
    public static final String SELECT_MULTI = "multi";
    // 单选
    public static final String SELECT_SINGLE = "single";
    public static final String AUTO_TYPE_ASSOCIATION = "autoTypeAssociation";
    // 筛选标题
    public static final String FILTER_TITLE = "title";
    // 本地缓存的筛选条件key
    public static final String HISTORY_SAVE_KEY = "history_save_key";
    public static final String HISTORY_SELECT = "history_select";
    // 排序
    public static final String ORDER = "order";
}
