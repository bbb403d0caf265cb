package com.brisario.app.ui.basic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

/** Helpers for the basic screens' tests: typing, toasts, spans and "nothing was sent". */
final class BasicSupport {

    private BasicSupport() {
    }

    /**
     * Lets the fast-double-click window (800 ms in CommonUtils) pass, so the next tap on the same
     * view counts.
     */
    static void pause() throws InterruptedException {
        Thread.sleep(850);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the clickable span of the text view that covers the given words. */
    static void clickSpan(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(words);
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) <= at && at < text.getSpanEnd(span)) {
                span.onClick(view);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no clickable span over " + words);
    }

    /** Asserts that the app sent nothing (the looper runs meanwhile). */
    static void assertNothingSent(MockWebServer server) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("a request was sent", server.takeRequest(10, TimeUnit.MILLISECONDS));
        }
    }
}
