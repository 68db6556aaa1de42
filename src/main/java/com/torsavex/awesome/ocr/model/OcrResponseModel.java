/*
 * Receives the data part of an OCR reply. fastjson maps each JSON key named in a @JSONField
 * annotation onto one ContentModel field, so the annotation name, not the Java field name, decides
 * which key fills which field. Keys for several document kinds share this one class, and a reply
 * fills only the keys it carries. A key that is absent leaves its field null, so each field must
 * be null-checked before use.
 */
package com.torsavex.awesome.ocr.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OcrResponseModel implements Serializable {

    // 行驶证
    @JSONField(name = "passenger_num")
    public ContentModel xszPeopleNumModel;// 载人数
    @JSONField(name = "use_character")
    public ContentModel xszUsageModel;// 使用性质
    @JSONField(name = "model")
    public ContentModel xszCarTagModel;// 车辆品牌
    @JSONField(name = "vehicle_type")
    public ContentModel xszTypeModel; // 车辆类型
    @JSONField(name = "size")
    public ContentModel xszSizeModel; //外廓尺寸

    // 车牌
    @JSONField(name = "plate")
    public ContentModel plateModel;// 车牌号

    // 发动机
    @JSONField(name = "engine")
    public ContentModel engineModel;//发动机号

    // 驾驶证
    @JSONField(name = "locator")
    public ContentModel jszFileIdModel;//档案号
    /**
     * The suffixed keys name1/name2, number1/number2 and date1/date2 are separate keys, each bound
     * to its own field.
     */
    @JSONField(name = "name1")
    public ContentModel jszFirstNameModel;//主副驾-姓名
    @JSONField(name = "date_of_birth")
    public ContentModel jszBirthDateModel;//出生日期
    @JSONField(name = "nationality")
    public ContentModel jszNationalityModel; // 国籍
    @JSONField(name = "class")
    public ContentModel jszCarTypeModel; // 准驾车型
    @JSONField(name = "date_of_first_issue")
    public ContentModel jszIssueModel; // 初次领证日期 Y-M-D
    @JSONField(name = "date1")
    public ContentModel jszDateStartModel; // 副驾-起始日期
    @JSONField(name = "date2")
    public ContentModel jszDateEndModel; // 副驾-结束日期
    @JSONField(name = "name2")
    public ContentModel jszSecondNameModel; // 副驾-姓名
    @JSONField(name = "number1")
    public ContentModel jszFirstNumModel; // 主驾-驾驶证号
    @JSONField(name = "number2")
    public ContentModel jszSecondNumModel; // 副驾-驾驶证号
    /**
     * The bare key name is distinct from name1 and name2 and fills a field of its own.
     */
    @JSONField(name = "name")
    public ContentModel nameModel; // 姓名

    // 身份证
    @JSONField(name = "birth")
    public ContentModel sfzBirthModel; // 出生日期
    @JSONField(name = "sex")
    public ContentModel sexModel; // 性别
    @JSONField(name = "nation")
    public ContentModel sfzNationModel; // 民族
    @JSONField(name = "police")
    public ContentModel sfzPoliceModel; // 发证机关
    @JSONField(name = "idnum")
    public ContentModel sfzIdNumModel; // 身份证号
    @JSONField(name = "vin")
    public ContentModel vinModel; // vin码

    // 到家租
    @JSONField(name = "date")
    public ContentModel dateModel; // 执照日期
    @JSONField(name = "brand")
    public ContentModel djzBrandModel; // 汽车品牌
    @JSONField(name = "colour")
    public ContentModel djzColorModel; // 车身颜色
    @JSONField(name = "pageNumber")
    public ContentModel djzPageNumModel; // 页数
    @JSONField(name = "usage")
    public ContentModel djzUsageModel; // 用途
    /**
     * The bare key number is distinct from number1 and number2.
     */
    @JSONField(name = "number")
    public ContentModel djzNumberModel; // 副驾 驾驶证号
    @JSONField(name = "address")
    public ContentModel addressModel; // 地址信息
    @JSONField(name = "issueDate")
    public ContentModel djzIssueDateModel; // 副驾 发证日期
    @JSONField(name = "manufacturingDate")
    public ContentModel djzManuDateModel; // 副驾 初次领证日期
}
