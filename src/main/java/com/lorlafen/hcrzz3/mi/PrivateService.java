/*
 * Shows a privacy-consent alert with two clickable document titles and agree and decline buttons,
 * and reports the choice to a TermsofServiceListener. Tapping a title opens that document in a
 * web-view dialog on top of the alert, which closes with its own button. The listener gets onAgree
 * or onCancel. With a null activity, showPrivate shows nothing, and the web-view method reports
 * onCancel instead.
 */
package com.lorlafen.hcrzz3.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PrivateService {

    /**
     * Called without a null check on agree, decline and the no-activity case, so it must be
     * non-null.
     */
    private TermsofServiceListener listener;//弹窗监听
    private Activity activity;

    public PrivateService(Activity activity, TermsofServiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    //弹出网页
    private void showPrivWebContent(String url) {
        // With no activity there is nothing to host the dialog, so the request is reported to the
        // listener as a cancel.
        if (this.activity == null) {
            listener.onCancel();
            return;
        }
        Dialog webDialog = new Dialog(activity, R.style.CustomerTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.priv_alert_web, null);
        WebView webView = dialogView.findViewById(R.id.priv_web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 允许使用js脚本
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {// 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops loading any page whose certificate fails; the error is only logged.
                handler.cancel();
                Log.w("WEBVIEW", "onReceivedSslError: ");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.w("WEBVIEW", "onPageStarted: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.w("WEBVIEW", "onPageFinished: " + url);
            }
        });
        //网页alert 处理
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(view.getContext());
                // The page's alert text is shown in a native dialog whose button only closes it.
                alertBuilder.setMessage(message).setPositiveButton("确定", null);
                alertBuilder.setCancelable(false);
                alertBuilder.create().show();

                //注意:
                //必须要这一句代码:result.confirm()表示:
                //处理结果为确定状态同时唤醒WebCore线程
                //否则不能继续点击按钮
                result.confirm();
                return true;
            }
        });
        TextView button = dialogView.findViewById(R.id.sure);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the web dialog; the consent alert beneath stays open.
                webDialog.dismiss();
            }
        });
        webDialog.setContentView(dialogView);
        webDialog.show();
    }

    public void showPrivate() {
        if (this.activity == null) return;
        final AlertDialog alertPrivate = new AlertDialog.Builder(activity).create();

        String alertText = "欢迎您进入《火柴人战争3》，我们非常重视您的个人信息和隐私保护。为更好地保障您的个人权益，请您仔细阅读我们的《用户服务协议》和《隐私保护指引》。通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。\n" +
                "点击\"同意\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。";

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(alertText);
        // Each title is 8 characters: 6 inside the marks plus 《 and 》, hence idx + 8. Both titles
        // occur in alertText, so indexOf finds them; a -1 would make setSpan throw.
        int idx = alertText.indexOf("《用户服务协议》");
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivWebContent("https://docs.qq.com/doc/p/a15641f04ffc4613c2e3993daa7a81d0ba7c6440?dver=2.1.27232530");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super keeps the default link underline off, so only the colour
                // changes.
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        }, idx, (idx + 8), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        idx = alertText.indexOf("《隐私保护指引》");
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivWebContent("https://docs.qq.com/doc/p/0c53403adc142c77f9d8223a5611efbdbe007639?dver=2.1.27232530");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        }, idx, (idx + 8), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        View alertPrivateView = LayoutInflater.from(activity).inflate(R.layout.priv_alert, null);
        TextView msgView = alertPrivateView.findViewById(R.id.pri_alert_dialog_message);
        TextView yesView = alertPrivateView.findViewById(R.id.pri_alert_dialog_yes);
        TextView priView = alertPrivateView.findViewById(R.id.pri_alert_dialog_pri);
        msgView.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        msgView.setMovementMethod(LinkMovementMethod.getInstance());
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agree notifies the listener before dismissing, while decline dismisses first and
                // then notifies.
                listener.onAgree();
                alertPrivate.dismiss();
            }
        });
        priView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertPrivate.dismiss();
                listener.onCancel();
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
        alertPrivate.setCancelable(false);
        alertPrivate.show();//显示内容
        // Set after show, because AlertDialog installs its own layout when first shown, which
        // would replace a view set earlier.
        alertPrivate.setContentView(alertPrivateView);

    }
}
