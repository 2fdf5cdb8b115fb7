/*
 * Provides one eagerly created helper that builds a progress dialog and shares an image file
 * through the system chooser. shareImage wraps the path in a FileProvider content URI whose
 * authority is the package name plus ".provider". It grants that URI to each activity matching the
 * send intent, attaches it as the stream and starts the chooser. Any exception along the way is
 * printed and swallowed, so the caller gets no signal that sharing failed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalvato.caricatureCartoonsToon.StringIdResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareHelper {
    public static final ShareHelperCompanion Companion = new ShareHelperCompanion(null);
    private static final ShareHelper instance = new ShareHelper();
    private float scale = 1.0f;
    private static Pattern timePattern = Pattern.compile("time=([\\d\\w:]{8}[\\w.][\\d]+)");

    public static final ShareHelper getInstance() {
        return instance;
    }

    public static final class ShareHelperCompanion {
        private ShareHelperCompanion() {
        }

        public final ShareHelper getInstance() {
            return ShareHelper.getInstance();
        }

        public ShareHelperCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final KProgressHUD createProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Shows an indeterminate spinner over a half-dimmed background, labelled with the
        // processing string. Because setCancellable(false) stops the user from dismissing it, the
        // caller must dismiss it when the work finishes.
        KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(context.getResources().getString(StringIdResources.processing)).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f);
        Intrinsics.checkNotNullExpressionValue(hud, "create(context)\n        …      .setDimAmount(0.5f)");
        return hud;
    }

    public final void shareImage(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            File file = new File(path);
            intent.setType("image/*");
            // The subject line and the promotional text, with a store link built from the package
            // name, are added only when AdPolicy.isAdFree returns false.
            if (!AdPolicy.isAdFree(context)) {
                intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(StringIdResources.app_name));
                intent.putExtra("android.intent.extra.TEXT", String.valueOf(String.valueOf(String.valueOf(context.getResources().getString(StringIdResources.sharetext) + ' ' + context.getResources().getString(StringIdResources.app_name) + ". " + context.getResources().getString(StringIdResources.sharetext1) + '\n') + '\n') + "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            }
            // getUriForFile throws if the file lies outside the provider's configured paths, and
            // the catch below then abandons the share.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            // Permissions are granted before startActivity because the receiving app reads the URI
            // only after the chooser hands the intent over.
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "context.packageManager.q…EFAULT_ONLY\n            )");
            // Let every app that can handle the share read and write the shared file.
            Iterator<ResolveInfo> it = queryIntentActivities.iterator();
            while (it.hasNext()) {
                context.grantUriPermission(((ResolveInfo) it.next()).activityInfo.packageName, uri, 3);
            }
            intent.putExtra("android.intent.extra.STREAM", uri);
            context.startActivity(Intent.createChooser(intent, context.getString(StringIdResources.share_using)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
