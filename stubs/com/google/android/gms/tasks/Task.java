// Stand-in for Task of Google Play services Tasks (com.google.android.gms.tasks), part of the
// stand-ins for Google sign-in and Firebase, which cannot be had here. The stand-ins hand out tasks
// that are already complete (forResult / forException); each listener added is called on the main
// looper after the caller returns, as the real tasks do. A listener tied to an activity is dropped
// if that activity is finishing or destroyed by then.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * The library makes completed tasks with Tasks.forResult and Tasks.forException; Task itself
     * has no such factories.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        // The library throws RuntimeExecutionException here, with the failure as its cause.
        if (exception != null) throw new IllegalStateException("The task failed", exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }

    private void deliver(Activity activity, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a finishing or destroyed activity drops the call; the library removes an
            // activity's listeners once it stops.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
            call.run();
        });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        deliver(activity, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (exception == null) deliver(activity, () -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) deliver(activity, () -> listener.onFailure(exception));
        return this;
    }
}
