package app.context

import com.mivatia.pastemanga.MainApplication

/** The running application, set once when it is created. */
object AppContext {
    lateinit var application: MainApplication
}
