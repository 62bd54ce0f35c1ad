/*
 * Turns an achievement's bonus figures and average percentage into display strings for data
 * binding. Each getter falls back to a zero text when the achievement or the value it needs is
 * null, and setAchievement calls notifyChange so all of them are read again.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.model.Achievement;

public class HeaderAchievementViewModel extends BaseObservable {
    public Achievement.Data achievement;

    public HeaderAchievementViewModel(Achievement.Data achievement) {
        this.achievement = achievement;
        notifyChange();
    }

    public void setAchievement(Achievement.Data achievement) {
        this.achievement = achievement;
        notifyChange();
    }

    public String getBonusPlusText() {
        if (this.achievement != null && this.achievement.getBonus_plus() != null) {

            return AppUtils.formatRupiah(this.achievement.getBonus_plus(), "#,###,###");
        } else {
            return "Rp. 0";
        }
    }

    public String getBonusTotalText() {
        if (this.achievement != null && this.achievement.getBonus_total() != null) {
            return AppUtils.formatRupiah(this.achievement.getBonus_total(), "#,###,###");
        } else {
            return "Rp. 0";
        }
    }

    public String getAveragePercentText() {
        // A null bonus_plus also gives "0%", even when average is present; otherwise the
        // percentage gets a "%" sign, e.g. a percentage of 75 shows as "75%".
        if (this.achievement == null || this.achievement.getBonus_plus() == null || this.achievement.getAverage() == null) {
            return "0%";
        } else {
            return this.achievement.getAverage().getPercentage() + "%";
        }
    }
}
