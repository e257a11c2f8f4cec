// Stand-in for the JMessage SDK's FileContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * A received file message; this app sends none.
 */
public class FileContent extends MediaContent {

    FileContent() {
        super(ContentType.file);
    }
}
