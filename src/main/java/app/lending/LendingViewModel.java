/*
 * Backs a lending screen with bindable visibility flags and a title, plus a fixed catalogue of
 * lending entries. The constructor sets the starting state of the observables. Each getter returns
 * the same observable instance every time, so the layout bindings and any caller that changes a
 * value share one state. getLendingModels is independent of that state and rebuilds its list on
 * every call.
 */
package app.lending;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallarel.android.model.LendingModel;

import java.util.ArrayList;
import java.util.List;

public final class LendingViewModel {
    public final ObservableInt primaryVisibility;
    public final ObservableInt secondaryVisibility;
    public final ObservableField<String> title;
    public final ObservableInt detailVisibility;
    public final ObservableInt contentVisibility;

    /**
     * The starting state shows only the content area: the primary, secondary and detail areas
     * begin GONE, and the title is an empty string until something sets it.
     */
    public LendingViewModel() {
        primaryVisibility = new ObservableInt(View.GONE);
        secondaryVisibility = new ObservableInt(View.GONE);
        title = new ObservableField<>("");
        detailVisibility = new ObservableInt(View.GONE);
        contentVisibility = new ObservableInt(View.VISIBLE);
    }

    public final ObservableInt getPrimaryVisibility() {
        return primaryVisibility;
    }

    public final ObservableInt getSecondaryVisibility() {
        return secondaryVisibility;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableInt getDetailVisibility() {
        return detailVisibility;
    }

    public final ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    /**
     * Each call returns a new list holding one hard-coded entry. Changes a caller makes to the
     * list or its models are not kept between calls.
     */
    public final List<LendingModel> getLendingModels() {
        List<LendingModel> models = new ArrayList<>();

        LendingModel danaDidik = new LendingModel();
        danaDidik.setName("Dana Didik");
        danaDidik.setUrl("http://bit.ly/2OaHZ0R");
        danaDidik.setDescription("www.danadidik.id\n\nKami bekerja sama dengan Dana Didik menyediakan link referral ke Dana Didik untuk tujuan dana pendidikan kuliah");
        models.add(danaDidik);

        return models;
    }
}
