package com.torsavex.awesome.file.upload2.common;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.torsavex.awesome.file.upload2.model.UploadParamsV2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds image access URLs per storage space and tells keys apart by their name prefix.
 */
public class DealImageUtils {
	private final static String TAG = DealImageUtils.class.getSimpleName();

	//域名
	public final static String HTTP_GZ_HOST = "http://image.cdn-host.example";
	public final static String HTTPS_GZ_HOST = "https://image.cdn-host.example";
	public final static String HTTP_QN_HOST = "http://image1.cdn-host.example";
	public final static String HTTPS_QN_HOST = "https://image1.cdn-host.example";
	public final static String HTTP_QNBDP_HOST = "http://image-pub.cdn-host.example";
	public final static String HTTPS_QNBDP_HOST = "https://image-pub.cdn-host.example";

	//域名定位字样
	public final static String CUT_TARGET = ".com/";

	/**
	 * 与 FilePrefixNameEnum 中的前缀保持一致
	 */
	public final static String BD_GZ_PRIVATE_CUT = "gzbds";
	public final static String QN_PUBLIC_CUT = "qn";
	public final static String GZ_PRIVATE_CUT = "gz";
	public final static String BD_QN_PUBLIC_CUT = "qnbdp";

	public final static String QS_PRIVATE_CUT = "qs";


	public final static String BD_QS_PRIVATE_CUT = "qsbds";


	/**
	 * 进行 base64 变换
	 *
	 * @param text 明文
	 * @return 使用 URL 安全的进行编码, 包含 “+”和 “/”的都需要进行替换
	 */
	public static String base64UrlEncode( String text ){
		// 编码
		String transdata = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
		//需要替换掉+ / =
		transdata = transdata.replaceAll("\\+", "-");
		transdata = transdata.replaceAll("/", "_");
		transdata = transdata.replaceAll("=", "");
		return transdata;
	}

	/**
	 * 判断是否是 GZ 图片域名
	 *
	 * @param url image url
	 * @return true：GZ 图片域名
	 */
	public static boolean isGzImageUrl( String url ){
		// Matches the GZ host only. The Qiniu host "image1." does not contain "image." followed
		// directly by the domain.
		return url.contains("image.cdn-host.example/");
	}

	/**
	 * 从完整图片 URL 中剥离主机头部分, 取第一个 ".com/" 之后的部分
	 *
	 * @param url 完整或部分 URL
	 * @return 去除主机后的 URL 片段
	 */
	public static String stripHostPrefix( String url ){
		if ( TextUtils.isEmpty(url) ){
			return url;
		}
		if ( !url.contains(CUT_TARGET) ){
			return url;
		}
		int index = url.indexOf(CUT_TARGET) + CUT_TARGET.length();
		return url.substring(index);
	}

	/**
	 * 批量去除主机头部分
	 *
	 * @param urls 完整 URL 列表
	 * @return 去头后的列表
	 */
	public static List<String> stripHostPrefixes( List<String> urls ){
		List<String> result = new ArrayList<>();
		if ( urls == null || urls.isEmpty() ){
			return result;
		}
		for ( String url : urls ){
			result.add(stripHostPrefix(url));
		}
		return result;
	}

	/**
	 * 构建公共操作 URL 映射
	 *
	 * @param param   上传参数
	 * @param keys    已上传 key 列表
	 * @param useHttp 是否使用 https, 1:使用, 其他:不使用
	 * @return key -> 完整访问 URL 的映射
	 */
	public static Map<String, String> buildPublicOperationUrlMap( UploadParamsV2 param, List<String> keys, String useHttp ){
		Map<String, String> urlMap = new LinkedHashMap<>();
		for ( String key : keys ){
			urlMap.put(key, buildPublicOperationUrl(param, key, useHttp));
		}
		return urlMap;
	}

