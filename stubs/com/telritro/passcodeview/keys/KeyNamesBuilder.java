// Stand-in for KeyNamesBuilder of the PasscodeView library (com.telritro.passcodeview), which no
// registry serves: the texts shown on the digit keys of PinView ("0".."9" unless set).
package com.telritro.passcodeview.keys;

import android.content.Context;

import androidx.annotation.StringRes;

public class KeyNamesBuilder {
    private final String[] names = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    public String getKeyName(int digit) {
        return names[digit];
    }

    private KeyNamesBuilder set(int digit, Context context, @StringRes int name) {
        names[digit] = context.getString(name);
        return this;
    }

    public KeyNamesBuilder setKeyZero(Context context, @StringRes int name) {
        return set(0, context, name);
    }

    public KeyNamesBuilder setKeyOne(Context context, @StringRes int name) {
        return set(1, context, name);
    }

    public KeyNamesBuilder setKeyTwo(Context context, @StringRes int name) {
        return set(2, context, name);
    }

    public KeyNamesBuilder setKeyThree(Context context, @StringRes int name) {
        return set(3, context, name);
    }

    public KeyNamesBuilder setKeyFour(Context context, @StringRes int name) {
        return set(4, context, name);
    }

    public KeyNamesBuilder setKeyFive(Context context, @StringRes int name) {
        return set(5, context, name);
    }

    public KeyNamesBuilder setKeySix(Context context, @StringRes int name) {
        return set(6, context, name);
    }

    public KeyNamesBuilder setKeySeven(Context context, @StringRes int name) {
        return set(7, context, name);
    }

    public KeyNamesBuilder setKeyEight(Context context, @StringRes int name) {
        return set(8, context, name);
    }

    public KeyNamesBuilder setKeyNine(Context context, @StringRes int name) {
        return set(9, context, name);
    }
}
