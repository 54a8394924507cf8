/*
 * Holds a list of keys matched level by level against names of nested components. A literal key
 * matches itself, "*" matches one level, "**" can cover several levels, and the name "__container"
 * passes without using up a key. matchesKey tests one name, fullyMatchesKey tells whether the path
 * ends there, getSkipDepth gives how many keys to advance, and shouldContinue decides whether to
 * go deeper. resolver is an optional element that copies carry and that counts in equality.
 */
package app.animation.lottie;

import app.compose.modifier.MiscHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyPath {
    /**
     * Shared path made of the single key "COMPOSITION".
     */
    public static final KeyPath ROOT = new KeyPath("COMPOSITION");
    public final List keys;
    public KeyPathElement resolver;

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so keys cannot be
        // added to it.
        this.keys = Arrays.asList(keys);
    }

    public KeyPath(KeyPath keyPath) {
        // The key list is copied into a new ArrayList, so the copy's keys are separate, but the
        // resolver object is shared.
        this.keys = new ArrayList(keyPath.keys);
        this.resolver = keyPath.resolver;
    }

    public final boolean matchesKey(int depth, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        // Past the last key nothing matches; for example, keys ["Layer"] at depth 1 gives false.
        if (depth >= this.keys.size()) {
            return false;
        }
        return ((String) this.keys.get(depth)).equals(key) || ((String) this.keys.get(depth)).equals("**") || ((String) this.keys.get(depth)).equals("*");
    }

    public final boolean fullyMatchesKey(int depth, String componentName) {
        if (depth >= this.keys.size()) {
            return false;
        }
        boolean fullyResolvesLast;
        if (depth == this.keys.size() - 1) {
            fullyResolvesLast = true;
        } else {
            fullyResolvesLast = false;
        }
        String key = (String) this.keys.get(depth);
        if (key.equals("**")) {
            // With keys ["Layer","**","Fill"] at depth 1, "Fill" equals the key after "**", so the
            // size-2 test below returns true. "Stroke" lands in this branch instead: depth becomes
            // 2, and "Stroke" is compared with "Fill", giving false.
            if (fullyResolvesLast || !((String) this.keys.get(depth + 1)).equals(componentName)) {
                if (fullyResolvesLast) {
                    return true;
                }
                depth++;
                if (depth < this.keys.size() - 1) {
                    return false;
                }
                return ((String) this.keys.get(depth)).equals(componentName);
            } else if (depth == this.keys.size() - 2 || (depth == this.keys.size() - 3 && ((String) this.keys.get(this.keys.size() - 1)).equals("**"))) {
                return true;
            } else {
                return false;
            }
        } else if (fullyResolvesLast || (depth == this.keys.size() - 2 && ((String) this.keys.get(this.keys.size() - 1)).equals("**"))) {
            return key.equals(componentName) || key.equals("*");
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for "__container" or while "**" stays in force, 1 past a plain key, and 2 when
     * "**" is followed by this name, which uses up both. depth must be below the key count,
     * because keys.get(depth) is read before any bounds check.
     */
    public final int getSkipDepth(int depth, String componentName) {
        if ("__container".equals(componentName)) {
            return 0;
        }
        if (!((String) this.keys.get(depth)).equals("**")) {
            return 1;
        }
        if (depth != this.keys.size() - 1 && ((String) this.keys.get(depth + 1)).equals(componentName)) {
            return 2;
        }
        return 0;
    }

    public final boolean shouldContinue(int keyDepth, String componentName) {
        if ("__container".equals(componentName)) {
            return true;
        }
        // Stops going deeper once the last key is reached, unless that key is "**". keyDepth must
        // lie within the list, because keys.get(keyDepth) is read.
        if (keyDepth >= this.keys.size() - 1 && !((String) this.keys.get(keyDepth)).equals("**")) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        boolean resolversEqual = false;
        if (this == o) {
            return true;
        }
        if (o == null || KeyPath.class != o.getClass()) {
            return false;
        }
        KeyPath keyPath = (KeyPath) o;
        // List.equals compares elements, so a path made with Arrays.asList and an ArrayList copy
        // with the same keys count as equal.
        if (!this.keys.equals(keyPath.keys)) {
            return false;
        }
        KeyPathElement keyPathElement = this.resolver;
        KeyPathElement keyPathElement2 = keyPath.resolver;
        // Resolvers count as equal when both are null, or when this one's equals returns true.
        if (keyPathElement != null) {
            resolversEqual = keyPathElement.equals(keyPathElement2);
        } else if (keyPathElement2 == null) {
            resolversEqual = true;
        }
        return resolversEqual;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two parts as equals, so changing resolver on a path used as a
        // hash key changes its hash.
        int result = this.keys.hashCode() * 31;
        KeyPathElement keyPathElement = this.resolver;
        return result + (keyPathElement != null ? keyPathElement.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the key list, and passes only whether a resolver is set, not the resolver itself.
        return MiscHelpers.appendBoolChar(new StringBuilder("KeyPath{keys=").append(this.keys).append(",resolved="), this.resolver != null, '}');
    }
}
