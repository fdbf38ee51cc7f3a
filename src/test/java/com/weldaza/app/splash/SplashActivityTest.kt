package com.weldaza.app.splash

import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SplashActivityTest : AppTest() {

    @Test
    fun storedCompleteCredentialsOpenMainOnItsHomeTab() {
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        waitFor("the home tab") { main.supportFragmentManager.findFragmentById(R.id.main_contain) is HomeFragment }
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(navigation.menu.getItem(2).isChecked)
        assertEquals(R.id.im_home, navigation.menu.getItem(2).itemId)
    }
}
