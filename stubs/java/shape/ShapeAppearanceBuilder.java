// Stand-in for Material's ShapeAppearanceModel.Builder (an AAR not served here).
package shape;

public class ShapeAppearanceBuilder {
  private float cornerSize;

  ShapeAppearanceBuilder(float cornerSize) {
    this.cornerSize = cornerSize;
  }

  public ShapeAppearanceBuilder setAllCornerSizes(float cornerSize) {
    this.cornerSize = cornerSize;
    return this;
  }

  public ShapeModel build() {
    return new ShapeModel(cornerSize);
  }
}
