/*
 * Robolectric tests for MediaPickerBridge's process-wide sign-in storage instance and for its
 * crash report writer. seed resets the static instance and SignInStorage's preferences, so
 * getInstance has to prepare the storage again and read the stored options. write sets the static
 * Flags.crashReportsEnabled around one writeCrashReport call that writes into a temporary crashes
 * directory, then resets the flag to null so later tests start unset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageAndCrashTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Seeds the process-wide storage through its own preferences, then leaves it unopened so
    // getInstance must prepare it again before reading.
    private static SignInStorage seed(Context app, String options) {
        // Clearing the static bridge makes the next getInstance build a new one around this
        // storage.
        MediaPickerBridge.instance = null;
        SignInStorage storage = SignInStorage.getInstance(app);
        storage.prepare();
        // clear drops any account left by an earlier test, and commit writes the values
        // synchronously before getInstance runs.
        storage.preferences.edit().clear().putString("defaultGoogleSignInAccount", "me")
                .putString("googleSignInOptions:me", options).commit();
        storage.preferences = null;
        return storage;
    }

    @Test
    public void getInstancePreparesStorageAndSharesOneBridge() {
        Context app = RuntimeEnvironment.getApplication();
        SignInStorage storage = seed(app, "{\"scopes\":[]}");
        MediaPickerBridge bridge = MediaPickerBridge.getInstance(app);
        // The bridge's delegate is the same SignInStorage instance, and a later call returns the
        // same bridge.
        assertSame(storage, bridge.delegate);
        assertSame(bridge, MediaPickerBridge.getInstance(app));
    }

    @Test
    public void getInstancePassesOverBadStoredOptions() {
        Context app = RuntimeEnvironment.getApplication();
        // Stored options that are not JSON don't stop getInstance; it still sets and returns the
        // static instance.
        seed(app, "not json");
        assertSame(MediaPickerBridge.getInstance(app), MediaPickerBridge.instance);
    }

    @Test
    public void clearStorageEmptiesPreferences() {
        Context app = RuntimeEnvironment.getApplication();
        seed(app, "{}");
        MediaPickerBridge bridge = MediaPickerBridge.getInstance(app);
        // clearStorage removes the stored default account, so reading it back gives null.
        bridge.clearStorage();
        assertNull(((SignInStorage) bridge.delegate).read("defaultGoogleSignInAccount"));
    }

    private static JSONObject report(File directory) throws Exception {
        // Report id 42 and time 1000 give the file name crash-42-1000.json, inside the crashes
        // directory that the writer creates.
        File file = new File(directory, "crash-42-1000.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    private File write(Boolean flag, Throwable error) {
        Flags.crashReportsEnabled = flag;
        MediaPickerBridge bridge = new MediaPickerBridge();
        bridge.delegate = new File(folder.getRoot(), "crashes");
        bridge.writeCrashReport(error, "detail", "src", 42, 1000L);
        Flags.crashReportsEnabled = null;
        return (File) bridge.delegate;
    }

    @Test
    public void writeCrashReportWritesJsonFile() throws Exception {
        RuntimeException error = new RuntimeException("boom", new IOException("disk"));
        JSONObject json = report(write(Boolean.TRUE, error));
        assertEquals("src", json.getString("source"));
        assertEquals(42, json.getInt("reportId"));
        assertEquals(1000L, json.getLong("timestamp"));
        assertEquals("java.lang.RuntimeException", json.getString("errorType"));
        // message is the throwable's toString, followed by one "Caused by: " line for each cause,
        // joined by newlines.
        assertEquals("java.lang.RuntimeException: boom\nCaused by: java.io.IOException: disk",
                json.getString("message"));
        assertEquals("detail", json.getString("detail"));
        JSONArray frames = json.getJSONArray("frames");
        // frames lists each stack element of the top throwable as a string, in order.
        assertEquals(error.getStackTrace().length, frames.length());
        assertEquals(error.getStackTrace()[0].toString(), frames.getString(0));
    }

    @Test
    public void writeCrashReportWritesNothingUnlessFlagTrue() {
        // Only Boolean.TRUE writes. With null or FALSE, even the crashes directory is never
        // created.
        assertFalse(write(null, new RuntimeException()).exists());
        assertFalse(write(Boolean.FALSE, new RuntimeException()).exists());
    }

    @Test
    public void writeCrashReportKeepsFiveCauses() throws Exception {
        Throwable error = new Exception("c7");
        // This builds a chain of eight throwables, c0 wrapping c1 down to c7. The message keeps c0
        // and five causes, so its last line is c5, and c6 and c7 are left out.
        for (int i = 6; i >= 0; i--) {
            error = new Exception("c" + i, error);
        }
        String message = report(write(Boolean.TRUE, error)).getString("message");
        assertEquals(6, message.split("\n").length);
        assertEquals("Caused by: java.lang.Exception: c5", message.substring(message.lastIndexOf('\n') + 1));
    }
}
