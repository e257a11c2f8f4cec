/*
 * A small promise: a task completes at most once, with a value or an exception. Continuations
 * registered before completion are queued and dispatched when it completes, and those registered
 * after are dispatched at once. submit runs a Callable on an executor and completes the task with
 * its outcome; continueWith and continueWithTask chain a new task that completes from the
 * continuation. Every continuation body runs on backgroundExecutor, whichever thread completed the
 * task.
 */
package cn.zensaro.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The result of work that finishes later: a value or an error. Continuations run after it, on
 * the background executor.
 */
public class Task<TResult> {

    /**
     * A cached pool creates threads as needed and reuses them, so several continuations can run in
     * parallel; uiExecutor posts to the main looper instead.
     */
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    public static final Executor uiExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private final Object lock = new Object();
    private boolean completed;
    private TResult result;
    private Exception error;
    /**
     * Set to null at completion; whenDone never adds to it after that, because it checks completed
     * first under the same lock.
     */
    private List<Runnable> continuations = new ArrayList<>();

    private Task() {
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        Task<TResult> task = new Task<>();
        task.complete(value, null);
        return task;
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return submit(callable, backgroundExecutor);
    }

    public static <TResult> Task<TResult> submit(final Callable<TResult> callable, Executor executor) {
        final Task<TResult> task = new Task<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.complete(callable.call(), null);
                } catch (Exception e) {
                    task.complete(null, e);
                }
            }
        });
        return task;
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /**
     * Runs the continuation with this task once it has finished; the new task gets its return
     * value, or its exception as the error.
     */
    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final TaskContinuation<?, TContinuationResult> continuation) {
        final Task<TContinuationResult> next = new Task<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast is unchecked. An exception thrown by then becomes the error of
                    // next, and a returned value becomes its result even when this task failed, so
                    // the continuation has to inspect getError itself.
                    next.complete(((TaskContinuation<TResult, TContinuationResult>) continuation).then(Task.this), null);
                } catch (Exception e) {
                    next.complete(null, e);
                }
            }
        });
        return next;
    }

    /**
     * Like continueWith, for a continuation that returns a task: the new task finishes with it.
     */
    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final TaskContinuation<?, Task<TContinuationResult>> continuation) {
        final Task<TContinuationResult> next = new Task<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                try {
                    final Task<TContinuationResult> inner =
                            ((TaskContinuation<TResult, Task<TContinuationResult>>) continuation).then(Task.this);
                    // A null returned task completes next with neither a result nor an error.
                    if (inner == null) {
                        next.complete(null, null);
                        return;
                    }
                    inner.whenDone(new Runnable() {
                        @Override
                        public void run() {
                            // next mirrors the inner task's outcome, so the chain waits for the
                            // inner work, not just for then to return.
                            next.complete(inner.getResult(), inner.getError());
                        }
                    });
                } catch (Exception e) {
                    next.complete(null, e);
                }
            }
        });
        return next;
    }

    private void whenDone(final Runnable runnable) {
        boolean run;
        synchronized (lock) {
            // The completed check and the enqueue share one lock, so a runnable is either queued
            // before complete takes the list or sees completed and is dispatched now; it can't be
            // lost between the two.
            run = completed;
            if (!run) {
                continuations.add(new Runnable() {
                    @Override
                    public void run() {
                        backgroundExecutor.execute(runnable);
                    }
                });
            }
        }
        if (run) {
            backgroundExecutor.execute(runnable);
        }
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> pending;
        synchronized (lock) {
            // A second completion is ignored, so the first result or error stands.
            if (completed) {
                return;
            }
            completed = true;
            result = value;
            error = e;
            pending = continuations;
            continuations = null;
            lock.notifyAll();
        }
        // Pending continuations run outside the lock; each only hands its runnable to
        // backgroundExecutor, so complete returns without waiting for them.
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }
}
