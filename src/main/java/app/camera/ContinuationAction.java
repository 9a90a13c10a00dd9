/*
 * Runs one of several follow-up actions when a completion callback fires, chosen by kind. The
 * actions are: forwarding a deferred's outcome to a job or completer, unregistering a listener,
 * building a use case's config, removing a posted callback, resuming the waiters of a shared
 * resource, or dropping a finished job from the active set. owner and context hold the two objects
 * the chosen branch casts to, so kind must match the types passed in, or g fails with
 * ClassCastException. The two-argument constructor fixes kind to 1, and any kind above 5 takes the
 * job-removal branch.
 */
package app.camera;

import camera.impl.Preconditions;
import camera.impl.UseCase;

import g0.ConfigOptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import o6.Job;

import q.WaitableResource;
import q.ActiveJobs;

public final class ContinuationAction implements g6.CompletionHandler {
    /**
     * Selects the branch of g and is fixed at construction.
     */
    public final int kind;
    public final Object context;
    public final Object owner;

    /**
     * Takes context before owner, the reverse of the three-argument constructor's order, and
     * always sets kind 1.
     */
    public ContinuationAction(k1.Completer context, o6.Deferred owner) {
        this.kind = 1;
        this.context = context;
        this.owner = owner;
    }

    /**
     * t is the callback's argument: a Throwable or null for cases 0, 1 and 5, a UseCase for case
     * 3, and unused otherwise. Every branch except case 3 returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object g(Object t) {
        switch (this.kind) {
            case 0: {
                o6.Deferred owner = (o6.Deferred) this.owner;
                o6.CompletableJob context = (o6.CompletableJob) this.context;
                Throwable cause = (Throwable) t;
                // A null cause means success. CancellationException is split from other failures
                // so that cancellation goes to t rather than c0.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        context.t((CancellationException) cause);
                    } else {
                        context.c0(cause);
                    }
                } else {
                    context.P(owner.f());
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                k1.Completer continua = (k1.Completer) this.context;
                o6.Deferred deferred = (o6.Deferred) this.owner;
                Throwable cause = (Throwable) t;
                // Same three-way split as case 0, but onto a completer: cancellation calls b,
                // other failures call c, and success passes deferred.f() to a.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        continua.b();
                    } else {
                        continua.c(cause);
                    }
                } else {
                    continua.a(deferred.f());
                }
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                m.ListenerOwner cameraRepo = (m.ListenerOwner) this.owner;
                m.RemovableListener listener = (m.RemovableListener) this.context;
                // Unregisters the listener from the owner's b. t is not read.
                cameraRepo.b.unregister(listener);
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                HashMap map = (HashMap) this.owner;
                g0.CameraInfo config = (g0.CameraInfo) this.context;
                UseCase id = (UseCase) t;
                Object configPair = map.get(id);
                ConfigOptions result;
                // A missing id calls Preconditions.fail. If that returns, the result is null.
                if (configPair != null) {
                    m0.ConfigPair pair = (m0.ConfigPair) configPair;
                    // The pair's two parts go with config into id.p, whose return value becomes
                    // the result.
                    result = id.p(config, pair.a, pair.b);
                } else {
                    Preconditions.fail("Required value was null.");
                    result = null;
                }

                return result;
            }

            case 4: {
                p6.HandlerDispatcher handler = (p6.HandlerDispatcher) this.owner;
                l0.PostedTask callback = (l0.PostedTask) this.context;
                // Takes the callback off the handler kept in k. t is not read.
                handler.k.removeCallbacks(callback);
                return kotlin.Unit.INSTANCE;
            }

            case 5: {
                List attachedContinuations = (List) this.owner;
                WaitableResource resource = (WaitableResource) this.context;
                Throwable error = (Throwable) t;
                // Resume every waiter with the error or with success, then forget them.
                if (error != null) {
                    Iterator failedIterator = attachedContinuations.iterator();
                    while (failedIterator.hasNext()) {
                        o6.CompletableJob continuation = (o6.CompletableJob) failedIterator.next();
                        continuation.c0(error);
                    }
                } else {
                    Iterator resumedIterator = attachedContinuations.iterator();
                    while (resumedIterator.hasNext()) {
                        o6.CompletableJob continuation = (o6.CompletableJob) resumedIterator.next();
                        continuation.P(kotlin.Unit.INSTANCE);
                    }
                }

                // Removal from f happens under d only after every waiter has been resumed, so the
                // resume calls run without that lock held. removeAll drops all listed
                // continuations in one step.
                synchronized (resource.d) {
                    resource.f.removeAll(attachedContinuations);
                }

                return kotlin.Unit.INSTANCE;
            }

            // The job is removed from jobs while holding the lock object kept in k.
            default: {
                ActiveJobs activeJobs = (ActiveJobs) this.owner;
                Job job = (Job) this.context;
                synchronized (activeJobs.k) {
                    activeJobs.jobs.remove(job);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores owner and context as given. kind decides how g casts them.
     */
    public ContinuationAction(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }
}
