package cn.zensaro.biz.dispatch;

import cn.jiguang.api.JResponse;
import cn.zensaro.biz.dispatch.packet.ProtoMessage;

import java.nio.ByteBuffer;

/**
 * An IM frame of command 100: the request id and result code in its head, a ProtoMessage in its
 * body.
 */
public final class ServerResponse extends JResponse {

    public ServerResponse(byte[] head, ByteBuffer body) {
        super(head, body);
    }

    /**
     * The body read as a ProtoMessage, or null.
     */
    public ProtoMessage getProtoMessage() {
        ByteBuffer copy = body.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return ProtoMessage.parse(bytes);
    }

    @Override
    public String toString() {
        return "ServerResponse{rid=" + rid + ", code=" + code + "}";
    }
}
