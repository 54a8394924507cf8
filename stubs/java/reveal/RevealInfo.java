// Stand-in for Material's circular-reveal state (Material components are not served).
package reveal;

public class RevealInfo {
    public float radius;
}
