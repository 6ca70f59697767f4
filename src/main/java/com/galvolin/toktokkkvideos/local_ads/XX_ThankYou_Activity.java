/*
 * Shows the thank-you screen; tapping btn_strt calls finishAffinity, which finishes this activity
 * and every activity below it in the task that shares its affinity, closing that stack instead of
 * going back one screen.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvolin.toktokkkvideos.R;

public class XX_ThankYou_Activity extends AppCompatActivity {

    ImageView yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_x_thank_you);

        yes = findViewById(R.id.btn_strt);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
    }
}
