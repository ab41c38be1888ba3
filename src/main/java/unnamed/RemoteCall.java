package unnamed;

/** A call made to a remote service. */
public class RemoteCall {
}
