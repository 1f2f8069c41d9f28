/*
 * Supplies a default value with no arguments: kind 0 returns a new random UUID string on each
 * call, and every other kind returns null.
 */
package app.support2;

import java.util.UUID;

public final class DefaultFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Each invoke generates a new UUID, so repeated calls give different strings.
     */
    public static final DefaultFactory RANDOM_UUID = new DefaultFactory(0, 0);
    /**
     * EMPTY and NONE both return null from invoke.
     */
    public static final DefaultFactory EMPTY = new DefaultFactory(0, 1);
    public static final DefaultFactory NONE = new DefaultFactory(0, 2);
    public final int kind;

    public DefaultFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UUID.randomUUID().toString();
            case 1:
                return null;
            default:
                return null;
        }
    }
}
