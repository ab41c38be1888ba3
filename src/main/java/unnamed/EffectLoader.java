package unnamed;

/** Loads effects in its service context. */
public final class EffectLoader {

    public final ServiceContext serviceContext;

    public EffectLoader(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }
}
