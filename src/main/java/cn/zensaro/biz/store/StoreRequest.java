package cn.zensaro.biz.store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to keep values for the user on the server.
 */
public final class StoreRequest {

    private StoreRequest() {
    }

    /**
     * The values to keep, by name.
     */
    public static final class Params {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Map<String, String> getValues() {
            return values;
        }
    }
}
