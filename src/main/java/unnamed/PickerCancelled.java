package unnamed;

/** The user left the picker without picking. */
public final class PickerCancelled extends PickerResult {

    public static final PickerCancelled INSTANCE = new PickerCancelled();

    private PickerCancelled() {
    }
}
