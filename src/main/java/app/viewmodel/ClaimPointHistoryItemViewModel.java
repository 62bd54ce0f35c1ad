/*
 * Turns one claim-point history record into display strings, a flag and a status color for a list
 * row. Each getter reads the current record when called, so setHistory followed by notifyChange
 * makes a bound row redraw every value from the new record. The SKU code decides both the number
 * label and isPln, and the status string decides the color.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.ClaimPointHistory;

public class ClaimPointHistoryItemViewModel extends BaseObservable
{
	private Context context;
	private ClaimPointHistory.Data.History history;

	public ClaimPointHistoryItemViewModel(Context context, ClaimPointHistory.Data.History history) {
		this.context = context;
		this.history = history;
	}

	public void setHistory(ClaimPointHistory.Data.History history) {
		this.history = history;
		notifyChange();
	}

	public String getInfoText() {
		return "Info Pel: " + history.getInfo();
	}

	public String getNumberText() {
		// A code containing "PLN" (case-sensitive) gets the "No Pel" label and any other code gets
		// "No HP"; history, its SKU and the code must be non-null or this throws.
		if (history.getSku().getCode().contains("PLN")) {
			return "No Pel: " + history.getMsisdn();
		} else {
			return "No HP: " + history.getMsisdn();
		}
	}

	public String getAmountText() {
		return AppUtils.formatNumber(history.getTotal(), "#,###,###") + " poin";
	}

	public String getSkuName() {
		return history.getSku().getName();
	}

	public String getStatus() {
		return history.getStatus();
	}

	public boolean isPln() {
		if (history.getSku().getCode().contains("PLN")) {
			return true;
		} else {
			return false;
		}
	}

	public int getStatusColor() {
		// The match ignores case, so "SUCCESS" is green and "Pending" orange; every other value,
		// including an empty string, is red, and a null status throws.
		if (history.getStatus().equalsIgnoreCase("success")) {
			return context.getResources().getColor(R.color.dot_green);
		} else if (history.getStatus().equalsIgnoreCase("pending")) {
			return context.getResources().getColor(R.color.dot_orange);
		} else {
			return context.getResources().getColor(R.color.red);
		}
	}

	public String getFormattedDate() {
		// Parses created_at in "yyyy-MM-dd HH:mm:ss" form and reorders it to hour:minute followed
		// by two-digit day/month/year.
		return DateFormatter.formatDateString(history.getCreated_at(),"yyyy-MM-dd HH:mm:ss", "HH:mm dd/MM/yy");
	}

	public String getTokenText() {
		return "Token: " + history.getSup_generated_code();
	}

	public String getTrxId() {
		return history.getTrx_id();
	}

	public void onItemClick(View view) {
	}
}
