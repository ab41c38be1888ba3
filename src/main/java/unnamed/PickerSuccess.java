package unnamed;

import android.net.Uri;

import expo.modules.imagepicker.MediaType;

import java.util.List;

import kotlin.Pair;

/** The picked items, each with its media type. */
public final class PickerSuccess extends PickerResult {

    public final List<Pair<MediaType, Uri>> data;

    public PickerSuccess(List<Pair<MediaType, Uri>> data) {
        this.data = data;
    }
}
