/*
 * Shows a captured photo decoded from a file path passed in the launching intent, optionally sized
 * to a given width and height. It offers three actions: confirm sends a one-item image list to
 * FeedBackMoreActivity, cancel closes the screen, and edit opens IMGEditActivity with a file URI.
 * turnToShowPicActivity packs the extras that onCreate later reads.
 */
package com.cyrorel.customercamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.FeedBackMoreActivity;
import com.me.kareluo.imaging.IMGEditActivity;
import com.me.kareluo.imaging.gallery.model.IMGImageInfo;
import com.me.kareluo.imaging.gallery.model.IMGImageViewModel;
import com.nui.multiphotopicker.model.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowPicActivity extends Activity {

    private ImageView img;
    private Context mContext;
    private String mImg_path;

    private List<ImageItem> mDataList = new ArrayList<>();
    private int picWidth;
    private int picHeight;
    private String picTime;
    private String tag = "ShowPicActivity";

    /**
     * The extra keys here must match the ones read in onCreate exactly.
     */
    public static void turnToShowPicActivity(Activity activity, int width, int height, String imgPath, String time) {
        Intent intent = new Intent(activity, ShowPicActivity.class);
        intent.putExtra("PIC_WIDTH", width);
        intent.putExtra("PIC_HEIGHT", height);
        intent.putExtra("IMG_PATH", imgPath);
        intent.putExtra("PIC_TIME", time);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        mContext = this;
        // With missing extras the path is null and both sizes default to 0, so the resize below is
        // skipped.
        mImg_path = getIntent().getStringExtra("IMG_PATH");
        picWidth = getIntent().getIntExtra("PIC_WIDTH", 0);
        picHeight = getIntent().getIntExtra("PIC_HEIGHT", 0);
        picTime = getIntent().getStringExtra("PIC_TIME");

        Log.i(tag, "onCreate: mImg_path is " + mImg_path
                + "-picWidth is " + picWidth
                + "-picHeight is " + picHeight
                + "-picTime is " + picTime);

        img = (ImageView) findViewById(R.id.img);
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(mImg_path);
        img.setImageBitmap(bitmap);

        // Both sizes must be positive: width 1080 with height 0 keeps the layout from XML.
        if (picWidth > 0 && picHeight > 0) {
            // New params carry no rules, so any positioning rules from the XML are discarded for
            // this view.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picWidth, picHeight);
            img.setLayoutParams(layoutParams);
        }

        {
            // The list always holds exactly one item, the photo shown here.
            ImageItem imageItem = new ImageItem();
            imageItem.sourcePath = mImg_path;
            mDataList.add(imageItem);
        }

        findViewById(R.id.capure_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays on the back stack under
                // FeedBackMoreActivity.
                backToPreAct();
            }
        });

        findViewById(R.id.capure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.capure_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ttt", "onClick(), capure_edit, mImg_path = " + mImg_path);
                editPhoto(mImg_path);
            }
        });

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void backToPreAct() {
        Intent intent = new Intent(this, FeedBackMoreActivity.class);
        // The cast picks the Serializable putExtra overload; the declared List type alone does not
        // match it, while the ArrayList behind it is serializable.
        intent.putExtra("image_list", (Serializable) mDataList);
        startActivity(intent);
    }

    private void editPhoto(String path) {
        String photoPath = path;
        // The raw path is prefixed with the file scheme to form the URI.
        Uri fileUri = Uri.parse("file://" + photoPath);

        IMGImageViewModel imageViewModel = new IMGImageViewModel(fileUri);
        List<IMGImageInfo> imageInfos = new ArrayList<>();
        imageInfos.add(new IMGImageInfo(imageViewModel));

        Intent intent = new Intent(this, IMGEditActivity.class);
        // The editor receives only this URI, under the key "IMAGE_URI".
        intent.putExtra("IMAGE_URI", fileUri);
        startActivity(intent);
    }

}
