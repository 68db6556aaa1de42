/*
 * Response type adding no fields of its own to PayResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class MobilePayCancelAction {
    public static  class Response extends PayResponse{
        
    }
}
