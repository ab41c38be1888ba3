package unnamed;

import expo.modules.imagepicker.ImagePickerOptions;

import java.io.Serializable;

/** What the picker contract is asked to pick. */
public final class PickerRequest implements Serializable {

    public final ImagePickerOptions options;

    public PickerRequest(ImagePickerOptions options) {
        this.options = options;
    }
}
