package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One REST call of the SDK: built, sent through the NativeHttpClient, its answer read. Runs on
 * the http thread, or on the caller's thread when made synchronous.
 */
public abstract class AbstractTask {

    /** The answer did not come. */
    static final int CODE_NO_CONNECTION = 871104;

    public static final ThreadPoolExecutor httpTaskExecutor =
            new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    private final boolean sync;

    protected AbstractTask(boolean sync) {
        this.sync = sync;
    }

    public void execute() {
        if (sync) {
            run();
        } else {
            httpTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AbstractTask.this.run();
                }
            });
        }
    }

    private void run() {
        JsonObject request = new JsonObject();
        request.addProperty("op", getOp());
        writeParams(request);
        JsonObject answer;
        try {
            answer = new JsonParser().parse(ApiUtils.getNativeHttpClient().request(request.toString())).getAsJsonObject();
        } catch (IOException e) {
            onResult(CODE_NO_CONNECTION, e.getMessage(), null);
            return;
        }
        JsonElement desc = answer.get("desc");
        onResult(answer.get("code").getAsInt(), desc == null || desc.isJsonNull() ? null : desc.getAsString(), answer);
    }

    /**
     * The call's name on the wire.
     */
    protected abstract String getOp();

    protected abstract void writeParams(JsonObject request);

    /**
     * The answer; answer is null when none came.
     */
    protected abstract void onResult(int code, String desc, JsonObject answer);
}
