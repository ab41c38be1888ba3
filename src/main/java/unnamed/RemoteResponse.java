package unnamed;

/** The answer to a remote call. */
public class RemoteResponse {
}
