package app.ride

import Q.Bridge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel

/**
 * The ride route in the nav graph's call form: (onBack, view model, safety view model, composer,
 * $changed). The route itself is [RideRoute]; a null view model means the container's one.
 */
fun RideScreen(
    onBack: () -> Unit,
    viewModel: Any?,
    safetyViewModel: Any?,
    composer: Composer,
    changed: Int,
) {
    Bridge.run(composer) {
        RideRoute(onBack, viewModel.orContainer(), safetyViewModel.orContainer())
    }
}

/** This view model when one is given, else the container's view model of the type asked for. */
@Composable
private inline fun <reified VM : ViewModel> Any?.orContainer(): VM = this as? VM ?: hiltViewModel()
