package qrlogin;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import kotlin.coroutines.Continuation;

import databinding.QrCodeDialogBinding;

import fr.nextv.atv.scenes.auth.QrCodeDialog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import login.QrCodeInfo;
import login.SignInProvider;

import org.json.JSONObject;

import kotlin.ResultKt;

/**
 * Coroutine body that fills the QR dialog: it hands the URL to the web page's script and sets the
 * title and instructions. It does nothing once the dialog binding is null.
 */
public final class QrCodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final QrCodeDialog dialog;

   public final QrCodeInfo url;

   public final SignInProvider googleSignInNotificationParameters;

   public QrCodeLoader(QrCodeDialog dialog, QrCodeInfo qrData, SignInProvider googleSignInNotificationParameters, Continuation continuation) {
      super(2, continuation);
      this.dialog = dialog;
      this.url = qrData;
      this.googleSignInNotificationParameters = googleSignInNotificationParameters;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      QrCodeInfo qrData = this.url;
      SignInProvider googleSignInNotificationParameters = this.googleSignInNotificationParameters;
      // Each start gets a fresh instance with its own continuation.
      return new QrCodeLoader(dialog, qrData, googleSignInNotificationParameters, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation resumeHandle = (Continuation)continuation;
      return ((QrCodeLoader)create(scope, resumeHandle)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      QrCodeDialog fieldBinding = dialog;
      QrCodeDialogBinding binding = (QrCodeDialogBinding)fieldBinding.binding;
      if (binding != null) {
         QrCodeInfo field = this.url;
         // JSONObject.quote turns the URL into an escaped JavaScript string literal, so quotes in
         // it cannot break the script. A null url arrives as the text "null".
         String str = "loadZer(" + JSONObject.quote(String.valueOf(field.url)) + ");";
         WebView webView = binding.webView;
         webView.evaluateJavascript(str, null);
         SignInProvider fieldType = this.googleSignInNotificationParameters;
         Object obj = null;
         // Only Apple and Google get a title. Any other provider leaves obj null, which clears the
         // title text.
         switch (fieldType) {
            case Apple:
               obj = "Sign in with apple";
               break;
            case Google:
               obj = fieldBinding.getString(flash.pro.next.R.string.sign_in_with_google);
               break;
            default:
               break;
         }

         binding.titleText.setText((CharSequence)obj);

         // URL and code are HTML-escaped before going into markup for Html.fromHtml, so they show
         // as text; for example "a&b" becomes "a&amp;b".
         obj = TextUtils.htmlEncode(String.valueOf(field.url));
         String str2 = field.code;
         if (str2 != null) {
            str2 = TextUtils.htmlEncode(str2);
         }
         // Without a code the message ends at the URL. With one it adds the code to enter.
         if (str2 == null) {
            str2 = "Scan the QR code<br><b>OR</b><br>Go to " + obj;
         } else {
            str2 = "Scan the QR code<br><b>OR</b><br>Go to " + obj + " and enter code " + str2;
         }
         String str3 = str2;

         TextView textView4 = binding.messageText;
         Spanned fromHtml = Html.fromHtml(str3);
         textView4.setText(fromHtml);
      }
      Unit unit = Unit.INSTANCE;
      return unit;
   }
}
