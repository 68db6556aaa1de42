/*
 * Pairs the top user survey data with a message and a target url.
 */
package com.torsavex.cylavik.app.home.model;

import com.torsavex.cylavik.bls.api.GrowthService;

public class UserSpecifiedPageModel {


    public GrowthService.SurveyDataModel topUserSurveyData;
    // 提示信息
    public String message;
    // 跳转url
    public String goToUrl;
}
