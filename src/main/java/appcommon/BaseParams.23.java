package appcommon;

public final class BaseParams {

    /**
     * The common parameters sent with a request. A field at 0 or the empty string counts as unset
     * and is never serialized. As a result, a receiver cannot tell an explicit 0 or "" from a
     * missing field.
     */
    public static final class RequestCommParams extends
            com.google.protobuf.GeneratedMessageLite<
                    RequestCommParams, RequestCommParams.Builder> implements
            RequestCommParamsOrBuilder {
        /**
         * Field 1; the value 0 is treated as unset and is not written.
         */
        private int appId_;
        /**
         * The string fields start as "" rather than null because writeTo and getSerializedSize
         * call isEmpty on them directly.
         */
        private String deviceId_ = "";
        private String userId_ = "";
        /**
         * Holds the raw enum number for field 4, so numbers without a Platform constant survive
         * parsing and re-serialization.
         */
        private int platform_;
        /**
         * <pre>
         *操作系统版本
         *</pre>
         *
         * <code>string os_version = 5;</code>
         */
        private String osVersion_ = "";
        /**
         * <pre>
         *客户端版本号
         *</pre>
         *
         * <code>string app_version = 6;</code>
         */
        private String appVersion_ = "";
        /**
         * <pre>
         *手机型号
         *</pre>
         *
         * <code>string model = 7;</code>
         */
        private String model_ = "";
        /**
         * <pre>
         *屏幕宽高
         *</pre>
         *
         * <code>string screen_wh = 8;</code>
         */
        private String screenWh_ = "";
        /**
         * <pre>
         *每寸点像素值，分辨率
         *</pre>
         *
         * <code>string dpi = 9;</code>
         */
        private String dpi_ = "";
        /**
         * <pre>
         *运营商
         *</pre>
         *
         * <code>string carrier = 10;</code>
         */
        private String carrier_ = "";
        /**
         * <pre>
         *厂商
         *</pre>
         *
         * <code>string factory = 11;</code>
         */
        private String factory_ = "";
        /**
         * <code>string province = 12;</code>
         */
        private String province_ = "";
        /**
         * <code>string city = 13;</code>
         */
        private String city_ = "";
        /**
         * <pre>
         * 应用启动时间
         * </pre>
         */
        private long appStartTime_;

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Each field is written only when it differs from its default, in ascending
            // field-number order. Every condition here must match the one for the same field in
            // getSerializedSize. Otherwise the computed size will disagree with the bytes actually
            // written.
            if (appId_ != 0) {
                output.b(1, appId_);
            }
            if (!deviceId_.isEmpty()) {
                output.a(2, getDeviceId());
            }
            if (!userId_.isEmpty()) {
                output.a(3, getUserId());
            }
            // Keep this test identical to the platform test in getSerializedSize. The field is
            // left out when it holds the number of Platform.UNKNOWN.
            if (platform_ != Platform.UNKNOWN.getNumber()) {
                output.e(4, platform_);
            }
            if (!osVersion_.isEmpty()) {
                output.a(5, getOsVersion());
            }
            if (!appVersion_.isEmpty()) {
                output.a(6, getAppVersion());
            }
            if (!model_.isEmpty()) {
                output.a(7, getModel());
            }
            if (!screenWh_.isEmpty()) {
                output.a(8, getScreenWh());
            }
            if (!dpi_.isEmpty()) {
                output.a(9, getDpi());
            }
            if (!carrier_.isEmpty()) {
                output.a(10, getCarrier());
            }
            if (!factory_.isEmpty()) {
                output.a(11, getFactory());
            }
            if (!province_.isEmpty()) {
                output.a(12, getProvince());
            }
            if (!city_.isEmpty()) {
                output.a(13, getCity());
            }
            if (appStartTime_ != 0L) {
                output.a(14, appStartTime_);
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
            // Caching is sound only because a built message is never changed afterwards; the
            // Builder copies before every write.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (appId_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .f(1, appId_);
            }
            if (!deviceId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(2, getDeviceId());
            }
            if (!userId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(3, getUserId());
            }
            if (platform_ != Platform.UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .i(4, platform_);
            }
            if (!osVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(5, getOsVersion());
            }
            if (!appVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(6, getAppVersion());
            }
            if (!model_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(7, getModel());
            }
            if (!screenWh_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(8, getScreenWh());
            }
            if (!dpi_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(9, getDpi());
            }
            if (!carrier_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(10, getCarrier());
            }
            if (!factory_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(11, getFactory());
            }
            if (!province_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(12, getProvince());
            }
            if (!city_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(13, getCity());
            }
            if (appStartTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .d(14, appStartTime_);
            }
            // The cache is filled once here, and later calls return at the check above without
            // walking the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload parses against DEFAULT_INSTANCE and throws
         * InvalidProtocolBufferException for malformed bytes. The overloads taking an
         * ExtensionRegistryLite pass it on, though this message declares no extensions.
         */
        public static RequestCommParams parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RequestCommParams parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RequestCommParams parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RequestCommParams parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RequestCommParams parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RequestCommParams parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another in a single stream.
         */
        public static RequestCommParams parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RequestCommParams parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RequestCommParams parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RequestCommParams parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The cast is needed because toBuilder returns the general builder type. The new builder
         * starts with every field at its default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default instance, then merges prototype into it through mergeFrom.
         */
        public static Builder newBuilder(RequestCommParams prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Holds a RequestCommParams in instance. Getters read it directly, while every set and
         * clear method copies first, then delegates, and returns this for chaining.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        RequestCommParams, Builder> implements
                RequestCommParamsOrBuilder {
            /**
             * Private, so builders come only from newBuilder or toBuilder; each one starts from
             * the shared default instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getAppId() {
                return instance.getAppId();
            }
            public Builder setAppId(int value) {
                // copyOnWrite runs before every change. This ensures a message already returned by
                // build() is not altered by later setter calls on the same Builder.
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }
            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }


            public String getDeviceId() {
                return instance.getDeviceId();
            }

            public com.google.protobuf.ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            public Builder setDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }


            public String getUserId() {
                return instance.getUserId();
            }

            public com.google.protobuf.ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            public Builder setUserIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }


            public int getPlatformValue() {
                return instance.getPlatformValue();
            }
            /**
             * Accepts any int, including numbers with no Platform constant.
             */
            public Builder setPlatformValue(int value) {
                copyOnWrite();
                instance.setPlatformValue(value);
                return this;
            }

            public Platform getPlatform() {
                return instance.getPlatform();
            }
            public Builder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }


            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */

            public String getOsVersion() {
                return instance.getOsVersion();
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */

            public com.google.protobuf.ByteString
            getOsVersionBytes() {
                return instance.getOsVersionBytes();
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */
            public Builder setOsVersion(
                    String value) {
                copyOnWrite();
                instance.setOsVersion(value);
                return this;
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */
            public Builder clearOsVersion() {
                copyOnWrite();
                instance.clearOsVersion();
                return this;
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */
            public Builder setOsVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOsVersionBytes(value);
                return this;
            }


            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */

            public String getAppVersion() {
                return instance.getAppVersion();
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */

            public com.google.protobuf.ByteString
            getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */
            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */
            public Builder clearAppVersion() {
                copyOnWrite();
                instance.clearAppVersion();
                return this;
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */
            public Builder setAppVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAppVersionBytes(value);
                return this;
            }


            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */

            public String getModel() {
                return instance.getModel();
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */

            public com.google.protobuf.ByteString
            getModelBytes() {
                return instance.getModelBytes();
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */
            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */
            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */
            public Builder setModelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }


            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */

            public String getScreenWh() {
                return instance.getScreenWh();
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */

            public com.google.protobuf.ByteString
            getScreenWhBytes() {
                return instance.getScreenWhBytes();
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */
            public Builder setScreenWh(
                    String value) {
                copyOnWrite();
                instance.setScreenWh(value);
                return this;
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */
            public Builder clearScreenWh() {
                copyOnWrite();
                instance.clearScreenWh();
                return this;
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */
            public Builder setScreenWhBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setScreenWhBytes(value);
                return this;
            }


            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */

            public String getDpi() {
                return instance.getDpi();
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */

            public com.google.protobuf.ByteString
            getDpiBytes() {
                return instance.getDpiBytes();
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */
            public Builder setDpi(
                    String value) {
                copyOnWrite();
                instance.setDpi(value);
                return this;
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */
            public Builder clearDpi() {
                copyOnWrite();
                instance.clearDpi();
                return this;
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */
            public Builder setDpiBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDpiBytes(value);
                return this;
            }


            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */

            public String getCarrier() {
                return instance.getCarrier();
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */

            public com.google.protobuf.ByteString
            getCarrierBytes() {
                return instance.getCarrierBytes();
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */
            public Builder setCarrier(
                    String value) {
                copyOnWrite();
                instance.setCarrier(value);
                return this;
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */
            public Builder clearCarrier() {
                copyOnWrite();
                instance.clearCarrier();
                return this;
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */
            public Builder setCarrierBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCarrierBytes(value);
                return this;
            }


            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */

            public String getFactory() {
                return instance.getFactory();
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */

            public com.google.protobuf.ByteString
            getFactoryBytes() {
                return instance.getFactoryBytes();
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */
            public Builder setFactory(
                    String value) {
                copyOnWrite();
                instance.setFactory(value);
                return this;
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */
            public Builder clearFactory() {
                copyOnWrite();
                instance.clearFactory();
                return this;
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */
            public Builder setFactoryBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFactoryBytes(value);
                return this;
            }


            /**
             * <code>string province = 12;</code>
             */

            public String getProvince() {
                return instance.getProvince();
            }
            /**
             * <code>string province = 12;</code>
             */

            public com.google.protobuf.ByteString
            getProvinceBytes() {
                return instance.getProvinceBytes();
            }
            /**
             * <code>string province = 12;</code>
             */
            public Builder setProvince(
                    String value) {
                copyOnWrite();
                instance.setProvince(value);
                return this;
            }
            /**
             * <code>string province = 12;</code>
             */
            public Builder clearProvince() {
                copyOnWrite();
                instance.clearProvince();
                return this;
            }
            /**
             * <code>string province = 12;</code>
             */
            public Builder setProvinceBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setProvinceBytes(value);
                return this;
            }


            /**
             * <code>string city = 13;</code>
             */

            public String getCity() {
                return instance.getCity();
            }
            /**
             * <code>string city = 13;</code>
             */

            public com.google.protobuf.ByteString
            getCityBytes() {
                return instance.getCityBytes();
            }
            /**
             * <code>string city = 13;</code>
             */
            public Builder setCity(
                    String value) {
                copyOnWrite();
                instance.setCity(value);
                return this;
            }
            /**
             * <code>string city = 13;</code>
             */
            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }
            /**
             * <code>string city = 13;</code>
             */
            public Builder setCityBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCityBytes(value);
                return this;
            }


            /**
             * <pre>
             * 应用启动时间
             * </pre>
             */

            public long getAppStartTime() {
                return instance.getAppStartTime();
            }
            /**
             * <pre>
             * 应用启动时间
             * </pre>
             */
            public Builder setAppStartTime(long value) {
                copyOnWrite();
                instance.setAppStartTime(value);
                return this;
            }
            /**
             * <pre>
             * 应用启动时间
             * </pre>
             */
            public Builder clearAppStartTime() {
                copyOnWrite();
                instance.clearAppStartTime();
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RequestCommParams();
                }
                // A non-null result reports the message as initialized. There are no required
                // fields, so nothing is checked.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated, map or message fields to freeze, so nothing needs doing.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // This message and other pass through the visitor field by field. Each value
                    // is paired with whether it differs from its default. Here the platform field
                    // is tested against 0.
                    Visitor visitor = (Visitor) arg0;
                    RequestCommParams other = (RequestCommParams) arg1;
                    appId_ = visitor.a(appId_ != 0,
                            appId_, other.appId_ != 0, other.appId_);
                    deviceId_ = visitor.a(
                            !deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                    userId_ = visitor.a(
                            !userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    platform_ = visitor.a(platform_ != 0,
                            platform_, other.platform_ != 0, other.platform_);
                    osVersion_ = visitor.a(
                            !osVersion_.isEmpty(), osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    appVersion_ = visitor.a(
                            !appVersion_.isEmpty(), appVersion_,
                            !other.appVersion_.isEmpty(), other.appVersion_);
                    model_ = visitor.a(
                            !model_.isEmpty(), model_,
                            !other.model_.isEmpty(), other.model_);
                    screenWh_ = visitor.a(
                            !screenWh_.isEmpty(), screenWh_,
                            !other.screenWh_.isEmpty(), other.screenWh_);
                    dpi_ = visitor.a(
                            !dpi_.isEmpty(), dpi_,
                            !other.dpi_.isEmpty(), other.dpi_);
                    carrier_ = visitor.a(
                            !carrier_.isEmpty(), carrier_,
                            !other.carrier_.isEmpty(), other.carrier_);
                    factory_ = visitor.a(
                            !factory_.isEmpty(), factory_,
                            !other.factory_.isEmpty(), other.factory_);
                    province_ = visitor.a(
                            !province_.isEmpty(), province_,
                            !other.province_.isEmpty(), other.province_);
                    city_ = visitor.a(
                            !city_.isEmpty(), city_,
                            !other.city_.isEmpty(), other.city_);
                    appStartTime_ = visitor.a(appStartTime_ != 0L,
                            appStartTime_, other.appStartTime_ != 0L, other.appStartTime_);
                    if (visitor == MergeFromVisitor
                            .a) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.a();
                            // Each tag is (field number << 3) | wire type. So 8 is field 1 as a
                            // varint, 18 is field 2 length-delimited (2 × 8 + 2), 32 is field 4 as
                            // a varint, and 112 is field 14 as a varint (14 × 8 + 0). If a field
                            // appears twice, the later value overwrites the earlier one, so the
                            // last occurrence wins.
                            switch (tag) {
                                // Tag 0 marks the end of the input and stops the loop, keeping
                                // whatever fields were read so far. Empty input therefore yields a
                                // message with every field at its default.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag not listed below ends up here, including a known
                                    // field number that arrives with an unexpected wire type,
                                    // because the case labels match the whole tag. A false result
                                    // from input.b ends the loop. This default label sits above
                                    // the cases but still runs only when no case matches.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Field 1, tag 8 = 1 × 8 + 0.
                                    appId_ = input.f();
                                    break;
                                }
                                case 18: {
                                    // Field 2, tag 18 = 2 × 8 + 2. The string replaces any device
                                    // id read earlier in the same input.
                                    String s = input.k();

                                    deviceId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.k();

                                    userId_ = s;
                                    break;
                                }
                                case 32: {
                                    // Field 4, tag 32 = 4 × 8 + 0.
                                    int rawValue = input.n();

                                    // The number is stored as read and never checked against
                                    // Platform. A value with no matching constant is kept and
                                    // written back out unchanged by writeTo.
                                    platform_ = rawValue;
                                    break;
                                }
                                case 42: {
                                    String s = input.k();

                                    osVersion_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.k();

                                    appVersion_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.k();

                                    model_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.k();

                                    screenWh_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.k();

                                    dpi_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.k();

                                    carrier_ = s;
                                    break;
                                }
                                case 90: {
                                    String s = input.k();

                                    factory_ = s;
                                    break;
                                }
                                case 98: {
                                    String s = input.k();

                                    province_ = s;
                                    break;
                                }
                                case 106: {
                                    String s = input.k();

                                    city_ = s;
                                    break;
                                }
                                case 112: {

                                    // Field 14, tag 112 = 14 × 8 + 0. A value of 0 is treated as
                                    // unset by writeTo and is not written back.
                                    appStartTime_ = input.e();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the error, so fields read
                        // before the failure stay reachable. The checked exception is wrapped
                        // because dynamicMethod does not declare it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // A plain IOException becomes an InvalidProtocolBufferException with the
                        // same text. Callers then see one failure type for both read errors and
                        // malformed data.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing ends by returning the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The parser is created lazily with double-checked locking. The volatile
                    // PARSER makes the stored parser visible to other threads, and the local copy
                    // means the common path reads the volatile field only once.
                    com.google.protobuf.Parser<RequestCommParams> parser = PARSER;
                    if (parser == null) {
                        // Two threads can both see null; the second check inside the lock keeps a
                        // later thread from replacing a parser already stored.
                        synchronized (RequestCommParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RequestCommParams>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for any MethodToInvoke value not handled above.
            throw new UnsupportedOperationException();
        }


        private static final RequestCommParams DEFAULT_INSTANCE;

        static {
            // Every field of this shared instance keeps its initial value. The Builder and every
            // parseFrom start from it, so it must never be modified directly.
            DEFAULT_INSTANCE = new RequestCommParams();
        }

        public static RequestCommParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stays null until first requested through GET_PARSER.
         */
        private static volatile com.google.protobuf.Parser<RequestCommParams> PARSER;

        /**
         * Returns the same lazily created parser that the GET_PARSER branch hands out.
         */
        public static com.google.protobuf.Parser<RequestCommParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view shared by the message and its Builder, so callers can accept either one.
     */
    public interface RequestCommParamsOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getAppId();

        String getDeviceId();
        com.google.protobuf.ByteString
        getDeviceIdBytes();

        String getUserId();
        com.google.protobuf.ByteString
        getUserIdBytes();

        int getPlatformValue();
        Platform getPlatform();

        /**
         * <pre>
         *操作系统版本
         *</pre>
         *
         * <code>string os_version = 5;</code>
         */
        String getOsVersion();
        /**
         * <pre>
         *操作系统版本
         *</pre>
         *
         * <code>string os_version = 5;</code>
         */
        com.google.protobuf.ByteString
        getOsVersionBytes();

        /**
         * <pre>
         *客户端版本号
         *</pre>
         *
         * <code>string app_version = 6;</code>
         */
        String getAppVersion();
        /**
         * <pre>
         *客户端版本号
         *</pre>
         *
         * <code>string app_version = 6;</code>
         */
        com.google.protobuf.ByteString
        getAppVersionBytes();

        /**
         * <pre>
         *手机型号
         *</pre>
         *
         * <code>string model = 7;</code>
         */
        String getModel();
        /**
         * <pre>
         *手机型号
         *</pre>
         *
         * <code>string model = 7;</code>
         */
        com.google.protobuf.ByteString
        getModelBytes();

        /**
         * <pre>
         *屏幕宽高
         *</pre>
         *
         * <code>string screen_wh = 8;</code>
         */
        String getScreenWh();
        /**
         * <pre>
         *屏幕宽高
         *</pre>
         *
         * <code>string screen_wh = 8;</code>
         */
        com.google.protobuf.ByteString
        getScreenWhBytes();

        /**
         * <pre>
         *每寸点像素值，分辨率
         *</pre>
         *
         * <code>string dpi = 9;</code>
         */
        String getDpi();
        /**
         * <pre>
         *每寸点像素值，分辨率
         *</pre>
         *
         * <code>string dpi = 9;</code>
         */
        com.google.protobuf.ByteString
        getDpiBytes();

        /**
         * <pre>
         *运营商
         *</pre>
         *
         * <code>string carrier = 10;</code>
         */
        String getCarrier();
        /**
         * <pre>
         *运营商
         *</pre>
         *
         * <code>string carrier = 10;</code>
         */
        com.google.protobuf.ByteString
        getCarrierBytes();

        /**
         * <pre>
         *厂商
         *</pre>
         *
         * <code>string factory = 11;</code>
         */
        String getFactory();
        /**
         * <pre>
         *厂商
         *</pre>
         *
         * <code>string factory = 11;</code>
         */
        com.google.protobuf.ByteString
        getFactoryBytes();

        /**
         * <code>string province = 12;</code>
         */
        String getProvince();
        /**
         * <code>string province = 12;</code>
         */
        com.google.protobuf.ByteString
        getProvinceBytes();

        /**
         * <code>string city = 13;</code>
         */
        String getCity();
        /**
         * <code>string city = 13;</code>
         */
        com.google.protobuf.ByteString
        getCityBytes();

        /**
         * <pre>
         * 应用启动时间
         * </pre>
         */
        long getAppStartTime();
    }
}
