// Stand-in for the JMessage SDK's ImageContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageContent extends MediaContent {

    private int width;
    private int height;
    private String localThumbnailPath;

    ImageContent() {
        super(ContentType.image);
    }

    /**
     * An image to send: its size is read from the file, its bytes are uploaded when sent.
     */
    public ImageContent(File file) throws FileNotFoundException {
        super(ContentType.image);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(file == null ? "null" : file.getPath());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        format = dot >= 0 ? name.substring(dot + 1) : "";
        fileSize = file.length();
        localPath = file.getAbsolutePath();
        // Here the thumbnail path is simply the full image's own path, and no smaller copy is
        // made, unlike the JMessage SDK, which builds a scaled thumbnail file when an image
        // content is created from a file.
        localThumbnailPath = localPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLocalThumbnailPath(String localThumbnailPath) {
        this.localThumbnailPath = localThumbnailPath;
    }

    @Override
    public void onDownloaded(String path) {
        super.onDownloaded(path);
        localThumbnailPath = path;
    }

    @Override
    public void clearLocalInfosWhenSend() {
        super.clearLocalInfosWhenSend();
        localThumbnailPath = null;
    }

    @Override
    protected void writeJson(JsonObject object) {
        super.writeJson(object);
        object.addProperty("width", width);
        object.addProperty("height", height);
    }

    @Override
    protected void readJson(JsonObject object) {
        super.readJson(object);
        width = (int) number(object, "width");
        height = (int) number(object, "height");
    }
}
