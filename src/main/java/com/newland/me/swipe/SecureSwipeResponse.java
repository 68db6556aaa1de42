/*
 * Describes the reply to instruction {-47, 0x22}, a secure card swipe. Each field of
 * SecureSwipeData declares its index, width and serializer in an InstructionField annotation, from
 * the status and track indicator through KSN, random number, account number, YYMM date and three
 * track lengths to two encrypted track blocks. The getters hand back the decoded values as stored,
 * with no further conversion.
 */
package com.newland.me.swipe;

import com.newland.me.serializer.BcdStringSerializer;
import com.newland.me.serializer.ByteArraySerializer;
import com.newland.me.serializer.IntegerSerializer;
import com.newland.me.serializer.TrackSerializer;
import com.newland.mtype.module.common.swiper.SwipRespCode;
import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionMeta;

@InstructionMeta(code = { -47, 0x22 }, responseData = SecureSwipeResponse.SecureSwipeData.class)
public class SecureSwipeResponse extends AbstractResponse {

	@InstructionData
	public static class SecureSwipeData extends AbstractResponseData {

		/**
		 * One status byte, decoded into a SwipRespCode by TrackSerializer.
		 */
		@InstructionField(name = "刷卡响应状态", index = 0, maxLen = 1, fixedLen = 1, serializer = TrackSerializer.class)
		private SwipRespCode resultCode;

		/**
		 * IntegerSerializer has a one-byte width, which matches this field's fixedLen of 1.
		 */
		@InstructionField(name = "磁道信息指示位", index = 1, maxLen = 1, fixedLen = 1, serializer = IntegerSerializer.class)
		private int trackInfoIndex;

		@InstructionField(name = "KSN", index = 2, maxLen = 8, fixedLen = 8, serializer = ByteArraySerializer.class)
		private byte[] ksn;

		@InstructionField(name = "随机数", index = 3, maxLen = 8, fixedLen = 8, serializer = ByteArraySerializer.class)
		private byte[] random;

		/**
		 * Ten BCD bytes hold 20 digits, because BcdStringSerializer reads two digits per byte.
		 */
		@InstructionField(name = "主账号", index = 4, maxLen = 10, fixedLen = 10, serializer = BcdStringSerializer.class)
		private String pan;

		/**
		 * Two BCD bytes give the four YYMM digits.
		 */
		@InstructionField(name = "日期(YYMM)", index = 5, maxLen = 2, fixedLen = 2, serializer = BcdStringSerializer.class)
		private String date;

		/**
		 * Each of the three track lengths is a single byte decoded to an int through
		 * IntegerSerializer.
		 */
		@InstructionField(name = "一磁长度", index = 6, maxLen = 1, fixedLen = 1, serializer = IntegerSerializer.class)
		private int fistTrackLen;

		@InstructionField(name = "二磁长度", index = 7, maxLen = 1, fixedLen = 1, serializer = IntegerSerializer.class)
		private int secondTrackLen;

		@InstructionField(name = "三磁长度", index = 8, maxLen = 1, fixedLen = 1, serializer = IntegerSerializer.class)
		private int thirdTrackLen;

		/**
		 * The two encrypted blocks declare no fixedLen, only a 120-byte upper bound, unlike every
		 * field with a lower index.
		 */
		@InstructionField(name = "二三磁道加密数据", index = 9, maxLen = 120, serializer = ByteArraySerializer.class)
		private byte[] secondThirdTrackData;

		@InstructionField(name = "一磁道加密数据", index = 10, maxLen = 120, serializer = ByteArraySerializer.class)
		private byte[] firstTrackData;

		public SwipRespCode getResultCode() {
			return this.resultCode;
		}

		public int getTrackInfoIndex() {
			return this.trackInfoIndex;
		}

		/**
		 * The byte-array getters return the stored arrays themselves, so callers share them with
		 * this object.
		 */
		public byte[] getKsn() {
			return this.ksn;
		}

		public byte[] getRandom() {
			return this.random;
		}

		public String getPan() {
			return this.pan;
		}

		public String getDate() {
			return this.date;
		}

		public int getFistTrackLen() {
			return this.fistTrackLen;
		}

		public int getSecondTrackLen() {
			return this.secondTrackLen;
		}

		public int getThirdTrackLen() {
			return this.thirdTrackLen;
		}

		public byte[] getSecondThirdTrackData() {
			return this.secondThirdTrackData;
		}

		public byte[] getFirstTrackData() {
			return this.firstTrackData;
		}
	}
}
