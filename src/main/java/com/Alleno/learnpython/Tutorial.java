package com.Alleno.learnpython;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of one list entry from the assets: "type" picks the list (1 basic, 2 advanced,
 * 3 practice programs) and "uri" the entry's index in its string array.
 */
public class Tutorial extends AppCompatActivity {

    private static final String[] FOLDERS = {"basic", "advance", "program"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        WebView wvTutorial = findViewById(R.id.wvTutorial);
        int type = getIntent().getIntExtra("type", 1);
        int uri = getIntent().getIntExtra("uri", 0);
        wvTutorial.loadUrl("file:///android_asset/" + FOLDERS[type - 1] + "/" + uri + ".html");
    }
}
