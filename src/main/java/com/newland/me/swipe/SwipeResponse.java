/*
 * Describes a swipe response whose annotations give an instruction code and a field layout, each
 * field with an index, length limits and a serializer class. The getters return the decoded
 * values. getAccount wraps the account and its hash, and getReadModels turns the track indicator
 * byte into the tracks read. toReadModels accepts only 1 to 7 and maps bits 0, 1 and 2 to tracks
 * one to three.
 */
package com.newland.me.swipe;

import com.newland.me.serializer.BcdStringSerializer;
import com.newland.me.serializer.ByteArraySerializer;
import com.newland.me.serializer.ByteSerializer;
import com.newland.me.serializer.TrackSerializer;
import com.newland.mtype.module.common.swiper.Account;
import com.newland.mtype.module.common.swiper.SwipRespCode;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtype.util.Dump;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionMeta;

import java.util.HashSet;
import java.util.Set;

/**
 * The responseData attribute ties this response to the nested SwipeResult that holds the decoded
 * fields.
 */
@InstructionMeta(code = {-47, 0x5}, responseData = SwipeResponse.SwipeResult.class)
public class SwipeResponse extends AbstractResponse {
	// Fixed-length fields set fixedLen equal to maxLen: 10 bytes of account, 20 of hash and 8 of
	// KSN. The three tracks and the additional data only cap their length at 256.
	@InstructionData
	public static class SwipeResult extends AbstractResponseData {
		//刷卡试图结果
		@InstructionField(name = "刷卡响应状态", index = 0, maxLen = 1, fixedLen = 1, serializer = TrackSerializer.class)
		private SwipRespCode resultCode;
		//主账号
		@InstructionField(name = "主账号", index = 1, maxLen = 10, fixedLen = 10, serializer = AccountDecoder.class)
		private String account;
		//主账号哈希值
		@InstructionField(name = "主账号哈希值", index = 2, maxLen = 20, fixedLen = 20, serializer = ByteArraySerializer.class)
		private byte[] accountHash;
		//磁道信息指示位
		@InstructionField(name = "磁道信息指示位", index = 3, maxLen = 1, fixedLen = 1, serializer = ByteSerializer.class)
		private byte trackIndicatingbit;
		//磁道1数据
		@InstructionField(name = "1磁道", index = 4, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] firstTrackData;
		//磁道2数据
		@InstructionField(name = "2磁道", index = 5, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] secondTrackData;
		//磁道3数据
		@InstructionField(name = "3磁道", index = 6, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] thirdTrackData;
		//磁道2有效期和服务代码
		@InstructionField(name = "二磁有效期和服务代码", index = 7, maxLen = 7, fixedLen = 7, serializer = ByteArraySerializer.class)
		private byte[] secondTrackValidAndSeriveCode;
		//KSN
		@InstructionField(name = "KSN", index = 8, maxLen = 8, fixedLen = 8, serializer = BcdStringSerializer.class)
		private String ksn;
		//附加信息
		@InstructionField(name = "附加信息", index = 9, maxLen = 256, serializer = ByteArraySerializer.class)
		private byte[] additionData;

		/**
		 * 刷卡响应状态
		 */
		public SwipRespCode getResultCode() {
			return resultCode;
		}

		/**
		 * 主账号信息
		 */
		public Account getAccount() {
			// Each call builds a new Account from the account string and the hash passed through
			// ISOUtils.a.
			return new Account(account, ISOUtils.a(accountHash));
		}

		/**
		 * 读取磁道信息
		 */
		public SwiperReadModel[] getReadModels() {
			// Throws IllegalArgumentException when the indicator byte is 0 or outside 1 to 7.
			return toReadModels(trackIndicatingbit);
		}

		/**
		 * @return
		 * 获取磁道1数据
		 */
		public byte[] getFirstTrackData() {
			return firstTrackData;
		}

		/**
		 * @return
		 * 获取磁道2数据
		 */
		public byte[] getSecondTrackData() {
			return secondTrackData;
		}

		/**
		 * @return 获取磁道3数据
		 */
		public byte[] getThirdTrackData() {
			return thirdTrackData;
		}

		/**
		 * @return 获取二磁道有效期和服务代码
		 */
		public byte[] getSecondTrackValidAndServiceCode() {
			return secondTrackValidAndSeriveCode;
		}


		public String getKsn() {
			return ksn;
		}

		/**
		 * @return 获取附加数据
		 */
		public byte[] getAdditionData() {
			return additionData;
		}

		public static final SwiperReadModel[] toReadModels(byte bb){
			// A Java byte is signed, so values 0x80 and above are negative and fail here along
			// with 0.
			if(bb <= 0 || bb > 0x7) {
				throw new IllegalArgumentException("illegal input!" + Dump.getHexDump(new byte[]{bb}));
			}
			Set<SwiperReadModel> models = new HashSet<SwiperReadModel>();
			// For example, 0x5 sets bits 0 and 2 and yields the first and third tracks.
			if((bb & 0x1) != 0){
				models.add(SwiperReadModel.READ_FIRST_TRACK);
			}
			if((bb & 0x2) != 0){
				models.add(SwiperReadModel.READ_SECOND_TRACK);
			}
			if((bb & 0x4) != 0){
				models.add(SwiperReadModel.READ_THIRD_TRACK);
			}
			// Because the set is a HashSet, the array order does not follow track number.
			return models.toArray(new SwiperReadModel[models.size()]);
		}
	}
}
