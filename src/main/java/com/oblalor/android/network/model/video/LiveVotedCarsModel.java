/*
 * Holds the string list under the JSON key voted; it is null when the key is absent.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LiveVotedCarsModel {
    @JSONField(name = "voted")
    public List<String> votedCars;
}
