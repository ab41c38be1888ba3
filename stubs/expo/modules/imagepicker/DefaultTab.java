// Stand-in for Expo's image picker default tab option: only what this library calls.
package expo.modules.imagepicker;

import unnamed.PickerTab;

public enum DefaultTab {
    PHOTOS,
    ALBUMS;

    public PickerTab toDefaultTab() {
        return this == ALBUMS ? PickerTab.ALBUMS : PickerTab.PHOTOS;
    }
}
