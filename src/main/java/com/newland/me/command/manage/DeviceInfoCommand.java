/*
 * Describes command 0xF1 0x01, which declares no request fields, and the layout of its reply. The
 * protocol layer decodes the reply into DeviceInfo using each FieldSpec's index, length limits and
 * serializer. Fields 0 to 5, 8 and 9 have equal minLength and maxLength, so each has a fixed
 * width. Fields 6, 7, 10 and 11 only cap their length. Callers read the decoded values through the
 * getters, each of which returns its field as stored.
 */
package com.newland.me.command.manage;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.me.serializer.BcdStringSerializer;
import com.newland.me.serializer.GbkStringSerializer;
import com.newland.me.serializer.HexSerializer;
import com.newland.me.serializer.IntegerSerializer;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.manage.PersonalizationState;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xF1, 0x01}, responseClass = DeviceInfoCommand.DeviceInfo.class)
public class DeviceInfoCommand extends com.newland.mtypex.connection.AbstractCommand {

    // One logger for the class, obtained once when the class loads.
    private static DeviceLogger logger = DeviceLoggerFactory.getLogger(DeviceInfoCommand.class);

    @ResponseSpec
    public static class DeviceInfo extends AbstractResponse {
        /**
         * Exactly 12 bytes, read as GBK text.
         */
        @FieldSpec(name = "设备硬件编号", index = 0, maxLength = 12, minLength = 12, serializer = GbkStringSerializer.class)
        private String sn;
        /**
         * Exactly one byte, turned into a PersonalizationState by HexSerializer.
         */
        @FieldSpec(name = "设备个人化状态", index = 1, maxLength = 1, minLength = 1, serializer = HexSerializer.class)
        private PersonalizationState personalizationState;
        /**
         * Exactly 16 bytes of GBK text; the firmware version at index 5 has the same width.
         */
        @FieldSpec(name = "应用版本", index = 2, maxLength = 16, minLength = 16, serializer = GbkStringSerializer.class)
        private String appVersion;
        /**
         * Ten bytes kept as raw bytes, with no further interpretation.
         */
        @FieldSpec(name = "保留", index = 3, maxLength = 10, minLength = 10, serializer = ByteArraySerializer.class)
        private byte[] reserve;
        /**
         * Exactly one byte, decoded into an Integer by IntegerSerializer.
         */
        @FieldSpec(name = "设备状态", index = 4, maxLength = 1, minLength = 1, serializer = IntegerSerializer.class)
        private Integer deviceState;
        /**
         * Index 5: the last of the fixed-width fields before the variable-length ones.
         */
        @FieldSpec(name = "固件版本", index = 5, maxLength = 16, minLength = 16, serializer = GbkStringSerializer.class)
        private String firmwareVersion;
        /**
         * Index 7: capped at 40 raw bytes, with no fixed width.
         */
        @FieldSpec(name = "密钥序列号（KSN）", index = 7, maxLength = 40, serializer = ByteArraySerializer.class)
        private byte[] ksn;
        /**
         * Index 8: exactly two raw bytes.
         */
        @FieldSpec(name = "产品ID", index = 8, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
        private byte[] productId;
        /**
         * Index 9: exactly two raw bytes, like the product ID before it.
         */
        @FieldSpec(name = "厂商ID", index = 9, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
        private byte[] manufacturerId;
        /**
         * Declared after index 9 but carries index 6, so by index it sits between the firmware
         * version (5) and the KSN (7). It holds up to 24 bytes, decoded by BcdStringSerializer.
         */
        @FieldSpec(name = "客户序列号（CSN）", index = 6, maxLength = 24, serializer = BcdStringSerializer.class)
        private String csn;
        /**
         * Index 10: at most 40 bytes of GBK text.
         */
        @FieldSpec(name = "生产SN号", index = 10, maxLength = 40, serializer = GbkStringSerializer.class)
        private String PSn;
        /**
         * Index 11, the highest index: at most 40 bytes of GBK text.
         */
        @FieldSpec(name = "boot版本", index = 11, maxLength = 40, serializer = GbkStringSerializer.class)
        private String bootVersion;

        /**
         * @return 设备硬件编号
         */
        public String getSn() {
            return this.sn;
        }

        /**
         * @return 设备个人化状态
         */
        public PersonalizationState getPersonalizationState() {
            return this.personalizationState;
        }

        /**
         * @return 应用版本
         */
        public String getAppVersion() {
            return this.appVersion;
        }

        /**
         * @return 保留
         */
        public byte[] getReserve() {
            return this.reserve;
        }

        /**
         * @return 设备状态
         */
        public int getDeviceState() {
            // Returns the Integer field as a primitive int.
            return this.deviceState;
        }

        /**
         * @return 固件版本
         */
        public String getFirmwareVersion() {
            return this.firmwareVersion;
        }

        /**
         * @return 密钥序列号（KSN）
         */
        public byte[] getKsn() {
            return this.ksn;
        }

        /**
         * @return 产品ID
         */
        public byte[] getProductId() {
            return this.productId;
        }

        /**
         * @return 厂商ID
         */
        public byte[] getManufacturerId() {
            return this.manufacturerId;
        }

        /**
         * @return 客户序列号（CSN）
         */
        public String getCsn() {
            return this.csn;
        }

        public String getPSn() {
            return PSn;
        }

        public String getBootVersion() {
            return bootVersion;
        }
    }


}
