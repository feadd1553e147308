/*
 * Opens the Adobe Creative SDK image editor on the given image. It first runs
 * CreateCartoonJPGFileSource and waits for its success callback, which supplies the output Uri.
 * Only then does it build the editor intent and start it for a result.
 */
package com.bramerel.afterlight.effect.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

public class StartAviary {
    /**
     * The calling activity must check for this code in onActivityResult to receive the editor's
     * result.
     */
    public static final int ACTION_REQUEST_FEATHER = 4324;
    private Uri uri;
    private AppCompatActivity appActivity;

    public StartAviary(AppCompatActivity appActivity, Uri uri) {
        this.appActivity = appActivity;
        this.uri = uri;
    }

    public void start() {
        new CreateCartoonJPGFileSource()
                .done()
                .addOnSuccessListener(data -> {
                    // The cast assumes the success value is a Uri, and any other type throws
                    // ClassCastException.
                    Uri output = (Uri) data;
                    // The editor reads from uri, writes a JPEG of up to 5 megapixels to output,
                    // uses a 1024 preview size and skips the login prompt.
                    Intent newIntent = new AdobeImageIntent.Builder(appActivity)
                            .setData(uri)
                            .withOutput(output)
                            .disableUserLogin()
                            .withOutputFormat(Bitmap.CompressFormat.JPEG)
                            .withOutputSize(MegaPixels.Mp5)
                            .withNoExitConfirmation(true)
                            .saveWithNoChanges(true)
                            .withPreviewSize(1024)
                            .build();
                    // The editor is started through the activity passed in, so that activity
                    // receives the result.
                    appActivity.startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);
                }, false);
    }
}
