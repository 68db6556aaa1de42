/*
 * Plain holder pairing a user name with its token.
 */
package com.chinaums.mposplugin.model;

public class UserInfo {

    public String userName; //用户名
    public String userToken; //用户Token
}
