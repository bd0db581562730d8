/*
 * Builds DependencyExecutorService instances from the standard java.util.concurrent.Executors
 * pools: each public factory creates the matching JDK pool with its own arguments and hands it to
 * one package-private method, which wraps it in DependencyExecutorServiceImpl as the delegate.
 */
package org.ixdeno.dependencyexecutorservice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DependencyExecutors {

    /**
     * Private so the class only serves as a holder of static factories.
     */
    private DependencyExecutors() {
    }

    // Factory Method delegates here
    static DependencyExecutorService newDependencyExecutorWithDelegate(final ExecutorService delegate) {
        // Every public factory funnels through here, so a change to how the wrapper is built
        // applies to all of them.
        return new DependencyExecutorServiceImpl(delegate);
    }

    public static DependencyExecutorService newFixedThreadPool(final int nThreads) {
        // nThreads goes straight to Executors.newFixedThreadPool, which throws
        // IllegalArgumentException for values below 1.
        return newDependencyExecutorWithDelegate(Executors.newFixedThreadPool(nThreads));
    }

    public static DependencyExecutorService newFixedThreadPool(final int nThreads, final ThreadFactory threadFactory) {
        return newDependencyExecutorWithDelegate(Executors.newFixedThreadPool(nThreads, threadFactory));
    }

    public static DependencyExecutorService newSingleThreadExecutor() {
        return newDependencyExecutorWithDelegate(Executors.newSingleThreadExecutor());
    }

    public static DependencyExecutorService newSingleThreadExecutor(final ThreadFactory threadFactory) {
        return newDependencyExecutorWithDelegate(Executors.newSingleThreadExecutor(threadFactory));
    }

    public static DependencyExecutorService newCachedThreadPool() {
        return newDependencyExecutorWithDelegate(Executors.newCachedThreadPool());
    }

    public static DependencyExecutorService newCachedThreadPool(final ThreadFactory threadFactory) {
        return newDependencyExecutorWithDelegate(Executors.newCachedThreadPool(threadFactory));
    }
}
