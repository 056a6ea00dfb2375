/*
 * Screen built in code as a single button; each tap parses the "result" extra as JSON and opens
 * its updateUrlxx with an ACTION_VIEW intent. If the key is missing or the text is not valid JSON,
 * the JSONException is only printed, so that tap does nothing and the screen stays open.
 */
package com.template.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.template.user.R;

import org.json.JSONException;
import org.json.JSONObject;

/** Says an update is required; its button opens the download address of the "result" config. */
public class ForceUpdateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.force_update);
        button.setOnClickListener(v -> {
            try {
                String url = new JSONObject(getIntent().getStringExtra("result")).getString("updateUrlxx");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        setContentView(button);
    }
}
