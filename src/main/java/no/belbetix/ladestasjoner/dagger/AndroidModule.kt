/*
 * Supplies Android-level objects to the dependency graph: the application instance, its base
 * context bound as Context, and default shared preferences built from that context. Each is a
 * singleton, so one instance per component.
 */
package no.belbetix.ladestasjoner.dagger

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import no.belbetix.ladestasjoner.main.LadestasjonerApplication

@Module
class AndroidModule(private val ladestasjonerApplication: LadestasjonerApplication) {

    @Provides
    @Singleton
    fun application(): LadestasjonerApplication = ladestasjonerApplication

    @Provides
    @Singleton
    fun appContext(): Context = ladestasjonerApplication.baseContext

    @Provides
    @Singleton
    fun sharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

}
