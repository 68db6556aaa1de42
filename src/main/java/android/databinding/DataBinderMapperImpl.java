/*
 * Turns data binding view tags of the form "layout/<name>_0" into int layout ids and into binding
 * objects. getLayoutId matches a tag string against a fixed set of cases and gives the matching
 * int, or 0 when the tag is null or matches nothing. getDataBinder(View) reads the tag straight
 * off the view and builds a new binding for a smaller set of those same tags, giving null for
 * anything else. The array overload and convertBrIdToString always give null. The class keeps no
 * fields, so its methods share no state and may be called in any order.
 */
package android.databinding;

import android.view.View;

/**
 * Maps data binding layout tags to layout resource ids.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A tag resolves only by exact, case-sensitive string equality, with no prefix or pattern
   * matching, so every accepted tag must appear word for word as a case label below.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null has to be turned away before
    // the switch is reached; it gets the same 0 as a tag that matches no case.
    if (tag == null) {
      // 0 is the answer for both a null tag and an unmatched one, so a caller cannot tell the two
      // apart from the result alone.
      return 0;
    }
    // A String switch picks its case by hashCode and then equals, so the order of the cases has no
    // effect on which one wins. Java also rejects duplicate labels when compiling, so each tag
    // maps to exactly one value.
    switch (tag) {
      // Example: "layout/layout_big_mode_item_0" returns the layout_big_mode_item field of the buy
      // package's R.layout class. The same name with any other suffix, such as "_1", matches
      // nothing and falls through to the default branch.
      case "layout/layout_big_mode_item_0":
        return com.cylavik.buy.R.layout.layout_big_mode_item;
      case "layout/layout_topnews_header_0":
        return com.cylavik.buy.R.layout.layout_topnews_header;
      // Some cases return an int literal instead of an R.layout field. The literal is returned
      // exactly as written and is fixed in this source, so it stays the same when any R class
      // changes, unlike the field references around it.
      case "layout/activity_setting_layout_0":
        return 2131427402;
      case "layout/item_content_image_view_type_0":
        return 2131427567;
      case "layout/layout_finance_authority_dialog_0":
        return com.cylavik.buy.R.layout.layout_finance_authority_dialog;
      case "layout/item_device_info_layout_0":
        return 2131427574;
      case "layout/layout_filter_bar_0":
        return com.cylavik.buy.R.layout.layout_filter_bar;
      case "layout/sell_purchase_label_0":
        return com.cylavik.buy.R.layout.sell_purchase_label;
      case "layout/layout_module_car_large_detail_0":
        return com.cylavik.buy.R.layout.layout_module_car_large_detail;
      // Case values come from the R classes of several packages, here the home package. The
      // package that supplies a value has no bearing on how the tag is matched.
      case "layout/layout_home_car_recommend_0":
        return com.cylavik.home.R.layout.layout_home_car_recommend;
      case "layout/layout_nodata_0":
        return com.cylavik.buy.R.layout.layout_nodata;
      case "layout/layout_city_select_0":
        return com.cylavik.buy.R.layout.layout_city_select;
      // "layout/layout_module_salesman_0" is answered here from the buy package's R.layout, while
      // getDataBinder builds LayoutModuleSalesmanBindingImpl for it from the detail databinding
      // package. The layout value and the binding class can come from different packages.
      case "layout/layout_module_salesman_0":
        return com.cylavik.buy.R.layout.layout_module_salesman;
      case "layout/layout_ad_container_0":
        return com.cylavik.buy.R.layout.layout_ad_container;
      case "layout/layout_home_module_title_0":
        return com.cylavik.home.R.layout.layout_home_module_title;
      // "layout/home_recommend_layout_0" takes its value from the home package. The same tag also
      // has a case in getDataBinder, which builds HomeRecommendLayoutBindingImpl, so both lookups
      // succeed for this string.
      case "layout/home_recommend_layout_0":
        return com.cylavik.home.R.layout.home_recommend_layout;
      case "layout/layout_module_detail_similarity_car_0":
        return com.cylavik.buy.R.layout.layout_module_detail_similarity_car;
      case "layout/item_sell_car_intention_0":
        return com.cylavik.buy.R.layout.item_sell_car_intention;
      case "layout/layout_service_assurance_banner_0":
        return com.cylavik.buy.R.layout.layout_service_assurance_banner;
      case "layout/home_recommend_tab_layout_0":
        return 2131427524;
      case "layout/item_content_car_card_type_0":
        return 2131427566;
      case "layout/layout_navigation_bar_0":
        return com.cylavik.buy.R.layout.layout_navigation_bar;
      case "layout/activity_favorites_layout_0":
        return 2131427372;
      case "layout/layout_home_search_mirror_0":
        return com.cylavik.home.R.layout.layout_home_search_mirror;
      // "layout/login_layout_0" also has a case in getDataBinder. There its binding comes from the
      // framework.service databinding package, not from the buy package that supplies this layout
      // value.
      case "layout/login_layout_0":
        return com.cylavik.buy.R.layout.login_layout;
      case "layout/item_finance_desc_0":
        return com.cylavik.buy.R.layout.item_finance_desc;
      // "layout/fragment_relevant_article_0" takes its value from the discovery package's
      // R.layout, and getDataBinder builds FragmentRelevantArticleBindingImpl for it from the
      // discovery databinding package.
      case "layout/fragment_relevant_article_0":
        return com.cylavik.discovery.R.layout.fragment_relevant_article;
      case "layout/layout_detail_detection_report_0":
        return com.cylavik.buy.R.layout.layout_detail_detection_report;
      case "layout/pop_city_0":
        return com.cylavik.buy.R.layout.pop_city;
      case "layout/title_layout_0":
        return com.cylavik.buy.R.layout.title_layout;
      case "layout/fragment_sell_car_intention_0":
        return com.cylavik.buy.R.layout.fragment_sell_car_intention;
      case "layout/dialog_finance_0":
        return com.cylavik.buy.R.layout.dialog_finance;
      case "layout/layout_home_ad_left_for_sell_new_0":
        return com.cylavik.home.R.layout.layout_home_ad_left_for_sell_new;
      case "layout/dialog_time_list_item_0":
        return com.cylavik.buy.R.layout.dialog_time_list_item;
      // "layout/car_card_layout_0" is answered with a literal here, yet getDataBinder still builds
      // CarCardLayoutBindingImpl for it. Whether a value is a literal or an R field does not
      // decide whether a binding exists.
      case "layout/car_card_layout_0":
        return 2131427420;
      case "layout/layout_module_detail_title_bar_0":
        return com.cylavik.buy.R.layout.layout_module_detail_title_bar;
      case "layout/item_multi_img_view_type_0":
        return 2131427597;
      case "layout/item_relevant_car_tag_0":
        return com.cylavik.buy.R.layout.item_relevant_car_tag;
      case "layout/item_category_banner_0":
        return com.cylavik.buy.R.layout.item_category_banner;
      case "layout/homepage_search_title_bar_layout_0":
        return 2131427525;
      case "layout/fragment_buy_list_strict_shop_0":
        return com.cylavik.buy.R.layout.fragment_buy_list_strict_shop;
      case "layout/car_comparison_list_bottom_layout_0":
        return com.cylavik.buy.R.layout.car_comparison_list_bottom_layout;
      case "layout/fragment_home_0":
        return 2131427487;
      case "layout/item_car_detail_info_config_0":
        return com.cylavik.buy.R.layout.item_car_detail_info_config;
      case "layout/fragment_home_strict_shop_0":
        return 2131427492;
      case "layout/dialog_day_list_item_0":
        return com.cylavik.buy.R.layout.dialog_day_list_item;
      case "layout/layout_sub_header_0":
        return com.cylavik.buy.R.layout.layout_sub_header;
      case "layout/item_baomai_car_recommend_0":
        return com.cylavik.buy.R.layout.item_baomai_car_recommend;
      // The sell package supplies this value. None of the tags whose values come from the sell
      // package's R.layout has a case in getDataBinder, so views carrying them get null there.
      case "layout/layout_sale_apply_0":
        return com.cylavik.sell.R.layout.layout_sale_apply;
      case "layout/layout_home_ad_for_used_0":
        return com.cylavik.home.R.layout.layout_home_ad_for_used;
      case "layout/layout_module_service_introduce_0":
        return com.cylavik.buy.R.layout.layout_module_service_introduce;
      // Example of a tag with a layout value but no binding: "layout/fragment_main_0" returns the
      // buy package's R.layout.fragment_main here, but getDataBinder has no such case, so a view
      // carrying this tag gets null from it.
      case "layout/fragment_main_0":
        return com.cylavik.buy.R.layout.fragment_main;
      case "layout/layout_back_title_bar_0":
        return com.cylavik.buy.R.layout.layout_back_title_bar;
      // "layout/fragment_guide_0" is answered with a literal here, and getDataBinder builds
      // FragmentGuideBindingImpl from the startup databinding package, so both lookups succeed for
      // this tag.
      case "layout/fragment_guide_0":
        return 2131427486;
      case "layout/dialog_banner_0":
        return com.cylavik.buy.R.layout.dialog_banner;
      case "layout/fragment_home_baomai_shop_0":
        return com.cylavik.home.R.layout.fragment_home_baomai_shop;
      case "layout/layout_notification_action_0":
        return com.cylavik.buy.R.layout.layout_notification_action;
      // "layout/item_collection_order_0" returns a literal, and its binding in getDataBinder comes
      // from the mine databinding package. This is the same package that
      // more_fragment_template_number_item draws on, whose value here is also a literal.
      case "layout/item_collection_order_0":
        return 2131427563;
      case "layout/dialog_im_0":
        return com.cylavik.buy.R.layout.dialog_im;
      case "layout/activity_add_subscribe_layout_0":
        return com.cylavik.buy.R.layout.activity_add_subscribe_layout;
      case "layout/item_sell_car_process_0":
        return 2131427613;
      case "layout/layout_home_school_item_0":
        return 2131427673;
      case "layout/fragment_sale_0":
        return 2131427504;
      case "layout/layout_strict_card_0":
        return 2131427743;
      case "layout/activity_msg_group_layout_0":
        return com.cylavik.buy.R.layout.activity_msg_group_layout;
      case "layout/item_car_gallery_single_img_0":
        return com.cylavik.buy.R.layout.item_car_gallery_single_img;
      case "layout/item_detail_pic_title_0":
        return com.cylavik.buy.R.layout.item_detail_pic_title;
      case "layout/dialog_get_seckill_0":
        return com.cylavik.buy.R.layout.dialog_get_seckill;
      case "layout/search_hot_section_layout_0":
        return com.cylavik.buy.R.layout.search_hot_section_layout;
      case "layout/dialog_header_more_0":
        return com.cylavik.buy.R.layout.dialog_header_more;
      // The mine package supplies item_favorites_layout, but this tag has no binding case. The
      // mine-package bindings built in getDataBinder belong to other tags.
      case "layout/item_favorites_layout_0":
        return com.cylavik.mine.R.layout.item_favorites_layout;
      case "layout/layout_module_home_car_hot_0":
        return com.cylavik.home.R.layout.layout_module_home_car_hot;
      case "layout/layout_module_home_car_new_0":
        return com.cylavik.home.R.layout.layout_module_home_car_new;
      case "layout/activity_device_info_0":
        return 2131427370;
      case "layout/search_activity_title_bar_layout_0":
        return com.cylavik.buy.R.layout.search_activity_title_bar_layout;
      case "layout/fragment_buy_0":
        return 2131427480;
      case "layout/layout_sale_baomai_service_0":
        return com.cylavik.sell.R.layout.layout_sale_baomai_service;
      case "layout/layout_search_mirror_0":
        return com.cylavik.buy.R.layout.layout_search_mirror;
      // "layout/layout_module_detail_strict_shop_0" returns the buy package's R field here, while
      // its binding, LayoutModuleDetailStrictShopBindingImpl, comes from the detail databinding
      // package.
      case "layout/layout_module_detail_strict_shop_0":
        return com.cylavik.buy.R.layout.layout_module_detail_strict_shop;
      case "layout/error_layout_0":
        return com.cylavik.buy.R.layout.error_layout;
      case "layout/item_similar_vehicle_layout_0":
        return 2131427618;
      case "layout/no_compare_list_layout_0":
        return com.cylavik.buy.R.layout.no_compare_list_layout;
      case "layout/activity_map_location_0":
        return com.cylavik.buy.R.layout.activity_map_location;
      case "layout/layout_home_channel_item_0":
        return 2131427665;
      case "layout/dialog_price_detail_child_item_0":
        return com.cylavik.buy.R.layout.dialog_price_detail_child_item;
      case "layout/item_category_view_type_0":
        return 2131427561;
      case "layout/layout_im_hook_0":
        return com.cylavik.buy.R.layout.layout_im_hook;
      case "layout/item_car_gallery_small_img_0":
        return com.cylavik.buy.R.layout.item_car_gallery_small_img;
      case "layout/layout_order_schedule_0":
        return com.cylavik.home.R.layout.layout_order_schedule;
      case "layout/my_coupon_layout_0":
        return 2131427765;
      case "layout/dialog_choose_map_navigation_0":
        return com.cylavik.buy.R.layout.dialog_choose_map_navigation;
      case "layout/dialog_get_coupon_success_0":
        return com.cylavik.buy.R.layout.dialog_get_coupon_success;
      case "layout/item_single_img_big_view_type_0":
        return 2131427619;
      case "layout/layout_home_used_car_item_0":
        return 2131427677;
      // "layout/fragment_discovery_0" takes its value from the discovery package, and
      // getDataBinder builds FragmentDiscoveryBindingImpl from the matching discovery databinding
      // package.
      case "layout/fragment_discovery_0":
        return com.cylavik.discovery.R.layout.fragment_discovery;
      case "layout/layout_module_strict_finance_0":
        return com.cylavik.buy.R.layout.layout_module_strict_finance;
      case "layout/item_sell_car_arrow_0":
        return com.cylavik.sell.R.layout.item_sell_car_arrow;
      case "layout/layout_detail_banner_0":
        return com.cylavik.buy.R.layout.layout_detail_banner;
      case "layout/layout_module_detail_car_owner_0":
        return com.cylavik.buy.R.layout.layout_module_detail_car_owner;
      case "layout/layout_module_car_buy_order_carinfo_0":
        return com.cylavik.buy.R.layout.layout_module_car_buy_order_carinfo;
      case "layout/item_sell_car_service_0":
        return 2131427614;
      case "layout/fragment_car_detail_page_0":
        return com.cylavik.buy.R.layout.fragment_car_detail_page;
      case "layout/layout_service_strict_banner_0":
        return com.cylavik.buy.R.layout.layout_service_strict_banner;
      case "layout/layout_module_home_finance_0":
        return com.cylavik.home.R.layout.layout_module_home_finance;
      case "layout/layout_sale_apply_bottom_0":
        return com.cylavik.sell.R.layout.layout_sale_apply_bottom;
      case "layout/item_msg_group_layout_0":
        return com.cylavik.buy.R.layout.item_msg_group_layout;
      case "layout/layout_city_select_nav_bar_0":
        return com.cylavik.buy.R.layout.layout_city_select_nav_bar;
      case "layout/activity_car_compare_detail_layout_0":
        return com.cylavik.buy.R.layout.activity_car_compare_detail_layout;
      case "layout/layout_city_select_bottom_bar_0":
        return com.cylavik.buy.R.layout.layout_city_select_bottom_bar;
      case "layout/layout_module_car_common_problem_0":
        return com.cylavik.buy.R.layout.layout_module_car_common_problem;
      case "layout/layout_home_text_ad_for_used_0":
        return com.cylavik.home.R.layout.layout_home_text_ad_for_used;
      case "layout/pop_price_item_0":
        return com.cylavik.buy.R.layout.pop_price_item;
      case "layout/fragment_deal_records_layout_0":
        return com.cylavik.buy.R.layout.fragment_deal_records_layout;
      case "layout/layout_home_red_point_0":
        return com.cylavik.home.R.layout.layout_home_red_point;
      case "layout/fragment_relevant_recommend_0":
        return com.cylavik.discovery.R.layout.fragment_relevant_recommend;
      // "layout/relate_car_series_item_0" returns a literal here. Its binding in getDataBinder
      // comes from the buy databinding package, while relate_car_series_layout draws on a
      // different databinding package.
      case "layout/relate_car_series_item_0":
        return 2131427822;
      case "layout/dialog_sell_clue_0":
        return com.cylavik.buy.R.layout.dialog_sell_clue;
      case "layout/layout_module_coupon_0":
        return com.cylavik.buy.R.layout.layout_module_coupon;
      case "layout/holiday_banner_layout_0":
        return com.cylavik.buy.R.layout.holiday_banner_layout;
      case "layout/item_detail_strict_shop_desc_0":
        return com.cylavik.buy.R.layout.item_detail_strict_shop_desc;
      case "layout/layout_gallery_grid_0":
        return com.cylavik.buy.R.layout.layout_gallery_grid;
      case "layout/layout_module_car_finance_info_0":
        return com.cylavik.buy.R.layout.layout_module_car_finance_info;
      case "layout/fragment_relevant_car_0":
        return com.cylavik.discovery.R.layout.fragment_relevant_car;
      case "layout/item_small_buy_car_0":
        return com.cylavik.buy.R.layout.item_small_buy_car;
      case "layout/layout_car_in_baomai_card_0":
        return com.cylavik.home.R.layout.layout_car_in_baomai_card;
      case "layout/layout_home_channel_0":
        return 2131427663;
      case "layout/base_title_bar_layout_0":
        return com.cylavik.sell.R.layout.base_title_bar_layout;
      case "layout/dialog_top_close_0":
        return com.cylavik.buy.R.layout.dialog_top_close;
      case "layout/fragment_home_used_car_0":
        return 2131427493;
      case "layout/item_baomai_advantage_0":
        return com.cylavik.buy.R.layout.item_baomai_advantage;
      case "layout/dialog_select_time_0":
        return com.cylavik.buy.R.layout.dialog_select_time;
      case "layout/layout_detail_pic_item_0":
        return com.cylavik.buy.R.layout.layout_detail_pic_item;
      case "layout/layout_recommend_window_0":
        return 2131427725;
      case "layout/activity_car_compare_list_layout_0":
        return com.cylavik.buy.R.layout.activity_car_compare_list_layout;
      case "layout/layout_module_detail_like_recommend_0":
        return com.cylavik.buy.R.layout.layout_module_detail_like_recommend;
      case "layout/layout_home_ad_for_finance_0":
        return com.cylavik.home.R.layout.layout_home_ad_for_finance;
      case "layout/item_sell_purchase_card_0":
        return com.cylavik.buy.R.layout.item_sell_purchase_card;
      case "layout/item_service_assurance_0":
        return com.cylavik.buy.R.layout.item_service_assurance;
      case "layout/item_detail_detecion_report_0":
        return com.cylavik.buy.R.layout.item_detail_detecion_report;
      case "layout/pop_district_and_near_0":
        return com.cylavik.buy.R.layout.pop_district_and_near;
      case "layout/layout_module_car_detail_bottom_0":
        return com.cylavik.buy.R.layout.layout_module_car_detail_bottom;
      case "layout/item_recommend_car_0":
        return com.cylavik.buy.R.layout.item_recommend_car;
      case "layout/item_service_assurance_detail_layout_0":
        return com.cylavik.buy.R.layout.item_service_assurance_detail_layout;
      case "layout/fragment_home_new_car_0":
        return 2131427491;
      case "layout/item_category_child_view_type_0":
        return 2131427560;
      case "layout/more_fragment_template_number_item_0":
        return 2131427761;
      case "layout/item_car_details_service_vip_0":
        return com.cylavik.buy.R.layout.item_car_details_service_vip;
      case "layout/pop_price_0":
        return com.cylavik.buy.R.layout.pop_price;
      case "layout/activity_car_gallery_layout_0":
        return com.cylavik.buy.R.layout.activity_car_gallery_layout;
      case "layout/sort_pop_item_0":
        return com.cylavik.buy.R.layout.sort_pop_item;
      case "layout/item_relevant_car_0":
        return com.cylavik.buy.R.layout.item_relevant_car;
      case "layout/my_collection_layout_0":
        return 2131427763;
      case "layout/fragment_user_identity_0":
        return 2131427509;
      case "layout/layout_home_channel_ad_0":
        return 2131427664;
      case "layout/item_content_text_view_type_0":
        return 2131427568;
      case "layout/floating_view_layout_0":
        return com.cylavik.buy.R.layout.floating_view_layout;
      case "layout/layout_label_reset_0":
        return com.cylavik.buy.R.layout.layout_label_reset;
      case "layout/layout_module_sell_insurance_0":
        return com.cylavik.buy.R.layout.layout_module_sell_insurance;
      case "layout/item_compare_info_layout_0":
        return 2131427564;
      case "layout/layout_my_collection_bottom_0":
        return com.cylavik.mine.R.layout.layout_my_collection_bottom;
      case "layout/layout_home_page_module_0":
        return com.cylavik.home.R.layout.layout_home_page_module;
      // "layout/fragment_splash_ad_0" returns a literal, and getDataBinder builds
      // FragmentSplashAdBindingImpl from the startup databinding package for it.
      case "layout/fragment_splash_ad_0":
        return 2131427508;
      case "layout/layout_detail_page_module_0":
        return com.cylavik.buy.R.layout.layout_detail_page_module;
      case "layout/item_detail_recommend_0":
        return com.cylavik.buy.R.layout.item_detail_recommend;
      case "layout/layout_home_ad_right_for_sell_new_0":
        return com.cylavik.home.R.layout.layout_home_ad_right_for_sell_new;
      case "layout/layout_module_car_price_info_0":
        return com.cylavik.buy.R.layout.layout_module_car_price_info;
      case "layout/fragment_query_condition_layout_0":
        return com.cylavik.buy.R.layout.fragment_query_condition_layout;
      case "layout/dialog_price_detail_0":
        return com.cylavik.buy.R.layout.dialog_price_detail;
      case "layout/dialog_car_details_parameters_pop_0":
        return com.cylavik.buy.R.layout.dialog_car_details_parameters_pop;
      case "layout/item_order_record_layout_0":
        return com.cylavik.buy.R.layout.item_order_record_layout;
      case "layout/item_detail_similarity_card_0":
        return com.cylavik.buy.R.layout.item_detail_similarity_card;
      case "layout/item_car_details_parameters_0":
        return com.cylavik.buy.R.layout.item_car_details_parameters;
      case "layout/layout_module_car_buy_order_info_0":
        return com.cylavik.buy.R.layout.layout_module_car_buy_order_info;
      case "layout/item_clue_car_time_0":
        return 2131427562;
      case "layout/layout_panorama_signal_0":
        return com.cylavik.buy.R.layout.layout_panorama_signal;
      case "layout/activity_web_debug_0":
        return 2131427407;
      case "layout/item_big_buy_car_0":
        return com.cylavik.buy.R.layout.item_big_buy_car;
      case "layout/home_page_tab_layout_0":
        return com.cylavik.home.R.layout.home_page_tab_layout;
      case "layout/layout_small_buy_car_picture_0":
        return com.cylavik.buy.R.layout.layout_small_buy_car_picture;
      case "layout/layout_near_car_0":
        return com.cylavik.buy.R.layout.layout_near_car;
      case "layout/item_car_salesman_0":
        return com.cylavik.buy.R.layout.item_car_salesman;
      case "layout/buy_list_titlebar_layout_0":
        return com.cylavik.buy.R.layout.buy_list_titlebar_layout;
      case "layout/activity_panorama_0":
        return com.cylavik.buy.R.layout.activity_panorama;
      case "layout/fragment_article_detail_0":
        return com.cylavik.discovery.R.layout.fragment_article_detail;
      case "layout/dialog_get_red_packet_0":
        return com.cylavik.buy.R.layout.dialog_get_red_packet;
      case "layout/layout_baomai_dialog_0":
        return com.cylavik.buy.R.layout.layout_baomai_dialog;
      case "layout/layout_home_video_car_0":
        return com.cylavik.home.R.layout.layout_home_video_car;
      case "layout/fragment_home_finance_0":
        return 2131427490;
      case "layout/layout_module_car_photo_0":
        return com.cylavik.buy.R.layout.layout_module_car_photo;
      case "layout/buycar_page_search_title_bar_layout_0":
        return com.cylavik.buy.R.layout.buycar_page_search_title_bar_layout;
      case "layout/dialog_marketing_campaign_0":
        return com.cylavik.buy.R.layout.dialog_marketing_campaign;
      case "layout/dialog_get_seckill_success_0":
        return com.cylavik.buy.R.layout.dialog_get_seckill_success;
      case "layout/dialog_have_get_coupon_0":
        return com.cylavik.buy.R.layout.dialog_have_get_coupon;
      case "layout/search_activity_layout_0":
        return com.cylavik.buy.R.layout.search_activity_layout;
      case "layout/layout_home_festival_top_banner_0":
        return com.cylavik.home.R.layout.layout_home_festival_top_banner;
      case "layout/dialog_get_coupon_0":
        return com.cylavik.buy.R.layout.dialog_get_coupon;
      case "layout/relate_car_series_layout_0":
        return com.cylavik.buy.R.layout.relate_car_series_layout;
      case "layout/sell_car_page_records_layout_0":
        return com.cylavik.sell.R.layout.sell_car_page_records_layout;
      case "layout/activity_check_car_image_layout_0":
        return com.cylavik.buy.R.layout.activity_check_car_image_layout;
      case "layout/fragment_home_article_0":
        return 2131427488;
      case "layout/item_single_img_small_view_type_0":
        return 2131427620;
      case "layout/my_coupon_item_layout_0":
        return com.cylavik.mine.R.layout.my_coupon_item_layout;
      case "layout/discovery_page_title_bar_layout_0":
        return com.cylavik.buy.R.layout.discovery_page_title_bar_layout;
      case "layout/item_new_recommend_car_0":
        return 2131427599;
      case "layout/item_car_body_view_0":
        return com.cylavik.buy.R.layout.item_car_body_view;
      case "layout/layout_list_strict_card_0":
        return 2131427683;
      case "layout/item_text_view_type_0":
        return 2131427624;
      case "layout/fragment_article_content_0":
        return com.cylavik.discovery.R.layout.fragment_article_content;
      case "layout/layout_module_car_price_0":
        return com.cylavik.buy.R.layout.layout_module_car_price;
      case "layout/activity_feed_back_layout_0":
        return 2131427373;
      case "layout/activity_clue_car_info_two_0":
        return 2131427366;
      case "layout/layout_red_point_0":
        return com.cylavik.buy.R.layout.layout_red_point;
      case "layout/title_layout_city_and_district_0":
        return com.cylavik.buy.R.layout.title_layout_city_and_district;
      case "layout/layout_quick_subscribe_0":
        return com.cylavik.buy.R.layout.layout_quick_subscribe;
      case "layout/layout_sell_buyer_purchase_0":
        return com.cylavik.buy.R.layout.layout_sell_buyer_purchase;
      case "layout/fragment_relevant_car_tag_0":
        return com.cylavik.discovery.R.layout.fragment_relevant_car_tag;
      case "layout/fragment_base_article_list_0":
        return com.cylavik.discovery.R.layout.fragment_base_article_list;
      case "layout/layout_module_car_info_0":
        return com.cylavik.buy.R.layout.layout_module_car_info;
      case "layout/search_suggestion_pop_layout_0":
        return com.cylavik.buy.R.layout.search_suggestion_pop_layout;
      case "layout/layout_module_operating_activity_0":
        return com.cylavik.buy.R.layout.layout_module_operating_activity;
      // "layout/dialog_loading_layout_0" is one of the last cases here, and getDataBinder also
      // handles it, with DialogLoadingLayoutBindingImpl from the detail databinding package.
      case "layout/dialog_loading_layout_0":
        return com.cylavik.buy.R.layout.dialog_loading_layout;
      // "layout/order_layout_0" returns a literal, but getDataBinder has no case for it, so a view
      // with this tag gets a layout id here and null there.
      case "layout/order_layout_0":
        return 2131427787;
      // An unmatched tag takes the default branch, which only breaks out of the switch so that
      // control reaches the shared return of 0 below.
      default:
        break;
    }
    // Reached for any non-null tag without a case. For example, "Layout/layout_nodata_0" with a
    // capital L and "layout/layout_nodata_1" both differ from the label "layout/layout_nodata_0",
    // so each gives 0.
    return 0;
  }

  /**
   * This overload takes several root views at once but reads none of them, nor the component or
   * layoutId, and returns null on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Binds a layout with the binding that its tag names, for the layouts whose bindings are built on
   * this data binding version; any other layout gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only this tag decides which binding is built; layoutId is never read. A view tagged
    // "layout/layout_nodata_0" yields LayoutNodataBindingImpl whatever layoutId is passed.
    Object tag = view.getTag();
    // A tag that is null, or of any type other than String, fails instanceof, so the view gets
    // null before the cast below is tried. This check also keeps null out of the String switch,
    // which would throw on it.
    if (!(tag instanceof String)) {
      return null;
    }
    // Every tag with a case here also has a case in getLayoutId, but not the reverse. getLayoutId
    // accepts many more tags, so a nonzero layout id does not promise a binding from this method.
    switch ((String) tag) {
      // Each case calls a constructor with new, passing the component and view straight through.
      // Calling this method twice for the same view therefore gives two distinct binding objects.
      case "layout/layout_topnews_header_0":
        return new com.cylavik.discovery.databinding.LayoutTopnewsHeaderBindingImpl(component, view);
      case "layout/item_content_image_view_type_0":
        return new com.cylavik.discovery.databinding.ItemContentImageViewTypeBindingImpl(component, view);
      // Example: a view whose tag is "layout/layout_nodata_0" gets a LayoutNodataBindingImpl here,
      // while getLayoutId gives the buy package's R.layout.layout_nodata for the same string.
      case "layout/layout_nodata_0":
        return new com.oblalor.android.haoche_c.databinding.LayoutNodataBindingImpl(component, view);
      case "layout/layout_module_salesman_0":
        return new com.cylavik.detail.databinding.LayoutModuleSalesmanBindingImpl(component, view);
      // Cases draw their binding classes from several databinding packages, here the home package.
      // The tag alone picks the package and class, with no lookup by module.
      case "layout/home_recommend_layout_0":
        return new com.cylavik.home.databinding.HomeRecommendLayoutBindingImpl(component, view);
      case "layout/item_sell_car_intention_0":
        return new com.oblalor.android.haoche_c.databinding.ItemSellCarIntentionBindingImpl(component, view);
      case "layout/layout_service_assurance_banner_0":
        return new com.cylavik.detail.databinding.LayoutServiceAssuranceBannerBindingImpl(component, view);
      case "layout/home_recommend_tab_layout_0":
        return new com.cylavik.home.databinding.HomeRecommendTabLayoutBindingImpl(component, view);
      case "layout/item_content_car_card_type_0":
        return new com.cylavik.discovery.databinding.ItemContentCarCardTypeBindingImpl(component, view);
      // "layout/login_layout_0" builds its binding from the framework.service databinding package,
      // the only case here that uses that package.
      case "layout/login_layout_0":
        return new com.cylavik.framework.service.databinding.LoginLayoutBindingImpl(component, view);
      case "layout/fragment_relevant_article_0":
        return new com.cylavik.discovery.databinding.FragmentRelevantArticleBindingImpl(component, view);
      case "layout/layout_detail_detection_report_0":
        return new com.cylavik.detail.databinding.LayoutDetailDetectionReportBindingImpl(component, view);
      case "layout/dialog_time_list_item_0":
        return new com.cylavik.detail.databinding.DialogTimeListItemBindingImpl(component, view);
      // "layout/car_card_layout_0" shows the two lookups need not line up by package. getLayoutId
      // answers it with a literal, and here it builds CarCardLayoutBindingImpl from the discovery
      // databinding package.
      case "layout/car_card_layout_0":
        return new com.cylavik.discovery.databinding.CarCardLayoutBindingImpl(component, view);
      case "layout/layout_module_detail_title_bar_0":
        return new com.cylavik.detail.databinding.LayoutModuleDetailTitleBarBindingImpl(component, view);
      case "layout/item_multi_img_view_type_0":
        return new com.cylavik.discovery.databinding.ItemMultiImgViewTypeBindingImpl(component, view);
      case "layout/item_relevant_car_tag_0":
        return new com.oblalor.android.haoche_c.databinding.ItemRelevantCarTagBindingImpl(component, view);
      case "layout/fragment_buy_list_strict_shop_0":
        return new com.oblalor.android.haoche_c.databinding.FragmentBuyListStrictShopBindingImpl(component, view);
      // The startup databinding package supplies this binding and the ones for
      // fragment_user_identity and fragment_splash_ad. getLayoutId answers all three with
      // literals.
      case "layout/fragment_guide_0":
        return new com.cylavik.startup.databinding.FragmentGuideBindingImpl(component, view);
      case "layout/item_collection_order_0":
        return new com.cylavik.mine.databinding.ItemCollectionOrderBindingImpl(component, view);
      case "layout/layout_strict_card_0":
        return new com.cylavik.home.databinding.LayoutStrictCardBindingImpl(component, view);
      case "layout/search_hot_section_layout_0":
        return new com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBindingImpl(component, view);
      case "layout/dialog_header_more_0":
        return new com.cylavik.detail.databinding.DialogHeaderMoreBindingImpl(component, view);
      case "layout/search_activity_title_bar_layout_0":
        return new com.oblalor.android.haoche_c.databinding.SearchActivityTitleBarLayoutBindingImpl(component, view);
      case "layout/layout_module_detail_strict_shop_0":
        return new com.cylavik.detail.databinding.LayoutModuleDetailStrictShopBindingImpl(component, view);
      case "layout/activity_map_location_0":
        return new com.oblalor.android.haoche_c.databinding.ActivityMapLocationBindingImpl(component, view);
      case "layout/item_category_view_type_0":
        return new com.cylavik.discovery.databinding.ItemCategoryViewTypeBindingImpl(component, view);
      case "layout/dialog_choose_map_navigation_0":
        return new com.oblalor.android.haoche_c.databinding.DialogChooseMapNavigationBindingImpl(component, view);
      case "layout/item_single_img_big_view_type_0":
        return new com.cylavik.discovery.databinding.ItemSingleImgBigViewTypeBindingImpl(component, view);
      // "layout/fragment_discovery_0" builds FragmentDiscoveryBindingImpl. Its layout value in
      // getLayoutId comes from the discovery package's R.layout, the same package family as this
      // binding.
      case "layout/fragment_discovery_0":
        return new com.cylavik.discovery.databinding.FragmentDiscoveryBindingImpl(component, view);
      case "layout/fragment_relevant_recommend_0":
        return new com.cylavik.discovery.databinding.FragmentRelevantRecommendBindingImpl(component, view);
      // "layout/relate_car_series_item_0" takes its binding from the buy databinding package,
      // while "layout/relate_car_series_layout_0", a few cases below, is built from another
      // databinding package.
      case "layout/relate_car_series_item_0":
        return new com.cylavik.buy.databinding.RelateCarSeriesItemBindingImpl(component, view);
      case "layout/item_detail_strict_shop_desc_0":
        return new com.cylavik.detail.databinding.ItemDetailStrictShopDescBindingImpl(component, view);
      case "layout/fragment_relevant_car_0":
        return new com.cylavik.discovery.databinding.FragmentRelevantCarBindingImpl(component, view);
      case "layout/layout_module_car_detail_bottom_0":
        return new com.cylavik.detail.databinding.LayoutModuleCarDetailBottomBindingImpl(component, view);
      case "layout/item_category_child_view_type_0":
        return new com.cylavik.discovery.databinding.ItemCategoryChildViewTypeBindingImpl(component, view);
      case "layout/more_fragment_template_number_item_0":
        return new com.cylavik.mine.databinding.MoreFragmentTemplateNumberItemBindingImpl(component, view);
      case "layout/fragment_user_identity_0":
        return new com.cylavik.startup.databinding.FragmentUserIdentityBindingImpl(component, view);
      case "layout/item_content_text_view_type_0":
        return new com.cylavik.discovery.databinding.ItemContentTextViewTypeBindingImpl(component, view);
      case "layout/fragment_splash_ad_0":
        return new com.cylavik.startup.databinding.FragmentSplashAdBindingImpl(component, view);
      case "layout/layout_detail_page_module_0":
        return new com.cylavik.detail.databinding.LayoutDetailPageModuleBindingImpl(component, view);
      case "layout/item_detail_similarity_card_0":
        return new com.cylavik.detail.databinding.ItemDetailSimilarityCardBindingImpl(component, view);
      case "layout/item_car_salesman_0":
        return new com.cylavik.detail.databinding.ItemCarSalesmanBindingImpl(component, view);
      case "layout/fragment_article_detail_0":
        return new com.cylavik.discovery.databinding.FragmentArticleDetailBindingImpl(component, view);
      case "layout/dialog_marketing_campaign_0":
        return new com.cylavik.detail.databinding.DialogMarketingCampaignBindingImpl(component, view);
      case "layout/search_activity_layout_0":
        return new com.oblalor.android.haoche_c.databinding.SearchActivityLayoutBindingImpl(component, view);
      // A near-identical tag does not share a binding: "layout/relate_car_series_layout_0" gets a
      // different class from "layout/relate_car_series_item_0", because each String case is
      // matched on its own.
      case "layout/relate_car_series_layout_0":
        return new com.oblalor.android.haoche_c.databinding.RelateCarSeriesLayoutBindingImpl(component, view);
      case "layout/activity_check_car_image_layout_0":
        return new com.cylavik.detail.databinding.ActivityCheckCarImageLayoutBindingImpl(component, view);
      case "layout/item_single_img_small_view_type_0":
        return new com.cylavik.discovery.databinding.ItemSingleImgSmallViewTypeBindingImpl(component, view);
      case "layout/item_new_recommend_car_0":
        return new com.cylavik.home.databinding.ItemNewRecommendCarBindingImpl(component, view);
      case "layout/item_text_view_type_0":
        return new com.cylavik.discovery.databinding.ItemTextViewTypeBindingImpl(component, view);
      case "layout/fragment_article_content_0":
        return new com.cylavik.discovery.databinding.FragmentArticleContentBindingImpl(component, view);
      case "layout/fragment_relevant_car_tag_0":
        return new com.cylavik.discovery.databinding.FragmentRelevantCarTagBindingImpl(component, view);
      case "layout/fragment_base_article_list_0":
        return new com.cylavik.discovery.databinding.FragmentBaseArticleListBindingImpl(component, view);
      case "layout/search_suggestion_pop_layout_0":
        return new com.oblalor.android.haoche_c.databinding.SearchSuggestionPopLayoutBindingImpl(component, view);
      // "layout/dialog_loading_layout_0" is the last tag here that gets a binding. Any tag not
      // listed above, even one getLayoutId accepts, drops to the default below.
      case "layout/dialog_loading_layout_0":
        return new com.cylavik.detail.databinding.DialogLoadingLayoutBindingImpl(component, view);
      // An unmatched String tag ends here with null. "layout/fragment_main_0" is one example:
      // getLayoutId returns an id for it, but this method returns null.
      default:
        return null;
    }
  }

  /**
   * No BR ids are known to this mapper, so every id gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Because no BR id maps to a name here, a caller that wants a readable name for an id has to
    // handle a null result.
    return null;
  }
}
