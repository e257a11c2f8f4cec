package com.obnevio.testing;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.obnevio.module.user.SelectPersonPicActivity;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's pictures for a test (the device's media store): JPEG files in the pictures folder,
 * answered to the image query of the picker, newest first.
 */
public class DevicePictures extends ContentProvider {

    private static final List<File> PICTURES = new ArrayList<>();
    /** The rows that insert made for the camera, by their id. */
    private static final List<File> CAMERA_ROWS = new ArrayList<>();

    /** Takes a small photo (a JPEG of one colour) into the pictures folder and returns its file. */
    public static File take(String name, int rgb) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        PICTURES.add(0, file);
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        return file;
    }

    /**
     * The user taps the avatar, picks a photo and crops it: the system crop writes the picture to
     * the "output" the screen gave it.
     */
    public static void pickAndCropAvatar(Activity screen, View avatar) throws IOException {
        File picked = take("avatar.jpg", 0xffc0a0);
        Screens.click(avatar);
        shadowOf(screen).receiveResult(Screens.started(screen, SelectPersonPicActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("uri", Uri.fromFile(picked).toString()));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        cropped.getParentFile().mkdirs();
        Files.copy(picked.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME});
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            for (File file : PICTURES) {
                cursor.addRow(new Object[]{file.getAbsolutePath(), file.getName()});
            }
        } else if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/")) {
            File file = CAMERA_ROWS.get(Integer.parseInt(uri.getLastPathSegment()));
            cursor.addRow(new Object[]{file.getAbsolutePath(), file.getName()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A new, empty row for the camera to write to, in the pictures folder.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        CAMERA_ROWS.add(new File(dir, "IMG_camera" + CAMERA_ROWS.size() + ".jpg"));
        return Uri.withAppendedPath(uri, String.valueOf(CAMERA_ROWS.size() - 1));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
