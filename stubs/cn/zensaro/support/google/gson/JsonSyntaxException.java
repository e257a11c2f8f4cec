// Stand-in for Gson's JsonSyntaxException as relocated into the IM SDK (not served by any registry): malformed JSON, or JSON of another shape than asked for.
package cn.zensaro.support.google.gson;

public class JsonSyntaxException extends RuntimeException {

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
