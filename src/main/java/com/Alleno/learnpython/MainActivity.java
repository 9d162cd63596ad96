/*
 * Makes each of the four buttons in the main layout start its own screen when clicked. onCreate
 * must set the content view before open() looks the buttons up by id.
 */
package com.Alleno.learnpython;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button for each of the four screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.btnBasicTutorial, Basic_tutorial.class);
        open(R.id.btnAdvanceTutorial, Advance_Tutorial.class);
        open(R.id.btnPracticePrograms, More.class);
        open(R.id.btnMaterials, Materials.class);
    }

    /**
     * Attaches a click listener that starts screen with an explicit intent; screen is final so the
     * anonymous listener can capture it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
