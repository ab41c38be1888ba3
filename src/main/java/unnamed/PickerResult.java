package unnamed;

/** What the picker gave back: PickerCancelled, PickerEmpty or PickerSuccess. */
public abstract class PickerResult {
}
