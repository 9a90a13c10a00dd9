package futures;

import app.camera2.FutureUtil;

import concurrent.PendingFuture;

public final class CompletedFuture {
    /** A future already completed with null. */
    public static final PendingFuture EMPTY = FutureUtil.getFuture(completer -> {
        completer.a(null);
        return "EMPTY";
    });
}
