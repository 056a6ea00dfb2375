/*
 * Robolectric test that adds UserAgreementFragment to a plain activity's content view, then checks
 * the opening of its tv_view text and that blank lines split it into 16 parts.
 */
package com.pririvo.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pririvo.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementFragmentTest {

    @Test
    public void showsAgreementInHostActivity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserAgreementFragment page = new UserAgreementFragment();
        // commitNow runs the transaction at once, so getView is set on the next line; commit would
        // only queue it.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        String text = ((TextView) page.getView().findViewById(R.id.tv_view)).getText().toString();
        assertTrue(text.startsWith("本协议为您与"));
        assertEquals(16, text.split("\n\n").length);
    }
}
