/*
 * An EffectFactory kind; an effect's factory field tells which kind made it.
 */
package unnamed;

/** Makes strum effects. */
public final class StrumEffectFactory extends EffectFactory {

    public StrumEffectFactory(int code) {
        super(code);
    }
}
