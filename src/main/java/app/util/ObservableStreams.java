package app.util;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import io.reactivex.subjects.PublishSubject;

public class ObservableStreams {

    /**
     * Pushes field.get() to the returned object on every property change. The callback is
     * registered here and never removed.
     */
    public static io.reactivex.Observable<String> observeAsStream(final ObservableField<String> field) {
        final PublishSubject<String> subject = PublishSubject.create();

        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable observable, int i) {
                subject.onNext(field.get());
            }
        };

        field.addOnPropertyChangedCallback(callback);
        return subject;
    }

}
