/*
 * Holds one indexed block of file bytes with its MD5 string.
 */
package com.rentenex.vvdig.utils

class FileChunk(val index: Int, val data: ByteArray, val md5: String)
