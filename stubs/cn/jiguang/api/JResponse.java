// Stand-in for the JCore SDK's JResponse (jcore-android, not served by any registry): the base of a response frame.
package cn.jiguang.api;

import java.nio.ByteBuffer;

/**
 * A response frame: a head and a body. The head starts with the request id (8 bytes) and the
 * result code (4 bytes), big-endian.
 */
public abstract class JResponse {

    public int code;
    protected long rid;
    protected final byte[] head;
    protected final ByteBuffer body;

    protected JResponse(byte[] head, ByteBuffer body) {
        this.head = head;
        this.body = body;
        if (head != null && head.length >= 12) {
            ByteBuffer buffer = ByteBuffer.wrap(head);
            rid = buffer.getLong();
            code = buffer.getInt();
        }
    }

    public long getRid() {
        return rid;
    }
}
