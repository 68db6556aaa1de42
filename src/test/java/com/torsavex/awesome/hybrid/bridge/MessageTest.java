/*
 * Checks that double quotes survive Message.unescapeJson in both directions: in a reply built by
 * Message.toJson, and in a queue string wrapped the way evaluateJavascript returns it.
 */
package com.torsavex.awesome.hybrid.bridge;

import static org.junit.Assert.assertEquals;

import com.torsavex.awesome.hybrid.nativeapi.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /** Quotes in a reply's data and in the page's queue (as evaluateJavascript returns it) survive unescapeJson. */
    @Test
    public void quotedTextSurvivesBothWays() throws Exception {
        // The reply carries "7" as its fourth argument and a success Response whose data holds a
        // title with embedded quotes.
        Message reply = new Message("", "", "", "7", Response.success(Collections.singletonMap("title", "say \"hi\"")));
        // The reply is serialized, then unescaped, then parsed again; a lost escape would make the
        // JSONObject constructor throw.
        JSONObject sent = new JSONObject(Message.unescapeJson(Message.toJson(reply).toString()));
        assertEquals("say \"hi\"", sent.getJSONObject("responseData").getJSONObject("data").getString("title"));

        // In Java source this is a JSON array whose title value is a "b" c with backslash-escaped
        // quotes.
        String queue = "[{\"handlerName\":\"setTitle\",\"callbackId\":\"cb1\",\"data\":{\"title\":\"a \\\"b\\\" c\"}}]";
        // JSONObject.quote wraps the queue as a JSON string literal, adding outer quotes and
        // escaping inner ones. unescapeJson must turn that back into a parsable array.
        JSONArray received = new JSONArray(Message.unescapeJson(JSONObject.quote(queue)));
        assertEquals("a \"b\" c", received.getJSONObject(0).getJSONObject("data").getString("title"));
    }
}
