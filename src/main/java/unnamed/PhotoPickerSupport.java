package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class PhotoPickerSupport {

    private PhotoPickerSupport() {
    }

    /** The device's SDK extension version for Android R; call on R or later only. */
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
