/*
 * Only wraps the nested InstallMsg type, a title and content pair read from each item of the
 * installation responses; the outer class has no members of its own.
 */
package com.torlevik.voxholderquery.entity;

/**
 * 安装信息（carInstall/special、carInstall/common 返回的 list 项）
 */
public class CarInstallMsg {

    public static class InstallMsg {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
