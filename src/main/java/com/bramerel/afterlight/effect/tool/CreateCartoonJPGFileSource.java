package com.bramerel.afterlight.effect.tool;

import android.net.Uri;
import android.os.Environment;

import com.github.dozzatq.phoenix.Phoenix;
import com.github.dozzatq.phoenix.tasks.Task;

import java.io.File;
import java.io.IOException;

public class CreateCartoonJPGFileSource {

    /** Succeeds with the Uri of a new .jpg file in the pictures folder. */
    public Task done() {
        File folder = Phoenix.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return new Task(Uri.fromFile(File.createTempFile("cartoon", ".jpg", folder)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