	/**
	 * 映射 GZ 中的地址
	 *
	 * @param onlyDomainKeys key 列表
	 * @param operation      操作活动如裁剪, 缩放等
	 * @param useHttp        1:https,其他:http
	 * @return 原始 key与对应地址的映射 map
	 */
	public static Map<String, String> buildGzUrlMap( String operation, List<String> onlyDomainKeys, String useHttp ){
		Map<String, String> urlMap = new LinkedHashMap<>();
		for ( String key : onlyDomainKeys ){
			urlMap.put(key, buildGzUrl(operation, key, useHttp));
		}
		return urlMap;
	}

	/**
	 * 映射七牛云中的地址
	 *
	 * @param onlyDomainKeys key 列表
	 * @param operation      操作活动如裁剪, 缩放等
	 * @param useHttp        1:https,其他:http
	 * @return 原始 key与对应地址的映射 map
	 */
	public static Map<String, String> buildQnUrlMap( String operation, List<String> onlyDomainKeys, String useHttp ){
		Map<String, String> urlMap = new LinkedHashMap<>();
		for ( String key : onlyDomainKeys ){
			urlMap.put(key, buildQnUrl(operation, key, useHttp));
		}
		return urlMap;
	}

	/**
	 * 公共空间上传，需要特殊处理文字
	 * 返回公共空间带参访问地址
	 *
	 * @param param   上传参数
	 * @param key     上传得到的 fileKey
	 * @param useHttp 是否使用https,1使用,其他不使用
	 * @return 通过 opt 参数生成的完整访问链接
	 */
	public static String buildPublicOperationUrl( UploadParamsV2 param, String key, String useHttp ){
		if ( TextUtils.isEmpty(param.getOperation()) ){
			return (Objects.equals(useHttp, "1") ? HTTPS_QNBDP_HOST : HTTP_QNBDP_HOST) + "/" + key;
		}
		String[] mOptions = param.getOperation().split(",");
		StringBuilder newOptionSb = new StringBuilder();
		for ( String option : mOptions ){
			if ( option.contains("text") ){
				String[] op = option.split("_", 2);
				op[1] = DealImageUtils.base64UrlEncode(op[1]);
				option = op[0] + "_" + op[1];
			}
			newOptionSb.append(option);
			newOptionSb.append(",");
		}
		// This drops the trailing comma. The operation is non-empty here, so at least one option
		// was appended.
		String newOption = newOptionSb.substring(0, newOptionSb.length() - 1);
		return (Objects.equals(useHttp, "1") ? HTTPS_QNBDP_HOST : HTTP_QNBDP_HOST) + "/" + key + newOption;
	}

	/**
	 * 创建 GZ 图片的 URL
	 * 将百度的操作映射到 GZ 的地址上
	 *
	 * @param operation 原始百度的操作
	 * @param key       原始 key
	 * @param useHttp   1:https,其他:http
	 * @return 映射到 GZ 的 url
	 */
	private static String buildGzUrl( String operation, String key, String useHttp ){
		if ( !TextUtils.isEmpty(operation) ){
			//映射百度云操作
			return BdToGzActionEnum.handleOperation(operation, key, useHttp);
		}
		if ( Objects.equals(useHttp, "1") ){
			return HTTPS_GZ_HOST + "/" + key;
		}
		return HTTP_GZ_HOST + "/" + key;

	}

	/**
	 * 创建七牛云图片中的 URL 并将百度云的参数转化为七牛云的参数
	 *
	 * @param operation 百度云 BOS 进行的操作
	 * @param key       原始 key
	 * @param useHttp   1:https,其他:http
	 * @return 映射到七牛的 url
	 */
	public static String buildQnUrl( String operation, String key, String useHttp ){
		if ( !TextUtils.isEmpty(operation) ){
			//映射百度云操作
			return BdToQnActionEnum.handleOperation(operation, key, useHttp);
		}
		if ( Objects.equals(useHttp, "1") ){
			return HTTPS_QN_HOST + "/" + key;
		}
		return HTTP_QN_HOST + "/" + key;
	}

