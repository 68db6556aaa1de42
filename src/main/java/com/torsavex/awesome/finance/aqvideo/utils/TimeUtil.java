/*
 * Formats whole seconds as zero-padded minutes and seconds, e.g. 3725 gives 62:05; minutes never
 * roll over into hours.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import java.util.Locale;

public final class TimeUtil{

  public static String formatTime(long time){
    long minute = time / 60;
    long second = time % 60;
    return String.format(Locale.CHINA, "%02d:%02d", minute, second);
  }
}
