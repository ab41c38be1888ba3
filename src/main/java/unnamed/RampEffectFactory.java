/*
 * Inherits invoke, so each effect it makes carries this factory and its code.
 */
package unnamed;

/** Makes ramp effects. */
public final class RampEffectFactory extends EffectFactory {

    public RampEffectFactory(int code) {
        super(code);
    }
}
