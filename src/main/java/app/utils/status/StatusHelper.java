/*
 * Turns raw amounts, dates and backend status strings into display text, colors and backgrounds.
 * The number formatters share one scheme: group digits with the pattern #,###,###, then swap
 * commas for dots. The currency variants wrap that result in the default_local_currency string
 * resource. Date formatting goes through ContactHelper, so it keeps that class's Indonesian locale
 * and its "-" for null. Each of the six status mappers treats null or empty as a failure and
 * matches the status constants exactly and case-sensitively. Any other string falls to the same
 * red or failed default, though the mappers disagree on which statuses get which color.
 */
package app.utils.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import app.utils.ContactHelper;

import com.dallarel.core.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.regex.Pattern;

public final class StatusHelper {
    /**
     * These are the exact lowercase values the mappers compare against; "Success" or " success"
     * matches none of them.
     */
    private static final String STATUS_SUCCESS = "success";
    private static final String STATUS_HIRING = "hiring";
    private static final String STATUS_REJECT = "reject";
    private static final String STATUS_APPROVE = "approve";
    private static final String STATUS_WAITING = "waiting";
    private static final String STATUS_ONPROGRESS = "onprogress";

    static {
        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    }

    /**
     * Parses the string as a double and falls back to 0 when it is not a number, so "abc" shows as
     * 0 inside the currency string. The pattern has no fraction digits, so decimals are rounded
     * half-even: "1500.5" becomes 1,500 and then 1.500. Likewise "1500000" becomes 1.500.000 when
     * the default locale groups with commas.
     */
    public static final String formatLocalCurrency(String value, Context context) {
        Intrinsics.checkParameterIsNotNull(value, "$this$getLocalCurrency");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Double nominal = 0.0d;
        String pattern = "#,###,###";
        try {
            nominal = Double.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException e) {
        }
        // The dot swap relies on the default locale's grouping separator being a comma. Where it
        // already is a dot, replace changes nothing.
        return context.getString(R.string.default_local_currency, StringsKt.replace(new DecimalFormat(pattern).format(nominal.doubleValue()), ",", ".", false));
    }

    /**
     * Uses the same grouping as formatLocalCurrency without the currency wrapper: under a
     * comma-grouping locale, 1234567 gives 1,234,567 and then 1.234.567.
     */
    public static final String formatNumber(int amount) {
        return StringsKt.replace(new DecimalFormat("#,###,###").format((double) amount), ",", ".", false);
    }

    /**
     * Currency form of an int amount. An int converts to double exactly, so unlike
     * formatLocalCurrency nothing is rounded: 25000 becomes 25.000 inside default_local_currency.
     */
    public static final String formatAmount(int amount, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Double nominal = Double.valueOf(amount);
        return context.getString(R.string.default_local_currency, StringsKt.replace(new DecimalFormat("#,###,###").format(nominal.doubleValue()), ",", ".", false));
    }

    /**
     * The pattern dd MMMM yyyy prints the full month name in the Indonesian locale; a null date
     * gives "-".
     */
    public static final String formatDate(Date date) {
        return ContactHelper.instance.formatDate(date, "dd MMMM yyyy");
    }

    public static final String formatDateTime(Date date) {
        // Html.fromHtml decodes the entity into a bullet character, and appending the Spanned adds
        // its plain text. The bullet is not a pattern letter, so SimpleDateFormat prints it as is.
        // The result is day, short month, two-digit year, bullet, then 24-hour time.
        Spanned dot = Html.fromHtml("&#8226;");
        StringBuilder sb = new StringBuilder();
        sb.append("dd MMM yy ");
        sb.append(dot);
        sb.append(" HH:mm");
        return ContactHelper.instance.formatDate(date, sb.toString());
    }

