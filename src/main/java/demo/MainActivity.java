package demo;

import android.app.Activity;
import android.os.Bundle;

/** The game's launcher activity: hands itself to the native-ad helper that the game calls. */
public class MainActivity extends Activity {

    public AdvNativeClass mAdvNativeClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdvNativeClass.mMainActivity = this;
        mAdvNativeClass = new AdvNativeClass();
        mAdvNativeClass.advInit();
    }
}
