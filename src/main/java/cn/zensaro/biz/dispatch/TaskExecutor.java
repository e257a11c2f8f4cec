/*
 * Runs each request on the shared Task executor: it checks that the handler still wants an answer,
 * sends the handler's request through JCore, and wraps the JSON answer as a frame body {type,
 * payload}. That body, with a head built from the handler's rid, goes to MessageDispatcher as
 * command 100, the same path that frames from the connection take. A connection failure goes to
 * the handler's onNoConnection instead.
 */
package cn.zensaro.biz.dispatch;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.dispatch.tasks.MessageHandler;
import cn.zensaro.common.executor.Task;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import cn.zensaro.util.CancelChecker;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Sends the requests of the SDK through JCore, one after the other, and hands each answer to the
 * frame dispatch as a command-100 frame, as the connection would.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static void execute(final MessageHandler task, final CancelChecker checker) {
        Task.executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null, paused or cancelled handler is skipped without sending anything or
                // calling back.
                if (task == null || task.isPaused() || (checker != null && checker.isCancelled())) {
                    return;
                }
                String answer;
                try {
                    answer = JCoreInterface.request(task.toRequest().toString());
                } catch (IOException e) {
                    task.onNoConnection(e.getMessage());
                    return;
                }
                // A 12-byte big-endian head: the 8-byte rid followed by a 4-byte result code that
                // is always 0, so the dispatch treats every answer that reaches it as a success.
                byte[] head = ByteBuffer.allocate(12).putLong(task.getRid()).putInt(0).array();
                JsonObject body = new JsonObject();
                body.addProperty("type", task.getResponseType());
                // The answer must be JSON; a malformed answer throws here and nothing is
                // dispatched.
                body.add("payload", new JsonParser().parse(answer));
                MessageDispatcher.dispatch(100, head, body.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
