package db;

import app.activation.ActivationState;

/** The activation state of a device whose activation has gone through. */
public final class Activated implements ActivationState {
    public static final Activated INSTANCE = new Activated();

    @Override
    public String toString() { return "Activated"; }

    @Override
    public int hashCode() { return 1147347163; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof Activated;
    }
}
