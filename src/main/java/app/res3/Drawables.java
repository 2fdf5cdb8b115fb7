/*
 * Holds named int constants for drawable entries. In this listing the names run in alphabetical
 * order and the values ascend with them, and no two fields share a value. The fields are static
 * but not final, so they are not compile-time constants: each read fetches the current value at
 * run time, and any code can reassign them. Because the class is abstract, it cannot be
 * instantiated and serves only as a holder for these fields.
 */
package app.res3;

public abstract class Drawables
{
  /**
   * The check and radio entries each pair a material name with to_on frame names; the numeric
   * suffixes are part of the names.
   */
  public static int abc_btn_check_material = 2131230733;
  public static int abc_btn_check_to_on_mtrl_000 = 2131230735;
  public static int abc_btn_check_to_on_mtrl_015 = 2131230736;
  public static int abc_btn_radio_material = 2131230739;
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230741;
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230742;
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230743;
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230744;
  public static int abc_cab_background_internal_bg = 2131230745;
  public static int abc_cab_background_top_material = 2131230746;
  public static int abc_cab_background_top_mtrl_alpha = 2131230747;
  public static int abc_edit_text_material = 2131230750;
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230754;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230756;
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230757;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230759;
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230760;
  public static int abc_ic_menu_share_mtrl_alpha = 2131230761;
  public static int abc_item_background_holo_dark = 2131230764;
  public static int abc_item_background_holo_light = 2131230765;
  /**
   * The entries from abc_list_divider_mtrl_alpha through abc_popup_background_mtrl_mult take
   * consecutive values, one apart.
   */
  public static int abc_list_divider_mtrl_alpha = 2131230767;
  public static int abc_list_focused_holo = 2131230768;
  public static int abc_list_longpressed_holo = 2131230769;
  public static int abc_list_pressed_holo_dark = 2131230770;
  public static int abc_list_pressed_holo_light = 2131230771;
  public static int abc_list_selector_background_transition_holo_dark = 2131230772;
  public static int abc_list_selector_background_transition_holo_light = 2131230773;
  public static int abc_list_selector_disabled_holo_dark = 2131230774;
  public static int abc_list_selector_disabled_holo_light = 2131230775;
  public static int abc_list_selector_holo_dark = 2131230776;
  public static int abc_list_selector_holo_light = 2131230777;
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  public static int abc_popup_background_mtrl_mult = 2131230779;
  public static int abc_spinner_mtrl_am_alpha = 2131230791;
  public static int abc_switch_thumb_material = 2131230795;
  public static int abc_switch_track_mtrl_alpha = 2131230796;
  public static int abc_tab_indicator_material = 2131230797;
  public static int abc_tab_indicator_mtrl_alpha = 2131230798;
  /**
   * These five textfield entries also run one apart.
   */
  public static int abc_textfield_activated_mtrl_alpha = 2131230803;
  public static int abc_textfield_default_mtrl_alpha = 2131230804;
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230805;
  public static int abc_textfield_search_default_mtrl_alpha = 2131230806;
  public static int abc_textfield_search_material = 2131230807;
  /**
   * left_arrow and right_arrow lie well above the abc_ values and far from each other.
   */
  public static int left_arrow = 2131231182;
  public static int right_arrow = 2131231358;
}
