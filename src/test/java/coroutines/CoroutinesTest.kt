/*
 * Tests the coroutine base classes through two minimal subclasses. ContextualLambda takes its
 * context from the completion and releases an intercepted dispatched continuation.
 * RestrictedLambda accepts only an empty context. Both render by arity when they have no
 * completion.
 */
package coroutines

import dispatch.Dispatched
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tasks.CancellableTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CoroutinesTest {
    /**
     * An interceptor that returns the continuation unchanged; it gives the context a
     * ContinuationInterceptor element that can be compared by identity.
     */
    private val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }
    private val completion = completion(interceptor)

    private fun completion(context: CoroutineContext) = object : Continuation<Any?> {
        override val context = context
        override fun resumeWith(result: Result<Any?>) {}
    }

    /** The coroutine classes leave resumeWith to their subclasses. */
    private class Contextual(arity: Int, completion: Continuation<Any?>?) : ContextualLambda(arity, completion) {
        override fun resumeWith(result: Result<Any?>) {}
    }

    private class Restricted(completion: Continuation<Any?>?) : RestrictedLambda(completion) {
        override fun resumeWith(result: Result<Any?>) {}
    }

    @Test
    fun contextualLambdaTakesTheCompletionsContextAndReleasesWhatWasIntercepted() {
        val lambda = Contextual(3, completion)
        assertSame(interceptor, lambda.context)
        var detached = false
        // A Dispatched whose state is a CancellableTask. Releasing it must detach the parent
        // handle, which sets the flag.
        lambda.intercepted = Dispatched(completion).apply { state = CancellableTask(DisposableHandle { detached = true }) }
        lambda.releaseIntercepted()
        assertTrue(detached)
        // After release, the field holds the Completed sentinel.
        assertSame(Completed.instance, lambda.intercepted)

        // When nothing was intercepted, release still ends with the sentinel and throws nothing.
        val idle = Contextual(1, completion)
        idle.releaseIntercepted()
        assertSame(Completed.instance, idle.intercepted)
    }

    @Test
    fun restrictedLambdaAcceptsOnlyTheEmptyContext() {
        // The completion's context carries the interceptor, so it is not empty and construction is
        // rejected.
        assertThrows(IllegalArgumentException::class.java) { Restricted(completion) }
        assertSame(EmptyCoroutineContext, Restricted(completion(EmptyCoroutineContext)).context)
        // A null completion counts as the empty context.
        assertSame(EmptyCoroutineContext, Restricted(null).context)
    }

    @Test
    fun lambdasWithoutCompletionReportArityAndRenderAsFunctions() {
        val restricted = Restricted(null)
        assertEquals(2, restricted.arity)
        // Restricted has an arity of 2, so it renders with two parameters.
        assertEquals("(Any?, Any?) -> Any?", restricted.toString())
        assertEquals("(Any?) -> Any?", Contextual(1, null).toString())
        assertEquals(Triple(null, null, null), Placeholders.EMPTY)
    }
}
