// Stand-in for the Phoenix library's task; the listener's flag is unused.
package com.github.dozzatq.phoenix.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task {

    public interface OnSuccessListener {
        void onSuccess(Object result);
    }

    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Task addOnSuccessListener(OnSuccessListener listener, boolean flag) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
