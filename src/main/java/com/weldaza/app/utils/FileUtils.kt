/*
 * Writes a string to a file and reads a file back into a string. Both helpers sit in a companion
 * object, so they are called without an instance. Each catches IOException, prints the stack trace
 * and returns normally, so callers are not told of a failure.
 */
package com.weldaza.app.utils

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class FileUtils {
    companion object {

        fun writeStringAsFile(fileContents: String, backupFile: File) {
            try {
                // FileWriter replaces any existing contents of the file instead of appending to
                // them.
                val out = FileWriter(backupFile)
                out.write(fileContents)
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        fun readFileAsString(backupFile: File): String {
            val text = StringBuilder()
            try {
                // use closes the reader whether the read ends or fails.
                BufferedReader(FileReader(backupFile)).use { br ->
                    var line = br.readLine()
                    // readLine strips each line terminator and none is appended back, so a file
                    // holding "a\nb" comes back as "ab".
                    while (null != line) {
                        text.append(line)
                        line = br.readLine()
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // On a missing or unreadable file this returns whatever was read before the failure,
            // which is an empty string if nothing was read.
            return text.toString()
        }
    }
}
