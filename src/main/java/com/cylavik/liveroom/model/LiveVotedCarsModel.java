package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 已投票车
 */

public class LiveVotedCarsModel {
    // 已经投票过的车
    @JSONField(name = "voted")
    public List<String> votedCars;
}
