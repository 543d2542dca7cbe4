/*
 * Runs WithdrawActivity against a balance of 25000 coins recorded in the database. The tests check
 * which withdrawals are recorded and which are refused, with what message, as well as the errors
 * for empty fields and the live rupee preview.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;

import app.scratch.TransactionDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private TransactionDbHelper db;
    private WithdrawActivity activity;

    /**
     * The balance must be in the database before the activity is built, and the consent dialog
     * that opens with the activity must be accepted before the form is used.
     */
    @Before
    public void agreeWithABalanceOf25000() {
        db = new TransactionDbHelper(RuntimeEnvironment.getApplication());
        db.insertTransaction("Spin Wheel", 25000);
        activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertEquals("Your contact information will be shared and collected by us for the purpose of transaction.",
                Dialogs.latestMessage());
        Dialogs.click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Enters the coins with a fixed mobile number, presses withdraw and returns the latest
     * dialog's message, which states the reason when an amount is refused.
     */
    private String withdraw(String coins) {
        activity.coinInput.setText(coins);
        activity.mobileInput.setText("9876543210");
        activity.withdrawButton.performClick();
        return Dialogs.latestMessage();
    }

    @Test
    public void aValidAmountIsRecordedAndOpensTheSuccessScreen() {
        activity.coinInput.setText("20000");
        activity.mobileInput.setText("9876543210");
        activity.withdrawButton.performClick();
        // Taking 20000 from 25000 leaves a total of 5000, and the success screen is
        // TransactionActivity.
        assertEquals("5000", db.getTotal());
        assertEquals(TransactionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountsAboveTheBalanceOrBelowTheMinimumAreRefused() {
        // 25001 is one above the balance and 19999 is one below the 20000 minimum; neither amount
        // changes the total or starts an activity.
        assertEquals("Your balance is less than the value entered", withdraw("25001"));
        assertEquals("Minimum Transfer Coin Limit Is 20000", withdraw("19999"));
        assertEquals("25000", db.getTotal());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsGetTheirErrors() {
        activity.withdrawButton.performClick();
        assertEquals("Please Enter Coin Amount", activity.coinInput.getError().toString());
        assertEquals("Please Enter Mobile Number", activity.mobileInput.getError().toString());
        assertEquals("25000", db.getTotal());
    }

    @Test
    public void typedCoinsShowTheRupeesGreenFromTheMinimum() {
        activity.coinInput.setText("20000");
        // 20000 coins show as 500.0 rupees. The colour is green at the minimum and red one below
        // it, and text that is not a number shows 0.
        assertEquals("500.0", activity.rupeeView.getText().toString());
        assertEquals(Color.parseColor("#FF4CAF50"), activity.rupeeView.getCurrentTextColor());
        activity.coinInput.setText("19999");
        assertEquals(Color.parseColor("#FF0000"), activity.rupeeView.getCurrentTextColor());
        activity.coinInput.setText("abc");
        assertEquals("0", activity.rupeeView.getText().toString());
    }
}
