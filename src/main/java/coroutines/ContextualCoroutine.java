package coroutines;

import continuation.ContextElement;
import continuation.ExecutionContext;
import continuation.Interceptor;
import continuation.InterceptorKey;
import continuation.Suspended;

import dispatch.Dispatched;
import dispatch.Markers;

import runtime.Checks;

import tasks.CancellableTask;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Coroutine base that keeps the context it was built with, taken from the completion when none is
 * passed.
 */
public abstract class ContextualCoroutine extends BaseCoroutine {
   public final ExecutionContext _context;
   public transient Suspended intercepted;

   public ContextualCoroutine(Suspended completion, ExecutionContext context) {
      super(completion);
      this._context = context;
   }

   public ContextualCoroutine(Suspended completion) {
      // With a null completion the stored context is null as well.
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public ExecutionContext getContext() {
      ExecutionContext context = this._context;
      Checks.checkNotNull(context);
      return context;
   }

   @Override
   public void releaseIntercepted() {
      // Only a continuation other than this coroutine is released; null or self means nothing was
      // intercepted.
      Suspended current = this.intercepted;
      if (current != null && current != this) {
         ContextElement element = this.getContext().get(InterceptorKey.instance);
         Checks.checkNotNull(element);
         Interceptor interceptor = (Interceptor) element;
         Dispatched dispatched = (Dispatched) current;
         AtomicReferenceFieldUpdater updater;
         // Wait while the reusable slot is still claimed
         do {
            updater = Dispatched.stateUpdater;
         } while (updater.get(dispatched) == Markers.claimed);

         // The state is read again after the spin, and only a cancellable task found there is
         // detached.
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

      // Assigned on every path, including when nothing was intercepted.
      this.intercepted = Completed.instance;
   }
}
