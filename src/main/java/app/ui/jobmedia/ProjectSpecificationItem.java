/*
 * Groupie row showing a title and value pair with an optional extra line of text. The two-argument
 * constructor leaves showAdditionalInfo null, which bind treats like false, so the extra line
 * stays hidden unless the four-argument constructor or a later assignment sets it. bind sets that
 * line visible or gone on every call.
 */
package app.ui.jobmedia;

import android.widget.TextView;

import app.util.view.ViewExtensionsKt;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class ProjectSpecificationItem extends Item {

    public final String title;
    public final String value;
    /**
     * Public and mutable, so callers may change it after construction; the change shows on the
     * next bind.
     */
    public Boolean showAdditionalInfo;
    public String additionalInfo;

    public ProjectSpecificationItem(String title, String value) {
        super();
        this.title = title;
        this.value = value;
    }

    public ProjectSpecificationItem(String title, String value,boolean showAdditionalInfo,String additionalInfo) {
        this(title,value);
        this.showAdditionalInfo = showAdditionalInfo;
        this.additionalInfo = additionalInfo;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView title_tv = (TextView) viewHolder._$_findCachedViewById(R.id.title_tv);
        title_tv.setText(title);
        TextView value_tv = (TextView) viewHolder._$_findCachedViewById(R.id.value_tv);
        value_tv.setText(value);
        // The line is shown only when showAdditionalInfo is true
        // and the text is non-empty.
        if (showAdditionalInfo != null && showAdditionalInfo && (additionalInfo != null && !additionalInfo.isEmpty())){
            TextView additional_info_tv = (TextView) viewHolder._$_findCachedViewById(R.id.additional_info_tv);
            ViewExtensionsKt.toVisible(additional_info_tv);
            additional_info_tv.setText(additionalInfo);
        }else {
            // Hiding it explicitly matters because views are recycled; a view made visible for an
            // earlier item would otherwise keep showing its old text.
            TextView additional_info_tv = (TextView) viewHolder._$_findCachedViewById(R.id.additional_info_tv);
            ViewExtensionsKt.toGone(additional_info_tv);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_project_specification;
    }
}
