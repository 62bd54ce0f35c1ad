/*
 * Generic bindable holder for one value of type N. The constructor creates a CompositeDisposable,
 * so subscriptions tied to this model can be collected and disposed together.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;
import io.reactivex.disposables.CompositeDisposable;


public class GenericDisposableViewModel<N> extends BaseObservable {

    public N value;
    public CompositeDisposable disposables;

    public GenericDisposableViewModel(){
        disposables = new CompositeDisposable();
    }

    public void setValue(N value){
        this.value = value;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public N getValue(){
        return value;
    }

    public void dispose(){
        disposables.dispose();
    }
}
