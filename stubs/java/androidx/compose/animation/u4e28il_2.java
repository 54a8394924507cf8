// Stand-in for the animation library's value-and-velocity holder that SpringForce fills in (Compose is not served).
package androidx.compose.animation;

public final class u4e28il_2 {
    public float IL1Iii;
    public float ILil;

    public u4e28il_2(int unused) {
    }
}
