package app.activation;

/** The activation state of a device whose activation has not gone through (the guide's starting state). */
public final class NotActivated implements ActivationState {
    public static final NotActivated INSTANCE = new NotActivated();

    @Override
    public String toString() { return "NotActivated"; }

    @Override
    public int hashCode() { return 1566371386; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof NotActivated;
    }
}
