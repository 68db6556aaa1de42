/*
 * Holds the string names of OCR fields in three groups: document attributes such as engine, usage
 * and issue authority; image, type, key, encryption, timestamp and random values; and person and
 * vehicle details such as names, dates, VIN and plate number. The fields are static but not final,
 * so they are not compile-time constants and any code can reassign them.
 */
package com.torsavex.awesome.ocr;

public class OcrConstants {

    public static String ENGINE = "engine";
    public static String USAGE = "usage";
    public static String CAR_COLOR = "car_color";
    public static String MANU_DATE = "manu_date";
    public static String PAGE_NUM = "page_num";
    public static String PEOPLE_NUM = "people_num";
    public static String SIZE = "size";
    public static String ISSUE_AUTHORITY = "issue_authority";

    /**
     * Some values drop the underscore that the constant name has, for example IMG_URL is "imgurl",
     * OCR_TYPE is "ocrtype" and APP_KEY is "appkey".
     */
    public static String IMG_URL = "imgurl";
    public static String OCR_TYPE = "ocrtype";
    public static String APP_KEY = "appkey";
    public static String ENCRYPTION = "encryption";
    public static String IMG_ACL = "img_acl";
    public static String IMG_DOWNLOAD_KEY = "img_download_key";
    public static String TIMESTAMP = "timestamp";
    public static String RAND = "rand";

    /**
     * Person and vehicle fields, with FIRST_ and SECOND_ pairs for two numbers and names.
     */
    public static String VIN = "vin";
    public static String NUM = "num";
    public static String NAME = "name";
    public static String FIRST_NUM = "first_num";
    public static String FIRST_NAME = "first_name";
    public static String CAR_TYPE = "car_type";
    public static String START_DATE = "start_date";
    public static String END_DATE = "end_date";
    public static String SECOND_NUM = "second_num";
    public static String SECOND_NAME = "second_name";
    public static String SEX = "sex";
    public static String NATIONALITY = "nationality";
    public static String BIRTH_DATE = "birth_date";
    public static String ISSUE_DATE = "issue_date";
    public static String ADDRESS = "address";
    public static String FILE_ID = "file_id";
    public static String PLATE_NUM = "plate_num";
    public static String BRAND = "brand";

}
