package app.activation;

/**
 * Activation state of this device, held in GuideUiState.activation. Activated (db.Activated) is the
 * state in which the navigation keys restart the navigation job.
 */
public interface ActivationState {
}
