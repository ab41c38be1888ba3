/*
 * Robolectric tests for MediaPickerBridge as a picker contract. createIntent turns
 * ImagePickerOptions into either a legacy get-content intent or a photo picker intent. parseResult
 * turns an activity result into cancelled, empty, or a list of media type and uri pairs. A content
 * provider registered as p reports V as video/mp4 and every other uri as image/png, and that is
 * where parsed pairs get their media type. Each helper builds a fresh bridge over the application
 * context.
 */
package unnamed;

import static android.app.Activity.*;
import static android.content.Intent.*;
import static android.provider.MediaStore.*;
import static expo.modules.imagepicker.DefaultTab.*;
import static expo.modules.imagepicker.MediaType.*;
import static expo.modules.imagepicker.MediaTypes.*;
import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;

import expo.modules.imagepicker.*;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    static final Uri V = Uri.parse("content://p/v"), A = Uri.parse("content://p/a");

    // A ready-made provider: V is a video, other uris images.
    public static class Types extends SearchRecentSuggestionsProvider {
        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return uri.equals(V) ? "video/mp4" : "image/png";
        }
    }

    static MediaPickerBridge bridge() {
        // Registering the provider under authority p lets the resolver answer getType for V and A.
        Robolectric.buildContentProvider(Types.class).create("p");
        return new MediaPickerBridge(new AppContextSource(RuntimeEnvironment.getApplication()));
    }

    static Intent intent(boolean legacy, MediaTypes types, boolean multi, int limit, boolean ordered, DefaultTab tab) {
        return bridge().createIntent(new ContractContext(),
                new PickerRequest(new ImagePickerOptions(legacy, types, multi, limit, ordered, tab)));
    }

    static Object parse(boolean multi, int limit, int code, Intent result) {
        return bridge().parseResult(new PickerRequest(new ImagePickerOptions(false, ALL, multi, limit, false, null)), code, result);
    }

    static List<Pair<MediaType, Uri>> picked(boolean multi, int limit, Intent result) {
        return ((PickerSuccess) parse(multi, limit, RESULT_OK, result)).data;
    }

    @Test
    public void getContentResolver() {
        assertSame(RuntimeEnvironment.getApplication().getContentResolver(), bridge().getContentResolver());
        // Without a context the bridge throws IllegalStateException instead of returning a
        // resolver.
        assertThrows(IllegalStateException.class, new MediaPickerBridge(new AppContextSource(null))::getContentResolver);
    }

    @Test
    public void createIntent() {
        Intent i = intent(false, IMAGES, true, 3, true, ALBUMS);
        assertEquals(ACTION_PICK_IMAGES, i.getAction());
        assertEquals("image/*", i.getType());
        assertEquals(3, i.getIntExtra(EXTRA_PICK_IMAGES_MAX, 0));
        assertTrue(i.getBooleanExtra(EXTRA_PICK_IMAGES_IN_ORDER, false));
        assertEquals(PICK_IMAGES_TAB_ALBUMS, i.getIntExtra(EXTRA_PICK_IMAGES_LAUNCH_TAB, -1));
    }

    @Test
    public void legacyIntentByMediaTypes() {
        // Legacy mode gives ACTION_GET_CONTENT with the openable category, puts the MIME types in
        // an array extra, and adds EXTRA_ALLOW_MULTIPLE for multiple selection.
        Intent i = intent(true, VIDEOS, true, 3, false, null);
        assertEquals(ACTION_GET_CONTENT, i.getAction());
        assertTrue(i.hasCategory(CATEGORY_OPENABLE));
        assertArrayEquals(new String[]{"video/*"}, i.getStringArrayExtra(EXTRA_MIME_TYPES));
        assertTrue(i.getBooleanExtra(EXTRA_ALLOW_MULTIPLE, false));
        i = intent(true, ALL, false, 0, false, null);
        assertArrayEquals(new String[]{"image/*", "video/*"}, i.getStringArrayExtra(EXTRA_MIME_TYPES));
        assertFalse(i.hasExtra(EXTRA_ALLOW_MULTIPLE));
        assertArrayEquals(new String[]{"image/*"}, intent(true, IMAGES, false, 0, false, null).getStringArrayExtra(EXTRA_MIME_TYPES));
    }

    @Test
    public void photoPickerTypeLimitAndExtras() {
        // A limit of 1 with multiple selection, like any limit without it, sets no max extra.
        Intent i = intent(false, VIDEOS, true, 1, false, PHOTOS);
        assertEquals("video/*", i.getType());
        assertFalse(i.hasExtra(EXTRA_PICK_IMAGES_MAX));
        assertFalse(intent(false, ALL, false, 5, false, PHOTOS).hasExtra(EXTRA_PICK_IMAGES_MAX));
        // ALL sets no type. Multiple selection with limit 0 asks for the platform maximum.
        // Unordered selection is written as an explicit false, and the PHOTOS tab is sent as the
        // images tab.
        i = intent(false, ALL, true, 0, false, PHOTOS);
        assertNull(i.getType());
        assertEquals(getPickImagesMaxLimit(), i.getIntExtra(EXTRA_PICK_IMAGES_MAX, 0));
        assertFalse(i.getBooleanExtra(EXTRA_PICK_IMAGES_IN_ORDER, true));
        assertEquals(PICK_IMAGES_TAB_IMAGES, i.getIntExtra(EXTRA_PICK_IMAGES_LAUNCH_TAB, -1));
    }

    @Test
    public void parseResult() {
        // A single pick reads the intent's data uri, and the provider's video/mp4 type makes it a
        // VIDEO.
        assertEquals(List.of(new Pair<>(VIDEO, V)), picked(false, 0, new Intent().setData(V)));
    }

    @Test
    public void parseResultOutcomes() {
        // The clip holds V and then A, while the intent's data is A.
        ClipData clip = ClipData.newRawUri("", V);
        clip.addItem(new ClipData.Item(A));
        Intent result = new Intent().setData(A);
        result.setClipData(clip);
        // RESULT_CANCELED gives cancelled. RESULT_FIRST_USER, or RESULT_OK with a null intent,
        // gives empty.
        assertSame(PickerCancelled.INSTANCE, parse(true, 0, RESULT_CANCELED, result));
        assertSame(PickerEmpty.INSTANCE, parse(true, 0, RESULT_FIRST_USER, result));
        assertSame(PickerEmpty.INSTANCE, parse(true, 0, RESULT_OK, null));
        // Multiple selection gives A then V: two pairs, not three, though A is both the data and a
        // clip item. A limit of 1 cuts the list to A.
        assertEquals(List.of(new Pair<>(IMAGE, A), new Pair<>(VIDEO, V)), picked(true, 0, result));
        assertEquals(List.of(new Pair<>(IMAGE, A)), picked(true, 1, result));
        result.setData(null);
        // A single pick with no data uri falls back to the clip and yields V.
        assertEquals(List.of(new Pair<>(VIDEO, V)), picked(false, 0, result));
    }
}
