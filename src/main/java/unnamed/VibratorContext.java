package unnamed;

/** The vibrator that haptic effects are made for. */
public class VibratorContext {
}
