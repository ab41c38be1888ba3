package unnamed;

import kotlin.jvm.functions.Function1;

/** Makes the haptic effect of its kind and code; the subclasses differ only in kind. */
public abstract class EffectFactory implements Function1<VibratorContext, HapticEffect> {

    public final int code;

    protected EffectFactory(int code) {
        this.code = code;
    }

    @Override
    public HapticEffect invoke(VibratorContext vibrator) {
        return new HapticEffect(this, code, vibrator);
    }
}
