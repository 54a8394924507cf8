/*
 * Callback that receives a view together with its bound ViewBinding.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface BindingCallback {

    void onBind(View view, ViewBinding binding);

}
