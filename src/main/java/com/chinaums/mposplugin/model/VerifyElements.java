package com.chinaums.mposplugin.model;

public class VerifyElements {

    /**
     * The key that the fragments compare against, such as "phone", "certNo", "acctName" or
     * "acctNo".
     */
    public String name;//name="phone"
    public String value;//显示名称
    /**
     * Only "1" enables the element. Any other value, null included, hides it.
     */
    public String isVaild;//isVaild="0"  isVaild="1"

}
