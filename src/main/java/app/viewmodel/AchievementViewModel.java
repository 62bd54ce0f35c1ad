/*
 * Formats one achievement entry for a data-bound row. The target label joins total sales in litres
 * with the percentage reached, and the bonus gets an "Rp " prefix with grouped digits. setItem
 * swaps the entry and calls notifyChange, so every bound getter is read again.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.model.Achievement;

public class AchievementViewModel extends BaseObservable {
    public Achievement.ItemAchievement item;

    public AchievementViewModel(Achievement.ItemAchievement item){
        this.item = item;
    }

    public void setItem(Achievement.ItemAchievement item){
        this.item = item;
        notifyChange();
    }

    public String getTargetLabel(){
        return "Target Tercapai : "+item.getTotal_sales()+" Liter / "+item.getPercentage()+"%";
    }

    public String getBonusText(){
        return "Rp "+AppUtils.formatInt(item.getBonus_product(),"#,###,###");
    }

    public String getProductLabel(){
        // An empty string is returned when there is no item or product name, and the target suffix
        // is added only when a target exists.
        if(item != null && item.getProduct() != null){
            return item.getProduct() + (item.getTarget() != null?" (Target "+item.getTarget()+")":"");
        }
        return "";
    }
}
