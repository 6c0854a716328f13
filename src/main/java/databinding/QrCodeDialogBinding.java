/*
 * View binding for the QR code dialog layout, holding its web view and its title and message
 * texts. inflate never lets the inflater attach the root; it adds the root to the parent itself
 * when asked. The constructor then looks up the three views by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import flash.pro.next.R;

public final class QrCodeDialogBinding implements ViewBinding {
    private final View rootView;
    public final WebView webView;
    public final TextView titleText;
    public final TextView messageText;

    private QrCodeDialogBinding(View rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.webView);
        titleText = rootView.findViewById(R.id.titleText);
        messageText = rootView.findViewById(R.id.messageText);
    }

    public static QrCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qr_code_dialog, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new QrCodeDialogBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
