package com.cylavik.im.ijkplayer;

public final class R {
    public static final class anim {
        public static final int from_middle = 2130772073;
        public static final int to_middle = 2130772114;
    }

    public static final class drawable {
        public static final int all_darkbackground = 2131230811;
        public static final int bg_btn_pressed = 2131230911;
        public static final int bottom_left_round_bg_video = 2131231158;
        public static final int bottom_right_round_bg_video = 2131231160;
        public static final int bottom_round_bg = 2131231161;
        public static final int close_video = 2131231234;
        public static final int dealer_video_bg = 2131231322;
        public static final int float_pause_view = 2131231576;
        public static final int ic_change_camera = 2131231641;
        public static final int ic_video_play_big = 2131231770;
        public static final int ic_video_play_small = 2131231771;
        public static final int ic_video_white_close = 2131231772;
        public static final int im_video_play_new = 2131231994;
        public static final int notification_action_background = 2131232218;
        public static final int notification_bg = 2131232219;
        public static final int notification_bg_low = 2131232220;
        public static final int notification_bg_low_normal = 2131232221;
        public static final int notification_bg_low_pressed = 2131232222;
        public static final int notification_bg_normal = 2131232223;
        public static final int notification_bg_normal_pressed = 2131232224;
        public static final int notification_icon_background = 2131232225;
        public static final int notification_template_icon_bg = 2131232226;
        public static final int notification_template_icon_low_bg = 2131232227;
        public static final int notification_tile_bg = 2131232228;
        public static final int notify_panel_notification_icon_bg = 2131232229;
        public static final int pause_seekbar = 2131232251;
        public static final int progressbar = 2131232293;
        public static final int recorder_inner_shape = 2131232319;
        public static final int recorder_outer_shape = 2131232320;
        public static final int round_dialog_bg = 2131232343;
        public static final int selector_start_pause = 2131232392;
        public static final int shape_seekbar = 2131232573;
        public static final int shape_thumb_seekbar = 2131232592;
        public static final int start_seekbar = 2131232631;
        public static final int states_btn_acceptdecline = 2131232632;
        public static final int tt_loading_circle = 2131232688;
        public static final int tt_progressbar = 2131232689;
        public static final int video_close = 2131232979;
    }

    public static final class id {
        public static final int action_container = 2131296326;
        public static final int action_divider = 2131296328;
        public static final int action_image = 2131296329;
        public static final int action_text = 2131296341;
        public static final int actions = 2131296343;
        public static final int async = 2131296397;
        public static final int blocking = 2131296431;
        public static final int bottom = 2131296436;
        public static final int bottom_record_layout = 2131296443;
        public static final int btn_end = 2131296490;
        public static final int btn_start = 2131296542;
        public static final int change_camera_img = 2131296617;
        public static final int chronometer = 2131296637;
        public static final int close = 2131296658;
        public static final int close_change_camera_layout = 2131296660;
        public static final int close_img = 2131296663;
        public static final int dialog_cancel_tv = 2131296783;
        public static final int dialog_content_tv = 2131296785;
        public static final int dialog_ok_tv = 2131296787;
        public static final int dialog_title_tv = 2131296789;
        public static final int end = 2131296862;
        public static final int float_layout = 2131296959;
        public static final int forever = 2131296967;
        public static final int icon = 2131297097;
        public static final int icon_group = 2131297098;
        public static final int info = 2131297148;
        public static final int inner_cicle_view = 2131297153;
        public static final int italic = 2131297160;
        public static final int left = 2131297629;
        public static final int line1 = 2131297639;
        public static final int line3 = 2131297640;
        public static final int none = 2131298066;
        public static final int normal = 2131298067;
        public static final int notification_background = 2131298071;
        public static final int notification_main_column = 2131298072;
        public static final int notification_main_column_container = 2131298073;
        public static final int outer_cicle_view = 2131298104;
        public static final int pause_view = 2131298133;
        public static final int progress = 2131298191;
        public static final int progressBar = 2131298192;
        public static final int progress_bar = 2131298194;
        public static final int record_layout = 2131298241;
        public static final int record_progress_layout = 2131298242;
        public static final int record_time_tv = 2131298243;
        public static final int remake_send_layout = 2131298263;
        public static final int remake_tv = 2131298264;
        public static final int right = 2131298277;
        public static final int right_icon = 2131298281;
        public static final int right_side = 2131298284;
        public static final int seekbar_lay = 2131298378;
        public static final int send_tv = 2131298398;
        public static final int start = 2131298466;
        public static final int tag_transition_group = 2131298526;
        public static final int text = 2131298541;
        public static final int text2 = 2131298543;
        public static final int time = 2131298583;
        public static final int title = 2131298592;
        public static final int title_bar = 2131298597;
        public static final int title_line = 2131298599;
        public static final int top = 2131298626;
        public static final int tv_start = 2131299120;
        public static final int video_preview = 2131299273;
        public static final int video_view = 2131299277;
        public static final int videocapture_container_rl = 2131299281;
        public static final int videocapture_preview_sv = 2131299282;
        public static final int videocapture_timer_tv = 2131299283;
        public static final int videocapture_videocaptureview_vcv = 2131299284;
    }

    public static final class layout {
        public static final int activity_media = 2131492945;
        public static final int activity_videocapture = 2131492969;
        public static final int dialog_loading = 2131493084;
        public static final int layout_dialog_one_video = 2131493452;
        public static final int layout_dialog_two_video = 2131493456;
        public static final int layout_recordingtime = 2131493581;
        public static final int notification_action = 2131493697;
        public static final int notification_action_tombstone = 2131493698;
        public static final int notification_template_custom_big = 2131493705;
        public static final int notification_template_icon_group = 2131493706;
        public static final int notification_template_part_chronometer = 2131493710;
        public static final int notification_template_part_time = 2131493711;
        public static final int record_progress_layout = 2131493796;
        public static final int video_record_btn_layout = 2131493903;
        public static final int view_videocapture = 2131493913;
    }

    public static final class string {
        public static final int app_name = 2131820600;
        public static final int ijkplayer_dummy = 2131820962;
        public static final int overlay_id = 2131821214;
        public static final int short_video_close_notice = 2131821479;
        public static final int short_video_remake = 2131821480;
        public static final int short_video_remake_notice = 2131821481;
        public static final int short_video_send = 2131821482;
        public static final int status_bar_notification_info_overflow = 2131821495;
        public static final int video_too_short = 2131822137;
    }

    public static final class style {
        public static final int AppTheme = 2131886093;
        public static final int CustomDialog = 2131886326;
        public static final int CustomProgressDialog = 2131886327;
        public static final int IMTheme_PopupOverlay = 2131886348;
        public static final int MyDialog = 2131886375;
        public static final int NoBackGroundDialog = 2131886377;
        public static final int TextAppearance_Compat_Notification = 2131886521;
        public static final int TextAppearance_Compat_Notification_Info = 2131886522;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886524;
        public static final int TextAppearance_Compat_Notification_Time = 2131886527;
        public static final int TextAppearance_Compat_Notification_Title = 2131886529;
        public static final int Widget_Compat_NotificationActionContainer = 2131886781;
        public static final int Widget_Compat_NotificationActionText = 2131886782;
        public static final int Widget_Support_CoordinatorLayout = 2131886908;
        public static final int dialog_btn_textStyle = 2131886923;
        public static final int dialog_content_textStyle = 2131886924;
        public static final int dialog_title_textStyle = 2131886926;
        public static final int font_title_bar = 2131886931;
    }
}
