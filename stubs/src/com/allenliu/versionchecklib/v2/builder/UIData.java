// Stand-in for the AllenVersionChecker library, which no registry serves: asks in a plain dialog,
// then downloads the new version's file with OkHttp on a background thread (installing it is left out).
package com.allenliu.versionchecklib.v2.builder;

/** What the update dialog says and which URL it downloads. */
public class UIData {
    String title;
    String content;
    String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
