package cn.zensaro.common.task;

/**
 * What runs when a task has finished; it gets the finished task.
 */
public interface TaskContinuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
