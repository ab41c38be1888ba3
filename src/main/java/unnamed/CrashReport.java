/*
 * Holds one crash's source, id, timestamp, error type, message, detail and stack frames. Its
 * Companion builds the serializer that writes these as a JSON object. Each field goes under a key
 * of the same name, and the frames become a JSON array.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** One crash, as written to a report file. */
public final class CrashReport {

    /**
     * The only Companion there is, since its constructor is private; callers reach the serializer
     * through it.
     */
    public static final Companion Companion = new Companion();

    public final String source;
    public final int reportId;
    public final long timestamp;
    public final String errorType;
    public final String message;
    public final String detail;
    public final List<String> frames;

    public CrashReport(String source, int reportId, long timestamp, String errorType, String message, String detail,
            List<String> frames) {
        this.source = source;
        this.reportId = reportId;
        this.timestamp = timestamp;
        this.errorType = errorType;
        this.message = message;
        this.detail = detail;
        this.frames = frames;
    }

    public static final class Companion {

        private Companion() {
        }

        public ValueSerializer<CrashReport> serializer() {
            // A JSONException from put propagates out of this lambda, and JsonFormat.encode
            // rethrows it as IllegalArgumentException.
            return report -> new JSONObject()
                    .put("source", report.source)
                    .put("reportId", report.reportId)
                    .put("timestamp", report.timestamp)
                    .put("errorType", report.errorType)
                    .put("message", report.message)
                    .put("detail", report.detail)
                    .put("frames", new JSONArray(report.frames));
        }
    }
}
