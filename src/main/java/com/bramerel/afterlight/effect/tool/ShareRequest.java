/*
 * Builds ACTION_SEND intents, wraps them in a chooser and starts them through the owning activity
 * with the stored request code. share() picks the path: an http or https URI goes to shareURL() as
 * plain text, while anything else is sent as an image stream along with a store link. On
 * ActivityNotFoundException both methods clear packageName on the object and call themselves
 * again.
 */
package com.bramerel.afterlight.effect.tool;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.github.dozzatq.phoenix.Phoenix;

/**
 * Opens a share chooser for an image or URL.
 * <p>
 * If ActivityNotFoundException is thrown while targeting a package,
 * the chooser is opened again without a package.
 */
public class ShareRequest {

    private Uri mImageURI;
    /**
     * Null means no target app. A failed launch sets it to null, so later share() calls on this
     * same object are not restricted to a package.
     */
    private String packageName;
    /**
     * Result code for startActivityForResult, returned to appActivity's onActivityResult.
     */
    private int request;
    private AppCompatActivity appActivity;

    public ShareRequest(AppCompatActivity activity, Uri imageURI, String packageName, int requestCode) {
        appActivity = activity;
        mImageURI = imageURI;
        this.packageName = packageName;
        request = requestCode;
    }


    private void shareURL() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appActivity.getString(R.string.app_name));
            // The link itself is the shared text, so the receiving app gets the address rather
            // than image data.
            shareIntent.putExtra(Intent.EXTRA_TEXT, mImageURI.toString());

            if (packageName != null) {
                shareIntent.setPackage(packageName);
            }

            appActivity.startActivityForResult(Intent
                    .createChooser(shareIntent, appActivity.getString(R.string.title_choose_method)), request);
        } catch (ActivityNotFoundException ex) {
            packageName = null;
            shareURL();
        }
    }

    public void share() {

        try {
            if (mImageURI.getScheme().contains("http") | mImageURI.getScheme().contains("https")) {
                shareURL();
                return;
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("image/*");

            if (mImageURI.toString().contains("file")) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Phoenix.getInstance().getExposedUri(mImageURI));
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, mImageURI);
            }

            // This text is sent with the image, so apps that show text post the store link next to
            // the picture.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE&referrer=viral");
            shareIntent.putExtra(Intent.EXTRA_TITLE, appActivity.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appActivity.getString(R.string.app_name));

            if (packageName != null) {
                shareIntent.setPackage(packageName);
            }
            appActivity.startActivityForResult(Intent
                    .createChooser(shareIntent, appActivity.getString(R.string.title_choose_method)), request);
        } catch (ActivityNotFoundException ex) {
            // The retry reuses this object, and with packageName now null it builds an
            // unrestricted chooser.
            packageName = null;
            share();
        }

    }

}
