// Stand-in for the Phoenix library: the members that this app calls.
package com.github.dozzatq.phoenix;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class Phoenix {

    private static final Phoenix instance = new Phoenix();
    private Context context;

    public static Phoenix getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Uri getExposedUri(Uri uri) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(uri.getPath()));
    }
}
