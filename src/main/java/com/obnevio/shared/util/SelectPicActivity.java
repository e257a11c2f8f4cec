/*
 * Dialog-style activity that lets the user take a photo with the camera or pick one from the
 * gallery, and returns the image's file path to its caller. For the camera it inserts an empty
 * MediaStore image entry and passes its Uri as the capture output; that Uri survives recreation
 * through the saved state. Request code 1 is the camera and 2 the gallery; on success
 * handlePickResult reads the Uri's DATA column and finishes with RESULT_OK and a "photo_path"
 * extra on the launching intent. Cancel, the background or any unhandled touch closes it.
 */
package com.obnevio.shared.util;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

public class SelectPicActivity extends FragmentActivity implements
		View.OnClickListener {
	private Intent resultIntent;

	private TextView takePhotoButton;
	private TextView pickPhotoButton;
	private TextView cancelButton;
	private LinearLayout dialogLayout;

	private Uri photoUri;
	private String picPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_pic_layout);

		dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
		dialogLayout.setOnClickListener(this);
		takePhotoButton = (TextView) findViewById(R.id.btn_take_photo);
		takePhotoButton.setOnClickListener(this);
		pickPhotoButton = (TextView) findViewById(R.id.btn_pick_photo);
		pickPhotoButton.setOnClickListener(this);
		cancelButton = (TextView) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);

		resultIntent = getIntent();
		// The activity can be recreated while the camera is open, and the camera result carries no
		// Uri of its own, so the output Uri must be restored here.
		if (savedInstanceState != null) {
			photoUri = savedInstanceState.getParcelable("photo_uri");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photo_uri", photoUri);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			this.takePhoto();
			break;
		case R.id.btn_pick_photo:
			this.pickPhoto();
			break;
		case R.id.dialog_layout:
			finish();
			break;
		default:
			finish();
			break;
		}
	}

	/**
	 * Starts the camera, storing the photo at a new media store entry.
	 */
	private void takePhoto() {
		String status = Environment.getExternalStorageState();
		// Without mounted external storage nothing happens and the dialog stays open.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			Intent capture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			photoUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			capture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(capture, 1);
		}
	}

	/**
	 * Opens the gallery to pick an image.
	 */
	private void pickPhoto() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(pickIntent, 2);
	}

	/**
	 * Reached only for touches no child view consumed, which close the dialog.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		if (resultCode == RESULT_OK) {
			handlePickResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handlePickResult(final int requestCode, Intent data) {
		// For the camera request the Uri set in takePhoto is used as is; only a gallery result
		// brings a new Uri in data.
		if (requestCode == 2) {
			if (data == null) {
				return;
			}
			photoUri = data.getData();
			if (photoUri == null) {
				return;
			}
		}

		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(photoUri, proj, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			picPath = cursor.getString(columnIndex);
			cursor.close();
		}

		// If no path was found, the activity stays open and no result is set.
		if (picPath != null) {
			resultIntent.putExtra("photo_path", picPath);
			setResult(RESULT_OK, resultIntent);
			finish();
		}
	}

}
