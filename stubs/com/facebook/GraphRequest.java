// Stand-in for GraphRequest of the Facebook SDK, a service that cannot be had here. It answers the
// two Graph calls the app makes, from the signed-in user of the stand-in login (LoginManager):
// GET "me" gives the fields asked in the "fields" parameter (default "id,name") that the user has,
// the email only with the "email" permission; DELETE "me/permissions" revokes the login. A request
// without the current access token fails (null JSON). executeAsync answers on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject jsonObject, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The SDK's executeAsync returns a GraphRequestAsyncTask; here it returns nothing.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            if (callback != null) callback.onCompleted(response);
        });
    }

    private GraphResponse execute() {
        // A token that is not the current object fails here, even one with equal values; the SDK
        // sends whatever token it is given and leaves the judging to the server.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            return new GraphResponse(null);
        }
        String path = graphPath.replaceAll("^/+|/+$", "");
        try {
            if (httpMethod == HttpMethod.GET && path.equals("me")) {
                JSONObject me = new JSONObject();
                String fields = parameters.getString("fields", "id,name");
                for (String field : fields.split(",")) {
                    switch (field.trim()) {
                        case "id":
                            me.put("id", accessToken.userId);
                            break;
                        case "name":
                            me.putOpt("name", accessToken.userName);
                            break;
                        case "email":
                            if (accessToken.permissions.contains("email")) me.putOpt("email", accessToken.userEmail);
                            break;
                        default:
                            break;
                    }
                }
                return new GraphResponse(me);
            }
            if (httpMethod == HttpMethod.DELETE && path.equals("me/permissions")) {
                // Revoking clears the current token here; the SDK's request leaves the local
                // current token as it was.
                AccessToken.setCurrentAccessToken(null);
                return new GraphResponse(new JSONObject().put("success", true));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new GraphResponse(null);
    }
}
