package com.torsavex.awesome.netsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torsavex.awesome.personmachine.model.ActiveResult;

import okhttp3.Request;

import org.junit.Test;

public class StatisticEventTest {

    /**
     * A check that ends with a code the result table does not describe, such as 2004 (the captcha
     * needs a server check), has no message: the statistic still records its result.
     */
    @Test
    public void resultWithoutMessageIsRecorded() {
        StatisticEvent event = new StatisticEvent(new Request.Builder().url("https://api.example/car/list").build());
        event.setActiveResult(new ActiveResult(2004, null, "{\"result\":0}"));
        assertEquals("2004", event.getParams().get("active_result"));
        assertEquals("{\"result\":0}", event.getParams().get("active_data"));
        assertFalse(event.getParams().containsKey("active_message"));
    }
}
