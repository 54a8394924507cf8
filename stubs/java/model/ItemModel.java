// Stand-in for Jetpack Compose UI's Modifier under the name the app's code imports: every modifier
// of the stand-in is one.
package model;

public interface ItemModel extends androidx.compose.ui.Modifier {
}
