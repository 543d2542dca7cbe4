/*
 * Fills the transaction database through TransactionDbHelper, then checks what
 * TransactionHistoryActivity shows from it, and that recording and totals still work after a
 * schema upgrade.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.scratch.TransactionDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {

    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTransactionIsARowWithItsFields() {
        TransactionDbHelper db = new TransactionDbHelper(RuntimeEnvironment.getApplication());
        db.insertTransaction("Share With Friend", 50);
        db.insertTransaction("Transfer Money", -20);
        // The activity is built after both inserts, so it reads both rows, and the coin view shows
        // their sum: 50 + (-20) = 30.
        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        assertEquals("30", ((TextView) activity.findViewById(R.id.coin)).getText().toString());
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second insert, and a null view to reuse makes the adapter build a new row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Transfer Money", text(row, R.id.cat));
        assertEquals("2", text(row, R.id.ifgbfdgd));
        assertEquals("-20", text(row, R.id.amount));
        // Date and time depend on when the test runs, so only their shape is checked.
        assertTrue(text(row, R.id.date).matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(text(row, R.id.time).matches("\\d\\d:\\d\\d:\\d\\d .+"));
    }

    @Test
    public void anUpgradedDatabaseStillRecordsAndTotals() {
        TransactionDbHelper db = new TransactionDbHelper(RuntimeEnvironment.getApplication());
        db.insertTransaction("Share With Friend", 50);
        // Calls onUpgrade directly from version 1 to 2; the total of 20 afterwards counts only the
        // insert made after it, not the earlier 50.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        db.insertTransaction("Scratch Card", 20);
        assertEquals("20", db.getTotal());
    }
}
