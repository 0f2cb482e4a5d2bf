/*
 * Hands out view models taken from the dependency graph. The constructor injects through the
 * application component, so mapsViewModel is set before any create call. create returns that one
 * instance for MapsViewModel and throws for other classes.
 */
package no.belbetix.ladestasjoner.dagger

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import no.belbetix.ladestasjoner.main.LadestasjonerApplication
import no.belbetix.ladestasjoner.maps.MapsViewModel

class ViewModelFactory(context: Context) : ViewModelProvider.Factory {

    @Inject
    lateinit var mapsViewModel: MapsViewModel

    init {
        LadestasjonerApplication.component(context).inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MapsViewModel::class.java -> mapsViewModel as T
        else -> throw IllegalArgumentException("Unknown $modelClass")
    }

}