    /**
     * Background color for a status: success and approve are green and waiting is blue. Everything
     * else is red, including hiring, onprogress, reject, empty and null.
     */
    public static final int getStatusColor(String status, Context context) {
        boolean isEmpty = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (status != null) {
            if (status.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            return ContextCompat.getColor(context, R.color.red_400);
        }
        if (status != null) {
            // This is a hash-switch form of a string match. Each hash branch is confirmed with
            // equals before returning, so a different string with a colliding hash still falls
            // through to red.
            int hashCode = status.hashCode();
            if (hashCode != -1867169789) {
                if (hashCode != -793050291) {
                    if (hashCode == 1116313165 && status.equals(STATUS_WAITING)) {
                        return ContextCompat.getColor(context, R.color.blue_waiting_status);
                    }
                } else if (status.equals(STATUS_APPROVE)) {
                    return ContextCompat.getColor(context, R.color.green_400);
                }
            } else if (status.equals(STATUS_SUCCESS)) {
                return ContextCompat.getColor(context, R.color.green_400);
            }
        }
        // Reached by any non-empty string that matched no branch.
        return ContextCompat.getColor(context, R.color.red_400);
    }

    /**
     * Label for a status: success shows label_finish, and hiring, waiting and onprogress all share
     * label_onprogress. Reject and approve get their own labels, and null, empty or unknown values
     * show label_failed.
     */
    public static final String getStatusLabel(String status, Context context) {
        boolean isEmpty = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (status != null) {
            if (status.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            String label = context.getString(R.string.label_failed);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_failed)");
            return label;
        }
        if (status != null) {
            // Null is excluded above because switching on a null String throws
            // NullPointerException.
            switch (status) {
                case STATUS_SUCCESS: {
                    String label = context.getString(R.string.label_finish);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_finish)");
                    return label;
                }
                case STATUS_HIRING: {
                    String label = context.getString(R.string.label_onprogress);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_onprogress)");
                    return label;
                }
                case STATUS_REJECT: {
                    String label = context.getString(R.string.label_reject);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_reject)");
                    return label;
                }
                case STATUS_APPROVE: {
                    String label = context.getString(R.string.label_approved);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_approved)");
                    return label;
                }
                case STATUS_WAITING: {
                    String label = context.getString(R.string.label_onprogress);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_onprogress)");
                    return label;
                }
                case STATUS_ONPROGRESS: {
                    String label = context.getString(R.string.label_onprogress);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_onprogress)");
                    return label;
                }
                default:
                    break;
            }
        }
        // Reached by any non-empty status outside the six constants, such as "Success" with a
        // capital S.
        String label = context.getString(R.string.label_failed);
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_failed)");
        return label;
    }

    /**
     * Works like getStatusLabel with different wording: success maps to label_success and waiting
     * to label_on_process. There is no reject case, so "reject" returns label_failed here.
     */
    public static final String getStatusText(String status, Context context) {
        boolean isEmpty = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (status != null) {
            if (status.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            String label = context.getString(R.string.label_failed);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_failed)");
            return label;
        }
        if (status != null) {
            switch (status) {
                case STATUS_SUCCESS: {
                    String label = context.getString(R.string.label_success);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_success)");
                    return label;
                }
                case STATUS_HIRING: {
                    String label = context.getString(R.string.label_onprogress);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_onprogress)");
                    return label;
                }
                case STATUS_APPROVE: {
                    String label = context.getString(R.string.label_approved);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_approved)");
                    return label;
                }
                case STATUS_WAITING: {
                    String label = context.getString(R.string.label_on_process);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_on_process)");
                    return label;
                }
                case STATUS_ONPROGRESS: {
                    String label = context.getString(R.string.label_onprogress);
                    Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_onprogress)");
                    return label;
                }
                default:
                    break;
            }
        }
        // Reached by reject and by any other unlisted status.
        String label = context.getString(R.string.label_failed);
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.label_failed)");
        return label;
    }

    /**
     * Text color: green for success and approve, yellow for hiring, waiting and onprogress, and
     * red for reject, unknown, null or empty. Unlike getStatusColor, waiting is yellow rather than
     * blue, and hiring and onprogress are not red.
     */
    public static final int getStatusTextColor(String status, Context context) {
        boolean isEmpty = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (status != null) {
            if (status.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            return ContextCompat.getColor(context, R.color.red_400);
        }
        if (status != null) {
            switch (status) {
                case STATUS_SUCCESS:
                    return ContextCompat.getColor(context, R.color.green_400);
                case STATUS_HIRING:
                    return ContextCompat.getColor(context, R.color.yellow_400);
                case STATUS_APPROVE:
                    return ContextCompat.getColor(context, R.color.green_400);
                case STATUS_WAITING:
                    return ContextCompat.getColor(context, R.color.yellow_400);
                case STATUS_ONPROGRESS:
                    return ContextCompat.getColor(context, R.color.yellow_400);
                default:
                    break;
            }
        }
        return ContextCompat.getColor(context, R.color.red_400);
    }

    /**
     * Uses the same grouping as getStatusTextColor: light green, yellow, or the red default for
     * reject, unknown, null and empty.
     */
    public static final Drawable getStatusBackground(String status, Context context) {
        boolean isEmpty = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (status != null) {
            if (status.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            return ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp);
        }
        if (status != null) {
            switch (status) {
                case STATUS_SUCCESS:
                    return ContextCompat.getDrawable(context, R.drawable.rounded_view_light_green_2dp);
                case STATUS_HIRING:
                    return ContextCompat.getDrawable(context, R.drawable.rounded_view_yellow_200_2dp);
                case STATUS_APPROVE:
                    return ContextCompat.getDrawable(context, R.drawable.rounded_view_light_green_2dp);
                case STATUS_WAITING:
                    return ContextCompat.getDrawable(context, R.drawable.rounded_view_yellow_200_2dp);
                case STATUS_ONPROGRESS:
                    return ContextCompat.getDrawable(context, R.drawable.rounded_view_yellow_200_2dp);
                default:
                    break;
            }
        }
        return ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp);
    }

    /**
     * Follows getStatusColor's grouping rather than getStatusBackground's. Waiting gets the blue
     * drawable, success and approve get light green, and hiring and onprogress fall to red.
     */
    public static final Drawable getStatusDrawable(String status, Context context) {
        boolean isEmpty = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (status != null) {
            if (status.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            return ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp);
        }
        if (status != null) {
            // As in getStatusColor, equals confirms each hash match, so only the exact constants
            // select blue or green.
            int hashCode = status.hashCode();
            if (hashCode != -1867169789) {
                if (hashCode != -793050291) {
                    if (hashCode == 1116313165 && status.equals(STATUS_WAITING)) {
                        return ContextCompat.getDrawable(context, R.drawable.rounded_view_blue_2dp);
                    }
                } else if (status.equals(STATUS_APPROVE)) {
                    return ContextCompat.getDrawable(context, R.drawable.rounded_view_light_green_2dp);
                }
            } else if (status.equals(STATUS_SUCCESS)) {
                return ContextCompat.getDrawable(context, R.drawable.rounded_view_light_green_2dp);
            }
        }
        return ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp);
    }
}
