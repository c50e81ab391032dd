/*
 * Maps drawable names to fixed int identifiers, with no methods or mutable state, so callers read
 * a field to get the id for a drawable. Most fields are compile-time constants that javac copies
 * into each class that reads them, so a changed value reaches those readers only after they are
 * recompiled too. Five fields are blank finals set by the static initializer at the end; reading
 * one loads its value at run time and first forces the class to initialize. Every value shown is
 * distinct, so an id maps back to exactly one name.
 */
package app.resources.drawable;

/**
 * Declared final and holding only static fields, so the set of ids cannot be extended by
 * subclassing and no instance is needed to read them.
 */
public final class DrawableIds {

  /**
   * Ids in this abc_ run climb by exactly one per line in name order, from 0x7f070006 here to
   * 0x7f070059 on abc_vector_test. That span of 0x53 means the run holds 84 consecutive values
   * with no gaps.
   */
  public final static int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public final static int abc_action_bar_item_background_material = 0x7f070007;
  public final static int abc_btn_borderless_material = 0x7f070008;
  public final static int abc_btn_check_material = 0x7f070009;
  public final static int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
  public final static int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
  public final static int abc_btn_colored_material = 0x7f07000c;
  public final static int abc_btn_default_mtrl_shape = 0x7f07000d;
  public final static int abc_btn_radio_material = 0x7f07000e;
  public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
  public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
  public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
  public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
  public final static int abc_cab_background_internal_bg = 0x7f070013;
  public final static int abc_cab_background_top_material = 0x7f070014;
  public final static int abc_cab_background_top_mtrl_alpha = 0x7f070015;
  public final static int abc_control_background_material = 0x7f070016;
  public final static int abc_dialog_material_background = 0x7f070017;
  public final static int abc_edit_text_material = 0x7f070018;
  public final static int abc_ic_ab_back_material = 0x7f070019;
  public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
  public final static int abc_ic_clear_material = 0x7f07001b;
  public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
  public final static int abc_ic_go_search_api_material = 0x7f07001d;
  public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
  public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
  public final static int abc_ic_menu_overflow_material = 0x7f070020;
  public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
  public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
  public final static int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
  public final static int abc_ic_search_api_material = 0x7f070024;
  public final static int abc_ic_star_black_16dp = 0x7f070025;
  public final static int abc_ic_star_black_36dp = 0x7f070026;
  public final static int abc_ic_star_black_48dp = 0x7f070027;
  public final static int abc_ic_star_half_black_16dp = 0x7f070028;
  public final static int abc_ic_star_half_black_36dp = 0x7f070029;
  public final static int abc_ic_star_half_black_48dp = 0x7f07002a;
  public final static int abc_ic_voice_search_api_material = 0x7f07002b;
  public final static int abc_item_background_holo_dark = 0x7f07002c;
  public final static int abc_item_background_holo_light = 0x7f07002d;
  public final static int abc_list_divider_material = 0x7f07002e;
  public final static int abc_list_divider_mtrl_alpha = 0x7f07002f;
  public final static int abc_list_focused_holo = 0x7f070030;
  public final static int abc_list_longpressed_holo = 0x7f070031;
  public final static int abc_list_pressed_holo_dark = 0x7f070032;
  public final static int abc_list_pressed_holo_light = 0x7f070033;
  public final static int abc_list_selector_background_transition_holo_dark = 0x7f070034;
  public final static int abc_list_selector_background_transition_holo_light = 0x7f070035;
  public final static int abc_list_selector_disabled_holo_dark = 0x7f070036;
  public final static int abc_list_selector_disabled_holo_light = 0x7f070037;
  public final static int abc_list_selector_holo_dark = 0x7f070038;
  public final static int abc_list_selector_holo_light = 0x7f070039;
  public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
  public final static int abc_popup_background_mtrl_mult = 0x7f07003b;
  public final static int abc_ratingbar_indicator_material = 0x7f07003c;
  public final static int abc_ratingbar_material = 0x7f07003d;
  public final static int abc_ratingbar_small_material = 0x7f07003e;
  public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
  public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
  public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
  public final static int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
  public final static int abc_scrubber_track_mtrl_alpha = 0x7f070043;
  public final static int abc_seekbar_thumb_material = 0x7f070044;
  public final static int abc_seekbar_tick_mark_material = 0x7f070045;
  public final static int abc_seekbar_track_material = 0x7f070046;
  public final static int abc_spinner_mtrl_am_alpha = 0x7f070047;
  public final static int abc_spinner_textfield_background_material = 0x7f070048;
  public final static int abc_switch_thumb_material = 0x7f070049;
  public final static int abc_switch_track_mtrl_alpha = 0x7f07004a;
  public final static int abc_tab_indicator_material = 0x7f07004b;
  public final static int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
  public final static int abc_text_cursor_material = 0x7f07004d;
  public final static int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
  public final static int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
  public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
  public final static int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
  public final static int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
  public final static int abc_text_select_handle_right_mtrl_light = 0x7f070053;
  public final static int abc_textfield_activated_mtrl_alpha = 0x7f070054;
  public final static int abc_textfield_default_mtrl_alpha = 0x7f070055;
  public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
  public final static int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
  public final static int abc_textfield_search_material = 0x7f070058;
  public final static int abc_vector_test = 0x7f070059;
  /**
   * Blank final with no initializer here, so Java requires exactly one assignment in the static
   * block below. Because its value is not a constant expression, it cannot be used as a switch
   * case label, unlike the initialized fields around it.
   */
  public final static int ic_add_24dp;
  /**
   * The ic_ values follow the name order but are spaced unevenly: 0x7f07011b, 0x7f07011d,
   * 0x7f07011e, 0x7f07011f, 0x7f070120, 0x7f070122 and 0x7f070127. None of the fields here holds
   * 0x11c, 0x121 or 0x123 through 0x126, so one id cannot be worked out by adding one to the
   * previous.
   */
  public final static int ic_chooser = 0x7f07011d;
  public final static int ic_delete_24dp;
  public final static int ic_file;
  public final static int ic_folder;
  public final static int ic_menu_24dp;
  public final static int ic_provider = 0x7f070127;
  /**
   * The notification run is contiguous again, with 0x7f07015b through 0x7f070166 giving twelve
   * values for twelve names in name order.
   */
  public final static int notification_action_background = 0x7f07015b;
  public final static int notification_bg = 0x7f07015c;
  public final static int notification_bg_low = 0x7f07015d;
  public final static int notification_bg_low_normal = 0x7f07015e;
  public final static int notification_bg_low_pressed = 0x7f07015f;
  public final static int notification_bg_normal = 0x7f070160;
  public final static int notification_bg_normal_pressed = 0x7f070161;
  public final static int notification_icon_background = 0x7f070162;
  public final static int notification_template_icon_bg = 0x7f070163;
  public final static int notification_template_icon_low_bg = 0x7f070164;
  public final static int notification_tile_bg = 0x7f070165;
  public final static int notify_panel_notification_icon_bg = 0x7f070166;
  /**
   * The two tooltip ids follow a jump from 0x7f070166 to 0x7f070170 and sit next to each other,
   * dark before light.
   */
  public final static int tooltip_frame_dark = 0x7f070170;
  public final static int tooltip_frame_light = 0x7f070171;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Runs once, when the class is first initialized, before any of these five fields can be read.
    // Leaving one unassigned, or assigning it twice, fails to compile. The values slot into the
    // ic_ sequence between the constant-initialized ic_chooser and ic_provider, keeping every id
    // in the class distinct.
    ic_add_24dp = 0x7f07011b;
    ic_delete_24dp = 0x7f07011e;
    ic_file = 0x7f07011f;
    ic_folder = 0x7f070120;
    ic_menu_24dp = 0x7f070122;
  }
}
