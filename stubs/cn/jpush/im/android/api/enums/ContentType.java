// Stand-in for the JMessage SDK's ContentType (jmessage-android, not served by any registry): the constants callers use.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    voice,
    location,
    video,
    file,
    custom,
    prompt,
    unknown
}
