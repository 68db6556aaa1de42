/*
 * Carries the outcome of one card swipe. It holds either a response code alone, when only the
 * status is known, or the code together with account, raw track bytes, ksn and extra data. Callers
 * read it through getters that return the stored arrays themselves, so any change a caller makes
 * to a returned array shows up in this object.
 */
package com.newland.mtype.module.common.swiper;

import java.util.Arrays;

public class ReadUmsSwiperResult {

	private SwipRespCode resultCode;
	private Account account;
	private byte trackIndicatingBit;
	private byte[] firstTrackData;
	private byte[] secondTrackData;
	private byte[] thirdTrackData;
	private byte[] secondTrackValidAndServiceCode;
	private String ksn;
	private byte[] additionData;

	/**
	 * Status-only result: every other field stays null, and trackIndicatingBit stays 0.
	 */
	public ReadUmsSwiperResult(SwipRespCode resultCode) {
		this.resultCode = resultCode;
	}

	public ReadUmsSwiperResult(SwipRespCode resultCode, Account account,
			byte[] firstTrackData,
			byte[] secondTrackData, byte[] thirdTrackData,
			byte[] secondTrackValidAndServiceCode, String ksn, byte[] additionData) {
		// Each argument is stored as given; arrays are kept by reference, not copied.
		this.resultCode = resultCode;
		this.account = account;
		this.trackIndicatingBit = trackIndicatingBit;
		this.firstTrackData = firstTrackData;
		this.secondTrackData = secondTrackData;
		this.thirdTrackData = thirdTrackData;
		this.secondTrackValidAndServiceCode = secondTrackValidAndServiceCode;

		this.ksn = ksn;
		this.additionData = additionData;
	}

	/**
	 * @return 账户信息
	 */
	public Account getAccount() {
		return account;
	}

	public byte[] getAdditionData() {
		return additionData;
	}

	/**
	 * @return ksn
	 */
	public String getKsn() {
		return ksn;
	}

	public SwipRespCode getResultCode() {
		return resultCode;
	}

	/**
	 * @return 原始的2磁信息
	 */
	public byte[] getSecondTrackData() {
		return secondTrackData;
	}


	/**
	 * @return 原始的2磁道信息中的有效性和服务代码信息
	 */
	public byte[] getSecondTrackValidAndServiceCode() {
		return secondTrackValidAndServiceCode;
	}

	@Override
	public String toString() {
		// Arrays.toString prints a null array as "null", so a status-only result still formats
		// without error.
		return "ReadUmsSwiperResult [resultCode=" + resultCode + ", account="
				+ account + ", trackIndicatingbit=" + trackIndicatingBit
				+ ", firstTrackData=" + Arrays.toString(firstTrackData)
				+ ", secondTrackData=" + Arrays.toString(secondTrackData)
				+ ", thirdTrackData=" + Arrays.toString(thirdTrackData)
				+ ", secondTrackValidAndSeriveCode="
				+ Arrays.toString(secondTrackValidAndServiceCode) + ", ksn="
				+ ksn + ", additionData=" + Arrays.toString(additionData)
				+ "]";
	}

}
