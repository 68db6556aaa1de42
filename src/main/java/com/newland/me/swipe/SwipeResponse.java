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
import com.newland.mtypex.b.c;
import com.newland.mtypex.b.d;
import com.newland.mtypex.b.i;
import com.newland.mtypex.b.k;
import com.newland.mtypex.connection.b;

import java.util.HashSet;
import java.util.Set;

@d(a = {-47, 0x5}, b = SwipeResponse.SwipeResult.class)
public class SwipeResponse extends b {
	@k
	public static class SwipeResult extends c {
		//刷卡试图结果
		@i(a = "刷卡响应状态", b = 0, d = 1, e = 1, h = TrackSerializer.class)
		private SwipRespCode resultCode;
		//主账号
		@i(a = "主账号", b = 1, d = 10, e = 10, h = AccountDecoder.class)
		private String account;
		//主账号哈希值
		@i(a = "主账号哈希值", b = 2, d = 20, e = 20, h = ByteArraySerializer.class)
		private byte[] accountHash;
		//磁道信息指示位
		@i(a = "磁道信息指示位", b = 3, d = 1, e = 1, h = ByteSerializer.class)
		private byte trackIndicatingbit;
		//磁道1数据
		@i(a = "1磁道", b = 4, d = 256, h = ByteArraySerializer.class)
		private byte[] firstTrackData;
		//磁道2数据
		@i(a = "2磁道", b = 5, d = 256, h = ByteArraySerializer.class)
		private byte[] secondTrackData;
		//磁道3数据
		@i(a = "3磁道", b = 6, d = 256, h = ByteArraySerializer.class)
		private byte[] thirdTrackData;
		//磁道2有效期和服务代码
		@i(a = "二磁有效期和服务代码", b = 7, d = 7, e = 7, h = ByteArraySerializer.class)
		private byte[] secondTrackValidAndSeriveCode;
		//KSN
		@i(a = "KSN", b = 8, d = 8, e = 8, h = BcdStringSerializer.class)
		private String ksn;
		//附加信息
		@i(a = "附加信息", b = 9, d = 256, h = ByteArraySerializer.class)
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
			// Builds a new Account on each call, pairing the decoded account with the hash passed
			// through ISOUtils.a.
			return new Account(account, ISOUtils.a(accountHash));
		}

		/**
		 * 读取磁道信息
		 */
		public SwiperReadModel[] getReadModels() {
			// Throws IllegalArgumentException when the indicator byte is outside 1 to 7.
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

		/**
		 * Maps the track indicator bits to read models: 0x1 is track 1, 0x2 is track 2 and 0x4 is
		 * track 3. For example, 0x5 gives tracks 1 and 3.
		 */
		public static final SwiperReadModel[] toReadModels(byte bb){
			// Only values 1 to 7 pass, so at least one track bit must be set. Zero, values above 7
			// and negative bytes (0x80 and up, since byte is signed) throw.
			if(bb <= 0 || bb > 0x7) {
				throw new IllegalArgumentException("illegal input!" + Dump.a(new byte[]{bb}));
			}
			// A HashSet keeps no order, so callers must not rely on the order of tracks in the
			// returned array.
			Set<SwiperReadModel> models = new HashSet<SwiperReadModel>();
			if((bb & 0x1) != 0){
				models.add(SwiperReadModel.READ_FIRST_TRACK);
			}
			if((bb & 0x2) != 0){
				models.add(SwiperReadModel.READ_SECOND_TRACK);
			}
			if((bb & 0x4) != 0){
				models.add(SwiperReadModel.READ_THIRD_TRACK);
			}
			return models.toArray(new SwiperReadModel[models.size()]);
		}
	}
}
