// Stand-in for Material's ShapeAppearanceModel (an AAR not served here): the corner size of a shape.
package shape;

public class ShapeModel {
  public final float cornerSize;

  public ShapeModel(float cornerSize) {
    this.cornerSize = cornerSize;
  }

  public ShapeAppearanceBuilder toBuilder() {
    return new ShapeAppearanceBuilder(cornerSize);
  }
}
