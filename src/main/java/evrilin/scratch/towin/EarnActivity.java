/*
 * Runs a daily-limited grid of forty watch cards: each card counts once per day, and its first tap
 * reveals a paired hidden layout, lowers a remaining-watches count and shows a one-second loading
 * dialog that cannot be dismissed. All progress lives in the private preferences file "mypref5":
 * "date" holds the day of the last reset, "left" the watches remaining, and "load1" to "load40" a
 * 1 for each card already used. onCreate first shows the coin total from TransactionDbHelper with
 * its rupee value. It then resets the preferences when the stored day differs from today, restores
 * revealed layouts from the flags, and only then registers the click listeners, which read and
 * write the same preferences and the remainingWatches field. Both the toolbar arrow and the back
 * key lead to MainActivity by starting it.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.scratch.TransactionDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * All screen logic sits in onCreate and the forty anonymous click listeners it registers. Those
 * listeners share the fields below and the final prefs and editor locals captured from onCreate,
 * so every tap reads and writes one preferences file through a single Editor object.
 */
public class EarnActivity extends AppCompatActivity {
    /**
     * Forty layouts bound to R.id.hide1 through hide40. Layout N becomes visible once card N has
     * been used today, both when the card is tapped and when onCreate replays the stored flags.
     * The number must match the card and the preference key of the same index, because each
     * pairing is written out by hand.
     */
    public LinearLayout revealLayout1;
    public LinearLayout revealLayout2;
    public LinearLayout revealLayout3;
    public LinearLayout revealLayout4;
    public LinearLayout revealLayout5;
    public LinearLayout revealLayout6;
    public LinearLayout revealLayout7;
    public LinearLayout revealLayout8;
    public LinearLayout revealLayout9;
    public LinearLayout revealLayout10;
    public LinearLayout revealLayout11;
    public LinearLayout revealLayout12;
    public LinearLayout revealLayout13;
    public LinearLayout revealLayout14;
    public LinearLayout revealLayout15;
    public LinearLayout revealLayout16;
    public LinearLayout revealLayout17;
    public LinearLayout revealLayout18;
    public LinearLayout revealLayout19;
    public LinearLayout revealLayout20;
    public LinearLayout revealLayout21;
    public LinearLayout revealLayout22;
    public LinearLayout revealLayout23;
    public LinearLayout revealLayout24;
    public LinearLayout revealLayout25;
    public LinearLayout revealLayout26;
    public LinearLayout revealLayout27;
    public LinearLayout revealLayout28;
    public LinearLayout revealLayout29;
    public LinearLayout revealLayout30;
    public LinearLayout revealLayout31;
    public LinearLayout revealLayout32;
    public LinearLayout revealLayout33;
    public LinearLayout revealLayout34;
    public LinearLayout revealLayout35;
    public LinearLayout revealLayout36;
    public LinearLayout revealLayout37;
    public LinearLayout revealLayout38;
    public LinearLayout revealLayout39;
    public LinearLayout revealLayout40;

    /**
     * Tappable cards bound to R.id.watch1 through watch40. Card N is tied to revealLayoutN and the
     * key loadN only by the number in its name. Adding or moving a card therefore means editing
     * the binding, both reset blocks, the restore check and its listener.
     */
    public CardView watchCard1, watchCard2, watchCard3, watchCard4, watchCard5, watchCard6, watchCard7, watchCard8, watchCard9, watchCard10, watchCard11, watchCard12, watchCard13, watchCard14, watchCard15, watchCard16, watchCard17, watchCard18, watchCard19, watchCard20, watchCard21, watchCard22, watchCard23, watchCard24, watchCard25, watchCard26, watchCard27, watchCard28, watchCard29, watchCard30, watchCard31, watchCard32, watchCard33, watchCard34, watchCard35, watchCard36, watchCard37, watchCard38, watchCard39, watchCard40;

    public Toolbar toolbar;

