package com.quavevik.converter;

/**
 * Holds one int ID per string resource. Each value packs three fields as 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x10 for every string here, and a 16-bit entry index. For example, 0x7f100000
 * splits into package 0x7f, type 0x10 and entry 0. Only the lookup key lives here, not the text.
 * Because the type byte differs from the 0x13 used for XML IDs, a string ID can never equal an XML
 * ID.
 */
public final class R$string {

  /**
   * These fields are static final ints with constant initialisers, so Java copies each value into
   * every class that reads it when that class is compiled. A class built against an older copy of
   * this file keeps the old number until it is recompiled, and it then resolves whichever string
   * now holds that index.
   */
  public static final int Format = 0x7f100000;

  public static final int Length = 0x7f100001;

  public static final int Privacy_l = 0x7f100002;

  public static final int Resolution = 0x7f100003;

  public static final int Size = 0x7f100004;

  /**
   * Prefixed names such as abc_, common_google_play_services_, exo_, m3_, material_ and mtrl_ are
   * sorted together with the unprefixed names in this single sequence, so their IDs interleave.
   * Only one constant, and one ID, can exist per name.
   */
  public static final int abc_action_bar_home_description = 0x7f100005;

  public static final int abc_action_bar_up_description = 0x7f100006;

  public static final int abc_action_menu_overflow_description = 0x7f100007;

  public static final int abc_action_mode_done = 0x7f100008;

  public static final int abc_activity_chooser_view_see_all = 0x7f100009;

  public static final int abc_activitychooserview_choose_application = 0x7f10000a;

  public static final int abc_capital_off = 0x7f10000b;

  public static final int abc_capital_on = 0x7f10000c;

  public static final int abc_menu_alt_shortcut_label = 0x7f10000d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000e;

  public static final int abc_menu_delete_shortcut_label = 0x7f10000f;

  public static final int abc_menu_enter_shortcut_label = 0x7f100010;

  public static final int abc_menu_function_shortcut_label = 0x7f100011;

  public static final int abc_menu_meta_shortcut_label = 0x7f100012;

  public static final int abc_menu_shift_shortcut_label = 0x7f100013;

  public static final int abc_menu_space_shortcut_label = 0x7f100014;

  public static final int abc_menu_sym_shortcut_label = 0x7f100015;

  public static final int abc_prepend_shortcut_label = 0x7f100016;

  public static final int abc_search_hint = 0x7f100017;

  public static final int abc_searchview_description_clear = 0x7f100018;

  public static final int abc_searchview_description_query = 0x7f100019;

  public static final int abc_searchview_description_search = 0x7f10001a;

  public static final int abc_searchview_description_submit = 0x7f10001b;

  public static final int abc_searchview_description_voice = 0x7f10001c;

  public static final int abc_shareactionprovider_share_with = 0x7f10001d;

  public static final int abc_shareactionprovider_share_with_application = 0x7f10001e;

  public static final int abc_toolbar_collapse_description = 0x7f10001f;

  public static final int ad_attribution = 0x7f100020;

  public static final int androidx_startup = 0x7f100021;

  public static final int app_folder_name = 0x7f100022;

  public static final int app_name = 0x7f100023;

  public static final int appbar_scrolling_view_behavior = 0x7f100024;

  public static final int appsettings = 0x7f100025;

  public static final int audio_con = 0x7f100026;

  public static final int bottom_sheet_behavior = 0x7f100027;

  public static final int bottomsheet_action_expand_halfway = 0x7f100028;

  public static final int character_counter_content_description = 0x7f100029;

  public static final int character_counter_overflowed_content_description = 0x7f10002a;

  public static final int character_counter_pattern = 0x7f10002b;

  public static final int chip_text = 0x7f10002c;

  public static final int clear_text_end_icon_content_description = 0x7f10002d;

  public static final int codecFastGood = 0x7f10002e;

  public static final int codecFastLow = 0x7f10002f;

  public static final int codecFastOk = 0x7f100030;

  public static final int codecSlowExcellent = 0x7f100031;

  public static final int common_google_play_services_enable_button = 0x7f100032;

  public static final int common_google_play_services_enable_text = 0x7f100033;

  public static final int common_google_play_services_enable_title = 0x7f100034;

  public static final int common_google_play_services_install_button = 0x7f100035;

  public static final int common_google_play_services_install_text = 0x7f100036;

  public static final int common_google_play_services_install_title = 0x7f100037;

  public static final int common_google_play_services_notification_channel_name = 0x7f100038;

