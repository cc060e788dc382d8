// Stand-in for the Facebook and Google sign-in screens: its button answers RESULT_OK (a_2 makes the code
// from the request), back a cancel. It never signs in to a real account.
package com.bytedance.sdk.account.platform.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(getIntent().getStringExtra("request"));
        button.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        setContentView(button);
    }
}
