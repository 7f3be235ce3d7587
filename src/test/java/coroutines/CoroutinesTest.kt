package coroutines

import continuation.EmptyContext
import continuation.Interceptor
import continuation.Suspended
import dispatch.Dispatched
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import records.Entry
import tasks.CancellableTask

class CoroutinesTest {
    private val interceptor = object : Interceptor {}
    private val completion = object : Suspended {
        override fun getContext() = interceptor
    }

    @Test
    fun contextualLambdaTakesTheCompletionsContextAndReleasesWhatWasIntercepted() {
        val lambda = object : ContextualLambda(3, completion) {}
        assertSame(interceptor, lambda.getContext())
        var detached = false
        lambda.intercepted = Dispatched(completion).apply { state = CancellableTask(DisposableHandle { detached = true }) }
        lambda.releaseIntercepted()
        assertTrue(detached)
        assertSame(Completed.instance, lambda.intercepted)

        val idle = object : ContextualLambda(1, completion) {}
        idle.releaseIntercepted()
        assertSame(Completed.instance, idle.intercepted)
    }

    @Test
    fun restrictedLambdaAcceptsOnlyTheEmptyContext() {
        assertThrows(IllegalArgumentException::class.java) { object : RestrictedLambda(completion) {} }
        val empty = object : Suspended {
            override fun getContext() = EmptyContext.instance
        }
        assertSame(EmptyContext.instance, object : RestrictedLambda(empty) {}.getContext())
        assertSame(EmptyContext.instance, object : RestrictedLambda(null) {}.getContext())
    }

    @Test
    fun lambdasWithoutCompletionReportArityAndRenderAsFunctions() {
        val restricted = object : RestrictedLambda(null) {}
        assertEquals(2, restricted.arity)
        assertEquals("(Any?, Any?) -> Any?", restricted.toString())
        assertEquals("(Any?) -> Any?", object : ContextualLambda(1, null) {}.toString())
        assertEquals(Entry(null, null, null), Placeholders.EMPTY)
    }
}
