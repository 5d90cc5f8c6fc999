/*
 * Second-level detail page that renders one piece of content passed by MoreDetailActivity.
 * onCreate reads the token and content, sets up the WebView, and lets the token choose the
 * renderer: "1" shows the content as an HTML fragment, "2" loads it as a URL, and any other value
 * leaves the page blank. The HTML path wraps the fragment and resizes its images to the view width
 * before loading it.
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

import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.net.NetUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *  更多的详细信息之子页面
 */

public class MoreDetailSecdActivity extends Activity implements View.OnClickListener{
    private WebView webView;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;

    /**
     * Replaced in onCreate by the "token" and "content" extras.
     */
    private String mToken = "";
    private String mContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail_secd);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        //检查网络状态
        NetUtils.checkNetWorkStatus(this);

        Intent intent = getIntent();
        mToken = intent.getStringExtra("token");
        mContent = intent.getStringExtra("content");

        backImgBtn = (ImageButton)findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton)findViewById(R.id.img_btn_close);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);

        webView = (WebView)findViewById(R.id.wv_more_detail_secd);
        webView.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
        webView.getSettings().setBlockNetworkImage(false);//允许加载网络图片
        // LOAD_NO_CACHE makes every page load come from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);//是否使用预览模式加载界面
        //当打开新的网页时，用当前的webView显示，不会打开系统浏览器
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here keeps followed links inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });

        // Only "1" and "2" lead to a render; other token values show nothing.
        if(mToken.equals("1")){
            displayHtml(mContent);
        }else if(mToken.equals("2")){
            displayUrl(mContent);
        }
    }

    private void displayUrl(String content){
        webView.loadUrl(content);
    }

    private void displayHtml(String content){
        // Wrapping in html and body tags gives Jsoup and the WebView a complete document.
        String stringA = "<html><body>";
        String stringB = "</body></html>";
        StringBuilder stringBuilderHtml = new StringBuilder(stringA).append(content).append(stringB);
        content = stringBuilderHtml.toString();

        // A null base URL makes the page load as about:blank, so relative links in the content do
        // not resolve.
        webView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
    }

    //图片自适应屏幕宽度
    private String getNewContent(String htmlText) {
        // Forces width 100% and height auto on every img tag so wide pictures fit the screen
        // width.
        Document doc = Jsoup.parse(htmlText);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void onClick(View v) {
        switch ((v.getId())){
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                // CLEAR_TOP returns to the existing MainActivity, whose onNewIntent finishes it,
                // so close leaves the whole flow.
                Intent intent = new Intent(this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }
}
