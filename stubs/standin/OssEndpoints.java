// Part of the stand-in business server (see BusinessServer): the object storage the app uploads
// pictures to. The OSS SDK (ImageUploader, OssClientFactory) puts and deletes objects of the
// bucket "operates" at http://operates.oss-cn-beijing.aliyuncs.com/<key>; the app saves public
// URLs of the same objects under its own hosts (files.oss.example, files.example, oss.example,
// images.example, bucket.example: prefix + key), from which Glide and Fresco fetch them. Paths
// here are object keys, so these hosts are routed by host. The bytes are kept in memory.
package standin;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class OssEndpoints {

    /** The host the SDK builds from the bucket and the app's endpoint (virtual-hosted style). */
    static final String BUCKET_HOST = "operates.oss-cn-beijing.aliyuncs.com";
    /** The hosts of the public URLs the app saves; each serves the bucket's objects by key. */
    static final String[] PUBLIC_HOSTS = {"files.oss.example", "files.example", "oss.example",
            "images.example", "bucket.example"};

    private static final Map<String, StoredObject> OBJECTS = new HashMap<>();
    private static final AtomicLong REQUESTS = new AtomicLong();

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private OssEndpoints() {
    }

    static void register() {
        BusinessServer.routeHost(BUCKET_HOST, OssEndpoints::bucket);
        for (String host : PUBLIC_HOSTS) {
            BusinessServer.routeHost(host, OssEndpoints::download);
        }
    }

    /** PutObject and DeleteObject, the calls the app makes through the SDK; GET reads back. */
    private static Object bucket(BusinessServer.Request request) throws Exception {
        String key = key(request);
        switch (request.method) {
            case "PUT":
                return put(key, request);
            case "DELETE":
                synchronized (OssEndpoints.class) {
                    OBJECTS.remove(key);
                }
                // OSS answers a delete with 204 whether or not the object was there
                return reply(204, new byte[0]);
            default:
                return download(request);
        }
    }

    private static Object put(String key, BusinessServer.Request request) throws Exception {
        if (key.isEmpty()) {
            return error(400, "InvalidObjectName", "The specified object is not valid.");
        }
        String type = request.headers.get("content-type");
        synchronized (OssEndpoints.class) {
            OBJECTS.put(key, new StoredObject(request.body,
                    type != null && !type.isEmpty() ? type : contentType(key)));
        }
        // The SDK's PutObject parser reads ETag (quoted upper-case MD5 of the content),
        // x-oss-request-id, and x-oss-hash-crc64ecma (unsigned decimal) for its CRC check.
        BusinessServer.Reply reply = reply(200, new byte[0]);
        reply.headers.put("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(request.body)) + "\"");
        reply.headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(request.body)));
        return reply;
    }

    /** GET of an object by its key, from the bucket's host or a public URL's host. */
    private static Object download(BusinessServer.Request request) {
        String key = key(request);
        StoredObject object;
        synchronized (OssEndpoints.class) {
            object = OBJECTS.get(key);
        }
        if (object == null) {
            return error(404, "NoSuchKey", "The specified key does not exist.");
        }
        BusinessServer.Reply reply = reply(200, object.bytes);
        reply.headers.put("Content-Type", object.contentType);
        return reply;
    }

    /** The object key: the path without its leading slash (already decoded). */
    private static String key(BusinessServer.Request request) {
        return request.path.startsWith("/") ? request.path.substring(1) : request.path;
    }

    private static BusinessServer.Reply reply(int status, byte[] body) {
        BusinessServer.Reply reply = new BusinessServer.Reply(status, body);
        reply.headers.put("x-oss-request-id", String.format(Locale.ROOT, "%024X", REQUESTS.incrementAndGet()));
        return reply;
    }

    /** An error in the XML shape the SDK parses into a ServiceException. */
    private static BusinessServer.Reply error(int status, String code, String message) {
        BusinessServer.Reply reply = reply(status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n"
                + "  <Code>" + code + "</Code>\n  <Message>" + message + "</Message>\n"
                + "  <HostId>" + BUCKET_HOST + "</HostId>\n</Error>").getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Type", "application/xml");
        return reply;
    }

    private static String contentType(String key) {
        String type = URLConnection.guessContentTypeFromName(key);
        return type != null ? type : "application/octet-stream";
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return text.toString();
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all ones in and out). */
    private static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}
