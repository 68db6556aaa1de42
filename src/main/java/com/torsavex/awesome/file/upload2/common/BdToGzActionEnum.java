/*
 * Converts an image operation string made of marker segments, such as /resize,w_100,h_50, into
 * query-style parameter groups appended to an image host URL. handleOperation finds which enum
 * markers occur and orders them by position, and dealAction cuts out the text between each marker
 * and the next. dealBdToGz sends each cut to the converter for its marker (crop, resize, quality,
 * format or watermark) and appends an encoded | separator. dealFinalUrlTwice then drops the
 * separator after the last group. Every helper is static and works only on its arguments.
 */
package com.torsavex.awesome.file.upload2.common;

import android.text.TextUtils;

import com.torsavex.awesome.file.upload2.common.enumeration.GravityEnum;
import com.torsavex.awesome.file.upload2.common.enumeration.ImageWaterMarkEnum;
import com.torsavex.awesome.file.upload2.common.enumeration.ImageWaterMarkGzEnum;
import com.torsavex.awesome.file.upload2.model.ActionLocationModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum BdToGzActionEnum {
    /**
     * 水印
     */
    BD_WATER_IMG_MARK("/watermark,"),
    /**
     * 剪切
     */
    BD_CORP("/crop,"),
    /**
     * 放大缩小
     */
    BD_RESIZE("/resize,"),
    /**
     * 画质
     */
    BD_quality("/quality,"),
    /**
     * 格式
     */
    BD_FORMAT("/format,");

    /**
     * Marker text searched for in the operation; this text, not the constant name, selects the
     * converter in dealBdToGz.
     */
    private final String action;

    BdToGzActionEnum(String action) {
        this.action = action;
    }

    /**
     * 裁剪类型的转化。
     */
    private static String cropGzDeal(String action) {
        // Each comma item is key_value. The keys x, y, h and w become cox, coy, h and w, and other
        // keys are dropped. A matching key without a _value part throws
        // ArrayIndexOutOfBoundsException. For x_10,y_20,w_100,h_50 the result is
        // tag=imgScale&cox=10&coy=20&w=100&h=50&c=1&f=1.
        StringBuilder redView = new StringBuilder();
        ArrayList<String> cropGzSplit = new ArrayList<>();
        if (!Objects.isNull(action)) {
            Collections.addAll(cropGzSplit, action.split(","));
        }
        for (String cropOpt : cropGzSplit) {
            String cropTmp = cropOpt.split("_")[0];
            switch (cropTmp) {
                case "x":
                    //裁剪区域坐标x
                    redView.append("cox=");
                    redView.append(cropOpt.split("_")[1]);
                    redView.append("&");
                    break;
                case "y":
                    //裁剪区域坐标y
                    redView.append("coy=");
                    redView.append(cropOpt.split("_")[1]);
                    redView.append("&");
                    break;
                case "h":
                    //裁剪区域高
                    redView.append("h=");
                    redView.append(cropOpt.split("_")[1]);
                    redView.append("&");
                    break;
                case "w":
                    //裁剪区域寬
                    redView.append("w=");
                    redView.append(cropOpt.split("_")[1]);
                    redView.append("&");
                    break;
                default:
            }
        }

        // c=1&f=1 is always appended, so a null input still yields tag=imgScale&c=1&f=1.
        StringBuilder returnSB = new StringBuilder();
        returnSB.append("tag=imgScale&");
        returnSB.append(redView);
        returnSB.append("c=1&");
        returnSB.append("f=1");
        return returnSB.toString();
    }

    /**
     * Returns the text after the first occurrence of handCode, cut off where the next marker
     * starts. nextIndex arrives as an absolute position and is rebased by subtracting the marker's
     * end. For the last segment it arrives as -1 and stays negative, so the rest of the operation
     * is kept. For /resize,w_100,h_50/quality,q_80, the resize marker ends at 8 and quality starts
     * at 18, giving 10 and w_100,h_50.
     */
    private static String dealAction(String action, String handCode, int nextIndex) {
        String result = "";
        if (action != null && handCode != null) {
            int index = action.indexOf(handCode);
            int i = index + handCode.length();
            if (i != -1) {
                result = action.substring(i);
                nextIndex -= i;
            }
        }
        if (nextIndex > 0)
            result = result.substring(0, nextIndex);
        return result;
    }

    /**
     * Switches on the marker text; an unknown marker yields an empty string with no separator.
     * URLEncoder.encode("|") gives %7C, whose three characters dealFinalUrlTwice later cuts.
     */
    private static String dealBdToGz(String action, String img) {
        String result = "";
        switch (action) {
            case "/watermark,":
                //图片水印处理
                result = imageWaterMarketGzDeal(img);
                result += URLEncoder.encode("|");
                break;
            case "/crop,":
                result = cropGzDeal(img);
                result += URLEncoder.encode("|");
                break;
            case "/resize,":
                result = scalingByEqualGzRatio(img);
                result += URLEncoder.encode("|");
                break;
            case "/quality,":
                result = intelligibilityGzShift(img);
                result += URLEncoder.encode("|");
                break;
            case "/format,":
                result = formatGzTransform(img);
                result += URLEncoder.encode("|");
                break;
            default:
        }
        return result;
    }

    /**
     * Every converted group ends with %7C, so cutting three characters removes only the separator
     * after the last group; a URL with no groups is returned unchanged.
     */
    private static String dealFinalUrlTwice(String finalUrl) {
        //去掉末尾编码后的分隔符
        if (finalUrl.endsWith(URLEncoder.encode("|")))
            finalUrl = finalUrl.substring(0, finalUrl.length() - 3);
        return finalUrl;
    }

    /**
     * Only items keyed f are used. f_webp gives tag=imgScale&F=webp, and with no f item only
     * tag=imgScale& remains.
     */
    private static String formatGzTransform(String formatField) {
        final String partValue = "F=";
        StringBuilder returnString = new StringBuilder();
        returnString.append("tag=imgScale&");
        ArrayList<String> formatGzSplit = new ArrayList<>();
        if (!Objects.isNull(formatField)) {
            Collections.addAll(formatGzSplit, formatField.split(","));
        }
        for (String formatOpt : formatGzSplit) {
            String formatTmp = formatOpt.split("_")[0];
            if (formatTmp.equals("f")) {
                returnString.append(partValue);
                returnString.append(formatOpt.split("_")[1]);
            }
        }
        return returnString.toString();
    }

    public static String handleOperation(String operation, String origin, String isHttps) {
        String baseGz = Objects.equals(isHttps, "1") ? "https://image.guazistatic.com" : "http://image.guazistatic.com";
        String basePre = baseGz + "/" + origin + "@base@";
        StringBuilder finalUrl = new StringBuilder(basePre);
        List<ActionLocationModel> indexList = new ArrayList<>();
        // Segments are collected in enum order and then sorted by their position in the operation,
        // so each segment's end is the next entry's position.
        for (BdToGzActionEnum actionTmp : BdToGzActionEnum.values()) {
            // Only the first occurrence of each marker is recorded, so each action yields at most
            // one segment.
            if (operation.contains(actionTmp.action)) {
                ActionLocationModel model = new ActionLocationModel();
                model.setAction(actionTmp.action);
                model.setIndexLocation(operation.indexOf(actionTmp.action));
                indexList.add(model);
            }
        }
        Collections.sort(indexList, new Comparator<ActionLocationModel>() {
            @Override
            public int compare(ActionLocationModel o1, ActionLocationModel o2) {
                return Integer.compare(o1.getIndexLocation(), o2.getIndexLocation());
            }
        });
        String dealImage = "";
        // For /resize,w_100,h_50/quality,q_80 this loop appends tag=imgScale&w=100&h=50%7C and
        // then tag=imgScale&q=80%7C; the final %7C is cut on return.
        for (int b = 0; b < indexList.size(); b++) {
            int nextIndex;
            if (b != indexList.size() - 1)
                nextIndex = indexList.get(b + 1).getIndexLocation();
            else nextIndex = -1;
            String dealSplit = dealAction(operation, indexList.get(b).getAction(), nextIndex);
            if (!TextUtils.isEmpty(dealSplit))
                dealImage = dealBdToGz(indexList.get(b).getAction(), dealSplit);
            finalUrl.append(dealImage);
        }
        return dealFinalUrlTwice(finalUrl.toString());
    }

    /**
     * Starts from tag=imgWaterMark&type=1& and adds one key= pair for each comma item whose key
     * ImageWaterMarkGzEnum maps; items whose mapping is null are skipped.
     */
    private static String imageWaterMarketGzDeal(String imageWM) {
        ArrayList<String> imageWMList = new ArrayList<>();
        if (!Objects.isNull(imageWM)) {
            Collections.addAll(imageWMList, imageWM.split(","));
        }
        StringBuilder afterWaterMark = new StringBuilder();
        afterWaterMark.append("tag=imgWaterMark&");
        //图片水印参数固定
        afterWaterMark.append("type=1&");
        for (String waterPar : imageWMList) {
            String[] parSplit = waterPar.split("_");
            String gzKey = ImageWaterMarkGzEnum.getGzKeyFromBd(parSplit[0]);//水印转化之后的key
            if (!Objects.isNull(gzKey)) {
                afterWaterMark.append(gzKey);//处理好key
                afterWaterMark.append("=");
                if (parSplit.length > 1) {
                    // A gravity value is converted by GravityEnum, an image value is turned into
                    // an image host URL and base64-url encoded, and any other value is copied as
                    // is.
                    if (Objects.equals(gzKey, ImageWaterMarkEnum.G.getQnKey())) {
                        afterWaterMark.append(GravityEnum.getNumberToOrientation(parSplit[1]));
                        afterWaterMark.append("&");
                    } else if (Objects.equals(gzKey, ImageWaterMarkEnum.IMAGE.getQnKey())) {
                        String waterMarketUrl = parSplit[1];
                        // Only the path after the first .com/ is kept, stopping before any ?. For
                        // a URL ending in .com/dir/wm.png?x=1 that is dir/wm.png, which then gets
                        // the fixed http image host prefix.
                        if (waterMarketUrl.contains(CUT_TARGET)) {
                            int startIndex = waterMarketUrl.indexOf(CUT_TARGET) + CUT_TARGET.length();
                            if (waterMarketUrl.contains("?"))
                                waterMarketUrl = waterMarketUrl.substring(startIndex, waterMarketUrl.indexOf("?"));
                            else waterMarketUrl = waterMarketUrl.substring(startIndex);
                        }
                        String tarUrl = "http://image.guazistatic.com/" + waterMarketUrl;
                        afterWaterMark.append(DealImageUtils.base64UrlEncode(tarUrl));
                        afterWaterMark.append("&");
                    } else {
                        afterWaterMark.append(parSplit[1]);
                        afterWaterMark.append("&");
                    }
                }
            }
        }

        // Drops the final character, which is the & after the last appended value. With no items
        // this leaves tag=imgWaterMark&type=1.
        return afterWaterMark.substring(0, afterWaterMark.length() - 1);
    }

    /**
     * 解决BD中q_的问题
     */
    private static String intelligibilityGzShift(String qField) {
        // Only q items are read; q_80 gives tag=imgScale&q=80.
        StringBuilder finalQ = new StringBuilder();
        finalQ.append("tag=imgScale&");
        final String partValue = "q=";
        ArrayList<String> qGzSplit = new ArrayList<>();
        if (!Objects.isNull(qField)) {
            Collections.addAll(qGzSplit, qField.split(","));
        }
        for (String sizeOpt : qGzSplit) {
            String sizeTmp = sizeOpt.split("_")[0];
            if (sizeTmp.equals("q")) {
                finalQ.append(partValue);
                finalQ.append(sizeOpt.split("_")[1]);
            }
        }
        return finalQ.toString();
    }

    /**
     * Every comma item must contain _, or reading index 1 throws ArrayIndexOutOfBoundsException,
     * and an empty string fails this way too. A null input leaves the map empty and yields
     * tag=imgScale.
     */
    private static String scalingByEqualGzRatio(String actionField) {
        ArrayList<String> actionGzSplit = new ArrayList<>();
        if (!Objects.isNull(actionField))
            Collections.addAll(actionGzSplit, actionField.split(","));

        // LinkedHashMap keeps input order in the output; a repeated key keeps its first position
        // but takes the later value.
        Map<String, String> sizeMap = new LinkedHashMap<>();
        for (String sizeOpt : actionGzSplit) {
            String sizeTmp = sizeOpt.split("_")[0];
            String sizeTmp1 = sizeOpt.split("_")[1];
            sizeMap.put(sizeTmp, sizeTmp1);
        }
        //p 参数特殊处理 不能叠加。
        if (sizeMap.containsKey("p")) {
            // For p_50,w_100 the result is just tag=imgScale&p=50.
            return "tag=imgScale&p=" + sizeMap.get("p");
        }

        StringBuilder returnSB = new StringBuilder();
        returnSB.append("tag=imgScale&");
        // With fill mode, "m=0&c=1&" replaces the m key from "m_fill".
        if (actionGzSplit.contains("m_fill")) {
            returnSB.append("m=0&c=1&");
            sizeMap.remove("m");
        }
        // For m_fill,w_200,h_100 the output becomes tag=imgScale&m=0&c=1&w=200&h=100.
        for (Map.Entry<String, String> entry : sizeMap.entrySet()) {
            returnSB.append(entry.getKey());
            returnSB.append("=");
            returnSB.append(entry.getValue());
            returnSB.append("&");
        }
        String returnString = returnSB.toString();
        // The builder always ends with & at this point, so exactly one character is stripped.
        if (Objects.equals(returnString.charAt(returnString.length() - 1), '&')) {
            returnString = returnString.substring(0, returnString.length() - 1);
        }

        return returnString;
    }

    /**
     * Marker after which the watermark image URL's path starts; only its first occurrence is used.
     */
    public static final String CUT_TARGET = ".com/";
}
