package unnamed;

/** The service that haptic effects run in. */
public class ServiceContext {
}
