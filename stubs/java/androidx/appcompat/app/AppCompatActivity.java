// Stand-in for AndroidX appcompat's AppCompatActivity (an AAR not served here).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
