package appcommon;

/**
 * Holds only nested enums. Each maps a fixed int to a constant through three parallel lists: the
 * constructor argument, the forNumber case and the matching _VALUE constant. All three must change
 * together.
 */
public final class BaseParams {

    /**
     * 行为所在的页面栈状态
     */
    public enum NativeLifecycle
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN_LIFECYCLE = 0;</code>
         */
        UNKNOWN_LIFECYCLE(0),
        FIRST_FRAME(1),
        ON_CREATE(2),
        ON_START(3),
        ON_RESUME(4),
        ON_PAUSE(5),
        ON_STOP(6),
        ON_DESTROY(7),
        ON_RESTART(8),
        LOAD_VIEW(9),
        VIEW_DID_LOAD(10),
        VIEW_WILL_APPEAR(11),
        VIEW_DID_APPEAR(12),
        /**
         * Sentinel for numbers this build does not know. forNumber never returns it, and getNumber
         * gives -1 for it, which forNumber(-1) turns into null, so it does not round-trip.
         */
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            // Returns the number passed to the constructor, so ON_RESUME gives 4. These numbers
            // are what gets encoded, so renumbering a constant changes how stored or received
            // values are read.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static NativeLifecycle valueOf(int value) {
            // Gives the same result as forNumber, including null for unknown numbers. It is an int
            // overload, separate from the name-based valueOf(String) that every Java enum has.
            return forNumber(value);
        }

        /**
         * Maps a number back to its constant. Only 0 to 12 resolve.
         */
        public static NativeLifecycle forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LIFECYCLE;
                case 1:
                    return FIRST_FRAME;
                case 2:
                    return ON_CREATE;
                case 3:
                    return ON_START;
                case 4:
                    return ON_RESUME;
                case 5:
                    return ON_PAUSE;
                case 6:
                    return ON_STOP;
                case 7:
                    return ON_DESTROY;
                case 8:
                    return ON_RESTART;
                case 9:
                    return LOAD_VIEW;
                case 10:
                    return VIEW_DID_LOAD;
                case 11:
                    return VIEW_WILL_APPEAR;
                case 12:
                    return VIEW_DID_APPEAR;
                // Any other number, including -1 and other negatives, yields null rather than
                // UNRECOGNIZED, so callers must check for null.
                default:
                    return null;
            }
        }

        /**
         * Exposes the shared lookup that the protobuf lite runtime uses to resolve numbers while
         * parsing.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<NativeLifecycle>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber so the runtime and direct callers resolve numbers the same way. A
         * null here marks the number as unknown to this enum.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                NativeLifecycle> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NativeLifecycle>() {
                    public NativeLifecycle findValueByNumber(int number) {
                        return NativeLifecycle.forNumber(number);
                    }
                };
        /**
         * Zero is the protobuf default, so an unset field reads as UNKNOWN_LIFECYCLE.
         */
        public static final int UNKNOWN_LIFECYCLE_VALUE = 0;
        /**
         * 加载完成（渲染出第一帧）
         *
         * <code>FIRST_FRAME = 1;</code>
         */
        public static final int FIRST_FRAME_VALUE = 1;
        /**
         * 创建
         *
         * <code>ON_CREATE = 2;</code>
         */
        public static final int ON_CREATE_VALUE = 2;
        /**
         * 开始
         *
         * <code>ON_START = 3;</code>
         */
        public static final int ON_START_VALUE = 3;
        /**
         * 恢复
         *
         * <code>ON_RESUME = 4;</code>
         */
        public static final int ON_RESUME_VALUE = 4;
        /**
         * 暂停
         *
         * <code>ON_PAUSE = 5;</code>
         */
        public static final int ON_PAUSE_VALUE = 5;
        /**
         * 停止
         *
         * <code>ON_STOP = 6;</code>
         */
        public static final int ON_STOP_VALUE = 6;
        /**
         * 销毁
         *
         * <code>ON_DESTROY = 7;</code>
         */
        public static final int ON_DESTROY_VALUE = 7;
        /**
         * 重新开始
         *
         * <code>ON_RESTART = 8;</code>
         */
        public static final int ON_RESTART_VALUE = 8;
        /**
         * 开始加载页面 *
         *
         * <code>LOAD_VIEW = 9;</code>
         */
        public static final int LOAD_VIEW_VALUE = 9;
        /**
         * 加载完成 *
         *
         * <code>VIEW_DID_LOAD = 10;</code>
         */
        public static final int VIEW_DID_LOAD_VALUE = 10;
        /**
         * 即将显示 *
         *
         * <code>VIEW_WILL_APPEAR = 11;</code>
         */
        public static final int VIEW_WILL_APPEAR_VALUE = 11;
        /**
         * 完全显示 *
         *
         * <code>VIEW_DID_APPEAR = 12;</code>
         */
        public static final int VIEW_DID_APPEAR_VALUE = 12;

        /**
         * The fixed number for this constant, set once in the constructor and never changed.
         */
        private final int value;

        NativeLifecycle(int value) {
            this.value = value;
        }
    }


    /**
     * HTTP请求方式
     */
    public enum HttpMethod
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN_METHOD = 0;</code>
         */
        UNKNOWN_METHOD(0),
        /**
         * Numbering starts at 1 for GET. The numbers are list positions, not any HTTP code, so
         * POST is 3.
         */
        GET(1),
        HEAD(2),
        POST(3),
        PUT(4),
        DELETE(5),
        CONNECT(6),
        OPTIONS(7),
        TRACE(8),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static HttpMethod valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 8 resolve; any other number returns null.
         */
        public static HttpMethod forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_METHOD;
                case 1:
                    return GET;
                case 2:
                    return HEAD;
                case 3:
                    return POST;
                case 4:
                    return PUT;
                case 5:
                    return DELETE;
                case 6:
                    return CONNECT;
                case 7:
                    return OPTIONS;
                case 8:
                    return TRACE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<HttpMethod>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                HttpMethod> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<HttpMethod>() {
                    public HttpMethod findValueByNumber(int number) {
                        return HttpMethod.forNumber(number);
                    }
                };
        /**
         * Zero means no method was set, not GET.
         */
        public static final int UNKNOWN_METHOD_VALUE = 0;
        /**
         * <code>GET = 1;</code>
         */
        public static final int GET_VALUE = 1;
        /**
         * <code>HEAD = 2;</code>
         */
        public static final int HEAD_VALUE = 2;
        /**
         * <code>POST = 3;</code>
         */
        public static final int POST_VALUE = 3;
        /**
         * <code>PUT = 4;</code>
         */
        public static final int PUT_VALUE = 4;
        /**
         * <code>DELETE = 5;</code>
         */
        public static final int DELETE_VALUE = 5;
        /**
         * <code>CONNECT = 6;</code>
         */
        public static final int CONNECT_VALUE = 6;
        /**
         * <code>OPTIONS = 7;</code>
         */
        public static final int OPTIONS_VALUE = 7;
        /**
         * <code>TRACE = 8;</code>
         */
        public static final int TRACE_VALUE = 8;

        private final int value;

        HttpMethod(int value) {
            this.value = value;
        }
    }


    /**
     * 平台类型
     */
    public enum Platform
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知平台
         * </pre>
         * <p>
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * UNKNOWN holds 0, so an unset platform stays distinct from IOS (1) and ANDROID (2).
         */
        IOS(1),
        ANDROID(2),
        WINDOWS_PHONE(3),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Platform valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 3 resolve; any other number returns null.
         */
        public static Platform forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return IOS;
                case 2:
                    return ANDROID;
                case 3:
                    return WINDOWS_PHONE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Platform> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                    public Platform findValueByNumber(int number) {
                        return Platform.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 未知平台
         * </pre>
         * <p>
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * iOS
         * </pre>
         * <p>
         * <code>IOS = 1;</code>
         */
        public static final int IOS_VALUE = 1;
        /**
         * <pre>
         * Android
         * </pre>
         * <p>
         * <code>ANDROID = 2;</code>
         */
        public static final int ANDROID_VALUE = 2;
        /**
         * <pre>
         * WP
         * </pre>
         * <p>
         * <code>WINDOWS_PHONE = 3;</code>
         */
        public static final int WINDOWS_PHONE_VALUE = 3;

        private final int value;

        Platform(int value) {
            this.value = value;
        }
    }


    /**
     * 默认事件等级
     */
    public enum EventLevel
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知
         * </pre>
         * <p>
         * <code>UNKNOWN_LEVEL = 0;</code>
         */
        UNKNOWN_LEVEL(0),
        /**
         * Numbers rise in declaration order from INFO at 1 to FATAL at 4. Comparing getNumber
         * therefore ranks UNKNOWN_LEVEL (0) below INFO, and UNRECOGNIZED (-1) lower still.
         */
        INFO(1),
        NORMAL(2),
        EMERGENT(3),
        FATAL(4),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static EventLevel valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 4 resolve; any other number returns null.
         */
        public static EventLevel forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LEVEL;
                case 1:
                    return INFO;
                case 2:
                    return NORMAL;
                case 3:
                    return EMERGENT;
                case 4:
                    return FATAL;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<EventLevel>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                EventLevel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<EventLevel>() {
                    public EventLevel findValueByNumber(int number) {
                        return EventLevel.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 未知
         * </pre>
         * <p>
         * <code>UNKNOWN_LEVEL = 0;</code>
         */
        public static final int UNKNOWN_LEVEL_VALUE = 0;
        /**
         * <pre>
         * 信息
         * </pre>
         * <p>
         * <code>INFO = 1;</code>
         */
        public static final int INFO_VALUE = 1;
        /**
         * <pre>
         * 标准
         * </pre>
         * <p>
         * <code>NORMAL = 2;</code>
         */
        public static final int NORMAL_VALUE = 2;
        /**
         * <pre>
         * 紧急
         * </pre>
         * <p>
         * <code>EMERGENT = 3;</code>
         */
        public static final int EMERGENT_VALUE = 3;
        /**
         * <pre>
         * 致命
         * </pre>
         * <p>
         * <code>FATAL = 4;</code>
         */
        public static final int FATAL_VALUE = 4;

        private final int value;

        EventLevel(int value) {
            this.value = value;
        }
    }

    /**
     * 网络状态
     */
    public enum NetworkStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 无连接
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_NONE = 0;</code>
         */
        NETWORK_TYPE_NONE(0),
        /**
         * Numbers are list positions, not generations: NETWORK_TYPE_4G is 3 and NETWORK_TYPE_5G is
         * 4.
         */
        NETWORK_TYPE_2G(1),
        NETWORK_TYPE_3G(2),
        NETWORK_TYPE_4G(3),
        NETWORK_TYPE_5G(4),
        /**
         * Cellular values with a named generation occupy 1 to 4; WIFI at 5 separates them from
         * MOBILE at 6.
         */
        NETWORK_TYPE_WIFI(5),
        NETWORK_TYPE_MOBILE(6),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static NetworkStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 6 resolve; any other number returns null.
         */
        public static NetworkStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return NETWORK_TYPE_NONE;
                case 1:
                    return NETWORK_TYPE_2G;
                case 2:
                    return NETWORK_TYPE_3G;
                case 3:
                    return NETWORK_TYPE_4G;
                case 4:
                    return NETWORK_TYPE_5G;
                case 5:
                    return NETWORK_TYPE_WIFI;
                case 6:
                    return NETWORK_TYPE_MOBILE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NetworkStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                NetworkStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NetworkStatus>() {
                    public NetworkStatus findValueByNumber(int number) {
                        return NetworkStatus.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 无连接
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_NONE = 0;</code>
         */
        public static final int NETWORK_TYPE_NONE_VALUE = 0;
        /**
         * <pre>
         * 蜂窝2G
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_2G = 1;</code>
         */
        public static final int NETWORK_TYPE_2G_VALUE = 1;
        /**
         * <pre>
         * 3G
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_3G = 2;</code>
         */
        public static final int NETWORK_TYPE_3G_VALUE = 2;
        /**
         * <pre>
         * LTE
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_4G = 3;</code>
         */
        public static final int NETWORK_TYPE_4G_VALUE = 3;
        /**
         * <pre>
         * 5G
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_5G = 4;</code>
         */
        public static final int NETWORK_TYPE_5G_VALUE = 4;
        /**
         * <pre>
         * WIFI
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_WIFI = 5;</code>
         */
        public static final int NETWORK_TYPE_WIFI_VALUE = 5;
        /**
         * <pre>
         * 蜂窝移动（未知具体类型）
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_MOBILE = 6;</code>
         */
        public static final int NETWORK_TYPE_MOBILE_VALUE = 6;

        private final int value;

        NetworkStatus(int value) {
            this.value = value;
        }
    }

    /**
     * 结果状态
     */
    public enum ResultStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知
         * </pre>
         * <p>
         * <code>UNKNOWN_STATUS = 0;</code>
         */
        UNKNOWN_STATUS(0),
        /**
         * Success is 1, not 0, so an unset status reads as UNKNOWN_STATUS and is never taken for
         * STATUS_OK.
         */
        STATUS_OK(1),
        STATUS_INTERNAL_ERROR(2),
        STATUS_REQUEST_ERROR(3),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static ResultStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 3 resolve; any other number returns null.
         */
        public static ResultStatus forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero, the protobuf default, maps here, so a missing status is reported as
                    // unknown.
                    return UNKNOWN_STATUS;
                case 1:
                    return STATUS_OK;
                case 2:
                    return STATUS_INTERNAL_ERROR;
                case 3:
                    return STATUS_REQUEST_ERROR;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ResultStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ResultStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ResultStatus>() {
                    public ResultStatus findValueByNumber(int number) {
                        return ResultStatus.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 未知状态
         * </pre>
         * <p>
         * <code>UNKNOWN_STATUS = 0;</code>
         */
        public static final int UNKNOWN_STATUS_VALUE = 0;
        /**
         * <pre>
         * 成功
         * </pre>
         * <p>
         * <code>STATUS_OK = 1;</code>
         */
        public static final int STATUS_OK_VALUE = 1;
        /**
         * <pre>
         * 内部错误
         * </pre>
         * <p>
         * <code>STATUS_INTERNAL_ERROR = 2;</code>
         */
        public static final int STATUS_INTERNAL_ERROR_VALUE = 2;
        /**
         * <pre>
         * 请求错误
         * </pre>
         * <p>
         * <code>STATUS_REQUEST_ERROR = 3;</code>
         */
        public static final int STATUS_REQUEST_ERROR_VALUE = 3;

        private final int value;

        ResultStatus(int value) {
            this.value = value;
        }
    }
}
