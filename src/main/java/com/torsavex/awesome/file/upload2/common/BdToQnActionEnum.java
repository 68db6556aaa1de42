/*
 * Converts a BD-style image operation string into a QN-style processing query appended to the QN
 * host URL. handleOperation tests each constant's marker against the input in declaration order.
 * For each match, dealAction cuts out that operation's parameters up to the next "/", and
 * dealBdToQn hands them to one converter per marker. Every converted segment ends with an encoded
 * "|" so the segments chain, and dealFinalUrlTwice drops the last one. The converters share no
 * state; each splits its input on "," into key_value items and builds its own segment.
 */
package com.torsavex.awesome.file.upload2.common;

import android.text.TextUtils;

import com.torsavex.awesome.file.upload2.common.enumeration.GravityEnum;
import com.torsavex.awesome.file.upload2.common.enumeration.ImageWaterMarkEnum;
import com.torsavex.awesome.file.upload2.common.enumeration.SnapshotEnum;
import com.torsavex.awesome.file.upload2.common.enumeration.TextWaterMarkEnum;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each constant carries the marker searched for with contains; the two watermark markers include
 * the text or image token after the shared prefix, so the two kinds stay distinct.
 */
public enum BdToQnActionEnum {

	BD_WATER_TEXT_MARK("/watermark,text"),
	BD_WATER_IMG_MARK("/watermark,image"),
	BD_CORP("/crop,"),
	BD_RESIZE("/resize,"),
	BD_quality("/quality,"),
	BD_FORMAT("/format,"),
	BD_SNAPSHOT("/snapshot,");

	public static final String TAG = "BdToQnActionEnum";
	/**
	 * Eleven characters long, the same offset dealAction adds for watermark markers.
	 */
	public static final String WATERMARK_PREFIX = "/watermark,";
	private final String action;

	BdToQnActionEnum( String action ){
		this.action = action;
	}

	/**
	 * 将百度的操作转换为七牛的操作并拼接到 QN 图片地址后
	 *
	 * @param operation 百度的操作格式
	 * @param qnUrl     图片 key
	 * @param isHttps   "1" 时使用 https
	 * @return 拼接后的访问地址
	 */
	public static String handleOperation(String operation, String qnUrl, String isHttps) {
		// isHttps must be exactly "1" for the https host; any other value, null included, gives
		// http. The trailing "?" opens the query that the segments fill.
		final String prefix = (Objects.equals(isHttps, "1") ? DealImageUtils.HTTPS_QN_HOST : DealImageUtils.HTTP_QN_HOST) + "/" + qnUrl + "?";
		StringBuilder sb = new StringBuilder(prefix);
		String result = "";
		// Segments follow enum declaration order, not input order: text watermark, image
		// watermark, crop, resize, quality, format, snapshot. Example:
		// "/quality,q_80/resize,m_lfit,w_200" yields the resize segment before the quality one.
		for ( BdToQnActionEnum action : values() ){
			if ( operation.contains(action.action) ){
				String op = dealAction(operation, action.action);
				if ( !TextUtils.isEmpty(op) ){
					result = dealBdToQn(action.action, op);
				}
				sb.append(result);
			}
		}
		return dealFinalUrlTwice(sb.toString());
	}

	/**
	 * 去掉结尾编码后的 “|”（3 个字符）
	 *
	 * @param key 原始地址
	 * @return 去掉末尾 “|” 后的地址
	 */
	private static String dealFinalUrlTwice(String key) {
		// URLEncoder turns "|" into "%7C", which is three characters long. If no action matched,
		// the key is just the prefix and is returned unchanged.
		if ( !key.endsWith(URLEncoder.encode("|")) ){
			return key;
		}
		return key.substring(0, key.length() - 3);
	}

