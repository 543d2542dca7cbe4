/*
 * Share screen that pays 50 coins for the first share of each day and then opens the system share
 * sheet with a banner image and promotional text. When it opens while MainActivity.shouldShowAd is
 * true, it shows a blocking progress dialog, loads an interstitial whose listener receives that
 * dialog, and clears the flag. The allowance is kept in the "mypref4n" preferences as a date and a
 * left count, reset to 1 on each new day. Every share tap first goes through
 * checkStoragePermission.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.InterstitialAd;

import app.scratch.InterstitialAdLoadListener;
import app.scratch.TransactionDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareActivity extends AppCompatActivity {
    public CardView shareCard;
    public Toolbar toolbar;
    public InterstitialAd interstitialAd;
    public int remainingShares;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    //override onCreate method of the base class
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        if (MainActivity.shouldShowAd){
            // The dialog is not cancelable, and this reference is passed only to
            // InterstitialAdLoadListener, which is what can close it.
            final ProgressDialog progressDialog = new ProgressDialog(ShareActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ad Is Loading Please Wait..");
            progressDialog.show();

            interstitialAd = new InterstitialAd(this,AppID.shareInterstitialId);
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new InterstitialAdLoadListener(this, progressDialog));

            // The flag is cleared straight away, so later openings skip the ad and the dialog for
            // as long as the static flag stays false.
            MainActivity.shouldShowAd=false;

        }
        this.toolbar = (Toolbar) findViewById(R.id.toolb);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareActivity.this.startActivity(new Intent(ShareActivity.this, MainActivity.class));
            }
        });
        this.shareCard = (CardView) findViewById(R.id.share);

        final SharedPreferences pref = getSharedPreferences("mypref4n", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        String lastdate = pref.getString("date", "Aa");

        // Same "Aa" sentinel and date reset as the other screens, with an allowance of 1.
        if (lastdate.equals("Aa")) {
            editor.putString("date", currentDate);
            editor.putInt("left", 1);
            editor.apply();
        }
        if (!lastdate.equals(currentDate)) {
            editor.putString("date", currentDate);
            editor.putInt("left", 1);
            editor.commit();
        }
        remainingShares = pref.getInt("left", -1);

        this.shareCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ShareActivity.this.checkStoragePermission()) {
                    try {
                        // The reward depends on the count before it is decremented, and the count
                        // drops on every tap. With an allowance of 1, the first tap records 50
                        // coins and stores 0, and the second stores -1 with no reward; both taps
                        // still share.
                        if (remainingShares>0){
                            new TransactionDbHelper(ShareActivity.this).insertTransaction("Share With Friend",50);
                        }
                        remainingShares = remainingShares -1;
                        editor.putInt("left",remainingShares);
                        editor.commit();
                        // Each tap adds a new copy of the banner to the media store. If
                        // insertImage returns null, Uri.parse throws and the catch tells the user
                        // the share failed, after the reward was already stored.
                        Uri path = Uri.parse(MediaStore.Images.Media.insertImage(ShareActivity.this.getContentResolver(), BitmapFactory.decodeResource(ShareActivity.this.getResources(), R.drawable.banner), "title", null));
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, path);
                        // The store link is built from getPackageName, so it always points at
                        // whatever package this app is installed as.
                        share.putExtra(Intent.EXTRA_TEXT, "*Spin To Win*\n\n1.Spin And Earn\n2.Scratch And Earn\n3.Show And Earn\n4.Share And Earn\n5.Withdraw Money\n\n*Earn Now From This App*\n\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47\n*https://play.google.com/store/apps/details?id=" + ShareActivity.this.getPackageName());
                        ShareActivity.this.startActivity(Intent.createChooser(share, "Share"));
                    } catch (Exception e) {
                        Toast.makeText(ShareActivity.this, "Share Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When the check fails, the permission request has been started and this tap
                    // shares nothing; a later tap after the grant takes the sharing path.
                    ShareActivity.this.checkStoragePermission();
                }
            }
        });
    }

    /**
     * Below API 23 the permission is granted at install. Otherwise the request starts with code 1
     * and false is returned.
     */
    public boolean checkStoragePermission() {
      //check permission of external storage
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * Back opens MainActivity without calling finish or super.onBackPressed, so it never closes
     * this screen by itself.
     */
    public void onBackPressed() {
        startActivity(new Intent(ShareActivity.this, MainActivity.class));
    }
}
