// Stands in for Play services' Task (short name com.google.android.gms.tasks.h): the outcome of a
// wearable client call. The data layer stand-in answers at once, so a task is complete when handed
// back: it holds the call's result or its failure.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class h {
    private final Object result;
    private final Exception failure;

    private h(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static h done(Object result) {
        return new h(result, null);
    }

    public static h failed(Exception failure) {
        return new h(null, failure);
    }

    /** The result; a failed call throws its failure wrapped, as waiting on a task does. */
    public Object result() throws ExecutionException {
        if (failure != null) throw new ExecutionException(failure);
        return result;
    }
}
