/*
 * Interface through which each request's result Bundle reaches the caller.
 */
package com.chinaums.mposplugin.aar;

import android.os.Bundle;

/**
 * 回调接口
 */
public interface IUmsPayListener {
    void onResult(Bundle extras) ;
}
