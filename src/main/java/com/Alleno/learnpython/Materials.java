/*
 * Shows a screen of five cards, each of which hands a fixed remote document address to gotoWeb,
 * which opens it through an ACTION_VIEW intent in whatever app the system chooses. The toolbar
 * becomes the action bar with the up arrow shown.
 */
package com.Alleno.learnpython;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class Materials extends AppCompatActivity {

    Toolbar tbmaterials;

    /**
     * Five tappable cards, each wired in onCreate to one fixed document address.
     */
    CardView card1,card2,card3,card4,card5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials);

        // Set toolbar
        tbmaterials=findViewById(R.id.tbmaterials);
        setSupportActionBar(tbmaterials);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //assigning card view
        card1=findViewById(R.id.cardview1);
        // All five lookups must finish before the listeners below are attached, since each
        // setOnClickListener call uses these fields.
        card2=findViewById(R.id.cardview2);
        card3=findViewById(R.id.cardview3);
        card4=findViewById(R.id.cardview4);
        card5=findViewById(R.id.cardview5);

        // onclick listener to card 1
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWeb("http://faculty.example/AAI/Textbook/Deep%20Learning%20with%20Python.pdf");
            }
        });

        // Cards 2 to 5 follow the same pattern as card 1, each passing its own address to gotoWeb.
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWeb("https://artint.info/AIPython/aipython.pdf");
            }
        });

        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWeb("https://library.kre.dp.ua/Books/2-4%20kurs/%D0%9F%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D1%83%D0%B2%D0%B0%D0%BD%D0%BD%D1%8F%20%2B%20%D0%BC%D0%BE%D0%B2%D0%B8%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D1%83%D0%B2%D0%B0%D0%BD%D0%BD%D1%8F/Python/practical-machine-learning-python-problem-solvers.pdf");
            }
        });

        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWeb("https://files.meetup.com/18552511/Learn%20Python%20The%20Hard%20Way%203rd%20Edition%20V413HAV.pdf");
            }
        });

        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWeb("https://ggnindia.dronacharya.info/CSEIT/Downloads/Labmanuals/Lab-Manual-AI-Lab-VI-Sem.pdf");
            }
        });

    }

    // Go to web
    public void gotoWeb(String Url){
        // Builds a view intent from the parsed address so the system picks an app able to show it;
        // startActivity throws ActivityNotFoundException when no installed app can handle it.
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setData(Uri.parse(Url));
        startActivity(mIntent);
    }
}
