// Stand-in for the Facebook and Google sign-in screens: the player types the account to sign in as and
// taps the button, which answers RESULT_OK with that account (a_2 puts it in the code); back cancels.
// It never signs in to a real account.
package com.bytedance.sdk.account.platform.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText account = new EditText(this);
        account.setId(android.R.id.edit);
        Button button = new Button(this);
        button.setId(android.R.id.button1);
        button.setText(getIntent().getStringExtra("request"));
        button.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("account", account.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(account);
        layout.addView(button);
        setContentView(layout);
    }
}
