/*
 * Encodes a value to JSON text with the serializer it is given.
 */
package unnamed;

import org.json.JSONException;

/** Writes values as JSON text. */
public final class JsonFormat {

    public <T> String encode(ValueSerializer<T> serializer, T value) {
        try {
            return serializer.toJson(value).toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown here as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
