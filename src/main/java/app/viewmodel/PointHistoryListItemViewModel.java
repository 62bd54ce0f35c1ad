/*
 * Formats one point-history entry as a date, a title and an amount in points. A click opens the
 * detail screen only when the entry's reference has the transaction type "claim", and the history
 * object is passed as the "data" extra.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.model.PointHistory;
import com.dallarel.android.view.point.DetailPointHistoryActivity;

import java.text.ParseException;

public class PointHistoryListItemViewModel extends BaseObservable {

    public PointHistory.Data.History history;
    public Context context;

    public PointHistoryListItemViewModel(Context context, PointHistory.Data.History item){
        this.context = context;
        this.history = item;
    }

    public void setHistory(PointHistory.Data.History history){
        this.history = history;
        notifyChange();
    }

    public String getDateText(){
        try {
            // Converts a "yyyy-MM-dd HH:mm:ss" timestamp to day, full month name, a bullet taken
            // from the HTML entity, and hours:minutes. If parsing fails, the raw string is
            // returned.
            return AppUtils.reformatDate(history.getCreated_at(),"yyyy-MM-dd HH:mm:ss","dd MMMM "+ Html.fromHtml("&#8226;")+" HH:mm");
        } catch (ParseException e) {
            return history.getCreated_at();
        }
    }

    public String getTitle(){
        // When the reference's SKU name is non-empty it replaces the description as the title;
        // otherwise the description is used.
        String productName = history.getReference() != null && history.getReference().getSku() != null?
                history.getReference().getSku().getName():"";
        String title = history.getDescription();
        if(productName != null && !productName.isEmpty()){
            title = productName;
        }
        return title;
    }

    public String getAmountText(){
        String amount = history.getAmount();
        // Removes ".00" so that "1500.00" becomes "1500" before grouping, then appends " poin". A
        // null amount throws here.
        return AppUtils.formatNumber((amount).replace(".00",""),"#,###,###")+" poin";
    }

    public void onItemClick(View v){
        if(history != null && history.getReference() != null && history.getReference().getTrx_type() != null && history.getReference().getTrx_type().equals("claim")){
            Intent i = new Intent(context, DetailPointHistoryActivity.class);
            i.putExtra("data", history);
            context.startActivity(i);
        }
    }
}
