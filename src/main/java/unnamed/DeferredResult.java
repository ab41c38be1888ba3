package unnamed;

import java.util.concurrent.CompletableFuture;

/** The outcome of a remote call, completed once with a response or an error. */
public final class DeferredResult extends CompletableFuture<RemoteResponse> {
}
