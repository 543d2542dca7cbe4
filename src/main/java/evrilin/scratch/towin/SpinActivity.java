/*
 * Spin-wheel screen: a tap on the rotate card spends one of the day's spins and starts a new timer
 * on the wheel. When the wheel reports the item it stopped on, that item is recorded as a "Spin
 * Wheel" transaction and a prize dialog is shown. The daily allowance is stored in the "mypref1"
 * preferences as a date and a left count, reset to 15 whenever the stored date is not today. A
 * banner and an interstitial are loaded at start, and all setup runs inside one try that catches
 * Resources.NotFoundException.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.scratch.ShowAdOnClickListener;
import app.scratch.TransactionDbHelper;
import b.a.a.d_2;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpinActivity extends AppCompatActivity {
    public static int spinsLeft;
    public String currentPrize;
    public SpinningWheelView wheel;
    public InterstitialAd interstitialAd;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
     //override on create method of base class
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_spin);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setStatusBarColor(this.getResources().getColor(R.color.statusbar));}

            interstitialAd = new InterstitialAd(this,AppID.spinInterstitialId);
            interstitialAd.loadAd();

            AdView adView = new AdView(this, AppID.bannerId, AdSize.BANNER_HEIGHT_50);

            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();


            SharedPreferences.Editor editor;
            final SharedPreferences pref = getSharedPreferences("mypref1", MODE_PRIVATE);

            editor = pref.edit();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String currentDate = sdf.format(new Date());
            String lastdate = pref.getString("date", "Aa");

            // Same "Aa" sentinel reset as the other screens: on first launch both branches write,
            // and on a new day left returns to 15.
            if (lastdate.equals("Aa")) {
                editor.putString("date", currentDate);
                editor.putInt("left", 15);
                editor.apply();
            }
            if (!lastdate.equals(currentDate)) {
                editor.putString("date", currentDate);
                editor.putInt("left", 15);
                editor.commit();
            }
            spinsLeft = pref.getInt("left", -1);

            final TextView leftText = (TextView) findViewById(R.id.left);
            leftText.setText(String.valueOf(spinsLeft));

            wheel = (SpinningWheelView) findViewById(R.id.wheel);
            final CardView rotate = (CardView) findViewById(R.id.rotate);
            // Each wheel item must parse as an integer, since onRotationEnd passes it to
            // Integer.parseInt. That listener runs later, so an exception it throws is not covered
            // by the surrounding catch.
            wheel.setItems(R.array.dummy);
            // The wheel itself is disabled; spins are started from the rotate card, which is where
            // the counter is charged.
            wheel.setEnabled(false);

            wheel.setOnRotationListener(new SpinningWheelView.a_2<String>() {
                @Override
                public void onRotationEnd(String item) {
                    // Where the wheel stops, that item's coins are recorded and shown
                    currentPrize = item;
                    // The item string becomes the coin amount: an item "50" records 50 coins under
                    // "Spin Wheel" before the dialog appears, whether or not collect is tapped.
                    new TransactionDbHelper(SpinActivity.this).insertTransaction("Spin Wheel", Integer.parseInt(currentPrize));
                    AppCompatDialog dialog = new AppCompatDialog(SpinActivity.this);
                    dialog.setContentView(R.layout.prize_dialog);
                    ((TextView) dialog.findViewById(R.id.prize)).setText("You Won " + currentPrize + " Coins");
                    dialog.findViewById(R.id.collect).setOnClickListener(new ShowAdOnClickListener(SpinActivity.this, dialog));
                    dialog.show();
                }
            });
            rotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit test is for exactly zero: 15 taps bring the count from 15 to 0,
                    // and the sixteenth shows the alert without spinning or writing anything.
                    if (spinsLeft == 0)
                    {new AlertDialog.Builder(SpinActivity.this)
                            .setTitle("Alert")
                            .setMessage("Today Your Spin Limit Is Over , Better Luck Tomorrow.")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which)
                                {

                                }
                            })
                            .show();
                    } else
                    {
                        spinsLeft--;
                        // commit stores the new count before the wheel starts, so reopening the
                        // screen during a spin still shows that spin as spent.
                        editor.putInt("left", spinsLeft);
                        editor.commit();
                        leftText.setText(String.valueOf(spinsLeft));
                        // restart the wheel's rotation timer: 5000 ms long, ticking every 40 ms
                        wheel.s = true;
                        wheel.t = true;
                        // Whatever timer the wheel already holds is cancelled before the new one
                        // is stored and started, so only the newest keeps running; a tap during a
                        // spin restarts it and spends another spin.
                        CountDownTimer runningTimer = wheel.j;
                        if (runningTimer != null) {
                            runningTimer.cancel();
                        }
                        d_2 rotationTimer = new d_2(5000L, 40L);
                        rotationTimer.a = 50.0F;
                        rotationTimer.d = wheel;
                        wheel.j = rotationTimer;
                        rotationTimer.start();

                    }

                }
            });
        }catch (Resources.NotFoundException e){
            // Only a missing resource is caught here; the trace is printed and the screen stays as
            // far as setup had got.
            e.printStackTrace();
        }
    }
}