	/**
	 * 处理百度云 Bos 操作和七牛云操作的映射
	 *
	 * @param bdToQn 百度云 Bos 操作
	 * @param source 处理源,百度云 Bos 操作的每个具体参数
	 * @return 返回的是每个操作参数映射到七牛云的 key
	 */
	public static String dealBdToQn(String bdToQn, String source) {
		String result;
		// Matches on the marker string itself, so each case must equal a constant's action value;
		// an unknown marker yields an empty segment with no separator.
		switch ( bdToQn ){
			case "/crop,":
				//裁剪操作
				result = cropDeal(source) + URLEncoder.encode("|");
				break;
			case "/resize,":
				//等比例缩放
				result = scalingByEqualRatio(source) + URLEncoder.encode("|");
				break;
			case "/quality,":
				//图片质量
				result = intelligibilityShift(source) + URLEncoder.encode("|");
				break;
			case "/format,":
				//格式转换
				result = formatTransform(source) + URLEncoder.encode("|");
				break;
			case "/watermark,image":
				//图片水印
				result = imageWaterMarkDeal(source) + URLEncoder.encode("|");
				break;
			case "/watermark,text":
				//文字水印
				result = textWaterMarkDeal(source) + URLEncoder.encode("|");
				break;
			case "/snapshot,":
				//截图
				result = snapshotConversion(source) + URLEncoder.encode("|");
				break;
			default:
				result = "";
		}
		return result;
	}

	/**
	 * 百度处理截图操作转化为七牛的截图操作
	 *
	 * @param operation 百度的具体操作
	 * @return 百度操作的七牛等值 key
	 */
	public static String snapshotConversion(String operation) {
		// Items are appended back to back with no separator. A key mapping to the QN key of
		// SnapshotEnum.F is written as "vframe/" plus its value; every other key is written under
		// its BD name.
		StringBuilder sb = new StringBuilder();
		/**
		 * 原始百度的操作
		 * /snapshot，t_1000
		 */
		List<String> operations = new ArrayList<>();
		if ( !Objects.isNull(operation) ){
			Collections.addAll(operations, operation.split(","));
		}
		for ( String operationItem : operations ){
			// Each item needs a "_" and a value after it; without one there is no element 1 and
			// the access throws.
			String[] operationParams = operationItem.split("_");
			//当前一个操作的对应的七牛的等值
			String qnKey = SnapshotEnum.getQnKeyFromBd(operationParams[0]);
			if ( Objects.equals(qnKey, SnapshotEnum.F.getQnKey()) ){
				sb.append("vframe").append("/").append(operationParams[1]);
			} else if ( Objects.equals(qnKey, SnapshotEnum.T.getQnKey()) ){
				//七牛的单位是秒，百度是毫秒,需要进行转换
				operationParams[1] = "" + Integer.parseInt(operationParams[1]) / 1000;
				sb.append(operationParams[0]).append("/").append(operationParams[1]);
			} else {
				sb.append(operationParams[0]).append("/").append(operationParams[1]);
			}
		}
		return sb.toString();
	}

	/**
	 * 获取后面的操作参数
	 *
	 * @param key    百度服务操作的完整字符串
	 * @param action 百度服务操作 key
	 * @return 该操作的参数
	 */
	public static String dealAction(String key, String action) {
		// Returns the text after the marker, up to but not including the next "/", or to the end
		// if there is none. Example: key "/resize,m_lfit,w_200/quality,q_80" with "/resize," gives
		// "m_lfit,w_200". A null key or action gives "".
		int index = -1;
		int lastIndex = -1;
		String result = "";
		if ( key != null && action != null ){
			if ( action.equals(BD_WATER_IMG_MARK.action) || action.equals(BD_WATER_TEXT_MARK.action) ){
				// Skips only the 11 characters of "/watermark,", so the result keeps the text or
				// image token as its first item, e.g. "text_R2FuZw,size_40". The watermark
				// converters read that token as a parameter.
				index = key.indexOf(action) + 11;
			} else {
				index = key.indexOf(action) + action.length();
			}
			if ( index != -1 ){
				result = key.substring(index);
				lastIndex = result.indexOf("/");
			}
		}
		if ( lastIndex != -1 ){
			return result.substring(0, lastIndex);
		}
		return result;
	}

