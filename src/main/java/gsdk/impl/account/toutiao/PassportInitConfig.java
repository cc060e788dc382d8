/*
 * Holds the context passed to the constructor and returns it unchanged from getApplicationContext,
 * the f.Config method overridden here.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;

import com.ss.android.account.f;

/** The passport SDK's settings: the app context. */
public class PassportInitConfig implements f.Config {
    private final Context context;

    public PassportInitConfig(Context context) {
        this.context = context;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }
}
