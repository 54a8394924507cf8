// Stand-in for Material's Slider.OnChangeListener under the name the app's code calls (an AAR not
// served here): told the slider's new value.
package com.google.android.material.slider;

public interface Lu4e281u4e281u4e28I_2 {
  void IL1Iii(Object slider, float value);
}
