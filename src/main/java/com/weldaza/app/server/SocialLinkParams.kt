/*
 * Groups nineteen mutable string fields, each with a default, so an instance can be built with no
 * arguments and then filled in one field at a time.
 */
package com.weldaza.app.server

/**
 * As a data class, its equals, hashCode and copy cover every field.
 */
data class SocialLinkParams(
    var instagram: String = "",
    var tiktok: String = "",
    var facebook: String = "",
    var twitter: String = "",
    var youtube: String = "",
    var snapchat: String = "",
    var linkedin: String = "",
    var soundcloud: String = "",
    var web: String = "",
    var moj: String = "",
    var skype: String = "",
    var paypal: String = "",
    var crypto: String = "",
    var telegram: String = "",
    var lbry: String = "",
    var vimeo: String = "",
    var onlyfans: String = "",
    var patreon: String = "",
    var cash: String = "",
)
