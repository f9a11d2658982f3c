/*
 * Holds exactly one open source for a file, either an asset descriptor or a file input stream. The
 * other property stays null.
 */
package com.pelmebex.android.content.data.lessons

import android.content.res.AssetFileDescriptor
import java.io.FileInputStream

class FileDescription {

    var assetFileDescriptor: AssetFileDescriptor? = null
    private set
    var fileInputStream: FileInputStream? = null
    private set

    /**
     * Private, so no instance can be created without one of the two sources.
     */
    private constructor()

    constructor(assetFileDescriptor: AssetFileDescriptor) {
        this.assetFileDescriptor = assetFileDescriptor
    }

    constructor(fileInputStream: FileInputStream){
        this.fileInputStream = fileInputStream
    }
}
