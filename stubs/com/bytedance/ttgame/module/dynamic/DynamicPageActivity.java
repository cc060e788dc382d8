// Stand-in for the dynamic page module: shows a named page as a plain screen and tells its listener.
package com.bytedance.ttgame.module.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.ttgame.module.dynamic.api.IDynamicListener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicPageActivity extends Activity {
    private static final Map<String, IDynamicListener> PENDING = new ConcurrentHashMap<>();

    /** Opens the page; the listener hears onWindowCreated once it shows, or onFailed if it cannot open. */
    public static void open(Activity activity, String page, IDynamicListener listener) {
        String uuid = UUID.randomUUID().toString();
        if (activity == null || activity.isFinishing()) {
            listener.onFailed(uuid);
            return;
        }
        Intent intent = new Intent(activity, DynamicPageActivity.class).putExtra("page", page).putExtra("uuid", uuid);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onFailed(uuid);
            return;
        }
        PENDING.put(uuid, listener);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("page"));
        setContentView(view);
        String uuid = getIntent().getStringExtra("uuid");
        IDynamicListener listener = uuid == null ? null : PENDING.remove(uuid);
        if (listener != null) {
            listener.onWindowCreated(uuid);
        }
    }
}
