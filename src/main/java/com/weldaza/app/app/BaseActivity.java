/*
 * Every screen inherits the same lifecycle wiring. The base context is wrapped for ViewPump,
 * onCreate injects preferenceUtils, and while the screen is resumed it listens for the session
 * broadcast. The loading dialog is created on first use and reused. Subclasses must call
 * super.onCreate before touching preferenceUtils.
 */
package com.weldaza.app.app;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weldaza.app.R;
import com.weldaza.app.signin.SignInActivity;
import com.weldaza.app.utils.PreferenceUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

/**
 * Base of the app's screens: the injected preferences, the loading dialog, the Calligraphy fonts
 * and the end of an expired session (NetworkModule broadcasts "session_broadcast" on HTTP 401).
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    public PreferenceUtils preferenceUtils;

    private Dialog progressDialog;

    private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other data_type value, or none, leaves the session untouched.
            if ("yes".equals(intent.getStringExtra("data_type"))) {
                // the session is over: same as logout, clear the stored data and sign in again
                preferenceUtils.flushData();
                startActivity(new Intent(BaseActivity.this, SignInActivity.class));
                // finishAffinity also closes the activities below this one in the task, so Back
                // cannot return to a signed-in screen.
                finishAffinity();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here lets the ViewPump interceptors, which apply the fonts, see every view this
        // screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EverIdApp.Companion.getAppInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only between onResume and onPause means only the visible screen reacts; each
        // register is paired with the unregister in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionReceiver, new IntentFilter("session_broadcast"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
        super.onPause();
    }

    public PreferenceUtils getPreferenceUtils() {
        return preferenceUtils;
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(R.layout.dialog_loading);
            progressDialog.setCancelable(false);
            // Not cancelable, so Back cannot hide it; only hideProgress closes it.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The isFinishing check avoids showing a window for a closing activity, and the isShowing
        // check makes repeated calls a no-op.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
