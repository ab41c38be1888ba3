package unnamed;

/** Makes system primitive effects for the decoder it was given. */
public final class PrimitiveSystemEffectFactory extends EffectFactory {

    public final PhotoDecoder decoder;

    public PrimitiveSystemEffectFactory(PhotoDecoder decoder, int code) {
        super(code);
        this.decoder = decoder;
    }
}
