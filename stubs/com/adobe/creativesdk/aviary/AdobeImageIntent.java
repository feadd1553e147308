// Stand-in for the image editor SDK: no editor runs; only the data and output are kept.
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

public class AdobeImageIntent {

    public static class Builder {

        private final Intent intent = new Intent("com.adobe.creativesdk.aviary.EDIT");

        public Builder(Context context) {
        }

        public Builder setData(Uri data) {
            intent.setData(data);
            return this;
        }

        public Builder withOutput(Uri output) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            return this;
        }

        /**
         * This and the later option setters only return the builder and store nothing in the
         * intent, unlike the SDK's builder, which passes these options to its editor.
         */
        public Builder disableUserLogin() {
            return this;
        }

        public Builder withOutputFormat(Bitmap.CompressFormat format) {
            return this;
        }

        public Builder withOutputSize(MegaPixels size) {
            return this;
        }

        public Builder withNoExitConfirmation(boolean value) {
            return this;
        }

        public Builder saveWithNoChanges(boolean value) {
            return this;
        }

        public Builder withPreviewSize(int size) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
