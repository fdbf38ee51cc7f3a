/*
 * Finds every generated binding class in the package and calls each one's static
 * inflate(LayoutInflater) under the app theme, collecting every failure instead of stopping at the
 * first. A binding's inflate throws when a view it binds is missing or of the wrong type, so one
 * line per broken layout ends up in the final message.
 */
package com.weldaza.app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.weldaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Each checked-in binding inflates its layout and finds every view it names, of the type it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Reads class-file directories on the classpath; distinct() folds names found under more
        // than one root.
        val bindings = javaClass.classLoader!!.getResources("com/weldaza/app/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct()
            // activity_map_screen holds the map <fragment>, which only an activity can inflate.
            .filter { it != "ActivityMapScreenBinding" }
        // Guards against a scan that finds nothing passing vacuously.
        assertTrue(bindings.isNotEmpty())
        val failures = bindings.mapNotNull { name ->
            val type = Class.forName("com.weldaza.app.databinding.$name")
            try {
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                assertTrue(type.isInstance(binding))
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
