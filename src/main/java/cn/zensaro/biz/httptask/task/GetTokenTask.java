package cn.zensaro.biz.httptask.task;

import com.google.gson.JsonObject;

/**
 * Fetches the token the media store asks for; fetched once per login.
 */
public final class GetTokenTask extends AbstractTask {

    private static volatile String token;

    public GetTokenTask(boolean sync) {
        super(sync);
    }

    /**
     * Login and logout: the token is fetched again when next needed.
     */
    public static void resetFlag() {
        token = null;
    }

    /**
     * The token fetched since the last login or logout, or null.
     */
    public static String getToken() {
        return token;
    }

    @Override
    public void execute() {
        if (token == null) {
            super.execute();
        }
    }

    @Override
    protected String getOp() {
        return "getToken";
    }

    @Override
    protected void writeParams(JsonObject request) {
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        if (code == 0) {
            token = answer.get("token").getAsString();
        }
    }
}
