/*
 * Maps string resource names to fixed int identifiers, held as static constants in a class that
 * cannot be instantiated.
 */
package androidx.appcompat;

/**
 * Every field is a static final int initialized with a literal, so Java inlines each value into
 * the code that reads it, and changing a value here takes effect only after those callers are
 * recompiled.
 */
public final class R$string {
  /**
   * The abc_ fields hold consecutive values from 2131755013 to 2131755039, one step per field, so
   * no two of them share an identifier.
   */
  public static final int abc_action_bar_home_description = 2131755013;
  
  public static final int abc_action_bar_up_description = 2131755014;
  
  public static final int abc_action_menu_overflow_description = 2131755015;
  
  public static final int abc_action_mode_done = 2131755016;
  
  public static final int abc_activity_chooser_view_see_all = 2131755017;
  
  public static final int abc_activitychooserview_choose_application = 2131755018;
  
  public static final int abc_capital_off = 2131755019;
  
  public static final int abc_capital_on = 2131755020;
  
  public static final int abc_menu_alt_shortcut_label = 2131755021;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131755022;
  
  public static final int abc_menu_delete_shortcut_label = 2131755023;
  
  public static final int abc_menu_enter_shortcut_label = 2131755024;
  
  public static final int abc_menu_function_shortcut_label = 2131755025;
  
  public static final int abc_menu_meta_shortcut_label = 2131755026;
  
  public static final int abc_menu_shift_shortcut_label = 2131755027;
  
  public static final int abc_menu_space_shortcut_label = 2131755028;
  
  public static final int abc_menu_sym_shortcut_label = 2131755029;
  
  public static final int abc_prepend_shortcut_label = 2131755030;
  
  public static final int abc_search_hint = 2131755031;
  
  public static final int abc_searchview_description_clear = 2131755032;
  
  public static final int abc_searchview_description_query = 2131755033;
  
  public static final int abc_searchview_description_search = 2131755034;
  
  public static final int abc_searchview_description_submit = 2131755035;
  
  public static final int abc_searchview_description_voice = 2131755036;
  
  public static final int abc_shareactionprovider_share_with = 2131755037;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755038;
  
  public static final int abc_toolbar_collapse_description = 2131755039;
  
  /**
   * This value lies outside the consecutive abc_ run, so code must not assume the identifiers in
   * this class form one contiguous range.
   */
  public static final int search_menu_title = 2131755260;
  
  /**
   * The private constructor is the only one, so no instance exists and fields are read statically.
   */
  private R$string() {}
}
