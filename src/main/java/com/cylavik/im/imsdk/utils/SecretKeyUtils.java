/*
 * Supplies a key string from a lazily held singleton. getSecretKey MD5-hashes a fixed seed with
 * the base http Md5 helper. If CommonUtils reports the hash as null, it returns a fixed default
 * key instead.
 */
package com.cylavik.im.imsdk.utils;

import com.cylavik.im.model.comm.CommonUtils;

public class SecretKeyUtils{


    public static SecretKeyUtils getInstance(){
        return SecretKeyUtilsHolder.sInstance;
    }

    private SecretKeyUtils(){

    }

    public String getSecretKey(){
        String key = com.mobile.base.http.util.Md5.md5("YOUR_SECRET_SEED");
        if(CommonUtils.getInstance().isNull(key)){
            key = "YOUR_DEFAULT_SECRET_KEY";
        }
        return key;
    }


    private String getKeyFromJava(){
        return "YOUR_DEFAULT_SECRET_KEY";
    }


    private static class SecretKeyUtilsHolder{
        private static SecretKeyUtils sInstance = new SecretKeyUtils();
    }

}
