// Stand-in for the Spotify Android authentication library (spotify-auth; not served by any registry).
// The real login screen talks to the Spotify app or accounts.spotify.com, neither of which exists here.
// This minimal screen (declared in the app manifest) shows what the client asks for and lets the user
// either cancel (RESULT_CANCELED, read as EMPTY) or log in with an access token they enter (TOKEN).
// A token granted to a client id is remembered, and returned without showing the screen unless the
// request asks for the dialog (setShowDialog(true)). Invalid requests are answered with ERROR.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginActivity extends Activity {
    static final String EXTRA_RESPONSE = "com.spotify.sdk.android.authentication.RESPONSE";
    private static final String PREFERENCES = "com.spotify.sdk.android.authentication";
    private static final String KEY_TOKEN_PREFIX = "token.";

    private String clientId;
    private EditText tokenInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        clientId = request.getStringExtra(AuthenticationRequest.EXTRA_CLIENT_ID);
        String redirectUri = request.getStringExtra(AuthenticationRequest.EXTRA_REDIRECT_URI);
        String responseType = request.getStringExtra(AuthenticationRequest.EXTRA_RESPONSE_TYPE);
        String[] scopes = request.getStringArrayExtra(AuthenticationRequest.EXTRA_SCOPES);
        boolean showDialog = request.getBooleanExtra(AuthenticationRequest.EXTRA_SHOW_DIALOG, false);

        if (TextUtils.isEmpty(clientId)) {
            finishWith(new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null, "Missing client id"));
            return;
        }
        if (TextUtils.isEmpty(redirectUri)) {
            finishWith(new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null, "Missing redirect URI"));
            return;
        }
        // This stub serves only the TOKEN flow, so a CODE request gets an ERROR response, whereas
        // the library can return an authorization code.
        if (!AuthenticationResponse.Type.TOKEN.name().equals(responseType)) {
            finishWith(new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null,
                    "Unsupported response type " + responseType));
            return;
        }

        String grantedToken = preferences().getString(KEY_TOKEN_PREFIX + clientId, null);
        if (!showDialog && grantedToken != null) {
            finishWith(new AuthenticationResponse(AuthenticationResponse.Type.TOKEN, grantedToken, null));
            return;
        }

        setContentView(buildLoginView(scopes));
    }

    private View buildLoginView(String[] scopes) {
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Log in to Spotify");
        title.setTextSize(20);
        layout.addView(title);

        TextView scopesView = new TextView(this);
        scopesView.setText("Client " + clientId + " asks for: "
                + (scopes != null && scopes.length > 0 ? TextUtils.join(", ", scopes) : "no scope"));
        layout.addView(scopesView);

        tokenInput = new EditText(this);
        tokenInput.setHint("Access token");
        tokenInput.setSingleLine(true);
        layout.addView(tokenInput);

        Button loginButton = new Button(this);
        loginButton.setText("Log in");
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn();
            }
        });
        layout.addView(loginButton);

        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(cancelButton);
        return layout;
    }

    private void logIn() {
        String token = tokenInput.getText().toString().trim();
        if (token.isEmpty()) {
            tokenInput.setError("Enter an access token");
            return;
        }
        preferences().edit().putString(KEY_TOKEN_PREFIX + clientId, token).apply();
        finishWith(new AuthenticationResponse(AuthenticationResponse.Type.TOKEN, token, null));
    }

    private void finishWith(AuthenticationResponse response) {
        Intent result = new Intent();
        result.putExtra(EXTRA_RESPONSE, response.toBundle());
        setResult(RESULT_OK, result);
        finish();
    }

    private SharedPreferences preferences() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE);
    }
}
