/*
 * Holds mutable public statics shared across the app: string keys for actions and show modes, the
 * show-mode codes 1 for all and 2 for part, a default initial value of 1, and a References.Data
 * slot that any caller can replace.
 */
package app.util;

import com.dallarel.core.data.entity.References;

public class ReportConfig {

    public static class Defaults {
        public static int initial = 1;
    }

    public static String actionPrint = "action_print";
    public static String actionShare = "action_share";
    public static String actionDownload = "action_download";

    public static String showAllKey = "show_all";
    public static String showPartKey = "show_part";

    public static int showAllType = 1;
    public static int showPartType = 2;

    public static References.Data referenceData;
}
