package di

import android.app.Application
import android.content.Context

/** Registers the application context and the app's singletons with [Injection]. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Injection.register(Context::class) { this }
    }
}
