/*
 * Only its class sets it apart, since invoke is inherited unchanged.
 */
package unnamed;

/** Makes primitive effects. */
public final class PrimitiveEffectFactory extends EffectFactory {

    public PrimitiveEffectFactory(int code) {
        super(code);
    }
}
