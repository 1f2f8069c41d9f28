package app.guide;

import android.content.Context;

/**
 * Undoes a registration made when an effect started: removes a player or analytics
 * listener, an observer, a child transition or component callbacks.
 */
public final class PendingAction implements runtime.Action {
    /**
     * Meaning of target and argument depends on kind; each case casts both, so a mismatched pair
     * throws ClassCastException when run.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public PendingAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case removes the exact instance that was registered. Kinds 0 and 2 both take a
        // PlaybackListener.
        switch (this.kind) {
            case 0:
                ((player.StreamPlayerImpl) this.target).removeListener((PlaybackListener) this.argument);
                return;
            case 1:
                ((player.StreamPlayerImpl) this.target).removeListener((PlayerErrorListener) this.argument);
                return;
            case 2:
                ((player.StreamPlayerImpl) this.target).removeListener((PlaybackListener) this.argument);
                return;
            case 3:
                ((player.StreamPlayerImpl) this.target).removeListener((PlayerEventListener) this.argument);
                return;
            case 4: {
                player.StreamPlayerImpl streamPlayer = (player.StreamPlayerImpl) this.target;
                StreamAnalyticsListener listener = (StreamAnalyticsListener) this.argument;
                // Checked before the collector's listener list is touched, so the removal happens
                // on the player's thread.
                streamPlayer.verifyThread();
                analytics.EventCollector collector = streamPlayer.collector;
                // A null listener throws here instead of silently removing nothing.
                java.util.Objects.requireNonNull(listener);
                collector.listeners.remove(listener);
                return;
            }
            case 5:
                ((player.StreamPlayerImpl) this.target).removeListener((CueListener) this.argument);
                return;
            case 6:
                ((player.StreamPlayerImpl) this.target).removeListener((PlaybackPositionListener) this.argument);
                return;
            // Kinds 7 to 10 detach lifecycle hooks and transition children, not player listeners.
            case 7:
                ((androidx.lifecycle.u_2) this.target).a().f((hooks.LifecycleHook) this.argument);
                return;
            case 8: {
                motion.TransitionHolder holder = (motion.TransitionHolder) this.target;
                motion.TransitionEntry entry = (motion.TransitionEntry) this.argument;
                holder.transition.remove(entry);
                return;
            }
            case 9: {
                motion.AnimatedTransition parent = (motion.AnimatedTransition) this.target;
                motion.AnimatedTransition child = (motion.AnimatedTransition) this.argument;
                parent.childTransitions.remove(child);
                return;
            }
            case 10: {
                motion.AnimatedTransition parent = (motion.AnimatedTransition) this.target;
                motion.DeferredAnimationData data =
                        (motion.DeferredAnimationData) ((motion.DeferredAnimation) this.argument).data.getValue();
                if (data != null) {
                    motion.TransitionAnimation animation = data.animation;
                    parent.animations.remove(animation);
                }
                return;
            }
            case 11:
                // Callbacks are unregistered from the application context, not the given one.
                Context context = (Context) this.target;
                context.getApplicationContext().unregisterComponentCallbacks((platform.ImageCacheCallbacks) this.argument);
                return;
            case 12:
                Context context2 = (Context) this.target;
                context2.getApplicationContext().unregisterComponentCallbacks((platform.ResourceCacheCallbacks) this.argument);
                return;
            default:
                ((lazystate.StateHolder) this.target).composedKeys.add(this.argument);
                return;
        }
    }
}
