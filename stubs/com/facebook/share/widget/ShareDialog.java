package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.facebook.share.model.SharePhotoContent;

/**
 * Stand-in for Facebook's share dialog; Facebook's servers and app are not reached here. It shows
 * the photos that would be shared in a plain dialog, and posts nothing.
 */
public class ShareDialog {
	public static boolean canShow(Class<?> contentType) {
		// Always true, for any content type; the real check can answer false.
		return true;
	}

	public static void show(Activity activity, SharePhotoContent content) {
		ImageView image = new ImageView(activity);
		image.setImageBitmap(content.getPhotos().get(0).getBitmap());
		new AlertDialog.Builder(activity).setTitle("Facebook").setView(image)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
