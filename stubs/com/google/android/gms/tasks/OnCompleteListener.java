// Stand-in for OnCompleteListener of Google Play services Tasks (com.google.android.gms.tasks), part
// of the stand-ins for Google sign-in and Firebase, which cannot be had here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
