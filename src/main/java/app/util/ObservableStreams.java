package app.util;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import d.c.b0.a;

public class ObservableStreams {

    /**
     * Pushes field.get() to the returned object on every property change. The callback is
     * registered here and never removed.
     */
    public static d.c.g_2<String> observeAsStream(final ObservableField<String> field) {
        final a subject = a.i();

        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable observable, int i) {
                subject.onNext(field.get());
            }
        };

        field.addOnPropertyChangedCallback(callback);
        return subject;
    }

}
