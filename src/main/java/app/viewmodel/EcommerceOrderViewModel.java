/*
 * Data-binding model for one e-commerce order row. It maps the order's status string to a
 * background drawable and a text colour, formats the date and total for display, and opens the
 * transaction detail screen on tap. Context and order are public fields the caller sets, and both
 * must be non-null before any getter runs.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.response.OrderResponse;
import com.dallarel.android.view.ecommerce.detail.DefaultDetailTransactionActivity;

import java.text.ParseException;

public class EcommerceOrderViewModel extends BaseObservable{
    public OrderResponse.Order order;
    public Context context;

    /**
     * "pending" and "processing" share the pending shape and "completed" gets the success shape. A
     * null status or any other value, such as "cancelled", falls back to the red shape.
     */
    public Drawable getStatusDrawable(){
        if (order.getStatus() == null)
            return ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.rounded_view_red_200_2dp, null);

        switch (order.getStatus()){
            case "pending":
            case "processing":
                return ResourcesCompat.getDrawable(context.getResources(),
                        R.drawable.rounded_view_pending_2dp, null);
            case "completed":
                return ResourcesCompat.getDrawable(context.getResources(),
                        R.drawable.rounded_view_success_2dp, null);
        }
        return ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.rounded_view_red_200_2dp, null);
    }

    /**
     * Converts the server's "yyyy-MM-dd HH:mm:ss" text into day, full month name, a bullet
     * character and hour:minute. If parsing fails, the raw date string is shown unchanged.
     */
    public String getFormattedDate(){
        try {
            return AppUtils.reformatDate(order.getDate(), "yyyy-MM-dd HH:mm:ss",
                    "dd MMMM "+Html.fromHtml("&#8226;")+" HH:mm");
        } catch (ParseException e) {
            return order.getDate();
        }
    }

    public String getFormattedTotal(){
        return AppUtils.formatRupiah(order.getTotal()+"", "#,###,###");
    }

    public String getNote(){
        return null;
    }

    public String getShopName(){
        return order.getShop();
    }

    /**
     * The whole order goes in the "data" extra, together with a fixed "order_type" value for the
     * shared detail screen.
     */
    public void onItemListOrderClick(View v){
        Intent intent = new Intent(v.getContext(), DefaultDetailTransactionActivity.class);
        intent.putExtra("data", order);
        intent.putExtra("order_type", "order_ecommerce");
        v.getContext().startActivity(intent);
    }

    public String getStatus(){
        return order.getStatus();
    }

    /**
     * Uses the same status mapping as getStatusDrawable but returns a colour: orange for pending
     * or processing, green for completed, red for null or anything else.
     */
    public int getStatusColor() {
        if (order.getStatus() == null) return context.getResources().getColor(R.color.red);

        switch (order.getStatus()){
            case "pending":
            case "processing":
                return context.getResources().getColor(R.color.dot_orange);
            case "completed":
                return context.getResources().getColor(R.color.dot_green);
        }
        return context.getResources().getColor(R.color.red);
    }
}
