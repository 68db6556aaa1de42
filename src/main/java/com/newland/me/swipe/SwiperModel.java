/*
 * Describes the reply to instruction {-47, 0x05}, a card swipe read. The InstructionField
 * annotations on SwipeReadResult give each value's index, width and serializer: the result status,
 * masked account number, a 20-byte account hash, a track indicator, up to three raw tracks,
 * validDate and serviceCode text, KSN and extra data. getAccount and getReadModels build new
 * objects from the stored fields on each call. A static table, filled once when the class loads,
 * maps model names to flag and id pairs.
 */
package com.newland.me.swipe;

import com.newland.me.serializer.BaseSerializer;
import com.newland.me.serializer.ByteArraySerializer;
import com.newland.me.serializer.ByteSerializer;
import com.newland.me.serializer.GbkStringSerializer;
import com.newland.mtype.module.common.swiper.Account;
import com.newland.mtype.module.common.swiper.SwipResultType;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtype.util.Dump;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionMeta;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@InstructionMeta(code = { -47, 0x05 }, responseData = SwiperModel.SwipeReadResult.class)
public class SwiperModel extends AbstractResponse {
	@InstructionData
	public static class SwipeReadResult extends AbstractResponseData {
		/**
		 * 卡片处理结果
		 */
		@InstructionField(name = "返回状态", index = 0, maxLen = 1, fixedLen = 1, serializer = SwipeSerializer.class)
		private SwipResultType rsltType;

		/**
		 * 磁道信息指示位
		 */
		@InstructionField(name = "磁道信息指示位", index = 4, maxLen = 1, fixedLen = 1, serializer = ByteSerializer.class)
		private byte trackIndicatingbit;

		/**
		 * 用户卡号
		 */
		@InstructionField(name = "主账号", index = 2, maxLen = 10, fixedLen = 10, serializer = MaskedPanSerializer.class)
		private String account;

		/**
		 * 用户卡号Hash
		 */
		@InstructionField(name = "主账号哈希值", index = 3, maxLen = 20, fixedLen = 20, serializer = ByteArraySerializer.class)
		private byte[] accountHash;

		/**
		 * 第一磁道数据
		 */
		@InstructionField(name = "1磁道", index = 5, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] firstTrackData;

		/**
		 * 第二磁道数据
		 */
		@InstructionField(name = "2磁道", index = 6, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] secondTrackData;

		/**
		 * 第三磁道数据
		 */
		@InstructionField(name = "3磁道", index = 7, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] thirdTrackData;

		/**
		 * Read as four GBK characters.
		 */
		@InstructionField(name = "二磁的有效期和服务代码", index = 8, maxLen = 4, fixedLen = 4, serializer = GbkStringSerializer.class)
		private String validDate;

		@InstructionField(name = "服务代码", index = 8, maxLen = 3,fixedLen = 3,  serializer = GbkStringSerializer.class)
		private String serviceCode;

		/**
		 * Ten raw bytes, held as stored.
		 */
		@InstructionField(name = "ksn", index = 9, maxLen = 10, fixedLen = 10, serializer = ByteArraySerializer.class)
		private byte[] ksn;

		/**
		 * Variable-length extra data of up to 256 bytes.
		 */
		@InstructionField(name = "附加信息", index = 10, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] extInfo;

		/**
		 * Accepts only 0x01 through 0x07. Bit 0x01 adds the first track, 0x02 the second and 0x04
		 * the third, so 0x05 gives the first and third. Zero, values above 0x07 and bytes 0x80 and
		 * up, which are negative as signed bytes, throw with a hex dump of the input. The array
		 * follows HashSet order, not track order.
		 */
		public static final SwiperReadModel[] parseReadModels(byte trackIndicateBit) {
			if (trackIndicateBit <= 0x00 || trackIndicateBit > 0x07) {
				throw new IllegalArgumentException("illegal input!"
						+ Dump.getHexDump(new byte[] { trackIndicateBit }));
			}
			Set<SwiperReadModel> resultSet = new HashSet<SwiperReadModel>();
			if ((trackIndicateBit & 0x01) != 0) {
				resultSet.add(SwiperReadModel.READ_FIRST_TRACK);
			}
			if ((trackIndicateBit & 0x02) != 0) {
				resultSet.add(SwiperReadModel.READ_SECOND_TRACK);
			}
			if ((trackIndicateBit & 0x04) != 0) {
				resultSet.add(SwiperReadModel.READ_THIRD_TRACK);
			}
			return resultSet.toArray(new SwiperReadModel[resultSet.size()]);
		}

		public SwipResultType getResultType() {
			return rsltType;
		}

		/**
		 * Builds a new Account on each call, pairing the masked number with accountHash rendered
		 * as hex text.
		 */
		public Account getAccount() {
			return new Account(account, ISOUtils.hexString(accountHash));
		}

		/**
		 * The range check happens here rather than in ByteSerializer, so a bad indicator only
		 * throws when this getter is called.
		 */
		public SwiperReadModel[] getReadModels() {
			return parseReadModels(trackIndicatingbit);
		}

		public byte[] getFirstTrackData() {
			return this.firstTrackData;
		}

		public byte[] getSecondTrackData() {
			return this.secondTrackData;
		}

		public byte[] getThirdTrackData() {
			return this.thirdTrackData;
		}

		public String getValidDate() {
			return this.validDate;
		}

		public String getServiceCode() {
			return this.serviceCode;
		}

		public byte[] getKsn() {
			return this.ksn;
		}

		public byte[] getExtInfo() {
			return extInfo;
		}
	}

	// Serializer for the status byte that adds no members to BaseSerializer.
	public static class SwipeSerializer extends BaseSerializer {

	}
	
	// Holds a flag and a model id for one named model, with reserved always starting at 0x00.
	private static class ModelConfig{
		
		private int flag;
		
		private int modelId;
		
		private int reserved = 0x00;
		
		public ModelConfig(int flag, int modelId){
			this.flag = flag;
			this.modelId = modelId;
		}
	}
	
	// Maps each model name to its configuration. The first two entries share flag 0xFF and id
	// 0x00. Ids run from 0x00 to 0x08, and all but two entries use flag 0xFF.
	private static final Map<String, ModelConfig> models = new HashMap<String, ModelConfig>();
	static{
		models.put("BY_FULLTRACK_ENCRYPT_MODEL", new ModelConfig(0xFF, 0x00));
		models.put("BY_FUIOU_MODEL", new ModelConfig(0xFF, 0x00));
		models.put("BY_UNIONPAY_MODEL", new ModelConfig(0xFF, 0x01));
		models.put("BY_MINIPAY_MODEL", new ModelConfig(0xFF, 0x02));
		models.put("BY_ICARDPAY_MODEL", new ModelConfig(0xFF, 0x03));
		models.put("BY_ALLINPAY_MODEL", new ModelConfig(0xFF, 0x04));
		models.put("BY_QDONE_MODEL", new ModelConfig(0xFF, 0x05));
		models.put("BY_99BILL_MODEL", new ModelConfig(0x01, 0x06));
		models.put("BY_CHINAUMS_BOX_MODEL", new ModelConfig(0xFF, 0x07));
		models.put("BY_LAKALA_KAIDIANBAO_MODEL", new ModelConfig(0x02, 0x08));
	}
}
