package com.pelmebex.android.commons

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's activities.
 */
open class MangoActivity : AppCompatActivity()
