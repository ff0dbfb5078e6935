package com.zendafen.education.student.score.management.scoredent

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.zendafen.education.student.score.management.scoredent.activity.AppLaunchActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): Robolectric is the Android host. The app starts as Android starts it, from
 * MainApplication and the launcher AppLaunchActivity; the activity it starts is shown and its
 * screen saved to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(AppLaunchActivity::class.java).setup().get()
        // The launcher's started intent is replayed into a second activity, so the saved screen is
        // that activity's, not the launcher's.
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val view = screen.window.decorView
        // The decor view has a size only after setup and idle. A zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(File("target/start-screen.png").length() > 0)
    }
}