	/**
	 * 返回是否为 GZ 的公共 key,规则为：key 不为空，长度超过 2 位，以 "gz" 开头且不以 "gzbds" 开头
	 *
	 * @param key 待判断的 key
	 * @return true:属于 gz 公共空间 其他：不属于
	 */
	public static boolean isGzPublicKey( String key ){
		if ( TextUtils.isEmpty(key) ){
			return false;
		}
		// This also protects the substring below from short keys.
		if ( key.length() <= GZ_PRIVATE_CUT.length() ){
			return false;
		}
		if ( key.length() > BD_GZ_PRIVATE_CUT.length() && Objects.equals(key.substring(0, BD_GZ_PRIVATE_CUT.length()), BD_GZ_PRIVATE_CUT) ){
			return false;
		}
		return Objects.equals(key.substring(0, GZ_PRIVATE_CUT.length()), GZ_PRIVATE_CUT);
	}

	/**
	 * 返回是否为 GZ 私有空间的 key,规则为：key 不为 null，长度超过 5 位，且以 "gzbds" 开头
	 *
	 * @param key 待判断的 key
	 * @return true:属于 gzbds 私有空间 其他：不属于
	 */
	public static boolean isGzPrivateKey( String key ){
		if ( key == null ){
			return false;
		}
		if ( key.length() <= BD_GZ_PRIVATE_CUT.length() ){
			return false;
		}
		return Objects.equals(key.substring(0, BD_GZ_PRIVATE_CUT.length()), BD_GZ_PRIVATE_CUT);
	}

	/**
	 * 返回是否为 qn 的公共 key,规则为：key 不为空，长度超过 2 位，以 "qn" 开头且不以 "qnbdp" 开头
	 *
	 * @param key 待判断的 key
	 * @return true:属于 qn 公共空间 其他：不属于 qn 公共空间
	 */
	public static boolean isQnPublicKey( String key ){
		if ( TextUtils.isEmpty(key) ){
			return false;
		}
		if ( key.length() <= QN_PUBLIC_CUT.length() ){
			return false;
		}
		// "qnbdp" alone (length 5) is not excluded by this check, so it still counts as a qn
		// public key.
		if ( key.length() > BD_QN_PUBLIC_CUT.length() && Objects.equals(key.substring(0, BD_QN_PUBLIC_CUT.length()), BD_QN_PUBLIC_CUT) ){
			return false;
		}
		return Objects.equals(key.substring(0, QN_PUBLIC_CUT.length()), QN_PUBLIC_CUT);
	}

	/**
	 * 返回是否是 qnbdp 的 key,规则为：key 不为 null，长度超过 5 位，且以 "qnbdp" 开头
	 *
	 * @param key bucket name
	 * @return true:属于 qnbdp
	 */
	public static boolean isQnBdpKey( String key ){
		if ( key == null ){
			return false;
		}
		if ( key.length() <= BD_QN_PUBLIC_CUT.length() ){
			return false;
		}
		return Objects.equals(key.substring(0, BD_QN_PUBLIC_CUT.length()), BD_QN_PUBLIC_CUT);
	}

	/**
	 * 返回是否为 qs 的 key,规则为：key 不为空，长度超过 2 位，以 "qs" 开头且不以 "qsbds" 开头
	 *
	 * @param key 待判断的 key
	 * @return true:属于 qs 其他：不属于
	 */
	public static boolean isQsPublicKey( String key ){
		if ( TextUtils.isEmpty(key) ){
			return false;
		}
		if ( key.length() <= QS_PRIVATE_CUT.length() ){
			return false;
		}
		// A "qsbds" prefix belongs to the private qs space and is excluded here.
		if ( key.length() > BD_QS_PRIVATE_CUT.length() && Objects.equals(key.substring(0, BD_QS_PRIVATE_CUT.length()), BD_QS_PRIVATE_CUT) ){
			return false;
		}
		return Objects.equals(key.substring(0, QS_PRIVATE_CUT.length()), QS_PRIVATE_CUT);
	}