	/**
	 * 获取裁剪操作的的处理步骤
	 *
	 * @param deals 百度裁剪的具体操作步骤
	 * @return 百度转七牛具体的操作
	 */
	public static String cropDeal(String deals) {
		// Keys w and h build the crop size and keys x and y the offsets, each in input order, with
		// the offsets after the size; other keys are dropped. Example: "w_100,h_50,x_10,y_20"
		// gives "imageMogr2/crop/!100x50a10a20".
		StringBuilder crop = new StringBuilder();
		StringBuilder resize = new StringBuilder();
		List<String> cropList = new ArrayList<>();
		if ( !Objects.isNull(deals) ){
			Collections.addAll(cropList, deals.split(","));
		}
		for ( String dealItem : cropList ){
			String[] item = dealItem.split("_");
			/**
			 * 百度操作中_后面为目标值
			 */
			if ( item.length > 1 ){
				switch ( item[0] ){
					case "x":
					case "y":
						resize.append("a").append(item[1]);
						break;
					case "h":
						crop.append("x").append(item[1]);
						break;
					case "w":
						crop.append("!").append(item[1]);
						break;
					default:
						break;
				}
				continue;
			}
			switch ( item[0] ){
				case "x":
				case "y":
					resize.append("a").append(item[0]);
					break;
				case "h":
					crop.append("x").append(item[0]);
					break;
				case "w":
					crop.append("!").append(item[0]);
					break;
				default:
					break;
			}
		}
		return "imageMogr2/crop/" + crop + resize.toString();
	}

