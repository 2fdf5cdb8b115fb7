/*
 * Named int flags, static but not final, so any code may reassign them.
 */
package app.res3;

public abstract class Bools
{
  public static int abc_action_bar_embed_tabs = 2131034112;
  public static int abc_config_actionMenuItemAllCaps = 2131034113;
  public static int isTablet = 2131034117;
}