	/**
	 * 返回是否是 qsbds 的 key,规则为：key 不为 null，长度超过 5 位，且以 "qsbds" 开头
	 *
	 * @param key bucket name
	 * @return true:属于 qsbds
	 */
	public static boolean isQsPrivateKey( String key ){
		if ( key == null ){
			return false;
		}
		if ( key.length() <= BD_QS_PRIVATE_CUT.length() ){
			return false;
		}
		return Objects.equals(key.substring(0, BD_QS_PRIVATE_CUT.length()), BD_QS_PRIVATE_CUT);
	}

	/**
	 * 私有空间拼接参数
	 *
	 * @param options 百度图片操作参数
	 * @param target  完整链接
	 * @return 百度图片操作参数拼成最终参数
	 */
	public static String joinBdOperations( List<Map<String, Object>> options, String target, boolean isPrivate ){
		StringBuilder stringBuilder = new StringBuilder();
		//最终拼接结果
		StringBuilder content = new StringBuilder();
		//是否为截图操作
		String isSnapshot = "";
		for ( Map<String, Object> option : options ){
			String name = String.valueOf(option.get("type"));
			if ( name.equals("snapshot") ){
				isSnapshot = "snapshot";
			}
			try{
				Map<String, String> map = (Map<String, String>)option.get("options");
				stringBuilder.append(name).append(DealImageUtils.buildOperationParams(map, target)).append("/");
			} catch ( Exception e ){
				Log.e(TAG, String.format("joinBdOperation error:%s", Log.getStackTraceString(e)));
			}
		}
		// One snapshot entry switches the whole chain to the video processor. Private targets get
		// no leading "?".
		content.append("snapshot".equals(isSnapshot) ?
				(isPrivate ? "x-bce-process=video/" : "?x-bce-process=video/") :
				(isPrivate ? "x-bce-process=image/" : "?x-bce-process=image/"));
		content.append(stringBuilder);
		if ( content.length() > 0 ){
			// This drops the "/" after the last operation. When no option was appended, it instead
			// cuts the last "/" of the process prefix.
			return content.substring(0, content.length() - 1);
		}
		return content.toString();
	}

	/**
	 * 拼接百度图片操作的参数
	 *
	 * @param deals  百度的具体操作 key
	 * @param target 图片的完整 key
	 * @return 以 "," 分隔的参数串
	 */
	private static String buildOperationParams( Map<String, String> deals, String target ){
		StringBuilder result = new StringBuilder("");
		for ( Map.Entry<String, String> item : deals.entrySet() ){
			String operation;
			if ( Objects.equals(item.getKey(), "image") ){
				//base64 编码
				String strippedTarget = stripHostPrefix(target);
				String dealStr = item.getValue();
				// For qs targets, the image value becomes a base64-encoded URL on the media host.
				// For qnbdp targets, it is base64-encoded as is. For all others, it passes through
				// raw.
				if ( isQsPublicKey(strippedTarget) ){
					dealStr = DealImageUtils.base64UrlEncode("http://media03.cdn-host.example/" + item.getValue());
				} else if ( isQnBdpKey(strippedTarget) ){
					dealStr = DealImageUtils.base64UrlEncode(item.getValue());
				}
				operation = item.getKey() + "_" + dealStr;
			} else {
				operation = item.getKey() + "_" + item.getValue();
			}
			result.append(",").append(operation);
		}
		return result.toString();
	}


	/**
	 * 对 watermark 操作中的 text 参数进行 URL 安全的 base64 编码
	 *
	 * @return 编码后的操作串
	 */
	public static String encodeTextWatermark( String text ){
		StringBuilder sb = new StringBuilder();
		String[] operations = text.split(",");
		// Only strings whose first item mentions watermark are rewritten. split never returns
		// null, and a "text" item without "_" throws.
		if ( !Objects.isNull(operations) && operations[0].contains("watermark") ){
			for ( String operation : operations ){
				String[] operationItem = operation.split("_", 2);
				if ( Objects.equals(operationItem[0], "text") ){
					String encryptor = DealImageUtils.base64UrlEncode(operationItem[1]);
					operation = operationItem[0] + "_" + encryptor;
				}
				sb.append(operation).append(",");
			}
			text = sb.substring(0, sb.length() - 1);
		}
		return text;
	}

}
