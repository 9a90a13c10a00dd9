package app.camera;

import camera.impl.h1_2;
import camera.impl.v2_2;

import g0.d3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import o6.n1_2;

import q.a2_2;
import q.i3_2;

/**
 * kind picks the action. owner and context are cast per kind, so they must match it.
 */
public final class ContinuationAction implements g6.l_2 {
    public final int kind;
    public final Object context;
    public final Object owner;

    public ContinuationAction(k1.i_2 context, o6.f0_2 owner) {
        this.kind = 1;
        this.context = context;
        this.owner = owner;
    }

    /**
     * In cases 0 and 1, a CancellationException cancels the waiter, and any other Throwable fails
     * it. Only a null cause reads the deferred's result.
     */
    @Override
    public final Object g(Object t) {
        switch (this.kind) {
            case 0: {
                o6.f0_2 owner = (o6.f0_2) this.owner;
                o6.r_2 context = (o6.r_2) this.context;
                Throwable cause = (Throwable) t;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        context.t((CancellationException) cause);
                    } else {
                        context.c0(cause);
                    }
                } else {
                    context.P(owner.f());
                }

                return t5.l_2.a;
            }
            case 1: {
                k1.i_2 continua = (k1.i_2) this.context;
                o6.f0_2 deferred = (o6.f0_2) this.owner;
                Throwable cause = (Throwable) t;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        continua.b();
                    } else {
                        continua.c(cause);
                    }
                } else {
                    continua.a(deferred.f());
                }
                return t5.l_2.a;
            }

            case 2: {
                m.g_2 cameraRepo = (m.g_2) this.owner;
                m.f_2 listener = (m.f_2) this.context;
                cameraRepo.b.e(listener);
                return t5.l_2.a;
            }

            case 3: {
                HashMap map = (HashMap) this.owner;
                g0.c0_2 config = (g0.c0_2) this.context;
                v2_2 id = (v2_2) t;
                Object configPair = map.get(id);
                d3 result;
                // A missing id calls h1_2.f. If that returns, the result is null.
                if (configPair != null) {
                    m0.e_2 pair = (m0.e_2) configPair;
                    result = id.p(config, pair.a, pair.b);
                } else {
                    h1_2.f("Required value was null.");
                    result = null;
                }

                return result;
            }

            case 4: {
                p6.d_2 handler = (p6.d_2) this.owner;
                l0.f_2 callback = (l0.f_2) this.context;
                handler.k.removeCallbacks(callback);
                return t5.l_2.a;
            }

            case 5: {
                List attachedContinuations = (List) this.owner;
                a2_2 resource = (a2_2) this.context;
                Throwable error = (Throwable) t;
                // Resume every waiter with the error or with success, then forget them.
                if (error != null) {
                    Iterator failedIterator = attachedContinuations.iterator();
                    while (failedIterator.hasNext()) {
                        o6.r_2 continuation = (o6.r_2) failedIterator.next();
                        continuation.c0(error);
                    }
                } else {
                    Iterator resumedIterator = attachedContinuations.iterator();
                    while (resumedIterator.hasNext()) {
                        o6.r_2 continuation = (o6.r_2) resumedIterator.next();
                        continuation.P(t5.l_2.a);
                    }
                }

                synchronized (resource.d) {
                    resource.f.removeAll(attachedContinuations);
                }

                return t5.l_2.a;
            }

            // The job is removed from w_3 while holding the lock object kept in k.
            default: {
                i3_2 activeJobsLock = (i3_2) this.owner;
                n1_2 job = (n1_2) this.context;
                Object activeJobs = activeJobsLock.k;
                Object lock = activeJobs;
                synchronized (lock) {
                    activeJobsLock.w_3.remove(job);
                }
                return t5.l_2.a;
            }
        }
    }

    /**
     * The argument order is owner then context, the reverse of the field order.
     */
    public ContinuationAction(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }
}
