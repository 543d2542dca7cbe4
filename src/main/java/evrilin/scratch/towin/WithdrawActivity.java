/*
 * Lets the user turn part of the stored coin balance into a transfer request. onCreate shows the
 * balance and its rupee value, then a consent dialog that returns to MainActivity on refusal. The
 * coin field converts coins to rupees as the user types. The withdraw card validates input and
 * checks the amount against balanceAmount and the 20000-coin minimum. On success it records a
 * negative transaction through TransactionDbHelper and opens TransactionActivity. balanceAmount is
 * loaded once in onCreate and shared with the click handler.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.scratch.TransactionDbHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class WithdrawActivity extends AppCompatActivity {
    public RadioGroup paymentGroup;
    public EditText coinInput,mobileInput;
    public TextView rupeeView;
    public CardView withdrawButton;
    public String balanceText ;
    /**
     * Set from the stored total in onCreate and compared against in the withdraw handler. It stays
     * null if loading the total fails.
     */
    public Double balanceAmount;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Instantiate an AdView view
        adView = new AdView(this, AppID.bannerPlacementId, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        // The dialog cannot be dismissed by back or an outside tap; Agree only closes it, Disagree
        // opens MainActivity and closes this screen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(WithdrawActivity.this);
        alertDialog.setTitle("Info");
        alertDialog.setMessage("Your contact information will be shared and collected by us for the purpose of transaction.");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(WithdrawActivity.this,MainActivity.class));
                finish();
            }
        });
        alertDialog.show();

        paymentGroup=(RadioGroup)findViewById(R.id.radio);

        coinInput=(EditText)findViewById(R.id.coin);
        rupeeView=(TextView)findViewById(R.id.rupee);
        withdrawButton=(CardView)findViewById(R.id.withdraw);
        mobileInput=(EditText)findViewById(R.id.number);

        TextView rupee = (TextView) findViewById(R.id.rupee1);
        TextView coin = (TextView) findViewById(R.id.coin1);
        // Declared final so the click handler can use the same helper to record the withdrawal.
        final TransactionDbHelper transactionDbHelper = new TransactionDbHelper(this);

        try {
            // A null or non-numeric total makes parseDouble throw, which leaves balanceAmount null
            // and the summary views unchanged.
            balanceText = transactionDbHelper.getTotal();
            balanceAmount = Double.parseDouble(balanceText);
            if (balanceText != null) {
                coin.setText(balanceText);
            }
            // 20000 coins equal 500 rupees, so a 30000-coin balance shows 750.0.
            Double rupees = (balanceAmount*500)/20000;
            coin.setText(""+balanceText);
            rupee.setText(""+rupees);
            Log.e("incom", "onCreate: "+balanceText );
        }catch (Exception e){}



        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both fields must be non-empty before anything is parsed. Otherwise each
                    // empty field gets its own error mark.
                    if ((!coinInput.getText().toString().equals("")) && (!mobileInput.getText().toString().equals(""))){

                        // Non-numeric text, or a value beyond int range, throws
                        // NumberFormatException, which the catch below handles.
                        int amount=Integer.parseInt(coinInput.getText().toString());
                        // The balance is checked before the minimum, so with a balance of 10000 an
                        // entry of 15000 gets the balance message, not the minimum one. If
                        // balanceAmount is null, unboxing it throws and the catch runs.
                        if (amount > balanceAmount) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WithdrawActivity.this);
                            alertDialog.setTitle("Message");
                            alertDialog.setMessage("Your balance is less than the value entered");
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            alertDialog.show();
                        } else if (amount >= 20000) {
                            // The withdrawal is stored as a negative amount, so 25000 coins is
                            // written as -25000 under the category Transfer Money.
                            transactionDbHelper.insertTransaction("Transfer Money",0- amount);
                            // Only the in-memory copy changes here. The summary text views are not
                            // refreshed.
                            balanceAmount -= amount;
                            // This activity is not finished, so it stays on the back stack beneath
                            // the success screen.
                            startActivity(new Intent(WithdrawActivity.this,TransactionActivity.class));

                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WithdrawActivity.this);
                            alertDialog.setTitle("Message");
                            alertDialog.setMessage("Minimum Transfer Coin Limit Is 20000");
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            alertDialog.show();
                        }

                    } else {
                        if (coinInput.getText().toString().equals("")){
                            coinInput.setError("Please Enter Coin Amount");
                        }
                        if (mobileInput.getText().toString().equals("")){
                            mobileInput.setError("Please Enter Mobile Number");
                        }
                    }
                } catch (Exception e){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(WithdrawActivity.this);
                    alertDialog.setTitle("Message");
                    alertDialog.setMessage("Your balance is less than the value entered");
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();
                }

            }
        });

        paymentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });

        coinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try{
                    // The whole field text is parsed on every change, so empty or non-numeric text
                    // falls to the catch and shows 0.
                    Double coin=Double.parseDouble(String.valueOf(charSequence));
                    // This uses the same rate as the summary, so 20000 coins give 500.0 rupees and
                    // 8000 give 200.0.
                    Double rupee=(coin*500)/20000.0;
                    rupeeView.setText(rupee+"");
                    // 500 rupees matches 20000 coins, the transfer minimum, so the colour shows
                    // whether the typed amount could pass that check.
                    if (rupee>=500.0){
                        rupeeView.setTextColor(Color.parseColor("#FF4CAF50"));
                    }else
                        rupeeView.setTextColor(Color.parseColor("#FF0000"));
                }catch (Exception e){
                    rupeeView.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
