/*
 * Adapts a data-binding ObservableField<String> to an RxJava Observable that emits the field's
 * value after each property change. The field's callback feeds a PublishSubject, and share() lets
 * all subscribers use one subscription to it, so the callback is attached once however many
 * subscribe.
 */
package app.util;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class ObservableStreams {

    /**
     * Pushes field.get() to the returned object on every property change. The callback is
     * registered on subscription and removed once all subscribers have disposed.
     */
    public static io.reactivex.Observable<String> observeAsStream(final ObservableField<String> field) {
        // PublishSubject replays nothing, so subscribers see only changes made after they
        // subscribe, not the field's current value.
        final PublishSubject<String> subject = PublishSubject.create();

        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable observable, int propertyId) {
                subject.onNext(field.get());
            }
        };

        return subject
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable d) {
                        field.addOnPropertyChangedCallback(callback);
                    }
                })
                .doOnDispose(new Action() {
                    @Override public void run() {
                        field.removeOnPropertyChangedCallback(callback);
                    }
                })
                .share();
    }

}
