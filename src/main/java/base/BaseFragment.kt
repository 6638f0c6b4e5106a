/*
 * Gives AndroidX Fragment the name BaseFragment; they are one type.
 */
package base

import androidx.fragment.app.Fragment

typealias BaseFragment = Fragment
