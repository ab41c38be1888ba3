package unnamed;

/** Holds the service context of the haptic decoder. */
public final class EffectHolder {

    public ServiceContext serviceContext;
}
