// Stand-in for Google Play services' GoogleSignInOptions (a sign-in service, not rebuilt):
// only the JSON parsing that this library calls.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInOptions {

    private final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    /** Parses stored options; throws JSONException on text that is not a JSON object. */
    public static GoogleSignInOptions b(String jsonText) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(jsonText));
    }
}
