/*
 * At startup, before any activity runs, stores the application context in the Phoenix singleton so
 * later code, such as the helper that creates the output file, can reach it.
 */
package com.bramerel.afterlight.effect.tool;

import android.app.Application;

import com.github.dozzatq.phoenix.Phoenix;

public class ToolApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Phoenix.getInstance().setContext(this);
    }
}
