/*
 * Builds two static int tables when the class loads, one for each enum, mapping each constant's
 * ordinal to a fixed case number from 1 to 3. Each array is sized from the enum's values at run
 * time, so its indexes always match the loaded enum. A slot with no constant mapped to it stays 0.
 */
package app.types2;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public abstract class VarianceMappings {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$model$TypeVariance;
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$TypeCheckerState$LowerCapturedTypePolicy;

    static {
        int[] varianceMap = new int[TypeVariance.values().length];
        // Each assignment has its own try block. If a constant is missing from the loaded enum,
        // the NoSuchFieldError skips only that slot and the other entries are still filled.
        try {
            varianceMap[TypeVariance.INV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[TypeVariance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[TypeVariance.IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The table is published to the static field only after all of its slots are set.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$model$TypeVariance = varianceMap;
        int[] policyMap = new int[TypeCheckerState.LowerCapturedTypePolicy.values().length];
        try {
            policyMap[TypeCheckerState.LowerCapturedTypePolicy.CHECK_ONLY_LOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[TypeCheckerState.LowerCapturedTypePolicy.CHECK_SUBTYPE_AND_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[TypeCheckerState.LowerCapturedTypePolicy.SKIP_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$TypeCheckerState$LowerCapturedTypePolicy = policyMap;
    }
}
