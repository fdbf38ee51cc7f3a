// Stand-in for GraphResponse of the Facebook SDK, a service that cannot be had here: the answer of a
// GraphRequest, its JSON object (null when the request failed).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