  public static final int common_google_play_services_notification_ticker = 0x7f100039;

  public static final int common_google_play_services_unknown_issue = 0x7f10003a;

  public static final int common_google_play_services_unsupported_text = 0x7f10003b;

  public static final int common_google_play_services_update_button = 0x7f10003c;

  public static final int common_google_play_services_update_text = 0x7f10003d;

  public static final int common_google_play_services_update_title = 0x7f10003e;

  public static final int common_google_play_services_updating_text = 0x7f10003f;

  public static final int common_google_play_services_wear_update_text = 0x7f100040;

  public static final int common_open_on_phone = 0x7f100041;

  public static final int common_signin_button_text = 0x7f100042;

  public static final int common_signin_button_text_long = 0x7f100043;

  public static final int cus_res = 0x7f100044;

  public static final int desc = 0x7f100045;

  public static final int descpermission = 0x7f100046;

  public static final int dkplayer_continue_play = 0x7f100047;

  public static final int dkplayer_error_message = 0x7f100048;

  public static final int dkplayer_lock_tip = 0x7f100049;

  public static final int dkplayer_locked = 0x7f10004a;

  public static final int dkplayer_replay = 0x7f10004b;

  public static final int dkplayer_retry = 0x7f10004c;

  public static final int dkplayer_unlocked = 0x7f10004d;

  public static final int dkplayer_wifi_tip = 0x7f10004e;

  public static final int download_effect_edit = 0x7f10004f;

  public static final int easycrop = 0x7f100050;

  public static final int error_icon_content_description = 0x7f100051;

  /**
   * This entry works as an example of the decoding: 0x7f100052 has entry index 0x52, which is 82.
   */
  public static final int exo_controls_fastforward_description = 0x7f100052;

  public static final int exo_controls_fullscreen_description = 0x7f100053;

  public static final int exo_controls_hide = 0x7f100054;

  public static final int exo_controls_next_description = 0x7f100055;

  public static final int exo_controls_pause_description = 0x7f100056;

  public static final int exo_controls_play_description = 0x7f100057;

  public static final int exo_controls_previous_description = 0x7f100058;

  public static final int exo_controls_repeat_all_description = 0x7f100059;

  public static final int exo_controls_repeat_off_description = 0x7f10005a;

  public static final int exo_controls_repeat_one_description = 0x7f10005b;

  public static final int exo_controls_rewind_description = 0x7f10005c;

  public static final int exo_controls_show = 0x7f10005d;

  public static final int exo_controls_shuffle_off_description = 0x7f10005e;

  public static final int exo_controls_shuffle_on_description = 0x7f10005f;

  public static final int exo_controls_stop_description = 0x7f100060;

  public static final int exo_controls_vr_description = 0x7f100061;

  public static final int exo_download_completed = 0x7f100062;

  public static final int exo_download_description = 0x7f100063;

  public static final int exo_download_downloading = 0x7f100064;

  public static final int exo_download_failed = 0x7f100065;

  public static final int exo_download_notification_channel_name = 0x7f100066;

  public static final int exo_download_removing = 0x7f100067;

  public static final int exo_item_list = 0x7f100068;

  public static final int exo_track_bitrate = 0x7f100069;

  public static final int exo_track_mono = 0x7f10006a;

  public static final int exo_track_resolution = 0x7f10006b;

  public static final int exo_track_role_alternate = 0x7f10006c;

  public static final int exo_track_role_closed_captions = 0x7f10006d;

  public static final int exo_track_role_commentary = 0x7f10006e;

  public static final int exo_track_role_supplementary = 0x7f10006f;

  public static final int exo_track_selection_auto = 0x7f100070;

  public static final int exo_track_selection_none = 0x7f100071;

  public static final int exo_track_selection_title_audio = 0x7f100072;

  public static final int exo_track_selection_title_text = 0x7f100073;

  public static final int exo_track_selection_title_video = 0x7f100074;

  public static final int exo_track_stereo = 0x7f100075;

  public static final int exo_track_surround = 0x7f100076;

  public static final int exo_track_surround_5_point_1 = 0x7f100077;

  public static final int exo_track_surround_7_point_1 = 0x7f100078;

  public static final int exo_track_unknown = 0x7f100079;

  public static final int exposed_dropdown_menu_content_description = 0x7f10007a;

  public static final int fab_transformation_scrim_behavior = 0x7f10007b;

  public static final int fab_transformation_sheet_behavior = 0x7f10007c;

