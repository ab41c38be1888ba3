package unnamed;

/** The picker finished without a result. */
public final class PickerEmpty extends PickerResult {

    public static final PickerEmpty INSTANCE = new PickerEmpty();

    private PickerEmpty() {
    }
}
