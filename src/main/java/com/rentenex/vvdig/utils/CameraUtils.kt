/*
 * Declares an empty singleton object with no members.
 */
package com.rentenex.vvdig.utils

object CameraUtils {

}
