/*
 * Backs one entry of the claim-point menu and routes a tap to a screen chosen by the item's type
 * string. Web items open an in-app web page with their url and title. Both PLN types open the same
 * PLN screen and differ only in the data_type extra, while pulsa opens the top-up screen. Every
 * non-web route passes type "type_claim", and any unknown type does nothing.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.view.main.WebviewActivity;
import com.dallarel.android.view.ppob.pln.PLNActivity;
import com.dallarel.android.view.ppob.pulsa.PulsaActivity;
import com.dallarel.core.data.response.ClaimPointResponse;

public class ClaimPointItemViewModel extends BaseObservable
{
	private Context context;
	private ClaimPointResponse.PointData pointData;

	public ClaimPointItemViewModel(Context context, ClaimPointResponse.PointData pointData) {
		this.context = context;
		this.pointData = pointData;
	}

	public ClaimPointResponse.PointData getPointData() {
		return pointData;
	}

	public void setPointData(ClaimPointResponse.PointData pointData) {
		// Nothing is notified here, so bound views keep the old values until they rebind.
		this.pointData = pointData;
	}

	public void onItemClick(View view) {
		// The match is case-sensitive and type must be non-null, so "Webview" matches no branch
		// and the tap is ignored.
		if (pointData.getType().equals("webview")) {
			Intent intent = new Intent(context, WebviewActivity.class);
			intent.putExtra("url", pointData.getUrl());
			intent.putExtra("title", pointData.getTitle());
			context.startActivity(intent);
		} else if (pointData.getType().equals("plnprabayar")) {
			Intent intent = new Intent(context, PLNActivity.class);
			intent.putExtra("data_type", "plnpre");
			intent.putExtra("type","type_claim");
			context.startActivity(intent);
		} else if (pointData.getType().equals("plnpascabayar")) {
			Intent intent = new Intent(context, PLNActivity.class);
			intent.putExtra("data_type", "plnpost");
			intent.putExtra("type","type_claim");
			context.startActivity(intent);
		} else if (pointData.getType().equals("pulsa")) {
			Intent intent = new Intent(context, PulsaActivity.class);
			intent.putExtra("type","type_claim");
			context.startActivity(intent);
		}
	}

	/**
	 * Uses the same case-sensitive test as the first branch of onItemClick.
	 */
	public boolean isWebview() {
		if (pointData.getType().equals("webview")) {
			return true;
		} else {
			return false;
		}
	}
}
