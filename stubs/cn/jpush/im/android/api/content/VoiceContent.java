// Stand-in for the JMessage SDK's VoiceContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * A received voice message; this app sends none.
 */
public class VoiceContent extends MediaContent {

    VoiceContent() {
        super(ContentType.voice);
    }
}
