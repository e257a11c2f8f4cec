// Stand-in for the JMessage SDK's TextContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        super(ContentType.text);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void writeJson(JsonObject object) {
        object.addProperty("text", text);
    }

    @Override
    public String toString() {
        return text;
    }
}
