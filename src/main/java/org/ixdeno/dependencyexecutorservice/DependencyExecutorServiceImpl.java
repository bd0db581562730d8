/*
 * Wraps each task in a callable that first calls get on every dependency future and only then runs
 * the task. All three submitWithDependencies overloads end in the Callable form, which uses the
 * inherited submit. That submit builds a future task and passes it to execute, which forwards it
 * to the delegate. The lifecycle methods also forward to the delegate, so the shutdown and
 * termination state is the delegate's own.
 */
package org.ixdeno.dependencyexecutorservice;

import java.util.List;
import java.util.concurrent.*;

/**
 * Runs tasks on a delegate, each after its dependencies have completed.
 */
class DependencyExecutorServiceImpl extends AbstractExecutorService implements DependencyExecutorService {

    private final ExecutorService delegate;

    DependencyExecutorServiceImpl(final ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T> Future<T> submitWithDependencies(final Callable<T> task, final Future<?>... dependencies) {
        // Dependencies are awaited in array order, and the wrapper holds a delegate thread while
        // it blocks. If any get throws, task.call is skipped and the returned future fails with an
        // ExecutionException. An empty array runs the task at once.
        return submit(() -> {
            for (final Future<?> dependency : dependencies) {
                dependency.get();
            }
            return task.call();
        });
    }

    @Override
    public Future<?> submitWithDependencies(final Runnable task, final Future<?>... dependencies) {
        // Passes a null result, so get on the returned future yields null once the runnable has
        // finished.
        return submitWithDependencies(task, null, dependencies);
    }

    @Override
    public <T> Future<T> submitWithDependencies(final Runnable task, final T result, final Future<?>... dependencies) {
        // Executors.callable runs the runnable and then returns the given result.
        return submitWithDependencies(Executors.callable(task, result), dependencies);
    }

    @Override
    public void execute(final Runnable command) {
        // Every submission reaches the delegate here, because the inherited submit routes through
        // execute.
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
