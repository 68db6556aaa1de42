/*
 * Ignores the data object, leaving only the code, message and json set by the base parse.
 */
package com.torsavex.awesome.network.string;

import org.json.JSONObject;

public class SimpleProtocol extends BaseProtocol {

    @Override
    public void parseData(JSONObject data) {

    }

}
