package s6;

import java.util.concurrent.CancellationException;

/** Ends a flow early on behalf of collector i. */
public class FlowAbortedException extends CancellationException {
    public final Object i;

    public FlowAbortedException(Object i) {
        super("Flow was aborted, no more elements needed");
        this.i = i;
    }
}
