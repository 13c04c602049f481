/*
 * Stops the coroutine job held by a view model, picking the view model type by kind, so one class
 * covers both RidePlanViewModel and TripViewModel.
 */
package app.map.view;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

import host.LifecycleHost;

import app.ride3.TripViewModel;

public final class CoroutineJobCanceller {
    public final int kind;
    public final ViewModel owner;

    public CoroutineJobCanceller(final LifecycleHost lifecycle, final ViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Cancels and clears the owner's running job.
    public final void cancelJobs() {
        // Kind 0 casts owner to RidePlanViewModel and any other kind casts it to TripViewModel; an
        // owner of the wrong type throws ClassCastException. Clearing the field after cancelling
        // makes a second call do nothing.
        switch (this.kind) {
            case 0: {
                final RidePlanViewModel ridePlanViewModel = (RidePlanViewModel)this.owner;
                final Job job = ridePlanViewModel.job;
                if (job != null) {
                    job.cancel(null);
                }
                ridePlanViewModel.job = null;
                return;
            }
            default: {
                final TripViewModel tripViewModel = (TripViewModel)this.owner;
                final Job job = tripViewModel.job;
                if (job != null) {
                    job.cancel(null);
                }
                tripViewModel.job = null;
                return;
            }
        }
    }
}
