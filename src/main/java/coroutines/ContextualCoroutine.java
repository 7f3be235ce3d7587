/*
 * Base for coroutine frames that carry a coroutine context, given directly or taken from the
 * completion continuation. getContext returns the stored context and throws when it is null.
 * releaseIntercepted acts when it holds an intercepted continuation other than this frame. It
 * waits until that continuation's shared state slot is no longer marked as claimed and detaches
 * any cancellable task found there, then sets intercepted to the Completed marker.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import dispatch.Dispatched;
import dispatch.Markers;

import kotlin.jvm.internal.Intrinsics;

import tasks.CancellableTask;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContextualCoroutine extends BaseCoroutine {
   public final CoroutineContext _context;
   public transient Continuation intercepted;

   public ContextualCoroutine(Continuation completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }

   public ContextualCoroutine(Continuation completion) {
      // Takes the context from the completion; with a null completion the context is null and
      // getContext throws.
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      Intrinsics.checkNotNull(context);
      return context;
   }

   @Override
   public void releaseIntercepted() {
      Continuation current = this.intercepted;
      if (current != null && current != this) {
         // The context must hold a ContinuationInterceptor; if it has none, checkNotNull throws
         // here.
         CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
         Intrinsics.checkNotNull(element);
         ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
         Dispatched dispatched = (Dispatched) current;
         AtomicReferenceFieldUpdater updater;
         // Wait while the reusable slot is still claimed
         do {
            updater = Dispatched.stateUpdater;
         } while (updater.get(dispatched) == Markers.claimed);

         Object state = updater.get(dispatched);
         CancellableTask task;
         if (state instanceof CancellableTask) {
            task = (CancellableTask) state;
         } else {
            task = null;
         }

         if (task != null) {
            task.detach();
         }
      }

      // Set whichever branch ran, so the frame ends up marked as released.
      this.intercepted = Completed.instance;
   }
}
