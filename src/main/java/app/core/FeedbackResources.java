/*
 * Supplies parallel arrays of resource strings and drawable ids, where one index across helpTexts,
 * feedbackTexts, actionTexts, iconIds and boxIds describes one option. For example, index 0 groups
 * need_help, feedback, ask_for_help, info and box1. The strings are looked up once, when the class
 * is first initialized, through the application instance's resources. Later locale or resource
 * changes are therefore not reflected, and that instance must already exist before first use.
 */
package app.core;

import com.zalvato.caricatureCartoonsToon.CaricatureCartoonsToon;
import com.zalvato.caricatureCartoonsToon.DrawableIds;
import com.zalvato.caricatureCartoonsToon.StringIdResources;

public abstract class FeedbackResources {
    public static String[] helpTexts = {CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.need_help), CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.give_suggestions), CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.thank_you)};
    public static String[] feedbackTexts = {CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.feedback), CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.feature), CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.fivestars)};
    public static String[] actionTexts = {CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.ask_for_help), CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.send), CaricatureCartoonsToon.getInstance().getResources().getString(StringIdResources.give_five_stars)};
    public static int[] iconIds = {DrawableIds.info, DrawableIds.send, DrawableIds.star};
    public static int[] boxIds = {DrawableIds.box1, DrawableIds.box2, DrawableIds.box3};
}
