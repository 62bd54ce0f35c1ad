/*
 * Holder base whose bind(pos) does nothing; subclasses override it to fill their row.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public void bind(int pos) {
	}
}
