/*
 * Lists every row of the tranjection table and shows the stored coin total with its rupee value,
 * under a banner ad. onCreate reads the total through TransactionDbHelper. It then copies each
 * cursor row into a DataRecord in the transactions list and closes the cursor and database. Only
 * after that is TransactionAdapter attached, so the list view reads a filled list. The ad view
 * created in onCreate is released in onDestroy.
 */
package evrilin.scratch.towin;

import androidx.appcompat.app.AppCompatActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.scratch.DataRecord;
import app.scratch.TransactionDbHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryActivity extends AppCompatActivity {
    public String balanceText ;
    public Double balanceAmount;
    public AdView adView;
    /**
     * Filled once in onCreate and read by the adapter by position. Its order is the order in which
     * the query returns rows.
     */
    public List<DataRecord> transactions=new ArrayList<DataRecord>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        // Instantiate an AdView view
        adView = new AdView(this, AppID.bannerPlacementId, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        TextView rupee = (TextView) findViewById(R.id.rupee);
        TextView coin = (TextView) findViewById(R.id.coin);

        TransactionDbHelper transactionDbHelper = new TransactionDbHelper(this);

            // If getTotal returns null or non-numeric text, parseDouble throws, and the empty
            // catch leaves both text views as the layout set them.
            try {
                balanceText = transactionDbHelper.getTotal();
                balanceAmount = Double.parseDouble(balanceText);
                if (balanceText != null) {
                    coin.setText(balanceText);
                }
                // Coins convert at 500 rupees per 20000 coins, so a total of 8000 gives
                // 8000*500/20000 = 200.0.
                Double rupees = (balanceAmount*500)/20000;
                coin.setText(""+balanceText);
                rupee.setText(""+rupees);
                Log.e("incom", "onCreate: "+balanceText );
            }catch (Exception e){}

        SQLiteDatabase db=   transactionDbHelper.getReadableDatabase();

        // Columns are read by index, with 0 as id through 4 as time, so this mapping relies on the
        // table's column order.
        Cursor cursor=db.rawQuery("select * from tranjection",null);
        // moveToFirst followed by exactly getCount moveToNext steps visits each row once. With
        // zero rows the loop body never runs and the list stays empty.
        cursor.moveToFirst();
        for (int i=0;i<cursor.getCount();i++)
        {
            DataRecord record= new DataRecord();
            record.id = cursor.getString(0);
            record.category = cursor.getString(1);
            record.amount = cursor.getString(2);
            record.date = cursor.getString(3);
            record.time = cursor.getString(4);
            transactions.add(record);
            cursor.moveToNext();

        }
        cursor.close();
        db.close();
        TransactionAdapter transactionAdapter = new TransactionAdapter();
        ListView listview=(ListView)findViewById(R.id.list);
        listview.setAdapter(transactionAdapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Exposes the transactions list to the ListView, building each row from the
     * transaction_adapter layout.
     */
    public class TransactionAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            return transactions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = getLayoutInflater().inflate(R.layout.transaction_adapter,null);
            TextView cat = (TextView) row.findViewById(R.id.cat);
            TextView idText = (TextView) row.findViewById(R.id.ifgbfdgd);
            TextView amount = (TextView) row.findViewById(R.id.amount);
            TextView date = (TextView) row.findViewById(R.id.date);
            TextView time = (TextView) row.findViewById(R.id.time);

            // The stored id text is parsed to an int and printed back, so "007" shows as 7. Text
            // that is not an integer throws here.
            int id = Integer.parseInt(transactions.get(position).id);
            cat.setText(transactions.get(position).category);
            idText.setText(""+id);
            amount.setText(transactions.get(position).amount);
            date.setText(transactions.get(position).date);
            time.setText(transactions.get(position).time);
            return row;
        }
    }
}
