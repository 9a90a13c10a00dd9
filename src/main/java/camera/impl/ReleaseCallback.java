/*
 * Completion callback whose behaviour depends on kind. Kind 0 resolves a weakly held controller
 * and, if it is still alive, queues a kind-0 DispatchTask on its executor. Every other kind
 * decrements a reference counter, closing it when the count reaches zero during closing, then
 * passes the result on to the counter's next callback.
 */
package camera.impl;

import java.lang.ref.WeakReference;

public final class ReleaseCallback implements CompletionCallback {
    public final int kind;
    public final Object target;

    public ReleaseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(CompletionResult result) throws Exception {
        switch (kind) {
            case 0: {
                RefHolder holder = (RefHolder) target;
                Controller controller = ((WeakReference<Controller>) holder.ref).get();
                if (controller != null) {
                    controller.executor.execute(new DispatchTask(0, controller));
                }
                break;
            }
            default: {
                ReferenceCounter counter = (ReferenceCounter) target;
                CompletionCallback next;
                synchronized (counter.lock) {
                    if (--counter.count == 0 && counter.closing) {
                        counter.close();
                    }
                    // next is read under the lock but invoked outside it, so the chained callback
                    // never runs while counter.lock is held.
                    next = counter.next;
                }
                if (next != null) {
                    next.onComplete(result);
                }
                break;
            }
        }
    }
}
