/*
 * Holds typed references to the views of a filter form: confirm and cancel buttons, a list with a
 * progress indicator, seven radio buttons and their radio group. All are set once in the
 * constructor and stay final, and getRoot returns the outer ConstraintLayout as the view to
 * attach.
 */
package app.binding.screen;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a filter form containing radio options and a list.
 */
public final class RadioFilterBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialButton confirmButton;

  public final RecyclerView listView;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialButton cancelButton;

  public final MaterialRadioButton firstRadio;

  public final MaterialRadioButton secondRadio;

  public final MaterialRadioButton thirdRadio;

  public final MaterialRadioButton fourthRadio;

  public final MaterialRadioButton fifthRadio;

  public final MaterialRadioButton sixthRadio;

  public final MaterialRadioButton seventhRadio;

  /**
   * Reading the choice through getCheckedRadioButtonId() gives a view ID. That ID must be compared
   * with the IDs of firstRadio through seventhRadio, because the fields carry no option index of
   * their own.
   */
  public final RadioGroup radioGroup;

  /**
   * Order matters here. The two MaterialButton parameters and the seven MaterialRadioButton
   * parameters are matched by position, so a swap compiles yet binds the wrong option or action.
   */
  public RadioFilterBinding(ConstraintLayout rootLayout,
      MaterialButton confirmButton,
      RecyclerView listView,
      CircularProgressIndicator progressIndicator,
      MaterialButton cancelButton,
      MaterialRadioButton firstRadio,
      MaterialRadioButton secondRadio,
      MaterialRadioButton thirdRadio,
      MaterialRadioButton fourthRadio,
      MaterialRadioButton fifthRadio,
      MaterialRadioButton sixthRadio,
      MaterialRadioButton seventhRadio,
      RadioGroup radioGroup) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.listView = listView;
    this.progressIndicator = progressIndicator;
    this.cancelButton = cancelButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.sixthRadio = sixthRadio;
    this.seventhRadio = seventhRadio;
    this.radioGroup = radioGroup;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
