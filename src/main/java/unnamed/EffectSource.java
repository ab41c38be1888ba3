package unnamed;

/** Where effects come from, with the settings they follow. */
public final class EffectSource {

    public final int version;
    public final HapticSettings settings;

    public EffectSource(int version, HapticSettings settings) {
        this.version = version;
        this.settings = settings;
    }
}
