package com.norvivex.slm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.norvivex.slm.server.BackendServer
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import lowcode.network.NetworkHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the app's tests share: the backend stand-in for the class, App Startup's initializers (Robolectric,
 * the host here, doesn't start the manifest's providers), waiting for the app's requests, finding texts,
 * and logging in through the log-in screen.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.norvivex.slm.androidx-startup")
    }

    /** Lets the requests this test left running end, so none meets the next test's log-in without a token. */
    @After
    fun letRequestsEnd() {
        val dispatcher = runCatching { NetworkHolder.lazyInstance.value.client.dispatcher }.getOrNull() ?: return
        var left = 200
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The backend stand-in of this class, and its data store. */
    protected fun server(): BackendServer = backend!!
    protected val store: DataStore get() = server().store()

    /** The first visible text view under [view] whose text contains [part]. */
    protected fun textContaining(view: View, part: String): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.contains(part)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textContaining(view.getChildAt(i), part)?.let { return it }
        return null
    }

    /** [view] or its nearest parent that has a click listener. */
    protected fun clickableParent(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /** Runs the main looper until [done] holds (the app's requests finish on other threads). */
    protected fun waitFor(done: () -> Boolean) {
        // counted in real time (at least 30 s): the sandbox's clock runs with the looper, and the first use of a
        // screen's classes can take seconds
        var left = 1_500
        while (!done() && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** The first visible text view under [view] showing [text]. */
    protected fun findText(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Waits until [activity] shows [text]. */
    protected fun waitForText(activity: Activity, text: String): View {
        waitFor { findText(activity.window.decorView, text) != null }
        return findText(activity.window.decorView, text)!!
    }

    /** Types [text] into the box [id] under [root] as a user does: the box that shows under that id. */
    protected fun type(root: View, id: Int, text: String) {
        val box = root.findViewById<EditText>(id)
        assertTrue("${app.resources.getResourceEntryName(id)} is not shown", box.isShown)
        box.setText(text)
    }

    protected fun type(activity: Activity, id: Int, text: String) = type(activity.window.decorView, id, text)

    /** Taps the view [id] under [root] as a user does: the one that shows (with a size) under that id. */
    protected fun tapShown(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        assertTrue("${app.resources.getResourceEntryName(id)} is not shown", view.isShown && view.getGlobalVisibleRect(Rect()))
        view.performClick()
    }

    /** Fills in and submits the log-in screen. */
    protected fun logIn(account: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.account_edit_text, account)
        type(login, R.id.password_edit_text, password)
        login.binding.cbProtocol.isChecked = true
        login.binding.btnLogin.performClick()
        return login
    }

    /**
     * Logs the seeded user in; returns the intent the log-in screen starts (the main screen). A request an earlier
     * test left running may meet the log-in while no user is stored and start the log-out one (HTTP 401, with
     * MainActivity's code), which is dropped.
     */
    protected fun signIn(account: String = "zhangsan", password: String = "Slm@123456"): Intent {
        val login = logIn(account, password)
        var started: Intent? = null
        waitFor {
            generateSequence { shadowOf(login).nextStartedActivity }.forEach { if (!it.hasExtra(MainActivity.EXTRA_CODE)) started = it }
            started != null
        }
        return started!!
    }

    /** Waits for the next screen [from] starts. */
    protected fun nextStarted(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /**
     * Types [keyword] into the search box [activity] shows (the visible view under et_key, as a user finds it) and
     * presses the keyboard's search key.
     */
    protected fun search(activity: Activity, keyword: String) {
        fun shown(v: View): EditText? = (v as? EditText)?.takeIf { it.id == R.id.et_key && it.isShown && it.getGlobalVisibleRect(Rect()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        val box = shown(activity.window.decorView)!!
        box.setText(keyword)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Opens list screen [type], waits for [row], searches [keyword]: [row] leaves the list and [kept], if given, shows. */
    protected fun <A : Activity> keywordNarrows(type: Class<A>, row: String, keyword: String, kept: String? = null): A {
        signIn()
        val screen = Robolectric.buildActivity(type).setup().get()
        waitForText(screen, row)
        search(screen, keyword)
        waitFor { findText(screen.window.decorView, row) == null }
        kept?.let { waitForText(screen, it) }
        return screen
    }

    companion object {
        private var backend: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("slm.server", backend!!.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }
}
