package db;

import app.elrelor.ToastMessage;

/**
 * The website-pairing state: PairingStarted, PairingCode, PairingComplete or PairingError. It is
 * shown where the toast goes (GuideUiState.toast), so each state is a toast whose text is the line
 * the pairing screen shows for it.
 */
public abstract class PairingState extends ToastMessage {
    public PairingState(String text) {
        super(text, null, 0L);
    }
}
