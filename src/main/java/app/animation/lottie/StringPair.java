/*
 * Holds two mutable strings and acts in one of two ways, fixed by the constructor. Mode 0 is a
 * value pair with field-based equals and hashCode and a "Pair{...}" form. Mode 1 keeps identity
 * equality and prints "first, second".
 */
package app.animation.lottie;

public final class StringPair {
    public String first;
    public String second;

    public final int mode;  // 0=Pair, 1=StringPair

    public StringPair() {
        this.mode = 0;
    }

    public StringPair(String first, String second) {
        this.mode = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        if (mode == 0) {
            return "Pair{" + first + " " + second + "}";
        } else {
            return first + ", " + second;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Mode 0 compares first and second against another StringPair, allowing nulls; mode 1 uses
        // identity.
        if (mode == 0) {
            if (!(o instanceof StringPair)) {
                return false;
            }
            StringPair p = (StringPair) o;
            // The comparison is null-safe: two null firsts count as equal, and so do ("a", null)
            // and ("a", null).
            return (p.first == first || (p.first != null && p.first.equals(first)))
                && (p.second == second || (p.second != null && p.second.equals(second)));
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (mode == 0) {
            // XOR makes ("a","b") and ("b","a") hash alike, and a pair with equal strings hashes
            // to 0. Because first and second are mutable, changing them while the pair is a hash
            // key changes this value.
            return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
        } else {
            return super.hashCode();
        }
    }
}
