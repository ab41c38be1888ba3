package unnamed;

/** Gets the outcome of a remote call. */
public interface ResponseCallback {

    void complete2(RemoteCall call, RemoteResponse response);

    void completeExceptionally2(RemoteCall call, Throwable throwable);
}
