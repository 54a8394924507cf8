/*
 * Holds major, minor and patch as boxed integers, and any of them may be null.
 */
package model.types;

public final class VersionTriple {
    public final Integer major;
    public final Integer minor;
    public final Integer patch;

    public VersionTriple(Integer num, Integer num2, Integer num3) {
        this.major = num;
        this.minor = num2;
        this.patch = num3;
    }
}
