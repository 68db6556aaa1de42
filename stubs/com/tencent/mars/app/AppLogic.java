// Stand-in for the Tencent Mars SDK: AppLogic's account holder, a plain data class.
package com.tencent.mars.app;

public class AppLogic {

    public static class AccountInfo {
        public long uin = 0;
        public String userName = "";

        public AccountInfo() {
        }

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }
}
