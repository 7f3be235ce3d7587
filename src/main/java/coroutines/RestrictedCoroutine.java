package coroutines;

import continuation.EmptyContext;
import continuation.ExecutionContext;
import continuation.Suspended;

public abstract class RestrictedCoroutine extends BaseCoroutine {
   public RestrictedCoroutine(Suspended completion) {
      super(completion);
      // A null completion is accepted; any other must carry the empty context that getContext
      // always reports.
      if (completion != null && completion.getContext() != EmptyContext.instance) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
   }

   @Override
   public final ExecutionContext getContext() {
      return EmptyContext.instance;
   }
}
