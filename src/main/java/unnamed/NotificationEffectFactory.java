/*
 * An EffectFactory whose effects record this factory and its code.
 */
package unnamed;

/** Makes notification effects. */
public final class NotificationEffectFactory extends EffectFactory {

    public NotificationEffectFactory(int code) {
        super(code);
    }
}
