// Stands in for Play services' blocking wait on a Task (short name
// com.google.android.gms.common.wrappers.a, static i(Task, long, TimeUnit)): returns the task's
// result, or throws ExecutionException with its failure.
package com.google.android.gms.common.wrappers;

import com.google.android.gms.tasks.h;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class a {
    private a() {
    }

    public static Object i(h task, long timeout, TimeUnit unit) throws ExecutionException {
        return task.result();
    }
}