	/**
	 * 按等比缩放
	 *
	 * @param deals 百度裁剪的等比缩放参数
	 * @return 百度等比到七牛的参数
	 */
	public static String scalingByEqualRatio(String deals) {
		// Picks one of three forms: a "p" key gives a percentage thumbnail, an "m_fill" item gives
		// imageView2/1, and otherwise width and height give a WxH thumbnail.
		List<String> deal = new ArrayList<>();
		if ( !Objects.isNull(deals) ){
			Collections.addAll(deal, deals.split(","));
		}
		Map<String, String> needImageModel = new LinkedHashMap<>();
		for ( String df : deal ){
			String[] dealKey = df.split("_");
			// Every item must contain "_" or this throws. A repeated key keeps its latest value
			// but its first position.
			needImageModel.put(dealKey[0], dealKey[1]);
		}
		if ( needImageModel.containsKey("p") ){
			StringBuilder sb = new StringBuilder();
			sb.append("imageMogr2/thumbnail/");
			// Mode and width are discarded, so "m_lfit,w_200,p_50" gives
			// "imageMogr2/thumbnail/!50p".
			needImageModel.remove("m");
			needImageModel.remove("w");
			for ( Map.Entry<String, String> entry : needImageModel.entrySet() ){
				//百度操作 key 需要添加操作符号
				sb.append("!").append(entry.getValue()).append(entry.getKey());
			}
			return sb.toString();
		}
		//m_fill 时使用 imageView2/1
		if ( deal.contains("m_fill") ){
			StringBuilder sb = new StringBuilder();
			sb.append("imageView2/1/");
			for ( Map.Entry<String, String> entry : needImageModel.entrySet() ){
				sb.append(entry.getValue())
						.append("/")
						.append(entry.getKey());
			}
			return sb.toString();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("imageMogr2/thumbnail/");
		// Example: "m_lfit,w_200,h_100" gives "imageMogr2/thumbnail/200x100"; w alone gives "200x"
		// and h alone gives "x100".
		if ( needImageModel.containsKey("w") & needImageModel.containsKey("h") ){
			sb.append(needImageModel.get("w"));
			sb.append("x");
			sb.append(needImageModel.get("h"));
		} else if ( needImageModel.containsKey("w") & !needImageModel.containsKey("h") ){
			sb.append(needImageModel.get("w"));
			sb.append("x");
		} else if ( !needImageModel.containsKey("w") & needImageModel.containsKey("h") ){
			sb.append("x");
			sb.append(needImageModel.get("h"));
		} else {
			// With neither w nor h, entries are written as value/key with nothing between pairs.
			for ( Map.Entry<String, String> entry : needImageModel.entrySet() ){
				sb.append(entry.getValue()).append("/").append(entry.getKey());
			}
		}
		return sb.toString();
	}

	/**
	 * 七牛质量变化
	 *
	 * @param deals 百度的质量变化参数
	 * @return 百度质量变化七牛的端
	 */
	public static String intelligibilityShift(String deals) {
		// Only q items contribute, so "q_80" gives "imageMogr2/quality/80". With no q the bare
		// prefix is returned, and several q values are concatenated.
		StringBuilder sb = new StringBuilder();
		sb.append("imageMogr2/quality/");
		/**
		 * 百度质量转七牛
		 */
		List<String> qualityList = new ArrayList<>();
		if ( !Objects.isNull(deals) ){
			Collections.addAll(qualityList, deals.split(","));
		}
		for ( String item : qualityList ){
			String[] dealItem = item.split("_");
			if ( dealItem[0].equals("q") ){
				sb.append(dealItem[1]);
			}
		}
		return sb.toString();
	}

	/**
	 * 将百度的格式切换为七牛的格式
	 *
	 * @param deals 百度的格式操作
	 * @return 百度格式到七牛的操作
	 */
	public static String formatTransform(String deals) {
		// Same pattern for f items: "f_png" gives "imageMogr2/format/png".
		StringBuilder sb = new StringBuilder();
		sb.append("imageMogr2/format/");
		/**
		 * 百度操作具体的格式操作 f_format
		 */
		List<String> qualityList = new ArrayList<>();
		if ( !Objects.isNull(deals) ){
			Collections.addAll(qualityList, deals.split(","));
		}
		for ( String item : qualityList ){
			String[] dealItem = item.split("_");
			if ( dealItem[0].equals("f") ){
				sb.append(dealItem[1]);
			}
		}
		return sb.toString();
	}

	/**
	 * 百度文字水印处理
	 *
	 * @param deal 水印处理参数
	 * @return 百度文字水印到七牛的转换
	 */
	public static String textWaterMarkDeal(String deal) {
		/**
		 * /watermark,text_R2FuZw,type_6b-768L,size_40,color_353535,
		 * shadow_50,degree_20,
		 * order_0,align_3
		 */
		List<String> deals = new ArrayList<>();
		if ( !Objects.isNull(deal) ){
			Collections.addAll(deals, deal.split(","));
		}
		// operation collects the key/value/ pieces. The type prefix is chosen after the loop,
		// because a LAYOUT key anywhere in the input switches it.
		StringBuilder operation = new StringBuilder();
		StringBuilder description = new StringBuilder();
		/**
		 * 存在 LAYOUT 参数时使用 watermark/4/，否则使用 watermark/2/
		 */
		boolean isLayout = false;
		StringBuilder qnWatermarkType = new StringBuilder();
		for ( String item : deals ){
			// Limit 2 keeps any "_" inside the value, since URL-safe base64 text can contain "_".
			String[] operationSet = item.split("_", 2);
			String qnKey = TextWaterMarkEnum.getQnKeyFromBd(operationSet[0]);
			if ( Objects.equals(qnKey, TextWaterMarkEnum.LAYOUT.getQnKey()) ){
				isLayout = true;
			}
			// Keys with no QN mapping are dropped together with their values; a mapped key without
			// a value is written alone.
			if ( !Objects.isNull(qnKey) ){
				operation.append(qnKey).append("/");
				if ( operationSet.length > 1 ){
					if ( Objects.equals(qnKey, TextWaterMarkEnum.TEXT.getQnKey()) ){
						//需要 base64 转换
						operation.append(DealImageUtils.base64UrlEncode(operationSet[1])).append("/");
					} else if ( Objects.equals(qnKey, TextWaterMarkEnum.COLOR.getQnKey()) ){
						//需要 base64 转换
						operation.append(DealImageUtils.base64UrlEncode("#" + operationSet[1])).append("/");
					} else if ( Objects.equals(qnKey, TextWaterMarkEnum.G.getQnKey()) ){
						//需要进行位置转换
						operation.append(GravityEnum.getNumberToOrientation(operationSet[1])).append("/");
					} else if ( Objects.equals(qnKey, TextWaterMarkEnum.SIZE.getQnKey()) ){
						//字体大小转换：小于 1 取 30，大于 1024 取 1024，再乘以 20
						int fontSize = Integer.parseInt(operationSet[1]);
						if ( fontSize < 1 ){
							fontSize = 30;
						}
						if ( fontSize > 1024 ){
							fontSize = 1024;
						}
						// Example: size_40 gives 800, size_0 becomes 30 and gives 600, and
						// size_2000 is capped at 1024 and gives 20480.
						operation.append(fontSize * 20).append("/");
					} else {
						operation.append(operationSet[1]).append("/");
					}
				}
			}
		}
		if ( isLayout ){
			qnWatermarkType.append("watermark/4/");
		} else {
			qnWatermarkType.append("watermark/2/");
		}
		description.append(qnWatermarkType).append(operation);
		// The string always ends with "/" because the type prefix does, so only that slash is
		// removed.
		return description.substring(0, description.length() - 1);
	}

	/**
	 * 百度图片水印处理
	 *
	 * @param deal 水印处理参数
	 * @return 百度图片水印到七牛图片水印的转换
	 */
	public static String imageWaterMarkDeal(String deal) {
		List<String> deals = new ArrayList<>();
		if ( !Objects.isNull(deal) ){
			Collections.addAll(deals, deal.split(","));
		}
		/**
		 * 最后的七牛的水印操作
		 */
		StringBuilder operation = new StringBuilder();
		// Image watermarks always use type 1. Items are split on every "_", so only the text
		// between the first and second "_" serves as the value.
		operation.append("watermark/1/");
		String qnKey;
		for ( String item : deals ){
			String[] operationSet = item.split("_");
			qnKey = ImageWaterMarkEnum.getQnKeyFromBd(operationSet[0]);
			if ( !Objects.isNull(qnKey) ){
				operation.append(qnKey).append("/");
				if ( operationSet.length > 1 ){
					// A "ws" value is a percentage turned into a fraction by double division: 90
					// gives 0.9 and 5 gives 0.05.
					if ( Objects.equals(qnKey, "ws") ){
						//size 操作， 百度操作的百分比 90 七牛的操作为 0.9
						operation.append(Double.parseDouble(operationSet[1]) / 100).append("/");
					} else if ( Objects.equals(qnKey, ImageWaterMarkEnum.G.getQnKey()) ){
						//需要进行位置转换
						operation.append(GravityEnum.getNumberToOrientation(operationSet[1])).append("/");
					} else if ( Objects.equals(qnKey, ImageWaterMarkEnum.IMAGE.getQnKey()) ){
						//需要添加前缀
						operation.append(DealImageUtils.base64UrlEncode(DealImageUtils.HTTPS_QN_HOST + "/" + operationSet[1])).append("/");
					} else {
						operation.append(operationSet[1]).append("/");
					}
				}
			}
		}
		// Removes the last "/", which is always present because the prefix ends with one.
		return operation.substring(0, operation.length() - 1);
	}
}
