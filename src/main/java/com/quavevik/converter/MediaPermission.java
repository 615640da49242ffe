/*
 * Shows a terms screen that must be accepted before storage access and the home screen. onCreate
 * shows a sentence with two clickable spans that open a web page, then wires the agree and deny
 * buttons. On API 23 and above, agree requests read and write storage with request code 28 unless
 * both are already granted. onRequestPermissionsResult then opens TotalConHome, or shows an error
 * toast and closes the screen. Below API 23, or when both permissions are already held, agree goes
 * straight home, and deny just closes the screen.
 */
package com.quavevik.converter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MediaPermission extends Activity {

    public Button agreeButton, denyButton;

    public TextView termsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_permission);

        termsText = findViewById(R.id.terms_text);

        // Create a SpannableString and make "Terms of Service" and "Privacy Policy" clickable
        SpannableString spannableString = new SpannableString(
                "By Proceeding, you agree to the Terms of Service and Privacy Policy ");

        // Clickable behavior for "Terms of Service"
        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Handle click action for "Terms of Service"
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://terms.example/"));
                startActivity(intent);
            }
        };

        // Clickable behavior for "Privacy Policy"
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Handle click action for "Privacy Policy"
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://terms.example/"));
                startActivity(intent);
            }
        };

        // Set the spans for "Terms of Service" and "Privacy Policy"
        spannableString.setSpan(termsClickableSpan, 32, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, 53, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the spannable string to the TextView
        termsText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither phrase would respond.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeButton = findViewById(R.id.agree);
        denyButton = findViewById(R.id.deny);

        // Agree either asks for permission or opens home. The choice depends on the API level and
        // on whether read and write are both already granted.
        agreeButton.setOnClickListener(v -> {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.M) {
                int readState = ContextCompat.checkSelfPermission(MediaPermission.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int writeState = ContextCompat.checkSelfPermission(MediaPermission.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Asking happens only when either permission is missing; when both are granted
                // already, tapping agree opens home.
                if (readState != PackageManager.PERMISSION_GRANTED || writeState != PackageManager.PERMISSION_GRANTED) {
                    // Both paths ask for the storage permissions with request code 28
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(MediaPermission.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 28);
                    } else {
                        ActivityCompat.requestPermissions(MediaPermission.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 28);
                    }
                } else {
                    // Both permissions are already held, so the request step is skipped and this
                    // screen is replaced by home.
                    startActivity(new Intent(MediaPermission.this, TotalConHome.class));
                    finish();
                }
            } else {
                // Before API 23 storage permissions are granted at install time, so no request is
                // needed.
                startActivity(new Intent(MediaPermission.this, TotalConHome.class));
                finish();
            }
        });

        denyButton.setOnClickListener(v -> {
            // Deny closes the screen without requesting anything.
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 28 is handled, which matches both requestPermissions calls above.
        if (requestCode == 28) {
            // An empty result array, as when the request is interrupted, leaves the screen open so
            // the user can tap agree again.
            if (grantResults.length > 0) {

                // Only the first result is inspected. That is READ_EXTERNAL_STORAGE, because it
                // comes first in the requested array, so the write result does not change the
                // outcome.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission granted
                    Intent intent = new Intent(MediaPermission.this, TotalConHome.class);
                    startActivity(intent);
                    finish();
                } else { // Permission denied
                    // On denial the screen closes after the toast, returning the user to whatever
                    // was beneath it.
                    Toast.makeText(this, R.string.fallback_error_msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
