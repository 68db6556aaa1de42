/*
 * Decides whether a card number falls in one of two named BIN tables. Each findCardBin call
 * empties the two shared static lists and refills them, either from a JSON text through loadBins
 * or from the built-in defaults in loadDefault. It then scans the chosen list entry by entry with
 * matchBin and stops at the first hit. An entry is a string whose first two digits give the
 * required card-number length and whose remaining six digits must equal the card's first six
 * digits.
 */
package com.newland.umsswipe.cardbin;

import com.newland.umsswipe.log.DeviceLoggerFactory;
import com.newland.umsswipe.log.MyDeviceLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ReadExcel {
	/**
	 * Static, so every ReadExcel instance shares both lists, and each findCardBin call replaces
	 * their contents with BinTable objects in load order.
	 */
	private static List<BinTable> tableAList = new ArrayList<BinTable>();
	private static List<BinTable> tableBList = new ArrayList<BinTable>();

	/**
	 * Debug output goes through this logger; loadBins logs the whole JSON text and every bank and
	 * entry it reads.
	 */
	private MyDeviceLogger logger = DeviceLoggerFactory.getLogger("NewlandMe30Pos");

	// binPan 前两位是卡号长度，其余是卡号前6位
	private boolean matchBin(String binPan, String pan) {
		// Example: "16622211" gives length 16 and prefix "622211", so a 16-digit number starting
		// 622211 matches but a 19-digit one with the same start does not; non-digit leading
		// characters make parseInt throw NumberFormatException.
		int maxPanLen = Integer.parseInt(binPan.substring(0, 2));

		// The prefix check runs first, so a pan shorter than six characters throws
		// StringIndexOutOfBoundsException before its length is compared; an entry longer than
		// eight characters can never match, because its tail is longer than six.
		return binPan.substring(2, binPan.length()).equals(
				pan.substring(0, 6))
				&& pan.length() == maxPanLen;

	}

	/**
	 * Fills tableAList with 17 bank tables and tableBList with 11, appending to whatever the lists
	 * already hold, which is why findCardBin clears them first. Bank names repeat within table A
	 * and many entries appear in both lists; a lookup needs only one hit, so the repeats do not
	 * change the answer.
	 */
	private void loadDefault() {
		// Table A starts here; the order decides which entry is logged as the hit, not whether one
		// is found.
		BinTable table1 = new BinTable();
		table1.setBank("工行");
		table1.addBin("16622211");
		table1.addBin("16622212");
		table1.addBin("16622213");
		table1.addBin("16622214");
		table1.addBin("16622215");
		table1.addBin("16622220");
		table1.addBin("16622223");
		table1.addBin("16622224");
		table1.addBin("16622225");
		table1.addBin("16622229");
		table1.addBin("16622206");
		table1.addBin("16622230");
		table1.addBin("16622231");
		table1.addBin("16622232");
		table1.addBin("16622233");
		table1.addBin("16622234");
		table1.addBin("16622235");
		table1.addBin("16622236");
		table1.addBin("16622237");
		table1.addBin("16622238");
		table1.addBin("16622239");
		table1.addBin("16622240");
		table1.addBin("16622245");
		table1.addBin("16622246");
		table1.addBin("16622597");
		table1.addBin("16622599");
		table1.addBin("16622910");
		table1.addBin("16625160");
		table1.addBin("16625161");
		table1.addBin("16625162");
		table1.addBin("16625330");
		table1.addBin("16625331");
		table1.addBin("16625332");
		table1.addBin("16625650");
		table1.addBin("16625708");
		table1.addBin("16625709");
		table1.addBin("16625858");
		table1.addBin("16625859");
		table1.addBin("16625860");
		table1.addBin("16625865");
		table1.addBin("16625866");
		table1.addBin("16625899");
		table1.addBin("16628286");
		table1.addBin("16628288");
		table1.addBin("16622210");
		tableAList.add(table1);
		BinTable table2 = new BinTable();
		table2.setBank("中行");
		table2.addBin("16620514");
		table2.addBin("16622752");
		table2.addBin("16622753");
		table2.addBin("16622759");
		table2.addBin("16622760");
		table2.addBin("16622761");
		table2.addBin("16622788");
		table2.addBin("16625834");
		table2.addBin("16625333");
		table2.addBin("16625337");
		table2.addBin("16625338");
		table2.addBin("16625568");
		table2.addBin("16625905");
		table2.addBin("16625906");
		table2.addBin("16625907");
		table2.addBin("16625908");
		table2.addBin("16625909");
		table2.addBin("16625910");
		table2.addBin("16628312");
		table2.addBin("16628313");
		table2.addBin("16628388");
		tableAList.add(table2);
		// This table mixes 16- and 19-digit entries, so the required card length varies entry by
		// entry within one bank.
		BinTable table3 = new BinTable();
		table3.setBank("建行");
		table3.addBin("19620060");
		table3.addBin("19620525");
		table3.addBin("16621080");
		table3.addBin("19621081");
		table3.addBin("16621082");
		table3.addBin("19621284");
		table3.addBin("16621466");
		table3.addBin("19621467");
		table3.addBin("16621488");
		table3.addBin("16621499");
		table3.addBin("19621598");
		table3.addBin("19621621");
		table3.addBin("19621673");
		table3.addBin("19621700");
		table3.addBin("19622280");
		table3.addBin("19622700");
		table3.addBin("19623094");
		table3.addBin("16622966");
		table3.addBin("16622988");
		table3.addBin("19623211");
		table3.addBin("16623251");
		table3.addBin("19623668");
		table3.addBin("16625955");
		table3.addBin("16625956");
		tableAList.add(table3);
		BinTable table4 = new BinTable();
		// A second table under the same bank name; it is scanned like any other.
		table4.setBank("建行");
		table4.addBin("16622168");
		tableAList.add(table4);
		BinTable table5 = new BinTable();
		table5.setBank("交行");
		table5.addBin("19622260");
		table5.addBin("19622262");
		table5.addBin("16622252");
		table5.addBin("16622253");
		table5.addBin("16622656");
		table5.addBin("16628216");
		table5.addBin("16628218");
		table5.addBin("16622285");
		tableAList.add(table5);
		BinTable table6 = new BinTable();
		table6.setBank("招行");
		table6.addBin("16622588");
		table6.addBin("16621483");
		table6.addBin("16622609");
		table6.addBin("16621485");
		table6.addBin("16621286");
		table6.addBin("16621486");
		table6.addBin("16623126");
		table6.addBin("16623136");
		table6.addBin("16622575");
		table6.addBin("16622576");
		table6.addBin("16622577");
		table6.addBin("16622578");
		table6.addBin("16628290");
		table6.addBin("16622581");
		table6.addBin("16622582");
		table6.addBin("16625802");
		table6.addBin("16625803");
		table6.addBin("16628362");
		tableAList.add(table6);
		BinTable table7 = new BinTable();
		table7.setBank("邮储");
		table7.addBin("19623699");
		table7.addBin("19623698");
		table7.addBin("19621798");
		table7.addBin("19621797");
		table7.addBin("19621799");
		table7.addBin("16625367");
		table7.addBin("16625368");
		tableAList.add(table7);

		BinTable table8 = new BinTable();
		table8.setBank("光大");
		table8.addBin("16625978");
		table8.addBin("16622685");
		table8.addBin("16622687");
		table8.addBin("16625339");
		table8.addBin("16622658");
		table8.addBin("16622570");
		table8.addBin("16625979");
		table8.addBin("16622659");
		table8.addBin("16625975");
		table8.addBin("16622650");
		table8.addBin("16628201");
		table8.addBin("16622161");
		table8.addBin("16625981");
		table8.addBin("16622657");
		table8.addBin("16625976");
		table8.addBin("16622655");
		table8.addBin("16628202");
		table8.addBin("16622801");
		tableAList.add(table8);

		BinTable table9 = new BinTable();
		table9.setBank("民生");
		table9.addBin("16622600");
		table9.addBin("16622601");
		table9.addBin("16622602");
		table9.addBin("16622623");
		table9.addBin("16625911");
		table9.addBin("16625912");
		table9.addBin("16625913");
		table9.addBin("16625188");
		tableAList.add(table9);
		BinTable table10 = new BinTable();
		table10.setBank("浦发");
		table10.addBin("16621791");
		table10.addBin("16621792");
		table10.addBin("16621793");
		table10.addBin("16621795");
		table10.addBin("16621796");
		table10.addBin("16622516");
		table10.addBin("16622522");
		table10.addBin("16622518");
		table10.addBin("16621390");
		table10.addBin("16621351");
		table10.addBin("16622521");
		table10.addBin("16621352");
		table10.addBin("16622523");
		tableAList.add(table10);
		BinTable table11 = new BinTable();
		table11.setBank("中信");
		table11.addBin("16622916");
		table11.addBin("16622918");
		table11.addBin("16622919");
		table11.addBin("16622680");
		table11.addBin("16622688");
		table11.addBin("16622689");
		table11.addBin("16628206");
		table11.addBin("16628208");
		table11.addBin("16628209");
		table11.addBin("16628370");
		table11.addBin("16628371");
		table11.addBin("16628372");
		tableAList.add(table11);
		BinTable table12 = new BinTable();
		table12.setBank("北京");
		table12.addBin("16621468");
		table12.addBin("16621420");
		table12.addBin("16623111");
		tableAList.add(table12);
		BinTable table13 = new BinTable();
		table13.setBank("中银通");
		table13.addBin("19620550");
		tableAList.add(table13);
		BinTable table14 = new BinTable();
		table14.setBank("工银亚洲");
		table14.addBin("16622889");
		table14.addBin("16625900");
		table14.addBin("16625801");
		table14.addBin("16625941");
		tableAList.add(table14);
		BinTable table15 = new BinTable();
		table15.setBank("中银卡司");
		table15.addBin("16625136");
		table15.addBin("16625040");
		table15.addBin("16625042");
		tableAList.add(table15);

		BinTable table16 = new BinTable();
		table16.setBank("工银澳门");
		table16.addBin("16625017");
		table16.addBin("16625018");
		table16.addBin("16625019");
		tableAList.add(table16);

		BinTable table17 = new BinTable();
		table17.setBank("银联TSP");
		// 卡BIN
		table17.addBin("16623074");
		table17.addBin("17623074");
		table17.addBin("18623074");
		table17.addBin("19623074");
		table17.addBin("16625824");
		table17.addBin("17625824");
		table17.addBin("18625824");
		table17.addBin("19625824");
		table17.addBin("16620136");
		table17.addBin("17620136");
		table17.addBin("18620136");
		table17.addBin("19620136");
		tableAList.add(table17);

		// Table B begins here. Its tables overlap with A for some banks but not entry for entry,
		// so the two table names can give different answers for the same card.
		BinTable table2_1 = new BinTable();
		table2_1.setBank("交行");
		table2_1.addBin("19622260");
		table2_1.addBin("19622262");
		tableBList.add(table2_1);
		BinTable table2_2 = new BinTable();
		table2_2.setBank("招行");
		table2_2.addBin("16622588");
		table2_2.addBin("16621483");
		table2_2.addBin("16622609");
		table2_2.addBin("16621485");
		table2_2.addBin("16621286");
		table2_2.addBin("16621486");
		table2_2.addBin("16623126");
		table2_2.addBin("16623136");
		tableBList.add(table2_2);
		BinTable table2_3 = new BinTable();
		table2_3.setBank("邮储");
		table2_3.addBin("19623699");
		table2_3.addBin("19623698");
		table2_3.addBin("19621798");
		table2_3.addBin("19621797");
		table2_3.addBin("19621799");
		tableBList.add(table2_3);

		BinTable table2_4 = new BinTable();
		table2_4.setBank("浦发");
		table2_4.addBin("16621791");
		table2_4.addBin("16621792");
		table2_4.addBin("16621793");
		table2_4.addBin("16621795");
		table2_4.addBin("16621796");
		table2_4.addBin("16622516");
		table2_4.addBin("16622522");
		table2_4.addBin("16622518");
		table2_4.addBin("16621390");
		table2_4.addBin("16621351");
		table2_4.addBin("16622521");
		table2_4.addBin("16621352");
		table2_4.addBin("16622523");
		tableBList.add(table2_4);

		BinTable table2_5 = new BinTable();
		table2_5.setBank("北京");
		table2_5.addBin("16621468");
		table2_5.addBin("16621420");
		table2_5.addBin("16623111");
		tableBList.add(table2_5);

		BinTable table2_6 = new BinTable();
		table2_6.setBank("中行");
		// These 中行 entries all require 19-digit card numbers, unlike the 16-digit 中行 entries in
		// table A.
		table2_6.addBin("19601382");
		table2_6.addBin("19621663");
		table2_6.addBin("19620061");
		table2_6.addBin("19621283");
		table2_6.addBin("19621661");
		table2_6.addBin("19621725");
		table2_6.addBin("19621660");
		table2_6.addBin("19621666");
		table2_6.addBin("19621668");
		table2_6.addBin("19621669");
		table2_6.addBin("19621330");
		table2_6.addBin("19621331");
		table2_6.addBin("19621332");
		table2_6.addBin("19621333");
		table2_6.addBin("19621568");
		table2_6.addBin("19621569");
		table2_6.addBin("19621756");
		table2_6.addBin("19621757");
		table2_6.addBin("19621758");
		table2_6.addBin("19621759");
		table2_6.addBin("19621785");
		table2_6.addBin("19621786");
		table2_6.addBin("19621787");
		table2_6.addBin("19621788");
		table2_6.addBin("19621789");
		table2_6.addBin("19621790");
		table2_6.addBin("19621620");
		table2_6.addBin("19623208");
		table2_6.addBin("19621672");

		table2_6.addBin("19623575");
		table2_6.addBin("19623573");
		table2_6.addBin("19623572");
		table2_6.addBin("19623571");
		table2_6.addBin("19623184");
		table2_6.addBin("19623569");
		table2_6.addBin("19623586");
		table2_6.addBin("19621665");

		tableBList.add(table2_6);
		BinTable table2_7 = new BinTable();
		table2_7.setBank("建行");
		table2_7.addBin("19620060");
		table2_7.addBin("19620525");
		table2_7.addBin("16621080");
		table2_7.addBin("19621081");
		table2_7.addBin("16621082");
		table2_7.addBin("19621284");
		table2_7.addBin("16621466");
		table2_7.addBin("19621467");
		table2_7.addBin("16621488");
		table2_7.addBin("16621499");
		table2_7.addBin("19621598");
		table2_7.addBin("19621621");
		table2_7.addBin("19621673");
		table2_7.addBin("19621700");
		table2_7.addBin("19622280");
		table2_7.addBin("19622700");
		table2_7.addBin("19623094");
		table2_7.addBin("16622966");
		table2_7.addBin("16622988");
		table2_7.addBin("19623211");
		table2_7.addBin("16623251");
		table2_7.addBin("19623668");
		table2_7.addBin("16625955");
		table2_7.addBin("16625956");
		tableBList.add(table2_7);

		BinTable table2_8 = new BinTable();
		// 广发 appears only in table B.
		table2_8.setBank("广发");
		table2_8.addBin("19622568");
		table2_8.addBin("19621462");
		table2_8.addBin("19623506");

		tableBList.add(table2_8);

		BinTable table2_9 = new BinTable();
		table2_9.setBank("中银通");
		table2_9.addBin("19620550");
		tableBList.add(table2_9);

		BinTable table2_10 = new BinTable();
		table2_10.setBank("银联TSP");

		// 卡BIN
		table2_10.addBin("16623074");
		table2_10.addBin("17623074");
		table2_10.addBin("18623074");
		table2_10.addBin("19623074");
		table2_10.addBin("16620136");
		table2_10.addBin("17620136");
		table2_10.addBin("18620136");
		table2_10.addBin("19620136");
		tableBList.add(table2_10);

		BinTable table2_11 = new BinTable();
		table2_11.setBank("预留");
		// Entries are grouped by tens: the first twenty require 16-digit numbers and the forty
		// after them require 19-digit numbers.
		table2_11.addBin("16627000");
		table2_11.addBin("16627001");
		table2_11.addBin("16627002");
		table2_11.addBin("16627003");
		table2_11.addBin("16627004");
		table2_11.addBin("16627005");
		table2_11.addBin("16627006");
		table2_11.addBin("16627007");
		table2_11.addBin("16627008");
		table2_11.addBin("16627009");
		
		table2_11.addBin("16627010");
		table2_11.addBin("16627011");
		table2_11.addBin("16627012");
		table2_11.addBin("16627013");
		table2_11.addBin("16627014");
		table2_11.addBin("16627015");
		table2_11.addBin("16627016");
		table2_11.addBin("16627017");
		table2_11.addBin("16627018");
		table2_11.addBin("16627019");
		
		table2_11.addBin("19627020");
		table2_11.addBin("19627021");
		table2_11.addBin("19627022");
		table2_11.addBin("19627023");
		table2_11.addBin("19627024");
		table2_11.addBin("19627025");
		table2_11.addBin("19627026");
		table2_11.addBin("19627027");
		table2_11.addBin("19627028");
		table2_11.addBin("19627029");
		
		table2_11.addBin("19627030");
		table2_11.addBin("19627031");
		table2_11.addBin("19627032");
		table2_11.addBin("19627033");
		table2_11.addBin("19627034");
		table2_11.addBin("19627035");
		table2_11.addBin("19627036");
		table2_11.addBin("19627037");
		table2_11.addBin("19627038");
		table2_11.addBin("19627039");
		
		table2_11.addBin("19627040");
		table2_11.addBin("19627041");
		table2_11.addBin("19627042");
		table2_11.addBin("19627043");
		table2_11.addBin("19627044");
		table2_11.addBin("19627045");
		table2_11.addBin("19627046");
		table2_11.addBin("19627047");
		table2_11.addBin("19627048");
		table2_11.addBin("19627049");
		
		table2_11.addBin("19627050");
		table2_11.addBin("19627051");
		table2_11.addBin("19627052");
		table2_11.addBin("19627053");
		table2_11.addBin("19627054");
		table2_11.addBin("19627055");
		table2_11.addBin("19627056");
		table2_11.addBin("19627057");
		table2_11.addBin("19627058");
		table2_11.addBin("19627059");
		tableBList.add(table2_11);
	}

	/**
	 * Expects a JSON object with arrays binAList and binBList. Each holds objects with a string
	 * bank and a string array bins in the same length-plus-prefix form, and the results are
	 * appended to the static lists.
	 */
	private void loadBins(String json) throws JSONException {
		// nextValue returns whatever value the text starts with; anything other than an object
		// makes this cast throw ClassCastException.
		JSONObject root = (JSONObject) new JSONTokener(json).nextValue();
		// org.json's getJSONArray throws JSONException when the key is missing or not an array, so
		// both keys are required.
		JSONArray binAList = root.getJSONArray("binAList");
		// Logged only after binAList is fetched, so a missing binAList key throws before the text
		// is logged.
		logger.debug("json=" + json);
		if (binAList != null) {
			logger.debug("bin A != null");
			// An empty binAList loads no tables for A, so every tableA lookup then returns false.
			for (int i = 0; i < binAList.length(); i++) {
				BinTable bin = new BinTable();
				// Each element must be a JSON object; any other type fails this cast.
				JSONObject bankEntry = (JSONObject) binAList.opt(i);
				String bank = bankEntry.getString("bank");
				bin.setBank(bank);
				logger.debug(bank);
				JSONArray bins = bankEntry.getJSONArray("bins");
				for (int j = 0; j < bins.length(); j++) {
					// Entries are stored as read, without checking their format; matchBin parses
					// them later.
					String pan = bins.getString(j);
					logger.debug(pan);
					bin.addBin(pan);
				}
				// A table with an empty bins array is still added but can never match.
				tableAList.add(bin);
			}
		}
		// binAList is fully loaded before this lookup, so a missing binBList throws after table A
		// is already filled.
		JSONArray binBList = root.getJSONArray("binBList");
		if (binBList != null) {
			logger.debug("bin B != null");
			for (int i = 0; i < binBList.length(); i++) {
				BinTable bin = new BinTable();
				JSONObject bankEntry = (JSONObject) binBList.opt(i);
				String bank = bankEntry.getString("bank");
				bin.setBank(bank);
				logger.debug(bank);
				JSONArray bins = bankEntry.getJSONArray("bins");
				for (int j = 0; j < bins.length(); j++) {
					String pan = bins.getString(j);
					logger.debug(pan);
					bin.addBin(pan);
				}
				tableBList.add(bin);
			}
		}

	}

	/**
	 * 查找cardbin表格中是否存在对应卡号
	 * 
	 * @param tableName
	 *            表格名称
	 * @param pan
	 *            卡号
	 * @param json
	 *            bin表的json数据, 为空时使用默认表
	 * @return 是否找到
	 * @throws IOException
	 * @throws JSONException
	 */
	public boolean findCardBin(String tableName, String pan, String json)
			throws IOException, JSONException {

		// Both lists are emptied and reloaded on every call, so each lookup reflects only the json
		// passed with it.
		tableAList.clear();
		tableBList.clear();
		// A null or empty json selects the built-in tables; any other text must parse, or
		// JSONException propagates and leaves the lists partly filled.
		if (null != json && !json.equals("")) {
			loadBins(json);
		} else {
			loadDefault();
		}

		// Only the exact names "tableA" and "tableB" are searched; any other name returns false
		// after loading, and a null name throws NullPointerException.
		if (tableName.equals("tableA")) {
			for (BinTable table : tableAList) {
				logger.debug(table.toString());
				// Tables are scanned in load order and each entry goes through matchBin, so a
				// malformed entry from JSON throws there and ends the whole lookup.
				for (String binpan : table.getBins()) {
					if (matchBin(binpan, pan)) {
						// Only the first six digits of the card number are logged, with the rest
						// masked.
						logger.debug("找到卡bin，binPan=" + binpan + ",pan=" + pan.substring(0, 6) + "******");
						return true;
					}
				}
			}
		} else if (tableName.equals("tableB")) {
			// Same scan as table A, over the second list.
			for (BinTable table : tableBList) {
				logger.debug(table.toString());
				for (String binpan : table.getBins()) {
					if (matchBin(binpan, pan)) {
						logger.debug("找到卡bin，binPan=" + binpan + ",pan=" + pan.substring(0, 6) + "******");
						return true;
					}
				}
			}
		}
		// Reached when no entry matches or the table name is not one of the two searched.
		return false;
	}
}
