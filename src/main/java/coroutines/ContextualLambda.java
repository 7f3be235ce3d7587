/*
 * Context-carrying coroutine frame that also acts as a function object with the arity given to its
 * constructor; toString renders the lambda through LambdaRenderer only when there is no
 * completion, and otherwise uses the superclass text.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

import runtime.LambdaRenderer;
import runtime.ReflectionHolder;

public abstract class ContextualLambda extends ContextualCoroutine implements FunctionBase {
   public final int arity;

   public ContextualLambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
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
