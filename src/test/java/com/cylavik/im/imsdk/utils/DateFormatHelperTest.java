package com.cylavik.im.imsdk.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class DateFormatHelperTest {

    private static String format(String pattern, Calendar time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    /** The conversation list (PackMsgGroupItemViewType) shows only the time for today's messages. */
    @Test
    public void todaysConversationShowsOnlyTheTime() {
        Calendar now = Calendar.getInstance();

        assertEquals(format("HH:mm", now), DateFormatHelper.getConvTime(now.getTimeInMillis()));
    }

    @Test
    public void olderConversationsShowYesterdayThenDateThenYear() {
        Calendar now = Calendar.getInstance();

        // "昨天" within the same month; across a month start the MM-dd form, across a year start
        // the full date, as the helper's comments say.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String expected = yesterday.get(Calendar.YEAR) != now.get(Calendar.YEAR) ? format("yyyy/MM/dd HH:mm", yesterday)
                : yesterday.get(Calendar.MONTH) != now.get(Calendar.MONTH) ? format("MM-dd HH:mm", yesterday)
                : "昨天 " + format("HH:mm", yesterday);
        assertEquals(expected, DateFormatHelper.getConvTime(yesterday.getTimeInMillis()));

        Calendar lastYear = (Calendar) now.clone();
        lastYear.set(now.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31, 9, 5);
        assertEquals((now.get(Calendar.YEAR) - 1) + "/12/31 09:05",
                DateFormatHelper.getConvTime(lastYear.getTimeInMillis()));
    }
}
