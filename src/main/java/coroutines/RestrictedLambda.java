/*
 * Restricted-context coroutine frame that also acts as a function object with arity fixed at 2;
 * toString renders through LambdaRenderer when there is no completion and otherwise falls back to
 * the superclass text.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

import runtime.LambdaRenderer;
import runtime.ReflectionHolder;

public abstract class RestrictedLambda extends RestrictedCoroutine implements FunctionBase {
   public final int arity;

   public RestrictedLambda(Continuation completion) {
      super(completion);
      this.arity = 2;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      if (this.completion == null) {
         ReflectionHolder.factory.getClass();
         String rendered = LambdaRenderer.render(this);
         return rendered;
      } else {
         return super.toString();
      }
   }
}
