// Stand-in for PasscodeViewPinAuthenticator of the PasscodeView library (com.telritro.passcodeview),
// which no registry serves: holds the correct PIN and compares a typed PIN with it.
package com.telritro.passcodeview.authenticator;

import java.util.List;

public class PasscodeViewPinAuthenticator {
    private final int[] correctPin;

    public PasscodeViewPinAuthenticator(int[] correctPin) {
        this.correctPin = correctPin.clone();
    }

    public int getPinLength() {
        return correctPin.length;
    }

    public boolean isValidPin(List<Integer> typedPin) {
        if (typedPin.size() != correctPin.length) return false;
        for (int i = 0; i < correctPin.length; i++) {
            if (typedPin.get(i) != correctPin[i]) return false;
        }
        return true;
    }
}
