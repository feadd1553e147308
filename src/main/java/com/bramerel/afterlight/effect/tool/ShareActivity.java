/*
 * Shows a fitted thumbnail of the image whose URI string arrives in the "image_uri" intent extra
 * and offers share buttons for it. Each button click builds a fresh ShareRequest for that same
 * URI, with the Facebook, Instagram or VK package as target or with no package for the generic
 * chooser, always with request code 0. The save button only closes the screen.
 */
package com.bramerel.afterlight.effect.tool;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.dozzatq.phoenix.Phoenix;
import com.github.dozzatq.phoenix.share.PhoenixShare;

public class ShareActivity extends AppCompatActivity {

    private TextView buttonSave;
    private TextView shareView;
    private ImageButton fbShare;
    private ImageButton instagramShare;
    private ImageButton vkShare;
    private ImageView thumbnailImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setTitle(R.string.action_share);
        // The view fields stay null until this runs, so it must come before Glide and the click
        // listeners use them.
        setupViews();
        // The extra is required, because Uri.parse throws on a null string.
        Uri imageURI = Uri.parse(getIntent().getStringExtra("image_uri"));

        Glide.with(Phoenix.getInstance().getContext())
                .load(imageURI)
                .asBitmap()
                .fitCenter()
                .into(thumbnailImage);

        // A new ShareRequest per click means a package cleared by a failed launch affects only
        // that click.
        fbShare.setOnClickListener(view -> {
            new ShareRequest(this, imageURI, PhoenixShare.getFacebookName(), 0).share();
        });
        instagramShare.setOnClickListener(view -> {
            new ShareRequest(this, imageURI, "com.instagram.android", 0).share();
        });
        vkShare.setOnClickListener(view -> {
            new ShareRequest(this, imageURI, PhoenixShare.getVkPackageName(), 0).share();
        });
        shareView.setOnClickListener(view -> {
            // A null package leaves the chooser free to list every app that accepts the intent.
            new ShareRequest(this, imageURI, null, 0).share();
        });
        buttonSave.setOnClickListener(view -> {
            // No saving happens here; the activity is only finished, with its exit transition if
            // one is set.
            ActivityCompat.finishAfterTransition(this);
        });
    }

    protected void setupViews() {
        thumbnailImage = findViewById(R.id.thumbnailImage);
        fbShare = findViewById(R.id.fbShare);
        instagramShare = findViewById(R.id.instagramShare);
        vkShare = findViewById(R.id.vkShare);
        shareView = findViewById(R.id.shareView);
        buttonSave = findViewById(R.id.buttonSave);
    }
}
