// Stand-in for the ktx Firebase object of Firebase (com.google.firebase.ktx), which cannot be had
// here: the receiver of the stand-ins' `Firebase.auth` and `Firebase.dynamicLinks`.
package com.google.firebase.ktx

object Firebase
