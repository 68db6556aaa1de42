/*
 * Defines two protobuf-lite enums, TimeType and RecentTime, that turn wire numbers into constants
 * and back. In each enum, getNumber returns the number the constant was built with. forNumber maps
 * a number back with a chain of equality checks and returns null for any number it does not list.
 * internalGetValueMap hands the protobuf runtime a map that calls forNumber, so the runtime and
 * direct callers resolve numbers the same way. The deprecated valueOf(int) is only an alias for
 * forNumber.
 */
package calmetra;

import com.google.protobuf.Internal;

public final class BaseParams {

    /**
     * Known wire values are 0 to 2; UNRECOGNIZED holds -1, but forNumber never returns it.
     */
    public enum TimeType implements Internal.EnumLite {
        UNKNOWN_TYPE(0),
        RECENT_TIME(1),
        SPECIFIC_TIME(2),
        UNRECOGNIZED(-1);
        
        public static final int RECENT_TIME_VALUE = 1;
        public static final int SPECIFIC_TIME_VALUE = 2;
        public static final int UNKNOWN_TYPE_VALUE = 0;
        /**
         * Created once per enum and shared; it delegates to forNumber, so any number forNumber
         * rejects also resolves to null here.
         */
        private static final Internal.EnumLiteMap<TimeType> internalValueMap = new Internal.EnumLiteMap<TimeType>() {
            @Override
            public TimeType findValueByNumber(int number) {
                return TimeType.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static TimeType valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Example: forNumber(2) passes the first two checks and returns SPECIFIC_TIME;
         * forNumber(3) and forNumber(-1) return null, so callers must handle null.
         */
        public static TimeType forNumber(int value2) {
            if (value2 == 0) {
                return UNKNOWN_TYPE;
            }
            if (value2 == 1) {
                return RECENT_TIME;
            }
            if (value2 != 2) {
                return null;
            }
            return SPECIFIC_TIME;
        }

        public static Internal.EnumLiteMap<TimeType> internalGetValueMap() {
            return internalValueMap;
        }

        private TimeType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Known wire values are 0 to 5 in declaration order; UNRECOGNIZED holds -1 and forNumber never
     * returns it.
     */
    public enum RecentTime implements Internal.EnumLite {
        UNKNOWN_TIME(0),
        TIME_1H(1),
        TIME_6H(2),
        TIME_12H(3),
        TIME_1D(4),
        TIME_7D(5),
        UNRECOGNIZED(-1);
        
        public static final int TIME_12H_VALUE = 3;
        public static final int TIME_1D_VALUE = 4;
        public static final int TIME_1H_VALUE = 1;
        public static final int TIME_6H_VALUE = 2;
        public static final int TIME_7D_VALUE = 5;
        public static final int UNKNOWN_TIME_VALUE = 0;
        private static final Internal.EnumLiteMap<RecentTime> internalValueMap = new Internal.EnumLiteMap<RecentTime>() {
            @Override
            public RecentTime findValueByNumber(int number) {
                return RecentTime.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static RecentTime valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Example: forNumber(4) returns TIME_1D; forNumber(6) fails every check and returns null.
         */
        public static RecentTime forNumber(int value2) {
            if (value2 == 0) {
                return UNKNOWN_TIME;
            }
            if (value2 == 1) {
                return TIME_1H;
            }
            if (value2 == 2) {
                return TIME_6H;
            }
            if (value2 == 3) {
                return TIME_12H;
            }
            if (value2 == 4) {
                return TIME_1D;
            }
            if (value2 != 5) {
                return null;
            }
            return TIME_7D;
        }

        public static Internal.EnumLiteMap<RecentTime> internalGetValueMap() {
            return internalValueMap;
        }

        private RecentTime(int value2) {
            this.value = value2;
        }
    }
}
