/*
 * An IOException whose main constructor builds its message from the file, an optional target and a
 * reason, for example a.txt -> b.txt: exists.
 */
package app.io

import java.io.File
import java.io.IOException

open class FileOperationException : IOException {
    constructor(file: File, targetFile: File?, message: String) : super(
        StringBuilder(file.toString()).apply {
            if (targetFile != null) {
                append(" -> $targetFile")
            }
            append(": $message")
        }.toString()
    )

    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
