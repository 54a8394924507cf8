// Stand-in for Material's circular-reveal view interface (Material components are not served).
package reveal;

public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void onRevealStart();

    void onRevealEnd();
}
