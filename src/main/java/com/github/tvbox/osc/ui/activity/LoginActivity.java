package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Sign-in. The sign-in service is not rebuilt: attemptLogin refuses every sign-in, so pendingText
 * always says the account is not signed in.
 */
public class LoginActivity extends Activity {
    public static Pattern loginPattern = Pattern.compile("[A-Za-z0-9_]{3,32}");
    public static String pendingText;

    public Handler handler = new Handler(Looper.getMainLooper());
    public TextView loginTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginTextView = new TextView(this);
        setContentView(loginTextView);
    }

    public void attemptLogin() {
        String account = loginTextView.getText().toString();
        pendingText = loginPattern.matcher(account).matches() ? "sign-in refused" : "invalid account";
        handler.post(() -> loginTextView.setText(pendingText));
    }
}
