package unnamed;

public enum VarianceMarker {
    DEFAULT
}
