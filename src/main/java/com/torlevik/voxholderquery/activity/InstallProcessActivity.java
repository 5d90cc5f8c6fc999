/*
 * Loads one kind of installation content for a car into a WebView, chosen by the msg_type and
 * car_id extras, and reuses the more-detail layout. onCreate sends the request through
 * NetUtils.postInstallMsg. displayUrl and displayHtml are the public entry points that hide the
 * progress view and show the WebView, and displayClickToRefresh turns the progress view into a
 * retry button. Tapping that button sends the same request again with the saved extras.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.net.NetUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 车型拆装流程、取电位置、注意事项（msg_type 102/103/105），显示方式同 MoreDetailActivity
 */
public class InstallProcessActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    private View progressView;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;

    private String msgType = "";
    private String carId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        Intent intent = getIntent();
        msgType = intent.getStringExtra("msg_type");
        carId = intent.getStringExtra("car_id");

        ImageButton backImgBtn = (ImageButton) findViewById(R.id.img_btn_back);
        ImageButton closeImgBtn = (ImageButton) findViewById(R.id.img_btn_close);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);

        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar) findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView) findViewById(R.id.tv_click_to_refresh);
        progressView.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webview_more_detail);
        // JavaScript is enabled and network images are not blocked, so pages with scripts and
        // remote images render fully.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Bypasses the cache so each load fetches fresh content from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        new NetUtils(this).postInstallMsg(msgType, carId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.progress_view:
                // Retries with the same type and car id and shows the spinner again.
                new NetUtils(this).postInstallMsg(msgType, carId);
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }

    public void displayClickToRefresh() {
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    //显示URL
    public void displayUrl(String urlStr) {
        // The progress view is hidden before loading so the WebView takes its place.
        progressView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(urlStr);
    }

    //显示HTML，图片自适应屏幕宽度
    public void displayHtml(String result) {
        progressView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The fragment is wrapped as a full page before Jsoup parses it.
        Document doc = Jsoup.parse("<html><body>" + result + "</body></html>");
        // Every img tag gets width 100% and height auto, so images scale to the WebView's width
        // and keep their aspect ratio.
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // The rebuilt document is loaded as UTF-8 HTML text rather than fetched from a URL.
        webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
    }
}
