// Stand-in for the ktx extension `Firebase.auth` of Firebase Auth (com.google.firebase.auth.ktx),
// which cannot be had here.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
