/*
 * Sets two flags from the lowest bit of the first and second input bytes, so the array must hold
 * at least two elements.
 */
package com.newland.umsswipe.cardbin;

import java.util.Arrays;

public class Cdvcm {
	private boolean firstFlag =false;
	private boolean secondFlag = false;

	public Cdvcm(byte[] bytes) {
		//第一个字节的最低位
		if(toBits(bytes[0])[7]!=0){
			firstFlag=true;
		}
		//第二个字节的最低位
		if(toBits(bytes[1])[7]!=0){
			secondFlag=true;
		}
	}
	
	/**
	  * 将一个byte的数转化一个byte的数组
	  * @param b
	  * @return byte[] arr
	  */
	 private byte[] toBits(byte b){
	  byte[] arr = new byte[8];
	  // Filling from index 7 downward leaves the lowest bit at index 7; 0x81 gives
	  // [1,0,0,0,0,0,0,1].
	  for(int i = 7;i>=0;i--){
	   arr[i] = (byte) (b & 1);
	   b = (byte)(b>>1);
	  }
	  System.out.println(Arrays.toString(arr));
	  return arr;
	 }
	public boolean getSecondFlag() {
		return secondFlag;
	}
	public boolean getFirstFlag() {
		return firstFlag;
	}
	
	
}
