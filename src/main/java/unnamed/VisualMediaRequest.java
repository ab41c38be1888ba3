package unnamed;

/** What a picker contract's intent asks for. */
public final class VisualMediaRequest {

    public VisualMediaKind mediaKind;
    public int maxItems;
    public boolean orderedSelection;
    public PickerTab defaultTab;
}
