// Stand-in for the uCrop library's R class (not served here): the resources the app shares with it.
package com.yalantis.ucrop;

public final class R {
  public static final class attr {
    public static final int alertDialogStyle = com.mivatia.pastemanga.R.attr.alertDialogStyle;
  }

  public static final class id {
    public static final int time = com.mivatia.pastemanga.R.id.time;
    public static final int icon = com.mivatia.pastemanga.R.id.icon;
    public static final int image = com.mivatia.pastemanga.R.id.image;
  }
}
