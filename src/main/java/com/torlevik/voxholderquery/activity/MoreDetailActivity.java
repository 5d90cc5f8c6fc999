/*
 * Shows the "more" detail for one message type. onCreate sets up the WebView and sends
 * postMoreMsg. The result is shown through one of three public methods: a URL or an HTML fragment
 * in the WebView, or a title list. A tap on a list item opens MoreDetailSecdActivity with the
 * shared token and the content entry at the same position. displayTitleList stores token and
 * contentList, and onItemClick reads them later.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.MoreDetailTitleAdapter;
import com.torlevik.voxholderquery.net.NetUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 更多详细信息
 */
public class MoreDetailActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private ListView titleLv;
    private WebView webView;
    private View progressView;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;

    private String msgType = "";
    /**
     * Set by displayTitleList and passed on unchanged; MoreDetailSecdActivity treats "1" as HTML
     * content and "2" as a URL.
     */
    private String token = "";
    /**
     * Index-aligned with the title list given to the adapter, so the title at position i opens
     * contentList.get(i).
     */
    private ArrayList contentList = new ArrayList();
    private int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        //检查网络状态
        NetUtils.checkNetWorkStatus(this);

        Intent intent = getIntent();
        msgType = intent.getStringExtra("msg_type");

        backImgBtn = (ImageButton)findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton)findViewById(R.id.img_btn_close);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);

        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar)findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView)findViewById(R.id.tv_click_to_refresh);
        progressView.setOnClickListener(this);

        titleLv = (ListView)findViewById(R.id.lv_title);
        titleLv.setOnItemClickListener(this);

        webView = (WebView)findViewById(R.id.webview_more_detail);
        webView.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
        webView.getSettings().setBlockNetworkImage(false);//允许加载网络图片
        // LOAD_NO_CACHE makes every page load come from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);//是否使用预览模式加载界面
        //当打开新的网页时，用当前的webView显示，不会打开系统浏览器
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // app.
                view.loadUrl(url);
                return true;
            }
        });

        NetUtils netUtils = new NetUtils(this);
        netUtils.postMoreMsg(msgType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                Intent intent = new Intent(this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.progress_view:
                NetUtils netUtils = new NetUtils(this);
                netUtils.postMoreMsg(msgType);
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this,MoreDetailSecdActivity.class);
        intent.putExtra("token",token);
        // Each entry is sent as its toString text.
        intent.putExtra("content",contentList.get(position).toString());
        startActivity(intent);
    }

    /**
     * 0 reveals the WebView and 1 reveals the title list; any other value only hides the progress
     * view.
     */
    private void updateDisplayStatus(int i){
        progressView.setVisibility(View.GONE);
        if(i==0){
            webView.setVisibility(View.VISIBLE);
        }
        else if(i==1){
            titleLv.setVisibility(View.VISIBLE);
        }
    }

    public void displayClickToRefresh(){
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    //显示URL
    public void displayUrl(String urlStr){
        updateDisplayStatus(0);
        webView.loadUrl(urlStr);
    }

    //显示HTML
    public void displayHtml(String result){
        updateDisplayStatus(0);
        // Wrapping the fragment in html and body tags hands Jsoup and the WebView a complete
        // document.
        String stringA = "<html><body>";
        String stringB = "</body></html>";
        StringBuilder stringBuilderHtml = new StringBuilder(stringA).append(result).append(stringB);
        result = stringBuilderHtml.toString();

        // With a null base URL the page loads as about:blank, so relative links in the fragment
        // have no host to resolve against.
        webView.loadDataWithBaseURL(null, getNewContent(result), "text/html", "UTF-8", null);
    }

    //图片自适应屏幕宽度
    private String getNewContent(String htmlText) {
        // Every img tag gets width 100% and height auto, so a 1200-pixel-wide picture shrinks to
        // the WebView width and keeps its proportions.
        Document doc = Jsoup.parse(htmlText);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    public void displayTitleList(String tokenStr,ArrayList titleList,ArrayList contentArrayList){
        updateDisplayStatus(1);
        token = tokenStr;
        contentList.clear();
        // After the clear, the field points at the caller's list itself, so onItemClick reads that
        // object.
        contentList = contentArrayList;

        MoreDetailTitleAdapter adapter = new MoreDetailTitleAdapter(this, titleList);
        titleLv.setAdapter(adapter);
    }
}
