/*
 * Round-trips a protobuf RequestParams through its wire bytes and checks that repeated fields keep
 * their count, order and per-element values. It also checks that parseFrom rejects input whose
 * length prefix runs past the end of the buffer.
 */
package appcommon;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

import org.junit.Test;

public class BaseParamsTest {

    @Test
    public void requestParamsRoundTripKeepsRepeatedLists() throws Exception {
        // Two cold-start events and three picture events, each picture event setting a different
        // subset of fields, so a dropped or reordered element shows up in the checks below.
        BaseParams.RequestParams params = BaseParams.RequestParams.newBuilder()
                .addAllColdStartEvents(Arrays.asList(
                        BaseParams.ColdStartEvent.newBuilder().setColdStart(120L).build(),
                        BaseParams.ColdStartEvent.newBuilder().setColdStart(340L).build()))
                .addPicEvents(BaseParams.PicEvent.newBuilder()
                        .setPicLoadUrl("https://img.example/a.png").setPicLoadTime(15L).build())
                .addPicEvents(BaseParams.PicEvent.newBuilder()
                        .setPicLoadUrl("https://img.example/b.png").setPicRetCode(404).build())
                .addPicEvents(BaseParams.PicEvent.newBuilder().setPicLoadSize(2048L).build())
                .build();

        BaseParams.RequestParams parsed = BaseParams.RequestParams.parseFrom(params.toByteArray());

        // Generated messages compare by field values, so this catches any difference; the later
        // checks name which field differs.
        assertEquals(params, parsed);
        assertEquals(2, parsed.getColdStartEventsCount());
        assertEquals(120L, parsed.getColdStartEvents(0).getColdStart());
        assertEquals(340L, parsed.getColdStartEvents(1).getColdStart());
        assertEquals(3, parsed.getPicEventsList().size());
        assertEquals("https://img.example/a.png", parsed.getPicEvents(0).getPicLoadUrl());
        assertEquals(15L, parsed.getPicEvents(0).getPicLoadTime());
        assertEquals("https://img.example/b.png", parsed.getPicEvents(1).getPicLoadUrl());
        assertEquals(404, parsed.getPicEvents(1).getPicRetCode());
        assertEquals(2048L, parsed.getPicEvents(2).getPicLoadSize());
        // Webview events were never added, and an unset repeated field parses back as an empty
        // list.
        assertEquals(0, parsed.getWebviewEventsCount());
    }

    /**
     * 0x12 is (2 << 3) | 2, field 2 with the length-delimited wire type; after the length byte 5
     * only one byte remains, so parsing must throw.
     */
    @Test(expected = InvalidProtocolBufferException.class)
    public void parseFromRejectsTruncatedBytes() throws Exception {
        // Tag of field 2 (cold_start_events, length-delimited) announcing 5 bytes that never come.
        BaseParams.RequestParams.parseFrom(new byte[] {0x12, 0x05, 0x08});
    }
}
