package unnamed;

/** The user's haptic settings. */
public class HapticSettings {
}
