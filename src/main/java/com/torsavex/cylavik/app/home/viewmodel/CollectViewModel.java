/*
 * Holds a multi-page survey and a cursor into its pages, lets a screen step forward and back
 * through them, and turns the options the user checked into one submission. setSurveyData must run
 * before the methods that read pages, since they all dereference the stored survey. nextPage reads
 * the checked option of a "single" page before moving the cursor, then uses that option's id to
 * drop questions on the next page whose conditions do not list it. submitAnswers walks every page
 * and builds one answer per question that has a checked option. It then passes the request, with
 * device, city and user fields, to the repository together with the caller's LiveData.
 */
package com.torsavex.cylavik.app.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.app.home.RepositoryAddSurveyGroup;
import com.torsavex.cylavik.app.home.model.SurveyGroupModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectViewModel extends BaseViewModel {

    /**
     * Zero-based index into the survey's page list, moved only by nextPage and previousPage, which
     * keep it between the first and last page.
     */
    private int currentPageIndex = 0;

    /**
     * Set from outside by setSurveyData; the checked flags on its options are the only record of
     * the user's answers and are what submitAnswers reads.
     */
    private GrowthService.SurveyDataModel surveyData;

    public CollectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clears the checked flag on every option of the current page only; other pages keep their
     * selections, which submitAnswers still collects.
     */
    public void resetOptionsChecked() {
        GrowthService.SurveyDataModel.PageData page = surveyData.getPages().get(currentPageIndex);
        for (GrowthService.SurveyDataModel.PageSurvey pageSurvey : page.getPageSurveys()) {
            for (GrowthService.SurveyDataModel.OptionData optionData : pageSurvey.getOptions()) {
                optionData.setChecked(false);
            }
        }
    }

    /**
     * Joins the text of every option on the page, checked or not, in question order then option
     * order, separated by "@". For example, options A and B on one question and C on the next give
     * "A@B@C", and a page with no options gives an empty string.
     */
    public String joinOptionTexts(GrowthService.SurveyDataModel.PageData page) {
        List<GrowthService.SurveyDataModel.PageSurvey> surveys = page.getPageSurveys();
        StringBuilder checkedTexts = new StringBuilder();
        for(int i = 0; i < surveys.size(); i++) {
            List<GrowthService.SurveyDataModel.OptionData> options = surveys.get(i).getOptions();
            for(int j = 0; j < options.size(); j++) {
                GrowthService.SurveyDataModel.OptionData item = options.get(j);
                if (checkedTexts.length() == 0) {
                    checkedTexts.append(item.getText());
                } else {
                    checkedTexts.append("@").append(item.getText());
                }
            }
        }
        return checkedTexts.toString();
    }

    /**
     * Uses the same traversal and "@" separator as joinOptionTexts but appends only checked
     * options; with B and C checked the result is "B@C", and with none checked it is an empty
     * string.
     */
    public String joinCheckedOptionTexts(GrowthService.SurveyDataModel.PageData page) {
        List<GrowthService.SurveyDataModel.PageSurvey> surveys = page.getPageSurveys();
        StringBuilder checkedTexts = new StringBuilder();
        for(int i = 0; i < surveys.size(); i++) {
            List<GrowthService.SurveyDataModel.OptionData> options = surveys.get(i).getOptions();
            for(int j = 0; j < options.size(); j++) {
                GrowthService.SurveyDataModel.OptionData item = options.get(j);
                if (item.isChecked()) {
                    if (checkedTexts.length() == 0) {
                        checkedTexts.append(item.getText());
                    } else {
                        checkedTexts.append("@").append(item.getText());
                    }
                }
            }
        }
        return checkedTexts.toString();
    }

    /**
     * Returns the stored page itself rather than a filtered copy, so it includes questions that
     * nextPage would hide by condition.
     */
    public GrowthService.SurveyDataModel.PageData getCurrentPage() {
        return surveyData.getPages().get(currentPageIndex);
    }

    /**
     * Advances the cursor and returns a filtered copy of the page it lands on. The checked option
     * id is taken from the first question of the current page before the cursor moves. On the last
     * page the cursor stays put, and the same page is rebuilt and returned.
     */
    public GrowthService.SurveyDataModel.PageData nextPage() {
        GrowthService.SurveyDataModel.PageData pageData = surveyData.getPages().get(currentPageIndex);
        // 当前页是单选，通过条件ID过滤题目
        String includeId = "";
        if ("single".equals(pageData.getPageType())) {
            for(int i = 0; i < pageData.getPageSurveys().get(0).getOptions().size(); i++) {
                GrowthService.SurveyDataModel.OptionData optionData = pageData.getPageSurveys().get(0).getOptions().get(i);
                if (optionData.isChecked()) {
                    includeId = optionData.getId();
                    break;
                }
            }
        }

        // The cursor stops at the last page, so repeated calls there keep returning that page
        // instead of moving past it.
        if (currentPageIndex < surveyData.getPages().size() - 1) {
            currentPageIndex++;
        }

        if (surveyData.getPages() == null || surveyData.getPages().isEmpty()) {
            return null;
        }
        if (currentPageIndex >= surveyData.getPages().size()) {
            return null;
        }

        GrowthService.SurveyDataModel.PageData nextPageData = surveyData.getPages().get(currentPageIndex);
        LogHelper.e("CollectionFragment nextPageData pageType " + nextPageData.getPageType());
        // A new PageData keeps filtering from removing questions from the stored survey. The kept
        // question objects are the same instances, though, so checking options on the returned
        // page updates the data that submitAnswers reads.
        GrowthService.SurveyDataModel.PageData pageDataNew = new GrowthService.SurveyDataModel.PageData();
        pageDataNew.setTitle(nextPageData.getTitle());
        pageDataNew.setSubTitle(nextPageData.getSubTitle());
        pageDataNew.setPageType(nextPageData.getPageType());
        List<GrowthService.SurveyDataModel.PageSurvey> pageSurveyNewList = new ArrayList<>();
        pageDataNew.setPageSurveys(pageSurveyNewList);

        // 遍历当前页的问题，筛选; 如果有关联关系等条件判断问题是否展示
        for (GrowthService.SurveyDataModel.PageSurvey pageSurvey : nextPageData.getPageSurveys()) {
            if (pageSurvey.getConditions() != null) {
                // 查询条件是否合法
                boolean isValid = false;
                // A conditioned question is kept only if its includeIds contain the id chosen on
                // the previous single page. For example, with option id "a" checked, a question
                // listing ["a","b"] is kept and one listing only ["b"] is dropped.
                for (String s : pageSurvey.getConditions().getIncludeIds()) {
                    if (s.equals(includeId)) {
                        isValid = true;
                        break;
                    }
                }
                if (isValid) {
                    pageSurveyNewList.add(pageSurvey);
                }
            } else {
                pageSurveyNewList.add(pageSurvey);
            }
        }
        return pageDataNew;
    }

    /**
     * Steps the cursor back, stopping at the first page, and returns the stored page unfiltered,
     * so questions that nextPage's conditions hid appear here.
     */
    public GrowthService.SurveyDataModel.PageData previousPage() {
        if (currentPageIndex > 0) {
            currentPageIndex--;
        }
        return surveyData.getPages().get(currentPageIndex);
    }

    public void setSurveyData(GrowthService.SurveyDataModel surveyData) {
        this.surveyData = surveyData;
    }

    /**
     * 提交问卷结果
     */
    public void submitAnswers(MutableLiveData<Resource<ModelNoData>> resourceMutableLiveData) {
        // Every page is scanned, not only the pages shown, so checked options anywhere in the
        // survey are submitted, including those on questions nextPage filtered out.
        List<SurveyGroupModel.AnswerModel> answerList = new ArrayList<>();
        // 遍历所有问卷数据
        for(int i = 0; i < surveyData.pages.size(); i++) {
            List<GrowthService.SurveyDataModel.PageSurvey> pageSurveys = surveyData.pages.get(i).getPageSurveys();
            for(int j = 0; j < pageSurveys.size(); j++) {
                GrowthService.SurveyDataModel.PageSurvey pagePurvey = pageSurveys.get(j);
                List<GrowthService.SurveyDataModel.OptionData> options = pagePurvey.getOptions();

                StringBuilder answerBuilder = new StringBuilder();
                // There is one AnswerModel per question. Its title and type are filled only when
                // an option is checked, and it joins the list only if at least one was.
                SurveyGroupModel.AnswerModel answerModel = new SurveyGroupModel.AnswerModel();
                StringBuilder answerExtBuilder = new StringBuilder();
                // Checked options' display text and textValue are joined in parallel with "@";
                // checked texts X and Y with values 1 and 2 give answer "X@Y" and textValue "1@2".
                for(int k = 0; k < options.size(); k++) {
                    boolean isChecked = options.get(k).isChecked();
                    if (isChecked) {
                        answerModel.title = pagePurvey.getTitle();
                        answerModel.type = pagePurvey.getId();
                        if (answerBuilder.length() == 0) {
                            answerBuilder.append(options.get(k).getText());
                        } else {
                            answerBuilder.append("@").append(options.get(k).getText());
                        }
                        if (answerExtBuilder.length() == 0) {
                            answerExtBuilder.append(options.get(k).getTextValue());
                        } else {
                            answerExtBuilder.append("@").append(options.get(k).getTextValue());
                        }
                    }
                }

                // 填充answerExt字段
                Map<String, String> answerExtMap = new HashMap<>();
                // @分割的选项value
                answerExtMap.put("textValue", answerExtBuilder.toString());
                LogHelper.e("CollectionFragment submit ansExt " + JsonUtil.toJson(answerExtMap));
                if (answerBuilder.length() > 0) {
                    answerModel.answer = answerBuilder.toString();
                    answerModel.answerExt = JsonUtil.toJson(answerExtMap);
                    answerList.add(answerModel);
                }
            }
        }
        // When no option was checked across the whole survey, nothing is sent and the LiveData is
        // left untouched.
        if (answerList.isEmpty()) {
            return;
        }
        // Fields other than answers come from the device info singleton and from the city and user
        // services at submit time. needLogin and sourceFrom are fixed values.
        SurveyGroupModel surveyGroupModel = new SurveyGroupModel();
        surveyGroupModel.surveyId = surveyData.getSurveyId();
        surveyGroupModel.needLogin = false;
        surveyGroupModel.clueSource = "";
        surveyGroupModel.deviceId = DeviceInfoManager.getInstance().getDeviceId();
        surveyGroupModel.cityId = Common.getService(CityService.class).getSelectedCityId();
        surveyGroupModel.osv = DeviceInfoManager.getInstance().getSystemVersion();
        surveyGroupModel.model = DeviceInfoManager.getInstance().getModel();
        surveyGroupModel.versionId = DeviceInfoManager.getInstance().getVersionName();
        surveyGroupModel.sourceFrom = "app";
        surveyGroupModel.answerList = answerList;
        surveyGroupModel.did = Common.getService(UserService.class).getDid();
        new RepositoryAddSurveyGroup().submitSurveyGroup(resourceMutableLiveData, surveyGroupModel);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
