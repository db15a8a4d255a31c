// Stand-in for B4A's WebView type.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

/**
 * Only loads URLs and HTML.
 */
public class WebViewWrapper extends ViewWrapper<WebView> {
	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}
