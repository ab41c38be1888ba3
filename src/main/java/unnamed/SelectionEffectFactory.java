/*
 * Differs from the sibling factories only in class; the caller supplies the code.
 */
package unnamed;

/** Makes selection effects. */
public final class SelectionEffectFactory extends EffectFactory {

    public SelectionEffectFactory(int code) {
        super(code);
    }
}
