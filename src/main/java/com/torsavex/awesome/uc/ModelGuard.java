package com.torsavex.awesome.uc;

import java.io.Serializable;

class ModelGuard implements Serializable {
    /**
     * Any other value leads to neither captcha submission nor the H5 page.
     */
    public int status;          // 0：腾讯CTP <p/> 1：H5
    public String token;
    public String toUrl;        // 风控的 H5 拦截地址
    public String captchaType;
}
