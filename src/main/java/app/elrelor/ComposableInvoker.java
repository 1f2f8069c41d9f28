/*
 * Packages a call to either a status card or a settings row container as a Compose function of a
 * Composer and a changed mask. The arguments are fixed when the object is built. The constructor
 * taking a ComposableLambda sets caseId 1 and leads to the settings row; the one taking a String
 * sets caseId 0 and leads to the status card. Both branches pass changedMask with bit 1 set
 * through updateChangedFlags, and pass defaultFlags as is.
 */
package app.elrelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.guide.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int caseId;
    /**
     * Holds the weight for the settings row and the stroke width for the status card.
     */
    public final float weight;
    /**
     * Holds the enabled flag for the settings row and the circle flag for the status card.
     */
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * A ComposableLambda for the settings row or a String content description for the status card;
     * invoke casts it by caseId.
     */
    public final Object label;
    public final int changedMask;
    public final int defaultFlags;

    public ComposableInvoker(float weight, boolean enabled, Modifier modifier, ComposableLambda label, int changedMask, int defaultFlags) {
        this.caseId = 1;
        this.weight = weight;
        this.enabled = enabled;
        this.modifier = modifier;
        this.label = label;
        this.changedMask = changedMask;
        this.defaultFlags = defaultFlags;
    }

    public ComposableInvoker(Modifier modifier, float strokeWidth, String contentDescription, boolean circle, int changedMask, int defaultFlags) {
        this.caseId = 0;
        this.modifier = modifier;
        this.weight = strokeWidth;
        this.label = contentDescription;
        this.enabled = circle;
        this.changedMask = changedMask;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object content, Object $changed) {
        switch (caseId) {
            case 0:
                String contentDescription = (String) label;
                Composer composer = (Composer) content;
                ((Integer) $changed).getClass();
                widgets.MediaOverlay.statusCard(modifier, weight, contentDescription, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1), defaultFlags);
                return Unit.INSTANCE;
            // Only caseId 1 reaches here, since the two constructors set 0 or 1.
            default:
                ComposableLambda label = (ComposableLambda) this.label;
                Composer labelContent = (Composer) content;
                ((Integer) $changed).getClass();
                SettingsScreenKt.SettingsRowContainer(weight, enabled, modifier, label, labelContent, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1), defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
