/*
 * The one shared JsonFormat that callers encode through.
 */
package unnamed;

public final class JsonConfig {

    public static final JsonFormat json = new JsonFormat();

    private JsonConfig() {
    }
}
