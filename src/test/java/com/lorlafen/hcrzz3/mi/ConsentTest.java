/*
 * Checks the consent dialog that SplashDialog puts up at start. Its message holds two clickable
 * links, and each opens a dialog whose WebView URL contains a given fragment and closes with its
 * sure button. Agreeing closes both the consent dialog and the splash, then leads to the login
 * that MainActivity logs. Declining closes the splash and finishes the activity.
 */
package com.lorlafen.hcrzz3.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** The consent dialog over the splash, its two links, agree and decline. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * reduce keeps the last SplashDialog shown; get throws NoSuchElementException if none was
     * shown.
     */
    private static Dialog splash() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof SplashDialog).reduce((a, b) -> b).get();
    }

    @Test
    public void linksOpenTheirPagesAndAgreeEndsTheSplashAndLogsIn() {
        Robolectric.setupActivity(MainActivity.class);
        Dialog splash = splash();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(splash.isShowing());
        assertTrue(consent.isShowing());

        TextView message = consent.findViewById(R.id.pri_alert_dialog_message);
        Spanned text = (Spanned) message.getText();
        // Each link title, brackets included, maps to a fragment its page URL must contain. A
        // title missing from the map gives null, and contains(null) throws NullPointerException.
        Map<String, String> pages = Map.of("《用户服务协议》", "a15641f04ffc", "《隐私保护指引》", "0c53403adc14");
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String title = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // Each click opens a new dialog, which is why getLatestDialog finds that link's page.
            link.onClick(message);
            Dialog web = ShadowDialog.getLatestDialog();
            WebView page = web.findViewById(R.id.priv_web);
            // The title is the assertion message, so a failure names the link.
            assertTrue(title, shadowOf(page).getLastLoadedUrl().contains(pages.get(title)));
            web.findViewById(R.id.sure).performClick();
            assertFalse(web.isShowing());
        }

        consent.findViewById(R.id.pri_alert_dialog_yes).performClick();
        assertFalse(consent.isShowing());
        assertFalse(splash.isShowing());
        // The stub's miLogin answers at once, so MainActivity's finishLoginProcess log line is
        // already there after the click.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(item -> item.msg.startsWith("finishLoginProcess")));
    }

    @Test
    public void declineClosesTheGame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // In this dialog pri_alert_dialog_pri is the decline button, which leads to
        // SplashDialog.onCancel.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pri_alert_dialog_pri).performClick();
        assertFalse(splash().isShowing());
        assertTrue(activity.isFinishing());
    }
}
