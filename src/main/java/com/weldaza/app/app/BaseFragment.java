/*
 * Fragments get the same injected preferences as screens, and they borrow the host's loading
 * dialog rather than owning one.
 */
package com.weldaza.app.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.weldaza.app.utils.PreferenceUtils;

import javax.inject.Inject;

/**
 * Base of the app's fragments: the injected preferences and the host screen's loading dialog.
 */
public class BaseFragment extends Fragment {

    @Inject
    public PreferenceUtils preferenceUtils;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injecting in onAttach makes preferenceUtils ready before onCreate and onCreateView.
        EverIdApp.Companion.getAppInstance().getAppComponent().inject(this);
    }

    public void showProgress() {
        // When the host is not a BaseActivity, or getActivity is null because the fragment is
        // detached, the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }
}
