/*
 * Singleton-scoped component over the Android, API and proxy modules; it fills @Inject fields in
 * both activities and the view-model factory.
 */
package no.belbetix.ladestasjoner.dagger

import dagger.Component
import javax.inject.Singleton
import no.belbetix.ladestasjoner.main.MainActivity
import no.belbetix.ladestasjoner.main.SplashActivity

@Singleton
@Component(modules = [AndroidModule::class, ApiModule::class, ProxyApiModule::class])
interface MainComponent {

    fun inject(mainActivity: MainActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(viewModelFactory: ViewModelFactory)
}
