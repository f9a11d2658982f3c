package com.pelmebex.android

import android.graphics.Bitmap
import android.graphics.Canvas
import com.pelmebex.android.auth.signup.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app started as Android starts it, from the launcher, against the
 * stand-in server. Prints the first screen's texts and writes its picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartAppTest {
    @Test
    fun aFirstStartShowsTheLoggedOutScreen() {
        val screen = AppTestSupport.startApp()
        assertTrue(screen.javaClass.name, screen is LauncherActivity)

        println("Screen: ${screen.javaClass.simpleName}")
        AppTestSupport.visibleTexts(screen).forEach { println("  $it") }
        val decor = screen.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
