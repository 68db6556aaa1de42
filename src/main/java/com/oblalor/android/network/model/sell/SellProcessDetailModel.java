/*
 * Maps the detail of one sell-car process from JSON: its status and display text, pricing and
 * counts, links to the contract and inspection report, and nested blocks. The nested blocks cover
 * the evaluator visit, the recheck, the transfer appointment, the signed contract and the buyer's
 * car preferences. The recheck and transfer blocks reuse EvaluatorBeanX.EvaluatorBean for their
 * person data, so three blocks share one person shape read from evaluator_* keys. The status
 * constants at the bottom number the states 1 to 19, a scheme separate from the 1001-series codes
 * in SellCarModel. Nothing in this class compares fields against them.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SellProcessDetailModel {
    private static final String TAG = "SellCarModel";

    @JSONField(name = "is_show_jiangjia")
    public int mIsShowJiangjia;
    @JSONField(name = "jiangjia_title")
    public String mJiangjiaTitle;
    @JSONField(name = "appoint_num")
    public int mAppointNum;
    @JSONField(name = "platform")
    public int mPlatform;
    @JSONField(name = "puid")
    public String mPuid;
    /**
     * Each nested block below stays null when its key is missing from the response.
     */
    @JSONField(name = "contracts")
    public ContractsBean mContracts;
    @JSONField(name = "buy_car_potential")
    public BuyCarPotentialBean mBuyCarPotential;
    @JSONField(name = "recheck_report")
    public RecheckReportBean mRecheckReport;
    @JSONField(name = "transfer")
    public TransferBean mTransfer;
    @JSONField(name = "evaluator")
    public EvaluatorBeanX mEvaluatorX;
    /**
     * A plain int with no check against the constants at the bottom, so an unknown server value is
     * kept as it is.
     */
    @JSONField(name = "status")
    public int mStatus;
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "status_text")
    public String mStatusText;
    @JSONField(name = "thumb_img")
    public String mThumbImg;
    @JSONField(name = "price")
    public String mPrice;
    /**
     * pub_day, bargain_num and follow_num are ints here. SellCarModel.ListItem holds bargain_num
     * and follow_num as Strings.
     */
    @JSONField(name = "pub_day")
    public int mPubDay;
    @JSONField(name = "bargain_num")
    public int mBargainNum;
    @JSONField(name = "follow_num")
    public int mFollowNum;
    @JSONField(name = "create_time")
    public String mCreateTime;
    @JSONField(name = "status_update_time")
    public String mStatusUpdateTime;
    @JSONField(name = "is_comment")
    public int mIsComment;
    @JSONField(name = "contract_url")
    public String mContractUrl;
    @JSONField(name = "inspection_report_url")
    public String mInspectionReportUrl;
    @JSONField(name = "sale_out_time")
    public String mSaleOutTime;
    @JSONField(name = "evaluator_id")
    public String mEvaluatorId;
    @JSONField(name = "url")
    public String mUrl;
    @JSONField(name = "desc")
    public String mDesc;
    /**
     * Unlike its neighbours, this field has no JSON key mapping annotation, so fastjson matches it
     * only by its own field name.
     */
    public String mClueId;
    /**
     * tab_status is a separate int from status, and no constants for it are defined here.
     */
    @JSONField(name = "tab_status")
    public int mTabStatus;


    public static class RecheckReportBean {
        /**
         * The recheck evaluator uses the inner EvaluatorBean type rather than the outer
         * EvaluatorBeanX, so it holds only the person fields, without time, address or materials.
         */
        @JSONField(name = "evaluator")
        public EvaluatorBeanX.EvaluatorBean mEvaluator;
        @JSONField(name = "address_text")
        public String mAddressText;
        @JSONField(name = "recheck_date")
        public String mRecheckDate;
        /**
         * material_item appears in the recheck, transfer and evaluator blocks, each time as a list
         * of strings.
         */
        @JSONField(name = "material_item")
        public List<String> mMaterialItem;
    }

    public static class TransferBean {
        @JSONField(name = "appoint_time")
        public String mAppointTime;
        @JSONField(name = "address")
        public String mAddress;
        @JSONField(name = "material_item")
        public List<String> mMaterialItem;
        /**
         * The transfer contact is parsed from "user" into the EvaluatorBean shape, so its values
         * must come from evaluator_name, evaluator_phone and the other evaluator_* keys inside
         * that object.
         */
        @JSONField(name = "user")
        public EvaluatorBeanX.EvaluatorBean mUser;
    }

    public static class ContractsBean {
        @JSONField(name = "buyers_name")
        public String mBuyersName;
        @JSONField(name = "price")
        public String mPrice;
        @JSONField(name = "contract_url")
        public String mContractUrl;
        @JSONField(name = "buyers_phone")
        public String mBuyersPhone;
    }

    /**
     * Top-level "evaluator" key: it carries the visit time, the address and materials, plus a
     * nested "evaluator" object holding the person.
     */
    public static class EvaluatorBeanX {
        @JSONField(name = "evaluate_time")
        public String mEvaluateTime;
        @JSONField(name = "evaluator_address")
        public String mEvaluatorAddress;
        /**
         * The same key name one level down yields the EvaluatorBean person data.
         */
        @JSONField(name = "evaluator")
        public EvaluatorBean mEvaluator;
        @JSONField(name = "material_item")
        public List<String> mMaterialItem;

        public static class EvaluatorBean {
            @JSONField(name = "evaluator_name")
            public String mEvaluatorName;
            @JSONField(name = "evaluator_score")
            public String mEvaluatorScore;
            @JSONField(name = "evaluator_jobs")
            public String mEvaluatorJobs;
            @JSONField(name = "evaluator_phone")
            public String mEvaluatorPhone;
            @JSONField(name = "evaluator_image")
            public String mEvaluatorImage;
        }
    }

    /**
     * Buyer preference block: two plain type and date strings, plus three small filter objects
     * with display name, filter value and field name.
     */
    public static class BuyCarPotentialBean {
        @JSONField(name = "date_tag")
        public String mDateTag;
        @JSONField(name = "buy_car_type_name")
        public String mBuyCarTypeName;
        @JSONField(name = "buy_car_type")
        public String mBuyCarType;
        @JSONField(name = "minor")
        public MinorBean mMinor;
        @JSONField(name = "tag")
        public TagBean mTag;
        @JSONField(name = "date_type")
        public String mDateType;
        @JSONField(name = "price_tag")
        public PriceTagBean mPriceTag;

        public static class PriceTagBean {
            @JSONField(name = "displayName")
            public String mDisplayName;
            @JSONField(name = "filterValue")
            public String mFilterValue;
            /**
             * PriceTagBean reads this value from the key "fileldName", while TagBean and MinorBean
             * use "fieldName". The annotation must match the server's key exactly for the value to
             * be filled.
             */
            @JSONField(name = "fileldName")
            public String mFileldName;
        }

        /**
         * TagBean and MinorBean map the same four keys. PriceTagBean has no selectType.
         */
        public static class TagBean {
            @JSONField(name = "displayName")
            public String mDisplayName;
            @JSONField(name = "filterValue")
            public String mFilterValue;
            @JSONField(name = "fieldName")
            public String mFieldName;
            @JSONField(name = "selectType")
            public String mSelectType;
        }

        public static class MinorBean {
            @JSONField(name = "displayName")
            public String mDisplayName;
            @JSONField(name = "filterValue")
            public String mFilterValue;
            @JSONField(name = "fieldName")
            public String mFieldName;
            @JSONField(name = "selectType")
            public String mSelectType;
        }
    }

    /**
     * The only platform value named in this class. mPlatform values other than 1 have no constant.
     */
    public static final int PLATFORM_C = 1;

    // 状态
    public static final int CLUE_EVALUATE_WAIT = 1;
    /**
     * The codes run from 1 to 19 without gaps. The CLUE_ names cover clue and evaluation stages,
     * and the SALE_ names cover sale, review and transfer stages. CLUE_NEW, CLUE_APPOINT_FAIL and
     * CLUE_EVALUATE_PENDING follow as 17 to 19.
     */
    public static final int CLUE_EVALUATE_STATUS = 2;
    public static final int CLUE_EVALUATE_START = 3;
    public static final int CLUE_EVALUATE_SUCCESS = 4;
    public static final int CLUE_EVALUATE_FAIL = 5;
    public static final int SALE_ON = 6;
    public static final int SALE_SUSP_OUT = 7;
    public static final int SALE_WAIT_REVIEW_TRANSFER = 8;
    public static final int SALE_WAIT_TRANSFER = 9;
    public static final int SALE_REVIEW_WAIT_TRANSFER = 10;
    public static final int SALE_TRANSFER = 11;
    public static final int SALE_REVIEW_TRANSFER = 12;
    public static final int SALE_REVIEW_SUCESS = 13;
    public static final int SALE_REVIEW_FAIL = 14;
    /**
     * SALE_OUT is 15 in this scheme, while the sold state in SellCarModel is 1004. The two sets of
     * codes are not interchangeable.
     */
    public static final int SALE_OUT = 15;
    public static final int SALE_CANCEL_EVALUATE = 16;
    public static final int CLUE_NEW = 17;
    public static final int CLUE_APPOINT_FAIL = 18;
    public static final int CLUE_EVALUATE_PENDING = 19;


}
