// Stand-in for PinView of the PasscodeView library (com.telritro.passcodeview), which no registry
// serves. A PIN pad built from plain Android views: a title, a row of circles (one per digit, filled
// as digits are typed) and clickable keys named "0".."9" (KeyNamesBuilder may rename them) plus a
// delete key. When the typed PIN reaches the PIN length, the authenticator checks it, the listener
// hears the outcome, and the typed PIN is cleared for the next try. A PIN length below 1 means the
// length of the authenticator's PIN.
package com.telritro.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telritro.passcodeview.authenticator.PasscodeViewPinAuthenticator;
import com.telritro.passcodeview.indicators.CircleIndicator;
import com.telritro.passcodeview.interfaces.AuthenticationListener;
import com.telritro.passcodeview.keys.KeyNamesBuilder;
import com.telritro.passcodeview.keys.RoundKey;

import java.util.ArrayList;

public class PinView extends LinearLayout {
    private static final int NO_KEY = -1;
    private static final int DELETE_KEY = -2;
    private static final int[][] KEY_ROWS = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {NO_KEY, 0, DELETE_KEY}};

    private final TextView titleView;
    private final LinearLayout indicatorRow;
    private final TextView[] digitKeys = new TextView[10];
    private TextView deleteKey;
    private final ArrayList<Integer> typedPin = new ArrayList<>();

    private PasscodeViewPinAuthenticator authenticator;
    private AuthenticationListener authenticationListener;
    private CircleIndicator.Builder indicator;
    private int pinLength;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int margin = dp(8);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(margin, margin, margin, margin);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(HORIZONTAL);
        indicatorRow.setGravity(Gravity.CENTER);
        addView(indicatorRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        for (int[] keys : KEY_ROWS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int key : keys) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                LayoutParams params = new LayoutParams(dp(64), dp(64));
                params.setMargins(margin, margin, margin, margin);
                row.addView(keyView, params);
                if (key == NO_KEY) continue;
                keyView.setClickable(true);
                keyView.setFocusable(true);
                if (key == DELETE_KEY) {
                    deleteKey = keyView;
                    keyView.setText("\u232B");
                    keyView.setContentDescription("Delete");
                    keyView.setOnClickListener(v -> deleteDigit());
                } else {
                    digitKeys[key] = keyView;
                    keyView.setOnClickListener(v -> typeDigit(key));
                }
            }
            addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setKeyNames(new KeyNamesBuilder());
        setKey(new RoundKey.Builder(this));
        indicator = new CircleIndicator.Builder(this);
        showIndicator();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setPinAuthenticator(PasscodeViewPinAuthenticator authenticator) {
        this.authenticator = authenticator;
        showIndicator();
    }

    public void setAuthenticationListener(AuthenticationListener listener) {
        this.authenticationListener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        typedPin.clear();
        showIndicator();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setKey(RoundKey.Builder key) {
        for (TextView keyView : digitKeys) key.applyTo(keyView);
        key.applyTo(deleteKey);
        titleView.setTextColor(deleteKey.getCurrentTextColor());
    }

    public void setIndicator(CircleIndicator.Builder indicator) {
        this.indicator = indicator;
        showIndicator();
    }

    public void setKeyNames(KeyNamesBuilder keyNames) {
        for (int digit = 0; digit < digitKeys.length; digit++) {
            digitKeys[digit].setText(keyNames.getKeyName(digit));
        }
    }

    /** The digits typed so far, in order. */
    public ArrayList<Integer> getCurrentTypedPin() {
        return new ArrayList<>(typedPin);
    }

    private int lengthToCheck() {
        if (pinLength > 0) return pinLength;
        return authenticator == null ? 0 : authenticator.getPinLength();
    }

    private void typeDigit(int digit) {
        int length = lengthToCheck();
        if (length > 0 && typedPin.size() >= length) return;
        typedPin.add(digit);
        showIndicator();
        if (typedPin.size() == length && authenticator != null) {
            boolean valid = authenticator.isValidPin(typedPin);
            if (authenticationListener != null) {
                if (valid) {
                    authenticationListener.onAuthenticationSuccessful();
                } else {
                    authenticationListener.onAuthenticationFailed();
                }
            }
            typedPin.clear();
            showIndicator();
        }
    }

    private void deleteDigit() {
        if (typedPin.isEmpty()) return;
        typedPin.remove(typedPin.size() - 1);
        showIndicator();
    }

    private void showIndicator() {
        indicatorRow.removeAllViews();
        int dots = Math.max(lengthToCheck(), typedPin.size());
        for (int i = 0; i < dots; i++) {
            indicatorRow.addView(indicator.createDot(i < typedPin.size()));
        }
    }
}
