/*
 * Sends the incoming image Uri to StartAviary, which starts the editor for a result. When the edit
 * succeeds, this activity opens ShareActivity and passes the edited image's Uri as the "image_uri"
 * extra. It finishes after any result.
 */
package com.bramerel.afterlight.effect.tool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class EditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StartAviary(this, getIntent().getData()).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result for any other request code, opens nothing and only reaches
        // the finish below.
        if (requestCode == StartAviary.ACTION_REQUEST_FEATHER && resultCode == RESULT_OK) {
            startActivity(new Intent(this, ShareActivity.class)
                    .putExtra("image_uri", data.getData().toString()));
        }
        // This runs for every result, so the edit activity never stays on the back stack after the
        // editor returns.
        finish();
    }
}
