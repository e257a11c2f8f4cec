package cn.zensaro.biz.dispatch.packet;

/**
 * Something waiting for an answer from the IM server.
 */
public abstract class MessageHandler {

    protected volatile boolean cancelled;
    protected volatile boolean paused;

    /**
     * The answer (or a pushed frame) for this handler.
     */
    public abstract void handle(ProtoMessage msg);

    /**
     * The caller gave up: an answer that still comes is dropped.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Not to be sent (again) for now.
     */
    public void pause() {
        paused = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPaused() {
        return paused;
    }
}
