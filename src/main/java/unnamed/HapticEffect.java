package unnamed;

/** A haptic effect; it records the factory and code that made it and the vibrator it is for. */
public final class HapticEffect {

    public final EffectFactory factory;
    public final int code;
    public final VibratorContext vibrator;

    public HapticEffect(EffectFactory factory, int code, VibratorContext vibrator) {
        this.factory = factory;
        this.code = code;
        this.vibrator = vibrator;
    }
}
