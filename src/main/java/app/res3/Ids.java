/*
 * Holds named int constants for view and option ids, listed in alphabetical order with values that
 * ascend along with the names. No two fields share a value. The fields are static but not final,
 * so callers read the current value at run time rather than a copy fixed at compile time, and any
 * code may overwrite them. The class is abstract, so it cannot be instantiated and is used only
 * through its static fields.
 */
package app.res3;

public abstract class Ids
{
  /**
   * The seven action_bar entries take consecutive values, one apart.
   */
  public static int action_bar = 2131361847;
  public static int action_bar_activity_content = 2131361848;
  public static int action_bar_container = 2131361849;
  public static int action_bar_root = 2131361850;
  public static int action_bar_spinner = 2131361851;
  public static int action_bar_subtitle = 2131361852;
  public static int action_bar_title = 2131361853;
  public static int action_context_bar = 2131361855;
  public static int action_menu_divider = 2131361858;
  public static int action_menu_presenter = 2131361859;
  public static int action_mode_bar = 2131361860;
  public static int action_mode_bar_stub = 2131361861;
  public static int action_mode_close_button = 2131361862;
  public static int activity_chooser_view_content = 2131361865;
  /**
   * From here the values become sparser, with gaps of several dozen between some neighbours.
   */
  public static int always = 2131361888;
  public static int back = 2131361923;
  public static int beginning = 2131361932;
  public static int checkbox = 2131361991;
  public static int close = 2131362004;
  public static int collapseActionView = 2131362006;
  public static int decor_content_parent = 2131362041;
  public static int default_activity_button = 2131362042;
  public static int disableHome = 2131362057;
  public static int drawer = 2131362073;
  public static int edit_query = 2131362080;
  public static int end = 2131362083;
  public static int expand_activities_button = 2131362092;
  public static int expanded_menu = 2131362093;
  public static int home = 2131362136;
  public static int homeAsUp = 2131362137;
  public static int icon = 2131362141;
  public static int ifRoom = 2131362144;
  public static int image = 2131362147;
  public static int left = 2131362362;
  public static int listMode = 2131362372;
  public static int list_item = 2131362373;
  public static int middle = 2131362427;
  public static int never = 2131362474;
  public static int none = 2131362482;
  public static int normal = 2131362483;
  public static int plus = 2131362515;
  public static int progress_circular = 2131362524;
  public static int progress_horizontal = 2131362525;
  public static int radio = 2131362530;
  public static int reveal = 2131362557;
  public static int right = 2131362559;
  /**
   * The ten search_ entries occupy one unbroken run of consecutive values.
   */
  public static int search_badge = 2131362604;
  public static int search_bar = 2131362605;
  public static int search_button = 2131362606;
  public static int search_close_btn = 2131362607;
  public static int search_edit_frame = 2131362608;
  public static int search_go_btn = 2131362609;
  public static int search_mag_icon = 2131362610;
  public static int search_plate = 2131362611;
  public static int search_src_text = 2131362612;
  public static int search_voice_btn = 2131362613;
  public static int selector = 2131362617;
  /**
   * shortcut and the three show entries also run one apart.
   */
  public static int shortcut = 2131362621;
  public static int showCustom = 2131362622;
  public static int showHome = 2131362623;
  public static int showTitle = 2131362624;
  public static int split_action_bar = 2131362695;
  public static int submit_area = 2131362716;
  public static int tabMode = 2131362720;
  public static int text = 2131362747;
  public static int title = 2131362770;
  public static int up = 2131362862;
  public static int useLogo = 2131362863;
  public static int withText = 2131362882;
  public static int wrap_content = 2131362885;
}
