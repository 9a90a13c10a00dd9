package camera.video;

import java.util.concurrent.CompletableFuture;

/** Completes surface once the surface is no longer in use. */
public class Closer {
    public final CompletableFuture<Object> surface = new CompletableFuture<>();
}