    /**
     * In-memory copy of the "left" preference, loaded in onCreate after any daily reset. Each
     * counted tap decrements it and writes it back, so the field and the stored value stay equal
     * while this activity is open. Starting from 40, three used cards leave 37.
     */
    public int remainingWatches;

    /**
     * Holds the most recent loading dialog. Each counted tap replaces it, but the dismiss task
     * posted by a tap is bound to the dialog that tap created, not to whatever this field holds a
     * second later.
     */
    public ProgressDialog adProgressDialog;



    /**
     * Coin total exactly as TransactionDbHelper.getTotal() returns it, kept as text so it can be
     * shown unchanged.
     */
    public String incomeText;
    /**
     * Numeric form of incomeText, used only to compute the rupee figure.
     */
    public Double incomeAmount;

    /**
     * Shows the rupee value derived from the coin total.
     */
    public TextView rupeeText;
    /**
     * Shows the coin total as stored.
     */
    public TextView coinText;



    /**
     * Builds the whole screen in one pass: balance display, view lookups, the daily reset of
     * preferences, restoring revealed cards, the limit alert and finally the forty listeners. The
     * reset must run before the restore checks and before remainingWatches is read. Otherwise a
     * new day would show yesterday's revealed cards and yesterday's count.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_earn);

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.back);
        // Tapping the navigation arrow starts MainActivity as a new screen. Nothing here finishes
        // this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EarnActivity.this, MainActivity.class));
            }
        });
        // Window.setStatusBarColor exists from API level 21 (Lollipop), so older devices skip the
        // tint.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));
        }

        rupeeText = (TextView) findViewById(R.id.rupee1);
        coinText = (TextView) findViewById(R.id.coin1);

        // Everything from loading the total to the log call sits in one try block. Any exception,
        // such as a total that does not parse as a number, jumps to the empty catch and leaves the
        // remaining text views as they were.
        try
        {
            TransactionDbHelper dbHelper=new TransactionDbHelper(EarnActivity.this);
            // getTotal() returns the total as a String; Double.valueOf parses it on the next line,
            // so "2000" becomes 2000.0.
            incomeText = dbHelper.getTotal();
            incomeAmount = Double.valueOf(incomeText);
            if (incomeText != null) {
                coinText.setText(incomeText);
            }
            // Converts coins to rupees at 500 per 20000, which is one rupee per 40 coins. Example:
            // 2000 coins gives 2000.0 * 500 / 20000 = 50.0, and the string concatenation below
            // shows it as "50.0".
            Double rupeesAmount = (incomeAmount * 500) / 20000;
            // Sets the coin text again from the same string, so the view ends up holding the raw
            // total whichever way the earlier check went.
            coinText.setText("" + incomeText);
            rupeeText.setText("" + rupeesAmount);

            Log.e("incom", "onCreate: "+incomeText );

        }
        catch (Exception e)
        {

        }




        // Cards and layouts are looked up in blocks of ten. Every watchN and hideN id must exist
        // in activity_earn, because the code below calls methods on each field filled here.
        watchCard1 = (CardView) findViewById(R.id.watch1);
        watchCard2 = (CardView) findViewById(R.id.watch2);
        watchCard3 = (CardView) findViewById(R.id.watch3);
        watchCard4 = (CardView) findViewById(R.id.watch4);
        watchCard5 = (CardView) findViewById(R.id.watch5);
        watchCard6 = (CardView) findViewById(R.id.watch6);
        watchCard7 = (CardView) findViewById(R.id.watch7);
        watchCard8 = (CardView) findViewById(R.id.watch8);
        watchCard9 = (CardView) findViewById(R.id.watch9);
        watchCard10 = (CardView) findViewById(R.id.watch10);
        revealLayout1 = (LinearLayout) findViewById(R.id.hide1);
        revealLayout2 = (LinearLayout) findViewById(R.id.hide2);
        revealLayout3 = (LinearLayout) findViewById(R.id.hide3);
        revealLayout4 = (LinearLayout) findViewById(R.id.hide4);
        revealLayout5 = (LinearLayout) findViewById(R.id.hide5);
        revealLayout6 = (LinearLayout) findViewById(R.id.hide6);
        revealLayout7 = (LinearLayout) findViewById(R.id.hide7);
        revealLayout8 = (LinearLayout) findViewById(R.id.hide8);
        revealLayout9 = (LinearLayout) findViewById(R.id.hide9);
        revealLayout10 = (LinearLayout) findViewById(R.id.hide10);
        watchCard11 = (CardView) findViewById(R.id.watch11);
        watchCard12 = (CardView) findViewById(R.id.watch12);
        watchCard13 = (CardView) findViewById(R.id.watch13);
        watchCard14 = (CardView) findViewById(R.id.watch14);
        watchCard15 = (CardView) findViewById(R.id.watch15);
        watchCard16 = (CardView) findViewById(R.id.watch16);
        watchCard17 = (CardView) findViewById(R.id.watch17);
        watchCard18 = (CardView) findViewById(R.id.watch18);
        watchCard19 = (CardView) findViewById(R.id.watch19);
        watchCard20 = (CardView) findViewById(R.id.watch20);
        revealLayout11 = (LinearLayout) findViewById(R.id.hide11);
        revealLayout12 = (LinearLayout) findViewById(R.id.hide12);
        revealLayout13 = (LinearLayout) findViewById(R.id.hide13);
        revealLayout14 = (LinearLayout) findViewById(R.id.hide14);
        revealLayout15 = (LinearLayout) findViewById(R.id.hide15);
        revealLayout16 = (LinearLayout) findViewById(R.id.hide16);
        revealLayout17 = (LinearLayout) findViewById(R.id.hide17);
        revealLayout18 = (LinearLayout) findViewById(R.id.hide18);
        revealLayout19 = (LinearLayout) findViewById(R.id.hide19);
        revealLayout20 = (LinearLayout) findViewById(R.id.hide20);
        watchCard21 = (CardView) findViewById(R.id.watch21);
        watchCard22 = (CardView) findViewById(R.id.watch22);
        watchCard23 = (CardView) findViewById(R.id.watch23);
        watchCard24 = (CardView) findViewById(R.id.watch24);
        watchCard25 = (CardView) findViewById(R.id.watch25);
        watchCard26 = (CardView) findViewById(R.id.watch26);
        watchCard27 = (CardView) findViewById(R.id.watch27);
        watchCard28 = (CardView) findViewById(R.id.watch28);
        watchCard29 = (CardView) findViewById(R.id.watch29);
        watchCard30 = (CardView) findViewById(R.id.watch30);
        revealLayout21 = (LinearLayout) findViewById(R.id.hide21);
        revealLayout22 = (LinearLayout) findViewById(R.id.hide22);
        revealLayout23 = (LinearLayout) findViewById(R.id.hide23);
        revealLayout24 = (LinearLayout) findViewById(R.id.hide24);
        revealLayout25 = (LinearLayout) findViewById(R.id.hide25);
        revealLayout26 = (LinearLayout) findViewById(R.id.hide26);
        revealLayout27 = (LinearLayout) findViewById(R.id.hide27);
        revealLayout28 = (LinearLayout) findViewById(R.id.hide28);
        revealLayout29 = (LinearLayout) findViewById(R.id.hide29);
        revealLayout30 = (LinearLayout) findViewById(R.id.hide30);
        watchCard31 = (CardView) findViewById(R.id.watch31);
        watchCard32 = (CardView) findViewById(R.id.watch32);
        watchCard33 = (CardView) findViewById(R.id.watch33);
        watchCard34 = (CardView) findViewById(R.id.watch34);
        watchCard35 = (CardView) findViewById(R.id.watch35);
        watchCard36 = (CardView) findViewById(R.id.watch36);
        watchCard37 = (CardView) findViewById(R.id.watch37);
        watchCard38 = (CardView) findViewById(R.id.watch38);
        watchCard39 = (CardView) findViewById(R.id.watch39);
        watchCard40 = (CardView) findViewById(R.id.watch40);
        revealLayout31 = (LinearLayout) findViewById(R.id.hide31);
        revealLayout32 = (LinearLayout) findViewById(R.id.hide32);
        revealLayout33 = (LinearLayout) findViewById(R.id.hide33);
        revealLayout34 = (LinearLayout) findViewById(R.id.hide34);
        revealLayout35 = (LinearLayout) findViewById(R.id.hide35);
        revealLayout36 = (LinearLayout) findViewById(R.id.hide36);
        revealLayout37 = (LinearLayout) findViewById(R.id.hide37);
        revealLayout38 = (LinearLayout) findViewById(R.id.hide38);
        revealLayout39 = (LinearLayout) findViewById(R.id.hide39);
        revealLayout40 = (LinearLayout) findViewById(R.id.hide40);

        // One preferences file, "mypref5", holds all daily state. prefs and editor are final so
        // the anonymous listeners can capture them, and every listener writes through this same
        // Editor.
        final SharedPreferences prefs = getSharedPreferences("mypref5", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = prefs.edit();

        // Days are keyed by this dd-MM-yyyy string. The reset below therefore runs when the string
        // changes, not when 24 hours have passed since the last reset.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        String currentdate = formatter.format(new Date());

        String date = prefs.getString("date","Aa");

        // "Aa" is the default returned when no date was stored yet
        if (date =="Aa"){
            // First-run setup: stamps today, grants 40 watches and clears every card flag, then
            // stores them with apply(), which writes asynchronously. The local date still holds
            // "Aa" afterwards, so the following check also sees a mismatch with today and writes
            // the same values again with commit().
            editor.putString("date",currentdate);
            // The limit of 40 matches the number of cards, so using every card once brings "left"
            // to exactly 0.
            editor.putInt("left",40);
            editor.putInt("load1",0);
            editor.putInt("load2",0);
            editor.putInt("load3",0);
            editor.putInt("load4",0);
            editor.putInt("load5",0);
            editor.putInt("load6",0);
            editor.putInt("load7",0);
            editor.putInt("load8",0);
            editor.putInt("load9",0);
            editor.putInt("load10",0);
            editor.putInt("load11",0);
            editor.putInt("load12",0);
            editor.putInt("load13",0);
            editor.putInt("load14",0);
            editor.putInt("load15",0);
            editor.putInt("load16",0);
            editor.putInt("load17",0);
            editor.putInt("load18",0);
            editor.putInt("load19",0);
            editor.putInt("load20",0);
            editor.putInt("load21",0);
            editor.putInt("load22",0);
            editor.putInt("load23",0);
            editor.putInt("load24",0);
            editor.putInt("load25",0);
            editor.putInt("load26",0);
            editor.putInt("load27",0);
            editor.putInt("load28",0);
            editor.putInt("load29",0);
            editor.putInt("load30",0);
            editor.putInt("load31",0);
            editor.putInt("load32",0);
            editor.putInt("load33",0);
            editor.putInt("load34",0);
            editor.putInt("load35",0);
            editor.putInt("load36",0);
            editor.putInt("load37",0);
            editor.putInt("load38",0);
            editor.putInt("load39",0);
            editor.putInt("load40",0);
            editor.apply();
        }

        // Any stored day that differs from today's string, earlier or later, starts a fresh day:
        // the count goes back to 40 and all forty flags go back to 0. Example: a date stored the
        // day before is replaced by today's, and cards used yesterday can be tapped again.
        if (!date.equals(currentdate) ){
            editor.putString("date",currentdate);


            editor.putInt("left",40);


            editor.putString("date",currentdate);
            editor.putInt("left",40);
            editor.putInt("load1",0);
            editor.putInt("load2",0);
            editor.putInt("load3",0);
            editor.putInt("load4",0);
            editor.putInt("load5",0);
            editor.putInt("load6",0);
            editor.putInt("load7",0);
            editor.putInt("load8",0);
            editor.putInt("load9",0);
            editor.putInt("load10",0);
            editor.putInt("load11",0);
            editor.putInt("load12",0);
            editor.putInt("load13",0);
            editor.putInt("load14",0);
            editor.putInt("load15",0);
            editor.putInt("load16",0);
            editor.putInt("load17",0);
            editor.putInt("load18",0);
            editor.putInt("load19",0);
            editor.putInt("load20",0);
            editor.putInt("load21",0);
            editor.putInt("load22",0);
            editor.putInt("load23",0);
            editor.putInt("load24",0);
            editor.putInt("load25",0);
            editor.putInt("load26",0);
            editor.putInt("load27",0);
            editor.putInt("load28",0);
            editor.putInt("load29",0);
            editor.putInt("load30",0);
            editor.putInt("load31",0);
            editor.putInt("load32",0);
            editor.putInt("load33",0);
            editor.putInt("load34",0);
            editor.putInt("load35",0);
            editor.putInt("load36",0);
            editor.putInt("load37",0);
            editor.putInt("load38",0);
            editor.putInt("load39",0);
            editor.putInt("load40",0);
            // commit() writes to disk before it returns. Reads through prefs already see these
            // values either way, because commit and apply both update the in-memory map at once.
            editor.commit();
        }
     // Replays today's progress. A flag of exactly 1 shows the paired layout, while 0 or a missing
     // key leaves the view at its initial visibility. Nothing here hides a layout, so a new day
     // depends on the reset above having cleared the flags.
     if(prefs.getInt("load1",0) == 1){
            revealLayout1.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load2",0) == 1){
        revealLayout2.setVisibility(View.VISIBLE);
    }
        if(prefs.getInt("load3",0) == 1) {
            revealLayout3.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load4",0) == 1) {
            revealLayout4.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load5",0) == 1) {
            revealLayout5.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load6",0) == 1) {
            revealLayout6.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load7",0) == 1) {
            revealLayout7.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load8",0) == 1) {
            revealLayout8.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load9",0) == 1) {
            revealLayout9.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load10",0) == 1) {
            revealLayout10.setVisibility(View.VISIBLE);
        }
        // Cards 11 to 20 follow the same pattern. The index in the key, the layout field and the
        // card must agree.
        if(prefs.getInt("load11",0) == 1) {
            revealLayout11.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load12",0) == 1){
            revealLayout12.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load13",0) == 1) {
            revealLayout13.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load14",0) == 1) {
            revealLayout14.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load15",0) == 1) {
            revealLayout15.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load16",0) == 1) {
            revealLayout16.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load17",0) == 1) {
            revealLayout17.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load18",0) == 1) {
            revealLayout18.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load19",0) == 1) {
            revealLayout19.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load20",0) == 1) {
            revealLayout20.setVisibility(View.VISIBLE);
        }
        // Third block of ten checks. A card used earlier today has its layout shown before any
        // listener exists.
        if(prefs.getInt("load21",0) == 1){
            revealLayout21.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load22",0) == 1){
            revealLayout22.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load23",0) == 1) {
            revealLayout23.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load24",0) == 1) {
            revealLayout24.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load25",0) == 1) {
            revealLayout25.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load26",0) == 1) {
            revealLayout26.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load27",0) == 1) {
            revealLayout27.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load28",0) == 1) {
            revealLayout28.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load29",0) == 1) {
            revealLayout29.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load30",0) == 1) {
            revealLayout30.setVisibility(View.VISIBLE);
        }
        // Fourth block, covering cards 31 to 40.
        if(prefs.getInt("load31",0) == 1){
            revealLayout31.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load32",0) == 1){
            revealLayout32.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load33",0) == 1) {
            revealLayout33.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load34",0) == 1) {
            revealLayout34.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load35",0) == 1) {
            revealLayout35.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load36",0) == 1) {
            revealLayout36.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load37",0) == 1) {
            revealLayout37.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load38",0) == 1) {
            revealLayout38.setVisibility(View.VISIBLE);
        }
        if(prefs.getInt("load39",0) == 1) {
            revealLayout39.setVisibility(View.VISIBLE);
        }

        // Last of the forty checks. After it, every card used today appears revealed before the
        // user can tap anything.
        if(prefs.getInt("load40",0) == 1) {
            revealLayout40.setVisibility(View.VISIBLE);
        }

        // Read after the reset, so on a new day this is 40. The fallback -1 applies only when
        // "date" matches today but "left" was never stored; -1 is not 0, so the alert below stays
        // hidden in that case.
        remainingWatches = prefs.getInt("left", -1);
        // Only an exact 0 counts as used up. Example: after all forty cards are used, left is 40 -
        // 40 = 0, and reopening the screen the same day shows this alert.
        if (remainingWatches == 0){

            // The alert ignores the back key and taps outside it; its only button leads to
            // MainActivity.
            AlertDialog.Builder builder=new AlertDialog.Builder(EarnActivity.this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // MainActivity is started as a new screen on top; the alert closes when this
                    // handler returns.
                    startActivity(new Intent(EarnActivity.this,MainActivity.class));
                }
            });
            builder.setMessage("Today Your Watch Limit Is Over , Better Luck Tomorrow.");
            builder.show();

        }
        // Listener for card 1; the other thirty-nine repeat it with their own index. The flag
        // check makes a card count only once per day. The first tap writes load1 = 1, so later
        // taps, even after the screen is reopened, skip the branch and do nothing.
        watchCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(prefs.getInt("load1",0) != 1) {

                    // The layout is shown before preferences are written, so the visible state and
                    // the stored flag both change within the same tap.
                    revealLayout1.setVisibility(View.VISIBLE);

                    // Decrements the field rather than re-reading "left", so the field must
                    // already hold today's count from onCreate. Example: with left at 40, tapping
                    // card 1 makes the field and the key both 39.
                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load1", 1);
                    // One commit stores "left" and "load1" together, and it finishes before the
                    // dialog below is created.
                    editor.commit();

                    // The loading dialog is created non-cancelable. The back button and outside
                    // taps cannot close it; the handler below dismisses it after one second.
                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    // The last two arguments of show() above are indeterminate and cancelable,
                    // both false. The setters that follow apply those two values again and give
                    // the progress a range of 0 to 100.
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    // new Handler() with no argument binds to the calling thread's looper, here
                    // the main thread, so dismiss runs on the UI thread after 1000 ms.
                    final Handler handler=new Handler();
                    // adProgressDialog::dismiss reads the field when this line runs. The posted
                    // task therefore dismisses this tap's dialog even if the field is reassigned
                    // within the second.
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }


            }
        });

        // Card 2 follows the same steps as card 1, using key load2 and revealLayout2. A copy with
        // the wrong key would let one card's tap mark a different card as used.
        watchCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load2",0) != 1) {
                    revealLayout2.setVisibility(View.VISIBLE);

                    // Starting at 40, using card 1 and then card 2 leaves 38 in both the field and
                    // "left".
                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load2",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    // Only this one-second timer ends the dialog. While the dialog shows, it takes
                    // the touches, so no other card can be tapped until it closes.
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 3, key load3. The check reads prefs on every tap rather than a cached value, so it
        // sees a flag committed by an earlier tap at once.
        watchCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load3",0) != 1) {
                    revealLayout3.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load3",1);
                    // The flag has to go out in the same commit as the new count. If it were
                    // written separately, a tap could lower "left" without marking card 3 as used.
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 4, key load4, paired with revealLayout4 from R.id.hide4.
        watchCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load4",0) != 1) {
                    revealLayout4.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load4",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);


                }
            }
        });
        // Card 5. Taps count per card, not per click. Tapping five different cards lowers the
        // count by five, while tapping card 5 five times lowers it by one.
        watchCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load5",0) != 1) {
                    revealLayout5.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load5",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);
                }

            }
        });
        // Card 6 reads and writes the remainingWatches field shared by every listener. All clicks
        // run on the main thread, so decrements from different cards never interleave.
        watchCard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load6",0) != 1) {
                    revealLayout6.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load6",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 7. On a new day the reset in onCreate set load7 back to 0, which is what lets this
        // branch run again for this card.
        watchCard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load7",0) != 1) {
                    revealLayout7.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load7",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 8. This listener is registered even when the alert above has reported the limit,
        // since registration does not look at remainingWatches.
        watchCard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load8",0) != 1) {
                    revealLayout8.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load8",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 9, key load9. The revealed layout stays visible for the life of this activity, and
        // onCreate restores it from the flag if the screen is reopened the same day.
        watchCard9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load9",0) != 1) {
                    revealLayout9.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load9",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 10 closes the first block of ten bound together in onCreate; its reveal target is
        // revealLayout10.
        watchCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load10",0) != 1) {
                    revealLayout10.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load10",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 11 begins the second block. Example: with 10 cards used earlier, "left" is 30 and
        // this tap stores 29.
        watchCard11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load11",0) != 1) {
                    revealLayout11.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load11",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 12. The dialog is created after commit() returns, so the write to disk is complete
        // before the dialog appears.
        watchCard12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load12",0) != 1) {
                    revealLayout12.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load12",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 13, key load13. The test is != 1, so any stored value other than 1 counts as
        // unused.
        watchCard13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load13",0) != 1) {
                    revealLayout13.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load13",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 14, key load14. No listener ever raises the count, so "left" only climbs back
        // through the daily reset in onCreate.
        watchCard14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load14",0) != 1) {
                    revealLayout14.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load14",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 15. Example trace: with left 25 and load15 0, a tap makes layout 15 visible, stores
        // left 24 and load15 1, then shows the dialog for one second.
        watchCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load15",0) != 1) {
                    revealLayout15.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load15",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 16. editor is the single Editor created in onCreate. Each commit clears its pending
        // edits, so one card's tap never carries another card's values.
        watchCard16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load16",0) != 1) {
                    revealLayout16.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load16",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 17, key load17. If the activity is recreated, onCreate reloads remainingWatches
        // from "left" and replays the flags, so the count and the revealed cards carry over.
        watchCard17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load17",0) != 1) {
                    revealLayout17.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load17",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 18. The flag alone decides whether a tap counts; remainingWatches is only
        // decremented here, never tested.
        watchCard18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load18",0) != 1) {
                    revealLayout18.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load18",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 19, key load19. The reveal and the count change happen at once; the one-second
        // dialog does not delay them.
        watchCard19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load19",0) != 1) {
                    revealLayout19.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load19",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 20 ends the second block. Once cards 1 to 20 are all used, "left" reads 20.
        watchCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load20",0) != 1) {
                    revealLayout20.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load20",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 21 starts the third block, bound to R.id.watch21 and paired with R.id.hide21
        // through revealLayout21.
        watchCard21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load21",0) != 1) {
                    revealLayout21.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load21",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 22. The dialog title and message are the same in every listener, so changing them
        // means editing all forty copies.
        watchCard22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load22",0) != 1) {
                    revealLayout22.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load22",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 23, key load23. The stored flag is exactly 1, the value the restore check in
        // onCreate looks for, so the two must change together.
        watchCard23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load23",0) != 1) {
                    revealLayout23.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load23",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        watchCard24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card 24. A tap that enters this branch always lowers the count by one and sets
                // one flag that no tap can set twice. Starting from a reset, 40 minus "left"
                // therefore equals the number of flags set to 1.
                if(prefs.getInt("load24",0) != 1) {
                    revealLayout24.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load24",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 25, the halfway point: after 25 used cards, "left" is 15.
        watchCard25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load25",0) != 1) {
                    revealLayout25.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load25",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 26, key load26. Like every listener, it is created once in onCreate and stays
        // attached to its card view.
        watchCard26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load26",0) != 1) {
                    revealLayout26.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load26",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 27. If this card is used after a restore showed ten cards revealed, "left" is read
        // as 30 and becomes 29 here.
        watchCard27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load27",0) != 1) {
                    revealLayout27.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load27",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 28, key load28, paired with revealLayout28.
        watchCard28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load28",0) != 1) {
                    revealLayout28.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load28",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 29. Tapping an already revealed card, whether it was revealed in this session or
        // restored in onCreate, leaves both the count and the dialog untouched.
        watchCard29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load29",0) != 1) {
                    revealLayout29.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load29",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 30 ends the third block; after thirty used cards, "left" is 10.
        watchCard30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load30",0) != 1) {
                    revealLayout30.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load30",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 31 starts the last block of ten, bound to R.id.watch31 and R.id.hide31.
        watchCard31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load31",0) != 1) {
                    revealLayout31.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load31",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 32, key load32. Its flag is cleared only by one of the reset blocks in onCreate.
        watchCard32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load32",0) != 1) {
                    revealLayout32.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load32",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 33. The loading dialog is modal for its full second, so this card and its
        // neighbours cannot receive a second tap during that time.
        watchCard33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load33",0) != 1) {
                    revealLayout33.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load33",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    // The delay is fixed at 1000 ms. The dialog's progress value stays at 0
                    // throughout, because nothing here updates it before dismiss.
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 34, key load34, paired with revealLayout34.
        watchCard34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load34",0) != 1) {
                    revealLayout34.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load34",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 35. With five cards left unused, this tap takes "left" from 5 to 4.
        watchCard35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load35",0) != 1) {
                    revealLayout35.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load35",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 36, key load36. Every listener writes "left" from the shared field, so the last tap
        // always stores the lowest value.
        watchCard36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load36",0) != 1) {
                    revealLayout36.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load36",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 37. Three unused cards remain before this tap if it is the thirty-eighth-to-last;
        // the count itself is just the shared field minus one.
        watchCard37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load37",0) != 1) {
                    revealLayout37.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load37",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 38, key load38, paired with R.id.hide38.
        watchCard38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load38",0) != 1) {
                    revealLayout38.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load38",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 39. The next-to-last card follows the same reveal, count, commit and dialog
        // sequence.
        watchCard39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load39",0) != 1) {
                    revealLayout39.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load39",1);
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
        // Card 40, the last listener. If it is the fortieth card used today, this tap brings
        // "left" to 0, which the alert in onCreate reports the next time the screen opens that
        // day.
        watchCard40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getInt("load40",0) != 1) {
                    revealLayout40.setVisibility(View.VISIBLE);

                    remainingWatches--;
                    editor.putInt("left", remainingWatches);
                    editor.putInt("load40",1);
                    // The alert is not shown from here; only onCreate checks for zero, so it
                    // appears when the activity is next created.
                    editor.commit();


                    adProgressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    adProgressDialog.setCancelable(false);
                    adProgressDialog.setIndeterminate(false);
                    adProgressDialog.setMax(100);
                    adProgressDialog.setProgress(0);
                    adProgressDialog.show();

                    final Handler handler=new Handler();
                    handler.postDelayed(adProgressDialog::dismiss, 1000);

                }
            }
        });
    }
    /**
     * Back opens MainActivity instead of the default behaviour. super.onBackPressed() is not
     * called, so the back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(EarnActivity.this,MainActivity.class);
        startActivity(intent);
    }
}
