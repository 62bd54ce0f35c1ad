/*
 * Keeps only the recycler view from the views it is given and leaves setViewModel to a subclass.
 * getViewModel returns the public viewModel field as a subclass or caller last set it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.agro.info.PrilaFenViewModel;
import com.dallarel.android.util.view.ToggleableRadioButton;

/**
 * Base for a radio-style list bound to an PrilaFenViewModel.
 */
public abstract class RadioListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public PrilaFenViewModel viewModel;

    /**
     * The text view and ToggleableRadioButton arguments are accepted but not stored, so only
     * recyclerView is reachable through this binding.
     */
    public RadioListBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView2, ToggleableRadioButton toggleableRadioButton) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(@Nullable PrilaFenViewModel prilaFenViewModel);

  @Nullable
  public PrilaFenViewModel getViewModel() {
    return viewModel;
  }
}
