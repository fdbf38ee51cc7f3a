// Stand-in for the ktx extension `Firebase.dynamicLinks` of Firebase Dynamic Links
// (com.google.firebase.dynamiclinks.ktx), which cannot be had here.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
