package org.ixdeno.dependencyexecutorservice;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Extends ExecutorService, so the ordinary submit and execute methods stay available for tasks
 * without dependencies, alongside the dependency-aware variants below.
 */
public interface DependencyExecutorService extends ExecutorService {

    /**
     * Submits a task that will only execute after its dependencies have completed.
     */
    <T> Future<T> submitWithDependencies(final Callable<T> task, final Future<?>... dependencies);

    /**
     * Submits a task that will only execute after its dependencies have completed.
     */
    Future<?> submitWithDependencies(final Runnable task, final Future<?>... dependencies);

    /**
     * Submits a task that will only execute after its dependencies have completed.
     */
    <T> Future<T> submitWithDependencies(final Runnable task, final T result, final Future<?>... dependencies);
}
