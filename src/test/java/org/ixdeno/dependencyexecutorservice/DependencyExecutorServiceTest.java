/*
 * Builds executors through the DependencyExecutors factory and checks four behaviours. These are
 * use of a supplied thread factory, ordering of dependent tasks, forwarding of shutdown calls, and
 * that a cancelled dependency fails its dependents in a chain. Each test creates its own executor.
 */
package org.ixdeno.dependencyexecutorservice;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import org.junit.Test;

public class DependencyExecutorServiceTest {

    @Test
    public void factoryUsesTheGivenThreadFactory() throws Exception {
        final DependencyExecutorService executor = DependencyExecutors.newCachedThreadPool(runnable -> new Thread(runnable, "given"));
        assertEquals("given", executor.submit(() -> Thread.currentThread().getName()).get());
    }

    @Test(expected = RejectedExecutionException.class)
    public void runsTasksAfterDependenciesUntilShutdown() throws Exception {
        final DependencyExecutorService executor = DependencyExecutors.newSingleThreadExecutor();
        final CompletableFuture<?> open = new CompletableFuture<>();
        final Future<String> a = executor.submitWithDependencies(() -> { }, "a");
        // b runs only after a finishes, so a.get() returns "a" and b yields "a" + "b" = "ab".
        final Future<String> b = executor.submitWithDependencies(() -> a.get() + "b", a);
        // open is completed outside the executor. c's isDone check can return true only because
        // its wrapper blocked until the complete call that follows.
        final Future<Boolean> c = executor.submitWithDependencies(open::isDone, a, b, open);
        open.complete(null);
        assertEquals("ab", b.get());
        assertTrue(c.get());
        executor.shutdown();
        // With nothing left queued, termination finishes within the timeout, and shutdownNow has
        // no pending tasks to return.
        assertTrue(executor.isShutdown() && executor.awaitTermination(1, TimeUnit.SECONDS)
                && executor.isTerminated() && executor.shutdownNow().isEmpty());
        // Submitting after shutdown is refused by the delegate, which raises the
        // RejectedExecutionException the test expects.
        executor.submitWithDependencies(open::isDone);
    }

    @Test(expected = ExecutionException.class)
    public void failedOrCancelledDependencyStopsTask() throws Exception {
        final DependencyExecutorService executor = DependencyExecutors.newCachedThreadPool();
        final Future<?> cancelled = new CompletableFuture<>();
        cancelled.cancel(true);
        // The cancelled future's get throws CancellationException and fails the inner task. The
        // outer task's get on the inner future then throws, so the final get raises
        // ExecutionException.
        executor.submitWithDependencies(() -> { }, executor.submitWithDependencies(() -> { }, cancelled)).get();
    }
}
