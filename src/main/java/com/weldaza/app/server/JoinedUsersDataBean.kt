package com.weldaza.app.server

/**
 * The members of a group, meeting or seminar come in the same shape as the business list.
 */
typealias JoinedUsersDataBean = BusinessDataBean
