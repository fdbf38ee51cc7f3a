// Stand-in for AuthenticationListener of the PasscodeView library (com.telritro.passcodeview), which
// no registry serves: what PinView calls once the typed PIN reaches its length.
package com.telritro.passcodeview.interfaces;

public interface AuthenticationListener {
    void onAuthenticationSuccessful();

    void onAuthenticationFailed();
}
