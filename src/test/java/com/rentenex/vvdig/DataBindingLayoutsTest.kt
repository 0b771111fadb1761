/*
 * Reads the generated DataBinderMapperImpl's private layout table by reflection. For each layout
 * id in it, the test inflates the layout under AppTheme and checks the binding's class name and
 * its public view and nested-binding fields.
 */
package com.rentenex.vvdig

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** Every layout the binding mapper maps inflates to its Impl, with every view field of its Binding bound. */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    @Test
    fun everyMappedLayoutInflatesToItsBindingWithAllViews() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // The table size is fixed at 173, so adding or removing a data-binding layout changes this
        // assertion.
        assertEquals(173, lookup.size())
        for (i in 0 until lookup.size()) {
            val layoutId = lookup.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            // Example: a layout named activity_main must inflate to ActivityMainBindingImpl.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
            // The view fields are declared on the Binding class that the Impl extends, hence
            // superclass. Only public fields typed View or ViewDataBinding are checked for null.
            binding.javaClass.superclass.declaredFields
                .filter { Modifier.isPublic(it.modifiers) && (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type)) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}
