/*
 * Home screen that shows the coin balance read from the transaction database, together with its
 * rupee equivalent, and routes to the spin, scratch, share, withdraw, earn and history screens.
 * onCreate builds the banner ad, resets a daily counter kept in SharedPreferences, fills the two
 * balance texts and wires one click listener per button. The spin, scratch, share, withdraw and
 * rate buttons each call isNetworkAvailable first and show an alert instead of navigating when it
 * returns false, while the history button opens with no check. The static shouldShowAd flag starts
 * true and is read and cleared by ShareActivity, so it carries state between screens for the life
 * of the process.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.scratch.TransactionDbHelper;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity
{
    public ImageView spinButton;
    public ImageView scratchButton;
    public ImageView rateUsButton;
    public ImageView shareButton;
    public ImageView withdrawButton;
    public ImageView transactionButton;
    public TextView coinText;
    public TextView rupeeText;
    public Double income;
    /**
     * Shared across screens: ShareActivity shows its interstitial only while this is true and then
     * sets it to false, and nothing in this class sets it back.
     */
    public static boolean shouldShowAd=true;

    @Override
    public void onBackPressed() {
     //extend the function for handling back action to show app exit alert dialog
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are You Sure To Exit Or Not ?")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel has an empty handler; the builder dismisses the dialog by default,
                    // leaving the user on this screen.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // OK launches the device home screen rather than calling finish, so this
                        // activity is left in the back stack as it was.
                        Intent startMain = new Intent();
                        startMain.setAction(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startActivity(startMain);
                    }
                })
                .show();
    }

    public boolean isNetworkAvailable() {
      //check whether any network connection is active
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a null active network counts as offline; any non-null NetworkInfo returns true
        // without a check of whether it is connected.
        if (activeNetworkInfo != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws; together with
        // the fullscreen flag it hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        transactionButton  = findViewById(R.id.trnsaction);
        // The banner is built in code and added to banner_container, so activity_main must contain
        // that layout or the addView call fails with an exception.
        AdView adView = new AdView(this, AppID.bannerId, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        final SharedPreferences prelog = getSharedPreferences("my_pref22", MODE_PRIVATE);

        // A stored value of 2 turns the rate button into a watch button: its icon and label change
        // just below, and its click opens EarnActivity instead of the rating dialog. Any other
        // value, including the default 0, keeps the rating behaviour.
        int check = prelog.getInt("check", 0);

        final ImageView rateIcon = (ImageView) findViewById(R.id.image);
        final TextView rateText = (TextView) findViewById(R.id.text);

        if (check == 2) {
            rateIcon.setImageResource(R.drawable.watch_logo);
            rateText.setText(getResources().getString(R.string.watch));
        }
        // The history button is the only one here that opens its screen without a network check.
        transactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, TransactionHistoryActivity.class));
            }
        });

        SharedPreferences.Editor editor;
        final SharedPreferences pref = getSharedPreferences("mypref3", MODE_PRIVATE);

        editor = pref.edit();
        // The pattern keeps only day, month and year, so a new day is detected by string
        // comparison alone, at midnight in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        String lastdate = pref.getString("date", "Aa");

        // Daily reset keyed on the date string, where "Aa" is the default when no date has been
        // saved yet. On first launch both branches run, since "Aa" never equals a formatted date,
        // so the same values are written twice. On later launches the counter returns to 8 only
        // when the stored string is from an earlier day.
        if (lastdate.equals("Aa"))
        {
            editor.putString("date", currentDate);
            editor.putInt("left", 8);
            editor.apply();
        }
        if (!lastdate.equals(currentDate)) {
            editor.putString("date", currentDate);
            editor.putInt("left", 8);
            editor.commit();
        }

        int left = pref.getInt("left", -1);
        coinText = (TextView)findViewById(R.id.coin);
        rupeeText = (TextView)findViewById(R.id.rupee);
        try{
            // Any exception in this block, whether from the database or from parsing a total that
            // is not numeric, is swallowed by the empty catch, leaving both texts as the layout
            // set them.
            TransactionDbHelper dbHelper = new TransactionDbHelper(this);
            String total = dbHelper.getTotal();
            income = Double.valueOf(total);
            if(total != null)
            {
                coinText.setText(total);
            }
            Log.e("incom", "onCreate: "+ total );
            // Conversion rate: 20000 coins are worth 500 rupees, which is one rupee per 40 coins;
            // a total of 2000 gives 2000 * 500 / 20000 = 50.0.
            double value = income * 500 / 20000d;
            rupeeText.setText(String.valueOf(value));
        }catch (Exception ex)
        {
        }

        spinButton = (ImageView) findViewById(R.id.btnSpin);
        scratchButton = (ImageView) findViewById(R.id.btnScratch);
        rateUsButton = (ImageView) findViewById(R.id.btnRateUs);

        shareButton = (ImageView) findViewById(R.id.btnShare);
        withdrawButton = (ImageView) findViewById(R.id.btnWithdraw);

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spin, scratch, share and withdraw buttons use the same pattern: when online
                // they navigate and return; otherwise they fall through to a non-cancelable alert
                // whose OK button only dismisses it.
                if (MainActivity.this.isNetworkAvailable()) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, SpinActivity.class));
                    return;
                }
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Alert")
                        .setMessage("Please check your internet connectivity.")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });

        scratchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.this.isNetworkAvailable()) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, ScratchActivity.class));
                    return;
                }
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Alert")
                        .setMessage("Please check your internet connectivity.")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        })
                        .setCancelable(false)
                        .show();

            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;
                // builder is assigned in the offline branch and in the rating branch. The check ==
                // 2 branch returns early, so builder.show below is reached only after one of the
                // two builders exists.
                if (!MainActivity.this.isNetworkAvailable()) {
                    builder =new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please check your internet connectivity.");
                    builder.setCancelable(false);
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else if (check == 2) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, EarnActivity.class));
                    return;
                }else {
                    builder =new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Rate This App");
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Opens the store details page through the market scheme. If no
                                // installed app handles that URI, the ActivityNotFoundException is
                                // caught and nothing else happens.
                                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    });
                }

                builder.show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                if (MainActivity.this.isNetworkAvailable()) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, ShareActivity.class));
                    return;
                }
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Alert")
                        .setMessage("Please check your internet connectivity.")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });

        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (MainActivity.this.isNetworkAvailable()) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, WithdrawActivity.class));
                return;
            }
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Alert")
                    .setMessage("Please check your internet connectivity.")
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setCancelable(false)
                    .show();
            }
        });
    }
}
