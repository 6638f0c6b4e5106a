/*
 * Collects unrelated static helpers on the AppUtils companion: sRGB and linear colour conversion
 * and blending, NavController lookup from a fragment, mapping Kotlin classes to Java classes, an
 * instant-app check cached per application context, a lenient %s formatter and C-style escaping of
 * bytes. AppUtils instances also serve as Play Services task continuations, and the type field
 * selects their behaviour. The only shared state is the pair of cache fields, which isInstantApp2
 * reads and writes inside a synchronized method. The other helpers depend only on their inputs.
 */
package app.util

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import K5.q_2
import com.google.android.material.shape.ShapePath

import android.content.Context
import android.util.Log

import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.internal.measurement.b3_2

import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.pow

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import androidx.navigation.Navigation
import androidx.navigation.NavController

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

open class AppUtils(@JvmField val type: Int) :
    Continuation<Any?, Any?> {
    /**
     * Only type 8 does anything: it logs task.exception under the FirebaseCrashlytics tag when
     * task.isSuccessful is false. Every type returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            8 -> {
                if (!task.isSuccessful) {
                    Log.e(
                        "FirebaseCrashlytics",
                        "Error fetching settings.",
                        task.exception
                    )
                }
            }
        }

        return null
    }

    /**
     * Always throws a [NullPointerException].
     */
    open fun throwNotImplemented(path: ShapePath, first: Float, second: Float) {
        throw NullPointerException()
    }


    companion object {
        /**
         * Together with cachedIsInstantApp, forms a one-entry cache for isInstantApp2 keyed by the
         * identity of the application context; a different context recomputes the answer and
         * overwrites both fields.
         */
        @JvmField
        var cachedAppContext: Context? = null

        @JvmField
        var cachedIsInstantApp: Boolean? = null

        @JvmStatic
        fun srgbToLinear(srgb: Float): Float = if (srgb <= 0.04045f) {
            srgb / 12.92f
        } else {
            ((srgb + 0.055f) / 1.055f).pow(2.4f)
        }


        @JvmStatic
        fun linearToSrgb(linear: Float): Float = if (linear <= 0.0031308f) {
            linear * 12.92f
        } else {
            (linear.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
        }


        // Blends the two colours channel by channel in linear RGB space.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {


            // Equal colours come back unchanged whatever the fraction, and the conversions are
            // skipped.
            if (startColor == endColor) {
                return startColor;
            }


            // Each ARGB byte is scaled to 0..1; alpha is never gamma-converted and is blended as
            // stored.
            val startA = ((startColor shr 24) and 0xFF) / 255.0f;
            var startR = ((startColor shr 16) and 0xFF) / 255.0f
            var startG = ((startColor shr 8) and 0xFF) / 255.0f
            var startB = (startColor and 0xFF) / 255.0f


            val endA = ((endColor shr 24) and 0xFF) / 255.0f
            val endR = ((endColor shr 16) and 0xFF) / 255.0f
            val endG = ((endColor shr 8) and 0xFF) / 255.0f
            val endB = (endColor and 0xFF) / 255.0f


            startR = srgbToLinear(srgb = startR);
            startG = srgbToLinear(srgb = startG);
            startB = srgbToLinear(srgb = startB);

            val endRLinear = srgbToLinear(srgb = endR);
            val endGLinear = srgbToLinear(srgb = endG);
            val endBLinear = srgbToLinear(srgb = endB);


            // A fraction of 0 gives the start colour and 1 gives the end colour; nothing here
            // clamps fraction to that range.
            val a = (endA - startA) * fraction + startA;
            val r = (endRLinear - startR) * fraction + startR;
            val g = (endGLinear - startG) * fraction + startG;
            val b = (endBLinear - startB) * fraction + startB;


            val rSrgb = linearToSrgb(linear = r) * 255.0f
            val gSrgb = linearToSrgb(linear = g) * 255.0f
            val bSrgb = linearToSrgb(linear = b) * 255.0f


            // Worked case: halfway from opaque black to opaque white, each linear channel is 0.5
            // and linearToSrgb gives about 0.735, which times 255 rounds to 188. The result is
            // 0xFFBCBCBC, not the 0xFF808080 that a plain sRGB average gives.
            val rInt = Math.round(rSrgb)
            val gInt = Math.round(gSrgb) shl 8
            val bInt = Math.round(bSrgb)
            val aInt = Math.round(a * 255.0f) shl 24


            // gInt and aInt are already shifted, so only red is moved here.
            return aInt or (rInt shl 16) or gInt or bInt;
        }

        /**
         * Walks from current through each Q looking for a NavHostFragment, also checking u().y at
         * every step. Only when none is found does it try a0 and then, for a DialogFragment, the window decor
         * view. If all of these fail it throws IllegalStateException.
         */
        @JvmStatic
        fun findNavController(current: Fragment): NavController {
            var currentFragment: Fragment? = current

            while (currentFragment != null) {
                if (currentFragment is NavHostFragment) {
                    return currentFragment.navController
                }

                // A NavHostFragment set as the primary navigation fragment of the manager holding
                // this fragment also counts, so a sibling host is found.
                currentFragment.parentFragmentManager.primaryNavigationFragment?.let {
                    if (it is NavHostFragment) {
                        return it.navController
                    }
                }

                currentFragment = currentFragment.parentFragment
            }

            // The lookup ends at the first view found: Navigation.findNavController throws
            // IllegalStateException itself when that view tree has no controller, so the dialog
            // branch runs only for fragments with no view.
            current.view?.let {
                return Navigation.findNavController(it)
            }


            // A DialogFragment's content sits in its dialog window, so that window's decor view is
            // searched instead.
            val candidateView =
                (current as? DialogFragment)?.dialog?.window?.decorView
            if (candidateView != null) {
                return Navigation.findNavController(candidateView)
            }


            throw IllegalStateException("Fragment $current does not have a NavController set")
        }

        @JvmStatic
        fun ClassReference.toJavaClass(): Class<*> = jClass

        /**
         * The receiver must be a ClassBasedDeclarationContainer, otherwise the cast throws ClassCastException.
         * Non-primitive classes come back unchanged; primitives map to their boxed classes, and
         * "void" maps to Void.
         */
        @JvmStatic
        fun KClass<*>.primitiveToWrapper(): Class<*> {
            val jClass =
                (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass

            if (!jClass.isPrimitive) {
                return jClass
            }

            val name = jClass.name

            // int and char map straight to the Java wrapper classes; the rest use javaObjectType,
            // which yields the same boxed classes.
            return when (name) {
                "int" -> Integer::class.java
                "long" -> Long::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "char" -> Character::class.java
                "boolean" -> Boolean::class.javaObjectType
                "void" -> Void::class.java
                else -> jClass
            }
        }

        @JvmStatic
        @Synchronized
        fun Context.isInstantApp2(): Boolean {
            val appContext = applicationContext

            // A cached answer is reused only when the same application context object comes back;
            // @Synchronized keeps the two fields consistent across threads.
            if (cachedAppContext != null && cachedIsInstantApp != null && cachedAppContext === appContext) {
                return cachedIsInstantApp as Boolean
            }

            // Clearing first means that a failure below leaves a null answer, so the next call
            // computes it again.
            cachedIsInstantApp = null
            var isInstant = false

            if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
                cachedIsInstantApp = appContext.packageManager.isInstantApp
            } else {

                // Before O there is no platform query, so the answer is whether this context's
                // class loader can load the instant-apps runtime class.
                try {
                    this.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    isInstant = true
                } catch (e: ClassNotFoundException) {
                    // Not running in the instant apps runtime.
                }
                cachedIsInstantApp = isInstant
            }

            cachedAppContext = appContext
            return cachedIsInstantApp as Boolean
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The vararg array is overwritten in place with each argument's string form.
            val actualArgs = args as Array<Any?>


            for (i in actualArgs.indices) {
                var obj = actualArgs[i]
                if (obj == null) {
                    obj = "null"
                } else {
                    // A failing toString does not abort the formatting; a warning with the
                    // exception is logged, and the argument is replaced by a marker.
                    obj = try {
                        obj.toString()
                    } catch (e: Exception) {
                        // If the toString() method throws an exception, then substitute an
                        // informative
                        // string indicating the problem.
                        val className = (obj.javaClass
                            .name
                                + "@"
                                + Integer.toHexString(System.identityHashCode(obj)))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $className", e)
                        "<" + className + " threw " + e.javaClass.name + ">"
                    }
                }
                actualArgs[i] = obj
            }


            // The starting capacity is the template length plus 16 characters per argument; the
            // builder grows if needed.
            var output = (template.length + (actualArgs.size * 16))
            val builder = (StringBuilder(/* capacity = */ output) as StringBuilder)
            var templateStart = 0
            var i = 0
            // Each %s takes the next argument in order, and the loop stops early when placeholders
            // run out; surplus placeholders stay as literal %s, so "a %s b %s" with the single
            // argument 1 gives "a 1 b %s".
            while (i < actualArgs.size) {
                val placeholderStart: Int =
                    template.indexOf("%s", startIndex = templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(actualArgs[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)


            // Leftover arguments go in square brackets, separated by commas: "x %s" with 1 and 2
            // gives "x 1 [2]".
            if (i < actualArgs.size) {
                builder.append(" [")
                builder.append(actualArgs[i++])
                while (i < actualArgs.size) {
                    builder.append(", ")
                    builder.append(actualArgs[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }


        @JvmStatic
        fun Any?.unwrapResult(): Any? {
            // Values of any other type come back unchanged.
            return when (this) {
                is q_2 -> n5.h_2.a(this.a)
                else -> this
            }
        }

        @JvmStatic
        fun b3_2.escapeBytes(): String {
            // The capacity k() matches an output with no escapes; escaped bytes make the result
            // longer.
            val builder =
                (StringBuilder(/* capacity = */
                    k()
                ) as StringBuilder)


            for (i in 0 until k()) {
                // Each value is narrowed to a signed byte, so values 0x80 and above are negative
                // and fall through to the octal branch.
                val b: Byte = g(i).toByte()

                // Named control characters, the backslash and both quote marks get C-style
                // escapes; other printable ASCII is copied unchanged.
                when (b.toInt()) {
                    0x07 -> builder.append("\\a")
                    0x08 -> builder.append("\\b")
                    0x0C -> builder.append("\\f")
                    0x0A -> builder.append("\\n")
                    0x0D -> builder.append("\\r")
                    0x09 -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    0x5C -> builder.append("\\\\")
                    0x27 -> builder.append("\\'")
                    0x22 -> builder.append("\\\"")
                    in 0x20..0x7E -> {
                        builder.append(b.toInt().toChar())
                    }

                    else -> {
                        // Three-digit octal escape.
                        builder.append('\\')
                        // The masks keep only the low eight bits, so 0x01 gives \001 and 0xFF,
                        // seen as -1, gives \377.
                        builder.append((((b.toInt() ushr 6) and 3) + '0'.code).toChar())
                        builder.append((((b.toInt() ushr 3) and 7) + '0'.code).toChar())
                        builder.append(((b.toInt() and 7) + '0'.code).toChar())
                    }
                }
            }

            return builder.toString()
        }
    }
}