  public static final int gallery_all_media = 0x7f10007d;

  public static final int gif_not_support = 0x7f10007e;

  public static final int hd_res = 0x7f10007f;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100080;

  public static final int icon_content_description = 0x7f100081;

  public static final int item_view_role_description = 0x7f100082;

  public static final int location = 0x7f100083;

  public static final int m3_ref_typeface_brand_display_regular = 0x7f100084;

  public static final int m3_ref_typeface_brand_medium = 0x7f100085;

  public static final int m3_ref_typeface_brand_regular = 0x7f100086;

  public static final int m3_ref_typeface_plain_medium = 0x7f100087;

  public static final int m3_ref_typeface_plain_regular = 0x7f100088;

  public static final int m3_sys_motion_easing_accelerated = 0x7f100089;

  public static final int m3_sys_motion_easing_decelerated = 0x7f10008a;

  public static final int m3_sys_motion_easing_emphasized = 0x7f10008b;

  public static final int m3_sys_motion_easing_linear = 0x7f10008c;

  public static final int m3_sys_motion_easing_standard = 0x7f10008d;

  public static final int m3_sys_typescale_body_large_font = 0x7f10008e;

  public static final int m3_sys_typescale_body_medium_font = 0x7f10008f;

  public static final int m3_sys_typescale_body_small_font = 0x7f100090;

  public static final int m3_sys_typescale_display_large_font = 0x7f100091;

  public static final int m3_sys_typescale_display_medium_font = 0x7f100092;

  public static final int m3_sys_typescale_display_small_font = 0x7f100093;

  public static final int m3_sys_typescale_headline_large_font = 0x7f100094;

  public static final int m3_sys_typescale_headline_medium_font = 0x7f100095;

  public static final int m3_sys_typescale_headline_small_font = 0x7f100096;

  public static final int m3_sys_typescale_label_large_font = 0x7f100097;

  public static final int m3_sys_typescale_label_medium_font = 0x7f100098;

  public static final int m3_sys_typescale_label_small_font = 0x7f100099;

  public static final int m3_sys_typescale_title_large_font = 0x7f10009a;

  public static final int m3_sys_typescale_title_medium_font = 0x7f10009b;

  public static final int m3_sys_typescale_title_small_font = 0x7f10009c;

  public static final int main_trim_video = 0x7f10009d;

  public static final int material_clock_display_divider = 0x7f10009e;

  public static final int material_clock_toggle_content_description = 0x7f10009f;

  public static final int material_hour_selection = 0x7f1000a0;

  public static final int material_hour_suffix = 0x7f1000a1;

  public static final int material_minute_selection = 0x7f1000a2;

  public static final int material_minute_suffix = 0x7f1000a3;

  public static final int material_motion_easing_accelerated = 0x7f1000a4;

  public static final int material_motion_easing_decelerated = 0x7f1000a5;

  public static final int material_motion_easing_emphasized = 0x7f1000a6;

  public static final int material_motion_easing_linear = 0x7f1000a7;

  public static final int material_motion_easing_standard = 0x7f1000a8;

  public static final int material_slider_range_end = 0x7f1000a9;

  public static final int material_slider_range_start = 0x7f1000aa;

  public static final int material_timepicker_am = 0x7f1000ab;

  public static final int material_timepicker_clock_mode_description = 0x7f1000ac;

  public static final int material_timepicker_hour = 0x7f1000ad;

  public static final int material_timepicker_minute = 0x7f1000ae;

  public static final int material_timepicker_pm = 0x7f1000af;

  public static final int material_timepicker_select_time = 0x7f1000b0;

  public static final int material_timepicker_text_input_mode_description = 0x7f1000b1;

  public static final int media = 0x7f1000b2;

  public static final int media_sdcard_not_ready = 0x7f1000b3;

  public static final int mergeaudio = 0x7f1000b4;

  public static final int msg_permission = 0x7f1000b5;

  public static final int mtrl_badge_numberless_content_description = 0x7f1000b6;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1000b7;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1000b8;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1000b9;

  public static final int mtrl_picker_a11y_next_month = 0x7f1000ba;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1000bb;

  public static final int mtrl_picker_announce_current_selection = 0x7f1000bc;

  public static final int mtrl_picker_cancel = 0x7f1000bd;

  public static final int mtrl_picker_confirm = 0x7f1000be;

  public static final int mtrl_picker_date_header_selected = 0x7f1000bf;

  public static final int mtrl_picker_date_header_title = 0x7f1000c0;

