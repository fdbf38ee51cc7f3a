// Stand-in for OnSuccessListener of Google Play services Tasks (com.google.android.gms.tasks), part
// of the stand-ins for Google sign-in and Firebase, which cannot be had here.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
