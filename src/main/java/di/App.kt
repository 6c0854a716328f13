/*
 * Application that registers each service and repository with Injection at startup. Each
 * registration is only a factory, so nothing is built here. An eagerInject call inside a factory
 * fetches its dependency when that factory first runs, so the order of registration doesn't matter
 * as long as every type is registered before the first get.
 */
package di

import android.app.Application
import android.content.Context
import domain.AccountRepository
import domain.EpgSourceRepository
import domain.PlaylistRepository
import domain.PurchaseRepository
import prefs.Preferences
import refresh.RefreshRunner
import repositories.ChannelGroupRepository
import repositories.ChannelRepository
import repositories.MovieRepository
import repositories.SeriesRepository
import standins.BillingService
import standins.SignInService

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // The Context handed out is the application, not an activity.
        Injection.register(Context::class) { this }
        Injection.register(Preferences::class) { Preferences(this) }
        Injection.register(PlaylistRepository::class) { PlaylistRepository(this) }
        Injection.register(EpgSourceRepository::class) { EpgSourceRepository(this) }
        Injection.register(ChannelRepository::class) { ChannelRepository(this, eagerInject()) }
        Injection.register(ChannelGroupRepository::class) { ChannelGroupRepository(this) }
        Injection.register(MovieRepository::class) { MovieRepository(this, eagerInject()) }
        Injection.register(SeriesRepository::class) { SeriesRepository(this, eagerInject()) }
        // Its three arguments are inferred from the parameter types of RefreshRunner's
        // constructor.
        Injection.register(RefreshRunner::class) { RefreshRunner(eagerInject(), eagerInject(), eagerInject()) }
        Injection.register(SignInService::class) { SignInService() }
        Injection.register(AccountRepository::class) { AccountRepository(this, eagerInject()) }
        Injection.register(BillingService::class) { BillingService() }
        Injection.register(PurchaseRepository::class) { PurchaseRepository(eagerInject()) }
    }
}
