/*
 * Drives VerificationCodeView by appending digits and clearing. Its finish listener must hear
 * incomplete while fewer than four digits are entered, and the four-digit code once the field is
 * full.
 */
package com.zalmelin.lipstick.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void fourDigitsAreReportedAsTheCodeAndFewerAsIncomplete() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        final List<String> reports = new ArrayList<>();
        view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String code) {
                reports.add(code);
            }

            @Override
            public void unComplete() {
                reports.add("incomplete");
            }
        });

        view.append("3");
        view.append("8");
        view.append("0");
        assertEquals(Arrays.asList("incomplete", "incomplete", "incomplete"), reports);
        // A fifth digit leaves the text at the four already entered, and the latest report is
        // still that code.
        view.append("5");
        view.append("9");
        assertEquals("3805", view.getText().toString());
        assertEquals("3805", reports.get(reports.size() - 1));

        // Clearing a full code sends the listener back to incomplete.
        view.clear();
        assertEquals("incomplete", reports.get(reports.size() - 1));
    }
}
