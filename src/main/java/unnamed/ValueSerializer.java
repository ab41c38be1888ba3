package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a value into a JSON object. */
public interface ValueSerializer<T> {

    JSONObject toJson(T value) throws JSONException;
}
