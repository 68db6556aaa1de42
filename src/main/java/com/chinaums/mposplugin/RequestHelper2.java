/*
 * Request-handling helpers: null-tolerant reads from Bundles and maps, masking of card and account
 * numbers, card-type checks, driver reset and timing text. parseRequestParams decodes the JSON in
 * the ums_request extra with Gson and flattens it into the same Bundle. It writes fixed keys
 * first, then an extension sub-Bundle, then every String field of the request data and of the
 * extend params, read through their getters.
 */
package com.chinaums.mposplugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.param.RequestParam;
import com.chinaums.umsswipe.drivers.UMSSwipeDelegateAdaptor;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class RequestHelper2 {

    public static String CODE_01 = "01";
    public static String CODE_02 = "02";
    public static String CODE_03 = "03";

    public static boolean isNotEmpty(String str) {
        // False for both null and the empty string.
        return (null != str) ? StringUtils.isNotEmpty(str):false;
    }

    public static String bundleToString(Bundle bundle){
        StringBuilder sb = new StringBuilder("");
        // Each entry becomes key:value; and nested Bundles recurse inside brackets, so a=1 with b
        // holding c=2 gives a:1;b:[c:2;]; order follows keySet.
        for (String key : bundle.keySet()) {
            sb.append(key);
            sb.append(":");
            if (bundle.get(key) instanceof Bundle){
                sb.append("[").append(bundleToString((Bundle) bundle.get(key))).append("]");
                sb.append(";");
            }else {
                sb.append(bundle.get(key)).append(";");
            }
        }
        return sb.toString();
    }

    public static boolean getBoolean(HashMap<String, Object> result, String key, boolean defaultValue) {
        boolean realValue = defaultValue;
        if (result.containsKey(key)){
            try {
                // Only a Boolean or the exact lowercase strings true and false change the result;
                // TRUE or any other type keeps the default.
                if (result.get(key) instanceof Boolean){
                    realValue = (boolean)result.get(key);
                }else if (result.get(key) instanceof String){
                    String tmpValue = (String)result.get(key);
                    if ("true".equals(tmpValue)){
                        realValue = true;
                    }else if ("false".equals(tmpValue)) {
                        realValue = false;
                    }
                }
            }catch (Exception e) {
                DebugLog.log( e.getMessage());
            }
        }

        return realValue;

    }


    public static String nonNullString(String str){
        return RequestHelper2.isNotEmpty(str) ? str : "";
    }

    public static int getInt(HashMap<String, Object> result, String key, int defaultValue) {
        int realValue = defaultValue;
        if (result.containsKey(key)){
            try {
                if (result.get(key) instanceof Integer){
                    // An Integer is used as is and a String is parsed, so the text 12 gives 12;
                    // unparsable text is logged and keeps the default, and other number types such
                    // as Long are ignored.
                    realValue = (int)result.get(key);
                }else if (result.get(key) instanceof String){
                    String tmpValue = (String)result.get(key);
                    realValue = Integer.valueOf(tmpValue);
                }
            }catch (Exception e) {
                DebugLog.log( e.getMessage());
            }
        }

        return realValue;

    }
    public static String maskCardNumber(String cardno) {

        if(!"".equals(cardno) && cardno != null) {

            // Keeps the first 6 and last 4 characters; at 10 characters or fewer there is nothing
            // to mask, and null or empty is returned unchanged.
            if (cardno.length() <= 10) {
                return cardno;
            }

            int replacedCnt = cardno.length() - 6 - 4;

            char[] replacedWord = new char[replacedCnt];

            for (int i = 0; i < replacedCnt; i++) {
                replacedWord[i] = '*';
            }

            String replaced = new String(replacedWord);

            // For 16 characters, 16-6-4 = 6 stars go in the middle, so 1234561234567890 becomes
            // 123456******7890.
            cardno = cardno.substring(0, 6) + replaced + cardno.substring(cardno.length() - 4);


            return cardno;
        }else {
            return cardno;
        }
    }

    public static String maskAccount(String account) {

        if(!"".equals(account) && account != null){
            // Always gives three leading characters, four stars and the last four characters
            // whatever the length, so 1234567890 gives 123****7890; fewer than four characters
            // make substring throw.
            String firstThree = account.substring(0, 3);
            String lastFour = account.substring(account.length()-4);
            String result = firstThree+ "****" + lastFour;
            return result;
        }else{
            return "";
        }
    }

    public static boolean isSupportedType(int nCardType) {

        boolean bCardTypeSupport = false;
        // Only the codes 1, 2, 4, 11, 12 and 13 are supported.
        switch (nCardType) {
            case 11:
            case 1:
            case 2:
            case 4:
            case 12:
            case 13:
                bCardTypeSupport = true;
                break;
            default:
                break;
        }
        return bCardTypeSupport;
    }

    public static void resetDriver(DriverInfo driverInfo) {

        // Does nothing without a driver or swipeIcc; after the reset a fresh
        // UMSSwipeDelegateAdaptor replaces the previous delegate.
        if (driverInfo != null && driverInfo.swipeIcc != null) {
            driverInfo.swipeIcc.reset();
            driverInfo.swipeIcc.setDelegate(new UMSSwipeDelegateAdaptor());
        }
    }

    public static String elapsedSince(final long startTime) {
        long endTime = System.currentTimeMillis();
        // Wall-clock milliseconds since startTime, as text reading time taken: N milliseconds.
        return " 耗时: " + (endTime - startTime) + " 毫秒";
    }

    /**
     * Parses the JSON request stored under "ums_request" and copies its
     * String fields into the given Bundle.
     *
     * @param extras the Bundle holding the request; results are written back into it
     */
    public static void parseRequestParams(Bundle extras){
        // An absent or empty ums_request parses to null with Gson, and the Bundle is then left
        // untouched.
        RequestParam requestParam = (RequestParam) new GsonBuilder()
                .disableHtmlEscaping()
                .create().fromJson(extras.getString("ums_request", ""),
                new TypeToken<RequestParam>() {
                }.getType());
        if (requestParam == null) {
            return;
        }

        // These two keys are written even when their values are null, and before the
        // transactionCode check.
        extras.putString("functionType", requestParam.transactionCode);
        extras.putString("sign", requestParam.signature);

        // Without a transactionCode nothing else is copied.
        if (!TextUtils.isEmpty(requestParam.transactionCode)) {
            try {
                if (requestParam.extendParams != null && requestParam.extendParams.extendParams != null) {
                    Bundle bundle = new Bundle();
                    for (String key : requestParam.extendParams.extendParams.keySet()) {
                        bundle.putString(key, requestParam.extendParams.extendParams.get(key));
                    }
                    extras.putBundle("extension", bundle);
                }

                if(requestParam.requestData != null) {
                    // Reflection copies each declared field whose type is exactly String, reading
                    // it through get plus the capitalised name, so amount is read by getAmount;
                    // other field types are skipped and null values add nothing.
                    Field[] reDataField = requestParam.requestData.getClass().getDeclaredFields();
                    for(int i=0; i<reDataField.length; i++) {

                        String fieldName = reDataField[i].getName();
                        String firstLetter = fieldName.substring(0, 1).toUpperCase();
                        String getterName = "get" + firstLetter + fieldName.substring(1);

                        Type fieldTypeGeneric = reDataField[i].getGenericType();
                        String fieldType = fieldTypeGeneric.toString();
                        if(fieldType.equals("class java.lang.String")){
                            // A field without a matching public getter throws here, which ends all
                            // further copying; keys already written remain.
                            Method getter = requestParam.requestData.getClass().getMethod(getterName);
                            String value = (String) getter.invoke(requestParam.requestData);
                            // "true"/"false" strings are stored as booleans
                            if( value != null && ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) ) {
                                extras.putBoolean(fieldName, Boolean.parseBoolean(value));
                            }else if (value != null){
                                extras.putString(fieldName, value);
                            }
                        }
                    }
                }

                // Runs after the requestData copy, so an extend param with the same field name
                // overwrites that key.
                if (requestParam.extendParams != null) {

                    // Only String fields are copied here; the nested extendParams collection
                    // reaches the Bundle only through the extension sub-Bundle above.
                    Field[] exData = requestParam.extendParams.getClass().getDeclaredFields();
                    for (int i=0; i < exData.length; i++){
                        String fieldName = exData[i].getName();
                        String firstLetter = fieldName.substring(0, 1).toUpperCase();
                        String getterName = "get" + firstLetter + fieldName.substring(1);
                        Type fieldTypeGeneric = exData[i].getGenericType();
                        String fieldType = fieldTypeGeneric.toString();

                        if(fieldType.equals("class java.lang.String")){
                            Method getter = requestParam.extendParams.getClass().getMethod(getterName);
                            String value = (String) getter.invoke(requestParam.extendParams);
                            if( value != null && ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) ) {
                                extras.putBoolean(fieldName, Boolean.parseBoolean(value));
                            }else if (value != null){
                                extras.putString(fieldName, value);
                            }
                        }
                    }
                }
            }catch (Exception e){
                // Any reflection or cast failure is printed and swallowed, leaving a partly filled
                // Bundle.
                e.printStackTrace();
            }
        }
    }

}
