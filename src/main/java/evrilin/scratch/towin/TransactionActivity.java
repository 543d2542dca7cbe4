/*
 * Shows a success screen after a transfer. It tints the status bar on API 21 and later, plays a
 * bundled animated GIF through Glide, and sends the user to MainActivity from either the home card
 * or the back key.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

public class TransactionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));
        }


        CardView home = (CardView) findViewById(R.id.home);

        ImageView imageView = (ImageView) findViewById(R.id.img);
        Glide.with(this).load("file:///android_asset/sucess.gif").into(imageView);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TransactionActivity.this,MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It starts MainActivity instead, and this
        // activity is not finished here.
        startActivity(new Intent(TransactionActivity.this,MainActivity.class));
    }
}
