package unnamed;

/** Makes system effects for the decoder it was given. */
public final class SystemEffectFactory extends EffectFactory {

    public final PhotoDecoder decoder;

    public SystemEffectFactory(PhotoDecoder decoder, int code) {
        super(code);
        this.decoder = decoder;
    }
}
