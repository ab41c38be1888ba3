/*
 * Effect factory that keeps only the code it passes to EffectFactory.
 */
package unnamed;

/** Makes waveform effects. */
public final class WaveformEffectFactory extends EffectFactory {

    public WaveformEffectFactory(int code) {
        super(code);
    }
}
