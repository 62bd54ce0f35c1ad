/*
 * Fragment base that keeps a reference to its host while attached, but only when the host is a
 * BaseActivity, and clears it on detach. Error messages are passed to that host's error dialog.
 * Subclasses supply initViews, which runs once the view exists. A view cache map, if one has been
 * set, is emptied when the view is destroyed.
 */
package app.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallarel.android.core.mvvm.BaseActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    @Nullable
    public BaseActivity activity;
    public HashMap viewCache;

    public final BaseActivity getBaseActivity() {
        return activity;
    }

    public final void showError(@NotNull String message) {
        Timber.d("should show error dialog from base fragment");
        BaseActivity activity = getBaseActivity();
        // The reference is null before attach, after detach, or when the host is not a
        // BaseActivity, so in those cases the error is only logged.
        if (activity != null) {
            activity.showErrorDialog(message);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void clearViewCache() {
        HashMap<Object, Object> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public abstract void initViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
