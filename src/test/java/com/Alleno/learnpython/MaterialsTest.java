/*
 * Robolectric test that builds the Materials screen and clicks its five cards in order. It checks
 * that each click starts a view intent whose data is the expected link. It then checks that the
 * screen's declared parent is MainActivity.
 */
package com.Alleno.learnpython;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {

    @Test
    public void eachCardViewsItsLinkAndUpLeadsBack() {
        Materials materials = Robolectric.buildActivity(Materials.class).setup().get();
        // cards and links are paired by index, so both arrays must keep the same length and order;
        // the loop bound comes from cards alone.
        int[] cards = {R.id.cardview1, R.id.cardview2, R.id.cardview3, R.id.cardview4, R.id.cardview5};
        String[] links = {
                "http://faculty.example/AAI/Textbook/Deep%20Learning%20with%20Python.pdf",
                "https://artint.info/AIPython/aipython.pdf",
                "https://library.kre.dp.ua/Books/2-4%20kurs/%D0%9F%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D1%83%D0%B2%D0%B0%D0%BD%D0%BD%D1%8F%20%2B%20%D0%BC%D0%BE%D0%B2%D0%B8%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D1%83%D0%B2%D0%B0%D0%BD%D0%BD%D1%8F/Python/practical-machine-learning-python-problem-solvers.pdf",
                "https://files.meetup.com/18552511/Learn%20Python%20The%20Hard%20Way%203rd%20Edition%20V413HAV.pdf",
                "https://ggnindia.dronacharya.info/CSEIT/Downloads/Labmanuals/Lab-Manual-AI-Lab-VI-Sem.pdf",
        };
        for (int i = 0; i < cards.length; i++) {
            materials.findViewById(cards[i]).performClick();
            // Each click is expected to start exactly one intent; a leftover one would be read on
            // the next pass and compared against the wrong link.
            Intent started = shadowOf(materials).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // The data is compared as a string, so the percent-encoding in each expected link must
            // match the card's URI character for character.
            assertEquals(links[i], started.getDataString());
        }

        // Robolectric records no navigateUpTo; the up arrow goes to this parent.
        assertEquals(MainActivity.class.getName(), materials.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
