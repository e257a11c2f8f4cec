// Stand-in for the JMessage SDK's PromptContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

public class PromptContent extends MessageContent {

    private final String promptText;

    public PromptContent(String promptText) {
        super(ContentType.prompt);
        this.promptText = promptText;
    }

    public String getPromptText() {
        return promptText;
    }

    @Override
    protected void writeJson(JsonObject object) {
        object.addProperty("promptText", promptText);
    }
}
