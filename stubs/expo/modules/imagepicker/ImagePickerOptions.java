// Stand-in for Expo's ImagePickerOptions: only the options this library reads.
package expo.modules.imagepicker;

import java.io.Serializable;

/**
 * Holds six picker settings set once by the constructor, each returned unchanged by its getter,
 * with no checks or defaults.
 */
public final class ImagePickerOptions implements Serializable {

    private final boolean legacy;
    private final MediaTypes nativeMediaTypes;
    private final boolean allowsMultipleSelection;
    private final int selectionLimit;
    private final boolean orderedSelection;
    private final DefaultTab defaultTab;

    public ImagePickerOptions(boolean legacy, MediaTypes nativeMediaTypes, boolean allowsMultipleSelection,
            int selectionLimit, boolean orderedSelection, DefaultTab defaultTab) {
        this.legacy = legacy;
        this.nativeMediaTypes = nativeMediaTypes;
        this.allowsMultipleSelection = allowsMultipleSelection;
        this.selectionLimit = selectionLimit;
        this.orderedSelection = orderedSelection;
        this.defaultTab = defaultTab;
    }

    public boolean getLegacy() {
        return legacy;
    }

    public MediaTypes getNativeMediaTypes() {
        return nativeMediaTypes;
    }

    public boolean getAllowsMultipleSelection() {
        return allowsMultipleSelection;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public boolean getOrderedSelection() {
        return orderedSelection;
    }

    public DefaultTab getDefaultTab() {
        return defaultTab;
    }
}
