/*
 * Creates the dependency graph when the process starts and exposes it to any Context.
 * component(context) casts the application context, so it works only when this class is the
 * declared application and onCreate has run; otherwise the cast or the uninitialized lateinit
 * throws.
 */
package no.belbetix.ladestasjoner.main

import android.app.Application
import android.content.Context
import no.belbetix.ladestasjoner.dagger.AndroidModule
import no.belbetix.ladestasjoner.dagger.ApiModule
import no.belbetix.ladestasjoner.dagger.DaggerMainComponent
import no.belbetix.ladestasjoner.dagger.MainComponent
import no.belbetix.ladestasjoner.dagger.ProxyApiModule

class LadestasjonerApplication : Application() {

    lateinit var component: MainComponent

    override fun onCreate() {
        super.onCreate()
        component = DaggerMainComponent.builder()
            .androidModule(AndroidModule(this))
            .apiModule(ApiModule())
            .proxyApiModule(ProxyApiModule())
            .build()
    }

    companion object {
        fun component(context: Context) = (context.applicationContext as LadestasjonerApplication).component
    }

}
