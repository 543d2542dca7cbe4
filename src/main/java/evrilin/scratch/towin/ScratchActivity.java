/*
 * Scratch-card screen: each launch draws one prize at random from the prizes table and shows it
 * under a ScratchTextView. Once the card is revealed, it spends one of the day's scratches,
 * records the prize as a "Scratch Card" transaction and shows a prize dialog. The daily allowance
 * lives in the "mypref2" preferences as a date plus a left counter, reset to 15 whenever the
 * stored date is not today. The retry card restarts the whole activity, so a new prize and a fresh
 * daily check come only from a new onCreate.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.scratch.GoToMainDialogListener;
import app.scratch.PlayAdOnClickListener;
import app.scratch.TransactionDbHelper;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ScratchActivity extends AppCompatActivity {
    /** The activity that a dialog's button leads to MainActivity from. */
    public static class ActivityHolder {
        public final Activity activity;

        public ActivityHolder(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static, so it belongs to the class rather than one screen; it mirrors the stored left value
     * and is reloaded from preferences on each onCreate.
     */
    public static int scratchesLeft;
    /**
     * Each row of eight repeats 10, 20, 5, 25, 15 and 21 and ends with either 30, 15 or 50, 100,
     * so the draw is weighted by repetition: 15 appears once or twice in every row and comes up
     * more often than any other value. Every entry must parse as an integer, because the reveal
     * listener passes it to Integer.parseInt.
     */
    public String[] prizes = new String[]{"10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",

            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",

            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",

            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",

            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100" };
    public String currentPrize;
    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public CardView retryCard;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
     //override on Create method of super class
        super.onCreate(bundle);
        setContentView(R.layout.activity_scratch);
        interstitialAd = new InterstitialAd(this,AppID.scratchInterstitialId);
        interstitialAd.loadAd();

        SharedPreferences.Editor editor;
        final SharedPreferences pref = getSharedPreferences("mypref2", MODE_PRIVATE);

        editor = pref.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        String lastdate = pref.getString("date", "Aa");

        // Same "Aa" sentinel reset as the other screens, and both branches run on first launch.
        // When the saved date is from an earlier day, date and left are rewritten, so a user who
        // ended the previous day at 0 starts the new day at 15.
        if (lastdate.equals("Aa"))
        {
            editor.putString("date", currentDate);
            editor.putInt("left", 15);
            editor.apply();
        }
        if (!lastdate.equals(currentDate))
        {
            editor.putString("date", currentDate);
            editor.putInt("left", 15);
            editor.commit();
        }

        // apply and commit both update the in-memory preferences before returning, so this read
        // already sees a freshly reset value of 15.
        scratchesLeft = pref.getInt("left", -1);

        // At exactly zero, a non-cancelable alert appears whose OK button hands this activity to
        // GoToMainDialogListener through ActivityHolder; the rest of onCreate still runs beneath
        // the dialog.
        if ( scratchesLeft == 0 )
        {
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setCancelable(false)
                    .setNegativeButton("OK", new GoToMainDialogListener(new ActivityHolder(this)))
                    .setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.")
                    .show();
        }

        TextView leftText = (TextView)findViewById(R.id.left);
        leftText.setText(String.valueOf(scratchesLeft));
        // Create a new object of Random class
        Random rand = new Random();

        // Get next random integer from 0 to 319
        int prizeIndex = rand.nextInt(prizes.length);

        ScratchTextView scratchView = (ScratchTextView) this.findViewById(R.id.aaaaaaa);


        // Set the prize text on the scratch view
        scratchView.setText(prizes[prizeIndex]);

        // Kept in a field so that the reveal listener reads the same value that was drawn for the
        // text.
        currentPrize = prizes[prizeIndex];

        scratchView.setRevealListener(new ScratchTextView.a_2() {
            @Override
            public void onRevealed(ScratchTextView view) {
                // The revealed card spends a scratch and pays its prize
                scratchesLeft--;
                // commit writes synchronously, so the decremented count is stored before the
                // transaction is inserted and the dialog opens.
                editor.putInt("left", scratchesLeft);
                editor.commit();
                leftText.setText(String.valueOf(scratchesLeft));
                // The prize string becomes the coin amount; a drawn "25" records 25 coins under
                // "Scratch Card".
                new TransactionDbHelper(ScratchActivity.this).insertTransaction("Scratch Card", Integer.parseInt(currentPrize));
                Dialog dialog = new Dialog(ScratchActivity.this);
                dialog.setContentView(R.layout.prize_dialog);
                ((TextView) dialog.findViewById(R.id.prize)).setText("You Won " + currentPrize + " Coins");
                // The collect button's listener is given both this activity and the dialog, so it
                // can act on either when tapped.
                dialog.findViewById(R.id.collect).setOnClickListener(new PlayAdOnClickListener(ScratchActivity.this, dialog));
                dialog.show();
            }
        });


        retryCard = (CardView) findViewById(R.id.retry);
        retryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                    // The current screen closes and a new one takes its place, running the daily
                    // check again.
                    startActivity(new Intent(ScratchActivity.this,ScratchActivity.class));
                    finish();

            }
        });

    }

    /**
     * Back starts MainActivity without calling finish or super.onBackPressed, so back never closes
     * this screen by itself.
     */
    @Override
    public void onBackPressed()
    {
     //override on backpress to start the MainActivity
        startActivity(new Intent(ScratchActivity.this, MainActivity.class));
    }
}
