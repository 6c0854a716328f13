/*
 * A coroutine body that fills a QR sign-in dialog. It passes the URL to the web view's page
 * script, sets a provider-specific title, and shows HTML-escaped instructions. create builds a
 * fresh copy bound to a new continuation, and invoke runs that copy at once. invokeSuspend never
 * suspends and always returns Unit.
 */
package qrlogin;

import android.text.Html;
import android.text.TextUtils;

import kotlin.coroutines.Continuation;

import databinding.QrCodeDialogBinding;

import fr.nextv.atv.scenes.auth.QrCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import login.QrCodeInfo;
import login.SignInProvider;

import org.json.JSONObject;

import kotlin.ResultKt;

public final class QrCodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final QrCodeDialog dialog;

   public final QrCodeInfo qrData;

   public final SignInProvider provider;

   public QrCodeLoader(QrCodeDialog dialog, QrCodeInfo qrData, SignInProvider provider, Continuation continuation) {
      super(2, continuation);
      this.dialog = dialog;
      this.qrData = qrData;
      this.provider = provider;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new QrCodeLoader(dialog, qrData, provider, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((QrCodeLoader)create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any failure carried in result is rethrown before the dialog is touched.
      ResultKt.throwOnFailure(result);
      QrCodeDialogBinding binding = (QrCodeDialogBinding)dialog.binding;
      // Without a binding, the UI is left alone and the method still returns Unit.
      if (binding != null) {
         // JSONObject.quote makes a quoted, escaped script string, so a"b becomes "a\"b". A null
         // URL becomes the text "null" through String.valueOf.
         String script = "loadZer(" + JSONObject.quote(String.valueOf(qrData.url)) + ");";
         binding.webView.evaluateJavascript(script, null);
         String title = null;
         // Only Apple and Google get a title. Any other provider leaves it null, which clears the
         // title text.
         switch (provider) {
            case Apple:
               title = "Sign in with apple";
               break;
            case Google:
               title = dialog.getString(flash.pro.next.R.string.sign_in_with_google);
               break;
            default:
               break;
         }

         binding.titleText.setText(title);

         // URL and code are HTML-escaped before going into markup for Html.fromHtml, so they show
         // as text; for example "a&b" becomes "a&amp;b".
         String url = TextUtils.htmlEncode(String.valueOf(qrData.url));
         String code = qrData.code;
         // A null code is left as is and picks the shorter message, which has no "enter code"
         // part.
         if (code != null) {
            code = TextUtils.htmlEncode(code);
         }
         String message;
         if (code == null) {
            message = "Scan the QR code<br><b>OR</b><br>Go to " + url;
         } else {
            message = "Scan the QR code<br><b>OR</b><br>Go to " + url + " and enter code " + code;
         }
         // The markup yields line breaks and a bold "OR" between the two instructions.
         binding.messageText.setText(Html.fromHtml(message));
      }
      return Unit.INSTANCE;
   }
}
