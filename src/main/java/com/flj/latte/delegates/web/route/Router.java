/*
 * Rewrites HTML so that every img scales to the screen width. Null input is parsed as an empty
 * document, and the result is the whole serialized document.
 */
package com.flj.latte.delegates.web.route;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class Router {

    // 图片按屏幕宽度等比显示的 HTML
    public static String getNewContent(String html) {
        final Document document = Jsoup.parse(html == null ? "" : html);
        document.select("img").attr("width", "100%").attr("height", "auto").attr("style", "max-width:100%;height:auto");
        return document.toString();
    }
}
