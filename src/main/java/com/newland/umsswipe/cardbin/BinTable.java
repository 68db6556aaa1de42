/*
 * Groups card BIN entries under one bank name. Entries are appended in call order with duplicates
 * kept, and getBins returns the live list, so callers see later additions.
 */
package com.newland.umsswipe.cardbin;

import java.util.ArrayList;
import java.util.List;

public class BinTable {
	private String bank;
	private List<String> bins=new ArrayList<String>();
	public void addBin(String bin){
		bins.add(bin);
	}
	public List<String> getBins() {
		return bins;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	@Override
	public String toString() {
		StringBuffer sb=new StringBuffer();
		for(String bin:bins){
			sb.append(bin).append(",");
		}
		return "BinTable [bank=" + bank + ", PAN=" + sb.toString()
				+ "]";
	}
	
}
