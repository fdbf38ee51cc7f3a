// Stand-in for LoginButton of the Facebook SDK, a service that cannot be had here: a plain Button
// whose click logs in through LoginManager with the permissions set and tells the registered
// callback the outcome.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Continue with Facebook");
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The CallbackManager is ignored; the SDK's button registers the callback with it and
        // hears the outcome through onActivityResult.
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        LoginManager.getInstance().logIn(permissions, callback);
        return true;
    }
}