  public static final int mtrl_picker_date_header_unselected = 0x7f1000c1;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1000c2;

  public static final int mtrl_picker_invalid_format = 0x7f1000c3;

  public static final int mtrl_picker_invalid_format_example = 0x7f1000c4;

  public static final int mtrl_picker_invalid_format_use = 0x7f1000c5;

  public static final int mtrl_picker_invalid_range = 0x7f1000c6;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1000c7;

  public static final int mtrl_picker_out_of_range = 0x7f1000c8;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1000c9;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1000ca;

  public static final int mtrl_picker_range_header_selected = 0x7f1000cb;

  public static final int mtrl_picker_range_header_title = 0x7f1000cc;

  public static final int mtrl_picker_range_header_unselected = 0x7f1000cd;

  public static final int mtrl_picker_save = 0x7f1000ce;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1000cf;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1000d0;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1000d1;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1000d2;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1000d3;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1000d4;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1000d5;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1000d6;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1000d7;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1000d8;

  public static final int mtrl_timepicker_confirm = 0x7f1000d9;

  public static final int my_media = 0x7f1000da;

  public static final int myaudio = 0x7f1000db;

  public static final int next = 0x7f1000dc;

  public static final int no_camera_permission = 0x7f1000dd;

  public static final int no_read_external_storage_permission = 0x7f1000de;

  public static final int no_read_phone_state_permission = 0x7f1000df;

  public static final int no_record_audio_permission = 0x7f1000e0;

  public static final int no_record_bluetooth_permission = 0x7f1000e1;

  public static final int no_write_external_storage_permission = 0x7f1000e2;

  public static final int offline_notification_text = 0x7f1000e3;

  public static final int offline_notification_title = 0x7f1000e4;

  public static final int offline_opt_in_confirm = 0x7f1000e5;

  public static final int offline_opt_in_confirmation = 0x7f1000e6;

  public static final int offline_opt_in_decline = 0x7f1000e7;

  public static final int offline_opt_in_message = 0x7f1000e8;

  public static final int offline_opt_in_title = 0x7f1000e9;

  public static final int password_toggle_content_description = 0x7f1000ea;

  public static final int path_password_eye = 0x7f1000eb;

  public static final int path_password_eye_mask_strike_through = 0x7f1000ec;

  public static final int path_password_eye_mask_visible = 0x7f1000ed;

  public static final int path_password_strike_through = 0x7f1000ee;

  public static final int permission = 0x7f1000ef;

  /**
   * privacy and Privacy_l are separate entries because names are case-sensitive. They sit 238
   * entries apart: 0xf0 is 240, against 2 for Privacy_l.
   */
  public static final int privacy = 0x7f1000f0;

  public static final int rate = 0x7f1000f1;

  public static final int s1 = 0x7f1000f2;

  public static final int s2 = 0x7f1000f3;

  public static final int s3 = 0x7f1000f4;

  public static final int s4 = 0x7f1000f5;

  public static final int s5 = 0x7f1000f6;

  public static final int s6 = 0x7f1000f7;

  public static final int s7 = 0x7f1000f8;

  /**
   * save sorts before save2 because a name that is a prefix of another comes first. The two IDs
   * differ by exactly 1 only because no other name falls between them.
   */
  public static final int save = 0x7f1000f9;

  public static final int save2 = 0x7f1000fa;

  public static final int sdcard_not_ready = 0x7f1000fb;

  public static final int search_menu_title = 0x7f1000fc;

  public static final int share = 0x7f1000fd;

  public static final int status_bar_notification_info_overflow = 0x7f1000fe;

  public static final int tip_crop_failed = 0x7f1000ff;

  public static final int tip_error = 0x7f100100;

  public static final int tip_not_supported_audio = 0x7f100101;

  public static final int tip_not_supported_video = 0x7f100102;

  public static final int totalvideo = 0x7f100103;

  public static final int transcodeFailed = 0x7f100104;

  public static final int video_duration = 0x7f100105;

  public static final int videocrop = 0x7f100106;

  public static final int videomp3 = 0x7f100107;

  public static final int videophoto = 0x7f100108;

  /**
   * weneed is the last entry, with index 0x109, which is 265. The fields run from 0 to 265 with no
   * gaps, giving 266 string IDs in all.
   */
  public static final int weneed = 0x7f100109;

  /**
   * The private constructor prevents instantiation, so the constants can only be reached
   * statically.
   */
  private R$string() {}
}
