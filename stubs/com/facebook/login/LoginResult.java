// Stand-in for LoginResult of the Facebook SDK, a service that cannot be had here: a successful
// Facebook login (its token is then AccessToken.getCurrentAccessToken()).
package com.facebook.login;

/**
 * Unlike the SDK's, carries no access token.
 */
public class LoginResult {
    LoginResult() {
    }
}
